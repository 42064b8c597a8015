/*
 * Builds the delete-bond response as the same tree the request reads: CenSapDeleteBond holds one
 * CenSapDates, which holds one bond with id_bond and optimist_lock longs. A caller fills a Bond
 * with its setters, puts it in a CenSapDates through setBond, and puts that on the root through
 * setCenSapDates. Every setter writes at the start index recorded when its definition was
 * appended, then calls the matching update method on the same definition.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This result interface is a servlet HTTP response representation.
 */
public interface ICenSapDeleteBondResult extends Result, IValidable {

	void setCenSapDates(CenSapDates value) throws InvalidResult;

	public static class __CenSapDeleteBond__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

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

		/**
		 * The parameter hides its type name; writeOnlyInstance makes it the only instance at the
		 * recorded slot before updateComplexStructure runs on complexDefinitions at the same
		 * index.
		 */
		public void setCenSapDates(CenSapDates CenSapDates) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(CenSapDates);

			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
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

		/**
		 * Mirrors setCenSapDates one level lower, storing the Bond as the single instance of its
		 * slot.
		 */
		public void setBond(Bond Bond) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(Bond);

			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class Bond extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			protected Bond(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bMandatory, bRepeatable);

				// setIdBond targets offset 0 and setOptimistLock offset 1 of this block.
				ExchangeVariable[] simpleDefinitions = {

					new ExchangeVariable_Long("id_bond","", true),
					new ExchangeVariable_Long("optimist_lock","", true)};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Bond() {

				this("bond", false, false);

				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setIdBond(long value) throws InvalidResult
			{
				// Boxes the value with new Long, writes it, then passes the same definition to
				// updateSimpleStructure so the write and the update refer to one field.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(value));

				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setOptimistLock(long value) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(value));

				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

		}
		
	}

}
