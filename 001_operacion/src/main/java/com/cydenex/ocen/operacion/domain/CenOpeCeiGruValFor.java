/*
 * Validates each form listed in the request against one element and reports, per form, the error
 * code, description and element returned by the check. For each form code,
 * CenOpeCeiGruValForHelper.validateFor returns a three-slot array that is copied into a matching
 * result entry, in request order. The result is stored and the transaction committed once, after
 * the loop. Request parsing and validation failures are converted to CenBusinessRuleException with
 * code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruValForHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruValForRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruValForResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruValForRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruValForResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;

public class CenOpeCeiGruValFor extends CenOpeStandardService {
	
	/**
	 * Business code attached to every converted exception.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	private static final int _INPUT = 0;
	
	public String toString () {
		return ObjectAnalyzer.toString(this, false, true);
	}

	protected void executeBusiness(ExecuteObject object)
		throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

		// Aquí se recibe el objeto en formato DOM.
		CenOpeCeiGruValForRequestDOMImpl REQUEST = (CenOpeCeiGruValForRequestDOMImpl) object.getRequest();
		// Crea un objeto con la referencia al fichero de log.
		Log logInstance = Log.getInstance();
		
		try {
			// Crea un objeto XML resultado (propio del objeto de entrada).
			ICenOpeCeiGruValForResult RESULT = (ICenOpeCeiGruValForResult)new CenOpeCeiGruValForResultDOMImpl();
		
			// Comprueba que el objeto XML de entrada sea correcto.
			REQUEST.validateMandatoryFields();
			
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance);
			
			// The same element id is checked against every form.
			long idSecEle = REQUEST.getIdSecuencialElementos();
			
			ICenOpeCeiGruValForRequest.LisFor lisFor = REQUEST.getLisFor();
			ICenOpeCeiGruValForResult.LisFor lisForResult = new ICenOpeCeiGruValForResult.LisFor();
			// The list is attached before the loop, so a request with no forms yields an empty
			// list that is still committed.
			RESULT.setLisFor(lisForResult);
			
			for (int iFor = 0; iFor < lisFor.getFormCount(); iFor++) {
				ICenOpeCeiGruValForRequest.LisFor.Form form = lisFor.getForm(iFor);
				ICenOpeCeiGruValForResult.LisFor.Form formResult = new ICenOpeCeiGruValForResult.LisFor.Form();
				lisForResult.addForm(formResult);
				long codFor = form.getCodFor();
				
				// Slot 0 must be a Long and slot 1 non-null, or the lines below throw; slot 2 may
				// be null.
				Object[] stResult = CenOpeCeiGruValForHelper.validateFor(header, idSecEle, codFor);
				
				Long codError = (Long)stResult[0];
				String desError = stResult[1].toString();
				String eleError = null;
				// eleError stays null when the check names no element.
				if (stResult[2] != null)
					eleError = stResult[2].toString();
				
				// The form code is echoed so each result entry can be matched to its request
				// entry.
				formResult.setCodFor(new Long(codFor));
				formResult.setCodError(codError);
				formResult.setDesError(desError);
				formResult.setEleError(eleError);
			}
			
			/* Asigna el objeto XML resultado */			
			object.setBusinessObject(RESULT);
			// Commits once, after all forms have been checked.
			object.commit();
			
		} catch(InvalidRequest e) {
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String Key= "InvalidRequestXMLFormat";
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidRequestXMLFormat"), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,Key,MESSAGE);
		} catch(InvalidResult e) {
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String KEY= "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
		} catch (MissingMandatoryFieldException e) {
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
		} catch (InvalidValueFormatException e) {
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
		} catch(CenBusinessRuleException e){
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			// Logged and rethrown as is; runtime exceptions such as the casts above have no
			// handler here and propagate unchanged.
			throw e; 
		}
	}
	
	/**
	 * Returns the object that executeBusinessImpl stored.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result)object.getBusinessObject();
		return result;
	}

}
