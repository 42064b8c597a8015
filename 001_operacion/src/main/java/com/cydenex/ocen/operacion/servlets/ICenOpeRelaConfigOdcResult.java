/*
 * Models the result of the configuration-Odc relation operation: one root structure with a single
 * Boolean variable, resultado, set through setResultado.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaConfigOdcResult extends Result, IValidable {
	// SETTERS PARA ESTRUCTURAS SIMPLES /
	void setResultado(boolean value) throws InvalidResult;

	class __CenOpeRelaConfigOdc__ extends ExchangeStructure3 {
		// HIERARCHY DEFINITION ORDINALS
		private int nInitialSimpleDefinition;

		protected __CenOpeRelaConfigOdc__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// DEFINITION OF SIMPLE STRUCTURES
			final ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Boolean("resultado", "", true) };
			// The returned base ordinal locates resultado; setResultado writes at base plus 0.
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeRelaConfigOdc__() {
			this("CenOpeRelaConfigOdc", false, false);
			/* SET STRUCTURE ARRANGER */
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setResultado(boolean value) throws InvalidResult {
			// The write and the following updateSimpleStructure call both use the definition at
			// base plus 0, so they must keep naming the same variable.
			this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(value));

			// INDICAR CUAL ES LA ESTRUCTURA QUE SE ACTUALIZO
			this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}

}
