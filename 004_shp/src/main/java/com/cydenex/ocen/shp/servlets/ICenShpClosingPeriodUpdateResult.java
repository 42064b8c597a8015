/*
 * Declares a result contract with one setter, backed by a nested exchange structure that holds a
 * single Long value named optimist_lock. Setting it writes the value into the registered
 * definition and then updates the structure for that same definition.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpClosingPeriodUpdateResult extends Result, IValidable {
	public void setOptimistLock (java.lang.Long optimist_lock) throws InvalidResult;

	public static class __CenShpClosingPeriodUpdate__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenShpClosingPeriodUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] aSimples = {
			 	new ExchangeVariable_Long("optimist_lock","optimist lock de la tabla CENSHP_PERIODOS_CIERRE")
			};
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimples);
		}

		public __CenShpClosingPeriodUpdate__() {
			this("CenShpClosingPeriodUpdate",false,false);
			writeArranger(new  StructureArrangerNudeImpl(this));
		}

		public void setOptimistLock(java.lang.Long optimist_lock) throws InvalidResult {
			this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], optimist_lock);
			// Both calls target the definition at offset 0, which is the only one this structure
			// registers.
			this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
