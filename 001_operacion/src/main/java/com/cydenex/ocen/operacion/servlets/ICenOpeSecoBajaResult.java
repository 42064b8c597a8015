/*
 * Defines the result structure named CenOpeSecoBaja as a single root with one int field, salida,
 * set through setSalida. No nested structure is involved.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSecoBajaResult extends Result, IValidable {

	public void setSalida(int valor) throws InvalidResult;

	static class __CenOpeSecoBaja__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenOpeSecoBaja__(String strName, boolean bRepeatable, boolean bMandatory) {
			// Passes the mandatory flag before the repeatable flag, the reverse of this
			// constructor's parameter order.
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Int("salida", "") };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeSecoBaja__() {
			this("CenOpeSecoBaja", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setSalida(int valor) throws InvalidResult {
			// The int is boxed for writeFieldValueObj, then the same definition is passed to
			// updateSimpleStructure; both steps use offset 0.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(valor));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
