/*
 * Reads the CenShpFilePlanning request, whose single complex definition, Planif, carries one
 * String field named file. getPlanif reads instance 0 of that definition, and getFile reads the
 * field at offset 0.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpFilePlanningRequest extends Request, IValidable {
	
	public Planif getPlanif() throws InvalidRequest;
	public static class __CenShpFilePlanning__ extends ExchangeStructure {
		/**
		 * Start index of the complex definitions, with Planif at offset 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenShpFilePlanning__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new Planif (),
			};

			nInitialComplexDefinition = this.appendComplexDefinitions (complexDefinitions);
		}

		public __CenShpFilePlanning__ () {
			this ("CenShpFilePlanning", false, false);
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public Planif getPlanif() throws InvalidRequest
		{
			// Only instance 0 is read; Planif is built with both flags false.
			return (Planif) this.readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	public static class  Planif extends ExchangeStructure { 
		/**
		 * Start of Planif's fields; file is the only one, at offset 0.
		 */
		private int nInitialField;
		protected Planif(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);
			ExchangeVariable[] fields = {
				new ExchangeVariable_String("file", "Fichero de carga de planificaciones"),
			};

		nInitialField = this.appendFields (fields);
		}
		public Planif() {
			this ("Planif", false, false);
			// The arranger is set only on this public path, not by the protected constructor.
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public String getFile() throws InvalidRequest
		{
			return (String) this.readFieldValue (this.fields[this.nInitialField + 0], false);
		}
	}

}
