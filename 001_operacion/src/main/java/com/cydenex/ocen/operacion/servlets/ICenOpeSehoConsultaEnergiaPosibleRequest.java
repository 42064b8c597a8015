/*
 * Describes the request of the possible-energy query: a root holding one Global with three fields,
 * an initial date, an end date and a Long element id. A servlet calls getGlobal and then the
 * getters, each of which reads one field by offset plus a fixed index and casts it to its Java
 * type. This side only reads and applies no time zone conversion.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeSehoConsultaEnergiaPosibleRequest extends Request, IValidable {
	public Global getGlobal() throws InvalidRequest;

	public static class __CenOpeSehoConsultaEnergiaPosible__ extends ExchangeStructure {

		/**
		 * Offset of the Global slot; getGlobal adds 0 to it.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeSehoConsultaEnergiaPosible__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Global() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeSehoConsultaEnergiaPosible__() {
			this("cenOpe_seho_consulta_energia_posible", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Reads instance 0 of the Global slot, the only instance this method returns.
		 */
		public Global getGlobal() throws InvalidRequest {
			return (Global) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	public static class Global extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// The getters index this array in order: getEndDate uses offset+1, the second entry
			// "endDate".
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_Date("initialDate", "Initial Date", true),
					new ExchangeVariable_Date("endDate", "Final Date", true),
					new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Normaly a group", true) };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Global() {
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Returns the stored Date cast as it is; unlike the Result date setters, no
		 * CenBdiTimeZoneHelper conversion is done here.
		 */
		public Date getInitialDate() throws InvalidRequest {
			return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public Date getEndDate() throws InvalidRequest {
			return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public Long getIdSecuencialElementos() throws InvalidRequest {
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

	}

}
