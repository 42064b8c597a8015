/*
 * Defines the result sent back for one boolean value named result. The protected constructor
 * registers that field and keeps the offset returned by appendSimpleDefinitions. The public
 * constructor fixes the structure name and installs a StructureArrangerNudeImpl2 arranger.
 * setResult boxes the value into the field at that offset and then refreshes the field through
 * updateSimpleStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * This interface declares method signatures to access elements of <u>ICenOpeDegeUpdateModRealeResult</u> structure
 */
public interface  ICenOpeDegeUpdateModRealeResult extends Result, IValidable {
	public abstract void setResult(boolean out) throws InvalidResult;

	static class __CenOpeDegeUpdateModReale__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;

		protected __CenOpeDegeUpdateModReale__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions =
				{
		    	new ExchangeVariable_Boolean("result", "", true)
				};
			// setResult adds 0 to this stored offset rather than using a literal 0.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public __CenOpeDegeUpdateModReale__()
		{
			this("CenOpeDegeUpdateModReale", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		public void setResult(boolean out) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(out));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
