/*
 * Describes the result of deleting all incidencia relations: a root structure that carries one
 * Long, optimist_lock, written through setOptimistLock.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInDeleteAllRelIngeResult extends isf.servlets.Result, isf.servlets.IValidable {
	public void setOptimistLock(long optimist_lock) throws isf.servlets.InvalidResult;

	class __CenOpeInInDeleteAllRelInge__ extends isf.servlets.ExchangeStructure {
		/**
		 * Offset returned by appendSimpleDefinitions; setOptimistLock targets position 0 past it.
		 */
		private int nInitialSimpleDefinition;
		protected __CenOpeInInDeleteAllRelInge__(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable simpleDefinitions[] = {
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeInInDeleteAllRelInge__() {
			this("cen_ope_in_in_delete_all_rel_inge", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public void setOptimistLock(long optimist_lock) throws isf.servlets.InvalidResult {
			// The value is written first, and then updateSimpleStructure is called on the same
			// definition; the two calls run in that order.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(optimist_lock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
