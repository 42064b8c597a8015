/*
 * Describes a result as three levels of exchange structures. The top level holds a repeatable list
 * of ListaDatos; each ListaDatos carries a long cod_magnitud and one GraphList; each GraphList
 * holds a repeatable list of GraphReg records with fields fec_hor_valor, val_medida, des_medida
 * and cod_tipo_gas. Each constructor stores the base index returned when it registers its
 * definitions. Every setter and list method adds a fixed offset to that base, writes, then calls
 * the matching update method on the same entry.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeLiGaCurvCargResult extends Result, IValidable
{
	public static class __CenOpeLiGaCurvCarg__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		/**
		 * Registers the top level as neither repeatable nor mandatory, and installs the arranger
		 * only after the protected constructor has appended ListaDatos.
		 */
		public __CenOpeLiGaCurvCarg__()
		{
			this( "CenOpeLiGaCurvCarg", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		protected __CenOpeLiGaCurvCarg__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			
			ExchangeStructure[] structureDefinitions =
				{ new ListaDatos() };
			nInitialComplexDefinition = appendComplexDefinitions( structureDefinitions );
		}
		
		public void addListaDatos( ListaDatos structureInstance ) throws InvalidResult
		{
			// addInstance is used because ListaDatos registers itself as repeatable; the one
			// complex definition sits at offset 0.
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( structureInstance );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		
		public void removeListaDatos( int nIndex ) throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
	}
	
	public static class ListaDatos extends ExchangeStructure
	{
		/**
		 * Separate base indices are kept for complex definitions and fields, because each comes
		 * from its own append call.
		 */
		private int nInitialComplexDefinition;
		private int nInitialField;
		
		public static class GraphList extends ExchangeStructure
		{
			private int nInitialComplexDefinition;
			
			public static class GraphReg extends ExchangeStructure
			{
				private int nInitialField;
				
				public GraphReg()
				{
					this( "graphReg", true, true );
					writeArranger( new StructureArrangerNudeImpl( this ) );
				}
				
				protected GraphReg( String strName, boolean bRepeatable, boolean bMandatory )
				{
					super( strName, bMandatory, bRepeatable );
					
					// Field offsets are fec_hor_valor 0, val_medida 1, des_medida 2 and
					// cod_tipo_gas 3, and all four pass the extra true argument.
					ExchangeVariable[] fieldDefinitions =
						{
							new ExchangeVariable_DateTime( "fec_hor_valor", "", true )
							, new ExchangeVariable_Double( "val_medida", "", true )
							, new ExchangeVariable_String( "des_medida", "", true )
							, new ExchangeVariable_Int( "cod_tipo_gas", "", true )
						};
					nInitialField = appendFields( fieldDefinitions );
				}
				
				/**
				 * The setters are listed out of definition order, so check each hard-coded offset
				 * against the array above, not against the setter's position. This one uses 3 for
				 * cod_tipo_gas and boxes the int as Integer.
				 */
				public void setCodTipoGas( int newValue ) throws InvalidResult
				{
					writeFieldValueObj( fields[ nInitialField + 3 ], new Integer( newValue ) );
					updateField( fields[ nInitialField + 3 ] );
				}
				
				public void setDesMedida( String newValue ) throws InvalidResult
				{
					// The String here and the Date in setFecHorValor are passed through without
					// boxing, unlike the numeric setters.
					writeFieldValueObj( fields[ nInitialField + 2 ], newValue );
					updateField( fields[ nInitialField + 2 ] );
				}
				
				public void setFecHorValor( Date newValue ) throws InvalidResult
				{
					writeFieldValueObj( fields[ nInitialField + 0 ], newValue );
					updateField( fields[ nInitialField + 0 ] );
				}
				
				public void setValMedida( double newValue ) throws InvalidResult
				{
					writeFieldValueObj( fields[ nInitialField + 1 ], new Double( newValue ) );
					updateField( fields[ nInitialField + 1 ] );
				}
			}
			
			public GraphList()
			{
				// GraphList registers both flags false as a single substructure, so ListaDatos
				// sets it with writeOnlyInstance, while its repeatable GraphReg children are added
				// one at a time.
				this( "graphList", false, false );
				writeArranger( new StructureArrangerNudeImpl( this ) );
			}
			
			protected GraphList( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bMandatory, bRepeatable );
				
				ExchangeStructure[] structureDefinitions =
					{ new GraphReg() };
				nInitialComplexDefinition = appendComplexDefinitions( structureDefinitions );
			}
			
			public void addGraphReg( GraphReg structureInstance ) throws InvalidResult
			{
				readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( structureInstance );
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			
			public void removeGraphReg( int nIndex ) throws InvalidResult
			{
				readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
		}
		
		public ListaDatos()
		{
			// ListaDatos registers with both flags true, as the repeatable element of the
			// top-level list.
			this( "listaDatos", true, true );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		protected ListaDatos( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			
			ExchangeVariable[] fieldDefinitions =
				{ new ExchangeVariable_Long( "cod_magnitud", "", true ) };
			// Fields are appended before the GraphList definition, and each base index is kept
			// independently.
			nInitialField = appendFields( fieldDefinitions );
			
			ExchangeStructure[] structureDefinitions =
				{ new GraphList() };
			nInitialComplexDefinition = appendComplexDefinitions( structureDefinitions );
		}
		
		public void setCodMagnitud( long newValue ) throws InvalidResult
		{
			writeFieldValueObj( fields[ nInitialField + 0 ], new Long( newValue ) );
			updateField( fields[ nInitialField + 0 ] );
		}
		
		public void setGraphList( GraphList newValue ) throws InvalidResult
		{
			// Writes the single GraphList through writeOnlyInstance at complex offset 0, then
			// updates that same definition.
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( newValue );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
	}
	/**
	 * The interface mirrors the top-level structure's add and remove methods for the ListaDatos
	 * list.
	 */
	public void addListaDatos( ListaDatos structureInstance ) throws InvalidResult;
	public void removeListaDatos( int nIndex ) throws InvalidResult;
}
