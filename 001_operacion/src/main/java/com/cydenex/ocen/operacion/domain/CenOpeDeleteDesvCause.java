package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDesvCausas;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosSubquarter;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteDesvCauseRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteDesvCauseResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteDesvCauseRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteDesvCauseResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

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
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * CenOpeDeleteDesvCause business.
 */
public class CenOpeDeleteDesvCause extends CenOpeStandardService {
	
	// ------------------------------------------------------
	// Business operation arguments
	// ------------------------------------------------------
	private static final int _INPUT = 0;

	
	/**
	  * Internal error when calling business. 
	  */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	
	
	/**
	 * The cast in isFather and isAssociatedCause requires this base name to load a
	 * CenOpeResourceBundle, or a locale subclass of it.
	 */
	private static final String _SZ_BUNDLE_CLASS_NAME =  "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";






	

	/**
	 * Error codes written into the result cause: 0 means deleted and 1 means refused.
	 */
	private static final int CEN_CAUSE_ERROR_OK = 0;
	private static final int CEN_CAUSE_ERROR_KO = 1;
	
	/**
	 * These texts become the error message of the result cause. The two keys below are looked up
	 * in the bundle.
	 */
	private static final String CEN_CAUSE_INSERT_OK = "OK";
	private static final String CEN_CAUSE_INSERT_KO = "KO";
	private static final String CEN_CAUSE_ASSOCIATE_SUBQUARTER = "CauseAssociateSubQuarter";
	private static final String CEN_CAUSE_ASSOCIATE_FATHER = "CauseAssociateFather";
	
	/**
	 * To string routine
	 *
	 * @return the instance string represented.
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString( this, false, true );
	}
	
	
	/**
	 * Executes business logic for this class
	 *
	 * @param object			ExecuteObject that contains request, operation and other service information
	 * @exception CenBusinessRuleException	if and error occurs
	 */
	public void executeBusiness( ExecuteObject object ) 
	throws CenBusinessRuleException
	{        
		// Execute business operations.
		executeBusinessImpl( object );
	}
	
	
	/**
	 * Gets the result Object for this service
	 *
	 * @param object			The EsecuteObject that contains the service result.
	 * @return Result			The service result.
	 * @exception CenBusinessRuleException	If and error occurs.
	 */
	public Result getResult( ExecuteObject object ) throws CenBusinessRuleException {
		//Set the result
		Result result = (Result)object.getBusinessObject();
		return result;
	}
	
	/**
	 * Executes business logic for this class
	 *
	 * @param object			ExecuteObject that contains request, operation and other service information
	 * @exception CenBusinessRuleException	if and error occurs
	 */
	private static void executeBusinessImpl( ExecuteObject object ) 
	throws CenBusinessRuleException {
		
		ResourceBundle bundle = null;
		//language, country 
		Language language = null;
		Country country = null;
		
				
		//Declare request
		CenOpeDeleteDesvCauseRequestDOMImpl request = (CenOpeDeleteDesvCauseRequestDOMImpl)object.getRequest();
		
		//Create the Result node
		ICenOpeDeleteDesvCauseResult.Cause rsCause	 = new ICenOpeDeleteDesvCauseResult.Cause();
		
		//Declare result
		ICenOpeDeleteDesvCauseResult result = null;
		Log logInstance = Log.getInstance();
		boolean isAssociated = false;
		boolean isFather = false;
		long loIdCauseBorrado = 0; 
		
		try {
			// Get the language and country of the Request.
			language = request.getLanguage(); 
			country = request.getCountry(); 
			// Set the bundle locale to get the correct String's values  
			bundle = ResourceBundle.getBundle( _SZ_BUNDLE_CLASS_NAME, 
				new Locale( language.getLanguageCode(), country.getCountryCode() ) ); 
				
			//Validate mandatory fields
			request.validateMandatoryFields();
			ICenOpeDeleteDesvCauseRequest.Cause rqCause = request.getCause();
						
			/*************************************************
			verificación de que la causa existe en la BBDD
			*************************************************/
			// if the register exists
			CenopeDesvCausas desvCauses =
				CenopeDesvCausas.read(object.getConnection(), rqCause.getIdCause());

			// If the cause does not exist, nothing is deleted. The result is still returned,
			// carrying the empty cause node.
			if (desvCauses != null)
			{
				/*************************************************
				verificación de que la causa a borrar es padre
				*************************************************/
				isFather = isFather( rqCause, rsCause, object , bundle);
				/*************************************************
				verificación de que la causa a borrar está relacionada
				*************************************************/
				isAssociated = isAssociatedCause( rqCause, rsCause, object , bundle);
				
				//Si la causa no es padre ni esta relacionada
				if( !isFather && !isAssociated )
				{
					// deleteCause reads the row again and checks the optimistic lock. A mismatch
					// ends in the CorruptedRegister error instead of a result.
					loIdCauseBorrado = deleteCause( rqCause, object);
					setResultCause( loIdCauseBorrado,
							CEN_CAUSE_ERROR_OK,rsCause, CEN_CAUSE_INSERT_OK );
					
					//commit changes
					object.commit();
				}
				//Si la causa es padre o esta relacionada 
				else
				{
					//Rollback changes
					loIdCauseBorrado = -1;
					// This call replaces the id and localized message set by the checks: the
					// result carries id -1, error 1 and message "KO".
					setResultCause( loIdCauseBorrado, CEN_CAUSE_ERROR_KO, rsCause, CEN_CAUSE_INSERT_KO );
					object.rollback();
				}
			}	
 			result = new com.cydenex.ocen.operacion.servlets.CenOpeDeleteDesvCauseResultDOMImpl();

			result.setCause(rsCause);
			
			object.setBusinessObject(result);

		}catch( BusinessRuleException ex ){
		    // The error description is used both as the key and as the message of the converted
		    // exception.
		    throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription()); 
		}
		catch(InvalidRequest e){
			String key = "InvalidXMLFormat";
			String message = String_helper.format( 
				object.getBundleValue(key), new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
		}
		catch(InvalidResult e){
			String key = "InvalidXMLFormat";
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
		}
		catch(MissingMandatoryFieldException e){
			logInstance.error("[" + 
				new java.sql.Timestamp(System.currentTimeMillis()).toString() + 
				"]: Error [" + e.toString() + "]");
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
		}
		catch(InvalidValueFormatException e){
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
		}
		catch(java.sql.SQLException e){
			logInstance.error("[" + 
				new java.sql.Timestamp(System.currentTimeMillis()).toString() + 
				"]: Error [" + e.toString() + "]");
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
		}
		catch(GcgcCorruptedRegisterException e){
			// Raised by deleteCause both when the row is gone and when the optimistic lock
			// differs.
			String key = "CorruptedRegister";
			String message = String_helper.format( 
				object.getBundleValue(key), new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
		}
	}
	
	/**
	 * Checks whether the cause is the father of other causes.
	 * If so, fills the result cause with the error.
	 */
	protected static boolean isFather( ICenOpeDeleteDesvCauseRequest.Cause rqCause,
									ICenOpeDeleteDesvCauseResult.Cause rsCause, ExecuteObject object,
									ResourceBundle bundle)
	throws InvalidRequest, InvalidResult, BusinessRuleException, java.sql.SQLException,
	GcgcCorruptedRegisterException
	{
		long loIdCause = 0;
		String sWhere = "";
		ArrayList resultado = new ArrayList();
		int tam = 0;
		boolean isFather = false;
		
		//Get the request values
		loIdCause = rqCause.getIdCause();
		
		// A cause is a father if any other cause names it as ID_CAUSA_PADRE. One child is enough
		// to refuse the delete.
		sWhere = "ID_CAUSA_PADRE = "+loIdCause;
		
		resultado = new ArrayList(
							CenopeDesvCausas.search( object.getConnection(), sWhere, ""));	
		tam = resultado.size();
		//Si es padre 
		if ( tam != 0)
		{
			//Set the answer
			isFather = true;
			// Writes the refusal into rsCause with the CauseAssociateFather text from the
			// request's locale bundle.
			rsCause.setIdCause(loIdCause);
			rsCause.setIderror(CEN_CAUSE_ERROR_KO); 
			rsCause.setErrormessage(
					((CenOpeResourceBundle)bundle).getString(CEN_CAUSE_ASSOCIATE_FATHER)); 		
		}
		return isFather;		
	}
	
	/**
	 * Checks whether the cause is referenced by a subquarter deviation.
	 * If so, fills the result cause with the error.
	 */
	protected static boolean isAssociatedCause( ICenOpeDeleteDesvCauseRequest.Cause rqCause,
									ICenOpeDeleteDesvCauseResult.Cause rsCause, ExecuteObject object,
									ResourceBundle bundle)
	throws InvalidRequest, InvalidResult, BusinessRuleException, java.sql.SQLException
	{
		long loIdCause = 0;
		String sWhere = "";
		ArrayList resultado = new ArrayList();
		int size = 0; 
		boolean isAssociated = false;
		//Get the request values
		loIdCause = rqCause.getIdCause();
		
		// The cause counts as associated if any subquarter deviation uses it in any of its three
		// cause columns.
		sWhere = "ID_CAUSA = "+loIdCause+
				 " OR ID_CAUSA_TECNICA = "+loIdCause+
				 " OR ID_CAUSA_PROPUESTA = "+loIdCause;
		
		resultado = new ArrayList(
				CenopeDesvDesviosSubquarter.search( object.getConnection(), sWhere, ""));	
		size = resultado.size(); 
		
		//Si la causa ya está relaciona
		if (size != 0)
		{
			//Set the answer
			isAssociated = true;
			// Writes the refusal into rsCause with the CauseAssociateSubQuarter text. This runs
			// after isFather, so it overwrites that message.
			rsCause.setIdCause(loIdCause);
			rsCause.setIderror(CEN_CAUSE_ERROR_KO); 
			rsCause.setErrormessage(
					((CenOpeResourceBundle)bundle).getString(CEN_CAUSE_ASSOCIATE_SUBQUARTER)); 
		}
		return isAssociated;
	}
	
	/**
	 * Deletes the cause after checking that it exists and that its optimistic lock matches.
	 */
	protected static long deleteCause( ICenOpeDeleteDesvCauseRequest.Cause rqCause,
									 ExecuteObject object)
	throws InvalidRequest, InvalidResult, BusinessRuleException, java.sql.SQLException,
	GcgcCorruptedRegisterException
	{
		long loIdCause = 0;
		long loOptimistLock = 0;
		CenopeDesvCausas pCenopeDesvCausa = null;
		
		pCenopeDesvCausa = new CenopeDesvCausas();
		
		//Get the request values
		loIdCause = rqCause.getIdCause();
		loOptimistLock = rqCause.getOptimistLock();
		
		//Antes se comprueba que la causa a eliminar existe y luego se 
		//comprueba el optimistlock y se procede a borrarlo
		pCenopeDesvCausa = CenopeDesvCausas.read(object.getConnection(), loIdCause);
		// if the register does not exists
		if (pCenopeDesvCausa == null) {
			Log.getInstance().trace("Cause of indisponibility not found: " + loIdCause);
			// The cause is read again here because it may have been removed since the existence
			// check in executeBusinessImpl.
			throw new GcgcCorruptedRegisterException();
		}	
		//Se comprueba el optimistlock
		else if (loOptimistLock != pCenopeDesvCausa.getOptimistLock()) {
			throw new GcgcCorruptedRegisterException();
		}
		pCenopeDesvCausa.delete(object.getConnection());
				
		// The requested id is returned and reported as the deleted cause.
		return loIdCause;
		
	}
	
	/**
	 *  N A M E:  setResultCause
	 * 	DESCRIPTION:
	 *    Fills the result Cause with the given values
	 */
	protected static void setResultCause( long loIdCause, long loIdError, ICenOpeDeleteDesvCauseResult.Cause rsCause, String sCause)
	throws InvalidResult 
	{
		//Set the answer
		rsCause.setIdCause(loIdCause); 
		rsCause.setIderror(loIdError); 
		rsCause.setErrormessage(sCause); 
	}
	
}
