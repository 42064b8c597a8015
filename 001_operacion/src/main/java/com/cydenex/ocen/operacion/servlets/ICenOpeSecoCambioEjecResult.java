/*
 * Defines the result structure named CenOpeSecoCambioEjec, whose root nests one SecoChange
 * carrying the same four fields as the request of the same name. A handler builds a SecoChange,
 * fills it through its four setters, and passes it to setSecoChange on the root. Each setter
 * writes its value and then passes the same definition to updateSimpleStructure. The field order
 * in the constructor sets the offsets that every setter relies on.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeSecoCambioEjecResult extends Result, IValidable {

	public void setSecoChange(SecoChange valor) throws InvalidResult;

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

		public void setSecoChange(SecoChange valor) throws InvalidResult {
			// Reaches the nested definition through readFinalStructureForWrite for the write but
			// through complexDefinitions directly for the update; both use the same offset.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(valor);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	static class SecoChange extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected SecoChange(String name, boolean repeatable, boolean mandatory) {
			super(name, mandatory, repeatable);
			// Offsets used by the setters: 0 idSecoRelEjecAcc, 1 optimistLock, 2 codEstado, 3
			// fecHorFinTs.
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

		public void setIdSecoRelEjecAcc(long valor) throws InvalidResult {
			// The long is boxed because writeFieldValueObj takes an object.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(valor));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(long valor) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(valor));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public void setCodEstado(String valor) throws InvalidResult {
			// The String is passed as given, so a null value reaches writeFieldValueObj unchanged.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], valor);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

		public void setFecHorFinTs(Date valor) throws InvalidResult {
			// The Date is stored as given, with no time-zone conversion.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], valor);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}

	}
}
