/*
 * Defines the result structure named CenOpeSecoCambio as a single root with one int field, salida,
 * set through setSalida. No nested structure or session is involved.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSecoCambioResult extends Result, IValidable {

	public void setSalida(int valor) throws InvalidResult;

	static class __CenOpeSecoCambio__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenOpeSecoCambio__(String strName, boolean bRepeatable, boolean bMandatory) {
			// Passes the mandatory flag before the repeatable flag, the reverse of this
			// constructor's parameter order.
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Int("salida", "") };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeSecoCambio__() {
			this("CenOpeSecoCambio", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setSalida(int valor) throws InvalidResult {
			// The int is boxed for writeFieldValueObj, then the same definition at offset 0 is
			// passed to updateSimpleStructure.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(valor));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
