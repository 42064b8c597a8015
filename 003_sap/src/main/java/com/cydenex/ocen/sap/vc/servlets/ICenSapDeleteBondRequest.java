/*
 * Models a delete-bond request as a read tree: the CenSapDeleteBond root holds one CenSapDates
 * element, which holds one bond with two long fields, id_bond and optimist_lock. Callers chain
 * getCenSapDates, getBond and the long getters, each reading instance 0 of the child stored at the
 * start index recorded when it was appended.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This request interface is a servlet HTTP request representation.
 */
public interface ICenSapDeleteBondRequest extends Request, IValidable {

	CenSapDates getCenSapDates() throws InvalidRequest;

	public static class __CenSapDeleteBond__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		/**
		 * Note the argument order: repeatable then mandatory here, mandatory then repeatable into
		 * super.
		 */
		protected __CenSapDeleteBond__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {

				new CenSapDates()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenSapDeleteBond__() {

			this("CenSapDeleteBond", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public CenSapDates getCenSapDates() throws InvalidRequest {
			// Reads only instance 0 of the CenSapDates definition at offset 0 from the recorded
			// start.
			return (CenSapDates)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	public static class CenSapDates extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {

				new Bond()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public CenSapDates() {

			this("CenSapDates", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Bond getBond() throws InvalidRequest {
			return (Bond)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public static class Bond extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			protected Bond(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bMandatory, bRepeatable);

				// getIdBond uses offset 0 and getOptimistLock offset 1; reordering these entries
				// would swap what the getters return.
				ExchangeVariable[] simpleDefinitions = {

					new ExchangeVariable_Long("id_bond","", true),
					new ExchangeVariable_Long("optimist_lock","", true)};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Bond() {

				this("bond", false, false);

				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public long getIdBond() throws InvalidRequest {
				// The Long from readFieldValue is unboxed with longValue(), so a null value
				// surfaces as NullPointerException, not InvalidRequest.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
			}
			public long getOptimistLock() throws InvalidRequest {
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
			}
		}
	}
}
