/*
 * Builds the reply to a vessel create or modify call, carrying one Long, id_vessel, which the
 * caller sets through setIdVessel.
 */
package com.cydenex.ocen.shp.servlets;

public interface ICenBdiShpCreateModifyVesselResult extends isf.servlets.Result, isf.servlets.IValidable {
	void setIdVessel(java.lang.Long v) throws isf.servlets.InvalidResult;

	class __CenBdiShpCreateModifyVessel__ extends isf.servlets.ExchangeStructure {
		/**
		 * Offset of id_vessel in the inherited simpleDefinitions array.
		 */
		private int nInitialSimpleDefinition;

		protected __CenBdiShpCreateModifyVessel__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("id_vessel", "Identificador secuencial del buque")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenBdiShpCreateModifyVessel__ () {
			this("CenBdiShpCreateModifyVessel", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public void setIdVessel(java.lang.Long v) throws isf.servlets.InvalidResult {
			// The value is written first and updateSimpleStructure is then called on the same
			// definition; both address position +0.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], v);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}
}
