/*
 * Describes the request for inserting a bond as a nested exchange structure: CenSapInsertBond
 * holds one CenSapDates, which holds one bond with nineteen typed fields (long ids, strings,
 * dates, booleans, a double quota and a long amount). Data is read from the top down:
 * getCenSapDates on the outer structure, then getBond, then the per-field getters. At both nested
 * levels the getter takes instance 0 of its slot. Each field getter casts the stored value to the
 * boxed type of the ExchangeVariable subclass declared at the same position.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenSapInsertBondRequest extends Request, IValidable
{
	/**
	 * Implementations return the CenSapDates instance that was read into the request, through
	 * which the bond fields are reached.
	 */
	public CenSapDates getCenSapDates(
	) throws InvalidRequest;

	class __CenSapInsertBond__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenSapInsertBond__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new CenSapDates()
			};
			// The base index returned here is the position that getCenSapDates reads from at
			// offset 0.
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenSapInsertBond__()
		{
			this("CenSapInsertBond", false, false);

			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		public CenSapDates getCenSapDates(
		) throws InvalidRequest
		{
			// Only the first instance is returned, so any further instances in the slot are not
			// seen through this getter.
			return (CenSapDates)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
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
			// The returned base index locates the single Bond definition, which getBond reads at
			// offset 0.
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public CenSapDates()
		{
			this("CenSapDates", false, false);

			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Bond getBond(
		) throws InvalidRequest
		{
			// Like getCenSapDates, this reads instance 0 and casts it to Bond, the type appended
			// in the constructor.
			return (Bond)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		static public class Bond extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;

			protected Bond(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				// Every getter below uses its offset into this array, from id_node at 0 to place
				// at 18. Inserting or reordering entries without shifting the offsets would point
				// getters at the wrong field and make their casts fail.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_node", "", true),
					new ExchangeVariable_Long("id_document", "", true),
					new ExchangeVariable_String("id_beneficiary", "", true),
					new ExchangeVariable_String("type_beneficiary", "", true),
					new ExchangeVariable_String("type_bond", ""),
					new ExchangeVariable_Date("initial_date", "", true),
					new ExchangeVariable_Date("end_date", ""),
					new ExchangeVariable_Boolean("obligatory", ""),
					new ExchangeVariable_Boolean("indemnification", ""),
					new ExchangeVariable_String("situation", "", true),
					new ExchangeVariable_Date("initial_period", ""),
					new ExchangeVariable_Date("end_period", ""),
					new ExchangeVariable_String("note", ""),
					new ExchangeVariable_Double("limit_quota", ""),
					new ExchangeVariable_String("type_sowing", ""),
					new ExchangeVariable_String("species", ""),
					new ExchangeVariable_Long("amount", ""),
					new ExchangeVariable_String("acquitted", ""),
					new ExchangeVariable_String("place", "")

				};
				// The returned base is added to each getter's fixed offset, keeping the offsets
				// valid whatever position this block takes among the inherited definitions.
				nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}

			public Bond()
			{
				this("bond", false, false);

				this.writeArranger(new StructureArrangerNudeImpl(this));
			}

			public Long getIdNode(
			) throws InvalidRequest
			{
				// Offset 0 is id_node, declared as ExchangeVariable_Long, so the stored value is
				// cast to Long.
				return (Long)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public Long getIdDocument(
			) throws InvalidRequest
			{
				return (Long)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public String getIdBeneficiary(
			) throws InvalidRequest
			{
				// Offset 2 is declared as ExchangeVariable_String, so this id is returned as a
				// String.
				return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public String getTypeBeneficiary(
			) throws InvalidRequest
			{
				return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public String getTypeBond(
			) throws InvalidRequest
			{
				return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			public Date getInitialDate(
			) throws InvalidRequest
			{
				// Offset 5 is initial_date, an ExchangeVariable_Date, read back as java.util.Date.
				return (Date)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}

			public Date getEndDate(
			) throws InvalidRequest
			{
				return (Date)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 6], false);
			}

			public Boolean getObligatory(
			) throws InvalidRequest
			{
				// Returns a boxed Boolean, offset 7, matching the ExchangeVariable_Boolean
				// declared for obligatory.
				return (Boolean)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 7], false);
			}

			public Boolean getIndemnification(
			) throws InvalidRequest
			{
				return (Boolean)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 8], false);
			}

			public String getSituation(
			) throws InvalidRequest
			{
				return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 9], false);
			}

			public Date getInitialPeriod(
			) throws InvalidRequest
			{
				return (Date)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 10], false);
			}

			public Date getEndPeriod(
			) throws InvalidRequest
			{
				return (Date)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 11], false);
			}

			public String getNote(
			) throws InvalidRequest
			{
				return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 12], false);
			}

			public Double getLimitQuota(
			) throws InvalidRequest
			{
				// Offset 13 is the only ExchangeVariable_Double in the array, hence the Double
				// cast.
				return (Double)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 13], false);
			}

			public String getTypeSowing(
			) throws InvalidRequest
			{
				return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 14], false);
			}

			public String getSpecies(
			) throws InvalidRequest
			{
				return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 15], false);
			}

			public Long getAmount(
			) throws InvalidRequest
			{
				// Offset 16 is amount, the third ExchangeVariable_Long after id_node and
				// id_document.
				return (Long)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 16], false);
			}

			public String getAcquitted(
			) throws InvalidRequest
			{
				return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 17], false);
			}

			public String getPlace(
			) throws InvalidRequest
			{
				// Offset 18 is the last entry, place, so the array must keep all nineteen
				// definitions for this getter to resolve.
				return (String)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 18], false);
			}
		
		}

	}

}
