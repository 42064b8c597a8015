/*
 * Defines the request for modifying a correction as a tree of exchange structures: a root element
 * holds one modify_correccion element. That element nests an incidencia id, three text blocks, an
 * optimist_lock value, and lists of accion entries to insert, update and delete. Each constructor
 * appends its child structures or typed fields to the base class and keeps the start index it gets
 * back. Every getter then reads by that index plus a fixed offset, and each exists method wraps a
 * getter, turning InvalidRequest into false. Date fields in inserted and updated acciones are
 * converted using the user of a session held by the root structure, so reading fecha depends on
 * which session the calling thread sees.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Callers take the parsed modify_correccion element from getModifyCorreccion and can test for it
 * first with existsModifyCorreccion, which reports absence as false instead of throwing
 * InvalidRequest.
 */
public interface ICenOpeInInModifyCorreccionRequest extends Request, IValidable {

	public ModifyCorreccion getModifyCorreccion() throws InvalidRequest;
	public boolean existsModifyCorreccion();

	/**
	 * Root element cen_ope_in_in_modify_correccion with a single child definition,
	 * ModifyCorreccion; it also holds the session state that the nested getFecha methods read
	 * through currentSession.
	 */
	public static class __CenOpeInInModifyCorreccion__ extends ExchangeStructure3 {

		/**
		 * Start index returned by appendComplexDefinitions; with one child, getModifyCorreccion
		 * reads it at offset 0.
		 */
		private int nInitialComplexDefinition;

		/**
		 * SESSION is static, so one value is shared by every instance of every class in this file.
		 * Accion.getFecha reads the session written by the current thread, falling back to it, so
		 * a session with a user must be written before any fecha is read.
		 */
		@SuppressWarnings("serial")
		static Session SESSION = new Session() {
			protected Session initialValue() { return new Session(); }
		};

		/**
		 * Being inheritable, a thread created after writeSession copies the parent's value at
		 * creation; a thread that never received a value gets null here.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();

		/**
		 * The calling thread's own session wins; a thread without one sees whichever session any
		 * thread wrote last through writeSession, since that write also replaces SESSION.
		 */
		private static Session currentSession() {
			Session session = THREAD_SESSION.get();
			return session != null ? session : SESSION;
		}

		/**
		 * The public constructor below fixes the name and flags and creates the arranger only
		 * after the child definition has been appended here.
		 */
		protected __CenOpeInInModifyCorreccion__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);
			final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

				new ICenOpeInInModifyCorreccionRequest.ModifyCorreccion()

			};
			// Getters address children as this start index plus their position in the array above.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenOpeInInModifyCorreccion__() {

			this("cen_ope_in_in_modify_correccion", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		/**
		 * This assigns the static field and the session of the current thread, which the date
		 * conversions of this thread use.
		 */
		void writeSession(Session session) {
			SESSION = session;
			THREAD_SESSION.set(session);
		}

		Session readSession() {
			return currentSession();
		}

		public ModifyCorreccion getModifyCorreccion() throws InvalidRequest {

			// Instance 0 is read because this child is built as non-repeatable; an InvalidRequest
			// from the lookup goes straight to the caller.
			return (ModifyCorreccion)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);

		}

		public boolean existsModifyCorreccion() {

			try {
				// False both when the instance read is null and when reading it raises
				// InvalidRequest.
				return getModifyCorreccion() != null;
			} catch (InvalidRequest ex) {
				return false;
			}

		}

	}

	/**
	 * Body element modify_correccion; each of its eight children is read as instance 0 of its own
	 * definition, and the three lists hold the repeatable accion entries.
	 */
	public static class ModifyCorreccion extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected ModifyCorreccion(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);
			// Array order fixes the getter offsets: Incidencia 0, PlanPreliminar 1, PlanFinal 2,
			// NotasAsp 3, OptimistLock 4, then the insert, update and delete lists at 5, 6 and 7.
			// Adding or reordering an entry here means shifting every later offset below.
			final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

				new ModifyCorreccion.Incidencia(),
				new ModifyCorreccion.PlanPreliminar(),
				new ModifyCorreccion.PlanFinal(),
				new ModifyCorreccion.NotasAsp(),
				new ModifyCorreccion.OptimistLock(),
				new ModifyCorreccion.ListaAccionesInsert(),
				new ModifyCorreccion.ListaAccionesUpdate(),
				new ModifyCorreccion.ListaAccionesDelete()

			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public ModifyCorreccion() {

			// Element name modify_correccion, neither repeatable nor mandatory; the arranger is
			// attached only after all eight children are appended.
			this("modify_correccion", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));

		}

		public ModifyCorreccion.Incidencia getIncidencia() throws InvalidRequest {

			return (ModifyCorreccion.Incidencia)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);

		}

		public boolean existsIncidencia() {

			try {
				return getIncidencia() != null;
			} catch (InvalidRequest ex) {
				return false;
			}

		}

		public ModifyCorreccion.PlanPreliminar getPlanPreliminar() throws InvalidRequest {

			return (ModifyCorreccion.PlanPreliminar)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);

		}

		public boolean existsPlanPreliminar() {

			try {
				return getPlanPreliminar() != null;
			} catch (InvalidRequest ex) {
				return false;
			}

		}

		public ModifyCorreccion.PlanFinal getPlanFinal() throws InvalidRequest {

			// Example: if appendComplexDefinitions had returned 3, PlanFinal would be read from
			// definition 3 + 2 = 5.
			return (ModifyCorreccion.PlanFinal)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);

		}

		public boolean existsPlanFinal() {

			try {
				return getPlanFinal() != null;
			} catch (InvalidRequest ex) {
				return false;
			}

		}

		public ModifyCorreccion.NotasAsp getNotasAsp() throws InvalidRequest {

			return (ModifyCorreccion.NotasAsp)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);

		}

		public boolean existsNotasAsp() {

			try {
				return getNotasAsp() != null;
			} catch (InvalidRequest ex) {
				return false;
			}

		}

		public ModifyCorreccion.OptimistLock getOptimistLock() throws InvalidRequest {

			return (ModifyCorreccion.OptimistLock)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);

		}

		public boolean existsOptimistLock() {

			try {
				return getOptimistLock() != null;
			} catch (InvalidRequest ex) {
				return false;
			}

		}

		/**
		 * Returns the list wrapper, not its entries; walk them with getAccionCount and getAccion
		 * on the result.
		 */
		public ModifyCorreccion.ListaAccionesInsert getListaAccionesInsert() throws InvalidRequest {

			return (ModifyCorreccion.ListaAccionesInsert)readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);

		}

		public boolean existsListaAccionesInsert() {

			try {
				return getListaAccionesInsert() != null;
			} catch (InvalidRequest ex) {
				return false;
			}

		}

		public ModifyCorreccion.ListaAccionesUpdate getListaAccionesUpdate() throws InvalidRequest {

			return (ModifyCorreccion.ListaAccionesUpdate)readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(0);

		}

		public boolean existsListaAccionesUpdate() {

			try {
				return getListaAccionesUpdate() != null;
			} catch (InvalidRequest ex) {
				return false;
			}

		}

		public ModifyCorreccion.ListaAccionesDelete getListaAccionesDelete() throws InvalidRequest {

			return (ModifyCorreccion.ListaAccionesDelete)readFinalStructureForRead(nInitialComplexDefinition + 7).readInstance(0);

		}

		public boolean existsListaAccionesDelete() {

			try {
				return getListaAccionesDelete() != null;
			} catch (InvalidRequest ex) {
				return false;
			}

		}

		/**
		 * Element incidencia with one Long field, id.
		 */
		public static class Incidencia extends ExchangeStructure3 {

			private int nInitialField;

			protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);
				final ExchangeVariable[] fields = new ExchangeVariable[] {

					new ExchangeVariable_Long("id", "", true)

				};
				// Start index of this element's fields; getId reads fields[nInitialField].
				nInitialField = appendFields(fields);

			}

			public Incidencia() {

				this("incidencia", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public long getId() throws InvalidRequest {
				// The stored object is cast to Long and unboxed, so this getter returns a
				// primitive and never null.
				return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}

			/**
			 * Since the long getter cannot return null, presence is judged only by whether getId
			 * throws InvalidRequest; other exceptions pass through to the caller.
			 */
			public boolean existsId() {

				try {
					getId();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}

			}

		}

		/**
		 * Element plan_preliminar with one String field, texto; PlanFinal and NotasAsp below have
		 * the same shape under other element names.
		 */
		public static class PlanPreliminar extends ExchangeStructure3 {

			private int nInitialField;

			protected PlanPreliminar(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);
				final ExchangeVariable[] fields = new ExchangeVariable[] {

					new ExchangeVariable_String("texto", "")

				};
				nInitialField = appendFields(fields);

			}

			public PlanPreliminar() {

				this("plan_preliminar", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public String getTexto() throws InvalidRequest {
				// String fields are read with the false flag and returned without conversion;
				// existsTexto treats a null result as absent.
				return (String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsTexto() {

				try {
					return getTexto() != null;
				} catch (InvalidRequest ex) {
					return false;
				}

			}

		}

		/**
		 * Same layout as PlanPreliminar, under element name plan_final.
		 */
		public static class PlanFinal extends ExchangeStructure3 {

			private int nInitialField;

			protected PlanFinal(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);
				final ExchangeVariable[] fields = new ExchangeVariable[] {

					new ExchangeVariable_String("texto", "")

				};
				nInitialField = appendFields(fields);

			}

			public PlanFinal() {

				this("plan_final", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public String getTexto() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsTexto() {

				try {
					return getTexto() != null;
				} catch (InvalidRequest ex) {
					return false;
				}

			}

		}

		/**
		 * Same layout as PlanPreliminar, under element name notas_asp.
		 */
		public static class NotasAsp extends ExchangeStructure3 {

			private int nInitialField;

			protected NotasAsp(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);
				final ExchangeVariable[] fields = new ExchangeVariable[] {

					new ExchangeVariable_String("texto", "")

				};
				nInitialField = appendFields(fields);

			}

			public NotasAsp() {

				this("notas_asp", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public String getTexto() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsTexto() {

				try {
					return getTexto() != null;
				} catch (InvalidRequest ex) {
					return false;
				}

			}

		}

		/**
		 * Element optimist_lock with one Long field, value, read and unboxed like the id of
		 * Incidencia.
		 */
		public static class OptimistLock extends ExchangeStructure3 {

			private int nInitialField;

			protected OptimistLock(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);
				final ExchangeVariable[] fields = new ExchangeVariable[] {

					new ExchangeVariable_Long("value", "", true)

				};
				nInitialField = appendFields(fields);

			}

			public OptimistLock() {

				this("optimist_lock", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public long getValue() throws InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}

			public boolean existsValue() {

				try {
					getValue();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}

			}

		}

		/**
		 * List of new acciones; its only child definition is the repeatable Accion, so both the
		 * count and the indexed lookup use offset 0.
		 */
		public static class ListaAccionesInsert extends ExchangeStructure3 {

			private int nInitialComplexDefinition;

			protected ListaAccionesInsert(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);
				final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

					new ModifyCorreccion.ListaAccionesInsert.Accion()

				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

			}

			public ListaAccionesInsert() {

				this("lista_acciones_insert", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			/**
			 * Number of accion instances read; valid indexes for getAccion run from 0 to this
			 * count minus 1, so a count of 3 allows 0, 1 and 2.
			 */
			public int getAccionCount() throws InvalidRequest {

				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();

			}

			public ModifyCorreccion.ListaAccionesInsert.Accion getAccion(int _i) throws InvalidRequest {

				return (ModifyCorreccion.ListaAccionesInsert.Accion)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(_i);

			}

			/**
			 * True only when at least one accion is present; an empty list or an InvalidRequest
			 * gives false.
			 */
			public boolean existsAccion() {

				try {
					return getAccionCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}

			}

			/**
			 * Field offsets follow the array order: descripcion 0, fecha 1, orden 2, usuario 3.
			 * Unlike update and delete entries, it has no id or optimist_lock.
			 */
			public static class Accion extends ExchangeStructure3 {

				private int nInitialField;

				protected Accion(String strName, boolean bRepeatable, boolean bMandatory) {

					super(strName, bRepeatable, bMandatory);
					final ExchangeVariable[] fields = new ExchangeVariable[] {

						new ExchangeVariable_String("descripcion", ""),
						new ExchangeVariable_DateTime("fecha", ""),
						new ExchangeVariable_Long("orden", "", true),
						new ExchangeVariable_String("usuario", "")

					};
					nInitialField = appendFields(fields);

				}

				public Accion() {

					// Passing true for bRepeatable is what lets the list hold several accion
					// instances, unlike the single-instance elements above.
					this("accion", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));

				}

				public String getDescripcion() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsDescripcion() {

					try {
						return getDescripcion() != null;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

				/**
				 * The date is converted using the id of the user held in the session written by
				 * the current thread when this is called.
				 */
				public java.util.Date getFecha() throws InvalidRequest {
					// Converts the received date to server time for the session user
					java.util.Date timestamp = CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField + 1], false), __CenOpeInInModifyCorreccion__.currentSession().getUser().getId());
					return timestamp;
				}

				/**
				 * Goes through the full conversion, so it depends on the session just as getFecha
				 * does; a null result or an InvalidRequest reports false.
				 */
				public boolean existsFecha() {

					try {
						return getFecha() != null;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

				public long getOrden() throws InvalidRequest {
					return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
				}

				public boolean existsOrden() {

					try {
						getOrden();
						return true;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

				public String getUsuario() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 3], false);
				}

				public boolean existsUsuario() {

					try {
						return getUsuario() != null;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

			}

		}

		/**
		 * Same structure as the insert list, but each Accion also carries id and optimist_lock.
		 */
		public static class ListaAccionesUpdate extends ExchangeStructure3 {

			private int nInitialComplexDefinition;

			protected ListaAccionesUpdate(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);
				final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

					new ModifyCorreccion.ListaAccionesUpdate.Accion()

				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

			}

			public ListaAccionesUpdate() {

				this("lista_acciones_update", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public int getAccionCount() throws InvalidRequest {

				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();

			}

			public ModifyCorreccion.ListaAccionesUpdate.Accion getAccion(int _i) throws InvalidRequest {

				return (ModifyCorreccion.ListaAccionesUpdate.Accion)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(_i);

			}

			public boolean existsAccion() {

				try {
					return getAccionCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}

			}

			public static class Accion extends ExchangeStructure3 {

				private int nInitialField;

				protected Accion(String strName, boolean bRepeatable, boolean bMandatory) {

					super(strName, bRepeatable, bMandatory);
					// Offsets: descripcion 0, fecha 1, id 2, optimist_lock 3, orden 4, usuario 5.
					// The getters below hard-code these numbers, so this array and the getters
					// must change together.
					final ExchangeVariable[] fields = new ExchangeVariable[] {

						new ExchangeVariable_String("descripcion", ""),
						new ExchangeVariable_DateTime("fecha", ""),
						new ExchangeVariable_Long("id", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true),
						new ExchangeVariable_Long("orden", ""),
						new ExchangeVariable_String("usuario", "")

					};
					nInitialField = appendFields(fields);

				}

				public Accion() {

					this("accion", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));

				}

				public String getDescripcion() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsDescripcion() {

					try {
						return getDescripcion() != null;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

				/**
				 * The conversion uses the same session user as the insert Accion, read at call
				 * time rather than captured when the request was built.
				 */
				public java.util.Date getFecha() throws InvalidRequest {
					// Converts the received date to server time for the session user
					java.util.Date timestamp = CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField + 1], false), __CenOpeInInModifyCorreccion__.currentSession().getUser().getId());
					return timestamp;
				}

				public boolean existsFecha() {

					try {
						return getFecha() != null;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

				public long getId() throws InvalidRequest {
					return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
				}

				public boolean existsId() {

					try {
						getId();
						return true;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

				public long getOptimistLock() throws InvalidRequest {
					return ((Long)readFieldValue(fields[nInitialField + 3], true)).longValue();
				}

				public boolean existsOptimistLock() {

					try {
						getOptimistLock();
						return true;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

				public long getOrden() throws InvalidRequest {
					return ((Long)readFieldValue(fields[nInitialField + 4], true)).longValue();
				}

				public boolean existsOrden() {

					try {
						getOrden();
						return true;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

				public String getUsuario() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 5], false);
				}

				public boolean existsUsuario() {

					try {
						return getUsuario() != null;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

			}

		}

		/**
		 * Delete entries carry only id and optimist_lock, at offsets 0 and 1; with no date field,
		 * reading them needs no session.
		 */
		public static class ListaAccionesDelete extends ExchangeStructure3 {

			private int nInitialComplexDefinition;

			protected ListaAccionesDelete(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);
				final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

					new ModifyCorreccion.ListaAccionesDelete.Accion()

				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

			}

			public ListaAccionesDelete() {

				this("lista_acciones_delete", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));

			}

			public int getAccionCount() throws InvalidRequest {

				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();

			}

			public ModifyCorreccion.ListaAccionesDelete.Accion getAccion(int _i) throws InvalidRequest {

				return (ModifyCorreccion.ListaAccionesDelete.Accion)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(_i);

			}

			public boolean existsAccion() {

				try {
					return getAccionCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}

			}

			public static class Accion extends ExchangeStructure3 {

				private int nInitialField;

				protected Accion(String strName, boolean bRepeatable, boolean bMandatory) {

					super(strName, bRepeatable, bMandatory);
					final ExchangeVariable[] fields = new ExchangeVariable[] {

						new ExchangeVariable_Long("id", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true)

					};
					nInitialField = appendFields(fields);

				}

				public Accion() {

					this("accion", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));

				}

				public long getId() throws InvalidRequest {
					return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
				}

				public boolean existsId() {

					try {
						getId();
						return true;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

				public long getOptimistLock() throws InvalidRequest {
					return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
				}

				public boolean existsOptimistLock() {

					try {
						getOptimistLock();
						return true;
					} catch (InvalidRequest ex) {
						return false;
					}

				}

			}

		}

	}

}
