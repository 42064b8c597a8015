/*
 * Wraps the CenOpeCeiEvoDatInsert response as an exchange structure holding two Long fields,
 * id_evo_dat and optimist_lock. The constructor registers both definitions. Each setter writes one
 * slot by its offset from the start of that registration and then calls updateSimpleStructure on
 * that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

///////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////
//////////// Wrapper interfaces for a response of the CenOpeCeiEvoDatInsert servlet
/////
public interface ICenOpeCeiEvoDatInsertResult extends Result, IValidable {
	void setIdEvoDat(Long id_evo_dat) throws InvalidResult;

	void setOptimistLock(Long optimist_lock) throws InvalidResult;

	class __CenOpeCeiEvoDatInsert__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiEvoDatInsert__(String name, boolean aRepeated, boolean aSystem) {
			super(name, aSystem, aRepeated);
			ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_evo_dat", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true) };
			// Start index of the two definitions; the setters add 0 or 1 to it.
			this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeCeiEvoDatInsert__() {
			this("CenOpeCeiEvoDatInsert", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIdEvoDat(Long id_evo_dat) throws InvalidResult {
			// The value is written before updateSimpleStructure runs for the same slot, so both
			// calls must use the same offset.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_evo_dat);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
}
