/*
 * Builds the reply for configuring days, which carries a single Long named ReturnValue.
 * setReturnValue writes the value and then updates the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaConfigDaysResult extends Result,IValidable
{
	public void setReturnValue(Long ReturnValue) throws InvalidResult;

	static class __CenOpeRelaConfigDays__ extends ExchangeStructure 
	{
		/**
		 * Base index of the ReturnValue definition; the setter writes at base + 0.
		 */
		private int nInitialSimpleDefinition;

		protected __CenOpeRelaConfigDays__(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[1];
			simpleDefinitions[0] = new ExchangeVariable_Long("ReturnValue","",true);
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeRelaConfigDays__()
		{
			this("CenOpeRelaConfigDays",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));	
		}

		public void setReturnValue(Long ReturnValue) throws InvalidResult
		{
			// The Long is written as given, including null, before updateSimpleStructure is called
			// on the same definition.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],ReturnValue);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
