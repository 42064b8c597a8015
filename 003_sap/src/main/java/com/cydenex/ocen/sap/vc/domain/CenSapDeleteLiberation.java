/*
 * Deletes a liberation record and every period row tied to it, then answers with the liberation's
 * id and lock value. executeBusiness hands the request to executeBusinessImpl, which validates it
 * and calls deletePeriods and then deleteLiberation. It commits and stores a result object that
 * getResult later returns. Unlike the document delete, no locale bundle is loaded and no
 * association check runs; all messages come from the execute object's bundle. Checked failures are
 * converted into business exceptions with code -100.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcLiberation;
import com.cydenex.ocen.sap.vc.persistence.CensapVcLiberationPeriod;
import com.cydenex.ocen.sap.vc.servlets.CenSapDeleteLiberationRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapDeleteLiberationResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapDeleteLiberationRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapDeleteLiberationResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * Objeto de negocio para el delete de Liberations en SAP Valuación Comercial.
 *
 */
public class CenSapDeleteLiberation extends CenSapStandardService {
    /**
     * ERROR Request XML invalid.
     */
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    /**
     * ERROR Campo Mandatorio no proporcionado
     */
    private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
    /**
     * ERROR Valor inválido para campo
     */
    private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
    /**
     * ERROR base: no se pudo realizar la acción en la tabla especificada
     */
    private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    /**
     * SQL action delete
     */
    private static final String _DELETE = "Delete";
    /**
     * SQL Table name.
     */
    private static final String _TABLE_NAME = "CENSAP_VC_LIBERARION";
    /**
     * ERROR Registro corrupto
     */
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    /**
     * Código del error de negocio devuelto en todos los errores.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Parámetro para el mensaje de formato XML inválido.
     */
    private static final int _INPUT = 0;

    /**
     * Builds the string reflectively through ObjectAnalyzer with fixed flags.
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    
    
    /**
     * Returns the object stored by executeBusinessImpl; it must run after a successful
     * executeBusiness or the cast sees no result of this type.
     */
    protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        ICenSapDeleteLiberationResult result = (ICenSapDeleteLiberationResult) object.getBusinessObject();
        return result;
    }

    
    
    /**
     * Delegates to the static implementation shared by the static helpers.
     */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    	executeBusinessImpl(object);
    }
    
    /**
     * Runs validate, delete periods, delete liberation, commit, then builds the result.
     * RegisterNotFound from deleteLiberation is already a CenBusinessRuleException and passes
     * through the catch blocks unchanged.
     */
    private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        CenSapDeleteLiberationRequestDOMImpl 	  	REQUEST 					  = (CenSapDeleteLiberationRequestDOMImpl)object.getRequest();
        ICenSapDeleteLiberationResult.CenSapDates 			  rDates     = null;
        ICenSapDeleteLiberationResult.CenSapDates.Liberation  rLiberation = null;
        ICenSapDeleteLiberationResult                         result     = null;
        Log logInstance = Log.getInstance();
        CensapVcLiberation pCenSapDeleteLiberation =  null;

		try {
			// Validation precedes getCenSapDates so missing fields fail with
			// MissingMandatoryFieldException.
			REQUEST.validateMandatoryFields();
            ICenSapDeleteLiberationRequest.CenSapDates rqDates = REQUEST.getCenSapDates();
            
            // Periods are deleted before the liberation; both deletes happen before the single
            // commit, so a failure in either leaves this method without committing.
            deletePeriods(rqDates, object);
            
            pCenSapDeleteLiberation = deleteLiberation(rqDates, object);
                        
            // Reached only when every period and the liberation were deleted without an exception.
            object.commit();

            result = new CenSapDeleteLiberationResultDOMImpl();
            rDates = new ICenSapDeleteLiberationResult.CenSapDates();
            rLiberation = new ICenSapDeleteLiberationResult.CenSapDates.Liberation();
            
            // The response echoes the liberation id and the lock value that deleteLiberation set
            // from the request.
            rLiberation.setIdLiberation(pCenSapDeleteLiberation.getIdLiberation());
            rLiberation.setOptimistLock(pCenSapDeleteLiberation.getOptimistLock());
            
            rDates.setLiberation(rLiberation);
            result.setCenSapDates(rDates);   
            object.setBusinessObject(result);  
        } catch(InvalidRequest e) {
            String Key = _INVALID_XML_FORMAT;
            // Fills the invalid-XML message with the integer parameter _INPUT, which is 0.
            String MESSAGE = String_helper.format( object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);

        } catch(MissingMandatoryFieldException e) {
        	// Only this path logs a timestamped line, formatted as "[time]: Error [exception]".
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
            String KEY = _MISSING_MANDATORY_FIELD;
            String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, MESSAGE);
        } catch(InvalidValueFormatException e) {
            String KEY = _INVALID_REQ_XML_FORMAT;
            String MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT);            
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, MESSAGE);
        } catch(SQLException e) {
            String strAction = _DELETE;
            logInstance.error(e.getMessage());
            String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            // Fills the generic table-action message with the localized Delete text and
            // _TABLE_NAME; the same table name is reported even when the failing SQL was a period
            // delete.
            String MESSAGE = String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
            		object.getBundleValue(strAction), _TABLE_NAME);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
        } catch(GcgcCorruptedRegisterException e) {
            Log.getInstance().error(e.getMessage());
            String KEY = _CORRUPTED_REGISTER;
            String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);            
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
        } catch(InvalidResult ex) {
        	// A failure while building the result reuses the invalid-XML key and message.
        	Log.getInstance().error(ex.getMessage());
            String KEY = _INVALID_XML_FORMAT;
            String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);              
        }
    }
    
    
     /**
      * Borra la liberación indicada en la petición.
      */
     protected static CensapVcLiberation deleteLiberation(ICenSapDeleteLiberationRequest.CenSapDates 	rqDates,
    							           ExecuteObject 	object) 
     throws  InvalidRequest, CenBusinessRuleException, GcgcCorruptedRegisterException, SQLException{
        
     CensapVcLiberation    pCenSapDeleteLiberation 		  = null;
        long long_optimist_lock 		  = 0;
        long long_id_Liberation               = 0;

        // Both values come from the request's single liberation element; the id is also used by
        // deletePeriods.
        long_optimist_lock = rqDates.getLiberation().getOptimistLock();
        long_id_Liberation = rqDates.getLiberation().getIdLiberation();

        
        // Recuperamos la información principal del objeto
        pCenSapDeleteLiberation = CensapVcLiberation.read(object.getConnection(), long_id_Liberation);
        // A missing row becomes RegisterNotFound with code 100; for id 7 the message is filled
        // with "LIBERATION: 7". By then the periods are already deleted, though uncommitted.
        if (pCenSapDeleteLiberation == null)
          throw new CenBusinessRuleException(100, "RegisterNotFound",
              String_helper.format(object.getBundleValue("RegisterNotFound"), "LIBERATION: " + long_id_Liberation));
        // Replaces the lock value read from the database with the one sent in the request before
        // delete is called.
        pCenSapDeleteLiberation.setOptimistLock(long_optimist_lock);
        pCenSapDeleteLiberation.delete(object.getConnection());
        
    	 
    	 // The returned record supplies the id and lock values for the response.
    	 return pCenSapDeleteLiberation;
     }
     

     
     /**
      * Borra los periodos asociados a la liberación indicada en la petición.
      */
     protected static void deletePeriods(ICenSapDeleteLiberationRequest.CenSapDates rqDates, 
    		 							 ExecuteObject object) 
     throws  InvalidRequest, CenBusinessRuleException, GcgcCorruptedRegisterException, SQLException{

         CensapVcLiberationPeriod pCenSapDeLibePeriod  = null;
         List                        l_Periods          = null; 
         long  long_id_liberation			= 0;
    	 
    	 long_id_liberation = rqDates.getLiberation().getIdLiberation();
    	 
         // Builds a where-condition such as " ID_LIBERATION = 7"; the leading space is part of the
         // string passed to search.
         String strCondicion = " ID_LIBERATION = " + long_id_liberation;
         // An empty list makes the loop below do nothing, so a liberation without periods is still
         // deleted.
         l_Periods = CensapVcLiberationPeriod.search(object.getConnection(), strCondicion, "");

         int SIZE = l_Periods.size();
         
         for (int i=0;i<SIZE; i++) {
        	 pCenSapDeLibePeriod = new CensapVcLiberationPeriod();
        	 // Each search entry is cast to a period record; the new instance on the line before
        	 // is replaced at once.
        	 pCenSapDeLibePeriod = (CensapVcLiberationPeriod) l_Periods.get(i);
        	 // Each period is deleted with the lock value it was read with; no lock from the
        	 // request is applied to periods.
        	 pCenSapDeLibePeriod.delete(object.getConnection());
         }
     }
     
}
