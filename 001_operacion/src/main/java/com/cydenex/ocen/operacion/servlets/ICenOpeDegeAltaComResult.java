/*
 * Defines the result for adding a comment: one integer salida on the root structure, written by
 * setSalida.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeDegeAltaComResult extends Result, IValidable
{
	public void setSalida(int salida) throws InvalidResult;

	public static class __CenOpeDegeAltaCom__ extends ExchangeStructure
	{
		public __CenOpeDegeAltaCom__()
		{
			super("CenOpeDegeAltaCom", false, false);
			// Definitions are assigned to simpleDefinitions directly instead of appended, so
			// salida sits at index 0.
			ExchangeVariable[] simpleDefinitions = {(ExchangeVariable) new ExchangeVariable_Int("salida", "")};
			this.simpleDefinitions = simpleDefinitions;
		}

		public void setSalida(int salida) throws InvalidResult
		{	writeFieldValueObj(simpleDefinitions[0], new Integer(salida));
			readArranger().updateSimpleStructure(simpleDefinitions[0]);
		}

	}

}
