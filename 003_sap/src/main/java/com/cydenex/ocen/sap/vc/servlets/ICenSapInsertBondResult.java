/*
 * Builds the result returned after a bond insert as a nested exchange structure: CenSapInsertBond
 * holds one CenSapDates, which holds one bond with the long fields id_bond and optimist_lock.
 * Callers fill a Bond, attach it with CenSapDates.setBond, then pass that CenSapDates to
 * setCenSapDates. Every setter writes into an inherited definition slot and then calls the
 * matching update method on that slot.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapInsertBondResult extends Result, IValidable
{
	public void setCenSapDates(
		CenSapDates cenSapDates
	) throws InvalidResult;

	class __CenSapInsertBond__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenSapInsertBond__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new CenSapDates()
			};
			// setCenSapDates adds offset 0 to the base index returned here to reach the single
			// CenSapDates entry.
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenSapInsertBond__()
		{
			this("CenSapInsertBond", false, false);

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
				new Bond()
			};
			// setBond reaches its one Bond slot at offset 0 from this base.
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public CenSapDates()
		{
			this("CenSapDates", false, false);

			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setBond(
			Bond bond
		) throws InvalidResult
		{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(bond);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		static public class Bond extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;

			protected Bond(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_bond", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};
				// The setters use offsets 0 and 1 from this base, id_bond then optimist_lock, so
				// the array order fixes which field each setter writes.
				nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}

			public Bond()
			{
				this("bond", false, false);

				this.writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setIdBond(
				long id_bond
			) throws InvalidResult
			{
				// The long is boxed to a Long before the write, and updateSimpleStructure is then
				// called on the same definition, as in setOptimistLock.
				writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_bond));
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
