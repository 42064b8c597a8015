/*
 * Creates or changes one disposition record and its element rows from a parsed request, then
 * builds a result holding an integer code and a date. executeBusinessImpl runs the shared
 * validation helper first, then uses isInsert and isUpdate to pick a path. The insert path writes
 * the disposition, then writes one element row per request element using the new disposition id.
 * The update path rewrites the stored disposition, deletes all of its element rows and inserts the
 * request's elements again. All writes go through the ExecuteObject connection and are committed
 * once, before getResult can return the stored result.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDisposition;
import com.cydenex.ocen.operacion.persistence.CenopeDispositionElem;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertAssettiEsimRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertAssettiEsimResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertAssettiEsimRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertAssettiEsimResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

/**
 * <H2>Procesa - CenOpeInsertAssettiEsim</H2>
 */
public final class CenOpeInsertAssettiEsim extends CenOpeStandardService
{
	/**
	 * Argument passed to the InvalidXMLFormat bundle message when a request or result fails to
	 * parse.
	 */
	private static final int _INPUT = 0;	
	/**
	 * Code carried by every CenBusinessRuleException this class raises, whatever the cause.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Starting capacity for the where-clause buffer in deleteElemList; the buffer grows as text is
	 * appended.
	 */
	private static final int _TAM_INICIAL = 0;	

	/**
	 * toString
	 * 
	 * @return String
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false,	true);
	}
	
	/**
	 * Entry point called by the base service; all work is in executeBusinessImpl.
	 */
	protected final void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl( object );
	}
	
	/**
	 * Returns the result that executeBusinessImpl stores only after a successful commit.
	 */
	protected final Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		Result result = (Result) object.getBusinessObject();
		return result;	
	}
	
	/**
	 * Chooses insert or update, builds the result and commits. A validation code of 0 allows
	 * either path. A nonzero code still allows an update if the request's start date equals the
	 * date given to the helper. In every other case nothing is written and the code is returned in
	 * the result. A request with an id but no lock matches neither path, so it gets result 0 with
	 * no writes.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		CenOpeInsertAssettiEsimRequestDOMImpl REQUEST = (CenOpeInsertAssettiEsimRequestDOMImpl) object.getRequest();
		
		ICenOpeInsertAssettiEsimResult result = null;
		// Passed to the validation helper and returned in the result as the div date.
		Date dateDiv = new Date();
		Date dateDivXml = null;
		int intResult = 0;
		
		try
		{
			// Zero means the request passed validation; any other value is an error code returned
			// to the caller.
			int VALIDATE = CenOpeValDispositionsHelper.validateDisposition( REQUEST, dateDiv, object );
			
			if (VALIDATE == 0)
			{
				if (isInsert( REQUEST ))
				{
					insert( REQUEST, object );
				}
				else if (isUpdate( REQUEST ))
				{
					update( REQUEST, object );
				}
			}
			else
			{
				dateDivXml = REQUEST.getGlobal().getDisposition().getFecDiv();
				// A failed validation is ignored only for an update whose start date matches
				// dateDiv.
				if (isUpdate( REQUEST ) && dateDivXml.equals( dateDiv ) )
				{
					update( REQUEST, object );
				}
				else
				{
					intResult = VALIDATE;
				}
			}
			
			// Built only when no exception was raised; intResult stays 0 after a successful insert
			// or update.
			result = new CenOpeInsertAssettiEsimResultDOMImpl();
			result.setResult( new Integer( intResult ) );
			result.setDiv( dateDiv );
			
			// Commits every insert, update and delete made above as one unit, before the result is
			// published.
			object.commit();
			
			object.setBusinessObject ((Result) result );
		
		}
		catch( InvalidRequest e )
		{
			String Key = "InvalidXMLFormat";
			String MESSAGE = String_helper.format( object.getBundleValue("InvalidXMLFormat"), new Integer(_INPUT) );
			
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, Key, MESSAGE );
		}
		catch( InvalidResult e )
		{
			String Key = "InvalidXMLFormat";
			String MESSAGE = String_helper.format( object.getBundleValue("InvalidXMLFormat"), new Integer(_INPUT) );
			
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, Key, MESSAGE );
		}
	}			
					
	/**
	 * True unless the request has Global, then Disposition, then an IdSecDisposition. A request
	 * missing Global or Disposition still counts as an insert.
	 */
	private static final boolean isInsert( CenOpeInsertAssettiEsimRequestDOMImpl req ) throws InvalidRequest
	{
		boolean booReturn = true;
		ICenOpeInsertAssettiEsimRequest.Global global = null;
		ICenOpeInsertAssettiEsimRequest.Global.Disposition assetti = null; 
		
		if( req.existsGlobal() )
		{
			global = req.getGlobal();
			
			if (global.existsDisposition())
			{
				assetti = global.getDisposition();
				if (assetti.existsIdSecDisposition())
				{
					booReturn = false;
				}
			}
		}
		
		return booReturn;
	}

	/**
	 * True only when the disposition has both an IdSecDisposition and an optimistic lock value.
	 */
	private static final boolean isUpdate( CenOpeInsertAssettiEsimRequestDOMImpl req ) throws InvalidRequest
	{
		boolean booReturn = false;
		ICenOpeInsertAssettiEsimRequest.Global global = null;
		ICenOpeInsertAssettiEsimRequest.Global.Disposition assetti = null; 
		
		if( req.existsGlobal() )
		{
			global = req.getGlobal();
			
			if (global.existsDisposition())
			{
				assetti = global.getDisposition();
				if (assetti.existsIdSecDisposition() && assetti.existsOptimistLock())
				{
					booReturn = true;
				}
			}
		}
		
		return booReturn;
	}

	/**
	 * The disposition is written first so its new id can be attached to each element. If the
	 * request has no Disposition, elements are written with id -1.
	 */
	private final void insert( CenOpeInsertAssettiEsimRequestDOMImpl req, ExecuteObject object )
	throws InvalidRequest, CenBusinessRuleException
	{
		ICenOpeInsertAssettiEsimRequest.Global global = null;
		ICenOpeInsertAssettiEsimRequest.Global.Disposition assetti = null;
		ICenOpeInsertAssettiEsimRequest.Global.ElemList elemList = null;
		long lIdSecDisposition = -1;
		
		if( req.existsGlobal() )
		{
			global = req.getGlobal();

			if (global.existsDisposition())
			{
				assetti = global.getDisposition();
				lIdSecDisposition = insertAssetti( assetti, object );
			}
			
			if (global.existsElemList())
			{
				elemList = global.getElemList();
				insertElemList( lIdSecDisposition, elemList, object );
			}
		}
	}

	/**
	 * Builds a new disposition record, inserts it and returns the id it was given.
	 */
	private final long insertAssetti( ICenOpeInsertAssettiEsimRequest.Global.Disposition assetti, ExecuteObject object )
	throws InvalidRequest, CenBusinessRuleException
	{
		CenopeDisposition disposition = null;
		long lIdSecDisposition = -1;
		Integer iDefault = null;
		boolean booDefault = false;
		Integer iPriority = null;
		
		try
		{
			disposition = new CenopeDisposition();
			disposition.setDispName( assetti.getName() );
			iDefault = assetti.getDefault();
			// Only a default value of exactly 1 sets the flag; 0, 2 or any other value leaves it
			// false.
			if (iDefault.intValue()==1) booDefault = true;
			disposition.setDispDefault( booDefault );
			iPriority = assetti.getPriority();
			disposition.setDispPriority( iPriority.intValue() );
			// Assigns the record's id from the connection before the insert; getIdSecDisposition
			// reads that id back afterwards.
			disposition.newId( object.getConnection() );
			// The start date is stored as a java.sql.Date built from the request date's
			// millisecond time.
			disposition.setFechaDiv( new java.sql.Date(assetti.getFecDiv().getTime()) );
			// An absent end date is written as null instead of being left unset.
			if (!assetti.existsFecDfv())
			{
				disposition.setNullFechaDfv();
			}
			else
			{
				disposition.setFechaDfv( new java.sql.Date(assetti.getFecDfv().getTime()) );
			}
			// The create and update stamps both use the current time, as SQL dates.
			disposition.setCreateDateExtended( new java.sql.Date((new Date()).getTime()) );
			disposition.setUpdateDateExtended( new java.sql.Date((new Date()).getTime()) );
			disposition.setUpdateUser( Long.toString(object.getRequest().getUser().getId()) );
			disposition.setUpdateProgram( this.getClass().getName() );
			
			disposition.insert( object.getConnection() );
			
			lIdSecDisposition = disposition.getIdSecDisposition();
			
			return lIdSecDisposition;
		}
		catch ( SQLException e )
		{
			// Database errors are logged with a timestamp, then rethrown as a business exception
			// keyed ErrorWhileOperatingDatabase.
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE =object.getBundleValue("ErrorWhileOperatingDatabase");
			throw
				Exception_helper.convertToCenBusinessRuleException
					(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
	}
	
	/**
	 * Inserts every element of the list in index order; an empty list writes nothing.
	 */
	private final void insertElemList( long lIdSecDisposition,
			ICenOpeInsertAssettiEsimRequest.Global.ElemList elemList , ExecuteObject object )
	throws InvalidRequest, CenBusinessRuleException
	{
		ICenOpeInsertAssettiEsimRequest.Global.ElemList.Elem elem = null;
		
		if (elemList.existsElem())
		{
			int NUM_ELEM = elemList.getElemCount();
			for (int i=0; i<NUM_ELEM; i++)
			{
				elem = elemList.getElem( i );
				insertElem( lIdSecDisposition, elem, object );				
			}
		}
	}
	
	/**
	 * Writes one element row linked to the given disposition id, taking function type, modality
	 * and element id from the request.
	 */
	private final void insertElem( long lIdSecDisposition,
			ICenOpeInsertAssettiEsimRequest.Global.ElemList.Elem elem , ExecuteObject object )
	throws InvalidRequest, CenBusinessRuleException
	{
		CenopeDispositionElem dElem = null;
		
		try
		{
			dElem = new CenopeDispositionElem();
			dElem.setIdSecDisposition( lIdSecDisposition );
			dElem.setFunctionType( elem.getFunctionType() );
			dElem.setModality( elem.getModality() );
			dElem.setIdSecuencialElementos( elem.getIdSecElem() );
			// Each element row gets its own id from the connection before it is inserted.
			dElem.newId( object.getConnection() );
			dElem.setCreateDateExtended( new java.sql.Date((new Date()).getTime()) );
			dElem.setUpdateDateExtended( new java.sql.Date((new Date()).getTime()) );
			dElem.setUpdateUser( Long.toString(object.getRequest().getUser().getId()) );
			dElem.setUpdateProgram( this.getClass().getName() );
			
			dElem.insert( object.getConnection() );
		}
		catch ( SQLException e )
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE =object.getBundleValue("ErrorWhileOperatingDatabase");
			throw
				Exception_helper.convertToCenBusinessRuleException
					(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
	}

	/**
	 * Uses the same order as insert: disposition first, then its element list, which is replaced
	 * only when ElemList is present.
	 */
	private final void update( CenOpeInsertAssettiEsimRequestDOMImpl req, ExecuteObject object )
	throws InvalidRequest, CenBusinessRuleException
	{
		ICenOpeInsertAssettiEsimRequest.Global global = null;
		ICenOpeInsertAssettiEsimRequest.Global.Disposition assetti = null;
		ICenOpeInsertAssettiEsimRequest.Global.ElemList elemList = null;
		long lIdSecDisposition = -1;
		
		if( req.existsGlobal() )
		{
			global = req.getGlobal();

			if (global.existsDisposition())
			{
				assetti = global.getDisposition();
				lIdSecDisposition = updateAssetti( assetti, object );
			}
			
			if (global.existsElemList())
			{
				elemList = global.getElemList();
				updateElemList( lIdSecDisposition, elemList, object );
			}
		}
	}
	
	/**
	 * Reads the stored disposition by the request's id and overwrites its name, default flag,
	 * priority, lock and end date. The start date and create stamp keep their stored values.
	 * Returns the id so the element rows can be replaced.
	 */
	private final long updateAssetti( ICenOpeInsertAssettiEsimRequest.Global.Disposition assetti, ExecuteObject object )
	throws InvalidRequest, CenBusinessRuleException
	{
		CenopeDisposition disposition = null;
		Long lIdSecDisposition = null;
		Integer iDefault = null;
		boolean booDefault = false;
		Integer iPriority = null;
		
		try
		{
			// A missing id or a missing row both raise a RegisterNotFoundOnTable business error
			// naming the disposition table.
			if (!assetti.existsIdSecDisposition())
			{
				String Key = "RegisterNotFoundOnTable";
				String MESSAGE = String_helper.format( object.getBundleValue("RegisterNotFoundOnTable"), _OPERATION, _TABLE_CENOPE_DISPOSITION );
				
				throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, MESSAGE, MESSAGE );
			}
			lIdSecDisposition = assetti.getIdSecDisposition();
			
			disposition = CenopeDisposition.read( object.getConnection(), lIdSecDisposition.intValue() );
			if (disposition == null)
			{
				String Key = "RegisterNotFoundOnTable";
				String MESSAGE = String_helper.format( object.getBundleValue("RegisterNotFoundOnTable"), _OPERATION, _TABLE_CENOPE_DISPOSITION );
				
				throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, MESSAGE, MESSAGE );
			}
			
			disposition.setDispName( assetti.getName() );
			iDefault = assetti.getDefault();
			if (iDefault.intValue()==1) booDefault = true;
			disposition.setDispDefault( booDefault );
			iPriority = assetti.getPriority();
			disposition.setDispPriority( iPriority.intValue() );
			
			// The lock value from the request is copied onto the record before update is called.
			if (assetti.existsOptimistLock())
			{
				disposition.setOptimistLock( assetti.getOptimistLock().intValue() );
			}
			
			if (!assetti.existsFecDfv())
			{
				disposition.setNullFechaDfv();
			}
			else
			{
				disposition.setFechaDfv( new java.sql.Date(assetti.getFecDfv().getTime()) );
			}
			disposition.setUpdateDateExtended( new java.sql.Date((new Date()).getTime()) );
			disposition.setUpdateUser( Long.toString(object.getRequest().getUser().getId()) );
			disposition.setUpdateProgram( this.getClass().getName() );
			
			disposition.update( object.getConnection() );
		}
		catch ( SQLException e )
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE =object.getBundleValue("ErrorWhileOperatingDatabase");
			throw
				Exception_helper.convertToCenBusinessRuleException
					(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
        catch ( GcgcCorruptedRegisterException e )
		{
			String KEY = "CorruptedRegister";
			String MESSAGE = object.getBundleValue("CorruptedRegister");
			throw
				Exception_helper.convertToCenBusinessRuleException
					(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE );
		}
		
		return lIdSecDisposition.intValue();
	}
	
	/**
	 * Replaces the element rows: all stored rows for the disposition are deleted, then the
	 * request's elements are inserted. An ElemList with no Elem leaves the disposition with no
	 * element rows.
	 */
	private final void updateElemList( long lIdSecDisposition,
			ICenOpeInsertAssettiEsimRequest.Global.ElemList elemList , ExecuteObject object )
	throws InvalidRequest, CenBusinessRuleException
	{
		ICenOpeInsertAssettiEsimRequest.Global.ElemList.Elem elem = null;

		// Deletion must come first, so inserted rows are not removed with the old ones.
		deleteElemList( lIdSecDisposition, object );
		
		if (elemList.existsElem())
		{
			int NUM_ELEM = elemList.getElemCount();
			for (int i=0; i<NUM_ELEM; i++)
			{
				elem = elemList.getElem( i );
				insertElem( lIdSecDisposition, elem, object );				
			}
		}
	}
	
	/**
	 * Deletes every element row whose disposition id matches, one row at a time on the request's
	 * connection.
	 */
	private static final void deleteElemList ( long lIdSecDisposition,
			ExecuteObject object ) throws InvalidRequest, CenBusinessRuleException
	{
		CenopeDispositionElem dElem = null;
		List list = null;
		
		try
		{
			StringBuffer strquery = new StringBuffer( _TAM_INICIAL );
			
			// Builds a where clause such as ID_SEC_DISPOSITION = 42 for the id 42.
			strquery.append( "ID_SEC_DISPOSITION = " );
			strquery.append( Long.toString(lIdSecDisposition) );
			
			// Every row returned by the search is deleted; if the search finds none, nothing is
			// deleted.
			list = CenopeDispositionElem.search( object.getConnection(), strquery.toString(), null );
			
			int SIZE = list.size();
			for (int i=0; i<SIZE; i++)
			{
				dElem = (CenopeDispositionElem) list.get( i );
				dElem.delete( object.getConnection() );
			}
		}
		catch ( SQLException e )
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE =object.getBundleValue("ErrorWhileOperatingDatabase");
			throw
				Exception_helper.convertToCenBusinessRuleException
					(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
        catch ( GcgcCorruptedRegisterException e )
		{
			String KEY = "CorruptedRegister";
			String MESSAGE = object.getBundleValue("CorruptedRegister");
			throw
				Exception_helper.convertToCenBusinessRuleException
					(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE );
		}
	}

	/**
	 * Shared logger used by the database error handlers.
	 */
	private static Log _logInstance = Log.getInstance();

	/**
	 * Table name passed into the RegisterNotFoundOnTable message.
	 */
	private static final String _TABLE_CENOPE_DISPOSITION = "CENOPE_DISPOSITION";
	private static final String _OPERATION = "";
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	private static final String _REGISTER_NOT_FOUND_ON_TABLE =
		"RegisterNotFoundOnTable";
}
