package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.servlets.CenOpeDeliAsocDesasocIndispsINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeliAsocDesasocIndispsOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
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

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service to manage delibarations assoc by disponibility
 */
public class CenOpeDeliAsocDesasocIndispsService extends CenOpeStandardService {

	/** Define Code of Input Parameter */
	private final static int INPUT = 0;

	/** Define Code for Bussiness Exception */
    private final static int ERROR_BUSSINES_CODE = -100;

	/** Define key for corrupted register message */
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";;

    @Override
    public String toString() {
        // Builds the text from this object's fields through ObjectAnalyzer.
        return ObjectAnalyzer.toString(this, false, true);
    }

	/**
     * Executes the service.
     *
     * @param object
     * @throws CenBusinessRuleException
     */    
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		// All work uses the connection of the ExecuteObject and is committed only at the end of
		// executeBusinessImpl.
		executeBusinessImpl(object);
    }


    /**
     * Associates and dissociates unavailabilities with the delibaration.
     *
     * @param object
     * @throws CenBusinessRuleException
     */
    private void executeBusinessImpl(ExecuteObject object)
        throws CenBusinessRuleException {

        // Takes the request
	    CenOpeDeliAsocDesasocIndispsINRequestDOMImpl rq = (
        CenOpeDeliAsocDesasocIndispsINRequestDOMImpl) object.getRequest();
        
	    // Take request IndispAsoc
	    ICenOpeDeliAsocDesasocIndispsINRequest.IndispAsoc rqIndispAsoc = null;
	
	    // Take request IndispDesasoc
	    ICenOpeDeliAsocDesasocIndispsINRequest.IndispDesasoc rqIndispDesasoc = null;        		    
        
        // Create response
        ICenOpeDeliAsocDesasocIndispsOUTResult rs = null;
        
        // Create where variable
        String sWhere = "";
        
        // Create temporal variable
        Vector vAux = new Vector();
        
        // Create persistent objects
        CenopeIndispDeli pCenopeIndispDeli = null;        
        
		// create resource bundle
		ResourceBundle resourceBundle = object.getBundle(); 
	
		// Takes the Log instance
		Log logInstance = Log.getInstance();
	
        // Order: check the deliberation, associate, dissociate, reread, commit; any exception
        // before the commit leaves it uncommitted.
        try {
            // Validate mandatory fields        
	        rq.validateMandatoryFields();
	        
	        // verify that data exists
	        sWhere = "ID_DELI_DESCARGOS = "+rq.getIdDeliDescargos().longValue();
	        
	        // Search data
            vAux = CenopeDeliDescargos.search(object.getConnection(),
                											sWhere.toString(), "");

			// Check result
			if (vAux.isEmpty()) {
				// Create an exception because not exists delibaration
            	String strKey = "ErrorAsocDeliNotExit";    
      			// The deliberation must exist before any association is added or removed.
      			String MESSAGE = String_helper.format(
		                    resourceBundle.getString(strKey), new Integer(INPUT));
                throw new CenBusinessRuleException(
                        ERROR_BUSSINES_CODE, strKey, MESSAGE);
			}
	        
	        // Associate unavailabilities
			for (int i = 0; i < rq.getIndispAsocCount(); i++) {
				// Get request
				rqIndispAsoc = rq.getIndispAsoc(i);
		
				// verify that not exists asociation
				sWhere = "ID_INDISP = " + rqIndispAsoc.getIdIndisp().longValue()+
				         " AND ID_DELI_DESCARGOS = " +
				         rq.getIdDeliDescargos();
		        
		        // Search data
	            vAux = CenopeIndispDeli.search(object.getConnection(),
		                												sWhere.toString(),
		                												"");

				// Check result
				if (!vAux.isEmpty()) {
					// Create an exception because the association already exists
	            	String strKey = "ErrorAsocDeliIndisp";    
		  			// A single duplicate fails the whole request; because the inserts share one
		  			// connection, the same id listed twice also fails on its second entry.
		  			String MESSAGE = String_helper.format(
			                    resourceBundle.getString(strKey), new Integer(INPUT));
	                throw new CenBusinessRuleException(
	                        ERROR_BUSSINES_CODE, strKey, MESSAGE);
				}
				
				// Create new disponibility to delibaration association
				pCenopeIndispDeli = new CenopeIndispDeli();
				// The id is assigned before the properties are set and the row is inserted.
				pCenopeIndispDeli.newId(object.getConnection());
		
				// Set properties
				pCenopeIndispDeli.setIdIndisp(rqIndispAsoc.getIdIndisp());
    			pCenopeIndispDeli.setIdDeliDescargos(rq.getIdDeliDescargos());
				// Creation and update dates both take the current time.
				pCenopeIndispDeli.setCreateDate(new Date(new java.util.Date().getTime()));
				pCenopeIndispDeli.setUpdateDate(new Date(new java.util.Date().getTime()));
				// The updating user is recorded as the numeric id of the request user.
				pCenopeIndispDeli.setUpdateUser(Long.toString(rq.getUser().getId()));
    			// Records the class name of CenOpeIndispAsocDesasocDelisService, not this class;
    			// an instance is built only to read that name.
    			pCenopeIndispDeli
                    .setUpdateProgram(new CenOpeIndispAsocDesasocDelisService().getClass().getName());
	
	
				// Insert node and get ID
				pCenopeIndispDeli.insert(object.getConnection());			
			}			
			
			// Dissociate unavailabilities
			for (int i = 0; i < rq.getIndispDesasocCount(); i++) {
				// Get request
				rqIndispDesasoc = rq.getIndispDesasoc(i);
		
				// verify that exists asociation
				sWhere = "ID_INDISP = " + rqIndispDesasoc.getIdIndisp().longValue()+
				         " AND ID_DELI_DESCARGOS = " +
				         rq.getIdDeliDescargos();
		        
		        // Search data
	            vAux = CenopeIndispDeli.search(object.getConnection(),
		                												sWhere.toString(),
		                												"");

				// Check result
				if (vAux.isEmpty()) {
					// Create an exception because the association does not exist
	            	String strKey = "ErrorDesasocDeliIndisp";    
		  			// Removing an association that does not exist fails the whole request.
		  			// Associations run first, so an id both associated and dissociated in one
		  			// request ends up removed.
		  			String MESSAGE = String_helper.format(
			                    resourceBundle.getString(strKey), new Integer(INPUT));
	                throw new CenBusinessRuleException(
	                        ERROR_BUSSINES_CODE, strKey, MESSAGE);
				}

                // set object for delete
				pCenopeIndispDeli = ((CenopeIndispDeli) vAux.get(0));
				// Only the first matching row is deleted, after its lock is replaced by the value
				// the client sent.
				pCenopeIndispDeli.setOptimistLock(rqIndispDesasoc.getOptimistLock());
				
				// delete
				pCenopeIndispDeli.delete(object.getConnection());
			}
            					
            // set response
            rs = new CenOpeDeliAsocDesasocIndispsOUTResultDOMImpl();
            
            // init response
            (rs).setIdDeliDescargos(rq.getIdDeliDescargos());

			// read the current associations
	        sWhere = "ID_DELI_DESCARGOS = "+rq.getIdDeliDescargos().longValue();
	        
	        // Search data
            vAux = CenopeIndispDeli.search(object.getConnection(),
                											sWhere.toString(), "");
            // Set result
			for (int i = 0; i < vAux.size(); i++) {
				// Take node
				pCenopeIndispDeli = (CenopeIndispDeli) vAux.get(i);

				// Take node form response
				ICenOpeDeliAsocDesasocIndispsOUTResult.IndispAsoc rsIndispAsoc =
					new ICenOpeDeliAsocDesasocIndispsOUTResult.IndispAsoc();

				// Set properties
                rsIndispAsoc.setIdIndisp(new Long(pCenopeIndispDeli.getIdIndisp()));
                // The response lists every association left after both loops, each with its
                // current lock value.
                rsIndispAsoc.setOptimistLock(new Long(pCenopeIndispDeli.getOptimistLock()));

				// Add node to response
				rs.addIndispAsoc(rsIndispAsoc);
			}            
                        
			// Commit
			object.commit();
        
            // verify mandatory fields
			rs.validateMandatoryFields();

			// Add output object
			object.setBusinessObject(rs);
        } catch (BusinessRuleException ex) {
            // we launch an exception with the application exception
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
                                                ex.getErrorDescription(),
                                                ex.getErrorDescription());
        } catch (InvalidRequest e) {
			String key = "InvalidXMLFormat";
			String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
			throw new CenBusinessRuleException(
			         ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidResult e) {
			String key = "InvalidXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(
			         ERROR_BUSSINES_CODE, key, message);
        } catch (MissingMandatoryFieldException e) {
            logInstance.error("["+
            		          new Timestamp(System.currentTimeMillis()).toString()+
                              "]: Error ["+e.toString()+"]");
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(
			         ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidValueFormatException e) {
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(
			         ERROR_BUSSINES_CODE, key, message);
        } catch (SQLException e) {
            logInstance.error("["+
            		          new Timestamp(System.currentTimeMillis()).toString()+
                              "]: Error ["+e.toString()+"]");
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(
			         ERROR_BUSSINES_CODE, key, message);
        } catch (GcgcCorruptedRegisterException e) {
            logInstance.error("["+
                              new Timestamp(System.currentTimeMillis()).toString()+
                              "]: Error ["+e.toString()+"]");
            String key = "CorruptedRegister";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(
                ERROR_BUSSINES_CODE, key, message);
        }
    }    
    
	/**
     * For initialice services Result in this context.
     *
     * @param object   object passed by abstract class.
     * @return Result    this object.
     * @exception throws CenBusinessRuleException in case of error.
     */
    public Result getResult(ExecuteObject object)
		throws CenBusinessRuleException {
        // Returns whatever executeBusinessImpl stored; that happens only after a successful commit
        // and output validation.
        Result result = (Result) object.getBusinessObject();
       	return result;
    }

}
