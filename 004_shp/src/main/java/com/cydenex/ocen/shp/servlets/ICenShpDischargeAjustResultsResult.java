/*
 * Builds the CenShpDischargeAjustResults result, whose only content is one complex Control
 * definition holding a String id_process field. Callers fill a Control with setIdProcess and then
 * pass it to setControl, which stores it as the instance of that definition and updates the
 * parent.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpDischargeAjustResultsResult extends Result, IValidable {
	
	public void setControl(Control Control) throws InvalidResult;
	public static class __CenShpDischargeAjustResults__ extends ExchangeStructure {
		/**
		 * Start index of the complex definitions, with Control at offset 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenShpDischargeAjustResults__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new Control (),
			};

			nInitialComplexDefinition = this.appendComplexDefinitions (complexDefinitions);
		}

		public __CenShpDischargeAjustResults__ () {
			this ("CenShpDischargeAjustResults", false, false);
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public void setControl(Control Control) throws InvalidResult
		{
			// Both the write and the update use offset 0, and the update follows the write so it
			// runs on the stored Control.
			this.readFinalStructureForWrite (this.nInitialComplexDefinition + 0).writeOnlyInstance(Control);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

	}

	public static class  Control extends ExchangeStructure { 
		private int nInitialField;
		protected Control(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);
			// id_process is declared as a String here, whereas the matching request reads it as a
			// Long.
			ExchangeVariable[] fields = {
				new ExchangeVariable_String("id_process", "identificador de la carga o la descarga"),
			};

		nInitialField = this.appendFields (fields);
		}
		public Control() {
			this ("Control", false, false);
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public void setIdProcess(String id_process) throws InvalidResult
		{
			writeFieldValueObj (this.fields[this.nInitialField + 0], id_process);
			// Nested fields are refreshed with updateField, while the top-level definitions in
			// this package use updateSimpleStructure.
			updateField(this.fields[this.nInitialField + 0]);
		}

	}

}
