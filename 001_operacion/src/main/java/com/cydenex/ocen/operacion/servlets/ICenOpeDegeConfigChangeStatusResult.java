/*
 * Builds the result of the status-configuration change: a single structure holding one Long
 * variable, optimist_lock, set through setOptimistLock.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDegeConfigChangeStatusResult extends Result, IValidable {

	public void setOptimistLock(long optimistLock) throws InvalidResult;

	public static class __CenOpeDegeConfigChangeStatus__ extends ExchangeStructure {

		/**
		 * Start index of optimist_lock as returned by appendSimpleDefinitions; the setter writes
		 * at offset 0.
		 */
		private int nInitialSimpleDefinition;

		protected __CenOpeDegeConfigChangeStatus__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] aExchangeVariable;

			aExchangeVariable = new ExchangeVariable[] {
				new ExchangeVariable_Long("optimist_lock", "", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(aExchangeVariable);
		}
		public __CenOpeDegeConfigChangeStatus__() {
			this("CenOpeDegeConfigChangeStatus", false, false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		public void setOptimistLock(long optimistLock) throws InvalidResult {
			// Boxes the primitive into a Long before writing, then reports the changed definition
			// through updateSimpleStructure.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(optimistLock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

	}

}
