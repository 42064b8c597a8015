/*
 * Defines the result contract for sending a report out: implementers expose setResult, and the
 * nested structure backs it with one boolean variable named "result" that setResult writes and
 * then passes to updateSimpleStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeGeSendReportOutResult extends Result, IValidable
{
	public void setResult(boolean result) throws InvalidResult;
	
	public static class __CenOpeDeGeSendReportOut__ extends ExchangeStructure
	{	
		/**
		 * Base offset returned by appendSimpleDefinitions; setResult adds 0 to it to reach the
		 * "result" entry in simpleDefinitions.
		 */
		private int nInitialSimpleDefinition;		
		
		protected __CenOpeDeGeSendReportOut__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable resVariable = new ExchangeVariable_Boolean("result", "", true); //Variable resultado
			
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { 
					resVariable
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
			
		public __CenOpeDeGeSendReportOut__()
		{
			this("CenOpeDeGeSendReportOut", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
			
		public void setResult(boolean result) throws InvalidResult
		{
			// Writes the boxed value into the "result" entry, then calls updateSimpleStructure on
			// that same entry; both calls target offset +0.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(result));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
