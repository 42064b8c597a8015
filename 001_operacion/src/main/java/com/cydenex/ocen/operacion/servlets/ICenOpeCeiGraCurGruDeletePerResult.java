/*
 * Describes the result of the same per-item delete, an outer structure with data_ready, a key and
 * a lis_cur_borra list whose cur entries hold only an id_gra_cur. Values are written here instead
 * of read. Each setter writes into the definition found at the registered offset plus its
 * position, then passes that same definition to the matching update method. The list is filled
 * with addCur, trimmed with removeCur and placed in the outer structure through setLisCurBorra.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * LisCurBorra here is this interface's own nested type, separate from the request's LisCurBorra. A
 * request list therefore cannot be passed to setLisCurBorra, and each entry must be rebuilt as a
 * result Cur.
 */
public interface ICenOpeCeiGraCurGruDeletePerResult extends Result, IValidable  {
	public void setLisCurBorra(LisCurBorra lis_cur_borra) throws InvalidResult;
	public void setDataReady(Boolean data_ready) throws InvalidResult;
	public void setKey(String key) throws InvalidResult;
	public static class __CenOpeCeiGraCurGruDeletePer__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenOpeCeiGraCurGruDeletePer__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// data_ready sits at offset +0 and key at +1, and setDataReady and setKey rely on this
			// order.
			isf.servlets.ExchangeVariable[] simpleDefinitions= {
				new ExchangeVariable_Boolean("data_ready", "Indicador de si los datos están listos ,true, o no, false"),
				new ExchangeVariable_String("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			isf.servlets.ExchangeStructure[] complexDefinitions= {
				new LisCurBorra(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeCeiGraCurGruDeletePer__() {
			this("CenOpeCeiGraCurGruDeletePer", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setLisCurBorra(LisCurBorra lis_cur_borra) throws InvalidResult {
			// writeOnlyInstance places the given list as the single instance of the lis_cur_borra
			// slot, and the update that follows names that same complex definition.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_cur_borra);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setDataReady(Boolean data_ready) throws InvalidResult {
			// The value is written first, then the same definition goes to updateSimpleStructure.
			// Any new setter should keep both calls in this order.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], data_ready);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setKey(String key) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], key);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

	}

	public static class LisCurBorra extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;

		protected LisCurBorra(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure[] complexDefinitions= {
				new Cur(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisCurBorra() {
			this("lis_cur_borra", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void addCur(Cur cur) throws InvalidResult {
			// Each call appends one cur instance to the slot. removeCur takes the position of the
			// entry to drop, and it also ends with an update of the same complex definition.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cur);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeCur(int n) throws InvalidResult {
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class Cur extends isf.servlets.ExchangeStructure {
			private int nInitialSimpleDefinition;

			protected Cur(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// The result cur carries only id_gra_cur and has no optimist_lock, unlike the
				// request cur.
				isf.servlets.ExchangeVariable[] simpleDefinitions= {
					new ExchangeVariable_Long("id_gra_cur", "", true),
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Cur() {
				this("cur", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setIdGraCur(Long id_gra_cur) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_cur);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

		}

	}

}
