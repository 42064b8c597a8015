/*
 * Declares the result side of an update as a tree of exchange structures that callers fill in
 * through setters. The root holds one CenOpeUpdatedArraHid, which holds three groups: NewArraHid,
 * ModifiedArraHid and DeletedArraHid. Each group is a list of repeatable records whose fields are
 * all Long. Every constructor registers its children or fields and keeps the offset returned, and
 * each setter writes through that offset plus a fixed position and then calls an update method on
 * the same definition. The order of each constructor array therefore fixes the index its setters
 * use.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeUpdateArraHidResult extends Result, IValidable {

	/**
	 * Implementations receive the whole filled-in update tree in one call; the nested classes
	 * below build that tree.
	 */
	void setCenOpeUpdatedArraHid(CenOpeUpdatedArraHid CenOpe_Updated_Arra_Hid) throws InvalidResult;

	/**
	 * Root structure whose only child definition is CenOpeUpdatedArraHid, reached at offset plus
	 * 0.
	 */
	class __CenOpeUpdateArraHid__ extends ExchangeStructure {

		/**
		 * Offset returned by appendComplexDefinitions; the setters add a fixed position to it, so
		 * it must be assigned before any setter runs.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeUpdateArraHid__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The flags reach the superclass in the order mandatory, repeatable; every caller in
			// this file passes two equal values, so the order has no effect here.
			super(strName, bMandatory, bRepeatable);
			// This local array only lists the children to register; the setters later index the
			// inherited complexDefinitions field, not this array.
			ExchangeStructure[] complexDefinitions = {
					new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid()
					};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

		public __CenOpeUpdateArraHid__() {
			this("CenOpeUpdateArraHid", false, false);
			// Only the public constructor installs the arranger, and only after this(...) has
			// registered the children; the protected constructor installs none.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public void setCenOpeUpdatedArraHid(CenOpeUpdatedArraHid CenOpe_Updated_Arra_Hid) throws InvalidResult {
			// Replaces the single instance at offset plus 0 with the given tree, then calls
			// updateComplexStructure on the definition at that same index; both steps must use the
			// same position.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(CenOpe_Updated_Arra_Hid);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
} // __CenOpeUpdateArraHid__

	/**
	 * Holds the three change groups in a fixed order: new at offset plus 0, modified at plus 1 and
	 * deleted at plus 2.
	 */
	class CenOpeUpdatedArraHid extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected CenOpeUpdatedArraHid(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Reordering this array shifts the positions the three setters rely on. For example,
			// if appendComplexDefinitions returned 0, setDeletedArraHid writes position 2, which
			// is the DeletedArraHid prototype.
			ExchangeStructure[] complexDefinitions = {
					new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.NewArraHid(),
					new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.ModifiedArraHid(),
					new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.DeletedArraHid()
					};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

		public CenOpeUpdatedArraHid() {
			this("CenOpe_Updated_Arra_Hid", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public void setNewArraHid(NewArraHid New_Arra_Hid) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(New_Arra_Hid);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		/**
		 * Same write-then-update pattern as setNewArraHid, one position further on.
		 */
		public void setModifiedArraHid(ModifiedArraHid Modified_Arra_Hid) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(Modified_Arra_Hid);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}

		public void setDeletedArraHid(DeletedArraHid Deleted_Arra_Hid) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(Deleted_Arra_Hid);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
		}

	/**
	 * List of newly created records; its single child, New, is built as repeatable, so records are
	 * added and removed rather than set.
	 */
	public static class NewArraHid extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected NewArraHid(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
					new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.NewArraHid.New()
					};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

		public NewArraHid() {
			this("New_Arra_Hid", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public void addNew(New New) throws InvalidResult {
			// Appends one record to the list at offset plus 0, then refreshes that definition.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(New);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removeNew(int nInstance) throws InvalidResult {
			// Removes the record at position nInstance, then refreshes the same definition as
			// addNew does.
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	/**
	 * One new record with two Long fields: the sequence id at offset plus 0 and the lock value at
	 * plus 1.
	 */
	public static class New extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected New(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_secuencial", "Id_secuencial", true),
					new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true)
					};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

		public New() {
			// Records pass true for both flags, unlike the false, false passed by the containers
			// above them.
			this("New", true, true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public void setIdSecuencial(Long Id_secuencial) throws InvalidResult {
			// Writes the value into the definition at offset plus 0 and then calls
			// updateSimpleStructure on it; a null Long is handed to writeFieldValueObj as is.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], Id_secuencial);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		public void setOptimistLock(Long Optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], Optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
} // New
} // NewArraHid

	/**
	 * Mirrors NewArraHid for modified records; only the child record's fields differ.
	 */
	public static class ModifiedArraHid extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected ModifiedArraHid(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
					new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.ModifiedArraHid.Modified()
					};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

		public ModifiedArraHid() {
			this("Modified_Arra_Hid", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public void addModified(Modified Modified) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(Modified);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removeModified(int nInstance) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	/**
	 * Modified record: the key here is id_conf_arran_hidro rather than the sequence id used by
	 * New, followed by the lock value at position 1.
	 */
	public static class Modified extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected Modified(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_conf_arran_hidro", "Id_conf_arran_hidro", true),
					new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true)
					};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

		public Modified() {
			this("Modified", true, true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public void setIdConfArranHidro(Long Id_conf_arran_hidro) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], Id_conf_arran_hidro);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		public void setOptimistLock(Long Optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], Optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
} // Modified
} // ModifiedArraHid

	/**
	 * Mirrors NewArraHid for deleted records.
	 */
	public static class DeletedArraHid extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected DeletedArraHid(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
					new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.DeletedArraHid.Deleted()
					};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

		public DeletedArraHid() {
			this("Deleted_Arra_Hid", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public void addDeleted(Deleted Deleted) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(Deleted);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removeDeleted(int nInstance) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	/**
	 * Deleted record: it carries only the id_conf_arran_hidro key at offset plus 0, with no lock
	 * value.
	 */
	public static class Deleted extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected Deleted(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_conf_arran_hidro", "Id_conf_arran_hidro", true)
					};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

		public Deleted() {
			this("Deleted", true, true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public void setIdConfArranHidro(Long Id_conf_arran_hidro) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], Id_conf_arran_hidro);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
} // Deleted
} // DeletedArraHid
} // CenOpeUpdatedArraHid
} // ICenOpeUpdateArraHidResult
