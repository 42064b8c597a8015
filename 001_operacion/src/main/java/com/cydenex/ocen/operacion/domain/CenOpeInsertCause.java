/*
 * Inserts a new cause record for a request and builds the response describing the outcome.
 * executeBusinessImpl loads the locale-specific error bundle, validates the request, hands the
 * request cause to insertCause, commits, and stores the result on the ExecuteObject, where
 * getResult later reads it. insertCause searches twice for a cause with the same code under the
 * same parent cause, once among active rows and once among inactive ones, and inserts only when
 * both searches are empty; otherwise it fills the response cause with id -1 and an error code and
 * message. Checked failures are converted into CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausa;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertCauseRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertCauseResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertCauseRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertCauseResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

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
import java.util.Vector;

public class CenOpeInsertCause extends CenOpeStandardService {

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	public void executeBusiness(ExecuteObject executeObject) throws CenBusinessRuleException {
   		executeBusinessImpl(executeObject);
   	}

  	/**
  	 * Returns the result object that executeBusinessImpl stores on success, so it must be called
  	 * after executeBusiness has completed without throwing.
  	 */
  	public Result getResult(ExecuteObject executeObject) throws CenBusinessRuleException {
   		Result result = (Result) executeObject.getBusinessObject();
   		return result;
   	}

	private void executeBusinessImpl(ExecuteObject executeObject) throws CenBusinessRuleException {
		CenOpeInsertCauseRequestDOMImpl request = null;
		Language language = null;
		Country country = null;
		ResourceBundle errorBundle = null;
		ICenOpeInsertCauseResult.Cause rsCause = new ICenOpeInsertCauseResult.Cause();
		ICenOpeInsertCauseRequest.Cause rqCause = null;
		ICenOpeInsertCauseResult result = null;
		Log logInstance = Log.getInstance();
		request = (CenOpeInsertCauseRequestDOMImpl) executeObject.getRequest();
		try {
            language = request.getLanguage();
            country = request.getCountry();
            // The bundle is built from the request's language and country codes; insertCause casts
            // it to CenOpeResourceBundle to read the duplicate-code messages.
            errorBundle = ResourceBundle.getBundle(szBundleClassName,new Locale(language.getLanguageCode(),country.getCountryCode()));
            // Validation runs before the cause is read, so a missing field surfaces as
            // MissingMandatoryFieldException and nothing is searched or inserted.
            request.validateMandatoryFields();
            rqCause = request.getCause();
            insertCause(rqCause,executeObject,rsCause,errorBundle);
            // Commit runs after insertCause returns, including the duplicate case where nothing
            // was inserted and the response only carries the error code.
            executeObject.commit();
            result = new CenOpeInsertCauseResultDOMImpl();
			result.setUser(request.getUser());
			result.setCause(rsCause);
			executeObject.setBusinessObject(result);
		} catch (BusinessRuleException ex) {
 			// Both description arguments carry the same business-rule text taken from the caught
 			// exception.
 			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		} catch (InvalidRequest e) {
			String strKey = "InvalidXMLFormat";
			// The format argument _INPUT (0) is substituted into the InvalidXMLFormat text; the
			// InvalidResult branch below uses the same key unformatted.
			String strMessage = String_helper.format(executeObject.getBundleValue(strKey),
				new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMessage);
		} catch (InvalidResult e) {
			String strKey = "InvalidXMLFormat";
			String strMessage = executeObject.getBundleValue(strKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMessage);
		} catch (MissingMandatoryFieldException e) {
            // Only this branch and the SQLException branch write to the log, with a timestamp,
            // before converting the exception.
            logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String strKey = "MissingMandatoryFieldInRequestXML";
			String strMessage = executeObject.getBundleValue(strKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey,	strMessage);
		} catch (InvalidValueFormatException e) {
			String strKey = "InvalidRequestXMLFormat";
			String strMessage = executeObject.getBundleValue(strKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey,	strMessage);
		} catch (SQLException e) {
            logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String strKey = "ErrorWhileOperatingDatabase";
			String strMessage = executeObject.getBundleValue(strKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey,	strMessage);
		}
	}

	/**
	 * Returns the CenopeComunCausa that was inserted, or a fresh instance with no fields set when
	 * a duplicate code was found; the outcome itself is reported through rsCause's error id and
	 * message.
	 */
	protected CenopeComunCausa insertCause(ICenOpeInsertCauseRequest.Cause rqCause,ExecuteObject executeObject,ICenOpeInsertCauseResult.Cause
                     	 							rsCause,ResourceBundle errorBundle) throws InvalidRequest,BusinessRuleException,InvalidResult,SQLException {

	    String strCode = null;
	    String strDescription = null;
	    String strMeaning = null;
	    Date daInitialDate = null;
		Date daEndDate = null;
	    long loIdSeqEle = 0 ;
	    long loIdCauseFather = 0 ;
        boolean boFlgUpdate = false;
        boolean boFlgActivate = true;

        CenopeComunCausa pCenopeComunCausa = null;
        Vector resultado = null;
        boolean boOpr = false;
        boolean boCdm = false;
        boolean boDefCdm = false;
        boolean boGerenciable = false;
        boolean boFallo = false;

        strCode = rqCause.getCode();
        strDescription = rqCause.getDescription();
        strMeaning = rqCause.getMeaning();
   	    loIdSeqEle = rqCause.getIdSeqElements();
   	    loIdCauseFather = rqCause.getIdCauseFather();
        boFlgUpdate = rqCause.getFlgUpdate();
        daInitialDate = rqCause.getInitialDate();
        daEndDate = rqCause.getEndDate();
        // Opr is taken from the request only when the shared activation value reads 1 and a value
        // is present; otherwise it stays false.
        if(CenOpeShared.getActivateIntGisEnel().longValue() == 1l &&
        	rqCause.getIntOpr()!=null)
        	boOpr = rqCause.getIntOpr();

        // Absent Boolean flags default to false, so a null value is never unboxed.
        if(rqCause.getIntCdm()!=null)
        	boCdm = rqCause.getIntCdm();
        if(rqCause.getCdmDef()!=null)
        	boDefCdm = rqCause.getCdmDef();

        if(rqCause.getGerenciable()!=null)
        	boGerenciable = rqCause.getGerenciable();
        if(rqCause.getFallo()!=null)
        	boFallo = rqCause.getFallo();

        // Codigo con las comillas simples escapadas para usarlo dentro del literal SQL
        String strCodeSql = strCode == null ? null : strCode.replace("'", "''");

        pCenopeComunCausa = new CenopeComunCausa();

        /* Codigo duplicado para la misma causa padre y una activa*/
	    String sWhere = new StringBuilder().append("CODIGO  = '").append(strCodeSql)
	    		.append("' ")
	    		.append(" AND ID_CAUSA_PADRE = '").append(loIdCauseFather)
	    		.append("' ")
	    		.append(" AND FLG_ACTIVA  ='").append("1").append("'").toString();

		resultado = new Vector();
		resultado = pCenopeComunCausa.search(executeObject.getConnection(),sWhere,"");

		// Example: code A1 under parent 5 gives CODIGO = 'A1' AND ID_CAUSA_PADRE = '5' AND
		// FLG_ACTIVA ='1'; any match means an active duplicate.
		int size = resultado.size();
		// Si el codigo ya existe activo para esa causa padre se devuelve el mensaje de error
		if (size!=0)
		{
			rsCause.setIdCause(-1L);
	        rsCause.setIderror(_ID_ERROR_CAUSA_ASSOCIATED_INGE);
	        rsCause.setErrormessage(((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_CAUSE_REPEATED_CODE_ACTIVE));
		}

        // A fresh instance is used for the second search and, when no duplicate exists, is the one
        // that gets inserted.
        pCenopeComunCausa = new CenopeComunCausa();

        /* Codigo duplicado para la misma causa padre y una inactiva*/
	    sWhere = new StringBuilder().append("CODIGO  = '").append(strCodeSql)
	    		.append("' ")
	    		.append(" AND ID_CAUSA_PADRE = '").append(loIdCauseFather)
	    		.append("' ")
	    		.append(" AND FLG_ACTIVA  ='").append("0").append("'").toString();

		resultado = new Vector();
		resultado = pCenopeComunCausa.search(executeObject.getConnection(),sWhere,"");

		int size2 = resultado.size();
		// Si el codigo ya existe inactivo para esa causa padre se devuelve el mensaje de error
		if (size2!=0)
		{
			// If both active and inactive duplicates exist, these calls overwrite the
			// active-duplicate fields, so the response reports error 2.
			rsCause.setIdCause(-1L);
	        rsCause.setIderror(_ID_ERROR_CAUSA_ASSOCIATED_DEGE);
	        rsCause.setErrormessage(((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_CAUSE_REPEATED_CODE_DEACTIVE));
		}

		if(size==0 && size2==0)
		{
			// newId assigns the key before the fields are set, and getIdCausa below reads it after
			// the insert.
			pCenopeComunCausa.newId(executeObject.getConnection());
	        pCenopeComunCausa.setCodigo(strCode);
	        pCenopeComunCausa.setDescripcion(strDescription);
	        pCenopeComunCausa.setSignificado(strMeaning);
			// A missing date is stored as an explicit null rather than left unset.
			if(daInitialDate != null)
				pCenopeComunCausa.setFechInicioExtended(new java.sql.Date(daInitialDate.getTime()));
			else
				pCenopeComunCausa.setNullFechInicio();

			if(daEndDate != null)
				pCenopeComunCausa.setFechFinExtended(new java.sql.Date(daEndDate.getTime()));
			else
				pCenopeComunCausa.setNullFechFin();
			pCenopeComunCausa.setIdSecuencialElementos(loIdSeqEle);
			pCenopeComunCausa.setIdCausaPadre(loIdCauseFather);
	        pCenopeComunCausa.setFlgModificable(boFlgUpdate);
	        // boFlgActivate is never changed from true, so every inserted cause starts active.
	        pCenopeComunCausa.setFlgActiva(boFlgActivate);
	        // The two blocks below depend on opposite values of getOpeCausasDegesInges(): either
	        // Opr, Cdm and DefaultCdm are written, or Gerenciable and Fallo, never both groups.
	        if(!CenOpeShared.getOpeCausasDegesInges())
	        {
		        if(CenOpeShared.getActivateIntGisEnel().longValue() == 1l)
		        	pCenopeComunCausa.setOpr(boOpr);

		        pCenopeComunCausa.setCdm(boCdm);
		        pCenopeComunCausa.setDefaultCdm(boDefCdm);
	    	}

	        if(CenOpeShared.getOpeCausasDegesInges())
	        {
	        	pCenopeComunCausa.setGerenciable(boGerenciable);
	        	pCenopeComunCausa.setFallo(boFallo);
	        }
	        
	        // Tipo and FlgCdm are copied only when the request carried them.
	        if(rqCause.existsTipo())
	        	pCenopeComunCausa.setTipo(rqCause.getTipo());
	        if(rqCause.existsFlgCdm())
	        	pCenopeComunCausa.setFlgCdm(rqCause.getFlgCdm());
	        

			// Creation and update dates are both set to the current time, and the update program
			// is this class's fully qualified name.
			pCenopeComunCausa.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
	        pCenopeComunCausa.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
	        pCenopeComunCausa.setUpdateProgram(this.getClass().getName());
			// The numeric user id is turned into a string by concatenating an empty string.
			pCenopeComunCausa.setUpdateUser(executeObject.getRequest().getUser().getId() + "");

	        pCenopeComunCausa.insert(executeObject.getConnection());

	        // Success is reported with error id 0 and the literal message OK, not a bundle lookup.
	        rsCause.setIdCause(pCenopeComunCausa.getIdCausa());
	        rsCause.setIderror(_ID_NO_ERROR);
	        rsCause.setErrormessage(CEN_CAUSE_INSERT_OK);
		}

        return pCenopeComunCausa;
    }

	/**
	 * Copies only the cause id into the response; error id and message are left unchanged.
	 */
	protected  static void setResultCause(CenopeComunCausa pCenopeComunCausa,ICenOpeInsertCauseResult.Cause rsCause)
					throws InvalidResult {
		rsCause.setIdCause(pCenopeComunCausa.getIdCausa());
	}


	private final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/**
	 * Keys looked up in the error bundle for the active and inactive duplicate cases.
	 */
	private final static String CEN_ERR_CAUSE_REPEATED_CODE_ACTIVE      = "CauseRepeatedCodeActive";
	private final static String CEN_ERR_CAUSE_REPEATED_CODE_DEACTIVE    = "CauseRepeatedCodeDeactivate";
	private final static String CEN_CAUSE_INSERT_OK      = "OK";

	/**
	 * _INPUT is the argument formatted into the request-side XML error message;
	 * _ERROR_BUSSINES_CODE (-100) is the code carried by each CenBusinessRuleException thrown in
	 * executeBusinessImpl.
	 */
	private static final int _INPUT = 0;
	private static final int _ERROR_BUSSINES_CODE = -100;

	/**
	 * Values written to the response's error id: 0 after an insert, 1 for an active duplicate, 2
	 * for an inactive one.
	 */
	public static final int _ID_NO_ERROR=0;
	public static final int _ID_ERROR_CAUSA_ASSOCIATED_INGE=1;
	public static final int _ID_ERROR_CAUSA_ASSOCIATED_DEGE=2;
}
