/*
 * Builds the reply to a tariffs-concession update as one root structure with a single string field
 * named welldone. setWelldone writes the value at the start index returned by
 * appendSimpleDefinitions and then calls updateSimpleStructure on the same definition.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapVcUpdateTariffsConcessionResult extends Result, IValidable {
	
	public void setWelldone(String welldone)
		throws InvalidResult;
	
	
	public class __CenSapVcUpdateTariffsConcession__ extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;
		
		protected __CenSapVcUpdateTariffsConcession__(String strName, boolean bRepeatable, boolean bMandatory) {
			// As an ExchangeStructure3 subclass, it passes bRepeatable and bMandatory in the same
			// order as its own parameters.
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions =
				new ExchangeVariable[] { new ExchangeVariable_String("welldone", "'")};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public __CenSapVcUpdateTariffsConcession__() {
			this("CenSapVcUpdateTariffsConcession", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * The string is written as given, with no check here, and the definition at offset 0 is
		 * then updated.
		 */
		public void setWelldone(String welldone)
			throws InvalidResult {
			writeFieldValueObj(
				simpleDefinitions[nInitialSimpleDefinition + 0],
				welldone);
			updateSimpleStructure(
				simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	
	}
	

}
