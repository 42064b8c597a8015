/*
 * Inserts one deviation cause built from the request and returns its new id to the caller,
 * together with error code 0 and the text "OK". When the request marks the cause as the default,
 * it first clears the default flag on every stored cause under the same parent. executeBusiness
 * validates the request, calls insertCause and commits, in that order. It then stores the result
 * object, which getResult returns. Checked failures, including business rule errors, are rethrown
 * as CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDesvCausas;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertDesvCauseRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertDesvCauseResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertDesvCauseRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertDesvCauseResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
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
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * CenOpeInsertDesvCause

 * Inserts a new desviation's cause
 */

public class CenOpeInsertDesvCause extends CenOpeStandardService 
{
	/**
	 * Used as the single format parameter (0) of some bundle messages.
	 */
	private static final int _INPUT = 0;	
	private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Base name of the resource bundle. It is loaded with a locale built from the language and
     * country of the request.
     */
    private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
   	/**
   	 * Written into the result, together with _ID_NO_ERROR, when the insert succeeds.
   	 */
   	private static final  String CEN_CAUSE_INSERT_OK = "OK";
   	public static final int _ID_NO_ERROR = 0;
	
	@Override
	public String toString() 
    {
		return ObjectAnalyzer.toString(this, false, true);
	}
 
	public void executeBusiness(ExecuteObject object)
    	throws CenBusinessRuleException
    {
        executeBusinessImpl(object);
    }

	/**
	 * Returns the object stored in executeBusinessImpl after the commit; it is meaningful only
	 * after executeBusiness has completed.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException 
	{
		Result result = (Result) object.getBusinessObject();
		return result;
	}

//-------------------------------------------------------------------------------
// Method: executeBusinessImpl
//-------------------------------------------------------------------------------
//
//Summary: 
/**
 * Validates the request, inserts the cause and stores the result
 * 
 * @param isf.servlets.ExecuteObject object
 */
//------------------------------------------------------------------------------
private void executeBusinessImpl(ExecuteObject object)
    							throws CenBusinessRuleException 
	{
	    ResourceBundle errorBundle = null;
		Language language = null;
		Country country = null; 
			
		CenOpeInsertDesvCauseRequestDOMImpl request = (CenOpeInsertDesvCauseRequestDOMImpl) object.getRequest();
		
		//Result
		ICenOpeInsertDesvCauseResult.Cause rsCause = new ICenOpeInsertDesvCauseResult.Cause();
		ICenOpeInsertDesvCauseResult result = null;
		
		Log logInstance = Log.getInstance();
		try  
		{
        	language = request.getLanguage();
    		country = request.getCountry();
    		// Building the locale requires the language and country of the request. A bundle that
    		// cannot be found throws MissingResourceException, which no catch block below handles.
    		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));			
				
			//1. Valida los campos
			request.validateMandatoryFields();
			
			//2. Inserta la causa	
			ICenOpeInsertDesvCauseRequest.Cause rqCause = request.getCause();
			// rsCause is filled in place with the new id and the success code; the method's return
			// value is not used here.
			insertCause(rqCause, object, rsCause, errorBundle);
			
			//3. Commit
			object.commit();
			
			//4. Resultado
			result = new CenOpeInsertDesvCauseResultDOMImpl();
			// The result is built only after the commit, so a failed commit leaves no business
			// object set.
			result.setUser(request.getUser());
			result.setCause(rsCause);
			object.setBusinessObject(result);
		} catch(BusinessRuleException ex) {
			// The description of the business rule error becomes both the key and the message of
			// the rethrown exception.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(), ex.getErrorDescription());
		} catch(InvalidRequest e) {
            String key = "InvalidXMLFormat";
            // For a malformed request, the message is formatted with _INPUT as its parameter. A
            // malformed result, handled below, uses the raw bundle text instead.
            String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);		
        } catch(InvalidResult e) {
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);		
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
            String key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidValueFormatException e) {
            String key = "InvalidRequestXMLFormat";
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);	
            
		} catch (SQLException e) {
			// Database failures are logged with a timestamp and reported under a single generic
			// key.
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);	
			
		} catch (GcgcCorruptedRegisterException e) { 
            String key = "CorruptedRegister";
            String message = String_helper.format(object.getBundleValue(key),new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
	}

//-------------------------------------------------------------------------------
// Method: insertCause
//-------------------------------------------------------------------------------
//Summary:
/**
 * Inserts the cause and fills the result with its new id
 * 
 *    @return the inserted cause
 */
//------------------------------------------------------------------------------
protected CenopeDesvCausas insertCause(ICenOpeInsertDesvCauseRequest.Cause rqCause, ExecuteObject object, ICenOpeInsertDesvCauseResult.Cause rsCause, ResourceBundle Bundle)
											throws InvalidRequest, SQLException, InvalidResult, BusinessRuleException, GcgcCorruptedRegisterException{
	String strCode = null;
	String strDescription = null;
	String strDescriptionExtends = null;
	Date daInitialDate = null;
	Date daEndDate = null;
	long loIdArea = 0;	
	long loIdCauseFather = 0;
	long loType = 0;
	CenopeDesvCausas pCenopeDesvCausas = null;
	Boolean bCauseDef = null;
	
	// All request values are read first; dates and the extended description may be null and are
	// handled below.
	loIdCauseFather	= rqCause.getIdCauseFather();
	loType = rqCause.getType();
	loIdArea = rqCause.getIdArea();
	daInitialDate = rqCause.getInitialDate();
	daEndDate = rqCause.getEndDate();  
	bCauseDef = rqCause.getCauseDef();
	strCode = rqCause.getCode();
	strDescription = rqCause.getDescription();
	strDescriptionExtends = rqCause.getDescriptionLong();
	
	pCenopeDesvCausas = new CenopeDesvCausas();
	// The id is generated through the connection before any field is set, and the insert below
	// relies on it.
	pCenopeDesvCausas.newId(object.getConnection());	
	pCenopeDesvCausas.setIdCausaPadre(loIdCauseFather);
	// The numeric type is stored as decimal text; for example, 3 becomes "3".
	pCenopeDesvCausas.setTipoCausa(new Long(loType).toString());
	pCenopeDesvCausas.setIdArea(loIdArea);
	// A null date becomes a null column; otherwise the same milliseconds are stored as a
	// Timestamp.
	if(daInitialDate == null)
	{
		pCenopeDesvCausas.setNullFecInicioTs();
	}
	else
	{
		pCenopeDesvCausas.setFecInicioTs(new Timestamp(daInitialDate.getTime()));
	}
	
	if(daEndDate == null)
	{
		pCenopeDesvCausas.setNullFecFinTs();
	}
	else
	{
		pCenopeDesvCausas.setFecFinTs(new Timestamp(daEndDate.getTime()));
	}
	/** 
	 * 
	 * Update all  flag CAUSA_DEFECTO from all brothers and itself
	 * 
	 * */
	if(bCauseDef != null) {		
		// Siblings are cleared only when the flag is true. False stores false without touching
		// siblings, and a null flag leaves the column unset. Because this runs before the insert,
		// only causes already stored under the same parent are changed.
		if(bCauseDef.booleanValue()) {			
			//Se actualiza el resto de los hermanos y el propio a false
			unMarkAllFlagDef(loIdCauseFather,object,Bundle);		
		}
		pCenopeDesvCausas.setCausaDefecto(bCauseDef.booleanValue());
	}	
	
	// The code must be numeric text. A null or non-numeric value throws NumberFormatException,
	// which is not among the exceptions caught by the caller.
	pCenopeDesvCausas.setCodigo(new Long(strCode));
	pCenopeDesvCausas.setDescripcion(strDescription);
	if(strDescriptionExtends == null)
		pCenopeDesvCausas.setNullDescripcionLarga();
	else
		pCenopeDesvCausas.setDescripcionLarga(strDescriptionExtends);
	pCenopeDesvCausas.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));	
	// The acting user id comes from the request held by the context and is stored as text.
	pCenopeDesvCausas.setCodUsuAct(new Long(object.getRequest().getUser().getId()).toString());
	
	pCenopeDesvCausas.insert(object.getConnection());
	// Update of the result in this case is a new ID cause
	rsCause.setIdCause(pCenopeDesvCausas.getIdCausa());
	rsCause.setIderror(_ID_NO_ERROR);
	rsCause.setErrormessage(CEN_CAUSE_INSERT_OK);
	
	return pCenopeDesvCausas;
}

//-------------------------------------------------------------------------------
//Method: 	unMarkAllFlagDef
//-------------------------------------------------------------------------------
//Summary:
/**
 * Clears the default flag of every cause under the given parent cause
 * 
 *    @return true if everything has gone right
 */
//------------------------------------------------------------------------------
	protected static boolean unMarkAllFlagDef(long loIdCauseFather,ExecuteObject object,ResourceBundle bundle)
				    throws InvalidRequest, InvalidResult, BusinessRuleException, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
	String sWhere = "";
	Vector resultado = new Vector();
	int inTamaño = 0;	

	// For example, parent 12 gives "ID_CAUSA_PADRE = 12 AND CAUSA_DEFECTO = 1", so only causes
	// currently marked as default are fetched.
	sWhere = "ID_CAUSA_PADRE = " + loIdCauseFather + " AND CAUSA_DEFECTO = 1";
	resultado = CenopeDesvCausas.search(object.getConnection(),sWhere, "");
	inTamaño = resultado.size();
	// No match means no updates. Each match is updated one at a time with its flag set to false,
	// and any failure surfaces as an exception, so the method only ever returns true.
	if(inTamaño > 0) {
		for(Enumeration e = resultado.elements(); e.hasMoreElements();) {
			CenopeDesvCausas pCenopeDesvCausas = (CenopeDesvCausas)e.nextElement();
			pCenopeDesvCausas.setCausaDefecto(false);
			pCenopeDesvCausas.update(object.getConnection());
		}		
	}	
	return(true);
}
//-------------------------------------------------------------------------------
//Method: 	setResultCause
//-------------------------------------------------------------------------------
//Summary:
/**
 * Copies the id of the cause into the result
 */
//------------------------------------------------------------------------------
	protected static void setResultCause(CenopeDesvCausas pCenopeDesvCausa, ICenOpeInsertDesvCauseResult.Cause rsCause) throws InvalidResult 
	{
		// Only the id is copied; the error code and message of the result are left untouched.
		rsCause.setIdCause(pCenopeDesvCausa.getIdCausa());	 
	}

}
