/*
 * Describes the request of a single delete as one flat structure with two Long fields, id_gra_cur
 * and optimist_lock, registered in the constructor. Each getter reads through the inherited
 * simpleDefinitions at the registered offset plus the field's position: id_gra_cur at +0 and
 * optimist_lock at +1.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGraCurGruDeleteRequest extends Request, IValidable  {
	public Long getIdGraCur() throws InvalidRequest;
	public Long getOptimistLock() throws InvalidRequest;
	public static class __CenOpeCeiGraCurGruDelete__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiGraCurGruDelete__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable[] simpleDefinitions= {
				new ExchangeVariable_Long("id_gra_cur", "", true),
				new ExchangeVariable_Long("optimist_lock", "", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeCeiGraCurGruDelete__() {
			this("CenOpeCeiGraCurGruDelete", false, false);
			// Only the public constructor installs the arranger, after fixing the root name and
			// passing false for both flags.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Long getIdGraCur() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public Long getOptimistLock() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

	}

}
