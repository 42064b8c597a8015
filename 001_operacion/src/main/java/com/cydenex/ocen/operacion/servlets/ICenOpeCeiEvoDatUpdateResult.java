/*
 * Wraps the CenOpeCeiEvoDatUpdate response with two Long fields, id_evo_dat and optimist_lock,
 * laid out like the insert response. The constructor registers both definitions. Each setter
 * writes its slot by offset from the start of that registration and then calls
 * updateSimpleStructure on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/////////////	Interfaces Wrapper para una respuesta del servlet CenOpeCeiEvoDatUpdate
///////////////////////////////////////////////////////////////////////////////////////////
public interface ICenOpeCeiEvoDatUpdateResult extends Result, IValidable {
	void setIdEvoDat(Long id_evo_dat) throws InvalidResult;

	void setOptimistLock(Long optimist_lock) throws InvalidResult;

	class __CenOpeCeiEvoDatUpdate__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiEvoDatUpdate__(String name, boolean aRepeated, boolean aSystem) {
			super(name, aSystem, aRepeated);
			ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_evo_dat", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true) };
			// Start index of the two definitions; id_evo_dat is at + 0 and optimist_lock at + 1.
			this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeCeiEvoDatUpdate__() {
			this("CenOpeCeiEvoDatUpdate", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIdEvoDat(Long id_evo_dat) throws InvalidResult {
			// The write comes first and updateSimpleStructure follows for the same slot. Changing
			// one offset without the other would update a different field from the one written.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_evo_dat);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}

}
