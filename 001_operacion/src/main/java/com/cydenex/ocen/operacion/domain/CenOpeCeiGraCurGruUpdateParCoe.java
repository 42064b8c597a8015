/*
 * Updates the curves of one element sequence, optionally limited to one consign, through
 * CenOpeCeiGraCurGruParCoeHelper.updateGraCur. The request is validated first, then a
 * CenOpeRqHeaderData wraps the request, connection and bundle for the helper. The result object
 * carries no data set by this code; it is stored on the ExecuteObject before commit so that
 * getResult can return it.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurGruParCoeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruUpdateParCoeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruUpdateParCoeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruUpdateParCoeResult;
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
 * Este servicio recuperara los parametros variables para un grupo y una consigna 
 * y actualizara las curvas de funcionamiento de ese grupo
 */

public class CenOpeCeiGraCurGruUpdateParCoe extends CenOpeStandardService
{

    /**
     * Code given to each exception this service converts; a CenBusinessRuleException that is
     * caught is rethrown with its own code.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;
    /**
     * Used only in the InvalidRequest handler, where it is formatted into the
     * InvalidRequestXMLFormat message.
     */
    private static final int _INPUT = 0;
    
    public CenOpeCeiGraCurGruUpdateParCoe() {
        super();
    }


    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }


    /**
     * Unlike the other steps, no SQLException handler appears here, so only the listed request
     * errors and business errors are mapped.
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        CenOpeCeiGraCurGruUpdateParCoeRequestDOMImpl REQUEST = (CenOpeCeiGraCurGruUpdateParCoeRequestDOMImpl)object.getRequest();


        // ==============================
        // INIT LOG
        // ==============================
        Log logInstance = Log.getInstance();

        
        try {
            // Created before validation; neither the user nor any other field is set on it in this
            // method.
            ICenOpeCeiGraCurGruUpdateParCoeResult RESULT = new CenOpeCeiGraCurGruUpdateParCoeResultDOMImpl();
            
            REQUEST.validateMandatoryFields();

            // ==============================
            // INIT HEADER
            // ==============================
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance);
            // The consign is optional: when absent, idCon becomes -1 and the helper also receives
            // false as its last argument. For example, getIdCon() 7 gives idCon 7 and true.
            long idSecEle = REQUEST.getIdSecuencialElementos();
            // La consigna es opcional
            long idCon = (REQUEST.getIdCon()!=null) ? REQUEST.getIdCon().longValue() : -1L;
            // ==============================
            // 	UPDATE CURVES
            // ==============================
            CenOpeCeiGraCurGruParCoeHelper.updateGraCur(header, idSecEle, idCon, (REQUEST.getIdCon()!=null));
            
            // ==============================
            // STORE THE RESULT
            // ==============================
            object.setBusinessObject(RESULT);
            // Commit runs only after updateGraCur returns, so an exception from the helper leaves
            // its changes uncommitted by this method.
            object.commit();

        } catch (InvalidRequest e) {
            // Each handler prints the stack trace, logs a timestamped error and turns the
            // exception into a CenBusinessRuleException keyed by a bundle message.
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	
        	String Key = "InvalidRequestXMLFormat";
        	// Only this handler formats its message, inserting _INPUT (0) into the bundle text.
        	String MESSAGE = String_helper.format(object.getBundleValue("InvalidRequestXMLFormat"),new Integer(_INPUT));
            
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);            
        } catch (InvalidResult e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

        	String KEY = "InvalidXMLFormat";
        	String MESSAGE = object.getBundleValue("InvalidXMLFormat");

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	
        	String KEY = "MissingMandatoryFieldInRequestXML";
        	String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
        } catch (InvalidValueFormatException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	
        	String KEY = "InvalidRequestXMLFormat";
        	String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
        } catch (CenBusinessRuleException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Any CenBusinessRuleException from validation or updateGraCur is rethrown as it is.
            throw e;
        } 
    }
    
    /**
     * Returns the empty result stored by executeBusiness, or null if it threw before storing it.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        Result result = (Result)object.getBusinessObject();
        return result;
    }
    
}
