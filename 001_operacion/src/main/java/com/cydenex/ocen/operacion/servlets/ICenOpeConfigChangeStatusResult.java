/*
 * Models the result of the configuration status change as one CenOpeConfigChangeStatus structure
 * with a single optimist_lock long field. Callers fill it through setOptimistLock.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeConfigChangeStatusResult extends Result, IValidable 
{
	public void setOptimistLock(long olv) throws InvalidResult;

	public static class __CenOpeConfigChangeStatus__ extends ExchangeStructure 
	{
		private int nInitialSimpleDefinition;

		protected __CenOpeConfigChangeStatus__(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable aevDefinitions[] = new ExchangeVariable[] 
			{
				new ExchangeVariable_Long("optimist_lock", "", true)
			};
			// Start index of the single optimist_lock definition; the setter writes slot start+0.
			nInitialSimpleDefinition = appendSimpleDefinitions(aevDefinitions);
		}
		public __CenOpeConfigChangeStatus__() 
		{
			this("CenOpeConfigChangeStatus", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setOptimistLock(long olv) throws InvalidResult 
		{
			// The field is written before updateSimpleStructure runs on the same definition;
			// swapping the calls would update the structure before the value is stored.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(olv));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

	}

}
