package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result carrying one or more RetCode entries, each with a single ret string.
 */
public interface ICenOpeIndispSinIngeRetResult extends Result, IValidable
{
	//  Methods used to add the complex component RetCode
	public void addRetCode( RetCode RetCode ) 
		throws InvalidResult;

	//  Methods used to remove the complex component RetCode
	public void removeRetCode( int nIndex ) 
		throws InvalidResult;


	class __CenOpeIndispSinIngeRet__ extends ExchangeStructure3
	{
		//  Inner class index
		private int nInitialComplexDefinition;

		//  Define our session
		Session SESSION = new Session() {
				protected Session initialValue() {
				return new Session();
			}
		};	

		protected __CenOpeIndispSinIngeRet__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			//  Create new complex struct defs
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { 
				new RetCode( ) };
			//  Add the new definitions
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public __CenOpeIndispSinIngeRet__()
		{
			this( "CenOpeIndispSinIngeRet", false, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
		}

		//  Methods used to set the Session
		void writeSession( Session NewSession )
		{
			SESSION = NewSession;
		}

		//  Methods used to get the Session
		Session readSession()
		{
			return SESSION;
		}

		//  Methods used to add the complex component RetCode
		public void addRetCode( RetCode RetCode ) 
			throws InvalidResult
		{
			// Adding or removing an instance is always followed by updateComplexStructure on the
			// same offset.
			readFinalStructureForWrite( nInitialComplexDefinition+0 ).addInstance( RetCode );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition+0] );
		}
			//  Methods used to remove the complex component RetCode
		public void removeRetCode( int nIndex ) 
			throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition+0 ).removeInstance( nIndex );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition+0] );
		}
	}

	/** 
	*	The structure RetCode
	*/
	public class RetCode extends ExchangeStructure3
	{
		//  Inner class index
		private int nInitialField;

		/**
		 * The single field "ret" sits at nInitialField+0. This class uses appendFields and
		 * updateField rather than simple definitions.
		 */
		protected RetCode( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			//  Create new simple struct defs
			ExchangeVariable[] fields = new ExchangeVariable[] { 
				new ExchangeVariable_String( "ret", "", true ) };
			//  Add the new definitions
			nInitialField = appendFields( fields );
		}

		public RetCode()
		{
			// RetCode is repeatable, so several codes can be added to one result.
			this( "RetCode", true, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
		}

		//  Methods used to set the field ret
		public void setRet( String ret ) 
			throws InvalidResult
		{
			// The value is written first, then updateField is called on the same entry.
			writeFieldValueObj( fields[nInitialField+0], ret );
			updateField( fields[nInitialField+0] );
		}
	 

	}

}
