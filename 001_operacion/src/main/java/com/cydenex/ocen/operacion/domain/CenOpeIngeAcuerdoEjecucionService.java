/*
 * Sets or clears the execution agreement flag on a list of tramos identified in the request by id,
 * and returns each updated tramo's id, lock and flag. executeBusiness hands off to
 * executeBusinessImpl. That method validates the request, updates each matching row through the
 * ExecuteObject's connection, writes one history entry, commits, and stores the result in the
 * ExecuteObject for getResult to read back. Ids with no matching row are skipped and left out of
 * the result. Every caught failure is rethrown as a CenBusinessRuleException with code -100 and a
 * bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIngeTramos;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeAcuerdoEjecucionINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeAcuerdoEjecucionOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeAcuerdoEjecucionINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeAcuerdoEjecucionOUTResult;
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
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.util.Vector;

/**
 * This service is used to set the execution agreement flag of inge tramos.
 */
public class CenOpeIngeAcuerdoEjecucionService extends CenOpeStandardService {

	/**
	 * Argument formatted into the InvalidXMLFormat message when the request itself is invalid.
	 */
	private static final int INPUT = 0;
	private static final int ERROR_BUSSINES_CODE = -100;//the code for each business error in this service.
	/**
	 * Bundle key used for both corrupted-register errors and query system errors.
	 */
	private static final String CORRUPTED_REGISTER="CorruptedRegister";

	
	public CenOpeIngeAcuerdoEjecucionService(){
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
		CenOpeIngeAcuerdoEjecucionINRequestDOMImpl rqCenOpeIngeAcuerdoEjecucionINRequestDOMImpl = 
			(CenOpeIngeAcuerdoEjecucionINRequestDOMImpl) poObject.getRequest();	
		ICenOpeIngeAcuerdoEjecucionINRequest.TramoInge rqTramoInge = null;
		ICenOpeIngeAcuerdoEjecucionOUTResult rs = null;
		ICenOpeIngeAcuerdoEjecucionOUTResult.TramoInge rsTramoInge = null;
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeIngeTramos pCenopeIngeTramos = null;
		
		//History change data:
		boolean bCambiosCampos = false;
		// These counters and bCambiosCampos are passed to the history call with their initial
		// values: no field changes and zero for each change kind.
		long lCambioTrabajo = 0;
		long lCambioDatosEjec = 0;
		long lCambioDatosOns = 0;
		long lCambioCausa = 0;
		
		//Log.
		Log oLog = Log.getInstance();		
		
		// Validation comes first, so a request missing mandatory fields fails before any row is
		// read or written.
		try{
			
			//Validate mandatory fields in request: 
			rqCenOpeIngeAcuerdoEjecucionINRequestDOMImpl.validateMandatoryFields();			
			
			//Result:
			rs = new CenOpeIngeAcuerdoEjecucionOUTResultDOMImpl();	
			
			//For each tramo:
			for(int i=0;i<rqCenOpeIngeAcuerdoEjecucionINRequestDOMImpl.getTramoIngeCount();i++){
				
				rqTramoInge = rqCenOpeIngeAcuerdoEjecucionINRequestDOMImpl.getTramoInge(i);
					
				// The where clause is built from the numeric id, so id 15 gives ID_INGE_TRAMOS =
				// 15, and the empty second argument asks for no ordering.
				sWhere = "ID_INGE_TRAMOS = "+rqTramoInge.getIdIngeTramo().longValue();
				vAux = CenopeIngeTramos.search(poObject.getConnection(),sWhere,"");
				
				if(!vAux.isEmpty()){
					
					// The same search runs again and only its first row is updated.
					pCenopeIngeTramos = (CenopeIngeTramos)CenopeIngeTramos.search(poObject.getConnection(),sWhere,"").get(0);

					//Changing data:
					if(false == rqTramoInge.existsFlagAcuerdoEjecucion()){
						// A request without the flag clears the agreement instead of keeping the
						// stored value.
						pCenopeIngeTramos.setAcuerdoEjecucion(false);
					}else{
						// Only the value 1 sets agreement; 0 or any other number clears it, so 2
						// gives false.
						pCenopeIngeTramos.setAcuerdoEjecucion(rqTramoInge.getFlagAcuerdoEjecucion().longValue() == 1);
					}
					// The lock value comes from the request, not from the row just read, so update
					// receives the version the client holds.
					pCenopeIngeTramos.setOptimistLock(rqTramoInge.getOptimistLock());
					// The acting user's numeric id is stored as text, so user id 7 becomes "7".
					pCenopeIngeTramos.setCodUsuarioAct(Long.toString(rqCenOpeIngeAcuerdoEjecucionINRequestDOMImpl.getUser().getId()).toString());
					// The update time is the server clock at this moment, converted to
					// java.sql.Date.
					pCenopeIngeTramos.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
					
					//Update the tramo:
					pCenopeIngeTramos.update(poObject.getConnection());
				}else{
					// An id with no matching row produces neither an update nor a result entry.
					continue;
				}
								
				//Add the tramo to the result:
				rsTramoInge = new ICenOpeIngeAcuerdoEjecucionOUTResult.TramoInge();
				// Result values are read back from the record after update, so they reflect
				// whatever update left in it.
				rsTramoInge.setIdIngeTramo(new Long(pCenopeIngeTramos.getIdIngeTramos()));
				rsTramoInge.setOptimistLock(new Long(pCenopeIngeTramos.getOptimistLock()));
				// The stored boolean is reported back in the request's encoding: 1 for agreement,
				// 0 otherwise.
				if(pCenopeIngeTramos.getAcuerdoEjecucion()){
					rsTramoInge.setFlagAcuerdoEjecucion(new Long(1));
				}else{
					rsTramoInge.setFlagAcuerdoEjecucion(new Long(0));
				}
				rs.addTramoInge(rsTramoInge);
				
			}
			
			//Getting header data:
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(poObject.getRequest(),poObject.getConnection());
			java.util.Date dFechaActual = null;
			
			//Get actual date:
			dFechaActual = CenOpeComunHelper.getSystemDate(header);
			
			//Saving to history:
			if(pCenopeIngeTramos != null){
			// pCenopeIngeTramos still holds the last tramo found in the loop, so one history entry
			// is written with that tramo's incidence and user. When no id matched, it stays null
			// and no history is written.
			CenOpeInGeHelper.guardarEnHistorico(poObject.getConnection(),
												pCenopeIngeTramos.getIdIngeIncidencia(),
												pCenopeIngeTramos.getCodUsuarioAct(),
												dFechaActual,
												bCambiosCampos,
												lCambioTrabajo,
												lCambioDatosEjec,
												lCambioDatosOns,
												lCambioCausa);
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
			// Missing-field, SQL, corrupted-register and query system errors are logged with a
			// timestamp before being rethrown.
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
		}catch (GcqsQuerySystemException e) {
			oLog.error("["+new Timestamp(System.currentTimeMillis()).toString()
							+"]: Error ["+e.toString()+"]");
			// Query system errors reuse the corrupted-register key, so both kinds of error show
			// the same message.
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
