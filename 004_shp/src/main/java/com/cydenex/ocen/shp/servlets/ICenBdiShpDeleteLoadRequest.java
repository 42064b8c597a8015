/*
 * Carries a request to delete a load by its id, plus its optimist lock, as two Long entries read
 * at fixed offsets from the inherited simpleDefinitions array.
 */
package com.cydenex.ocen.shp.servlets;

public interface ICenBdiShpDeleteLoadRequest extends isf.servlets.Request, isf.servlets.IValidable {
	java.lang.Long getLoadId() throws isf.servlets.InvalidRequest;
	java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest;

	class __CenBdiShpDeleteLoad__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenBdiShpDeleteLoad__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			// These exchange names are capitalised, Load_Id and Optimist_Lock, unlike the
			// lower-case names in the neighbouring requests; they are the names registered for
			// this structure.
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("Load_Id", "Identificador de la carga"),
				new isf.servlets.ExchangeVariable_Long("Optimist_Lock", "Optimist Lock de la carga")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenBdiShpDeleteLoad__ () {
			this("CenBdiShpDeleteLoad", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public java.lang.Long getLoadId() throws isf.servlets.InvalidRequest {
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
			// Position +1 reads Optimist_Lock; swapping the array entries would swap what the two
			// getters return.
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
	}
}
