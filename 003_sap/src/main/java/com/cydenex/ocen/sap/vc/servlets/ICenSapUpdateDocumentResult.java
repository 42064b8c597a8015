/*
 * Builds the write side of the same update-document exchange: the root holds one CenSapDates,
 * which holds one Document carrying only id_document and optimist_lock. Each setter finds the
 * child definition at the starting index saved at construction plus its position, writes the
 * value, then calls updateComplexStructure or updateSimpleStructure for that same definition. A
 * caller can fill a Document, pass it to setDocument, and pass that CenSapDates to the root's
 * setCenSapDates.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapUpdateDocumentResult extends Result, IValidable {

	public void setCenSapDates(CenSapDates value) throws InvalidResult;


	public static class  __CenSapUpdateDocument__ extends ExchangeStructure  {
		
		private int nInitialComplexDefinition;

		protected __CenSapUpdateDocument__(String strName, boolean bRepeatable,
										   boolean bMandatory) {
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] complexDefinitions = {new CenSapDates()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenSapUpdateDocument__() {
			this("CenSapUpdateDocument",false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}



		public void setCenSapDates(CenSapDates value) throws InvalidResult {
			// writeOnlyInstance stores value as the single instance of the CenSapDates child, and
			// the update call that follows uses the same definition index.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	public static class  CenSapDates extends ExchangeStructure  {
		
		private int nInitialComplexDefinition;

		protected CenSapDates(String strName, boolean bRepeatable,
							  boolean bMandatory) {
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] complexDefinitions = {new Document()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public CenSapDates() {
			this("CenSapDates",false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}



		public void setDocument(Document value) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class  Document extends ExchangeStructure  {
			
			private int nInitialSimpleDefinition;

			protected Document(String strName, boolean bRepeatable,
							   boolean bMandatory) {
				super(strName,bMandatory,bRepeatable);
				// The order sets the setters' offsets: id_document at 0 and optimist_lock at 1.
				ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("id_document","",true),
									new ExchangeVariable_Long("optimist_lock","",true)};
				nInitialSimpleDefinition = appendSimpleDefinitions(
							simpleDefinitions);
			}
			
			public Document() {
				this("document",false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}



			public void setIdDocument(long value) throws InvalidResult {
				// The primitive long is boxed into a Long before writing, so a field set here
				// never holds null; the update call uses the same offset as the write.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new java.lang.Long(value));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setOptimistLock(long value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],new java.lang.Long(value));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

		}
	}
}
