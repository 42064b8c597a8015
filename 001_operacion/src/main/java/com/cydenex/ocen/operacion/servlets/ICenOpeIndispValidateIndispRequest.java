package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request listing Indisp entries by index; unlike the other files, it builds on ExchangeStructure
 * and StructureArrangerNudeImpl.
 */
public interface ICenOpeIndispValidateIndispRequest extends Request, IValidable
{
	//  Methods used to access the complex component Indisp
	public int getIndispCount() 
		throws InvalidRequest;
	//  Methods used to access the complex component Indisp
	public Indisp getIndisp( int nIndex ) 
		throws InvalidRequest;

	class __CenOpeIndispValidateIndisp__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpeIndispValidateIndisp__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			//  Create new complex struct defs
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { 
				new Indisp( ) };
			//  Add the new definitions
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public __CenOpeIndispValidateIndisp__()
		{
			this( "CenOpeIndispValidateIndisp", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		//  Methods used to access the complex component Indisp
		public int getIndispCount() 
			throws InvalidRequest
		{
			// Valid indexes for getIndisp run from 0 to this count minus one.
			return readFinalStructureForRead( nInitialComplexDefinition+0 ).readInstanceCount();
		}

		//  Methods used to access the complex component Indisp
		public Indisp getIndisp( int nIndex ) 
			throws InvalidRequest
		{
			return (Indisp)readFinalStructureForRead( nInitialComplexDefinition+0 ).readInstance( nIndex );
		}
	}

	/** 
	*	The structure Indisp
	*/
	public class Indisp extends ExchangeStructure
	{
		//  Inner class index
		private int nInitialSimpleDefinition;

		/**
		 * Offsets follow this order: id_indisp +0, optimist_lock +1, valor +2. The description
		 * says valor is 1 or 0, but nothing here enforces it.
		 */
		protected Indisp( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			//  Create new simple struct defs
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { 
				new ExchangeVariable_Long( "id_indisp", "primary key del registro en tabla de bd", true ),
				new ExchangeVariable_Long( "optimist_lock", "optimist_lock del registro en bd", true ),
				new ExchangeVariable_Long( "valor", "1 o 0" , true) };
			//  Add the new definitions
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

		public Indisp()
		{
			this( "Indisp", true, true );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		//  Methods used to access the field id_indisp
		public Long getIdIndisp() 
			throws InvalidRequest
		{
			// Returned boxed as Long; callers that unbox must allow for a missing value.
			return (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition+0], false );
		}

		//  Methods used to access the field optimist_lock
		public Long getOptimistLock() 
			throws InvalidRequest
		{
			return (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition+1], false );
		}

		//  Methods used to access the field valor
		public Long getValor() 
			throws InvalidRequest
		{
			return (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition+2], false );
		}
	}

}
