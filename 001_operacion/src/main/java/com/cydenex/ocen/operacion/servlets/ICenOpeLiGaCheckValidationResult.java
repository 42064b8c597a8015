/*
 * Describes the payload of a validation-check result as nested exchange structures: a top-level
 * structure holds one ValidationReg, and ValidationReg holds a single long field. Each constructor
 * registers its definitions with the superclass and keeps the base index it gets back. Each setter
 * reaches its entry as that base plus a fixed offset and then calls the matching update method.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeLiGaCheckValidationResult extends Result, IValidable
{
	public static class __CenOpeLiGaCheckValidation__ extends ExchangeStructure
	{
		/**
		 * Base index returned by appendComplexDefinitions; ValidationReg sits at offset 0 from it.
		 */
		private int nInitialComplexDefinition;
		
		protected __CenOpeLiGaCheckValidation__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			// The flags arrive as repeatable then mandatory, but are handed to the superclass as
			// mandatory then repeatable.
			super( strName, bMandatory, bRepeatable );
			
			ExchangeStructure[] structureDefinitions =
				{ new ValidationReg() };
			nInitialComplexDefinition = appendComplexDefinitions( structureDefinitions );
		}
		
		public __CenOpeLiGaCheckValidation__()
		{
			this( "CenOpeLiGaCheckValidation", false, false );
			// The arranger is installed only by the public constructor, after the protected one
			// has registered every definition.
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		public void setValidationReg( ValidationReg newValue ) throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( newValue );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
	}
	
	public static class ValidationReg extends ExchangeStructure
	{
		private int nInitialField;
		
		protected ValidationReg( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			
			ExchangeVariable[] fieldDefinitions =
				{ new ExchangeVariable_Long( "numValidation", "", true ) };
			nInitialField = appendFields( fieldDefinitions );
		}
		
		public ValidationReg()
		{
			this( "ValidationReg", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		public void setNumValidation( long newValue ) throws InvalidResult
		{
			writeFieldValueObj( fields[ nInitialField + 0 ], new Long( newValue ) );
			updateField( fields[ nInitialField + 0 ] );
		}
	}
	public void setValidationReg( ValidationReg newValue ) throws InvalidResult;
}
