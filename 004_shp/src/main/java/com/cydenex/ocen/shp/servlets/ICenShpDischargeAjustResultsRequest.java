/*
 * Reads the CenShpDischargeAjustResults request: a Long id_process followed by three Double
 * values, lng_avg_hhv, lng_avg_density and boilOff_returned. The Double getters pass true to
 * readFieldValue, while the Long getter passes false, and they return primitive double.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpDischargeAjustResultsRequest extends Request, IValidable {
	
	public Long getIdProcess() throws InvalidRequest;
	public double getLngAvgHhv() throws InvalidRequest;
	public double getLngAvgDensity() throws InvalidRequest;
	public double getBoilOffReturned() throws InvalidRequest;
	public static class __CenShpDischargeAjustResults__ extends ExchangeStructure {
		/**
		 * Start of the four definitions. Offsets 0 to 3 follow array order, so getBoilOffReturned
		 * reads index nInitialSimpleDefinition plus 3.
		 */
		private int nInitialSimpleDefinition;

		protected __CenShpDischargeAjustResults__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("id_process", "Identificador de la Carga o Descarga"),
				new ExchangeVariable_Double("lng_avg_hhv", "'PCS GNL medio en kWh/kg'"),
				new ExchangeVariable_Double("lng_avg_density", "'Densidad GNL'"),
				new ExchangeVariable_Double("boilOff_returned", "'PCS gas retornado'"),
			};

			nInitialSimpleDefinition = this.appendSimpleDefinitions (simpleDefinitions);
		}

		public __CenShpDischargeAjustResults__ () {
			this ("CenShpDischargeAjustResults", false, false);
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public Long getIdProcess() throws InvalidRequest
		{
			// Returns Long rather than long, so no unboxing happens here.
			return (Long) this.readFieldValue (this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
		}
		public double getLngAvgHhv() throws InvalidRequest
		{
			// The cast Double is unboxed to double on return, so if readFieldValue yields null
			// this throws NullPointerException rather than InvalidRequest. The same holds for the
			// two getters below.
			return (Double) this.readFieldValue (this.simpleDefinitions[this.nInitialSimpleDefinition + 1], true);
		}
		public double getLngAvgDensity() throws InvalidRequest
		{
			return (Double) this.readFieldValue (this.simpleDefinitions[this.nInitialSimpleDefinition + 2], true);
		}
		public double getBoilOffReturned() throws InvalidRequest
		{
			return (Double) this.readFieldValue (this.simpleDefinitions[this.nInitialSimpleDefinition + 3], true);
		}

	}

	
}
