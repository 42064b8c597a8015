/*
 * Adds or removes a user's evidence mark on an entry in the CENOPE_RELA_APUNTES_EVID table.
 * executeBusiness hands off to executeBusinessImpl, which validates the request and then branches
 * on the Evid flag. A value of 1 inserts a row stamped with the calling user and the current time.
 * Any other value deletes the row matching the entry id and user id. The outcome code is stored on
 * the ExecuteObject after commit and read back by getResult, and every caught exception is
 * rethrown as a CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntesEvid;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaModifEvidINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaModifEvidOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaModifEvidINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaModifEvidOUTResult;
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
import java.util.Vector;

public class CenOpeRelaModifEvid extends CenOpeStandardService {

	/**
	 * Passed as the format argument of the InvalidXMLFormat message, so that message names the
	 * input side as the source.
	 */
	private final static int                       INPUT = 0;                        //parameter value
	/**
	 * Every converted exception in this class carries this code.
	 */
	private final static int                       ERROR_BUSSINES_CODE = -100;       //Integer error code for BusinessException error return
	
	private final static String                    CORRUPTED_REGISTER = "CorruptedRegister";                 //Corrupted register message


	public CenOpeRelaModifEvid() {
		super();
	}
	
	/**
	  * Encapsulation. Debugging method. Build into a string all the attributes' values of 
	  * the object.
	  * @return String  attributes value
	  */
	public String toString() {
    	return ObjectAnalyzer.toString(this, false, true);
    }
	
	/**
	  * Implementation of the business method. It inserts/deletes a row into CENOPE_RELA_APUNTES_EVID table
	  * @param object              Object to execute
	  * @throws CenBusinessRuleException  Error while processing the request
	  */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        // The request must be this DOM implementation, or the cast throws ClassCastException
        // before the try block runs.
        CenOpeRelaModifEvidINRequestDOMImpl          rq                  = (CenOpeRelaModifEvidINRequestDOMImpl)object.getRequest();
		ICenOpeRelaModifEvidINRequest.Rela                 rqRela              = null;
        ICenOpeRelaModifEvidOUTResult                      rs                  = null;
		ICenOpeRelaModifEvidOUTResult.Rela                 rsRela              = null;
		String                                       sWhere              = "";
		// This initial empty vector is replaced by the search result on the delete path and is
		// otherwise unused.
		Vector<CenopeRelaApuntesEvid>                vAux                = new Vector();
		CenopeRelaApuntesEvid                        pRela               = null;		
		Log                                          logInstance         = Log.getInstance();  
		// Stays true unless the delete path finds no matching row.
		boolean                                      booResult           = true;

		try {
			// Validate fields in the request
			rq.validateMandatoryFields();
            
			//Get Rela bean in input.
			rqRela = rq.getRela();
			// Only the exact value 1 inserts; 0 or any other value takes the delete path.
			if (rqRela.getEvid() == 1) {
				// Almacenamos la evidencia en la base de datos
				pRela = new CenopeRelaApuntesEvid();
				pRela.setIdRelaApuntes(rqRela.getIdRelaApuntes());
				pRela.setUserId(rqRela.getIdUser());
				pRela.setCodUsuAct(Long.toString(rq.getUser().getId()));
				// The time comes from the server clock in milliseconds, wrapped in a
				// java.sql.Date.
				pRela.setFecHorActExtended(new Date(new java.util.Date().getTime()));
				logInstance.trace("Insert New Register CENOPE_RELA_APUNTES_EVID - User:" + rqRela.getIdUser() + " Id_rela_apuntes:" + rqRela.getIdRelaApuntes());
				// newId and insert both use the ExecuteObject connection, so the new row is only
				// persisted by the commit that follows.
				pRela.newId(object.getConnection());
				pRela.insert(object.getConnection());
			} else {
				//Search evidence to delete
				sWhere = "ID_RELA_APUNTES = " + Long.parseLong(String.valueOf(rqRela.getIdRelaApuntes())) + " AND USER_ID = " + Long.parseLong(String.valueOf(rqRela.getIdUser()));
				// Both ids go through Long.parseLong before being concatenated, so the where
				// clause holds plain numbers; for example ids 15 and 7 give "ID_RELA_APUNTES = 15
				// AND USER_ID = 7".
				vAux = CenopeRelaApuntesEvid.search(object.getConnection(), sWhere, "");
				if(!vAux.isEmpty()) {
					// Only the first match is deleted; if several rows share the entry and user,
					// the others remain.
					pRela = vAux.get(0);
					logInstance.trace("Delete Register CENOPE_RELA_APUNTES_EVID - User:" + rqRela.getIdUser() + " Id_rela_apuntes:" + rqRela.getIdRelaApuntes());
					pRela.delete(object.getConnection());
				} else {
					// No existe el registro en la base de datos
					booResult = false;
				}
			}

			// Create result with information
			rs = new CenOpeRelaModifEvidOUTResultDOMImpl();
			rsRela = new ICenOpeRelaModifEvidOUTResult.Rela();
			// 0 means the insert or delete ran, and -1 means the delete found nothing; the insert
			// path always reports 0.
			if (booResult) {
				rsRela.setResult(new Long(0));	
			} else {
				rsRela.setResult(new Long(-1));
			}
			rs.setRela(rsRela);
			//Commit changes
	        object.commit();
	        // Validation runs after the commit, so an InvalidResult here does not undo the
	        // database change.
	        rs.validateMandatoryFields();
			object.setBusinessObject(rs);  
		}
		catch(BusinessRuleException ex) {
			// Convert exception
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		} 
		catch (InvalidRequest e) {
			// Convert exception
			String key = "InvalidXMLFormat";
			// Only this branch formats its message, filling the placeholder with INPUT.
			String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
		catch (InvalidResult e) {
			// Convert exception
			String key = "InvalidXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
		catch (MissingMandatoryFieldException e) {
			// Missing fields, SQL errors and corrupted registers are logged with a timestamp
			// before conversion; the other branches convert without logging.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		} 
		catch(InvalidValueFormatException e) {
			// Convert exception
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } 
		catch(SQLException e) {
			// Convert exception
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } 
		catch (GcgcCorruptedRegisterException e) {
			// Convert exception
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = CORRUPTED_REGISTER;
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
      }

	/**
	 * Returns whatever executeBusiness stored, which is null if the business method threw before
	 * reaching setBusinessObject.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result)object.getBusinessObject();
		return result;
	}

}
