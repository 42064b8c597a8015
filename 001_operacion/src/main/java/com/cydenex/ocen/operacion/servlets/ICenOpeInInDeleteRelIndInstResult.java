/*
 * Describes the CenOpeInInDeleteRelIndInst result: a root structure with one Boolean, result,
 * written through setResult.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInDeleteRelIndInstResult extends isf.servlets.Result, isf.servlets.IValidable {
	public void setResult(boolean result) throws isf.servlets.InvalidResult;

	class __CenOpeInInDeleteRelIndInst__ extends isf.servlets.ExchangeStructure {
		/**
		 * Offset from appendSimpleDefinitions; setResult writes to position 0 past it.
		 */
		private int nInitialSimpleDefinition;
		protected __CenOpeInInDeleteRelIndInst__(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable simpleDefinitions[] = {
				new isf.servlets.ExchangeVariable_Boolean("result", "retorno", true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeInInDeleteRelIndInst__() {
			this("CenOpeInInDeleteRelIndInst", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public void setResult(boolean result) throws isf.servlets.InvalidResult {
			// Boxes the primitive before writing, then calls updateSimpleStructure on the same
			// definition, in that order.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(result));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
