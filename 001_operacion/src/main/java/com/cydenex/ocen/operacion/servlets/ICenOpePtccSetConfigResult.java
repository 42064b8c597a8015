/*
 * Writes the CenOpePtccSetConfig result: a root holding one set node whose only field is the
 * boolean value. Callers build a Set, call setValue, and pass the Set to the root with setSet.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccSetConfigResult
	extends Result, IValidable
{
	public void setSet( Set set ) throws InvalidResult;

	static class __CenOpePtccSetConfig__
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpePtccSetConfig__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = {
							new Set(),
 };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public __CenOpePtccSetConfig__()
		{
			this( "CenOpePtccSetConfig", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		/**
		 * Stores set as the only instance of the child with writeOnlyInstance, then updates that
		 * same complex definition.
		 */
		public void setSet( Set set ) throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( set );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}
	}

	static class Set
		extends ExchangeStructure
	{
		private int nInitialField;

		protected Set( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			ExchangeVariable[] fields = {
							new ExchangeVariable_Boolean( "value", "" ),
 };
			nInitialField = appendFields( fields );
		}

		public Set()
		{
			this( "set", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		public void setValue( boolean value ) throws InvalidResult
		{
			// Boxes value with new Boolean; unlike the RelOts Data rows, this class writes through
			// the inherited fields array and ends with updateField rather than
			// updateSimpleStructure.
			writeFieldValueObj( fields[nInitialField + 0], new Boolean( value ) );
			updateField( fields[nInitialField + 0] );
		}

	}
}
