/*
 * Describes and reads a request for a consumption record: a root structure holds one nodoDatos,
 * which carries twelve simple fields and four list structures of phases, starts, data rows and
 * data rows to remove. Each constructor appends its simple and complex definitions to the base
 * ExchangeStructure and stores the start index it gets back. Getters then read fixed offsets from
 * that index, so the order of each definition array is what ties a getter to its field. Lists are
 * read by asking for an instance count and then indexing instances from zero, and each list holds
 * one repeatable record type with its own field layout.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaFuCcConsumosRequest extends Request, IValidable {


	NodoDatos getNodoDatos() throws InvalidRequest;

	class __CenOpePaFuCcConsumos__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
		protected __CenOpePaFuCcConsumos__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new NodoDatos()};
			// Start index of nodoDatos among the root's complex definitions; getNodoDatos reads
			// offset 0 from it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpePaFuCcConsumos__() {
			this("CenOpePaFuCcConsumos", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Only instance 0 is read; nodoDatos is built with both flags false, so a single
		 * occurrence is looked for.
		 */
		public NodoDatos getNodoDatos() throws InvalidRequest {
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
	}

	/**
	 * Main payload; simple fields and child lists are registered by separate calls, so it keeps
	 * two start indices, one per definition kind.
	 */
	public static class NodoDatos extends ExchangeStructure {
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Getters use offsets 0 to 11 into this array; inserting or reordering an entry shifts
			// every later getter. Entries built with a third argument true are
			// id_pafu_tipos_informe, cod_central and cod_grupo.
			ExchangeVariable[] simpleDefinitions = {
			new ExchangeVariable_Long("id_pafu_cc_consumos", ""),
			new ExchangeVariable_Long("id_pafu_tipos_informe", "",true),
			new ExchangeVariable_String("cod_central", "",true),
			new ExchangeVariable_String("cod_grupo", "",true),
			new ExchangeVariable_String("observaciones", ""),
			new ExchangeVariable_Long("optimist_lock", ""),
			new ExchangeVariable_Long("id_pafu_unidades_tiempo", ""),
			new ExchangeVariable_Long("id_pafu_unidades_consumo", ""),
			new ExchangeVariable_Long("hay_lista_fases", "0 cuando no existe la lista de fases y 1 si existe"),
			new ExchangeVariable_Long("hay_lista_arranques", "0 cuando no existe la lista de arranques y 1 si existe"),
			new ExchangeVariable_Long("hay_lista_datos", "0 cuando no existe la lista de datos y 1 si existe"),
			new ExchangeVariable_Long("hay_lista_datos_baja", "0 cuando no existe la lista de datos y 1 si existe"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			// This order fixes complex offsets 0 to 3, used in turn by getListaFases,
			// getListaArranques, getListaDatos and getListaDatosBaja.
			ExchangeStructure[] complexDefinitions = {new ListaFases(), new ListaArranques(), new ListaDatos(), new ListaDatosBaja()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public NodoDatos() {
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Each list getter reads instance 0 of its slot; whether a list was sent is also carried
		 * by the matching hay_lista_* field, whose definition gives 0 for absent and 1 for
		 * present.
		 */
		public ListaFases getListaFases() throws InvalidRequest {
			return (ListaFases)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		public ListaArranques getListaArranques() throws InvalidRequest {
			return (ListaArranques)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
		}
		public ListaDatos getListaDatos() throws InvalidRequest {
			return (ListaDatos)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
		}
		public ListaDatosBaja getListaDatosBaja() throws InvalidRequest {
			return (ListaDatosBaja)readFinalStructureForRead(nInitialComplexDefinition+3).readInstance(0);
		}

		/**
		 * Returned as a boxed Long read with false, so a null value can be passed on to the
		 * caller; getters with primitive return types read with true and unbox, so they must not
		 * receive null.
		 */
		public Long getIdPafuCcConsumos() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[0+nInitialSimpleDefinition], false);
		}

		public long getIdPafuTiposInforme() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[1+nInitialSimpleDefinition], true);
		}

		/**
		 * String fields are returned as read, with no unboxing step.
		 */
		public String getCodCentral() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[2+nInitialSimpleDefinition], false);
		}

		public String getCodGrupo() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[3+nInitialSimpleDefinition], false);
		}


		public String getObservaciones() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[4+nInitialSimpleDefinition], false);
		}

		/**
		 * Read with true and unboxed to long, so a value must be present for the call to return
		 * normally.
		 */
		public long getOptimistLock() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[5+nInitialSimpleDefinition], true);
		}

		public long getIdPafuUnidadesTiempo() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[6+nInitialSimpleDefinition], true);
		}
		
		public long getIdPafuUnidadesConsumo() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[7+nInitialSimpleDefinition], true);
		}
		
		/**
		 * The four hay_lista_* flags sit at offsets 8 to 11, in the same order as the four complex
		 * definitions.
		 */
		public long getHayListaFases() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[8+nInitialSimpleDefinition], true);
		}
		
		public long getHayListaArranques() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[9+nInitialSimpleDefinition], true);
		}
		
		public long getHayListaDatos() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[10+nInitialSimpleDefinition], true);
		}
		
		public long getHayListaDatosBaja() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[11+nInitialSimpleDefinition], true);
		}


		/**
		 * Wrapper holding the repeatable fase record in complex slot 0; callers loop n from 0 to
		 * getFaseCount()-1 and call getFase(n).
		 */
		public static class ListaFases extends ExchangeStructure {
			private int nInitialComplexDefinition;

			protected ListaFases(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitions = {
					new Fase()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public ListaFases() {
				this("lista_fases", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public int getFaseCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public Fase getFase(int n) throws InvalidRequest {
				return (Fase)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
			}

			/**
			 * One phase: id, code and description at offsets 0 to 2 and the lock at offset 3.
			 */
			public static class Fase extends ExchangeStructure {
				private int nInitialSimpleDefinition;
				protected Fase(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_fase", ""),
					new ExchangeVariable_String("cod_fase", ""),
					new ExchangeVariable_String("desc_fase", ""),
					new ExchangeVariable_Long("optimist_lock", ""),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Fase() {
					// Because of the swapped order, the base receives ("fase", true, true).
					// Arranque and ListaDatos.Dato follow the same pattern.
					this("fase", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				public Long getIdFase() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[0+nInitialSimpleDefinition], false);
				}
	
				public String getCodFase() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[1+nInitialSimpleDefinition], false);
				}
	
				public String getDescFase() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[2+nInitialSimpleDefinition], false);
				}
	
	
				/**
				 * Only the lock is read with true and unboxed; the other three fields come back
				 * boxed or as String.
				 */
				public long getOptimistLock() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[3+nInitialSimpleDefinition], true);
				}

			}
		}
	
		/**
		 * Wrapper holding the repeatable arranque record in complex slot 0; read with
		 * getArranqueCount and getArranque(n), n counting from 0.
		 */
		public static class ListaArranques extends ExchangeStructure {
			private int nInitialComplexDefinition;

			protected ListaArranques(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitions = {
					new Arranque()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public ListaArranques() {
				this("lista_arranques", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public int getArranqueCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public Arranque getArranque(int n) throws InvalidRequest {
				return (Arranque)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
			}

			/**
			 * One start: its id, the id of its start type, a long description and a lock at offset
			 * 3.
			 */
			public static class Arranque extends ExchangeStructure {
				private int nInitialSimpleDefinition;
				protected Arranque(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_arranque", ""),
					new ExchangeVariable_Long("id_tipo_arranque", ""),
					new ExchangeVariable_String("desc_larga", ""),
					new ExchangeVariable_Long("optimist_lock", ""),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Arranque() {
					this("arranque", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				public Long getIdArranque() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[0+nInitialSimpleDefinition], false);
				}
	
				public Long getIdTipoArranque() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[1+nInitialSimpleDefinition], false);
				}
	
				public String getDescLarga() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[2+nInitialSimpleDefinition], false);
				}
	
	
				public long getOptimistLock() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[3+nInitialSimpleDefinition], true);
				}

			}
		}
	
		/**
		 * Wrapper holding the repeatable dato record in complex slot 0; read with getDatoCount and
		 * getDato(n), n counting from 0.
		 */
		public static class ListaDatos extends ExchangeStructure {
			private int nInitialComplexDefinition;

			protected ListaDatos(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitions = {
					new Dato()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public ListaDatos() {
				this("lista_datos", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public int getDatoCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public Dato getDato(int n) throws InvalidRequest {
				return (Dato)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
			}

			/**
			 * Data row that ties a start and a phase, the phase by id and by code, to an id_dato
			 * and three numeric values.
			 */
			public static class Dato extends ExchangeStructure {
				private int nInitialSimpleDefinition;
				protected Dato(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					// Nine entries at offsets 0 to 8, so optimist_lock sits at 8 here rather than
					// at 3 as in Fase and Arranque; tiempo, potencia and consumo are offsets 5 to
					// 7.
					ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_arranque", ""),
					new ExchangeVariable_Long("id_tipo_arranque", ""),
					new ExchangeVariable_Long("id_fase", ""),
					new ExchangeVariable_String("cod_fase", ""),
					new ExchangeVariable_Long("id_dato", ""),
					new ExchangeVariable_Double("tiempo", ""),
					new ExchangeVariable_Double("potencia", ""),
					new ExchangeVariable_Double("consumo", ""),
					new ExchangeVariable_Long("optimist_lock", ""),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Dato() {
					this("dato", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				public Long getIdArranque() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[0+nInitialSimpleDefinition], false);
				}
	
				public Long getIdTipoArranque() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[1+nInitialSimpleDefinition], false);
				}

				public Long getIdFase() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[2+nInitialSimpleDefinition], false);
				}

				public String getCodFase() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[3+nInitialSimpleDefinition], false);
				}

				public Long getIdDato() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[4+nInitialSimpleDefinition], false);
				}

				/**
				 * Offsets 5 to 7 are read with true and unboxed to double, so each needs a value
				 * for the call to return normally.
				 */
				public double getTiempo() throws InvalidRequest {
					return (Double)readFieldValue(simpleDefinitions[5+nInitialSimpleDefinition], true);
				}

				public double getPotencia() throws InvalidRequest {
					return (Double)readFieldValue(simpleDefinitions[6+nInitialSimpleDefinition], true);
				}

				public double getConsumo() throws InvalidRequest {
					return (Double)readFieldValue(simpleDefinitions[7+nInitialSimpleDefinition], true);
				}

				public long getOptimistLock() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[8+nInitialSimpleDefinition], true);
				}


			}
		}
	
		/**
		 * Same shape as ListaDatos, but its nested Dato is a separate class; inside this class
		 * Dato resolves to ListaDatosBaja.Dato, and code outside must qualify the name to pick the
		 * right one.
		 */
		public static class ListaDatosBaja extends ExchangeStructure {
			private int nInitialComplexDefinition;

			protected ListaDatosBaja(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitions = {
					new Dato()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public ListaDatosBaja() {
				this("lista_datos_baja", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public int getDatoCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public Dato getDato(int n) throws InvalidRequest {
				return (Dato)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
			}

			/**
			 * Row of the baja list with only three fields: id_dato at offset 0, id_fase at 1 and
			 * the lock at 2.
			 */
			public static class Dato extends ExchangeStructure {
				private int nInitialSimpleDefinition;
				protected Dato(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_dato", ""),
					new ExchangeVariable_Long("id_fase", ""),
					new ExchangeVariable_Long("optimist_lock", "")
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Dato() {
					this("dato", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				public Long getIdDato() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[0+nInitialSimpleDefinition], false);
				}
	
				public Long getIdFase() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[1+nInitialSimpleDefinition], false);
				}
	
	
				/**
				 * The lock is at offset 2 here, the last of three entries, and is unboxed to long
				 * like the other locks.
				 */
				public long getOptimistLock() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[2+nInitialSimpleDefinition], true);
				}
			}
		}
	
	}
}
