/*
 * Reads an incoming liberation-update request as a tree of structures: a root holding one
 * CenSapDates block, which holds one Liberation record and one Period, which in turn holds Node
 * entries. Each constructor registers its children in an array and keeps the start index that
 * appendComplexDefinitions or appendSimpleDefinitions returns. Each getter finds its child by that
 * start index plus the child's fixed position in the array and casts the result to the declared
 * type. Each exists method calls its getter and returns false both on null and on InvalidRequest,
 * so callers can probe for optional parts without handling exceptions.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request view that exposes the CenSapDates block; the nested root class declares methods with the
 * same signatures that read the block from the parsed structure.
 */
public interface ICenSapUpdateLiberationRequest extends Request, IValidable {

	public CenSapDates getCenSapDates()
		throws InvalidRequest;
	
	public boolean existsCenSapDates();
	
	/**
	 * Root structure named "CenSapUpdateLiberation", built with both bRepeatable and bMandatory
	 * false and holding a single complex child.
	 */
	public class __CenSapUpdateLiberation__ extends ExchangeStructure3 {
		
		/**
		 * Start index of this class's children among its complex definitions; getters add each
		 * child's array position to it.
		 */
		private int nInitialComplexDefinition;
		
		protected __CenSapUpdateLiberation__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// The array order fixes the getter offsets: CenSapDates is at position 0, so
			// getCenSapDates reads nInitialComplexDefinition + 0.
			ExchangeStructure[] complexDefinitions =
				new ExchangeStructure[] {
					new CenSapDates() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenSapUpdateLiberation__() {
			this("CenSapUpdateLiberation", false, false);
			// This runs after the delegated constructor returns, so the arranger is built around a
			// structure whose child definitions are already appended.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * CenSapDates is declared non-repeatable, so only instance 0 is read; the cast follows
		 * from the definition that the constructor placed at offset 0.
		 */
		public CenSapDates getCenSapDates()
			throws InvalidRequest {
			return
				(CenSapDates)
					readFinalStructureForRead(
					nInitialComplexDefinition + 0 )
					.readInstance(0);
		}
	
		/**
		 * A null read and a thrown InvalidRequest both give false, so this method cannot tell a
		 * missing block from an invalid request.
		 */
		public boolean existsCenSapDates() {
			try {
				return (getCenSapDates() != null);
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}
	}
	
	

	/**
	 * Groups one Liberation record and one Period; both children are declared neither repeatable
	 * nor mandatory.
	 */
	public class CenSapDates extends ExchangeStructure3 {

		private int nInitialComplexDefinition;
		
		protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Liberation lands at offset 0 and Period at offset 1; reordering this array means
			// changing the +0 and +1 in getLiberation and getPeriod, or the casts there will fail.
			ExchangeStructure[] complexDefinitions =
				new ExchangeStructure[] {
					new Liberation(),
					new Period() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public CenSapDates() {
			this("CenSapDates", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		public Liberation getLiberation()
			throws InvalidRequest {
			return
				(Liberation)
					readFinalStructureForRead(
					nInitialComplexDefinition + 0 )
					.readInstance(0);
		}
	
		/**
		 * Same pattern as the other exists methods: a null value or an InvalidRequest both yield
		 * false.
		 */
		public boolean existsLiberation() {
			try {
				return (getLiberation() != null);
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Offset 1 selects Period because it is the second entry appended in the constructor.
		 */
		public Period getPeriod()
			throws InvalidRequest {
			return
				(Period)
					readFinalStructureForRead(
					nInitialComplexDefinition + 1 )
					.readInstance(0);
		}
	
		public boolean existsPeriod() {
			try {
				return (getPeriod() != null);
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Flat record of 18 simple fields, each read by its position in the definitions array.
		 */
		public static class Liberation extends ExchangeStructure3 {
			
			/**
			 * Start index returned by appendSimpleDefinitions; every getter below adds a fixed
			 * index from 0 to 17 to it.
			 */
			private int nInitialSimpleDefinition;
			
			protected Liberation(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// The order here is the contract for the getters: id_liberation is index 0,
				// initial_date is 8, end_date is 9 and optimist_lock is 17. Inserting or removing
				// an entry shifts every later index and breaks the matching getters and casts.
				ExchangeVariable[] simpleDefinitions =
					new ExchangeVariable[] { 
						new ExchangeVariable_Long("id_liberation", "", true),
						new ExchangeVariable_Long("id_node", "", true),
						new ExchangeVariable_String("lib_extraction", "", true),
						new ExchangeVariable_String("type_liberation", "", true),
						new ExchangeVariable_Long("id_document", "", true),
						new ExchangeVariable_String("liberation_point", "", true),
						new ExchangeVariable_String("id_beneficiary", "", true),
						new ExchangeVariable_String("type_beneficiary", "", true),
						new ExchangeVariable_Date("initial_date", "", true),
						new ExchangeVariable_Date("end_date", ""),
						new ExchangeVariable_String("situation", "", true),
						new ExchangeVariable_String("note", ""),
						new ExchangeVariable_Boolean("obligatory", ""),
						new ExchangeVariable_Boolean("indemnification", ""),
						new ExchangeVariable_Double("coef_energetic", ""),
						new ExchangeVariable_String("coef_note", ""),
						new ExchangeVariable_String("measure_unit", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true) };
				// Stored before any getter runs; each getter uses it to locate its entry in
				// simpleDefinitions.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
		
			public Liberation() {
				this("liberation", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			/**
			 * Every read in this class passes false as the second argument to readFieldValue; the
			 * result is cast to Long to match the ExchangeVariable_Long at index 0.
			 */
			public Long getIdLiberation()
				throws InvalidRequest {
				return
					(Long)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 0],
							false);
			}
	
			public boolean existsIdLiberation() {
				try {
					return (getIdLiberation() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			/**
			 * Index 1, id_node, is the second Long definition.
			 */
			public Long getIdNode()
				throws InvalidRequest {
				return
					(Long)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 1],
							false);
			}
	
			public boolean existsIdNode() {
				try {
					return (getIdNode() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public String getLibExtraction()
				throws InvalidRequest {
				return
					(String)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 2],
							false);
			}
	
			public boolean existsLibExtraction() {
				try {
					return (getLibExtraction() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Index 3, type_liberation, is read as a String.
			 */
			public String getTypeLiberation()
				throws InvalidRequest {
				return
					(String)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 3],
							false);
			}
	
			public boolean existsTypeLiberation() {
				try {
					return (getTypeLiberation() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public Long getIdDocument()
				throws InvalidRequest {
				return
					(Long)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 4],
							false);
			}
	
			public boolean existsIdDocument() {
				try {
					return (getIdDocument() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public String getLiberationPoint()
				throws InvalidRequest {
				return
					(String)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 5],
							false);
			}
	
			public boolean existsLiberationPoint() {
				try {
					return (getLiberationPoint() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public String getIdBeneficiary()
				throws InvalidRequest {
				return
					(String)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 6],
							false);
			}
	
			public boolean existsIdBeneficiary() {
				try {
					return (getIdBeneficiary() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public String getTypeBeneficiary()
				throws InvalidRequest {
				return
					(String)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 7],
							false);
			}
	
			public boolean existsTypeBeneficiary() {
				try {
					return (getTypeBeneficiary() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			/**
			 * Index 8 is the ExchangeVariable_Date for initial_date, so the value is cast to
			 * java.util.Date.
			 */
			public java.util.Date getInitialDate()
				throws InvalidRequest {
				return
					(java.util.Date)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 8],
							false);
			}
	
			public boolean existsInitialDate() {
				try {
					return (getInitialDate() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			/**
			 * Index 9, end_date, is declared with two arguments, without the trailing true that
			 * initial_date has.
			 */
			public java.util.Date getEndDate()
				throws InvalidRequest {
				return
					(java.util.Date)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 9],
							false);
			}
	
			public boolean existsEndDate() {
				try {
					return (getEndDate() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public String getSituation()
				throws InvalidRequest {
				return
					(String)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 10],
							false);
			}
	
			public boolean existsSituation() {
				try {
					return (getSituation() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public String getNote()
				throws InvalidRequest {
				return
					(String)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 11],
							false);
			}
	
			public boolean existsNote() {
				try {
					return (getNote() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			/**
			 * Returns the Boolean wrapper, so a null read passes through; unboxing it straight
			 * into a boolean would throw NullPointerException, so check existsObligatory first.
			 */
			public Boolean getObligatory()
				throws InvalidRequest {
				return
					(Boolean)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 12],
							false);
			}
	
			public boolean existsObligatory() {
				try {
					return (getObligatory() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public Boolean getIndemnification()
				throws InvalidRequest {
				return
					(Boolean)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 13],
							false);
			}
	
			public boolean existsIndemnification() {
				try {
					return (getIndemnification() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			/**
			 * Index 14 is the one Double definition in this record; the result is a wrapper and
			 * may be null, as with the Boolean getters.
			 */
			public Double getCoefEnergetic()
				throws InvalidRequest {
				return
					(Double)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 14],
							false);
			}
	
			public boolean existsCoefEnergetic() {
				try {
					return (getCoefEnergetic() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public String getCoefNote()
				throws InvalidRequest {
				return
					(String)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 15],
							false);
			}
	
			public boolean existsCoefNote() {
				try {
					return (getCoefNote() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			public String getMeasureUnit()
				throws InvalidRequest {
				return
					(String)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 16],
							false);
			}
	
			public boolean existsMeasureUnit() {
				try {
					return (getMeasureUnit() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			/**
			 * Index 17 is the last of the 18 definitions; any new field appended to the array
			 * would take index 18.
			 */
			public Long getOptimistLock()
				throws InvalidRequest {
				return
					(Long)
						readFieldValue(
							simpleDefinitions[nInitialSimpleDefinition + 17],
							false);
			}
	
			public boolean existsOptimistLock() {
				try {
					return (getOptimistLock() != null);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
		}
		
		/**
		 * Wraps a list of Node entries; it is the only structure in this request that exposes a
		 * count and indexed access.
		 */
		public static class Period extends ExchangeStructure3 {

			private int nInitialComplexDefinition;
			
			protected Period(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions =
					new ExchangeStructure[] {
						new Node()};
				// Node is the only child, at offset 0, and both getNodeCount and getNode read
				// through that offset.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
		
			public Period() {
				this("period", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			/**
			 * Number of Node instances read under the definition at offset 0; zero means the
			 * period carries no nodes.
			 */
			public int getNodeCount()
				throws InvalidRequest {
				return
					readFinalStructureForRead(
						nInitialComplexDefinition + 0 )
						.readInstanceCount();
			}
	
			/**
			 * Callers iterate i from 0 up to getNodeCount() - 1 and receive each instance cast to
			 * Node.
			 */
			public Node getNode(int i)
				throws InvalidRequest {
				return
					(Node)
						readFinalStructureForRead(
						nInitialComplexDefinition + 0 )
						.readInstance(i);
			}
	
			/**
			 * Unlike the other exists methods, this one tests the instance count, so a period with
			 * zero nodes reports false even though Period itself was read.
			 */
			public boolean existsNode() {
				try {
					return (getNodeCount() > 0);
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
			
			/**
			 * One repeated entry of a period, holding five simple fields.
			 */
			public static class Node extends ExchangeStructure3 {

				private int nInitialSimpleDefinition;
				
				protected Node(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Offsets are id_period 0, initial_date 1, end_date 2, volume 3 and
					// optimist_lock 4; they are independent of the Liberation offsets even where
					// the names repeat.
					ExchangeVariable[] simpleDefinitions =
						new ExchangeVariable[] { 
							new ExchangeVariable_Long("id_period", ""),
							new ExchangeVariable_Date("initial_date", "", true),
							new ExchangeVariable_Date("end_date", ""),
							new ExchangeVariable_Double("volume", "", true),
							new ExchangeVariable_Long("optimist_lock", "") };
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
			
				public Node() {
					// bRepeatable is true only here in this request, which fits the
					// count-and-index access that Period offers for Node.
					this("node", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
			
				public Long getIdPeriod()
					throws InvalidRequest {
					return
						(Long)
							readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 0],
								false);
				}
		
				public boolean existsIdPeriod() {
					try {
						return (getIdPeriod() != null);
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}
				
				/**
				 * Index 1 here, whereas Liberation's initial_date is index 8; each class counts
				 * from its own start index.
				 */
				public java.util.Date getInitialDate()
					throws InvalidRequest {
					return
					(java.util.Date)
							readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 1],
								false);
				}

				public boolean existsInitialDate() {
					try {
						return (getInitialDate() != null);
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}
				
				public java.util.Date getEndDate()
					throws InvalidRequest {
					return
					(java.util.Date)
							readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 2],
								false);
				}

				public boolean existsEndDate() {
					try {
						return (getEndDate() != null);
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}
				
				/**
				 * Index 3, volume, is read as a Double wrapper that may be null.
				 */
				public Double getVolume()
					throws InvalidRequest {
					return
					(Double)
							readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 3],
								false);
				}

				public boolean existsVolume() {
					try {
						return (getVolume() != null);
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}
				
				public Long getOptimistLock()
					throws InvalidRequest {
					return
						(Long)
							readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 4],
								false);
				}
		
				public boolean existsOptimistLock() {
					try {
						return (getOptimistLock() != null);
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}
	}
}
