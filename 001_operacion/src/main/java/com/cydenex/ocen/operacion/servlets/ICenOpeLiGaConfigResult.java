/*
 * Describes a result payload holding one long value named ret. The value is kept as a simple
 * definition rather than a field, so its setter writes into simpleDefinitions and calls
 * updateSimpleStructure instead of updateField.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeLiGaConfigResult extends Result, IValidable
{
	public static class __CenOpeLiGaConfig__ extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;
		
		protected __CenOpeLiGaConfig__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			
			ExchangeVariable[] simpleDefinitions =
				{ new ExchangeVariable_Long( "ret", "", true ) };
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}
		
		public __CenOpeLiGaConfig__()
		{
			this( "CenOpeLiGaConfig", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		public void setRet( long newValue ) throws InvalidResult
		{
			// The primitive is boxed before writing. Offset 0 is ret's position in the array the
			// constructor registered, and the update call must use that same entry.
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], new Long( newValue ) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
		}
	}
	public void setRet( long newValue ) throws InvalidResult;
}
