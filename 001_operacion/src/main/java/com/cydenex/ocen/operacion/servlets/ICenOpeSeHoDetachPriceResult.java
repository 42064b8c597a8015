/*
 * Describes the detach price result tree and lets a caller fill it. The root holds one Global,
 * Global holds a list of Data entries, and each Data holds fourteen string fields. Each
 * constructor registers its child definitions and stores the index where they start. Every setter,
 * add and remove call uses that index plus a fixed offset, then calls the matching update method
 * for the same definition. A caller builds Data objects, sets their fields, adds them to a Global
 * with addData and passes that Global to setGlobal on the root.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeSeHoDetachPriceResult extends isf.servlets.Result, isf.servlets.IValidable {
	public void setGlobal( Global global ) throws isf.servlets.InvalidResult;

	/**
	 * Root of the result. Its only complex slot, at offset 0, takes the Global passed to
	 * setGlobal.
	 */
	public static class __CenOpeSeHoDetachPrice__ extends isf.servlets.ExchangeStructure {
		/**
		 * Index returned by appendComplexDefinitions, marking where this class's child definitions
		 * start in the inherited table. Every offset used below is added to it.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeSeHoDetachPrice__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			// The flags reach super as mandatory, then repeatable. The public constructor passes
			// false for both, so both end false for this root.
			super(strName, bMandatory, bRepeatable);
			// The Global created here is registered as the slot's definition. The value a caller
			// supplies later goes in through setGlobal.
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Global()
					
			};
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public __CenOpeSeHoDetachPrice__()
		{
			this("CenOpeSeHoDetachPrice", false, false);
			// Runs only after this(...) has registered the Global slot, so the arranger is
			// installed on a structure that already has its definitions.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public void setGlobal( Global global ) throws isf.servlets.InvalidResult
		{
			// The single Global goes in with writeOnlyInstance, whereas Global.addData uses
			// addInstance to build its list of Data.
			Global _value = global;
			(
				readFinalStructureForWrite( nInitialComplexDefinition + 0) ).writeOnlyInstance(_value); 
			// complexDefinitions here is the inherited table, not the constructor's local array.
			// The update for the same slot follows the write, as in every mutator in this file.
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}


	}//end __CenOpeSeHoDetachPrice__ struct
	/**
	 * As a member class of an interface, Global is implicitly static, so it can be created without
	 * an outer instance. Its only child slot, at offset 0, takes Data entries.
	 */
	public class Global extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;

		protected Global( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Data()
					
			};
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public Global()
		{
			this("Global", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * Appends the given Data to the offset 0 slot with addInstance, then refreshes that slot.
		 * Call it once for each row to add.
		 */
		public void addData( Data _data ) throws isf.servlets.InvalidResult
		{
			Data _value = _data;
			(
				readFinalStructureForWrite( nInitialComplexDefinition + 0) ).addInstance(_value); 
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}
		/**
		 * nIndex is a position in the Data list built by addData, not a field offset. The removal
		 * goes through removeInstance and is followed by the same update that addData uses.
		 */
		public void removeData( int nIndex ) throws isf.servlets.InvalidResult
		{
			int _value = nIndex;
			(
				readFinalStructureForWrite( nInitialComplexDefinition + 0) ).removeInstance(_value); 
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}


		/**
		 * One row of fourteen string fields. Each setter writes a single field and refreshes it.
		 */
		public static class Data extends isf.servlets.ExchangeStructure {
			/**
			 * Start of this class's fields in the inherited simpleDefinitions table. Each setter
			 * adds a fixed offset that must match the field's position in the constructor's array.
			 */
			private int nInitialSimpleDefinition;
	
			protected Data( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super(strName, bMandatory, bRepeatable);
				// The array order fixes the offsets: hour is 0 and TertiaryBandToLower is 13.
				// Inserting a field anywhere but at the end shifts every setter after it. Each
				// entry is a string variable with an empty second argument and true as the third.
				isf.servlets.ExchangeVariable[] simpleDefinitions = {
					new isf.servlets.ExchangeVariable_String("hour", "", true)
					,
					new isf.servlets.ExchangeVariable_String("Diary", "", true)
					,
					new isf.servlets.ExchangeVariable_String("Restrictions", "", true)
					,
					new isf.servlets.ExchangeVariable_String("Secondary", "", true)
					,
					new isf.servlets.ExchangeVariable_String("DiaryI", "", true)
					,
					new isf.servlets.ExchangeVariable_String("DiaryII", "", true)
					,
					new isf.servlets.ExchangeVariable_String("DiaryIII", "", true)
					,
					new isf.servlets.ExchangeVariable_String("DiaryIV", "", true)
					,
					new isf.servlets.ExchangeVariable_String("DiaryV", "", true)
					,
					new isf.servlets.ExchangeVariable_String("DiaryVI", "", true)
					,
					new isf.servlets.ExchangeVariable_String("DiaryNext", "", true)
					,
					new isf.servlets.ExchangeVariable_String("Deflection", "", true)
					,
					new isf.servlets.ExchangeVariable_String("TertiaryBandToRaise", "", true)
					,
					new isf.servlets.ExchangeVariable_String("TertiaryBandToLower", "", true)
	
				};
				nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
			}

			public Data()
			{
				// Passes bRepeatable true and bMandatory true. The protected constructor hands
				// them to super in the order name, mandatory, repeatable.
				this("data", true, true);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			/**
			 * Writes the value, then calls updateSimpleStructure on the same definition. Every
			 * Data setter keeps this write-then-update order.
			 */
			public void setHour( String hour ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], hour );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
			}
			public void setDiary( String Diary ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], Diary );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
			}
			public void setRestrictions( String Restrictions ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 2], Restrictions );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
			}
			public void setSecondary( String Secondary ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 3], Secondary );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
			}
			/**
			 * Offset 4 is the first of the six numbered Diary fields, which run from DiaryI at 4
			 * to DiaryVI at 9.
			 */
			public void setDiaryI( String DiaryI ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 4], DiaryI );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
			}
			public void setDiaryII( String DiaryII ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 5], DiaryII );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 5] );
			}
			public void setDiaryIII( String DiaryIII ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 6], DiaryIII );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 6] );
			}
			public void setDiaryIV( String DiaryIV ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 7], DiaryIV );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 7] );
			}
			public void setDiaryV( String DiaryV ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 8], DiaryV );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 8] );
			}
			public void setDiaryVI( String DiaryVI ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 9], DiaryVI );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 9] );
			}
			/**
			 * Offset 10 picks the eleventh array entry, DiaryNext, which follows DiaryVI at 9.
			 */
			public void setDiaryNext( String DiaryNext ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 10], DiaryNext );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 10] );
			}
			public void setDeflection( String Deflection ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 11], Deflection );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 11] );
			}
			public void setTertiaryBandToRaise( String TertiaryBandToRaise ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 12], TertiaryBandToRaise );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 12] );
			}
			/**
			 * Offset 13 is the last entry of the fourteen-element array. A field appended later
			 * would take offset 14.
			 */
			public void setTertiaryBandToLower( String TertiaryBandToLower ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 13], TertiaryBandToLower );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 13] );
			}


		}//end data struct
	}//end Global struct
}//end ICenOpeSeHoDetachPriceResult
