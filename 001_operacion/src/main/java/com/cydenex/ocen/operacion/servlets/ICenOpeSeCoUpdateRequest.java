/*
 * Declares the shape of an incoming request as a tree of nested exchange structures and gives
 * typed, read-only access to it. The root holds one NodoDatos, which carries six scalar fields and
 * two repeatable child lists, AccionesDelete and Acciones. Each Acciones holds Formula1, Formula2
 * and a Dependencias list, and each formula holder contains a list of Formula entries. Every
 * constructor appends its field and child definitions to the superclass and keeps the base index
 * each append call returns. Every getter reads at that base plus a fixed offset, so the offsets
 * follow the order of the definition arrays. All getters declare InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Callers reach the data through getNodoDatos, whose body is in the root structure class below;
 * the nested classes supply the definitions that the reads depend on.
 */
public interface ICenOpeSeCoUpdateRequest extends isf.servlets.Request, isf.servlets.IValidable {
	NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest;

/*
************************************************************************
  ------------------------ Request Base Implementation -----------------------
************************************************************************
*/
/*
************************************************************************

	Structure Definition:  CenOpeSeCoUpdate
	  NodoDatos[1]

************************************************************************
*/
	static class __CenOpeSeCoUpdate__ extends isf.servlets.ExchangeStructure {
		/**
		 * Base index returned by appendComplexDefinitions; child structure k of this class is read
		 * at this value plus k, and the only child here is NodoDatos at offset 0.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Builds the whole definition tree eagerly. Constructing the root constructs a NodoDatos,
		 * which constructs AccionesDelete and Acciones, which construct their own children down to
		 * Formula and Dependencias. The arguments reach the superclass as name, mandatory flag,
		 * repeatable flag, which is the reverse of this constructor's own flag order.
		 */
		protected __CenOpeSeCoUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]	{		new NodoDatos()	};
			// The returned index must be stored here, before any getter runs, because every getter
			// adds its offset to it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Fixes the name and sets both flags to false, then installs the arranger; Java requires
		 * the this(...) call to come first, so on this path the arranger is written only after all
		 * definitions are appended.
		 */
		public __CenOpeSeCoUpdate__() {
			this("CenOpeSeCoUpdate", false, false);
			// An instance built through the protected constructor alone gets no arranger from this
			// code.
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		/**
		 * NodoDatos is the single child, so the instance at index 0 is returned; the cast holds
		 * because NodoDatos is the entry at offset 0 of the constructor's array.
		 */
		public NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest {
			return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

/*
************************************************************************

	Structure Definition:  NodoDatos
	  id_seco_config_sec : Long by default
	  des_nombre : String by default
	  cod_nodo_asociado : String by default
	  cod_tipo_secuencia : String by default
	  num_min_duracion : Long by default
	  optimist_lock : Long by default
	  Acciones_delete[0|N]
	  Acciones[0|N]

************************************************************************
*/
	static class NodoDatos extends isf.servlets.ExchangeStructure {
		/**
		 * Base index for the six scalar definitions; for example, getOptimistLock reads base + 5,
		 * the sixth entry, optimist_lock.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base index for the two child lists: AccionesDelete at +0 and Acciones at +1.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Scalar and child definitions are appended in two separate calls, each returning its own
		 * base, so the two index spaces are independent of each other.
		 */
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// The order of this array is the offset contract for the getters below. Inserting or
			// reordering an entry shifts every later getter onto a different definition, and a
			// Long getter that lands on a String entry would fail its cast.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]	{		new isf.servlets.ExchangeVariable_Long("id_seco_config_sec", "", true),		new isf.servlets.ExchangeVariable_String("des_nombre", "", true),		new isf.servlets.ExchangeVariable_String("cod_nodo_asociado", "", true),		new isf.servlets.ExchangeVariable_String("cod_tipo_secuencia", "", true),		new isf.servlets.ExchangeVariable_Long("num_min_duracion", "", true),		new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)	};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// The order here fixes the complex offsets used by the count and indexed getters:
			// AccionesDelete is 0 and Acciones is 1.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]	{		new AccionesDelete(),		new Acciones()	};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public NodoDatos() {
			// Registered under the name nodoDatos, with both flags false.
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		/**
		 * The count getter and the indexed getter read the same definition, so a loop over
		 * getAccionesDelete runs its index from 0 while it stays below this count; for a count of
		 * 0 the loop body never runs.
		 */
		public int getAccionesDeleteCount() throws isf.servlets.InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public AccionesDelete getAccionesDelete(int nIndex) throws isf.servlets.InvalidRequest {
			return (AccionesDelete) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		}

		/**
		 * Same pattern as the AccionesDelete pair, but at complex offset 1.
		 */
		public int getAccionesCount() throws isf.servlets.InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
		}
		public Acciones getAcciones(int nIndex) throws isf.servlets.InvalidRequest {
			return (Acciones) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(nIndex);
		}


		/**
		 * Passes true to readFieldValue and unboxes the result with longValue(). In these classes
		 * true is passed exactly where the value is unboxed, and if the read ever produced a null
		 * Long, longValue() would throw NullPointerException.
		 */
		public long getIdSecoConfigSec() throws isf.servlets.InvalidRequest {
			return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}

		/**
		 * String getters pass false and return the value as read, without unboxing.
		 */
		public java.lang.String getDesNombre() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public java.lang.String getCodNodoAsociado() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public java.lang.String getCodTipoSecuencia() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

		/**
		 * Entry 4 of the scalar array; it is read and unboxed like the other long getters.
		 */
		public long getNumMinDuracion() throws isf.servlets.InvalidRequest {
			return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
		}

		/**
		 * Entry 5, the last scalar definition.
		 */
		public long getOptimistLock() throws isf.servlets.InvalidRequest {
			return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
		}

/*
************************************************************************

	Structure Definition:  Acciones_delete
	  id_seco_acciones : Long by default
	  optimist_lock : Long by default

************************************************************************
*/
		public static class AccionesDelete extends isf.servlets.ExchangeStructure {
			/**
			 * Base for this structure's two fields, id_seco_acciones at +0 and optimist_lock at
			 * +1. Here the definitions go through appendFields into fields rather than
			 * simpleDefinitions, so the getters must index fields.
			 */
			private int nInitialField;

			/**
			 * This structure holds only scalar fields and no child structures, so there is no
			 * complex base.
			 */
			protected AccionesDelete(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] fields = new ExchangeVariable[]	{new isf.servlets.ExchangeVariable_Long("id_seco_acciones", "", true),		new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)};
				nInitialField = appendFields(fields);
			}

			public AccionesDelete() {
				// Registered as acciones_delete, with true passed for both flags.
				this("acciones_delete", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}


			/**
			 * Both getters in this class unbox their value, so each field is read with true.
			 */
			public long getIdSecoAcciones() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
			}

			public long getOptimistLock() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
			}

		}
/*
************************************************************************

	Structure Definition:  Acciones
	  cod_act_fisico : String by default
	  cod_tipo_accion : String by default
	  cod_tipo_generacion : String by default
	  des_comentario : String by default
	  id_seco_accion : Long by default
	  id_seco_acciones : Long by default
	  ind_aparicion : Long by default
	  ind_aviso : Long by default
	  ind_relatorio : Long by default
	  num_min_duracion : Long by default
	  num_min_tdi : Long by default
	  num_min_tmdi : Long by default
	  num_orden : Long by default
	  optimist_lock : Long by default
	  Formula1[1]
	  Formula2[1]
	  Dependencias[0|N]

************************************************************************
*/
		public static class Acciones extends isf.servlets.ExchangeStructure {
			/**
			 * Base for the fourteen scalar fields, from cod_act_fisico at +0 to optimist_lock at
			 * +13.
			 */
			private int nInitialField;
			/**
			 * Base for the three children: Formula1 at +0, Formula2 at +1 and Dependencias at +2.
			 */
			private int nInitialComplexDefinition;

			protected Acciones(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// The Long entries built without the trailing true argument (id_seco_acciones,
				// num_min_duracion and optimist_lock) are exactly the Long fields whose getters
				// return java.lang.Long rather than long. Changing one of these entries means
				// changing the matching getter's return type and readFieldValue flag too, so that
				// they stay in step.
				ExchangeVariable[] fields = new ExchangeVariable[]	{		new isf.servlets.ExchangeVariable_String("cod_act_fisico", ""),		new isf.servlets.ExchangeVariable_String("cod_tipo_accion", "", true),		new isf.servlets.ExchangeVariable_String("cod_tipo_generacion", "", true),		new isf.servlets.ExchangeVariable_String("des_comentario", ""),		new isf.servlets.ExchangeVariable_Long("id_seco_accion", "", true),		new isf.servlets.ExchangeVariable_Long("id_seco_acciones", ""),		new isf.servlets.ExchangeVariable_Long("ind_aparicion", "", true),		new isf.servlets.ExchangeVariable_Long("ind_aviso", "", true),		new isf.servlets.ExchangeVariable_Long("ind_relatorio", "", true),		new isf.servlets.ExchangeVariable_Long("num_min_duracion", ""),		new isf.servlets.ExchangeVariable_Long("num_min_tdi", "", true),		new isf.servlets.ExchangeVariable_Long("num_min_tmdi", "", true),		new isf.servlets.ExchangeVariable_Long("num_orden", "", true),		new isf.servlets.ExchangeVariable_Long("optimist_lock", "")	};
				nInitialField = appendFields(fields);
				// The order here fixes the complex offsets used below: Formula1 is 0, Formula2 is
				// 1 and Dependencias is 2.
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[]	{		new Formula1(),		new Formula2(),		new Dependencias()	};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Acciones() {
				// Registered as acciones, with true passed for both flags.
				this("acciones", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}


			/**
			 * Entry 0; although it is built with two arguments, it is read with false like every
			 * String getter here.
			 */
			public java.lang.String getCodActFisico() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField + 0], false);
			}

			public java.lang.String getCodTipoAccion() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField + 1], false);
			}

			public java.lang.String getCodTipoGeneracion() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField + 2], false);
			}

			public java.lang.String getDesComentario() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField + 3], false);
			}

			public long getIdSecoAccion() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long) readFieldValue(fields[nInitialField + 4], true)).longValue();
			}

			/**
			 * Entry 5. It returns java.lang.Long without unboxing, so a null stored value reaches
			 * the caller as null instead of throwing.
			 */
			public java.lang.Long getIdSecoAcciones() throws isf.servlets.InvalidRequest {
				return (java.lang.Long) readFieldValue(fields[nInitialField + 5], false);
			}

			public long getIndAparicion() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long) readFieldValue(fields[nInitialField + 6], true)).longValue();
			}

			public long getIndAviso() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long) readFieldValue(fields[nInitialField + 7], true)).longValue();
			}

			public long getIndRelatorio() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long) readFieldValue(fields[nInitialField + 8], true)).longValue();
			}

			/**
			 * Entry 9; it is returned boxed, like getIdSecoAcciones.
			 */
			public java.lang.Long getNumMinDuracion() throws isf.servlets.InvalidRequest {
				return (java.lang.Long) readFieldValue(fields[nInitialField + 9], false);
			}

			public long getNumMinTdi() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long) readFieldValue(fields[nInitialField + 10], true)).longValue();
			}

			public long getNumMinTmdi() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long) readFieldValue(fields[nInitialField + 11], true)).longValue();
			}

			public long getNumOrden() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long) readFieldValue(fields[nInitialField + 12], true)).longValue();
			}

			/**
			 * Entry 13, the last field; it is returned boxed.
			 */
			public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
				return (java.lang.Long) readFieldValue(fields[nInitialField + 13], false);
			}


			/**
			 * Formula1 and Formula2 are single children, so each is read at instance 0, while
			 * Dependencias below has a count and an index.
			 */
			public Formula1 getFormula1() throws isf.servlets.InvalidRequest {
				return (Formula1) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}

			public Formula2 getFormula2() throws isf.servlets.InvalidRequest {
				return (Formula2) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
			}

			/**
			 * Valid indexes for getDependencias run from 0 up to this count minus 1.
			 */
			public int getDependenciasCount() throws isf.servlets.InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 2).readInstanceCount();
			}
			public Dependencias getDependencias(int nIndex) throws isf.servlets.InvalidRequest {
				return (Dependencias) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(nIndex);
			}

/*
************************************************************************

	Structure Definition:  Formula1
	  Formula[0|N]

************************************************************************
*/
			public static class Formula1 extends isf.servlets.ExchangeStructure {
				/**
				 * Base for the single child list, the Formula entries at +0.
				 */
				private int nInitialComplexDefinition;

				protected Formula1(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					// This Formula is Formula1's own nested class. Formula2 declares a separate
					// class with the same fields, so an instance of one is not assignable to the
					// other even though the layouts match.
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[]	{		new Formula()	};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public Formula1() {
					// Registered as formula1, with both flags false.
					this("formula1", false, false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}


				/**
				 * Count and indexed access over the Formula list, both read at offset 0.
				 */
				public int getFormulaCount() throws isf.servlets.InvalidRequest {
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}
				public Formula getFormula(int nIndex) throws isf.servlets.InvalidRequest {
					return (Formula) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
				}


/*
************************************************************************

	Structure Definition:  Formula
	  cod_operador : String by default
	  des_operando : String by default
	  des_sql : String by default
	  id_formula : Long by default
	  id_parametro : Long by default

************************************************************************
*/
				public static class Formula extends isf.servlets.ExchangeStructure {
					/**
					 * Base for five fields: cod_operador at 0, des_operando at 1, des_sql at 2,
					 * id_formula at 3 and id_parametro at 4.
					 */
					private int nInitialField;

					protected Formula(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bMandatory, bRepeatable);
						// Only id_parametro is unboxed on read; id_formula, built without the
						// trailing true, comes back as a java.lang.Long.
						ExchangeVariable[] fields = new ExchangeVariable[]	{new isf.servlets.ExchangeVariable_String("cod_operador", "", true),		new isf.servlets.ExchangeVariable_String("des_operando", "", true),		new isf.servlets.ExchangeVariable_String("des_sql", ""),		new isf.servlets.ExchangeVariable_Long("id_formula", ""),		new isf.servlets.ExchangeVariable_Long("id_parametro", "", true)};
						nInitialField = appendFields(fields);
					}

					public Formula() {
						// Registered as formula, with true passed for both flags.
						this("formula", true, true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}


					public java.lang.String getCodOperador() throws isf.servlets.InvalidRequest {
						return (java.lang.String) readFieldValue(fields[nInitialField + 0], false);
					}

					public java.lang.String getDesOperando() throws isf.servlets.InvalidRequest {
						return (java.lang.String) readFieldValue(fields[nInitialField + 1], false);
					}

					public java.lang.String getDesSql() throws isf.servlets.InvalidRequest {
						return (java.lang.String) readFieldValue(fields[nInitialField + 2], false);
					}

					public java.lang.Long getIdFormula() throws isf.servlets.InvalidRequest {
						return (java.lang.Long) readFieldValue(fields[nInitialField + 3], false);
					}

					/**
					 * Entry 4, read with true and unboxed.
					 */
					public long getIdParametro() throws isf.servlets.InvalidRequest {
						return ((java.lang.Long) readFieldValue(fields[nInitialField + 4], true)).longValue();
					}

				}
			}
/*
************************************************************************

	Structure Definition:  Formula2
	  Formula[0|N]

************************************************************************
*/
			public static class Formula2 extends isf.servlets.ExchangeStructure {
				private int nInitialComplexDefinition;

				protected Formula2(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					// This uses Formula2's own Formula, declared below. The two copies have
					// identical layouts, and an edit to one does not reach the other.
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[]	{		new Formula()	};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public Formula2() {
					// Registered as formula2, with both flags false.
					this("formula2", false, false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}


				public int getFormulaCount() throws isf.servlets.InvalidRequest {
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}
				public Formula getFormula(int nIndex) throws isf.servlets.InvalidRequest {
					return (Formula) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
				}


/*
************************************************************************

	Structure Definition:  Formula
	  cod_operador : String by default
	  des_operando : String by default
	  des_sql : String by default
	  id_formula : Long by default
	  id_parametro : Long by default

************************************************************************
*/
				public static class Formula extends isf.servlets.ExchangeStructure {
					private int nInitialField;

					protected Formula(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bMandatory, bRepeatable);
						// Same five entries in the same order as Formula1's Formula, so the
						// offsets in the getters below match those above.
						ExchangeVariable[] fields = new ExchangeVariable[]	{new isf.servlets.ExchangeVariable_String("cod_operador", "", true),		new isf.servlets.ExchangeVariable_String("des_operando", "", true),		new isf.servlets.ExchangeVariable_String("des_sql", ""),		new isf.servlets.ExchangeVariable_Long("id_formula", ""),		new isf.servlets.ExchangeVariable_Long("id_parametro", "", true)};
						nInitialField = appendFields(fields);
					}

					public Formula() {
						this("formula", true, true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}


					public java.lang.String getCodOperador() throws isf.servlets.InvalidRequest {
						return (java.lang.String) readFieldValue(fields[nInitialField + 0], false);
					}

					public java.lang.String getDesOperando() throws isf.servlets.InvalidRequest {
						return (java.lang.String) readFieldValue(fields[nInitialField + 1], false);
					}

					public java.lang.String getDesSql() throws isf.servlets.InvalidRequest {
						return (java.lang.String) readFieldValue(fields[nInitialField + 2], false);
					}

					public java.lang.Long getIdFormula() throws isf.servlets.InvalidRequest {
						return (java.lang.Long) readFieldValue(fields[nInitialField + 3], false);
					}

					/**
					 * Entry 4, read with true and unboxed; every other getter here returns an
					 * object.
					 */
					public long getIdParametro() throws isf.servlets.InvalidRequest {
						return ((java.lang.Long) readFieldValue(fields[nInitialField + 4], true)).longValue();
					}

				}
			}
/*
************************************************************************

	Structure Definition:  Dependencias
	  cod_tipo_modalidad : String by default
	  depende_de : Long by default

************************************************************************
*/
			public static class Dependencias extends isf.servlets.ExchangeStructure {
				/**
				 * Base for cod_tipo_modalidad at +0 and depende_de at +1.
				 */
				private int nInitialField;

				protected Dependencias(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					// Both entries are built with the trailing true.
					ExchangeVariable[] fields = new ExchangeVariable[]	{		new isf.servlets.ExchangeVariable_String("cod_tipo_modalidad", "", true),		new isf.servlets.ExchangeVariable_Long("depende_de", "", true)};
					nInitialField = appendFields(fields);
				}

				public Dependencias() {
					// Registered as dependencias, with true passed for both flags.
					this("dependencias", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}


				public java.lang.String getCodTipoModalidad() throws isf.servlets.InvalidRequest {
					return (java.lang.String) readFieldValue(fields[nInitialField + 0], false);
				}

				/**
				 * Read with true and unboxed; a null value would throw NullPointerException at
				 * longValue().
				 */
				public long getDependeDe() throws isf.servlets.InvalidRequest {
					return ((java.lang.Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
				}

			}
		}
	}
}
