/*
 * Builds the result of the state-change operation: a single structure with one integer variable,
 * salida, written through setSalida.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeDegeCamEstadoResult extends Result, IValidable {

	public void setSalida(int salida) throws InvalidResult;

	public static class __CenOpeDegeCamEstado__ extends ExchangeStructure {

		public __CenOpeDegeCamEstado__() {
			super("CenOpeDegeCamEstado", false, false);

			ExchangeVariable[] aExchangeVariable;

			aExchangeVariable = new ExchangeVariable[] {
				new ExchangeVariable_Int("salida", "")
			};
			// Assigns the array directly instead of appending it, so salida sits at index 0, the
			// index setSalida uses.
			simpleDefinitions = aExchangeVariable;
		}

		public void setSalida(int salida) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[0], new Integer(salida));
			// After the value is stored, reports the changed variable to the structure's arranger.
			readArranger().updateSimpleStructure(simpleDefinitions[0]);
		}
	}

}
