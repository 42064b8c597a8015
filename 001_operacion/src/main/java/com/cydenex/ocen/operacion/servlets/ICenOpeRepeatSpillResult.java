/*
 * Defines the result of the repeated spill request: one integer, ready, set through setReady. The
 * public constructor names the structure CenOpeRepeatSpill and installs a
 * StructureArrangerNudeImpl, while the protected constructor only registers the field.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRepeatSpillResult extends Result,IValidable
{
	public static class __CenOpeRepeatSpill__ extends ExchangeStructure
	{
		protected __CenOpeRepeatSpill__(String str,boolean bRepeatable,boolean bMandatory)
		{
			super(str,bMandatory,bRepeatable);
			ExchangeVariable simpleImports[] = 
			{
				new ExchangeVariable_Int("ready","",true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleImports);
		}
		public __CenOpeRepeatSpill__()
		{
			this("CenOpeRepeatSpill",false,false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}
		private int nInitialSimpleDefinition;
		/**
		 * Boxes ready and writes it at offset 0, then calls updateSimpleStructure on that
		 * definition.
		 */
		public void setReady(int ready) throws InvalidResult { writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Integer(ready));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);}
	}
	public void setReady(int ready) throws InvalidResult;
}
