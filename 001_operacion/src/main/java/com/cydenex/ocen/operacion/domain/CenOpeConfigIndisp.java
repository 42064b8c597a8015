/*
 * Replaces the stored unavailability configuration with the UOG codes sent in the request.
 * executeBusinessImpl validates the request, deletes each row returned by a search with empty
 * filters, and inserts one row per code with a new id, the requesting user and lock 1. It then
 * commits through the ExecuteObject and stores an "OK" result, which getResult returns. Each
 * checked failure becomes a CenBusinessRuleException with code -100, whose message comes from the
 * bundle key that is also passed to the new exception.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeConfigLoadIndisp;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigLoadIndispRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigLoadIndispResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigLoadIndispResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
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

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Servicio que sustituye la Configuración de Indisponibilidad existente por la recibida en la petición. 
 * 
 */
public class CenOpeConfigIndisp extends CenOpeStandardService {

	private static final String INVALIDXMLFORMAT = "InvalidXMLFormat";
	private static final String MISSINGMANDATORYFIELD = "MissingMandatoryFieldInRequestXML";
	private static final String INVALIDREQXMLFORMAT = "InvalidRequestXMLFormat";
	private static final String CANTMAKEACTIONINTABLE = "CantMakeTheActionInTable";
	private static final String INSERT = "Insert";
	private static final String TABLENAME = "CENOPE_CONFIG_LOAD_INDISP";
	private static final int ERRORBUSSINESCODE = -100;
	private static final String CORRUPTEDREGISTER = "CorruptedRegister";
	/**
	 * Fills the numeric placeholder of the InvalidXMLFormat message.
	 */
	private static final int INPUT = 0;


	/**
	 * Devuelve una representación textual del objeto.
     * @return String
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }
    
    /**
     * Reads back the result that executeBusinessImpl placed on the ExecuteObject, cast to the
     * result interface.
     */
    protected Result getResult(ExecuteObject object)
        throws CenBusinessRuleException
    {
        ICenOpeConfigLoadIndispResult result = (ICenOpeConfigLoadIndispResult)object.getBusinessObject();
        return result;
    }
    
	 protected void executeBusiness(ExecuteObject object) 
	      	throws CenBusinessRuleException
	{
		executeBusinessImpl(object);

	}
 
 /**
 * Realiza la transacción necesaria.
 */
    private static void executeBusinessImpl(ExecuteObject object)
		      	throws CenBusinessRuleException
    {
        	// Assumes the framework built the request as this DOM type; any other type throws
        	// ClassCastException here.
        	CenOpeConfigLoadIndispRequestDOMImpl req = (CenOpeConfigLoadIndispRequestDOMImpl)object.getRequest();
		Vector listConfig = null;
		ICenOpeConfigLoadIndispResult result = null;
		Log logInstance = Log.getInstance();
		CenopeConfigLoadIndisp pConfig = new CenopeConfigLoadIndisp();
		
		try 
		{
			req.validateMandatoryFields();
			// Every row the search returns is deleted on the same connection as the inserts that
			// follow, so the deletes and inserts are committed together by the single commit
			// below.
			listConfig = CenopeConfigLoadIndisp.search(object.getConnection(),"","");
			for (int i=0; i< listConfig.size();i++)
			{
				pConfig = (CenopeConfigLoadIndisp) listConfig.get(i);
				pConfig.delete(object.getConnection());
			}
			
			// The same persistence object is reused for every insert: newId gives it a fresh
			// identifier and the setters overwrite the previous values. For example, two existing
			// rows and three codes give two deletes, then three inserts with three different ids.
			for (int i=0; i < req.getListaUog().getUogCount(); i++)
			{
				pConfig.newId(object.getConnection());
				pConfig.setCodUoferta(req.getListaUog().getUog(i));
				pConfig.setCodUsuarioAct(String.valueOf(req.getUser().getId()));
				// New rows always start with lock 1 and the current date as their update date.
				pConfig.setOptimistLock(1L);
				pConfig.setFecHorAct(new Date(new java.util.Date().getTime()));
				pConfig.insert(object.getConnection());
				
			}
			
			// The commit comes after all deletes and inserts, so an exception in either loop skips
			// it and none of that work is committed here.
			object.commit();
                        result = new CenOpeConfigLoadIndispResultDOMImpl();
			result.setResultado("OK");
			object.setBusinessObject(result);
		}
		catch (BusinessRuleException ex)
		{
			// The business-rule description is used both as the message and as the text of the new
			// exception.
			throw new CenBusinessRuleException(ERRORBUSSINESCODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			String key = INVALIDXMLFORMAT;
			String message = String_helper.format(object.getBundleValue(INVALIDXMLFORMAT), new Integer(INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, ERRORBUSSINESCODE, INVALIDXMLFORMAT, message);    
		}
		catch (MissingMandatoryFieldException e) 
		{
			logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = MISSINGMANDATORYFIELD;
			String message = object.getBundleValue(MISSINGMANDATORYFIELD);
			throw Exception_helper.convertToCenBusinessRuleException(e, ERRORBUSSINESCODE, MISSINGMANDATORYFIELD, message);
		}
		catch (InvalidValueFormatException e)
		{
			String key = INVALIDREQXMLFORMAT;
			String message = object.getBundleValue(INVALIDREQXMLFORMAT);
			throw Exception_helper.convertToCenBusinessRuleException(e, ERRORBUSSINESCODE, INVALIDREQXMLFORMAT, message);
		}
		catch (SQLException e)
		{
			// Any SQLException is reported as a failed Insert on this table, including one raised
			// by the search or by a delete.
			final String strAction = INSERT;
			logInstance.error(e.getMessage());
			String key = CANTMAKEACTIONINTABLE;
			String message = String_helper.format(object.getBundleValue(CANTMAKEACTIONINTABLE), object.getBundleValue(strAction), TABLENAME);
			throw Exception_helper.convertToCenBusinessRuleException(e, ERRORBUSSINESCODE, CANTMAKEACTIONINTABLE, message);
		}
		catch (InvalidResult ex)
		{
			Log.getInstance().error(ex.getMessage());
			String key = INVALIDXMLFORMAT;
			String message = String_helper.format(object.getBundleValue(INVALIDXMLFORMAT), new Integer(INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex,ERRORBUSSINESCODE, INVALIDXMLFORMAT, message);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = CORRUPTEDREGISTER;
			String message = object.getBundleValue(CORRUPTEDREGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(e, ERRORBUSSINESCODE, CORRUPTEDREGISTER, message);
		}
    
    	}
}
