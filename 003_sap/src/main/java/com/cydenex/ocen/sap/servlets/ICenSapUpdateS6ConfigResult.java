/*
 * Describes the reply to the S6 configuration update, whose only payload is a Data block carrying
 * an optimist_lock value. A handler builds a Data, fills it with setOptimistLock, then passes it
 * to the root's setData. Each setter first writes the value and then calls the inherited update
 * method for the same definition, in that order.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapUpdateS6ConfigResult extends Result, IValidable 
{
	public void setData(Data data) throws InvalidResult;

		
	public class __CenSapUpdateS6Config__ extends ExchangeStructure3
	{
		/**
		 * Start index of the root's single child definition, Data at offset 0.
		 */
		private int nInitialComplexDefinition;

		
		protected __CenSapUpdateS6Config__(String strName, boolean bRepeatable,
			boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = {
				new Data()};

			nInitialComplexDefinition = appendComplexDefinitions(
				complexDefinitions);
		}
		

		public __CenSapUpdateS6Config__()
		{
			this("CenSapUpdateS6Config", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}


		/**
		 * Writes data as the sole instance of the child at offset 0, then updates that same
		 * definition through the inherited complexDefinitions array; both indexes must stay equal.
		 */
		public void setData(Data data) throws InvalidResult
		{
			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).writeOnlyInstance(data);
			updateComplexStructure(complexDefinitions[
				nInitialComplexDefinition + 0]);
		}

	}

	public class Data extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;

		protected Data(String strName, boolean bRepeatable, 
			boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("optimist_lock", "", true)};

			nInitialSimpleDefinition = appendSimpleDefinitions(
				simpleDefinitions);
		}


		public Data()
		{
			this("Data", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}


		/**
		 * optimist_lock is the only field, so offset 0 is used for both the write and the update;
		 * the argument is passed to writeFieldValueObj as given, null included.
		 */
		public void setOptimistLock(Long optimist_lock) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[
				nInitialSimpleDefinition + 0], optimist_lock);
			updateSimpleStructure(simpleDefinitions[
				nInitialSimpleDefinition + 0]);
		}

	}


}
