/*
 * Builds the output of the CenOpePtccModifyOts operation. The wrapper __CenOpePtccModifyOts__
 * holds a list of CenOpePtccOt entries, and each entry has a single idOt long. Callers fill an
 * entry with setIdOt and attach it with addCenOpePtccOt, or drop one by index with
 * removeCenOpePtccOt. Each write is paired with an update call on the same slot. These classes
 * extend isf.servlets.ExchangeStructure and use StructureArrangerNudeImpl, and the wrapper keeps
 * no Session field.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpePtccModifyOtsResult extends Result, isf.servlets.IValidable {
	public void addCenOpePtccOt(CenOpePtccOt myCenOpePtccOt) throws InvalidResult;
	public void removeCenOpePtccOt(int nIndex) throws InvalidResult;
	public static class __CenOpePtccModifyOts__ extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;
		protected __CenOpePtccModifyOts__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			// The base constructor here receives bMandatory before bRepeatable, the reverse of the
			// order used by the ExchangeStructure3 classes in the other files.
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {new CenOpePtccOt()};
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpePtccModifyOts__() {
			this("CenOpePtccModifyOts", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public void addCenOpePtccOt(CenOpePtccOt cenOpePtccOt) throws InvalidResult {
			this.readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(cenOpePtccOt);
			// The update call uses the same slot, nInitialComplexDefinition+0, as the write just
			// before it.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		public void removeCenOpePtccOt(int nIndex) throws InvalidResult {
			this.readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
			// nIndex goes to removeInstance unchecked, and the update then runs on the same
			// definition slot.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	}
	public static class CenOpePtccOt extends isf.servlets.ExchangeStructure {
		private int nInitialField;
		protected CenOpePtccOt(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] fields = new ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("idOt", "",true)
			};
			nInitialField = this.appendFields(fields);
		}
		public CenOpePtccOt() {
			// Passes bRepeatable true and bMandatory true, which reach super in the swapped order
			// shown above.
			this("CenOpePtccOt", true, true);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public void setIdOt(long idOt) throws InvalidResult {
			// idOt is boxed into a Long for writeFieldValueObj, and updateField then runs on the
			// same slot nInitialField+0.
			this.writeFieldValueObj(fields[0+nInitialField],new java.lang.Long(idOt));
			this.updateField(fields[0+nInitialField]);
		}
	}
}
