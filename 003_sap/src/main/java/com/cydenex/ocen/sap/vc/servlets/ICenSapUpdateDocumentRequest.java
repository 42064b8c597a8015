/*
 * Defines the read side of an update-document exchange as a tree of nested structures: the root
 * holds one CenSapDates, which holds one Document with thirteen scalar fields and a TypeArgument,
 * which holds a repeatable list of Argument entries that each carry one string value. Each
 * protected constructor registers its child definitions with the base class and keeps the starting
 * index it gets back, and every getter reads at that index plus a fixed position, so the getters
 * depend on the order of the definition arrays. Each exists method wraps its getter and turns a
 * null result or an InvalidRequest into false.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapUpdateDocumentRequest extends Request, IValidable {

	public CenSapDates getCenSapDates() throws InvalidRequest;

	public boolean existsCenSapDates();


	public static class  __CenSapUpdateDocument__ extends ExchangeStructure3  {
		
		/**
		 * Index where this structure's complex definitions start, as returned by
		 * appendComplexDefinitions; each getter adds the element's position in the array to it.
		 */
		private int nInitialComplexDefinition;

		protected __CenSapUpdateDocument__(String strName, boolean bRepeatable,
										   boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeStructure[] complexDefinitions = {new CenSapDates()};
			// Registers CenSapDates as the only complex child, so getCenSapDates reads it at
			// offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenSapUpdateDocument__() {
			// Java runs this delegation to the protected constructor first, so the child
			// definitions are registered before the arranger is attached on the next line; false
			// is passed for both the repeatable and the mandatory flag.
			this("CenSapUpdateDocument",false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}



		public CenSapDates getCenSapDates() throws InvalidRequest {
			// Reads only instance 0, since the child is built with the repeatable flag set to
			// false.
			return (CenSapDates) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsCenSapDates() {
			// Any InvalidRequest from the getter is swallowed here, so a caller cannot tell a
			// missing node from an unreadable one.
			try {
				return getCenSapDates()!=null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	/**
	 * Middle node of the tree: it holds exactly one Document, registered at offset 0 of its
	 * complex definitions.
	 */
	public static class  CenSapDates extends ExchangeStructure3  {
		
		private int nInitialComplexDefinition;

		protected CenSapDates(String strName, boolean bRepeatable,
							  boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeStructure[] complexDefinitions = {new Document()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public CenSapDates() {
			this("CenSapDates",false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}



		public Document getDocument() throws InvalidRequest {
			return (Document) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsDocument() {
			try {
				return getDocument()!=null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Document node with thirteen scalar fields and one complex child, TypeArgument; simple
		 * and complex definitions are appended separately, so each kind keeps its own starting
		 * index.
		 */
		public static class  Document extends ExchangeStructure3  {
			
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			protected Document(String strName, boolean bRepeatable,
							   boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				// The array order fixes each getter's offset: id_document is 0, id_node 1, and so
				// on up to optimist_lock at 12. Inserting or reordering an entry shifts every
				// later getter, so those indexes must change together. num_document, end_date and
				// sipad_code are the only entries built without the third constructor argument.
				ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("id_document","",true),
									new ExchangeVariable_Long("id_node","",true),
									new ExchangeVariable_String("type_document","",true),
									new ExchangeVariable_Date("emission_date","",true),
									new ExchangeVariable_String("num_document",""),
									new ExchangeVariable_String("id_beneficiary","",true),
									new ExchangeVariable_String("type_beneficiary","",true),
									new ExchangeVariable_Date("initial_date","",true),
									new ExchangeVariable_Date("end_date",""),
									new ExchangeVariable_Boolean("active","",true),
									new ExchangeVariable_String("description","",true),
									new ExchangeVariable_String("sipad_code",""),
									new ExchangeVariable_Long("optimist_lock","",true)};
				nInitialSimpleDefinition = appendSimpleDefinitions(
							simpleDefinitions);
				ExchangeStructure[] complexDefinitions = {new TypeArgument()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public Document() {
				this("document",false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}



			/**
			 * TypeArgument is the sole complex child, so it is read at offset 0, instance 0.
			 */
			public TypeArgument getTypeArgument() throws InvalidRequest {
				return (TypeArgument) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}

			public boolean existsTypeArgument() {
				try {
					return getTypeArgument()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
			public java.lang.Long getIdDocument() throws InvalidRequest {
				// The cast to Long relies on offset 0 being the ExchangeVariable_Long defined for
				// id_document.
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			public boolean existsIdDocument() {
				try {
					return getIdDocument()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public java.lang.Long getIdNode() throws InvalidRequest {
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			public boolean existsIdNode() {
				try {
					return getIdNode()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getTypeDocument() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			public boolean existsTypeDocument() {
				try {
					return getTypeDocument()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public java.util.Date  getEmissionDate() throws InvalidRequest {
				return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}
			public boolean existsEmissionDate() {
				try {
					return getEmissionDate()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getNumDocument() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}
			public boolean existsNumDocument() {
				try {
					return getNumDocument()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getIdBeneficiary() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}
			public boolean existsIdBeneficiary() {
				try {
					return getIdBeneficiary()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getTypeBeneficiary() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
			}
			public boolean existsTypeBeneficiary() {
				try {
					return getTypeBeneficiary()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public java.util.Date  getInitialDate() throws InvalidRequest {
				return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
			}
			public boolean existsInitialDate() {
				try {
					return getInitialDate()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public java.util.Date  getEndDate() throws InvalidRequest {
				// Worked offset: end_date is the ninth entry of the array, so it sits at
				// nInitialSimpleDefinition + 8; a null result here makes existsEndDate return
				// false.
				return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
			}
			public boolean existsEndDate() {
				try {
					return getEndDate()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public java.lang.Boolean getActive() throws InvalidRequest {
				return (java.lang.Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
			}
			public boolean existsActive() {
				try {
					return getActive()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getDescription() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
			}
			public boolean existsDescription() {
				try {
					return getDescription()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getSipadCode() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
			}
			public boolean existsSipadCode() {
				try {
					return getSipadCode()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public java.lang.Long getOptimistLock() throws InvalidRequest {
				// optimist_lock is the last of the thirteen entries, hence offset 12.
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
			}
			public boolean existsOptimistLock() {
				try {
					return getOptimistLock()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

		/**
		 * Declared inside Document, so code outside the enclosing classes refers to it as
		 * CenSapDates.Document.TypeArgument; it wraps the repeatable Argument list.
		 */
		public static class  TypeArgument extends ExchangeStructure3  {
			
			private int nInitialComplexDefinition;

			protected TypeArgument(String strName, boolean bRepeatable,
								   boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				ExchangeStructure[] complexDefinitions = {new Argument()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public TypeArgument() {
				this("type_argument",false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}



			/**
			 * Number of Argument instances read; callers walk getArgument with indexes from 0 up
			 * to below this count.
			 */
			public int getArgumentCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Argument getArgument(int nIndex) throws InvalidRequest {
				return (Argument) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
			}

			/**
			 * Unlike the other exists methods, this one checks the instance count, so an empty
			 * list and a read failure both give false.
			 */
			public boolean existsArgument() {
				try {
					return getArgumentCount()>0;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Leaf of the tree: a single string field, value, at simple offset 0.
			 */
			public static class  Argument extends ExchangeStructure3  {
				
				private int nInitialSimpleDefinition;

				protected Argument(String strName, boolean bRepeatable,
								   boolean bMandatory) {
					super(strName,bRepeatable,bMandatory);
					ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_String("value","",true)};
					nInitialSimpleDefinition = appendSimpleDefinitions(
								simpleDefinitions);
				}
				
				public Argument() {
					// The only structure in this tree built with the repeatable flag set to true,
					// which is why TypeArgument exposes a count and an indexed getter instead of a
					// single instance.
					this("argument",true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}



				public String getValue() throws InvalidRequest {
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}
				public boolean existsValue() {
					try {
						return getValue()!=null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

			}

		}
	}
	}
}
