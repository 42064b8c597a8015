/*
 * Defines the reply for configuring colours, which carries a single boolean named resultado.
 * setResultado boxes the value, writes it and then updates the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaConfigColoresResult extends Result,IValidable
{
	public void setResultado(boolean resultado) throws InvalidResult;
		
	class __CenOpeRelaConfigColores__ extends ExchangeStructure 
	{
		/**
		 * Base index of the resultado definition; setResultado writes at base + 0.
		 */
		private int nInitialSimpleDefinition;

		protected __CenOpeRelaConfigColores__ (String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[1];
			simpleDefinitions[0] = new ExchangeVariable_Boolean("resultado","",true);
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public __CenOpeRelaConfigColores__()
		{
			this("CenOpeRelaConfigColores",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));	
		}

		public void setResultado(boolean resultado) throws InvalidResult
		{
			// The boolean is boxed before being written, and the update call that follows targets
			// the same definition.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Boolean(resultado));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
