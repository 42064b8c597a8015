/*
 * Describes a request holding one cods_validacion block whose cod_val variable carries a list of
 * Long codes. The root reads that block as instance 0. CodsValidacion exposes the codes through a
 * count getter and an index getter, both of which go to the variable's stored values directly
 * rather than through readFieldValue.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapCreateReportRequest extends Request, IValidable {

	CodsValidacion getCodsValidacion() throws InvalidRequest;

	public static class __CenSapCreateReport__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenSapCreateReport__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);

			final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new CodsValidacion() };

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenSapCreateReport__() {
			this("CenSapCreateReport", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public CodsValidacion getCodsValidacion() throws InvalidRequest {
			return (CodsValidacion) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	public static class CodsValidacion extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected CodsValidacion(String strName, boolean bRepeatable, boolean bMandatory) {

			// The flags reach super in the order mandatory, repeatable; the no-argument
			// constructor below passes repeatable true and mandatory false.
			super(strName, bMandatory, bRepeatable);

			ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
					new ExchangeVariable_Long("cod_val", "", true) };

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public CodsValidacion() {
			this("cods_validacion", true, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getCodValCount() throws InvalidRequest {
			// Counts the values held by the cod_val variable itself; a count of 2 pairs with
			// getCodVal indexes 0 and 1.
			return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
		}

		public Long getCodVal(int nIdx) throws InvalidRequest {
			// The cast expects the stored object to be a Long, matching the ExchangeVariable_Long
			// declared for cod_val.
			return (Long) simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(nIdx);
		}

	}

}
