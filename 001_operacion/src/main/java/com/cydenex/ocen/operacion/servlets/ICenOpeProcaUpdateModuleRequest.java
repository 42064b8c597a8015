/*
 * Describes the request data for updating a plan's modules as a tree of nested exchange
 * structures. A plan holds a general header and a list of cjto entries. Each cjto holds its own
 * general block, a modulo and a list of tramos, and each tramo holds repeated tramo_up entries.
 * Every nested class registers its fields or children in its protected constructor, keeps the
 * start of that block, and reads values back at that start plus a fixed offset. Date-time getters
 * convert values for the user of a static thread-local session, and each exists method returns
 * false for null or for InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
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
 * Exposes only the root plan; the nested classes below give typed access to everything under it.
 */
public interface ICenOpeProcaUpdateModuleRequest extends Request, IValidable {

	/*
	 * Plan
	 */
	public Plan getPlan() throws InvalidRequest;

	/**
	 * In the root class below, the matching method returns false both when the plan is null and
	 * when reading it throws InvalidRequest.
	 */
	public boolean existsPlan();

	/*
	 * __CenOpeProcaUpdateModule__
	 */
	public static class __CenOpeProcaUpdateModule__
			extends ExchangeStructure3 {

		/*
		 * Compiler data
		 */
		private int nInitialComplexDefinition;

		/**
		 * Both constructors go through here. It registers the single plan child, and the value
		 * kept in nInitialComplexDefinition is the base that getPlan adds its offset to.
		 */
		protected __CenOpeProcaUpdateModule__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] dataDefinition = {
				new Plan()
			};
			// The code treats the returned value as the position of the first definition just
			// appended, so child offsets are relative to this block; here offset 0 is the Plan.
			nInitialComplexDefinition = appendComplexDefinitions(dataDefinition);
		}

		/*
		 * Implementation
		 */

		// Constructor
		public __CenOpeProcaUpdateModule__() {
			// Sets the root name CenOpeProcaUpdateModule, with the repeatable and mandatory flags
			// both false.
			this("CenOpeProcaUpdateModule", false, false);

			// The arranger is attached only after the delegated constructor has appended the
			// definitions, and every nested class in this file repeats this two-step pattern.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// Sesiones
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			// A thread that reads SESSION before any set gets a fresh Session from here. Because
			// this is an InheritableThreadLocal, a thread started after writeSession begins with
			// its parent's session instead.
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * This replaces the value for the calling thread only. It must run before
		 * any fec_ini, fec_fin or tramo timestamp getter, because those convert with this
		 * session's user.
		 */
		void writeSession(Session session) {
			// SESSION is static, so the session set here is used by every Plan.General and Tramo
			// instance read on this thread, not only by this object.
			SESSION.set(session);
		}

		Session readSession() {
			// Returns the default Session from initialValue if nothing has been written on this
			// thread yet.
			return SESSION.get();
		}

		public Plan getPlan() throws InvalidRequest {
			// Reads instance 0 of the only complex child; plan is not registered as repeatable, so
			// there is a single instance to read.
			return (Plan) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsPlan() {
			// A null plan and an InvalidRequest both give false; call getPlan directly when the
			// exception itself is needed.
			try {
				return getPlan() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	/*
	 * Plan
	 */
	public static class Plan
			extends ExchangeStructure3 {

		/*
		 * Compiler data
		 */
		private int nInitialComplexDefinition;

		/**
		 * Registers General first and ListCjto second. getGeneral (+0) and getListCjto (+1) rely
		 * on that order, so reordering the array without changing the offsets would make each
		 * getter cast the other structure.
		 */
		protected Plan(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] dataDefinition = {
				new General(),
				new ListCjto()
			};
			nInitialComplexDefinition = appendComplexDefinitions(dataDefinition);
		}

		/*
		 * Implementation
		 */

		// Constructor
		public Plan() {
			// Element name plan, with the repeatable and mandatory flags both false.
			this("plan", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public General getGeneral() throws InvalidRequest {
			// Offset 0 selects the General registered first in the constructor.
			return (General) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsGeneral() {
			try {
				return getGeneral() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public ListCjto getListCjto() throws InvalidRequest {
			// Offset 1 selects ListCjto. The list itself is one instance; its repeated cjto
			// entries are reached through getCjtoCount and getCjto.
			return (ListCjto) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

		public boolean existsListCjto() {
			try {
				return getListCjto() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/*
		 * General
		 */
		public static class General
				extends ExchangeStructure3 {

			/*
			 * Compiler data
			 */
			private int nInitialSimpleDefinition;

			/**
			 * Eight simple fields are appended in this order, and each getter below hard-codes its
			 * position: id_plan 0, id_secuencial_elementos 1, fec_plan 2, optimist_lock 3,
			 * id_decadale 4, ol_decadale 5, fec_ini 6, fec_fin 7. Inserting a field shifts every
			 * later getter.
			 */
			protected General(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] dataDefinition = {
					new ExchangeVariable_Long("id_plan", ""),
					new ExchangeVariable_Long("id_secuencial_elementos", "", true),
					new ExchangeVariable_Date("fec_plan", "", true),
					new ExchangeVariable_Long("optimist_lock", ""),
					new ExchangeVariable_Long("id_decadale", "ID del plan decadale al que pertenecen los datos del grupo"),
					new ExchangeVariable_Long("ol_decadale", "Optimist Lock del plan decadale"),
					new ExchangeVariable_DateTime("fec_ini", "Fecha Inicio Plan", true),
					new ExchangeVariable_DateTime("fec_fin", "Fecha Fin Plan", true)
				};
				// A field's slot in simpleDefinitions is this start plus its place in the array;
				// for example, fec_fin is start + 7.
				nInitialSimpleDefinition = appendSimpleDefinitions(dataDefinition);
			}

			/*
			 * Implementatioon
			 */

			// Constructor
			public General() {
				this("general", false, false);

				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getIdPlan() throws InvalidRequest {
				// Each value is cast straight to the Java type of its ExchangeVariable (Long for
				// ExchangeVariable_Long), so the cast and the definition type must change
				// together.
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdPlan() {
				try {
					return getIdPlan() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getIdSecuencialElementos() throws InvalidRequest {
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsIdSecuencialElementos() {
				try {
					return getIdSecuencialElementos() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Date getFecPlan() throws InvalidRequest {
				// fec_plan is an ExchangeVariable_Date and is returned without the time-zone
				// conversion applied to fec_ini and fec_fin.
				return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsFecPlan() {
				try {
					return getFecPlan() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getOptimistLock() throws InvalidRequest {
				// This is the plan-level optimist_lock. The cjto General and the modulo General
				// each read their own optimist_lock from their own blocks.
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public boolean existsOptimistLock() {
				try {
					return getOptimistLock() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getIdDecadale() throws InvalidRequest {
				// id_decadale and ol_decadale sit at offsets 4 and 5, directly after the plan's
				// own optimist_lock.
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			public boolean existsIdDecadale() {
				try {
					return getIdDecadale() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getOlDecadale() throws InvalidRequest {
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}

			public boolean existsOlDecadale() {
				try {
					return getOlDecadale() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Date getFecIni() throws InvalidRequest {
				// Passes both the raw value at start + 6 and SESSION.get().getUser().getId() to
				// convertToServerDate, and returns that result. A NullPointerException raised
				// while reaching the user id is not an InvalidRequest, so existsFecIni would not
				// turn it into false.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false), __CenOpeProcaUpdateModule__.SESSION.get().getUser().getId());
			}

			/**
			 * Unlike the plain exists checks, this one also runs the time-zone conversion, so it
			 * needs the session as well.
			 */
			public boolean existsFecIni() {
				try {
					return getFecIni() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Date getFecFin() throws InvalidRequest {
				// Applies the same conversion as getFecIni to slot start + 7.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false), __CenOpeProcaUpdateModule__.SESSION.get().getUser().getId());
			}

			public boolean existsFecFin() {
				try {
					return getFecFin() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
		}

		/*
		 * ListCjto
		 */
		public static class ListCjto
				extends ExchangeStructure3 {

			/*
			 * Compiler data
			 */
			private int nInitialComplexDefinition;

			/**
			 * Holds one Cjto definition registered as repeatable, while list_cjto itself is a
			 * single element.
			 */
			protected ListCjto(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				ExchangeStructure[] dataDefinition = {
					new Cjto()
				};
				nInitialComplexDefinition = appendComplexDefinitions(dataDefinition);
			}

			/*
			 * Implementation
			 */

			// Constructor
			public ListCjto() {
				this("list_cjto", false, false);

				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public int getCjtoCount() throws InvalidRequest {
				// Counts the instances of the Cjto definition at offset 0; with none present the
				// count is 0 and existsCjto gives false.
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Cjto getCjto(int index) throws InvalidRequest {
				// index goes straight to readInstance, so keep it between 0 and getCjtoCount() -
				// 1. For example, with a count of 3 the valid indexes are 0, 1 and 2.
				return (Cjto) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
			}

			/**
			 * Presence means at least one instance rather than a non-null value, because the child
			 * repeats.
			 */
			public boolean existsCjto() {
				try {
					return getCjtoCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/*
			 * Cjto
			 */
			public static class Cjto
					extends ExchangeStructure3 {

				/*
				 * Compiler data
				 */
				private int nInitialComplexDefinition;

				/**
				 * Children are registered as General, Modulo, ListTramosCjto, matching offsets 0,
				 * 1 and 2 in the getters below. Inside Cjto the name General resolves to
				 * Cjto.General, not Plan.General, because the nearest member class shadows the
				 * outer one.
				 */
				protected Cjto(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					ExchangeStructure[] dataDefinition = {
						new General(),
						new Modulo(),
						new ListTramosCjto()
					};
					nInitialComplexDefinition = appendComplexDefinitions(dataDefinition);
				}

				/*
				 * Implementation
				 */

				// Constructor
				public Cjto() {
					// The true second argument registers cjto as repeatable, which is why ListCjto
					// offers count and index access instead of a single getter.
					this("cjto", true, false);

					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public General getGeneral() throws InvalidRequest {
					// Each Cjto instance reads its own General at offset 0, so values never mix
					// between entries.
					return (General) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
				}

				public boolean existsGeneral() {
					try {
						return getGeneral() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				public Modulo getModulo() throws InvalidRequest {
					// Offset 1, the Modulo registered second.
					return (Modulo) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
				}

				public boolean existsModulo() {
					try {
						return getModulo() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				public ListTramosCjto getListTramosCjto() throws InvalidRequest {
					// Offset 2. As with ListCjto, this list is one instance and its tramos are
					// read by index.
					return (ListTramosCjto) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
				}

				public boolean existsListTramosCjto() {
					try {
						return getListTramosCjto() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				/*
				 * General
				 */
				public static class General
						extends ExchangeStructure3 {

					/*
					 * Compiler data
					 */
					private int nInitialSimpleDefinition;

					/**
					 * Three fields in order: id_proca_cjto_grupos 0, valor_caract_up 1,
					 * optimist_lock 2.
					 */
					protected General(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);

						ExchangeVariable[] dataDefinition = {
							new ExchangeVariable_Long("id_proca_cjto_grupos", ""),
							new ExchangeVariable_String("valor_caract_up", "", true),
							new ExchangeVariable_Long("optimist_lock", "")
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(dataDefinition);
					}

					/*
					 * Implementatioon
					 */

					// Constructor
					public General() {
						this("general", false, false);

						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public Long getIdProcaCjtoGrupos() throws InvalidRequest {
						return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
					}

					public boolean existsIdProcaCjtoGrupos() {
						try {
							return getIdProcaCjtoGrupos() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					public String getValorCaractUp() throws InvalidRequest {
						// valor_caract_up is an ExchangeVariable_String, so this cast must follow
						// any change of its type.
						return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
					}

					public boolean existsValorCaractUp() {
						try {
							return getValorCaractUp() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					public Long getOptimistLock() throws InvalidRequest {
						// This optimist_lock belongs to the cjto group's own block, separate from
						// the plan-level one.
						return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
					}

					public boolean existsOptimistLock() {
						try {
							return getOptimistLock() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}
				}

				/*
				 * Modulo
				 */
				public static class Modulo
						extends ExchangeStructure3 {

					/*
					 * Compiler data
					 */
					private int nInitialComplexDefinition;

					/**
					 * Modulo has no simple fields. Its only child is Modulo.General at offset 0,
					 * which shadows the outer General classes inside this scope.
					 */
					protected Modulo(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);

						ExchangeStructure[] dataDefinition = {
							new General()
						};
						nInitialComplexDefinition = appendComplexDefinitions(dataDefinition);
					}

					/*
					 * Implementation
					 */

					// Constructor
					public Modulo() {
						this("modulo", false, false);

						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public General getGeneral() throws InvalidRequest {
						// Returns instance 0 of the single, non-repeatable General.
						return (General) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
					}

					public boolean existsGeneral() {
						try {
							return getGeneral() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					/*
					 * General
					 */
					public static class General
							extends ExchangeStructure3 {

						/*
						 * Compiler data
						 */
						private int nInitialSimpleDefinition;

						/**
						 * Seven fields at fixed offsets: id_proca_modulos 0,
						 * id_secuencial_elementos 1, cod_tipo_modulo 2, num_grv1 3, num_grv2 4,
						 * id_sec_disposition_def 5, optimist_lock 6.
						 */
						protected General(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);

							ExchangeVariable[] dataDefinition = {
								new ExchangeVariable_Long("id_proca_modulos", ""),
								new ExchangeVariable_Long("id_secuencial_elementos", "", true),
								new ExchangeVariable_String("cod_tipo_modulo", "", true),
								new ExchangeVariable_Double("num_grv1", ""),
								new ExchangeVariable_Double("num_grv2", ""),
								new ExchangeVariable_Long("id_sec_disposition_def", "", true),
								new ExchangeVariable_Long("optimist_lock", "")
							};
							nInitialSimpleDefinition = appendSimpleDefinitions(dataDefinition);
						}

						/*
						 * Implementatioon
						 */

						// Constructor
						public General() {
							this("general", false, false);

							writeArranger(new StructureArrangerNudeImpl2(this));
						}

						public Long getIdProcaModulos() throws InvalidRequest {
							return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
						}

						public boolean existsIdProcaModulos() {
							try {
								return getIdProcaModulos() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public Long getIdSecuencialElementos() throws InvalidRequest {
							// This id_secuencial_elementos lives in the module's block and is read
							// independently of the plan-level field with the same name.
							return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
						}

						public boolean existsIdSecuencialElementos() {
							try {
								return getIdSecuencialElementos() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public String getCodTipoModulo() throws InvalidRequest {
							return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
						}

						public boolean existsCodTipoModulo() {
							try {
								return getCodTipoModulo() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public Double getNumGrv1() throws InvalidRequest {
							// num_grv1 and num_grv2 are Doubles at offsets 3 and 4. Tramo
							// registers its own fields under the names num_gvr1 and num_gvr2,
							// separate from these.
							return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
						}

						public boolean existsNumGrv1() {
							try {
								return getNumGrv1() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public Double getNumGrv2() throws InvalidRequest {
							return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
						}

						public boolean existsNumGrv2() {
							try {
								return getNumGrv2() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public Long getIdSecDispositionDef() throws InvalidRequest {
							// The module-level id_sec_disposition_def at slot 5; each tramo
							// carries its own id_sec_disposition.
							return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
						}

						public boolean existsIdSecDispositionDef() {
							try {
								return getIdSecDispositionDef() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public Long getOptimistLock() throws InvalidRequest {
							return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
						}

						public boolean existsOptimistLock() {
							try {
								return getOptimistLock() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}
					}
				}

				/*
				 * ListTramosCjto
				 */
				public static class ListTramosCjto
						extends ExchangeStructure3 {

					/*
					 * Compiler data
					 */
					private int nInitialComplexDefinition;

					/**
					 * Uses the same single-child list pattern as ListCjto, here holding Tramo
					 * entries registered as repeatable.
					 */
					protected ListTramosCjto(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);

						ExchangeStructure[] dataDefinition = {
							new Tramo()
						};
						nInitialComplexDefinition = appendComplexDefinitions(dataDefinition);
					}

					/*
					 * Implementation
					 */

					// Constructor
					public ListTramosCjto() {
						this("list_tramos_cjto", false, false);

						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public int getTramoCount() throws InvalidRequest {
						// Returns 0 when the tramo list is empty, which makes existsTramo false.
						return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
					}

					public Tramo getTramo(int index) throws InvalidRequest {
						// Valid indexes run from 0 to getTramoCount() - 1.
						return (Tramo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
					}

					public boolean existsTramo() {
						try {
							return getTramoCount() > 0;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					/*
					 * Tramo
					 */
					public static class Tramo
							extends ExchangeStructure3 {

						/*
						 * Compiler data
						 */
						private int nInitialSimpleDefinition;
						private int nInitialComplexDefinition;

						/**
						 * Tramo is the only class here with both simple fields and a complex
						 * child, so it keeps two start positions in separate index spaces. Simple
						 * offsets 0 to 5 go through simpleDefinitions, while TramoUp is complex
						 * offset 0.
						 */
						protected Tramo(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);

							ExchangeVariable[] smplDataDefinition = {
								new ExchangeVariable_DateTime("fec_ini_tramo_ts", "", true),
								new ExchangeVariable_DateTime("fec_fin_tramo_ts", "", true),
								new ExchangeVariable_String("nota", ""),
								new ExchangeVariable_Long("id_sec_disposition", "", true),
								new ExchangeVariable_Double("num_gvr1", ""),
								new ExchangeVariable_Double("num_gvr2", "")
							};
							nInitialSimpleDefinition = appendSimpleDefinitions(smplDataDefinition);

							ExchangeStructure[] compDataDefinition = {
								new TramoUp()
							};
							nInitialComplexDefinition = appendComplexDefinitions(compDataDefinition);
						}

						/*
						 * Implementation
						 */

						// Constructor
						public Tramo() {
							// The true second argument registers tramo as repeatable, matching the
							// count and index getters in ListTramosCjto.
							this("tramo", true, false);

							writeArranger(new StructureArrangerNudeImpl2(this));
						}

						public int getTramoUpCount() throws InvalidRequest {
							// Counts the TramoUp instances inside this one tramo only; 0 makes
							// existsTramoUp false.
							return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
						}

						public TramoUp getTramoUp(int index) throws InvalidRequest {
							// Valid indexes run from 0 to getTramoUpCount() - 1 for this tramo.
							return (TramoUp) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
						}

						public boolean existsTramoUp() {
							try {
								return getTramoUpCount() > 0;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public Date getFecIniTramoTs() throws InvalidRequest {
							// Converts like Plan.General's fec_ini and uses the same static
							// SESSION, so every tramo read on one thread is converted for the user
							// set on that thread.
							return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false), __CenOpeProcaUpdateModule__.SESSION.get().getUser().getId());
						}

						public boolean existsFecIniTramoTs() {
							try {
								return getFecIniTramoTs() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public Date getFecFinTramoTs() throws InvalidRequest {
							// Applies the same conversion to simple slot 1.
							return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), __CenOpeProcaUpdateModule__.SESSION.get().getUser().getId());
						}

						public boolean existsFecFinTramoTs() {
							try {
								return getFecFinTramoTs() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public String getNota() throws InvalidRequest {
							// nota is a plain String at slot 2 and gets no conversion.
							return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
						}

						public boolean existsNota() {
							try {
								return getNota() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public Long getIdSecDisposition() throws InvalidRequest {
							// This is the tramo's own disposition id at slot 3, independent of the
							// module's id_sec_disposition_def.
							return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
						}

						public boolean existsIdSecDisposition() {
							try {
								return getIdSecDisposition() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public Double getNumGvr1() throws InvalidRequest {
							// num_gvr1 and num_gvr2 are Doubles at slots 4 and 5, the last simple
							// fields before the TramoUp child.
							return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
						}

						public boolean existsNumGvr1() {
							try {
								return getNumGvr1() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						public Double getNumGvr2() throws InvalidRequest {
							return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
						}

						public boolean existsNumGvr2() {
							try {
								return getNumGvr2() != null;
							} catch (InvalidRequest ex) {
								return false;
							}
						}

						/*
						 * TramoUp
						 */
						public static class TramoUp
								extends ExchangeStructure3 {

							/*
							 * Compiler data
							 */
							private int nInitialSimpleDefinition;

							/**
							 * Thirteen fields at offsets 0 to 12 in this order. cod_motivacion at
							 * 12 is last, so adding a field earlier in the array would shift it
							 * and every field after the insertion point.
							 */
							protected TramoUp(String strName, boolean bRepeatable, boolean bMandatory) {
								super(strName, bRepeatable, bMandatory);

								ExchangeVariable[] dataDefinition = {
									new ExchangeVariable_String("nom_aseto", "", true),
									new ExchangeVariable_Long("disponibilidad", "", true),
									new ExchangeVariable_Double("pot_max", "", true),
									new ExchangeVariable_Double("pot_min", "", true),
									new ExchangeVariable_Double("pot_imp", ""),
									new ExchangeVariable_Double("semibanda", ""),
									new ExchangeVariable_Double("grad_sal", ""),
									new ExchangeVariable_Double("grad_dis", ""),
									new ExchangeVariable_Long("tiempo_avv", ""),
									new ExchangeVariable_Long("tiempo_arr", ""),
									new ExchangeVariable_Long("tiempo_av_up", ""),
									new ExchangeVariable_Long("tiempo_av_dw", ""),
									new ExchangeVariable_String("cod_motivacion", "")
								};
								nInitialSimpleDefinition = appendSimpleDefinitions(dataDefinition);
							}

							/*
							 * Implementation
							 */

							// Constructor
							public TramoUp() {
								// Registered as repeatable, which is why Tramo reaches these
								// entries by count and index.
								this("tramo_up", true, false);

								writeArranger(new StructureArrangerNudeImpl2(this));
							}

							public String getNomAseto() throws InvalidRequest {
								return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
							}

							public boolean existsNomAseto() {
								try {
									return getNomAseto() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Long getDisponibilidad() throws InvalidRequest {
								// disponibilidad is registered as ExchangeVariable_Long, so this
								// returns a Long rather than a Boolean.
								return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
							}

							public boolean existsDisponibilidad() {
								try {
									return getDisponibilidad() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Double getPotMax() throws InvalidRequest {
								// pot_max (slot 2) and pot_min (slot 3) are Doubles with no range
								// or ordering check in this class; any comparison between them is
								// left to callers.
								return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
							}

							public boolean existsPotMax() {
								try {
									return getPotMax() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Double getPotMin() throws InvalidRequest {
								return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
							}

							public boolean existsPotMin() {
								try {
									return getPotMin() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Double getPotImp() throws InvalidRequest {
								// pot_imp sits at slot 4, directly after the two power limits.
								return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
							}

							public boolean existsPotImp() {
								try {
									return getPotImp() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Double getSemibanda() throws InvalidRequest {
								// semibanda is slot 5, followed by grad_sal at 6 and grad_dis at
								// 7.
								return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
							}

							public boolean existsSemibanda() {
								try {
									return getSemibanda() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Double getGradSal() throws InvalidRequest {
								return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
							}

							public boolean existsGradSal() {
								try {
									return getGradSal() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Double getGradDis() throws InvalidRequest {
								return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
							}

							public boolean existsGradDis() {
								try {
									return getGradDis() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Long getTiempoAvv() throws InvalidRequest {
								// The four tiempo fields at offsets 8 to 11 are Longs read with no
								// unit or time-zone conversion, unlike Tramo's DateTime fields.
								return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
							}

							public boolean existsTiempoAvv() {
								try {
									return getTiempoAvv() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Long getTiempoArr() throws InvalidRequest {
								return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
							}

							public boolean existsTiempoArr() {
								try {
									return getTiempoArr() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Long getTiempoAvUp() throws InvalidRequest {
								return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
							}

							public boolean existsTiempoAvUp() {
								try {
									return getTiempoAvUp() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public Long getTiempoAvDw() throws InvalidRequest {
								return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
							}

							public boolean existsTiempoAvDw() {
								try {
									return getTiempoAvDw() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}

							public String getCodMotivacion() throws InvalidRequest {
								// Offset 12, the last entry in the definition array.
								return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
							}

							public boolean existsCodMotivacion() {
								// No TramoUp field goes through the time-zone helper, so its
								// exists checks need no session.
								try {
									return getCodMotivacion() != null;
								} catch (InvalidRequest ex) {
									return false;
								}
							}
						}
					}
				}
			}
		}
	}
}
