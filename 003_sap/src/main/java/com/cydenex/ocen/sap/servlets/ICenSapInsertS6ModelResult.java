/*
 * Builds a CenSapInsertS6Model result. The root registers one Data structure, and setData writes
 * the caller's Data as its only instance. Data holds id_model and optimist_lock, each set through
 * its own setter. Every setter writes a value and then calls the matching update method on the
 * same definition.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

//==============================================================================
public interface ICenSapInsertS6ModelResult extends Result, IValidable
{
	public void setData(ICenSapInsertS6ModelResult.Data data)
     throws InvalidResult;

	// #############################################
	// Implementacion de escritura de la estructura IcenSapInsertS6Model
	public static class __CenSapInsertS6Model__ extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		
		protected __CenSapInsertS6Model__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{new Data()};
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenSapInsertS6Model__()
		{
			this("CenSapInsertS6Model", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// Propiedades
		public void setData(ICenSapInsertS6ModelResult.Data p_data)
         throws InvalidResult
		{
			// Writes p_data as the single instance at base+0 and then updates that same complex
			// definition. Both steps must use the same offset.
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0)
					.writeOnlyInstance(p_data);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
	}
	public static class Data extends isf.servlets.ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		
		protected Data(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// id_model is offset 0 and optimist_lock is offset 1. The two setters rely on this
			// order.
			ExchangeVariable[] simpleDefinitions =
			{new ExchangeVariable_Long("id_model", "", true),
				new ExchangeVariable_Long("optimist_lock", "", true)};
			this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		public Data()
		{
			this("Data", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// Propiedades
		public void setIdModel(Long p_idModel)
         throws InvalidResult
		{
			// The write and the update must target the same index, base+0. Changing one without
			// the other would update a different field than the one written.
			writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], p_idModel);
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
		}
		public void setOptimistLock(Long p_optimistLock)
         throws InvalidResult
		{
			// Same write-then-update pair, at base+1 for optimist_lock.
			writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], p_optimistLock);
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
		}
	}
}
//==============================================================================
