/*
 * Updates one deviation cause row in the CenopeDesvCausasImp table from an XML request.
 * executeBusinessImpl loads the resource bundle for the request's locale, validates mandatory
 * fields, calls updateCause and then always commits. It wraps the filled result Cause into a
 * result object for getResult to return. Unlike the default-flag variant, it runs no association
 * check and changes no flags on sibling rows; it also stores a sign value and the updating class
 * name. Checked errors are rethrown as CenBusinessRuleException with code -100 and a bundle
 * message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDesvCausasImp;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateDesvCauseImpRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateDesvCauseImpResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateDesvCauseImpRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateDesvCauseImpResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Descripcion: Clase que modifica los datos de una causa de desviación.
 */
	
public class CenOpeUpdateDesvCauseImp extends CenOpeStandardService
{
	public String toString()
	{
		return ObjectAnalyzer.toString(this,false,true);
	}
	
	/**
	 * Entry point called by the service framework; getResult depends on the object this stores.
	 */
	public void executeBusiness(ExecuteObject executeObject) throws CenBusinessRuleException 
	{
		executeBusinessImpl(executeObject);
	}

	public Result getResult(ExecuteObject executeObject) throws CenBusinessRuleException
	{
		// Returns the object stored by executeBusinessImpl; the cast requires it to be a Result.
		Result result = (Result) executeObject.getBusinessObject();
		return result;
	}

	//Clase que implementa el caso de uso
	private void executeBusinessImpl(ExecuteObject executeObject) throws CenBusinessRuleException
	{
		ResourceBundle szResourceBundle = null;
		Language language               = null;
		Country country                 = null;
		
		CenOpeUpdateDesvCauseImpRequestDOMImpl rq = (CenOpeUpdateDesvCauseImpRequestDOMImpl)executeObject.getRequest();
		// Filled only by updateCause; if no row is found, it keeps the values it was created with.
		ICenOpeUpdateDesvCauseImpResult.Cause rsCause = new ICenOpeUpdateDesvCauseImpResult.Cause();
		ICenOpeUpdateDesvCauseImpResult rs = null;
		Log log = Log.getInstance();

		CenopeDesvCausasImp pCenopeDesvCausa = null;

		try	
		{		
			language = rq.getLanguage();
			country = rq.getCountry();
			// The bundle is loaded and passed to updateCause, but the shown updateCause never
			// reads it.
			szResourceBundle = ResourceBundle.getBundle(_szBundleClassName,new Locale(language.getLanguageCode(),country.getCountryCode()));
			rq.validateMandatoryFields();
					
			// Obtener los flags
			ICenOpeUpdateDesvCauseImpRequest.Cause rqCause = rq.getCause();
			// There is no association check here, so every valid request goes straight to the
			// update.
			pCenopeDesvCausa = updateCause(rqCause, executeObject, rsCause, szResourceBundle);
			// Commits even when updateCause found no row and changed nothing.
			executeObject.commit();
			rs = new CenOpeUpdateDesvCauseImpResultDOMImpl();
			rs.setCause(rsCause);			
			
			executeObject.setBusinessObject(rs);
		}
		catch (BusinessRuleException e)
		{
			// A business rule failure keeps its own description for both message arguments.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,e.getErrorDescription(),e.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			String szBundleKey = "InvalidXMLFormat";
			// Request errors and corrupted-register errors format the bundle text with _INPUT (0).
			String szErrorDescription = String_helper.format(executeObject.getBundleValue(szBundleKey),new Integer(_INPUT));
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (e,_ERROR_BUSSINES_CODE,szBundleKey,szErrorDescription);
		}	
		catch (InvalidResult e)
		{
			String szBundleKey = "InvalidXMLFormat";
			String szErrorDescription = executeObject.getBundleValue(szBundleKey);
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (e,_ERROR_BUSSINES_CODE,szBundleKey,szErrorDescription);
		}
		catch (MissingMandatoryFieldException e)
		{
			// Only missing-field and SQL failures are logged before conversion.
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String szBundleKey = "MissingMandatoryFieldInRequestXML";
			String szErrorDescription = executeObject.getBundleValue(szBundleKey);
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (e,_ERROR_BUSSINES_CODE,szBundleKey,szErrorDescription);
		}
		catch (InvalidValueFormatException e)
		{
			String szBundleKey = "InvalidRequestXMLFormat";
			String szErrorDescription = executeObject.getBundleValue(szBundleKey);
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (e,_ERROR_BUSSINES_CODE,szBundleKey,szErrorDescription);
		}
		catch (SQLException sqle)
		{ 		
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqle.toString() + "]");
			String szBundleKey = "ErrorWhileOperatingDatabase";
			String szErrorDescription = executeObject.getBundleValue(szBundleKey);
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (sqle,_ERROR_BUSSINES_CODE,szBundleKey,szErrorDescription);
		}
		catch (GcgcCorruptedRegisterException gcgce)
		{ 		
			String szBundleKey = "CorruptedRegister";
			String szErrorDescription = String_helper.format(executeObject.getBundleValue(szBundleKey), new Integer(_INPUT));
			throw (com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(gcgce, _ERROR_BUSSINES_CODE, szBundleKey, szErrorDescription));
		}
	}

	//Actualiza los datos de una causa en la bbdd.
	protected CenopeDesvCausasImp updateCause (ICenOpeUpdateDesvCauseImpRequest.Cause rqCause, 
										   ExecuteObject executeObject, 
								      	   ICenOpeUpdateDesvCauseImpResult.Cause rsCause, 
										   ResourceBundle Bundle) 
									throws InvalidRequest, 
							   			   InvalidResult, 
										   BusinessRuleException, 
										   SQLException, 
										   GcgcCorruptedRegisterException
	{
		long loIdCause = 0;
		String strCode = null;
		String strDescription = null;
		String strDescriptionLong = null;
		Date daInitialDate = null;
		Date daEndDate = null;
		long loIdArea = 0;
		long loIdCauseFather = 0;
		long loOptimistLock = 0;
		long loType = 0;
		String strSigno = null;
		CenopeDesvCausasImp pCenopeDesvCausa = new CenopeDesvCausasImp();
		
		// The id and parent id come from the Imp-specific getters of the request.
		loIdCause = rqCause.getIdCauseImp();
		strCode = rqCause.getCode();
		strDescription = rqCause.getDescription();
		strDescriptionLong = rqCause.getDescriptionLong();
		daInitialDate = rqCause.getInitialDate();
		daEndDate = rqCause.getEndDate();
		loIdArea = rqCause.getIdArea();
		loIdCauseFather = rqCause.getIdCauseImpFather();
		strSigno = rqCause.getSigno();
		loOptimistLock = rqCause.getOptimistLock();
		loType = rqCause.getType();
		
		// When no row has this id, null is returned with no update and no result fields set.
		pCenopeDesvCausa = CenopeDesvCausasImp.read(executeObject.getConnection(), loIdCause);
		
		if(pCenopeDesvCausa != null)
		{
			// A non-numeric code throws NumberFormatException, which none of the catch clauses in
			// executeBusinessImpl handles.
			pCenopeDesvCausa.setCodigo(new Long(strCode));
			pCenopeDesvCausa.setDescripcion(strDescription);
			// A null long description, end date or sign clears the column, while a null initial
			// date keeps the stored value.
			if(strDescriptionLong == null)
				pCenopeDesvCausa.setNullDescripcionLarga();
			else 
				pCenopeDesvCausa.setDescripcionLarga(strDescriptionLong);
			if(daInitialDate != null)
				pCenopeDesvCausa.setFecInicioTs(new Timestamp(daInitialDate.getTime()));
			if(daEndDate == null)
				pCenopeDesvCausa.setNullFecFinTs();
			else 
				pCenopeDesvCausa.setFecFinTs(new Timestamp(daEndDate.getTime()));
			if(strSigno != null)
				pCenopeDesvCausa.setSigno(strSigno);
			else
				pCenopeDesvCausa.setNullSigno();
			pCenopeDesvCausa.setIdArea(loIdArea);			
			pCenopeDesvCausa.setIdCausaImpPadre(loIdCauseFather);
			// The type is stored as its decimal string, e.g. 5 becomes "5".
			pCenopeDesvCausa.setTipoCausa(new Long(loType).toString());
			// The client's lock value replaces the one just read before update is called.
			pCenopeDesvCausa.setOptimistLock(loOptimistLock);
			pCenopeDesvCausa.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			pCenopeDesvCausa.setUpdateUser("" + executeObject.getRequest().getUser().getId());
			// Records the fully qualified name of this service class as the updating program.
			pCenopeDesvCausa.setUpdateProgram(this.getClass().getName());
			pCenopeDesvCausa.update(executeObject.getConnection());
			
			// Id and lock are read back after update and returned to the client together with
			// error id 0 and "OK".
			rsCause.setIdCauseImp(pCenopeDesvCausa.getIdCausaImp());
			rsCause.setOptimistLock(pCenopeDesvCausa.getOptimistLock());
			rsCause.setIderror((long)_ID_NO_ERROR);					
			rsCause.setErrormessage(CEN_CAUSE_INSERT_OK);
		}
		return pCenopeDesvCausa;
	}
	
	/*
	 * Constantes
	 * */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Success message returned to the client.
	 */
	private static final String CEN_CAUSE_INSERT_OK = "OK";
	
	/**
	 * Format argument for the invalid-request and corrupted-register messages.
	 */
	private static final int _INPUT = 0;
	/**
	 * Error code for every CenBusinessRuleException thrown by this service.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	public static final int _ID_NO_ERROR = 0;
}
