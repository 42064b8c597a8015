/*
 * Carries a request to delete a nomination, wrapping a single NominationData block that holds the
 * nomination code as a String and the optimist lock as a Long. The top-level structure registers
 * the block as a child and exposes it through getNominationData, and values are then read from the
 * block at fixed offsets.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;

public interface ICenBdiShpDeleteNominationRequest extends isf.servlets.Request, isf.servlets.IValidable {
	NominationData getNominationData() throws isf.servlets.InvalidRequest;

	class __CenBdiShpDeleteNomination__ extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;

		protected __CenBdiShpDeleteNomination__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new NominationData()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenBdiShpDeleteNomination__ () {
			this("CenBdiShpDeleteNomination", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public NominationData getNominationData() throws isf.servlets.InvalidRequest {
			// Only instance 0 is read, so the request exposes one nomination.
			return (NominationData) readFinalStructureForRead(nInitialComplexDefinition+0)
				.readInstance(0);
		}
	}

	class NominationData extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected NominationData (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			// Types differ by position, String at +0 and Long at +1, and each getter's cast must
			// agree with the type at its index.
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_String("Nomination_Code", "Codigo de la Nominacion"),
				new isf.servlets.ExchangeVariable_Long("Optimist_Lock", "Optimist Lock")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public NominationData () {
			// The exchange name is Nomination_Data, with an underscore, not the class name.
			this("Nomination_Data", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public java.lang.String getNominationCode() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
	}
}
