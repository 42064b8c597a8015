/*
 * Describes the CenOpeInInDeleteRelIndInst request: a root structure with one Long,
 * idInInRelIndInst, whose description calls it the relation id.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInDeleteRelIndInstRequest extends isf.servlets.Request, isf.servlets.IValidable {
	/**
	 * Returns a boxed Long, so a caller may receive null, unlike the primitive getters of the
	 * nested request structures.
	 */
	public Long getIdInInRelIndInst() throws isf.servlets.InvalidRequest;

	class __CenOpeInInDeleteRelIndInst__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;
		protected __CenOpeInInDeleteRelIndInst__(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable simpleDefinitions[] = {
				new isf.servlets.ExchangeVariable_Long("idInInRelIndInst", "Id de la relacion", true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeInInDeleteRelIndInst__() {
			this("CenOpeInInDeleteRelIndInst", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public Long getIdInInRelIndInst() throws isf.servlets.InvalidRequest {
			// Passes false to readFieldValue where the other getters pass true, and returns the
			// value without unboxing.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

	}
}
