/*
 * Defines the request structure named CenOpeSecoCambioEjec, a root nesting one SecoChange
 * structure with four fields: two longs, a string code and a date-time. A handler calls
 * getSecoChange on the root and reads the fields from the returned object. The long getters unbox
 * their values, while the string and date getters return whatever object was read, which may be
 * null.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeSecoCambioEjecRequest extends Request, IValidable {

	public SecoChange getSecoChange() throws InvalidRequest;

	static class __CenOpeSecoCambioEjec__ extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected __CenOpeSecoCambioEjec__(String strName, boolean bRepeatable, boolean bMandatory) {
			// Passes the mandatory flag before the repeatable flag, the reverse of this
			// constructor's parameter order.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = { new SecoChange() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeSecoCambioEjec__() {
			this("CenOpeSecoCambioEjec", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public SecoChange getSecoChange() throws InvalidRequest {
			// Reads instance 0 only, so one SecoChange is expected.
			return (SecoChange) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	static class SecoChange extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected SecoChange(String name, boolean repeatable, boolean mandatory) {
			super(name, mandatory, repeatable);
			// Array order fixes the getter offsets: 0 idSecoRelEjecAcc, 1 optimistLock, 2
			// codEstado, 3 fecHorFinTs. Reordering this list changes what every getter returns.
			ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_Long("idSecoRelEjecAcc", "", true),
							new ExchangeVariable_Long("optimistLock", "", true),
							new ExchangeVariable_String("codEstado", "", true),
							new ExchangeVariable_DateTime("fecHorFinTs", "", true) };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public SecoChange() {
			this("SecoChange", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public long getIdSecoRelEjecAcc() throws InvalidRequest {
			// Unboxed at once, so a null value would raise NullPointerException instead of
			// InvalidRequest.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}

		public long getOptimistLock() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
		}

		public String getCodEstado() throws InvalidRequest {
			// Passes false to readFieldValue, unlike the long getters, and returns the value
			// without unboxing.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public Date getFecHorFinTs() throws InvalidRequest {
			// Returns the Date as read, with no time-zone conversion, unlike the date getters in
			// ICenOpeSecoCambioRequest.
			return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

	}
}
