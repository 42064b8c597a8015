/*
 * Builds the reply to a liberation update as a root structure holding one CenSapDates block, which
 * holds one Liberation carrying only id_liberation and optimist_lock. Each setter locates its slot
 * by the start index that its constructor got from appendComplexDefinitions or
 * appendSimpleDefinitions plus a fixed offset. It writes the value and then calls
 * updateComplexStructure or updateSimpleStructure on the same definition.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapUpdateLiberationResult extends Result, IValidable {

	public void setCenSapDates(CenSapDates CenSapDates)
		throws InvalidResult;

	public class __CenSapUpdateLiberation__ extends ExchangeStructure {
	
		private int nInitialComplexDefinition;
		
		protected __CenSapUpdateLiberation__(String strName, boolean bRepeatable, boolean bMandatory) {
			// ExchangeStructure receives bMandatory second and bRepeatable third, the reverse of
			// this constructor's parameter order; with both false in every call made here, the
			// swap has no visible effect.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions =
				new ExchangeStructure[] {
					new CenSapDates()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenSapUpdateLiberation__() {
			this("CenSapUpdateLiberation", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		/**
		 * Writes the block as the only instance at offset 0 and then updates that same definition;
		 * the write and the update must name the same offset.
		 */
		public void setCenSapDates(CenSapDates CenSapDates)
			throws InvalidResult {
			readFinalStructureForWrite(
				nInitialComplexDefinition + 0)
					.writeOnlyInstance(CenSapDates);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}




	public class CenSapDates extends ExchangeStructure {
	
		private int nInitialComplexDefinition;
	
		protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions =
				new ExchangeStructure[] {
					new Liberation() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public CenSapDates() {
			this("CenSapDates", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		/**
		 * Same write-then-update sequence as setCenSapDates, at offset 0 of CenSapDates.
		 */
		public void setLiberation(Liberation liberation)
			throws InvalidResult {
			readFinalStructureForWrite(
				nInitialComplexDefinition + 0)
					.writeOnlyInstance(liberation);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}
	
		public static class Liberation extends ExchangeStructure {
		
			private int nInitialSimpleDefinition;
			
			protected Liberation(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// id_liberation is at index 0 and optimist_lock at index 1, the same names as the
				// first and last fields of the request's Liberation.
				ExchangeVariable[] simpleDefinitions =
					new ExchangeVariable[] {
						new ExchangeVariable_Long("id_liberation", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true)};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
		
			public Liberation() {
				this("liberation", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			/**
			 * Takes a primitive long, so null cannot be passed; the value is boxed before
			 * writeFieldValueObj and the definition is then updated.
			 */
			public void setIdLiberation(long id_liberation)
				throws InvalidResult {
				writeFieldValueObj(
					simpleDefinitions[nInitialSimpleDefinition + 0],
					new Long(id_liberation));
				updateSimpleStructure(
					simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
		
		
			public void setOptimistLock(long optimist_lock)
				throws InvalidResult {
				writeFieldValueObj(
					simpleDefinitions[nInitialSimpleDefinition + 1],
					new Long(optimist_lock));
				updateSimpleStructure(
					simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
		}
	}
}
