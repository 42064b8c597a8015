/*
 * Describes, as nested exchange structures, the request named cenOpe_dere_modificar. It holds one
 * Global block of scalar fields and three child blocks: a repeatable list of maniobra entries, a
 * list of documents to insert and a list of document ids to delete. Each structure registers its
 * field and child definitions in its constructor and keeps the start index that the append call
 * returns. Each getter reads at that index plus a fixed offset, so the order of the definition
 * arrays is what ties a getter to its field. Every exists method calls its getter and turns an
 * InvalidRequest into false. The six date getters convert to server time for the user in a
 * per-thread session, so that session must be set on the thread before they run.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Request contract that exposes the single Global block; existsGlobal reports false instead of
 * throwing when that block cannot be read.
 */
public interface ICenOpeDereModificarRequest extends Request, IValidable {
	public Global getGlobal() throws InvalidRequest;
	public boolean existsGlobal();

	/**
	 * Root structure of the request; its one complex definition is Global, so every read of the
	 * request goes through getGlobal first.
	 */
	static class __CenOpeDereModificar__ extends ExchangeStructure3 {
		/**
		 * Start index returned by appendComplexDefinitions; Global is read at this index plus 0.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Static but held per thread, so each thread keeps its own session. The date getters of
		 * Global take the user from it, not from the instance that was parsed.
		 */
		static ThreadLocal<Session> SESSION;

		static {
			// Because the thread-local is inheritable, a thread started from a request thread sees
			// the parent's session as it was when the child was created.
			__CenOpeDereModificar__.SESSION = new InheritableThreadLocal<Session>() {
				// A thread that has neither written nor inherited a session gets a fresh Session
				// here rather than null.
				protected Session initialValue() {
					return new Session();
				}
			};
		}

		/**
		 * Registers Global as the only child definition; subclasses can reuse this with their own
		 * name and flags.
		 */
		protected __CenOpeDereModificar__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			final ExchangeStructure[] complexDefinitions = { (ExchangeStructure)(new Global()) };
			// Keeps the index where Global landed, because the append may place it after
			// definitions already present in the parent.
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Fixes the wire name and makes the root non-repeatable and optional, then installs the
		 * arranger once all definitions exist.
		 */
		public __CenOpeDereModificar__() {
			this("cenOpe_dere_modificar", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
		}

		/**
		 * Replaces the calling thread's session for every instance, including ones already built. The
		 * current user must be written here before any date getter runs.
		 */
		void writeSession(final Session session) {
			__CenOpeDereModificar__.SESSION.set(session);
		}

		/**
		 * Returns the session of the calling thread, not one bound to this instance, so two
		 * requests read on the same thread share it.
		 */
		Session readSession() {
			return __CenOpeDereModificar__.SESSION.get();
		}

		public Global getGlobal() throws InvalidRequest {
			// Reads instance 0 of the Global definition, because the block is declared
			// non-repeatable and has at most one instance.
			return (Global)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsGlobal() {
			try {
				// Treats a readable but absent Global as not existing, the same as a failed read.
				return this.getGlobal() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	/**
	 * Scalar body of the request plus three child blocks; every date getter here depends on the
	 * root class's per-thread session.
	 */
	static class Global extends ExchangeStructure3 {
		/**
		 * Start index of the eighteen scalar definitions; each getter adds its own offset from 0
		 * to 17.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Start index of the three child blocks; Maniobras, InsertarDocumentos and
		 * BorrarDocumentos follow at offsets 0, 1 and 2.
		 */
		private int nInitialComplexDefinition;

		protected Global(final String strName, final boolean bRepeatable, final boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Array position is the getter offset: id_dere_descargo is 0, the six dates are 1 to
			// 6, agente is 7 and origen is 17. Inserting or reordering an entry shifts every later
			// getter onto the wrong field.
			final ExchangeVariable[] simpleDefinitions = { (ExchangeVariable)new ExchangeVariable_Long("id_dere_descargo", "id del descargo",true),
					(ExchangeVariable)new ExchangeVariable_DateTime("f_int_desde", "Fecha inicio de ejecución"+"solicitada"),
					(ExchangeVariable)new ExchangeVariable_DateTime("f_int_hasta", "Fecha Fin de ejecución solicitada"),
					(ExchangeVariable)new ExchangeVariable_DateTime("fec_ini_ejec", "Fecha inicio de ejecución"),
					(ExchangeVariable)new ExchangeVariable_DateTime("fec_fin_ejec", "Fecha Fin de ejecución"),
					(ExchangeVariable)new ExchangeVariable_DateTime("f_ini_repos", "Fecha Inicio de reposicion"),
					(ExchangeVariable)new ExchangeVariable_DateTime("f_fin_repos", "Fecha Fin de reposicion"),
					(ExchangeVariable)new ExchangeVariable_String("agente", "agente"),
					(ExchangeVariable)new ExchangeVariable_String("generacion", ""),
					(ExchangeVariable)new ExchangeVariable_String("tipo_reposicion", "codigo de reposicion"),
					(ExchangeVariable)new ExchangeVariable_Long("num_minutos_repos", "minutos de la reposición"),
					(ExchangeVariable)new ExchangeVariable_String("comentario", "comentario"),
					(ExchangeVariable)new ExchangeVariable_String("trabajo", ""),
					(ExchangeVariable)new ExchangeVariable_Long("optimist_lock", "",true),
					(ExchangeVariable)new ExchangeVariable_String("posicion", ""),
					(ExchangeVariable)new ExchangeVariable_Double("tension", ""),
					(ExchangeVariable)new ExchangeVariable_String("cod_unidad", "Unidad de la tensión"),
					(ExchangeVariable)new ExchangeVariable_String("origen", "Código de origen del DERE de la vista CENBDT_V_OPE_ORIGEN_DERE")};
			// Stores the start index, so with a start of 0, getTension reads entry 15, which is
			// tension.
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			// The order here sets the offsets 0, 1 and 2 used by the three child getters below.
			final ExchangeStructure[] complexDefinitions = { (ExchangeStructure)(new Maniobras()),
					(ExchangeStructure)(new InsertarDocumentos()), (ExchangeStructure)(new BorrarDocumentos()) };
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public Global() {
			// Public entry point for the block named Global, non-repeatable and optional, with its
			// arranger installed after the definitions.
			this("Global", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
		}

		/**
		 * Offset 0 of the complex definitions; only instance 0 is read, as the block is not
		 * repeatable.
		 */
		public Maniobras getManiobras() throws InvalidRequest {
			return (Maniobras)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsManiobras() {
			try {
				return this.getManiobras() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 1 of the complex definitions; only its first instance is read.
		 */
		public InsertarDocumentos getInsertarDocumentos() throws InvalidRequest {
			return (InsertarDocumentos)this.readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstance(0);
		}

		public boolean existsInsertarDocumentos() {
			try {
				return this.getInsertarDocumentos() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 2 of the complex definitions; only its first instance is read.
		 */
		public BorrarDocumentos getBorrarDocumentos() throws InvalidRequest {
			return (BorrarDocumentos)this.readFinalStructureForRead(this.nInitialComplexDefinition + 2).readInstance(0);
		}

		public boolean existsBorrarDocumentos() {
			try {
				return this.getBorrarDocumentos() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 0; passing false to readFieldValue lets an absent value come back as null, which
		 * existsIdDereDescargo checks.
		 */
		public Long getIdDereDescargo() throws InvalidRequest {
			return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
		}

		public boolean existsIdDereDescargo() {
			try {
				return this.getIdDereDescargo() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFIntDesde() throws InvalidRequest {
			// Converts the received date to server time using the id of the user in the per-thread
			// SESSION. The other five date getters repeat this conversion on their own fields.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false),
					__CenOpeDereModificar__.SESSION.get().getUser().getId());
		}

		/**
		 * Only InvalidRequest is caught, so an exception raised while reading the session user or
		 * converting the date still propagates out of this check.
		 */
		public boolean existsFIntDesde() {
			try {
				return this.getFIntDesde() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 2, converted to server time through the same session user as the other date
		 * getters.
		 */
		public Date getFIntHasta() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false),
					__CenOpeDereModificar__.SESSION.get().getUser().getId());
		}

		public boolean existsFIntHasta() {
			try {
				return this.getFIntHasta() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 3, converted to server time with the thread's session user.
		 */
		public Date getFecIniEjec() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false),
					__CenOpeDereModificar__.SESSION.get().getUser().getId());
		}

		public boolean existsFecIniEjec() {
			try {
				return this.getFecIniEjec() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 4, converted to server time with the thread's session user.
		 */
		public Date getFecFinEjec() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], false),
					__CenOpeDereModificar__.SESSION.get().getUser().getId());
		}

		public boolean existsFecFinEjec() {
			try {
				return this.getFecFinEjec() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 5, converted to server time with the thread's session user.
		 */
		public Date getFIniRepos() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], false),
					__CenOpeDereModificar__.SESSION.get().getUser().getId());
		}

		public boolean existsFIniRepos() {
			try {
				return this.getFIniRepos() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 6, the last date field; the scalar fields after it are returned without
		 * conversion.
		 */
		public Date getFFinRepos() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], false),
					__CenOpeDereModificar__.SESSION.get().getUser().getId());
		}

		public boolean existsFFinRepos() {
			try {
				return this.getFFinRepos() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 7, returned as received with no time-zone handling.
		 */
		public String getAgente() throws InvalidRequest {
			return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], false);
		}

		public boolean existsAgente() {
			try {
				return this.getAgente() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getGeneracion() throws InvalidRequest {
			return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 8], false);
		}

		public boolean existsGeneracion() {
			try {
				return this.getGeneracion() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getTipoReposicion() throws InvalidRequest {
			return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 9], false);
		}

		public boolean existsTipoReposicion() {
			try {
				return this.getTipoReposicion() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 10, a Long that is returned as it was parsed.
		 */
		public Long getNumMinutosRepos() throws InvalidRequest {
			return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 10], false);
		}

		public boolean existsNumMinutosRepos() {
			try {
				return this.getNumMinutosRepos() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getComentario() throws InvalidRequest {
			return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 11], false);
		}

		public boolean existsComentario() {
			try {
				return this.getComentario() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getTrabajo() throws InvalidRequest {
			return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 12], false);
		}

		public boolean existsTrabajo() {
			try {
				return this.getTrabajo() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 13 of Global; this is separate from the optimist_lock field that each Maniobra
		 * entry carries.
		 */
		public Long getOptimistLock() throws InvalidRequest {
			return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 13], false);
		}

		public boolean existsOptimistLock() {
			try {
				return this.getOptimistLock() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getPosicion() throws InvalidRequest {
			return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 14], false);
		}

		public boolean existsPosicion() {
			try {
				return this.getPosicion() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 15; the value is read as a Double, and the matching unit text is read separately
		 * by getCodUnidad at offset 16.
		 */
		public Double getTension() throws InvalidRequest {
			return (Double)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 15], false);
		}

		public boolean existsTension() {
			try {
				return this.getTension() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodUnidad() throws InvalidRequest {
			return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 16], false);
		}

		public boolean existsCodUnidad() {
			try {
				return this.getCodUnidad() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 17, the last scalar definition, so any new field appended to the array would take
		 * offset 18.
		 */
		public String getOrigen() throws InvalidRequest {
			return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 17], false);
		}

		public boolean existsOrigen() {
			try {
				return this.getOrigen() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Wrapper block whose one child definition is the repeatable Maniobra entry; callers reach
		 * entries by count and index.
		 */
		public static class Maniobras extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected Maniobras(final String strName, final boolean bRepeatable, final boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				final ExchangeStructure[] complexDefinitions = { (ExchangeStructure)(new Maniobra()) };
				this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public Maniobras() {
				this("maniobras", false, false);
				this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
			}

			/**
			 * Number of Maniobra instances parsed; valid indexes for getManiobra run from 0 to
			 * this count minus 1.
			 */
			public int getManiobraCount() throws InvalidRequest {
				return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Maniobra getManiobra(final int nIndex) throws InvalidRequest {
				return (Maniobra)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nIndex);
			}

			/**
			 * An empty list and an unreadable list both report false.
			 */
			public boolean existsManiobra() {
				try {
					return this.getManiobraCount() > 0;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * One entry of the manoeuvre list; it is declared repeatable, unlike the wrappers
			 * above it.
			 */
			public static class Maniobra extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Maniobra(final String strName, final boolean bRepeatable, final boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Offsets run from id_maniobra at 0 to optimist_lock at 6; the descriptions
					// mark an id of -1 as a new manoeuvre and borrado as a deletion flag.
					final ExchangeVariable[] simpleDefinitions = { (ExchangeVariable)new ExchangeVariable_Long("id_maniobra", "-1 si es maniobra nueva"),
							(ExchangeVariable)new ExchangeVariable_Long("orden", "Orden de maniobra"),
							(ExchangeVariable)new ExchangeVariable_String("elemento", "elemento de maniobra"),
							(ExchangeVariable)new ExchangeVariable_String("descripcion", "elemento de maniobra"),
							(ExchangeVariable)new ExchangeVariable_String("estado", "elemento de maniobra"),
							(ExchangeVariable)new ExchangeVariable_Boolean("borrado", "1 si la maniobra se ha borrado"),
							(ExchangeVariable)new ExchangeVariable_Long("optimist_lock", "optimist lock") };
					this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}

				public Maniobra() {
					this("maniobra", true, false);
					this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
				}

				/**
				 * Passes true to readFieldValue, unlike the nullable getters, and unboxes into a
				 * primitive long.
				 */
				public long getIdManiobra() throws InvalidRequest {
					return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], true);
				}

				/**
				 * Does not check for null, because the getter returns a primitive; it is true
				 * whenever the read completes without InvalidRequest.
				 */
				public boolean existsIdManiobra() {
					try {
						this.getIdManiobra();
						return true;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}

				public Long getOrden() throws InvalidRequest {
					return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
				}

				public boolean existsOrden() {
					try {
						return this.getOrden() != null;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}

				public String getElemento() throws InvalidRequest {
					return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
				}

				public boolean existsElemento() {
					try {
						return this.getElemento() != null;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}

				public String getDescripcion() throws InvalidRequest {
					return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
				}

				public boolean existsDescripcion() {
					try {
						return this.getDescripcion() != null;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}

				public String getEstado() throws InvalidRequest {
					return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], false);
				}

				public boolean existsEstado() {
					try {
						return this.getEstado() != null;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}

				/**
				 * Offset 5, returned as a nullable Boolean so that an absent flag can be told
				 * apart from false.
				 */
				public Boolean getBorrado() throws InvalidRequest {
					return (Boolean)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], false);
				}

				public boolean existsBorrado() {
					try {
						return this.getBorrado() != null;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}

				/**
				 * Offset 6, read with the same true flag and primitive unboxing as getIdManiobra.
				 */
				public long getOptimistLock() throws InvalidRequest {
					return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], true);
				}

				/**
				 * True whenever the read completes without InvalidRequest, with no null test, as
				 * for existsIdManiobra.
				 */
				public boolean existsOptimistLock() {
					try {
						this.getOptimistLock();
						return true;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}

		/**
		 * Wrapper for the documents to add; its one child definition is this class's own
		 * Documento.
		 */
		public static class InsertarDocumentos extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected InsertarDocumentos(final String strName, final boolean bRepeatable, final boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				final ExchangeStructure[] complexDefinitions = { (ExchangeStructure)(new Documento()) };
				this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public InsertarDocumentos() {
				this("InsertarDocumentos", false, false);
				this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
			}

			/**
			 * Count of parsed Documento entries; getDocumento accepts indexes from 0 up to this
			 * count minus 1.
			 */
			public int getDocumentoCount() throws InvalidRequest {
				return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Documento getDocumento(final int nIndex) throws InvalidRequest {
				return (Documento)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nIndex);
			}

			public boolean existsDocumento() {
				try {
					return this.getDocumentoCount() > 0;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Entry of the insert list; its fields differ from the Documento of BorrarDocumentos
			 * even though both use the wire name documento, so references must name the outer
			 * class.
			 */
			public static class Documento extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Documento(final String strName, final boolean bRepeatable, final boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Offsets: id is 0, descripcion is 1 and perfil_DCG is 2, which is read as a
					// Long and not as a Boolean.
					final ExchangeVariable[] simpleDefinitions = { (ExchangeVariable)new ExchangeVariable_Long("id", "Identifica el orden del documento en la lista de documentos"),
							(ExchangeVariable)new ExchangeVariable_String("descripcion", "Titulo del documento"),
							(ExchangeVariable)new ExchangeVariable_Long("perfil_DCG", "Indica si el usuario que adjunta el documento tiene perfil DCG") };
					this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}

				public Documento() {
					this("documento", true, false);
					this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
				}

				public Long getId() throws InvalidRequest {
					return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
				}

				public boolean existsId() {
					try {
						return this.getId() != null;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}

				public String getDescripcion() throws InvalidRequest {
					return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
				}

				public boolean existsDescripcion() {
					try {
						return this.getDescripcion() != null;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}

				public Long getPerfilDCG() throws InvalidRequest {
					return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
				}

				public boolean existsPerfilDCG() {
					try {
						return this.getPerfilDCG() != null;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}

		/**
		 * Wrapper for the documents to delete; it has the same shape as InsertarDocumentos but
		 * uses its own Documento type.
		 */
		public static class BorrarDocumentos extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected BorrarDocumentos(final String strName, final boolean bRepeatable, final boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				final ExchangeStructure[] complexDefinitions = { (ExchangeStructure)(new Documento()) };
				this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public BorrarDocumentos() {
				this("BorrarDocumentos", false, false);
				this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
			}

			/**
			 * Count of parsed delete entries; getDocumento accepts indexes from 0 up to this count
			 * minus 1.
			 */
			public int getDocumentoCount() throws InvalidRequest {
				return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Documento getDocumento(final int nIndex) throws InvalidRequest {
				return (Documento)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nIndex);
			}

			public boolean existsDocumento() {
				try {
					return this.getDocumentoCount() > 0;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Delete entry carrying only the document identifier, at offset 0.
			 */
			public static class Documento extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Documento(final String strName, final boolean bRepeatable, final boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					final ExchangeVariable[] simpleDefinitions = { (ExchangeVariable)new ExchangeVariable_Long("idDocum", "Idenficador del documento en Gestión Documental") };
					this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}

				public Documento() {
					this("documento", true, false);
					this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
				}

				/**
				 * Nullable Long; existsIdDocum reports false when it is absent.
				 */
				public Long getIdDocum() throws InvalidRequest {
					return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
				}

				public boolean existsIdDocum() {
					try {
						return this.getIdDocum() != null;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}
	}
}
