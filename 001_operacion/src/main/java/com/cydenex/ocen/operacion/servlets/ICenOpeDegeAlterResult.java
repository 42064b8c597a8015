/*
 * Defines the result for altering a descargo: one integer salida on the root structure, written by
 * setSalida.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeDegeAlterResult extends Result, IValidable
{
	public void setSalida(int salida) throws InvalidResult;

	public static class __CenOpeDegeAlter__ extends ExchangeStructure
	{
		public __CenOpeDegeAlter__()
		{
			super("CenOpeDegeAlter", false, false);
			ExchangeVariable[] simpleDefinitions = {(ExchangeVariable) new ExchangeVariable_Int("salida", "", true)};
			this.simpleDefinitions = simpleDefinitions;
		}

		/**
		 * Writes salida at index 0 of simpleDefinitions, then has the arranger from readArranger
		 * update that definition.
		 */
		public void setSalida(int salida) throws InvalidResult
		{	writeFieldValueObj(simpleDefinitions[0], new Integer(salida));
			readArranger().updateSimpleStructure(simpleDefinitions[0]);
		}

	}

}
