/*
 * Builds the CenOpeCalculoPIH reply, whose only content is one int field, ready, held directly in
 * the root structure with no nested records. setReady is the only way to fill it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCalculoPIHResult extends Result, IValidable {

	/**
	 * <p> Sets the Ready.</p>
	 * @param vReady
	 */
	void setReady(int vReady)
		throws InvalidResult;
	

	/**
	 * <p>Root exchange structure for the exchange class 'CenOpeCalculoPIH'.</p>
	 */
	class __CenOpeCalculoPIH__ extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected __CenOpeCalculoPIH__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable vDefinitions[] = { 
					new ExchangeVariable_Int("ready", "", true),
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(vDefinitions);
		}

		public __CenOpeCalculoPIH__() {
			this("CenOpeCalculoPIH", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		/**
		 * <p> Sets the Ready.</p>
		 * @param vReady
		 */
		public void setReady(int vReady)
			throws InvalidResult {
			// The int is boxed into an Integer and written at offset+0, the one definition
			// registered, and then updateSimpleStructure is called on that same definition.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Integer(vReady));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

	}

}
