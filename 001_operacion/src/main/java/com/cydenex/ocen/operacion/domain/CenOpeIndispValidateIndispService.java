/*
 * Marks a list of unavailability records, identified in the request by id, as validated or not
 * validated, and returns their new state. executeBusiness hands off to executeBusinessImpl. That
 * method validates the request, updates each matching row through the ExecuteObject's connection,
 * commits once after the loop and stores the result in the ExecuteObject. getResult later reads
 * that stored object back, so it has a value only after a successful executeBusiness. Ids with no
 * matching row are skipped and left out of the result. Every caught failure is rethrown as a
 * CenBusinessRuleException with code -100 and a message taken from the bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispValidateIndispRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispValidateIndispResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispValidateIndispRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispValidateIndispResult;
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

import java.sql.Timestamp;
import java.util.Vector;

/**
 * This service is used to validate indispIndisps. 
 */
public class CenOpeIndispValidateIndispService extends CenOpeStandardService {

	/**
	 * Argument formatted into the InvalidXMLFormat message when the request itself is invalid.
	 */
	private static final int INPUT = 0;
	private static final int ERROR_BUSSINES_CODE = -100;//the code for each business error in this service.
	/**
	 * Bundle key for the message used when a stored record is reported as corrupted.
	 */
	private static final String CORRUPTED_REGISTER="CorruptedRegister";

	
	public CenOpeIndispValidateIndispService(){
		super();
	}

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Public entry point: all the work and all error mapping happen in executeBusinessImpl, which
	 * leaves the result in poObject for getResult.
	 */
	public void executeBusiness(ExecuteObject poObject) throws CenBusinessRuleException {		
		executeBusinessImpl(poObject);
	}

	/**
	 * The persistence search returns a raw Vector, which is why unchecked warnings are suppressed
	 * here.
	 */
	@SuppressWarnings("unchecked")
	private void executeBusinessImpl(ExecuteObject poObject) throws CenBusinessRuleException {		
		//Getting request data:
		CenOpeIndispValidateIndispRequestDOMImpl rqCenOpeIndispValidateIndispRequestDOMImpl = 
			(CenOpeIndispValidateIndispRequestDOMImpl) poObject.getRequest();	
		ICenOpeIndispValidateIndispRequest.Indisp rqIndispsIndisp = null;
		ICenOpeIndispValidateIndispResult rs = null;
		ICenOpeIndispValidateIndispResult.Indisp rsIndispsIndisp = null;
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeIndispIndisp pCenopeIndispIndisp = null;
		//Log.
		Log oLog = Log.getInstance();		
		
		// Validation comes first, so a request missing mandatory fields fails before any row is
		// read or written.
		try{
			
			//Validate mandatory fields in request: 
			rqCenOpeIndispValidateIndispRequestDOMImpl.validateMandatoryFields();			
			
			//Result:
			rs = new CenOpeIndispValidateIndispResultDOMImpl();	
			
			//For each indisp:
			for(int i=0;i<rqCenOpeIndispValidateIndispRequestDOMImpl.getIndispCount();i++){
				
				rqIndispsIndisp = rqCenOpeIndispValidateIndispRequestDOMImpl.getIndisp(i);
					
				//Find the indisp:
				sWhere = "ID_INDISP = "+rqIndispsIndisp.getIdIndisp().longValue();
				// The where clause is built from the numeric id, so id 42 gives ID_INDISP = 42,
				// and the empty second argument asks for no ordering.
				vAux = CenopeIndispIndisp.search(poObject.getConnection(),sWhere,"");
				if(!vAux.isEmpty()){
					// The same search runs again and only its first row is updated.
					pCenopeIndispIndisp = (CenopeIndispIndisp)CenopeIndispIndisp.search(poObject.getConnection(),sWhere,"").get(0);
					//Changing data:
					pCenopeIndispIndisp.setValidado(rqIndispsIndisp.getValor().longValue() == 1);
					// The lock value comes from the request, not from the row just read, so update
					// receives the version the client holds.
					pCenopeIndispIndisp.setOptimistLock(rqIndispsIndisp.getOptimistLock());
					// The acting user's numeric id is stored as text, so user id 7 becomes "7".
					pCenopeIndispIndisp.setUpdateUser(Long.toString(rqCenOpeIndispValidateIndispRequestDOMImpl.getUser().getId()).toString());
					// The update time is the server clock at this moment, converted to
					// java.sql.Date.
					pCenopeIndispIndisp.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
					
					//SI LA FECHA FIN REAL ESTABA NULA LA PONEMOS NULA DE NUEVO,
					//SI NO SE HACE ESTO, AL AÑADIRLE EL TIEMPO A LA PARTE ENTERA,
					//LO METE EN UN ATRIBUTO CALCUDADO, CON EL CUAL POSTERIORMENTE
					//METERIA AL ATRIBUTO NORMAL
					if(false == pCenopeIndispIndisp.isNullFecHorFinRealTs()){
						// Sets the flag to the value of isNullFecHorFinRealTs: a present end time
						// gives false and a null one gives true.
						pCenopeIndispIndisp.setFecFinRealNula(false);
					}else{
						pCenopeIndispIndisp.setFecFinRealNula(true);
					}
					
					//Update the indisp:
					pCenopeIndispIndisp.update(poObject.getConnection());
				}else{
					// An id with no matching row produces neither an update nor a result entry.
					continue;
				}
								
				//Add the indisp to the result:
				rsIndispsIndisp = new ICenOpeIndispValidateIndispResult.Indisp();
				// Result values are read back from the record after update, so they reflect
				// whatever update left in it.
				rsIndispsIndisp.setIdIndisp(new Long(pCenopeIndispIndisp.getIdIndisp()));
				rsIndispsIndisp.setOptimistLock(new Long(pCenopeIndispIndisp.getOptimistLock()));
				// Only a request valor of exactly 1 marks the record validated, and the result
				// reports it back as 1 or 0, so a request valor of 5 comes back as 0.
				if(pCenopeIndispIndisp.getValidado()){
					rsIndispsIndisp.setValor(new Long(1));
				}else{
					rsIndispsIndisp.setValor(new Long(0));
				}
				rs.addIndisp(rsIndispsIndisp);
				
			}
			
			//Commiting transaction:
			poObject.commit();
					
			//Set result values:
			rs.validateMandatoryFields();
			// Stored only after the commit and result validation succeed, so a failed run never
			// stores its partial result.
			poObject.setBusinessObject(rs);			
			
		}catch (BusinessRuleException e) {
			// A business rule error keeps its own description, used as both key and message.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());	
		}catch (InvalidRequest e) {
			String sFieldId = "InvalidXMLFormat";
			// Only this branch formats its message with INPUT; the InvalidResult branch uses the
			// raw bundle text.
			String strMessage = String_helper.format(poObject.getBundleValue(sFieldId), new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sFieldId, strMessage);
		}catch (InvalidResult e) {
			String sFieldId = "InvalidXMLFormat";
			String strMessage = poObject.getBundleValue(sFieldId);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sFieldId, strMessage);
		}catch (MissingMandatoryFieldException e) {
			// Only missing-field, SQL and corrupted-register errors are logged, each with a
			// timestamp, before being rethrown.
			oLog.error("["+new Timestamp(System.currentTimeMillis()).toString()
							+"]: Error ["+e.toString()+"]");
			String sFieldId = "MissingMandatoryFieldInRequestXML";
			String strMessage = poObject.getBundleValue(sFieldId);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sFieldId, strMessage);		
		}catch (InvalidValueFormatException e) {
			String sFieldId = "InvalidRequestXMLFormat";
			String strMessage = poObject.getBundleValue(sFieldId);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sFieldId, strMessage);
		}catch(java.sql.SQLException e) {		
			oLog.error("["+new Timestamp(System.currentTimeMillis()).toString()
							+"]: Error ["+e.toString()+"]");
			String sFieldId = "ErrorWhileOperatingDatabase";
			String strMessage = poObject.getBundleValue(sFieldId);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sFieldId, strMessage);
		}catch (GcgcCorruptedRegisterException e) {
			oLog.error("["+new Timestamp(System.currentTimeMillis()).toString()
							+"]: Error ["+e.toString()+"]");
			String sFieldId = CORRUPTED_REGISTER;
			String strMessage = poObject.getBundleValue(sFieldId);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sFieldId, strMessage);
		}		
	}

	
	/**
	 * Return the result to show/convert.
	 * @param poObject
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public Result getResult(ExecuteObject poObject) throws CenBusinessRuleException {
		Result oResult;
		// Returns whatever executeBusiness stored, and the cast fails if a non-Result object was
		// stored.
		oResult = (Result)poObject.getBusinessObject();
		return oResult;
	}
}
