/*
 * Builds the result returned after a document history update: a CenSapUpdateDocumentHist root
 * holding one document_hist with two long fields, id_document and optimist_lock. Its DocumentHist
 * is a separate class from the request's DocumentHist of the same name and carries only these two
 * fields, so one cannot be passed where the other is expected. A caller fills a DocumentHist
 * through its setters and hands it to setDocumentHist.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapUpdateDocumentHistResult extends Result, IValidable {
	void setDocumentHist(DocumentHist value) throws InvalidResult;

	public static class __CenSapUpdateDocumentHist__ extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected __CenSapUpdateDocumentHist__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure aComplexDefinition[] = { new DocumentHist(), };
			nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
		}

		public __CenSapUpdateDocumentHist__() {
			this("CenSapUpdateDocumentHist", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setDocumentHist(DocumentHist value) throws InvalidResult {
			// Writes value as the only instance at offset 0, then passes the same definition to
			// updateComplexStructure; both steps must use the same offset.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	public static class DocumentHist extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected DocumentHist(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable aSimpleDefinition[] = {
					new ExchangeVariable_Long("id_document", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true), };
			// The setters' offsets 0 and 1 follow this array: id_document, then optimist_lock.
			nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
		}

		public DocumentHist() {
			this("document_hist", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setIdDocument(long value) throws InvalidResult {
			// Boxes the long into a Long before writing, then calls updateSimpleStructure on the
			// same definition; setOptimistLock does the same at offset 1.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(value));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(long value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(value));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

	}

}
