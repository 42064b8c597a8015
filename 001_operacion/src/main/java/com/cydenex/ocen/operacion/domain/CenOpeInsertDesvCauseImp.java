/*
 * Inserts one deviation cause row built from a request and stores a result object on the execute
 * object. executeBusiness delegates to executeBusinessImpl. That method resolves a resource bundle
 * from the request's language and country, validates mandatory fields, and calls insertCause to
 * fill and insert a CenopeDesvCausasImp row on the execute object's connection. It then commits
 * and stores a result holding the request user and the filled output cause. getResult only casts
 * whatever business object is stored, so it depends on executeBusiness having completed first.
 * Each checked failure caught in executeBusinessImpl is rethrown as a CenBusinessRuleException
 * carrying code -100 and a bundle message key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDesvCausasImp;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertDesvCauseImpRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertDesvCauseImpResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertDesvCauseImpRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertDesvCauseImpResult;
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
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeInsertDesvCauseImp
extends CenOpeStandardService
{
//	*************************************************************
//				CONSTANTES INTERNAS DE LA CLASE
//	*************************************************************
	
	private static final int _INPUT = 0;
	/**
	 * Error code given to every CenBusinessRuleException that executeBusinessImpl builds from a
	 * caught exception.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Base name of the bundle loaded with a locale built from the request's language code and
	 * country code.
	 */
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Text written into the output cause's error message after a successful insert.
	 */
	private static final String CEN_CAUSE_INSERT_OK = "OK";
	/**
	 * Written as idError on success, and also passed as the format argument for the
	 * InvalidXMLFormat and CorruptedRegister messages.
	 */
	public static final int _ID_NO_ERROR = 0;

//	*************************************************************
//				MÉTODOS PUBLICOS DE LA CLASE
//	*************************************************************

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	public void executeBusiness(ExecuteObject oExecuteObject) throws CenBusinessRuleException
	{
		executeBusinessImpl(oExecuteObject);
	}

	public Result getResult(ExecuteObject oExecuteObject) throws CenBusinessRuleException
	{
		// Returns the object executeBusinessImpl stored after its commit; a stored object that is
		// not a Result makes this cast throw ClassCastException.
		Result oResult = (Result)oExecuteObject.getBusinessObject();
		
		return oResult;
	}
	
	/*
	IN Parameters:
	----------------------------------------------------------------------------------------
	idCauseFather - Identificador de la causa de impuntualidad padre
	type - Tipo de la causa de impuntualidad
	idArea - Identificador del área
	initialDate - Fecha inicial de validez
	endDate - Fecha final de validez
	code - Código de la causa
	description - Descripción corta
	descriptionLong - Descripción larga
	
	OUT Parameters:
	----------------------------------------------------------------------------------------
	idCause - ID de la causa
	idError - Devuelve valor distinto de 0 en caso de error
	errorMessage - Descripción del error
	*/	

	private void executeBusinessImpl(ExecuteObject oExecuteObject) throws CenBusinessRuleException
	{
		ResourceBundle Bundle = null;
		Language oLanguage = null;
		Country oCountry = null;
		// The cast sits outside the try, so a request of another type fails with
		// ClassCastException rather than a converted business error.
		CenOpeInsertDesvCauseImpRequestDOMImpl request =(CenOpeInsertDesvCauseImpRequestDOMImpl) oExecuteObject.getRequest();
	 	// Created before the try and filled in place by insertCause, then attached to the result
	 	// object.
	 	ICenOpeInsertDesvCauseImpResult.Cause rsCause= new ICenOpeInsertDesvCauseImpResult.Cause();
		ICenOpeInsertDesvCauseImpResult Result = null;
	
		Log logInstance=Log.getInstance();
				try
				{
					oLanguage = request.getLanguage();
					oCountry = request.getCountry();
					// This bundle is only handed to insertCause; the messages in the catch blocks
					// come from oExecuteObject.getBundleValue instead.
					Bundle = ResourceBundle.getBundle(_szBundleClassName,new Locale (oLanguage.getLanguageCode(),oCountry.getCountryCode()));
					// Runs before the cause is read, so absent fields surface as
					// MissingMandatoryFieldException and are handled below.
					request.validateMandatoryFields();
					ICenOpeInsertDesvCauseImpRequest.Cause rqCause=request.getCause();

					insertCause(rqCause,oExecuteObject,rsCause,Bundle);
					// Reached only if insertCause returned normally; any exception skips both the
					// commit and the storing of a result.
					oExecuteObject.commit();
					Result = new CenOpeInsertDesvCauseImpResultDOMImpl();
	 				Result.setUser(request.getUser());
					Result.setCause(rsCause);
	 				oExecuteObject.setBusinessObject(Result);
				}
				catch (BusinessRuleException ex)
				{
				// The wrapped exception's description is used for both message arguments.
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
				}	
				catch (InvalidRequest e)
				{	
					String msgError = "InvalidXMLFormat";
					// The bundle text for the key is formatted with _ID_NO_ERROR, that is 0, as
					// its argument.
					String msgError2 = String_helper.format(oExecuteObject.getBundleValue(msgError),new Integer(_ID_NO_ERROR));
					throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,msgError,msgError2); 
				}
				catch (InvalidResult e)
				{
					String msgError = "InvalidXMLFormat";
					String msgError2 = oExecuteObject.getBundleValue(msgError);
					throw Exception_helper.convertToCenBusinessRuleException(
							e,
							_ERROR_BUSSINES_CODE,
							msgError,
							msgError2);	
					
				}
				catch (MissingMandatoryFieldException e)
				{
					// Only this branch and the SQLException branch log the error with a timestamp
					// before converting it.
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
                    String msgError = "MissingMandatoryFieldInRequestXML";
					String msgError2 = oExecuteObject.getBundleValue(msgError);
					throw Exception_helper.convertToCenBusinessRuleException(
							e,
							_ERROR_BUSSINES_CODE,
							msgError,
							msgError2);
				}
				catch (InvalidValueFormatException e)
				{
					String msgError = "InvalidRequestXMLFormat";
					String msgError2 = oExecuteObject.getBundleValue(msgError);
					throw Exception_helper.convertToCenBusinessRuleException(
							e,
							_ERROR_BUSSINES_CODE,
							msgError,
							msgError2);
					
				}			
				catch (SQLException e)
				{
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
                    String msgError = "ErrorWhileOperatingDatabase";
					String msgError2 = oExecuteObject.getBundleValue(msgError);
					throw Exception_helper.convertToCenBusinessRuleException(
							e,
							_ERROR_BUSSINES_CODE,
							msgError,
							msgError2);
				}
				catch(GcgcCorruptedRegisterException e){
					String msId = "CorruptedRegister";
					String msg1 = oExecuteObject.getBundleValue(msId);
					// As in the InvalidRequest branch, the bundle text is formatted with 0 as its
					// argument.
					String msg2 = String_helper.format(msg1, new Integer(_ID_NO_ERROR));
					throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, msId, msg2);
				}
	}	
	
	/*
	IN Parameters:
	----------------------------------------------------------------------------------------
	idCauseFather - Identificador de la causa de impuntualidad padre
	type - Tipo de la causa de impuntualidad
	idArea - Identificador del área
	initialDate - Fecha inicial de validez
	endDate - Fecha final de validez
	code - Código de la causa
	description - Descripción corta
	descriptionLong - Descripción larga
	
	OUT Parameters:
	----------------------------------------------------------------------------------------
	idCause - ID de la causa
	idError - Devuelve valor distinto de 0 en caso de error
	errorMessage - Descripción del error
	*/	
		
	protected  CenopeDesvCausasImp insertCause(ICenOpeInsertDesvCauseImpRequest.Cause rqCause, ExecuteObject oExecuteObject,ICenOpeInsertDesvCauseImpResult.Cause rsCause, ResourceBundle Bundle)throws InvalidRequest, SQLException, InvalidResult, BusinessRuleException, GcgcCorruptedRegisterException
	{
		
            String strCode = null;            /* CODIGO */
            String strDescription = null;     /* DESCRIPCION */
            String strDescriptionExtends = null;/* DESCRIPCION LARGA */
            Date  daInitialDate = null;      /* FECHA INICIAL */
            Date  daEndDate = null;          /* FECHA FINAL */
            long  loIdArea = 0;                    /* ID AREA */
            long  loIdCauseFather = 0;             /* ID CAUSA PADRE */
            long  loType = 0;                      /* TIPO CAUSA*/
            CenopeDesvCausasImp pCenopeDesvCausas= null;
			String strSigno = null;

			// All request values are copied into locals before the persistence object is built.
			loIdCauseFather = rqCause.getIdCauseFather();
			loType=rqCause.getType();
			loIdArea = rqCause.getIdArea();
			daInitialDate = rqCause.getInitialDate();
			daEndDate = rqCause.getEndDate();
			strSigno = rqCause.getSigno();
			strCode = rqCause.getCode();
			strDescription = rqCause.getDescription();
			strDescriptionExtends = rqCause.getDescriptionLong();

			pCenopeDesvCausas = new CenopeDesvCausasImp();
			pCenopeDesvCausas.newId(oExecuteObject.getConnection());
			pCenopeDesvCausas.setIdCausaImpPadre(loIdCauseFather);
			// Type is stored as its decimal string, for example 3 becomes "3".
			pCenopeDesvCausas.setTipoCausa(new Long(loType).toString());
			pCenopeDesvCausas.setIdArea(loIdArea);
			
			// Absent dates are stored as explicit nulls; present ones become Timestamps keeping
			// the same millisecond value.
			if (daInitialDate == null)
				pCenopeDesvCausas.setNullFecInicioTs();
			else 
				pCenopeDesvCausas.setFecInicioTs(new Timestamp(daInitialDate.getTime()));
			
			if (daEndDate == null)
				pCenopeDesvCausas.setNullFecFinTs();
			else 
				pCenopeDesvCausas.setFecFinTs(new Timestamp(daEndDate.getTime()));
				
			// Code must be numeric text, for example "12" becomes 12; a null or non-numeric code
			// throws NumberFormatException, which executeBusinessImpl does not catch.
			pCenopeDesvCausas.setCodigo(new Long(strCode));
			pCenopeDesvCausas.setDescripcion(strDescription);
			
			if (strDescriptionExtends == null)
				pCenopeDesvCausas.setNullDescripcionLarga();
			else 
				pCenopeDesvCausas.setDescripcionLarga(strDescriptionExtends);

			if (strSigno != null)
				pCenopeDesvCausas.setSigno(strSigno);
			else
				pCenopeDesvCausas.setNullSigno();

			// Creation and update dates both get the current date as a java.sql.Date.
			pCenopeDesvCausas.setCreateDateExtended (new java.sql.Date(new Date().getTime()));
			pCenopeDesvCausas.setUpdateDateExtended (new java.sql.Date(new Date().getTime()));
			// Update user is the request user's numeric id written as a string.
			pCenopeDesvCausas.setUpdateUser(new Long(oExecuteObject.getRequest().getUser().getId()).toString());
		 	// Records the runtime class name, so a subclass records its own name.
		 	pCenopeDesvCausas.setUpdateProgram(this.getClass().getName()); 
			// Nothing is committed here; executeBusinessImpl commits after this method returns.
			pCenopeDesvCausas.insert(oExecuteObject.getConnection());

			// Output fields are set only after the insert succeeded, so a failed insert leaves the
			// output cause empty.
			rsCause.setIdCauseImp(pCenopeDesvCausas.getIdCausaImp());
			rsCause.setIderror(_ID_NO_ERROR);
			rsCause.setErrormessage(CEN_CAUSE_INSERT_OK);
			return pCenopeDesvCausas;
		}
		
	protected static void setResultCause(CenopeDesvCausasImp pCenopeDesvCausa,ICenOpeInsertDesvCauseImpResult.Cause rsCause)throws InvalidResult
	{
 		// Copies only the generated id into the output cause, leaving error id and message
 		// untouched.
 		rsCause.setIdCauseImp(pCenopeDesvCausa.getIdCausaImp());
	}
}
