/*
 * Builds the send-mail response as a root structure holding a single boolean result field, written
 * through setResult.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This result interface is a servlet HTTP response representation.
 */
public interface ICenSapConcessionSendMailResult extends Result, IValidable {

	class __CenSapConcessionSendMail__ extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected __CenSapConcessionSendMail__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);

			ExchangeVariable[] simpleDefinitions = {

				new ExchangeVariable_Boolean("result","", true)};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenSapConcessionSendMail__() {

			this("CenSapConcessionSendMail", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setResult(boolean value) throws InvalidResult
		{
			// Boxes the flag, stores it in the definition at the recorded start index, then calls
			// updateSimpleStructure on that same definition, so both steps touch one entry.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(value));

			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
	
	void setResult(boolean value) throws InvalidResult;

}
