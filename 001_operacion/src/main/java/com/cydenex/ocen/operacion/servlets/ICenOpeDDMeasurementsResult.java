/*
 * Builds the result of the measurements service as a single Long field, cod_error, whose
 * description lists the outcome codes; setCodError writes it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Resultado primitivo de la java service CenOpeDDMeasurements.
 */
public interface ICenOpeDDMeasurementsResult extends Result,
		IValidable {

	public void setCodError(Long cod_error) throws InvalidResult;

	/** __CenOpeDDMeasurements__ */
	public static class __CenOpeDDMeasurements__ extends
			ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenOpeDDMeasurements__(String strName,
				boolean bRepeteable, boolean bMandatory) {
			// The flags reach the superclass as name, bMandatory, bRepeteable; the public
			// constructor passes false for both.
			super(strName, bMandatory, bRepeteable);
			ExchangeVariable arrSimpple[] = { new ExchangeVariable_Long(
					"cod_error", "Resultado de la inserción 1:Correcta, 2:Error bloqueo, 3:Error validación, 4:Error bd", true) };
			nInitialSimpleDefinition = appendSimpleDefinitions(arrSimpple);
		}

		public __CenOpeDDMeasurements__() {
			this("CenOpeDDMeasurements", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setCodError(Long cod_error) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],
					cod_error);
			// Unlike the salida setters, which go through readArranger(), this calls
			// updateSimpleStructure on the structure itself; cod_error is passed on as a Long with
			// no unboxing, so a null argument goes to writeFieldValueObj unchanged.
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
