/*
 * Describes the body of a concession-update request as a tree of exchange structures and gives
 * typed read access to it. The root structure holds one CenSapDates block. That block holds one
 * Concession record of scalar fields, plus Beneficiary and Documentation blocks that each wrap a
 * repeatable list of nodo entries. Each constructor registers its child structures or scalar
 * variables with the ExchangeStructure3 base and keeps the start index the base returns. Every
 * getter reads back at that index plus a fixed offset, so the offsets depend on the declaration
 * order. Getters throw InvalidRequest, and each exists method turns that exception, or a null
 * result, into false.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Contract for the request: callers reach the whole payload through getCenSapDates, and
 * existsCenSapDates lets them test for it without handling InvalidRequest.
 */
public interface ICenSapUpdateConcessionRequest extends Request, IValidable
{
	CenSapDates getCenSapDates() throws InvalidRequest;
	boolean existsCenSapDates();
	
	/**
	 * Root structure named CenSapUpdateConcession. It registers exactly one complex child,
	 * CenSapDates, and no scalar variables of its own.
	 */
	static public class __CenSapUpdateConcession__ extends ExchangeStructure3
	{
		/**
		 * Start index returned by appendComplexDefinitions. Getters add the child's position in
		 * the constructor array to it, here only offset 0.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Registers the definitions but installs no arranger; only the public no-argument
		 * constructor below calls writeArranger.
		 */
		protected __CenSapUpdateConcession__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			
			ExchangeStructure[] complexDefinitions =
			{
				new CenSapDates()
			};
			
			// Offsets used by the getters are relative to this returned index, so storing it is
			// what lets offset 0 find CenSapDates.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			
		}
		
		/**
		 * Fixes the name and passes false for both bRepeatable and bMandatory. The this(...) call
		 * runs first, so the arranger is installed only after the child definitions exist.
		 */
		public __CenSapUpdateConcession__()
		{
			this("CenSapUpdateConcession", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Reads instance 0 of the child at the stored index and casts it; the child was built
		 * non-repeatable, so only index 0 is read. Failures in the base reads reach the caller as
		 * InvalidRequest.
		 */
		public CenSapDates getCenSapDates() throws InvalidRequest
		{
			return  (CenSapDates)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Never throws: an InvalidRequest from the getter and a null result both give false, so a
		 * missing block cannot be told apart from an unreadable one.
		 */
		public boolean existsCenSapDates()
		{
			try { return getCenSapDates() != null; }
			catch (InvalidRequest ex) { return false; }
		}
		
		
	}
	
	/**
	 * Payload container with three single-instance children in fixed order: Concession at offset
	 * 0, Beneficiary at 1 and Documentation at 2.
	 */
	static public class CenSapDates extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		
		protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			
			ExchangeStructure[] complexDefinitions =
			{
				new Concession(),
				new Beneficiary(),
				new Documentation()
			};
			
			// The array order above sets the offsets in getConcession, getBeneficiary and
			// getDocumentation. Inserting or reordering a child means shifting those offsets to
			// match.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			
		}
		
		public CenSapDates()
		{
			this("CenSapDates", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		public Concession getConcession() throws InvalidRequest
		{
			// Offset 0 selects the Concession definition, and instance 0 is read because
			// Concession is built non-repeatable.
			return  (Concession)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Same rule as the root: an exception or a null result both give false.
		 */
		public boolean existsConcession()
		{
			try { return getConcession() != null; }
			catch (InvalidRequest ex) { return false; }
		}
		
		public Beneficiary getBeneficiary() throws InvalidRequest
		{
			// Offset 1 pairs with Beneficiary, the second entry of the constructor array.
			return  (Beneficiary)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

		public boolean existsBeneficiary()
		{
			try { return getBeneficiary() != null; }
			catch (InvalidRequest ex) { return false; }
		}
		
		/**
		 * Offset 2 pairs with Documentation, the third and last entry; there is no offset 3.
		 */
		public Documentation getDocumentation() throws InvalidRequest
		{
			return  (Documentation)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}

		public boolean existsDocumentation()
		{
			try { return getDocumentation() != null; }
			catch (InvalidRequest ex) { return false; }
		}
		
		/**
		 * Flat record of 31 scalar fields with no child structures, so every read goes through
		 * readFieldValue.
		 */
		static public class Concession extends ExchangeStructure3
		{
			/**
			 * Start index from appendSimpleDefinitions. Each getter adds its field's position,
			 * from 0 for id_concession to 30 for power_add_reg_aside.
			 */
			private int nInitialSimpleDefinition;
			
			protected Concession(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				
				// This local array is handed to the base, while the getters index the inherited
				// simpleDefinitions member, so the position here is what links a name to its
				// getter. Each variable's Java type must match the cast in its getter, or the cast
				// fails with ClassCastException.
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_Long("id_concession", "", true),
					new ExchangeVariable_Long("id_node", "", true),
					new ExchangeVariable_Date("validate_date", "", true),
					new ExchangeVariable_Double("volume_ave", "", true),
					new ExchangeVariable_Double("volume_max", ""),
					new ExchangeVariable_Double("jump", "", true),
					new ExchangeVariable_Double("power_ave_nom", "", true),
					new ExchangeVariable_Double("power_can_pub", "", true),
					new ExchangeVariable_Double("rate_can_pub", "", true),
					new ExchangeVariable_String("exem_can_pub", "", true),
					new ExchangeVariable_Double("power_can_pub_aside", ""),
					new ExchangeVariable_String("note_can_pub_aside", ""),
					new ExchangeVariable_Double("power_out_coast", "", true),
					new ExchangeVariable_Double("rate_out_coast", "", true),
					new ExchangeVariable_Double("power_out_coast_aside", ""),
					new ExchangeVariable_String("note_out_coast_aside", ""),
					new ExchangeVariable_Double("power_out_bim", "", true),
					new ExchangeVariable_Double("rate_out_bim", "", true),
					new ExchangeVariable_Double("power_out_bim_aside", ""),
					new ExchangeVariable_String("note_out_bim_aside", ""),
					new ExchangeVariable_Double("additional_regional", ""),
					new ExchangeVariable_Long("id_measure_pumping", ""),
					new ExchangeVariable_Double("pumping_absorption", ""),
					new ExchangeVariable_Long("year_pumping_absorption", ""),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_String("id_size", "", true),
					new ExchangeVariable_Date("scadenza_date", "", true),
					new ExchangeVariable_String("tipologia", "", true),
					new ExchangeVariable_String("note_pumping_abs", ""),
					new ExchangeVariable_String("note_additional_reg", ""),
					new ExchangeVariable_Double("power_add_reg_aside", "")
				};
				
				// Every fixed offset below is relative to this returned value, so a wrong base
				// would move each getter onto a neighbouring field.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				
			}
			
			/**
			 * Uses the lowercase element name concession and is built non-repeatable, matching the
			 * instance-0 read in getConcession.
			 */
			public Concession()
			{
				this("concession", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.Long getIdConcession() throws InvalidRequest
			{
				// Offset 0, id_concession, cast to Long. Every getter in this file passes false as
				// the second argument to readFieldValue.
				return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			/**
			 * False only on an exception or a null value, so a present value of 0 still counts as
			 * existing.
			 */
			public boolean existsIdConcession()
			{
				try { return getIdConcession() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Long getIdNode() throws InvalidRequest
			{
				return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsIdNode()
			{
				try { return getIdNode() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.util.Date getValidateDate() throws InvalidRequest
			{
				// Offset 2, validate_date, is declared with ExchangeVariable_Date, hence the
				// java.util.Date cast.
				return (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsValidateDate()
			{
				try { return getValidateDate() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getVolumeAve() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public boolean existsVolumeAve()
			{
				try { return getVolumeAve() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getVolumeMax() throws InvalidRequest
			{
				// Offset 4, volume_max, is registered with only two constructor arguments, unlike
				// its neighbours at offsets 3 and 5.
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			public boolean existsVolumeMax()
			{
				try { return getVolumeMax() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getJump() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}

			public boolean existsJump()
			{
				try { return getJump() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getPowerAveNom() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
			}

			public boolean existsPowerAveNom()
			{
				try { return getPowerAveNom() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getPowerCanPub() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
			}

			public boolean existsPowerCanPub()
			{
				try { return getPowerCanPub() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getRateCanPub() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
			}

			public boolean existsRateCanPub()
			{
				try { return getRateCanPub() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.String getExemCanPub() throws InvalidRequest
			{
				// Offset 9, exem_can_pub, is the first String among the fields, so its cast
				// differs from the Double getters around it.
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
			}

			public boolean existsExemCanPub()
			{
				try { return getExemCanPub() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getPowerCanPubAside() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
			}

			public boolean existsPowerCanPubAside()
			{
				try { return getPowerCanPubAside() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.String getNoteCanPubAside() throws InvalidRequest
			{
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
			}

			public boolean existsNoteCanPubAside()
			{
				try { return getNoteCanPubAside() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getPowerOutCoast() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
			}

			public boolean existsPowerOutCoast()
			{
				try { return getPowerOutCoast() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getRateOutCoast() throws InvalidRequest
			{
				// Offset 13 follows power_out_coast at 12. The coast group runs from 12 to 15, and
				// the bim group repeats the same pattern from 16 to 19.
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
			}

			public boolean existsRateOutCoast()
			{
				try { return getRateOutCoast() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getPowerOutCoastAside() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
			}

			public boolean existsPowerOutCoastAside()
			{
				try { return getPowerOutCoastAside() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.String getNoteOutCoastAside() throws InvalidRequest
			{
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
			}

			public boolean existsNoteOutCoastAside()
			{
				try { return getNoteOutCoastAside() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getPowerOutBim() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
			}

			public boolean existsPowerOutBim()
			{
				try { return getPowerOutBim() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getRateOutBim() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
			}

			public boolean existsRateOutBim()
			{
				try { return getRateOutBim() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getPowerOutBimAside() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
			}

			public boolean existsPowerOutBimAside()
			{
				try { return getPowerOutBimAside() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.String getNoteOutBimAside() throws InvalidRequest
			{
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
			}

			public boolean existsNoteOutBimAside()
			{
				try { return getNoteOutBimAside() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getAdditionalRegional() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
			}

			public boolean existsAdditionalRegional()
			{
				try { return getAdditionalRegional() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Long getIdMeasurePumping() throws InvalidRequest
			{
				// Offset 21, id_measure_pumping, is a Long, while pumping_absorption at 22 is a
				// Double and year_pumping_absorption at 23 is a Long again.
				return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], false);
			}

			public boolean existsIdMeasurePumping()
			{
				try { return getIdMeasurePumping() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getPumpingAbsorption() throws InvalidRequest
			{
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], false);
			}

			public boolean existsPumpingAbsorption()
			{
				try { return getPumpingAbsorption() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Long getYearPumpingAbsorption() throws InvalidRequest
			{
				return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], false);
			}

			public boolean existsYearPumpingAbsorption()
			{
				try { return getYearPumpingAbsorption() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Long getOptimistLock() throws InvalidRequest
			{
				// Offset 24, optimist_lock; Beneficiary.Nodo and Documentation.Nodo register a
				// field with the same name, but each class reads its own definition.
				return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], false);
			}

			public boolean existsOptimistLock()
			{
				try { return getOptimistLock() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.String getIdSize() throws InvalidRequest
			{
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], false);
			}

			public boolean existsIdSize()
			{
				try { return getIdSize() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.util.Date getScadenzaDate() throws InvalidRequest
			{
				// Offset 26, scadenza_date, is the second Date field after validate_date at offset
				// 2.
				return (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], false);
			}

			public boolean existsScadenzaDate()
			{
				try { return getScadenzaDate() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.String getTipologia() throws InvalidRequest
			{
				// Example of the mapping: tipologia is the 28th array entry, so its offset is 27.
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], false);
			}

			public boolean existsTipologia()
			{
				try { return getTipologia() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.String getNotePumpingAbs() throws InvalidRequest
			{
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], false);
			}

			public boolean existsNotePumpingAbs()
			{
				try { return getNotePumpingAbs() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.String getNoteAdditionalReg() throws InvalidRequest
			{
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 29], false);
			}

			public boolean existsNoteAdditionalReg()
			{
				try { return getNoteAdditionalReg() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			public java.lang.Double getPowerAddRegAside() throws InvalidRequest
			{
				// Offset 30 is the last entry of the 31. A field appended to the array would need
				// offset 31 in a new getter.
				return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 30], false);
			}

			public boolean existsPowerAddRegAside()
			{
				try { return getPowerAddRegAside() != null; }
				catch (InvalidRequest ex) { return false; }
			}
			
		}
		
		/**
		 * Wrapper named beneficiary. It holds one complex child, the repeatable Nodo list, and no
		 * scalar variables.
		 */
		static public class Beneficiary extends ExchangeStructure3
		{
			/**
			 * Start index for the single Nodo child; both the count and the indexed getter use
			 * offset 0 from it.
			 */
			private int nInitialComplexDefinition;
			
			protected Beneficiary(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				
				ExchangeStructure[] complexDefinitions =
				{
					new Nodo()
				};
				
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				
			}
			
			public Beneficiary()
			{
				this("beneficiary", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Returns the instance count the base reports for the Nodo child; valid indexes for
			 * getNodo run from 0 to count minus 1.
			 */
			public int getNodoCount() throws InvalidRequest
			{
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			
			/**
			 * The cast targets Beneficiary.Nodo, the nested class in scope here, not
			 * Documentation.Nodo. ndx goes to readInstance without a range check in this method.
			 */
			public Nodo getNodo(int ndx) throws InvalidRequest
			{
				return  (Nodo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(ndx);
			}
			
			/**
			 * Unlike the scalar exists methods, this tests for a count above 0, so an empty list
			 * reads as absent; a read failure also gives false.
			 */
			public boolean existsNodo()
			{
				try { return getNodoCount() > 0; }
				catch (InvalidRequest ex) { return false; }
			}
			
			/**
			 * One beneficiary entry with six scalar fields at offsets 0 to 5.
			 */
			static public class Nodo extends ExchangeStructure3
			{
				private int nInitialSimpleDefinition;
				
				protected Nodo(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					
					ExchangeVariable[] simpleDefinitions =
					{
						new ExchangeVariable_Long("id_concession_beneficiary", ""),
						new ExchangeVariable_String("id_beneficiary", "", true),
						new ExchangeVariable_Double("percent", "", true),
						new ExchangeVariable_String("power", "", true),
						new ExchangeVariable_String("type_beneficiary", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true)
					};
					
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
					
				}
				
				public Nodo()
				{
					// Passing true for bRepeatable is why the enclosing class offers a count and
					// an indexed getter instead of reading instance 0.
					this("nodo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				public java.lang.Long getIdConcessionBeneficiary() throws InvalidRequest
				{
					// Offset 0, id_concession_beneficiary, is registered with only two constructor
					// arguments, unlike the other five fields.
					return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}

				public boolean existsIdConcessionBeneficiary()
				{
					try { return getIdConcessionBeneficiary() != null; }
					catch (InvalidRequest ex) { return false; }
				}
				public java.lang.String getIdBeneficiary() throws InvalidRequest
				{
					return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}

				public boolean existsIdBeneficiary()
				{
					try { return getIdBeneficiary() != null; }
					catch (InvalidRequest ex) { return false; }
				}
				public java.lang.Double getPercent() throws InvalidRequest
				{
					// Offset 2, percent, is read as a Double.
					return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
				}

				public boolean existsPercent()
				{
					try { return getPercent() != null; }
					catch (InvalidRequest ex) { return false; }
				}
				public java.lang.String getPower() throws InvalidRequest
				{
					// power is declared with ExchangeVariable_String here, so the cast stays
					// String, unlike Concession's power fields, which are Doubles.
					return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				}

				public boolean existsPower()
				{
					try { return getPower() != null; }
					catch (InvalidRequest ex) { return false; }
				}
				public java.lang.String getTypeBeneficiary() throws InvalidRequest
				{
					return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
				}

				public boolean existsTypeBeneficiary()
				{
					try { return getTypeBeneficiary() != null; }
					catch (InvalidRequest ex) { return false; }
				}
				public java.lang.Long getOptimistLock() throws InvalidRequest
				{
					// Offset 5 is the last of the six entries.
					return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
				}

				public boolean existsOptimistLock()
				{
					try { return getOptimistLock() != null; }
					catch (InvalidRequest ex) { return false; }
				}
				
			}
			
		}
		
		/**
		 * Same shape as Beneficiary: a documentation wrapper around a repeatable list of its own
		 * Nodo class.
		 */
		static public class Documentation extends ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			
			protected Documentation(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				
				ExchangeStructure[] complexDefinitions =
				{
					new Nodo()
				};
				
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				
			}
			
			public Documentation()
			{
				this("documentation", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Instance count of the Documentation.Nodo child; 0 means no entries.
			 */
			public int getNodoCount() throws InvalidRequest
			{
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			
			/**
			 * Casts to Documentation.Nodo, the class nested just below, and passes ndx straight to
			 * readInstance.
			 */
			public Nodo getNodo(int ndx) throws InvalidRequest
			{
				return  (Nodo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(ndx);
			}
			
			/**
			 * A count of 0 or a read failure gives false.
			 */
			public boolean existsNodo()
			{
				try { return getNodoCount() > 0; }
				catch (InvalidRequest ex) { return false; }
			}
			
			/**
			 * Document entry with three Long fields. It is a separate class from Beneficiary.Nodo
			 * despite the shared element name nodo.
			 */
			static public class Nodo extends ExchangeStructure3
			{
				private int nInitialSimpleDefinition;
				
				protected Nodo(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					
					ExchangeVariable[] simpleDefinitions =
					{
						new ExchangeVariable_Long("id_concession_document", ""),
						new ExchangeVariable_Long("id_document", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true)
					};
					
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
					
				}
				
				public Nodo()
				{
					// true for bRepeatable lets the list hold several document entries, read by
					// index through getNodo.
					this("nodo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				public java.lang.Long getIdConcessionDocument() throws InvalidRequest
				{
					// Offset 0, id_concession_document, is the only field here registered with two
					// constructor arguments.
					return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}

				public boolean existsIdConcessionDocument()
				{
					try { return getIdConcessionDocument() != null; }
					catch (InvalidRequest ex) { return false; }
				}
				public java.lang.Long getIdDocument() throws InvalidRequest
				{
					return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}

				public boolean existsIdDocument()
				{
					try { return getIdDocument() != null; }
					catch (InvalidRequest ex) { return false; }
				}
				public java.lang.Long getOptimistLock() throws InvalidRequest
				{
					// Offset 2 is the last of the three definitions.
					return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
				}

				public boolean existsOptimistLock()
				{
					try { return getOptimistLock() != null; }
					catch (InvalidRequest ex) { return false; }
				}
				
			}
			
		}
		
	}
	
}
