/*
 * Builds the result payload for a concession update as a tree of exchange structures. The root
 * CenSapUpdateConcession holds one CenSapDates, which holds one concession carrying two long
 * fields, id_concession and optimist_lock. Each constructor registers its child definitions and
 * keeps the start index that the register call returns. Each setter writes at that index plus a
 * fixed offset. A caller fills a Concession through its setters, passes it to setConcession, and
 * then passes that CenSapDates to setCenSapDates.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapUpdateConcessionResult extends Result, IValidable {
	void setCenSapDates(CenSapDates value) throws InvalidResult;

	public static class __CenSapUpdateConcession__ extends ExchangeStructure {
		/**
		 * Start index of this structure's complex definitions, as returned by
		 * appendComplexDefinitions. CenSapDates sits at offset 0 from it.
		 */
		private int nInitialComplexDefinition;

		protected __CenSapUpdateConcession__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure aComplexDefinition[] = { new CenSapDates(), };
			nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
		}

		public __CenSapUpdateConcession__() {
			this("CenSapUpdateConcession", false, false);
			// Only the public constructor installs an arranger, and it does so after the child
			// definition is registered. The protected constructor only registers the definition.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setCenSapDates(CenSapDates value) throws InvalidResult {
			// Writes value as the only instance in the CenSapDates slot, then passes the same
			// definition to updateComplexStructure. Both steps use offset 0, the position of
			// CenSapDates in the array registered by the constructor.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	public static class CenSapDates extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure aComplexDefinition[] = { new Concession(), };
			nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
		}

		public CenSapDates() {
			this("CenSapDates", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setConcession(Concession value) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class Concession extends ExchangeStructure {
			private int nInitialSimpleDefinition;

			protected Concession(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable aSimpleDefinition[] = {
						new ExchangeVariable_Long("id_concession", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true), };
				// The returned start index anchors the setters: offset 0 is id_concession and
				// offset 1 is optimist_lock, in the order of this array. Reordering the array
				// changes which field each setter writes.
				nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
			}

			public Concession() {
				this("concession", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setIdConcession(long value) throws InvalidResult {
				// The long is boxed into a Long for writeFieldValueObj. The same definition is
				// then handed to updateSimpleStructure, and setOptimistLock repeats this at offset
				// 1.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(value));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setOptimistLock(long value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(value));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

		}

	}

}
