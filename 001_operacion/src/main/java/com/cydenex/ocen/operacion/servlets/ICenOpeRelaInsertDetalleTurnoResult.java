/*
 * Defines a result with a single boolean field, ok: the constructor appends it and keeps its
 * offset, and setOk writes the value and then updates the structure for that field. It declares no
 * session field or session accessors.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaInsertDetalleTurnoResult extends Result, IValidable {

	public void setOk(boolean ok) throws InvalidResult;

	public static class __CenOpeRelaInsertDetalleTurno__ extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected __CenOpeRelaInsertDetalleTurno__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] av_simpleDefinitions = {
				new ExchangeVariable_Boolean("ok", "", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(av_simpleDefinitions);
		}

		public __CenOpeRelaInsertDetalleTurno__() {
			this("CenOpeRelaInsertDetalleTurno", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// There are not repeated structures

		// Simple fields properties
		public void setOk(boolean ok) throws InvalidResult{
			// Offset +0 is the only simple definition the constructor appends; the write comes
			// before updateSimpleStructure on the same definition.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(ok));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
