/*
 * Defines the result of the operation as a single structure with one Boolean field, ok, which is
 * written through setOk.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePrioriPreavisoResult extends Result, IValidable
{
	public abstract void setOk(boolean ok) throws InvalidResult;
	class __CenOpePrioriPreaviso__ extends ExchangeStructure
	{
		/**
		 * Base index of the single ok field; setOk writes at offset +0.
		 */
		private int nInitialSimpleDefinition;
		protected __CenOpePrioriPreaviso__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable variables[] = {
				new ExchangeVariable_Boolean("ok", "", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(variables);
		}

		public __CenOpePrioriPreaviso__()
		{
			this("CenOpePrioriPreaviso", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setOk(boolean ok) throws InvalidResult
		{
			// Boxes the flag and writes it, then calls updateSimpleStructure on the same
			// definition. Each call runs both steps in this order.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(ok));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
