/*
 * Describes a result holding a list of Templates entries, each with an id_template Long and a
 * pdfName String. A caller builds Templates objects through their setters, then appends them with
 * addTemplates or drops one by position with removeTemplates. Each change to the list or to a
 * field is followed by an update call on the same definition.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapCreateReportResult extends Result, IValidable {

	void addTemplates(Templates Templates) throws InvalidResult;

	void removeTemplates(int n) throws InvalidResult;

	public static class __CenSapCreateReport__ extends ExchangeStructure3 {

		/**
		 * Index of the Templates list among the complex definitions.
		 */
		private int nInitialComplexDefinition;

		protected __CenSapCreateReport__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Templates() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenSapCreateReport__() {
			this("CenSapCreateReport", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addTemplates(Templates Template) throws InvalidResult {
			// Appends to the list, then reports the change through the inherited
			// complexDefinitions entry at the same offset.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(Template);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeTemplates(int n) throws InvalidResult {
			// Removes the instance at position n. The update call after it uses the same slot as
			// addTemplates.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	};
	
	public static class Templates extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected Templates(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			// The array order sets the offsets: id_template +0, pdfName +1. Both are declared with
			// empty descriptions.
			ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
					new ExchangeVariable_Long("id_template", ""), 
					new ExchangeVariable_String("pdfName", "") };

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public Templates() {
			// Repeatable true, mandatory false; ExchangeStructure3 receives them in that same
			// order.
			this("Templates", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setIdTemplate(final Long nid_template) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], nid_template);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setPdfName(final String spdfName) throws InvalidResult {
			// The String is written as given, with no check here, and the update names the same
			// variable at offset +1.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], spdfName);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	};

}
