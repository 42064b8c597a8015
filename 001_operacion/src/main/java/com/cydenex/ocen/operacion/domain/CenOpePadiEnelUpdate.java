/*
 * Handles the measurement reading request as a standard service. executeBusiness validates the
 * request, builds the header from the request and the connection, gets the result from
 * CenOpePadiEnelUpdateHelper.getMeasurements and stores it in the ExecuteObject, and getResult
 * reads it back from there. So executeBusiness must run before getResult on the same
 * ExecuteObject. Each failure type caught along the way is rethrown as a CenBusinessRuleException
 * with code -100 and a message looked up by key in the ExecuteObject's bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelUpdateHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePadiMeasureReadingRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiMeasureReadingResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiMeasureReadingResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.SQLException;
import java.text.ParseException;

public class CenOpePadiEnelUpdate extends CenOpeStandardService {
    /**
     * Argument passed to String_helper.format when the InvalidXMLFormat message is built.
     */
    private final static int _INPUT = 0;    
     
    /**
     * Error code given to every CenBusinessRuleException thrown by this class.
     */
    private final static int _ERROR_BUSSINES_CODE = -100;

    /**
     * Bundle keys for the error messages; each key is also passed to
     * convertToCenBusinessRuleException together with the looked-up text.
     */
    private final static String _INVALID_XML_FORMAT = "InvalidXMLFormat";

    private final static String _MISSING_MANDATORY_FIELD_IN_REQUEST_XML =
        "MissingMandatoryFieldInRequestXML";

    private final static String _INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";

    private final static String _ERROR_OPERATING_DATABASE = "ErrorWhileOperatingDatabase";
   	   	  
    public String toString () {
        return ObjectAnalyzer.toString(this, false, true);
    }

    public void executeBusiness (ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl (object);
    }

    /**
     * Returns what executeBusinessImpl stored; the cast requires that object to be a Result.
     */
    public Result getResult (ExecuteObject object) throws CenBusinessRuleException {
        Result result = (Result) object.getBusinessObject ();
     
        return result;
    }
    
   
    private static void executeBusinessImpl (ExecuteObject object)
        throws CenBusinessRuleException {
            
        CenOpePadiMeasureReadingRequestDOMImpl REQUEST = null;
        // The request must be this DOM type; the cast comes before the try, so any other type
        // fails with a ClassCastException that is not converted.
        REQUEST = (CenOpePadiMeasureReadingRequestDOMImpl) object.getRequest();
        
        ICenOpePadiMeasureReadingResult result = null;
            
        CenRqHeaderData stHeader = null;
            
        try {
            
        	// Validation runs before the header or any database work, so a missing field ends the
        	// call through the MissingMandatoryFieldException branch.
        	REQUEST.validateMandatoryFields();
            
        	stHeader = new CenRqHeaderData (REQUEST, object.getConnection());
            
            // This object only receives the user; the next call replaces it with the helper's
            // result, which is the object stored in the ExecuteObject.
            result = new CenOpePadiMeasureReadingResultDOMImpl();
            
            result.setUser (REQUEST.getUser());
                                    
            result = CenOpePadiEnelUpdateHelper.getMeasurements(
                                                       stHeader, REQUEST);
            
            //Asigna el objeto al ExecuteObject
            object.setBusinessObject (result);
        
        }catch(BusinessRuleException ex) {
            // Business rule errors keep their own description, passed as both the message and the
            // detail.
            throw new CenBusinessRuleException(
                        _ERROR_BUSSINES_CODE, ex.getErrorDescription(),
                        ex.getErrorDescription());
        }	catch (InvalidRequest e) {
                
            String MESSAGE;
            // The InvalidXMLFormat text is formatted with _INPUT as its argument; the
            // InvalidResult branch uses the same key without formatting.
            MESSAGE = String_helper.format (object.getBundleValue 
                   (_INVALID_XML_FORMAT), new Integer (_INPUT));
            
            throw Exception_helper.convertToCenBusinessRuleException (
                e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);                                               
            
        }catch (InvalidResult e) {
                
            String MESSAGE;
            MESSAGE = object.getBundleValue (_INVALID_XML_FORMAT);
            
            throw Exception_helper.convertToCenBusinessRuleException (
                e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);                                         
                
        }catch(MissingMandatoryFieldException e) {
                
            String MESSAGE;
            MESSAGE = object.getBundleValue (
                _MISSING_MANDATORY_FIELD_IN_REQUEST_XML);
            
            throw Exception_helper.convertToCenBusinessRuleException (
                e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD_IN_REQUEST_XML
                , MESSAGE);                                             
            
        }catch(InvalidValueFormatException e) {
                
            String MESSAGE;
            MESSAGE = object.getBundleValue (_INVALID_REQUEST_XML_FORMAT);
            
            throw Exception_helper.convertToCenBusinessRuleException (
                e, _ERROR_BUSSINES_CODE, _INVALID_REQUEST_XML_FORMAT, MESSAGE);                                           
        }catch (SQLException e) {
                
            String MESSAGE;
            // Database errors are reported with the ErrorWhileOperatingDatabase message.
            MESSAGE = object.getBundleValue (_ERROR_OPERATING_DATABASE);
            
            throw Exception_helper.convertToCenBusinessRuleException (
                e, _ERROR_BUSSINES_CODE, _ERROR_OPERATING_DATABASE, MESSAGE);                                      
        }catch (ParseException e) {
            
            String MESSAGE;
            // Parse errors are reported the same way as InvalidRequest, as a formatted
            // InvalidXMLFormat message.
            MESSAGE = String_helper.format (object.getBundleValue(_INVALID_XML_FORMAT), new Integer (_INPUT));
            
            throw Exception_helper.convertToCenBusinessRuleException (e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
        }
    }
}
