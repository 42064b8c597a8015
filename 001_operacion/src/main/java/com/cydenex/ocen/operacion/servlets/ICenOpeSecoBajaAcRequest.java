/*
 * Defines the request structure named CenOpeSecoBajaAc, a root __CenOpeSecoBajaAc__ nesting one
 * SecoBajaAc structure with two long fields, id_seco_rel_ejec_acc and optimist_lock. A handler
 * calls getSecoBajaAc on the root and then reads each long from the returned SecoBajaAc; the
 * values come from whatever the framework has already loaded into these structures.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSecoBajaAcRequest extends Request, IValidable {

	public SecoBajaAc getSecoBajaAc() throws InvalidRequest;

	static class __CenOpeSecoBajaAc__ extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected __CenOpeSecoBajaAc__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The superclass receives the mandatory flag before the repeatable flag, the reverse
			// of this constructor's parameter order.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = { new SecoBajaAc() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeSecoBajaAc__() {
			this("CenOpeSecoBajaAc", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public SecoBajaAc getSecoBajaAc() throws InvalidRequest {
			// Reads instance 0 only, so a single SecoBajaAc is expected per request.
			return (SecoBajaAc) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	static class SecoBajaAc extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected SecoBajaAc(String name, boolean repeatable, boolean mandatory) {
			super(name, mandatory, repeatable);
			// Array order fixes the getter offsets: 0 is id_seco_rel_ejec_acc and 1 is
			// optimist_lock.
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_seco_rel_ejec_acc", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true) };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public SecoBajaAc() {
			this("SecoBajaAc", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public long getIdSecoRelEjecAcc() throws InvalidRequest {
			// The value is unboxed at once, so a null from readFieldValue would surface as a
			// NullPointerException rather than InvalidRequest.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}

		public long getOptimistLock() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
		}

	}
}
