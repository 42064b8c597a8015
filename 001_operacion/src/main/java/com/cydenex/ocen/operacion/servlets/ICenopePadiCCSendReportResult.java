/*
 * Defines the result of the CenopePadiCCSendReport call: one string variable, MsgResult,
 * registered at construction and filled by setMsgResult.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenopePadiCCSendReportResult extends Result, IValidable
{
	public void setMsgResult(String MsgResult) throws InvalidResult;

	static public class __CenopePadiCCSendReport__ extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;

		protected __CenopePadiCCSendReport__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				new ExchangeVariable_String("MsgResult", "", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenopePadiCCSendReport__()
		{
			this("CenopePadiCCSendReport", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		public void setMsgResult(String MsgResult) throws InvalidResult
		{
			// Writes the value at offset 0 and then calls updateSimpleStructure on the same
			// variable; both steps use that offset, so keep them in step if fields are added.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], MsgResult);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}


	}

}
