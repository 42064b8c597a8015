/*
 * Builds the result returned after a beneficiary insert as a three-level nested exchange
 * structure: an outer CenSapInsertBeneficiary holding one CenSapDates, which holds one beneficiary
 * with the long fields id_beneficiary and optimist_lock. Callers build the tree from the bottom
 * up: fill a Beneficiary through its setters, attach it with CenSapDates.setBeneficiary, then pass
 * that CenSapDates to setCenSapDates. Every setter writes its value into an inherited definition
 * slot and then calls the matching update method on that same slot.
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
 * Implementations receive the fully populated CenSapDates tree, whose layout is defined by the
 * nested classes below.
 */
public interface ICenSapInsertBeneficiaryResult extends Result, IValidable
{
	public void setCenSapDates(
		CenSapDates cenSapDates
	) throws InvalidResult;

	class __CenSapInsertBeneficiary__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenSapInsertBeneficiary__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new CenSapDates()
			};
			// The value returned by appendComplexDefinitions is kept as a base index, and
			// setCenSapDates adds offset 0 to it to reach the single CenSapDates entry appended
			// here.
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenSapInsertBeneficiary__()
		{
			this("CenSapInsertBeneficiary", false, false);

			// Only the public constructor installs the arranger, and it does so after the
			// delegated constructor has appended the child definitions.
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setCenSapDates(
			CenSapDates CenSapDates
		) throws InvalidResult
		{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(CenSapDates);
			// The update uses the inherited complexDefinitions entry at the same index, not the
			// local array built in the constructor.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	class CenSapDates extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new Beneficiary()
			};
			// The base index is computed the same way as in the outer structure, and
			// setBeneficiary reaches its single Beneficiary slot at offset 0.
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public CenSapDates()
		{
			this("CenSapDates", false, false);

			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setBeneficiary(
			Beneficiary beneficiary
		) throws InvalidResult
		{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(beneficiary);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		static public class Beneficiary extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;

			protected Beneficiary(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_beneficiary", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};
				// The setters use offsets 0 and 1 from this base in array order, id_beneficiary
				// then optimist_lock, so reordering the array would swap the field each setter
				// fills.
				nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}

			public Beneficiary()
			{
				this("beneficiary", false, false);

				this.writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setIdBeneficiary(
				long id_beneficiary
			) throws InvalidResult
			{
				// The primitive is boxed to a Long before the write, and updateSimpleStructure is
				// then called on the same definition, as in setOptimistLock.
				writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_beneficiary));
				updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setOptimistLock(
				long optimist_lock
			) throws InvalidResult
			{
				writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
				updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

		}

	}

}
