/*
 * Builds the output of the CenOpePtccModifyOtsExt operation. The wrapper
 * __CenOpePtccModifyOtsExt__ holds a list of repeatable CenOpePtccOtExt entries, and each entry
 * carries one idPtccOt long. A caller creates a CenOpePtccOtExt, sets its id with setIdPtccOt, and
 * then appends it through addCenOpePtccOtExt. Each write is followed by an update call on the same
 * field or definition slot.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;

public interface ICenOpePtccModifyOtsExtResult extends Result, isf.servlets.IValidable {
	public void addCenOpePtccOtExt(CenOpePtccOtExt myCenOpePtccOtExt) throws InvalidResult;
	public void removeCenOpePtccOtExt(int nIndex) throws InvalidResult;
	public static class __CenOpePtccModifyOtsExt__ extends isf.servlets.ExchangeStructure3 {

		private int nInitialComplexDefinition;
		/**
		 * This is a separate field from the one in the request wrapper. A session written on one
		 * class does not reach the other, nor other instances of the same class.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpePtccModifyOtsExt__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {new CenOpePtccOtExt()};
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpePtccModifyOtsExt__() {
			this("CenOpePtccModifyOtsExt", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session) {
			SESSION=session;
		}

		Session readSession() {
			return SESSION;
		}

		public void addCenOpePtccOtExt(CenOpePtccOtExt myCenOpePtccOtExt) throws InvalidResult {
			// Gets the definition through readFinalStructureForWrite and then calls
			// updateComplexStructure on it, both at offset nInitialComplexDefinition+0, so the add
			// and its update target the one CenOpePtccOtExt definition.
			this.readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myCenOpePtccOtExt);
			this.updateComplexStructure(complexDefinitions[0+nInitialComplexDefinition]);
		}

		public void removeCenOpePtccOtExt(int nIndex) throws InvalidResult {
			// Removal by index keeps the same write-then-update order as the add method, and
			// nIndex goes to removeInstance without a range check here.
			this.readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
			this.updateComplexStructure(complexDefinitions[0+nInitialComplexDefinition]);
		}
	}
	public static class CenOpePtccOtExt extends isf.servlets.ExchangeStructure3 {
		private int nInitialField;
		protected CenOpePtccOtExt(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] fields = new ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("idPtccOt", "",true)
			};
			nInitialField = this.appendFields(fields);
		}
		public CenOpePtccOtExt() {
			// Repeatable is true here, unlike in the wrapper, so the wrapper can hold several of
			// these entries.
			this("CenOpePtccOtExt", true, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		public void setIdPtccOt(long myIdPtccOt) throws InvalidResult {
			// The primitive is boxed into a Long because writeFieldValueObj takes an object, and
			// updateField then runs on the same slot, mirroring the write-then-update pairing in
			// the wrapper.
			this.writeFieldValueObj(fields[0+nInitialField],new java.lang.Long(myIdPtccOt));
			this.updateField(fields[0+nInitialField]);
		}
	}
}
