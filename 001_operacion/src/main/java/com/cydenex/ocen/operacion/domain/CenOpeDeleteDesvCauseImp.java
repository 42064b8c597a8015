package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDesvCausasImp;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosSubquarter;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteDesvCauseImpRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteDesvCauseImpResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteDesvCauseImpRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteDesvCauseImpResult;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * Service to delete a deviation cause.
 */
public class CenOpeDeleteDesvCauseImp extends CenOpeStandardService
{

	/** Define Code of Input Parameter */
	private final static int INPUT = 0;

	/** Define Code for Bussiness Exception */
    private final static int ERROR_BUSSINES_CODE = -100;

    /** Define Okey for delete */
    private final static int CEN_CAUSE_ERROR_OK = 0;

    /**
     * Error code reported when the cause cannot be deleted because deviations still reference it.
     */
    private final static int CEN_CAUSE_ERROR_KO = 1;
    
    /**
     * Message text sent with CEN_CAUSE_ERROR_OK after a successful delete.
     */
    private final static String CEN_CAUSE_DELETE_OK  = "OK";
    
    /**
     * Message text sent with CEN_CAUSE_ERROR_KO when the cause is still associated.
     */
    private final static String CEN_CAUSE_DELETE_KO  = "KO";


    @Override
    public String toString()
    {
        // Builds the text from this object's fields through ObjectAnalyzer; the two flags are
        // passed through unchanged.
        return ObjectAnalyzer.toString(this, false, true);
    }

	/**
     * Executes the service: deletes the requested cause if it is not
     * associated with any deviation.
     *
     * @param object input parameter wrapper to implement the service.
     * @exception throws CenBusinessRuleException in case of not allowed action
     *                              or coherence error.
     */
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
    {
        // Delegates to the static implementation, which keeps no state in this instance between
        // calls.
        executeBusinessImpl(object);
    }

    /**
     * For initialice services Result in this context.
     *
     * @param object   object passed by abstract class.
     * @return Result    this object.
     * @exception throws CenBusinessRuleException in case of error.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException
    {
        // Returns whatever executeBusinessImpl stored with setBusinessObject; that only happens on
        // the path that ends without an exception.
        Result result = (Result) object.getBusinessObject();
       	return result;
    }
    
    /**
     * Implementation of the service.
     *
     * @param object
     * @throws CenBusinessRuleException
     */
    private static void executeBusinessImpl(ExecuteObject object)
    throws CenBusinessRuleException {

        // Takes the request
        CenOpeDeleteDesvCauseImpRequestDOMImpl request =
            (CenOpeDeleteDesvCauseImpRequestDOMImpl) object.getRequest();

        // Define the result
        ICenOpeDeleteDesvCauseImpResult.Cause rsCause =
            new ICenOpeDeleteDesvCauseImpResult.Cause();
            
        // Built only after the delete decision, so every outcome that throws no exception returns
        // the same result shape.
        ICenOpeDeleteDesvCauseImpResult result = null;	        
        
        // Takes the Log instance
        Log logInstance = Log.getInstance();
        // Stays 0 on the associated path, so that response reports id 0 with error code 1 and
        // "KO".
        long loIdCauseBorrado = 0;
        

        // If the cause id is not found, no branch runs: rsCause goes back with none of its fields
        // set and nothing is committed.
        try {
          // Verifies mandatory fields
          request.validateMandatoryFields();                  
          
          // Takes the principal request
          ICenOpeDeleteDesvCauseImpRequest.Cause rqCause = request.getCause();          
          
          // Search with the request conditions 
          CenopeDesvCausasImp desvCauses = CenopeDesvCausasImp.read(
            object.getConnection(), rqCause.getIdCauseImp());           
          
          // If we find the object, we try to delete it
          if (desvCauses != null) {	
          	  
          	  // If it has no dependencies 
          	  if (!isAssociated(rqCause.getIdCauseImp(), object)) {           
                            
		          // Cast request element and delete it
		          loIdCauseBorrado = deleteCause(rqCause, object);
		          // Set result
	              setResultCause(loIdCauseBorrado, CEN_CAUSE_ERROR_OK,
	                             rsCause, CEN_CAUSE_DELETE_OK);
	              // Commit
	              object.commit();
			  }
			  else{
				// Set result
	            setResultCause(loIdCauseBorrado, CEN_CAUSE_ERROR_KO,
	                           rsCause, CEN_CAUSE_DELETE_KO);   
			  }
          }
                              
          // Put the result in the object
          result = new CenOpeDeleteDesvCauseImpResultDOMImpl();          
          // Reached for found, associated and not-found causes alike; only exceptions skip setting
          // the business object.
          result.setCause(rsCause);
          object.setBusinessObject(result);          
        }
        catch (BusinessRuleException ex) {
          // we launch an exception with the application exception
          throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
                                            ex.getErrorDescription(),
                                            ex.getErrorDescription());
        } 
        catch (InvalidRequest e) {
          // The bundle message is formatted with INPUT (0) as its single argument.
          String key = "InvalidXMLFormat";
          String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));

          throw Exception_helper.convertToCenBusinessRuleException(
                  e, ERROR_BUSSINES_CODE, key, message);
        }
        catch (InvalidResult e) {
          String key = "InvalidXMLFormat";
          String message = object.getBundleValue(key);

          throw Exception_helper.convertToCenBusinessRuleException(
                  e, ERROR_BUSSINES_CODE, key, message);
        }
        catch (MissingMandatoryFieldException e) {
          // Only missing fields and database errors are logged here; the other branches just
          // convert the exception.
          logInstance.error(
             "["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");

          String key = "MissingMandatoryFieldInRequestXML";
          String message = object.getBundleValue(key);
          throw Exception_helper.convertToCenBusinessRuleException(
                  e, ERROR_BUSSINES_CODE, key, message);
        }
        catch (InvalidValueFormatException e) {
          String key = "InvalidRequestXMLFormat";
          String message = object.getBundleValue(key);

          throw Exception_helper.convertToCenBusinessRuleException(
                  e, ERROR_BUSSINES_CODE, key, message);
        }
        catch (SQLException e) {
          logInstance.error(
            "["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");

          String key = "ErrorWhileOperatingDatabase";
          String message = object.getBundleValue(key);
          throw Exception_helper.convertToCenBusinessRuleException(
                  e, ERROR_BUSSINES_CODE, key, message);
        }
        catch (GcgcCorruptedRegisterException e) {
          // Raised by deleteCause when the cause disappeared after the first read or its
          // optimistic lock no longer matches.
          String key = "CorruptedRegister";
          String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));

          throw Exception_helper.convertToCenBusinessRuleException(e,
                                                         ERROR_BUSSINES_CODE,
                                                         key, message);
        }
    }

    /**
     * Delete obj with parameters passed
     *
     */
    protected static long deleteCause(ICenOpeDeleteDesvCauseImpRequest.Cause rqCause,
                                          ExecuteObject object)
            throws InvalidRequest, InvalidResult, BusinessRuleException,
                   SQLException, GcgcCorruptedRegisterException {

        // Define vars
        long loIdCause = 0;
        // The client must send back the lock value it last read; a delete is refused when it
        // differs.
        long loOptimistLock = 0;        
        
        // Define persistent wrapper class
        CenopeDesvCausasImp pCenopeDesvCausa = null;        
                
        // Init object
        pCenopeDesvCausa = new CenopeDesvCausasImp();                       
        
        // Take values
        loIdCause = rqCause.getIdCauseImp();
        // Compared with the stored value below to detect changes made since the client read the
        // cause.
        loOptimistLock = rqCause.getOptimistLock();        
        
        // Read object
        pCenopeDesvCausa = CenopeDesvCausasImp
            .read(object.getConnection(), loIdCause);
        
        // Manage error
        if (pCenopeDesvCausa == null) {
            // Covers a cause removed between the existence check in executeBusinessImpl and this
            // second read.
            Log.getInstance().trace("Cause of indisponibility not found: " +
                                    loIdCause);
            throw new GcgcCorruptedRegisterException();
        }

        // Verify Optimistic lock
        if (loOptimistLock != pCenopeDesvCausa.getOptimistLock()) {
          // A stale lock uses the same exception as a missing row, so the caller cannot tell the
          // two apart.
          throw new GcgcCorruptedRegisterException();
        }

        // Delete the object
        pCenopeDesvCausa.delete(object.getConnection());

        // Returns the requested id, which the caller reports as the deleted cause.
        return loIdCause;
    }

    /**
     * Search if a Cause is associated
     *
     */
    protected static boolean isAssociated(long lIdCause,
                                          ExecuteObject object)
            throws InvalidRequest, InvalidResult, BusinessRuleException,
                   SQLException, GcgcCorruptedRegisterException {

        // Init variables
        List vList = null;
        // A cause counts as associated when at least one subquarter deviation references it in
        // ID_CAUSA_PL; the id is a long, so the filter text holds only digits and an optional
        // minus sign.
        boolean booReturn = false;
        
        // Search
        vList = CenopeDesvDesviosSubquarter.search(object.getConnection(),
                                                   "ID_CAUSA_PL = " +
                                                   lIdCause, "");
            
        // Manage result
        if (!vList.isEmpty()) {
        	// One referencing row is enough; the number of matches is not used.
        	booReturn = true;
        }                

        // False only when the search returns an empty list.
        return booReturn;
    }

    /**
     *
     * @param loIdCause
     * @param loIdError
     * @param rsCause
     * @param sCause
     * @throws InvalidResult
     */
    protected static void setResultCause(long loIdCause, long loIdError,
                                         ICenOpeDeleteDesvCauseImpResult.Cause rsCause,
                                         String sCause)
            throws InvalidResult {

        // Put parameters in response
        rsCause.setIdCauseImp(loIdCause);
        // 0 means deleted, 1 means still associated; see CEN_CAUSE_ERROR_OK and
        // CEN_CAUSE_ERROR_KO.
        rsCause.setIderror(loIdError);
        // Carries "OK" or "KO", matching the error code set just above.
        rsCause.setErrormessage(sCause);
    }
    
}
