/*
 * Links an OT to one apunte record, or removes the link, and returns the record's id and new lock.
 * After validating the request it looks up the apunte by ID_RELA_APUNTES and fails with
 * CorruptedRegister if none is found. For accion 1 with both OT id and number, it rejects an OT
 * that any apunte already holds and otherwise stores it. Any other accion clears the OT id, number
 * and state. The record is then updated with the request's lock, user and date, committed, and
 * stored as the business object read by getResult.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaApunteOtRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaApunteOtResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteOtRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteOtResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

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

public class CenOpeRelaApunteOtService extends CenOpeStandardService
{
	/**
	 * Index of the apunte taken from the search result, and the number passed into the
	 * InvalidXMLFormat message.
	 */
	private static final int INPUT = 0;
	
	private static final int ERROR_BUSSINES_CODE = -100;
	
	/**
	 * Bundle key used when the apunte is not found and when the persistence layer reports a
	 * corrupted register.
	 */
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";
	
	/**
	 * Bundle key for an OT that is already linked to an apunte.
	 */
	private static final String _RELA_OT_ASOCIATED = "ErrorRelaOTAsociated";
	
	/**
	 * Converts the object to String for debbuging purposes.
	 *
	 * @return a <code>String</code> with the value of the object.
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	} 
	
	/**
	 * Realiza la logica de negocio especificada para el servicio.
	 * @param objeccExec Objeto que contiene los datos necesarios para llevar a cabo la operacion
	 * @exception CenBusinessRuleException.
	 */
	public void executeBusiness(ExecuteObject objeccExec) throws CenBusinessRuleException
	{
		executeBusinessImpl(objeccExec);
	}
	
	private void executeBusinessImpl(ExecuteObject objeccExec) throws CenBusinessRuleException
	{
		CenOpeRelaApunteOtRequestDOMImpl objRQ 		= (CenOpeRelaApunteOtRequestDOMImpl)objeccExec.getRequest();
		ICenOpeRelaApunteOtRequest.Apunte objRqApunte = null;
		
		ICenOpeRelaApunteOtResult objRS 			= null;
		ICenOpeRelaApunteOtResult.Apunte objRSApunte = null;
		
		CenOpeResourceBundle resourceBundle	= (CenOpeResourceBundle)objeccExec.getBundle();
		
		String sWhere 									= "";
		Vector vAux 									= new Vector();
		
		CenopeRelaApuntes pCenopeRelaApuntes			= null;
		
		String sWhereOT									= "";
		Vector vAuxOT 									= new Vector();
		
		Log logInstance 								= Log.getInstance();
		
		try
		{
			objRQ.validateMandatoryFields();
			
			objRqApunte = objRQ.getApunte();
			
			// Built from the request id, so id 42 gives "ID_RELA_APUNTES = 42".
			sWhere = "ID_RELA_APUNTES = "
										+ objRqApunte.getIdRelaApuntes().longValue();
			
			vAux = CenopeRelaApuntes.search(objeccExec.getConnection(), sWhere, "");
			
			if(vAux.isEmpty()){
				throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
												   CORRUPTED_REGISTER,
												   objeccExec.getBundleValue(CORRUPTED_REGISTER));
			}
			
			// Se ha recuperado el apunte
			if(!vAux.isEmpty()){
				pCenopeRelaApuntes = (CenopeRelaApuntes)vAux.get(INPUT);
				
				// Se va a asociar una OT
				if(objRqApunte.getAccion().equals(new Long(1))){
					if (objRqApunte.existsIdOt() && objRqApunte.existsNumOt())
					{
						sWhereOT = "ID_OT = "
												  + objRqApunte.getIdOt().longValue();
						
						// Searches every apunte with this OT id, not just the current one, so an
						// OT already linked anywhere, even to this same apunte, is rejected.
						vAuxOT = CenopeRelaApuntes.search(objeccExec.getConnection(), sWhereOT, "");
						
						// Si encuentra alguna coincidencia con la ot no se puede relacionar
						if(!vAuxOT.isEmpty()){
							String strKey = _RELA_OT_ASOCIATED;
							String strMessage = resourceBundle.getString(_RELA_OT_ASOCIATED);
							
							// The bundle text is passed as both the key and the message.
							throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, 
														    strMessage,
														    strMessage);
						}
						
						// Se informa la ot
						pCenopeRelaApuntes.setIdOt(objRqApunte.getIdOt());
						pCenopeRelaApuntes.setNumOt(objRqApunte.getNumOt());
					}else{
						// With accion 1 but no OT, the link fields are left alone, yet the update
						// below still runs and refreshes lock, user and date.
						logInstance.trace("Se indicaba accion = 1 para asociar pero no se pasa la ot");
					}
				// Se va a desasociar la ot
				}else{
					// Every accion other than 1 unlinks by nulling OT id, OT number and OT state.
					pCenopeRelaApuntes.setNullIdOt();
					pCenopeRelaApuntes.setNullNumOt();
					pCenopeRelaApuntes.setNullEstadoOt();
				}
				
				// The lock value sent by the client goes into the update rather than the value
				// just read.
				pCenopeRelaApuntes.setOptimistLock(objRqApunte.getOptimistLock());
				pCenopeRelaApuntes.setCodUsuarioAct(Long.toString(objRQ.getUser().getId()).toString());
				pCenopeRelaApuntes.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
				pCenopeRelaApuntes.update(objeccExec.getConnection());
			}			

			objRS		= new CenOpeRelaApunteOtResultDOMImpl();
			objRSApunte	= new ICenOpeRelaApunteOtResult.Apunte();
			
			
			// Data de la ot
			objRSApunte.setIdRelaApuntes(new Long(pCenopeRelaApuntes.getIdRelaApuntes()));
			objRSApunte.setOptimistLock(new Long(pCenopeRelaApuntes.getOptimistLock()));
			
			// OT ids are echoed from the request only for accion 1 when both are given.
			if(objRqApunte.getAccion().equals(new Long(1)) && objRqApunte.existsIdOt() && objRqApunte.existsNumOt()){
				objRSApunte.setIdOt(new Long(objRqApunte.getIdOt().longValue()));
				objRSApunte.setNumOt(new Long(objRqApunte.getNumOt().longValue()));
			}
			
			objRS.setApunte(objRSApunte);
			
			// The commit happens before the result is validated, so a later result validation
			// error still leaves the change committed.
			objeccExec.commit();
			objRS.validateMandatoryFields();
			objeccExec.setBusinessObject(objRS);
		}
		catch(BusinessRuleException ex)
		{			
			// The business rule description is used as both the key and the message of the new
			// exception.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch(InvalidRequest ex)
		{			
			String strExMessage =  "InvalidXMLFormat";
			// The bundle text is formatted with INPUT, which is 0, as its argument.
			String strMessage = String_helper.format(objeccExec.getBundleValue(strExMessage), 
														new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
											   strExMessage,
											   strMessage);
		}
		catch(InvalidResult ex)
		{
			String strExMessage =  "InvalidXMLFormat";
			String strMessage = objeccExec.getBundleValue(strExMessage);
			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
											   strExMessage,
											   strMessage);
		}
		catch (MissingMandatoryFieldException ex)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +  "Error [" + ex.toString() + "]");
			String strExMessage =  "MissingMandatoryFieldInRequestXML";
			String strMessage = objeccExec.getBundleValue(strExMessage);
			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
											   strExMessage,
											   strMessage);
		}
		catch (InvalidValueFormatException ex)
		{
			String strExMessage =  "InvalidRequestXMLFormat";
			String strMessage = objeccExec.getBundleValue(strExMessage);
			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
											   strExMessage,
											   strMessage);
		}
		catch (SQLException ex)
		{
			// Any database error in the searches or the update is reported under
			// ErrorWhileOperatingDatabase.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +  "Error [" + ex.toString() + "]");
			String strExMessage =  "ErrorWhileOperatingDatabase";
			String strMessage = objeccExec.getBundleValue(strExMessage);
			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
											   strExMessage,
											   strMessage);
		}
		catch (GcgcCorruptedRegisterException ex)
		{
			// Reported with the same key as a missing apunte.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +  "Error [" + ex.toString() + "]");
			String strExMessage =  CORRUPTED_REGISTER;
			String strMessage = objeccExec.getBundleValue(strExMessage);
			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
											   strExMessage,
											   strMessage);
		}
	}

	/**
	 * Returns the output of the Operation. Usually this method will not be called
	 * directly. It will be called trough the execute method.
	 *
	 * @param objectExec Execution object.
	 * @return the result of the transaction, including data of the data base in some cases.
	 */
	public Result getResult(ExecuteObject objectExec) throws CenBusinessRuleException
	{
		// Returns the object stored by executeBusinessImpl, cast to Result.
		Result result = (Result) objectExec.getBusinessObject();
		return result;
	}
}
