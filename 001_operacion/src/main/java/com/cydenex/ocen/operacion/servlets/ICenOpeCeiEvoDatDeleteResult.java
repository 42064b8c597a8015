/*
 * Builds the delete call's response as a root holding one lis_ele_borra list, which holds
 * repeatable ele entries, each with one id_evo_dat. A caller sets the id on each Ele, adds it with
 * addEle, then hands the list to the root with setLisEleBorra. As with the other result
 * structures, each mutator writes through readFinalStructureForWrite or writeFieldValueObj, then
 * calls updateComplexStructure or updateSimpleStructure on the same definition, found by the
 * stored start index plus a fixed position.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiEvoDatDeleteResult extends Result, IValidable {

	/**
	 * Has the same signature as setLisEleBorra on the root structure below.
	 */
	void setLisEleBorra(LisEleBorra lis_ele_borra) throws InvalidResult;

	public static class __CenOpeCeiEvoDatDelete__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenOpeCeiEvoDatDelete__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new LisEleBorra()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeCeiEvoDatDelete__() {
			this("CenOpeCeiEvoDatDelete", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setLisEleBorra(LisEleBorra lis_ele_borra) throws InvalidResult {
			// lis_ele_borra occurs once, so it is written with writeOnlyInstance rather than
			// appended.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_ele_borra);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	} // end class __CenOpeCeiEvoDatDelete__

	public static class LisEleBorra extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected LisEleBorra(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new Ele()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisEleBorra() {
			this("lis_ele_borra", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Appends one ele per call; removeEle drops the instance at position n of the same
		 * repeatable child.
		 */
		public void addEle(Ele ele) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(ele);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeEle(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class Ele extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			protected Ele(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Ele has a single field, so +0 is the only position its setter uses.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_evo_dat", "", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Ele() {
				// Unlike the list above it, ele is declared with both flags true, making it
				// repeatable and mandatory.
				this("ele", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setIdEvoDat(Long id_evo_dat) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_evo_dat);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

		} // end class Ele

	} // end class LisEleBorra

}
