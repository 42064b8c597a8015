/*
 * Handles a request that updates the values in force for one element and one condition.
 * executeBusinessImpl validates the request, reads the element id and the condition id, passes
 * both to CenOpeCeiParValHelper.updateValVig, stores an empty result and commits. Each failure is
 * logged and thrown as a CenBusinessRuleException with code -100 and a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParValHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParValGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParValGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParValGruUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;

/**
 * getResult returns the object that executeBusiness stored, so it must only be called after
 * executeBusiness has run.
 */
public class CenOpeCeiParValGruUpdate extends CenOpeStandardService
{
	/**
	 * Business code given to every exception that executeBusinessImpl converts.
	 */
	private static final int    _ERROR_BUSINESS_CODE        	=  -100;
	/**
	 * Format argument used only in the InvalidRequest message.
	 */
	private static final int 	_INPUT							= 0;
	
	public void executeBusiness(ExecuteObject object)throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}
		 
	private void executeBusinessImpl(ExecuteObject object)throws CenBusinessRuleException
	{
		CenOpeCeiParValGruUpdateRequestDOMImpl	REQUEST	= (CenOpeCeiParValGruUpdateRequestDOMImpl)object.getRequest();
		Log logInstance = Log.getInstance();
		
		try
		{
			ICenOpeCeiParValGruUpdateResult RESULT					= new CenOpeCeiParValGruUpdateResultDOMImpl();
			
			// Mandatory fields are checked before the ids are read, so a missing field stops the
			// request before any update.
			REQUEST.validateMandatoryFields();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance);
			
			long idSecEle = REQUEST.getIdSecuencialElementos();
			long idCon = REQUEST.getIdCon();
			
			// The helper does all the database work; nothing it returns is used, and the result
			// stays empty.
			CenOpeCeiParValHelper.updateValVig(header, idSecEle, idCon);
			
			object.setBusinessObject( RESULT );
			// The commit runs only when the update succeeded, since every exception skips it.
			object.commit();

		}
		catch ( InvalidRequest e )
		{
			// Request, result, missing-field and format errors are each mapped to their own bundle
			// key; business exceptions are only logged and rethrown.
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String Key = "InvalidRequestXMLFormat";
			String MESSAGE = String_helper.format( object.getBundleValue ( "InvalidRequestXMLFormat"), new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, Key, MESSAGE);
		}
		catch ( InvalidResult e )
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY 		= "InvalidXMLFormat";
			String MESSAGE	= object.getBundleValue ( "InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
		}
		catch (MissingMandatoryFieldException e)
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY 		= "MissingMandatoryFieldInRequestXML";
			String MESSAGE	= object.getBundleValue ( "MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
		}
		catch (InvalidValueFormatException e)
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY 		= "InvalidRequestXMLFormat";
			String MESSAGE	= object.getBundleValue ( "InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
		}
		catch ( CenBusinessRuleException e )
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;
		}
	}
  
	/**
	 * Returns the empty result stored by executeBusiness, cast to Result.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		Result result = (Result)object.getBusinessObject();
		return result;
	}
}
