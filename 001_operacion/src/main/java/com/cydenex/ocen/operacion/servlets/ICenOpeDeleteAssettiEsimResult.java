/*
 * Defines a result with one Int scalar, result, which the nested result class registers and sets
 * through setResult.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDeleteAssettiEsimResult extends Result, IValidable {

	public void setResult (Integer nResult) throws InvalidResult;  

	//////////////////////////////////////////////////////////////////////////////
	////////// Clase Result
	//////////////////////////////////////////////////////////////////////////////
	     

	class __CenOpeDeleteAssettiEsim__ extends ExchangeStructure3  
	{
		protected __CenOpeDeleteAssettiEsim__ (String strName, boolean bRepeatable, boolean bMandatory)
		{
			// ExchangeStructure3 receives bRepeatable then bMandatory, matching this constructor's
			// order.
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable array_ExchangeVariables[] = { new ExchangeVariable_Int ("result", "", true) };
			nInitialSimpleDefinition = appendSimpleDefinitions   (array_ExchangeVariables);
		}
	     
		public __CenOpeDeleteAssettiEsim__ ()
		{
			this("CenOpeDeleteAssettiEsim", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	     
		public void setResult (Integer nResult) throws InvalidResult
		{
			// Passes the Integer through as given, with no boxing, then updates the same
			// definition. nInitialSimpleDefinition is declared below but is set by the constructor
			// before any setter can run.
			writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], nResult);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		// Simple
		private int		nInitialSimpleDefinition;      
	}
}
