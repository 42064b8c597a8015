/*
 * Describes the result of a single delete, a structure whose only value is an id_gra_cur,
 * registered at construction and set through setIdGraCur.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGraCurGruDeleteResult extends Result, IValidable  {
	public void setIdGraCur(Long id_gra_cur) throws InvalidResult;
	public static class __CenOpeCeiGraCurGruDelete__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiGraCurGruDelete__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable[] simpleDefinitions= {
				new ExchangeVariable_Long("id_gra_cur", "", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeCeiGraCurGruDelete__() {
			this("CenOpeCeiGraCurGruDelete", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIdGraCur(Long id_gra_cur) throws InvalidResult {
			// The value is written at the registered offset + 0, then the same definition is
			// passed to updateSimpleStructure, the same two steps every setter in these result
			// structures takes.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_cur);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}

}
