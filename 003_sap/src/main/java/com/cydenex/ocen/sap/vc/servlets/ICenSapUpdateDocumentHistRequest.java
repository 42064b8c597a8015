/*
 * Describes the incoming request for a document history update as a tree of exchange structures
 * and gives typed read access to it. The root CenSapUpdateDocumentHist holds one document_hist,
 * which carries nine scalar fields and a type_argument. That type_argument holds a repeatable list
 * of argument entries, each with one string value. Each constructor registers its definitions and
 * stores the start indices returned; getters read at those indices plus fixed offsets and cast to
 * the field's type. Every getter can throw InvalidRequest, and each matching exists method turns
 * that exception or a null result into false.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenSapUpdateDocumentHistRequest extends Request, IValidable {
	DocumentHist getDocumentHist() throws InvalidRequest;

	boolean existsDocumentHist();

	public static class __CenSapUpdateDocumentHist__ extends ExchangeStructure3 {
		/**
		 * Start index of the complex definitions; DocumentHist is at offset 0.
		 */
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

		public DocumentHist getDocumentHist() throws InvalidRequest {
			// Reads the first instance, index 0, of the document_hist slot and casts it to
			// DocumentHist.
			return (DocumentHist) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsDocumentHist() {
			try {
				return getDocumentHist() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

	}

	public static class DocumentHist extends ExchangeStructure3 {
		/**
		 * Two separate start indices are kept because scalar and nested definitions are appended
		 * to different lists. The offsets used below count within each list.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected DocumentHist(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable aSimpleDefinition[] = {
					new ExchangeVariable_Long("id_document", "", true),
					new ExchangeVariable_String("type_document", "", true),
					new ExchangeVariable_Date("emission_date", "", true),
					new ExchangeVariable_String("num_document", ""),
					new ExchangeVariable_String("id_beneficiary", "", true),
					new ExchangeVariable_String("type_beneficiary", "", true),
					new ExchangeVariable_String("description", "", true),
					new ExchangeVariable_String("sipad_code", ""),
					new ExchangeVariable_Long("optimist_lock", "", true), };
			// Getter offsets 0 to 8 follow this array's order; for example, offset 2 is
			// emission_date read as a Date and offset 8 is optimist_lock read as a Long. Inserting
			// or reordering an entry here shifts every later getter and could make its cast fail.
			nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);

			// Registered after the scalars; TypeArgument is the only complex child, at offset 0 of
			// its own list.
			ExchangeStructure aComplexDefinition[] = { new TypeArgument(), };
			nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
		}

		public DocumentHist() {
			this("document_hist", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public TypeArgument getTypeArgument() throws InvalidRequest {
			return (TypeArgument) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsTypeArgument() {
			try {
				return getTypeArgument() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

		public Long getIdDocument() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public boolean existsIdDocument() {
			try {
				return getIdDocument() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

		public String getTypeDocument() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public boolean existsTypeDocument() {
			try {
				return getTypeDocument() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

		public Date getEmissionDate() throws InvalidRequest {
			return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public boolean existsEmissionDate() {
			try {
				return getEmissionDate() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

		/**
		 * num_document and sipad_code are built without the third true argument given to the other
		 * fields, yet their getters read them the same way.
		 */
		public String getNumDocument() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

		public boolean existsNumDocument() {
			try {
				return getNumDocument() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

		public String getIdBeneficiary() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}

		public boolean existsIdBeneficiary() {
			try {
				return getIdBeneficiary() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

		public String getTypeBeneficiary() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}

		public boolean existsTypeBeneficiary() {
			try {
				return getTypeBeneficiary() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

		public String getDescription() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}

		public boolean existsDescription() {
			try {
				return getDescription() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

		public String getSipadCode() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}

		public boolean existsSipadCode() {
			try {
				return getSipadCode() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

		public Long getOptimistLock() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
		}

		public boolean existsOptimistLock() {
			try {
				return getOptimistLock() != null;
			} catch (InvalidRequest err) {
				return false;
			}
		}

		public static class TypeArgument extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected TypeArgument(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				ExchangeStructure aComplexDefinition[] = { new Argument(), };
				nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
			}

			public TypeArgument() {
				this("type_argument", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public int getArgumentCount() throws InvalidRequest {
				// Number of argument instances present; existsArgument treats zero as absent.
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Argument getArgument(int index) throws InvalidRequest {
				// index is passed straight to readInstance with no bounds check here. Valid values
				// run from 0 to getArgumentCount() minus 1, for example 0 to 2 when three
				// arguments are present.
				return (Argument) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
			}

			public boolean existsArgument() {
				try {
					// Unlike the other exists methods, this one checks for a count above zero
					// instead of a non-null instance.
					return getArgumentCount() > 0;
				} catch (InvalidRequest err) {
					return false;
				}
			}

			public static class Argument extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;

				protected Argument(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					ExchangeVariable aSimpleDefinition[] = { new ExchangeVariable_String("value", "", true), };
					nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
				}

				public Argument() {
					// The second argument, true, is bRepeatable, so argument may occur several
					// times; that is why TypeArgument reads it by count and index.
					this("argument", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public String getValue() throws InvalidRequest {
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}

				public boolean existsValue() {
					try {
						return getValue() != null;
					} catch (InvalidRequest err) {
						return false;
					}
				}

			}

		}

	}

}
