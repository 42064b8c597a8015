/*
 * Builds the CenShpFilePlanning result, a single String simple definition named Returned, which is
 * set through setReturned.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpFilePlanningResult extends Result, IValidable {
	
	public void setReturned(String Returned) throws InvalidResult;
	public static class __CenShpFilePlanning__ extends ExchangeStructure {
		/**
		 * Index of Returned, the first and only simple definition; setReturned uses offset 0.
		 */
		private int nInitialSimpleDefinition;

		protected __CenShpFilePlanning__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_String("Returned", ""),
			};

			nInitialSimpleDefinition = this.appendSimpleDefinitions (simpleDefinitions);
		}

		public __CenShpFilePlanning__ () {
			this ("CenShpFilePlanning", false, false);
			// The top name CenShpFilePlanning is the same one the request structure of this
			// exchange uses.
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		/**
		 * The value is written first and the same definition is then updated; both calls take
		 * offset 0 from nInitialSimpleDefinition.
		 */
		public void setReturned(String Returned) throws InvalidResult
		{
			writeFieldValueObj (this.simpleDefinitions[this.nInitialSimpleDefinition + 0], Returned);
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
		}

	}

	
}
