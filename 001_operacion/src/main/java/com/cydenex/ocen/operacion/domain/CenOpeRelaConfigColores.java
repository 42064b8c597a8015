/*
 * Saves the display color for each event/activity type listed in the request, updating the first
 * existing configuration row for that type or inserting a new one. Rows are written one entry at a
 * time and committed once after the loop, after which the result is marked successful and stored
 * on the ExecuteObject for getResult. Failures are turned into CenBusinessRuleException with code
 * -100 and a bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigColor;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaConfigColoresRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaConfigColoresResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfigColoresRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;

public class CenOpeRelaConfigColores extends CenOpeStandardService{

	/**
	 * INPUT is the format argument for the InvalidXMLFormat message; the code and key are shared
	 * by all thrown errors.
	 */
	final static private int INPUT=0;
	final static private int ERROR_BUSSINES_CODE= -100;
	final static private String CORRUPTED_REGISTER = "CorruptedRegister";

	public String toString()
	{
		return( ObjectAnalyzer.toString( this, false, true ) );
	}

	public void executeBusiness( ExecuteObject object ) throws CenBusinessRuleException
	{
		executeBusinessImpl( object );
	}

	private void executeBusinessImpl( ExecuteObject object ) throws CenBusinessRuleException
	{
		// Requires the DOM implementation of the colors request; any other request type fails the
		// cast outside the try block.
		CenOpeRelaConfigColoresRequestDOMImpl rq = (CenOpeRelaConfigColoresRequestDOMImpl)object.getRequest();
		ICenOpeRelaConfigColoresRequest.Colores colores = null;
		String sWhere = "";
		java.util.Vector vAux = new java.util.Vector();
		final Log logInstance  = Log.getInstance();
		CenopeRelaConfigColor pCenopeRelaConfigColor = null;
		
		try
		{
			rq.validateMandatoryFields();
			CenOpeRelaConfigColoresResultDOMImpl result = new CenOpeRelaConfigColoresResultDOMImpl();
			
			for(int i=0;i<rq.getColoresCount();i++)
			{
				colores = rq.getColores(i);
				
				// Configuration rows are matched only by event/activity type, so an entry with the
				// same type as an earlier one updates the row written for that earlier one.
				sWhere = "COD_TIPO_EV_ACT = " + colores.getCodTipo();
				vAux = CenopeRelaConfigColor.search(object.getConnection(),sWhere,"");
				
				if(!vAux.isEmpty())
				{
					// The row updated is the first one returned by the search; any other rows with
					// the same type are left as they are.
					pCenopeRelaConfigColor = (CenopeRelaConfigColor)CenopeRelaConfigColor.search(object.getConnection(),sWhere,"").get(0);
					pCenopeRelaConfigColor.setColor(colores.getColor());
					// The updating user is stored as the decimal string of the request user's id.
					pCenopeRelaConfigColor.setCodUsuarioAct(Long.toString(rq.getUser().getId()).toString());
					pCenopeRelaConfigColor.setFecHorAct(new java.sql.Date(new java.util.Date().getTime()));
					pCenopeRelaConfigColor.update(object.getConnection());
				}
				else
				{
					pCenopeRelaConfigColor = new CenopeRelaConfigColor();
					// A new row gets its id from newId before its fields are set and it is
					// inserted.
					pCenopeRelaConfigColor.newId(object.getConnection());
					pCenopeRelaConfigColor.setCodTipoEvAct(colores.getCodTipo());
					pCenopeRelaConfigColor.setColor(colores.getColor());
					pCenopeRelaConfigColor.setCodUsuarioAct(Long.toString(rq.getUser().getId()).toString());
					pCenopeRelaConfigColor.setFecHorAct(new java.sql.Date(new java.util.Date().getTime()));
					// New rows start with optimistic lock 1.
					pCenopeRelaConfigColor.setOptimistLock(1L);
					pCenopeRelaConfigColor.insert(object.getConnection());
				}
			}

			// The commit happens only after every entry has been written, so no entry is committed
			// by this method when a later one fails.
			object.commit();
			
			// The result is marked true only after the commit; an empty color list still commits
			// and reports true.
			result.setResultado(true);
			object.setBusinessObject( result );
			
		}
		catch(BusinessRuleException ex)
		{			
			// The rule's error description is used as both key and message.
			throw new CenBusinessRuleException(
					ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());

		} 
		catch(InvalidRequest e)
		{
			String key     = "InvalidXMLFormat";
			// Only this message is formatted, with INPUT as its argument; other handlers use the
			// bundle text as it stands.
			String message = String_helper.format( object.getBundleValue( key ), new Integer( INPUT ) );
			throw new CenBusinessRuleException(
					ERROR_BUSSINES_CODE, key, message );

		}	
		catch(InvalidResult ie)
        {
            String key     = "InvalidXMLFormat";
            String message = object.getBundleValue( key );
			
            throw new CenBusinessRuleException(
            		ERROR_BUSSINES_CODE, key, message);
        }
		catch(MissingMandatoryFieldException e)
		{
			// Missing fields, database errors and corrupted registers are logged with a timestamp
			// before conversion.
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			
			String key     = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue( key );

			throw new CenBusinessRuleException(
					ERROR_BUSSINES_CODE, key, message );

		}
		catch(InvalidValueFormatException e)
		{
			String key     = "InvalidRequestXMLFormat";
			String message = object.getBundleValue( key );
			throw new CenBusinessRuleException(
					ERROR_BUSSINES_CODE, key, message);
		}
		catch( SQLException e )
		{
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			
			String key     = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue( key );
			throw new CenBusinessRuleException(
					ERROR_BUSSINES_CODE, key, message);

		}
		catch(GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			
			String key     = CORRUPTED_REGISTER;
			String message = object.getBundleValue( key );
			throw new CenBusinessRuleException(
					ERROR_BUSSINES_CODE, key, message );

		}
	}
	
	/**
	 * Returns the result stored by executeBusinessImpl.
	 */
	public Result getResult( ExecuteObject object ) throws CenBusinessRuleException
	{
		Result result = null;		
		result = (Result) object.getBusinessObject();
		return( result );
	}

}
