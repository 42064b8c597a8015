/*
 * Describes a consumptions result as a tree of exchange structures. The top-level structure holds
 * one EnergyData and one MassData, and each of those holds two long codes plus a repeatable list
 * of Period records, each with a long period code and six double quantities. A Period is attached
 * through its owner's addPeriod, and the owner is attached through the top-level setter. Every
 * setter finds its entry as a stored base index plus a fixed offset that mirrors the order of the
 * definition arrays, so reordering an array means renumbering the setters. EnergyData and MassData
 * are built the same way but register different names and own separate Period classes.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeLiGaConsumptionsResult extends Result, IValidable
{
	public static class __CenOpeLiGaConsumptions__ extends ExchangeStructure
	{
		/**
		 * Base index of the two complex definitions: EnergyData is at offset 0 and MassData at
		 * offset 1, following the array order in the constructor.
		 */
		private int nInitialComplexDefinition;
		
		protected __CenOpeLiGaConsumptions__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			
			ExchangeStructure[] structureDefinitions =
				{ new EnergyData(), new MassData() };
			nInitialComplexDefinition = appendComplexDefinitions( structureDefinitions );
		}
		
		public __CenOpeLiGaConsumptions__()
		{
			this( "CenOpeLiGaConsumptions", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		public void setEnergyData( EnergyData newValue ) throws InvalidResult
		{
			// writeOnlyInstance on the definition at offset 0 sets the single EnergyData value,
			// and updateComplexStructure is then called on the same complexDefinitions entry.
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( newValue );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		
		public void setMassData( MassData newValue ) throws InvalidResult
		{
			// Offset 1 matches MassData's second place in the definition array; using 0 here would
			// write into the EnergyData slot.
			readFinalStructureForWrite( nInitialComplexDefinition + 1 ).writeOnlyInstance( newValue );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 1 ] );
		}
	}
	
	public static class EnergyData extends ExchangeStructure
	{
		/**
		 * Two base indices are kept because fields and complex definitions come from separate
		 * append calls, and each offset is added to its own base.
		 */
		private int nInitialField;
		private int nInitialComplexDefinition;
		
		protected EnergyData( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			
			ExchangeVariable[] fieldDefinitions =
				{
					new ExchangeVariable_Long( "cod_magnitud", "", true ),
					new ExchangeVariable_Long( "cod_unidad", "", true )
				};
			// Fields are appended before the Period definition: cod_magnitud is at offset 0 and
			// cod_unidad at offset 1 from nInitialField.
			nInitialField = appendFields( fieldDefinitions );
			
			ExchangeStructure[] structureDefinitions =
				{ new Period() };
			nInitialComplexDefinition = appendComplexDefinitions( structureDefinitions );
		}
		
		public EnergyData()
		{
			// Registers the structure as energy_data, neither repeatable nor mandatory, and
			// installs the arranger only after all definitions exist.
			this( "energy_data", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		public void setCodMagnitud( long newValue ) throws InvalidResult
		{
			// The long is boxed to Long before writing, and updateField receives the same fields
			// entry that was just written.
			writeFieldValueObj( fields[ nInitialField + 0 ], new Long( newValue ) );
			updateField( fields[ nInitialField + 0 ] );
		}
		
		public void setCodUnidad( long newValue ) throws InvalidResult
		{
			writeFieldValueObj( fields[ nInitialField + 1 ], new Long( newValue ) );
			updateField( fields[ nInitialField + 1 ] );
		}
		
		public void addPeriod( Period structureInstance ) throws InvalidResult
		{
			// addInstance is used here, where single substructures use writeOnlyInstance, because
			// Period registers itself as repeatable.
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( structureInstance );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		
		public void removePeriod( int nIndex ) throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		
		/**
		 * Nested Period owned by EnergyData. MassData declares its own Period class with the same
		 * layout, so the two are distinct types and instances cannot be passed between the two
		 * owners.
		 */
		public static class Period extends ExchangeStructure
		{
			private int nInitialField;
			
			protected Period( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bMandatory, bRepeatable );
				
				// Offsets follow this order: cod_period 0, acid_gas 1, fuel_gas 2, boil_off 3,
				// propane 4, ethane 5, condensate 6. Only cod_period passes the extra true
				// argument.
				ExchangeVariable[] fieldDefinitions =
					{
						new ExchangeVariable_Long( "cod_period", "", true )
						, new ExchangeVariable_Double( "acid_gas", "" )
						, new ExchangeVariable_Double( "fuel_gas", "" )
						, new ExchangeVariable_Double( "boil_off", "" )
						, new ExchangeVariable_Double( "propane", "" )
						, new ExchangeVariable_Double( "ethane", "" )
						, new ExchangeVariable_Double( "condensate", "" )
					};
				nInitialField = appendFields( fieldDefinitions );
			}
			
			public Period()
			{
				// Unlike its owner, Period registers with both flags true, as the repeatable and
				// mandatory list element.
				this( "period", true, true );
				writeArranger( new StructureArrangerNudeImpl( this ) );
			}
			
			public void setCodPeriod( long newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 0 ], new Long( newValue ) );
				updateField( fields[ nInitialField + 0 ] );
			}
			
			public void setAcidGas( double newValue ) throws InvalidResult
			{
				// Example: if appendFields returned 0, this writes fields[1], the acid_gas entry,
				// after boxing the double into a Double.
				writeFieldValueObj( fields[ nInitialField + 1 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 1 ] );
			}
			
			public void setFuelGas( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 2 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 2 ] );
			}
			
			public void setBoilOff( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 3 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 3 ] );
			}
			
			public void setPropane( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 4 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 4 ] );
			}
			
			public void setEthane( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 5 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 5 ] );
			}
			
			public void setCondensate( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 6 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 6 ] );
			}
		}
	}
	
	/**
	 * Same layout as EnergyData but registered under the name mass_data; its methods use their own
	 * base indices, computed in its own constructor.
	 */
	public static class MassData extends ExchangeStructure
	{
		private int nInitialField;
		private int nInitialComplexDefinition;
		
		protected MassData( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			
			ExchangeVariable[] fieldDefinitions =
				{
					new ExchangeVariable_Long( "cod_magnitud", "", true ),
					new ExchangeVariable_Long( "cod_unidad", "", true )
				};
			nInitialField = appendFields( fieldDefinitions );
			
			ExchangeStructure[] structureDefinitions =
				{ new Period() };
			// The name Period here resolves to MassData.Period, the nested class below, not
			// EnergyData.Period.
			nInitialComplexDefinition = appendComplexDefinitions( structureDefinitions );
		}
		
		public MassData()
		{
			this( "mass_data", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		public void setCodMagnitud( long newValue ) throws InvalidResult
		{
			writeFieldValueObj( fields[ nInitialField + 0 ], new Long( newValue ) );
			updateField( fields[ nInitialField + 0 ] );
		}
		
		public void setCodUnidad( long newValue ) throws InvalidResult
		{
			writeFieldValueObj( fields[ nInitialField + 1 ], new Long( newValue ) );
			updateField( fields[ nInitialField + 1 ] );
		}
		
		/**
		 * Accepts only MassData.Period instances, so an EnergyData.Period does not match this
		 * parameter type.
		 */
		public void addPeriod( Period structureInstance ) throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( structureInstance );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		
		public void removePeriod( int nIndex ) throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		
		public static class Period extends ExchangeStructure
		{
			private int nInitialField;
			
			protected Period( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bMandatory, bRepeatable );
				
				// Same seven entries in the same order as EnergyData.Period; the setters below
				// rely on these positions, for example setBoilOff uses offset 3.
				ExchangeVariable[] fieldDefinitions =
					{
						new ExchangeVariable_Long( "cod_period", "", true )
						, new ExchangeVariable_Double( "acid_gas", "" )
						, new ExchangeVariable_Double( "fuel_gas", "" )
						, new ExchangeVariable_Double( "boil_off", "" )
						, new ExchangeVariable_Double( "propane", "" )
						, new ExchangeVariable_Double( "ethane", "" )
						, new ExchangeVariable_Double( "condensate", "" )
					};
				nInitialField = appendFields( fieldDefinitions );
			}
			
			public Period()
			{
				this( "period", true, true );
				writeArranger( new StructureArrangerNudeImpl( this ) );
			}
			
			public void setCodPeriod( long newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 0 ], new Long( newValue ) );
				updateField( fields[ nInitialField + 0 ] );
			}
			
			public void setAcidGas( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 1 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 1 ] );
			}
			
			public void setFuelGas( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 2 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 2 ] );
			}
			
			public void setBoilOff( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 3 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 3 ] );
			}
			
			public void setPropane( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 4 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 4 ] );
			}
			
			public void setEthane( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 5 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 5 ] );
			}
			
			public void setCondensate( double newValue ) throws InvalidResult
			{
				writeFieldValueObj( fields[ nInitialField + 6 ], new Double( newValue ) );
				updateField( fields[ nInitialField + 6 ] );
			}
		}
	}
	/**
	 * The interface declares the same two setters as the top-level structure class, one for each
	 * complex definition.
	 */
	public void setEnergyData( EnergyData newValue ) throws InvalidResult;
	public void setMassData( MassData newValue ) throws InvalidResult;
}
