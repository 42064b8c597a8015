/*
 * Defines the output of an insert operation as one top-level structure with four child slots: two
 * repeatable entries and two single-instance entries. Callers build the leaf structures, fill them
 * through their setters, and then pass them to the top-level add or set methods. Every mutator
 * writes through the framework at a fixed offset from a base index stored in the constructor, and
 * then calls an update method on the same definition. The offsets therefore depend on the order of
 * the definition arrays in the constructors, so reordering an array means renumbering every
 * accessor.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result
 */
public interface ICenOpeRelaInsertEvActResult extends Result, IValidable {

	public void addCenOpeRelaId(CenOpeRelaId CenOpeRelaId) throws InvalidResult;
	public void removeCenOpeRelaId(int n)  throws InvalidResult;

	public void addCenOpeRelaInge(CenOpeRelaInge CenOpeRelaInge) throws InvalidResult;
	public void removeCenOpeRelaInge(int n)  throws InvalidResult;

	public void setCenOpeRelaInIn (CenOpeRelaInIn CenOpeRelaInIn) throws InvalidResult;
	public void setCenOpeRelaIndImp(CenOpeRelaIndImp CenOpeRelaIndImp) throws InvalidResult;

	/**
	 * Top-level structure named CenOpeRelaInsertEvAct, neither repeatable nor mandatory; its child
	 * slots sit at offsets 0 to 3 from nInitialComplexDefinition, in the order CenOpeRelaId,
	 * CenOpeRelaInge, CenOpeRelaInIn, CenOpeRelaIndImp.
	 */
	public static class __CenOpeRelaInsertEvAct__ extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected __CenOpeRelaInsertEvAct__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// This local array is visible only in the constructor; the methods below index the
			// inherited complexDefinitions field instead, using the offset kept in
			// nInitialComplexDefinition.
			ExchangeStructure[] complexDefinitions=new ExchangeStructure[] {
					new CenOpeRelaId(),
					new CenOpeRelaInge(),
					new CenOpeRelaInIn(),
					new CenOpeRelaIndImp(),
					};
			// The index returned here is the base for every slot offset below, so inserting an
			// entry before an existing one shifts all later offsets by one.
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaInsertEvAct__() {
			this("CenOpeRelaInsertEvAct",false,false);
			// Only the public constructor writes an arranger; a structure built through the
			// protected constructor alone gets none from this class.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}


		/**
		 * CenOpeRelaId's public constructor marks it repeatable, so this uses addInstance to
		 * append another entry; the slot's definition then goes to updateComplexStructure, as
		 * after every change here.
		 */
		public void addCenOpeRelaId(CenOpeRelaId CenOpeRelaId) throws InvalidResult  {
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(CenOpeRelaId);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeCenOpeRelaId(int n)  throws InvalidResult {
			// n picks which instance of slot 0 to drop; the update call follows exactly as for
			// add.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void addCenOpeRelaInge(CenOpeRelaInge CenOpeRelaInge) throws InvalidResult  {
			this.readFinalStructureForWrite(nInitialComplexDefinition + 1).addInstance(CenOpeRelaInge);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		public void removeCenOpeRelaInge(int n)  throws InvalidResult {
			this.readFinalStructureForWrite(nInitialComplexDefinition + 1).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		public void setCenOpeRelaInIn (CenOpeRelaInIn CenOpeRelaInIn) throws InvalidResult  {
			// Slots 2 and 3 are built non-repeatable, so their setters use writeOnlyInstance
			// instead of addInstance, and neither has a remove method.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(CenOpeRelaInIn);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

		public void setCenOpeRelaIndImp(CenOpeRelaIndImp CenOpeRelaIndImp) throws InvalidResult  {
			this.readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(CenOpeRelaIndImp);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
		}

	}

	/**
	 * Repeatable entry with a Long id at offset 0 and a String ind_anomalia_auto at offset 1 from
	 * nInitialField; both are declared with the trailing true flag.
	 */
	public static class CenOpeRelaId extends ExchangeStructure3 {
		private int nInitialField;
		protected CenOpeRelaId(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Long("id","",true),
	                new ExchangeVariable_String("ind_anomalia_auto","",true),
	            };
			nInitialField = appendFields(fields);
		}

		public CenOpeRelaId() {
			this("CenOpeRelaId",true,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setId (Long id) throws InvalidResult  {
			// Each setter pairs writeFieldValueObj with updateField on the same definition; keep
			// both calls, with matching offsets, when adding fields.
			this.writeFieldValueObj(fields[nInitialField + 0], id);
			updateField(fields[nInitialField + 0]);
		}

		public void setIndAnomaliaAuto (java.lang.String ind_anomalia_auto) throws InvalidResult  {
			this.writeFieldValueObj(fields[nInitialField + 1], ind_anomalia_auto);
			updateField(fields[nInitialField + 1]);
		}
	}

	/**
	 * Repeatable entry with a single String field cod, declared without the trailing flag that
	 * CenOpeRelaId's fields carry.
	 */
	public static class CenOpeRelaInge extends ExchangeStructure3 {
		private int nInitialField;
		protected CenOpeRelaInge(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] fields = new ExchangeVariable[] {
	                new ExchangeVariable_String("cod","")
	            };
			nInitialField = appendFields(fields);
		}

		public CenOpeRelaInge() {
			this("CenOpeRelaInge",true,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setCod (java.lang.String cod) throws InvalidResult  {
		                this.writeFieldValueObj(fields[nInitialField + 0], cod);
			updateField(fields[nInitialField + 0]);
		}
	}

	/**
	 * Single-instance entry with String id at offset 0 and cod at offset 1; CenOpeRelaIndImp below
	 * has the same layout but registers under its own name.
	 */
	public static class CenOpeRelaInIn extends ExchangeStructure3 {
		private int nInitialField;
		protected CenOpeRelaInIn(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] fields = new ExchangeVariable[] {
	                new ExchangeVariable_String("id","")
	                ,new ExchangeVariable_String("cod","")
	            };
			nInitialField = appendFields(fields);
		}

		public CenOpeRelaInIn() {
			this("CenOpeRelaInIn",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setId (java.lang.String id) throws InvalidResult  {
			this.writeFieldValueObj(fields[nInitialField + 0], id);
			updateField(fields[nInitialField + 0]);
		}

		public void setCod (java.lang.String cod) throws InvalidResult  {
			this.writeFieldValueObj(fields[nInitialField + 1], cod);
			updateField(fields[nInitialField + 1]);
		}
	}

	public static class CenOpeRelaIndImp extends ExchangeStructure3 {
		private int nInitialField;
		protected CenOpeRelaIndImp(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] fields = new ExchangeVariable[] {
	                new ExchangeVariable_String("id","")
	                ,new ExchangeVariable_String("cod","")
	            };
			nInitialField = appendFields(fields);
		}

		public CenOpeRelaIndImp() {
			this("CenOpeRelaIndImp",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setId (java.lang.String id) throws InvalidResult  {
			this.writeFieldValueObj(fields[nInitialField + 0], id);
			updateField(fields[nInitialField + 0]);
		}

		public void setCod (java.lang.String cod) throws InvalidResult  {
			this.writeFieldValueObj(fields[nInitialField + 1], cod);
			updateField(fields[nInitialField + 1]);
		}
	}
}
