/*
 * Soft-deletes a batch of budget records named in a request. executeBusinessImpl validates the
 * request, walks its list and calls deletePdpPresupuesto for each entry. That method reads the
 * row, marks it deleted, sets the caller's optimistic-lock value and audit fields, and updates it
 * on the request's connection. One commit follows only after the whole loop finishes, and an empty
 * ResultDOMImpl is then stored for getResult. Request, XML, SQL and corrupted-register failures
 * are rethrown as CenBusinessRuleException with code -100 and a bundle message key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.servlets.CenOpePdpDeletePresupuestosInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpDeletePresupuestosInRequest;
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
import isf.servlets.ResultDOMImpl;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.ResourceBundle;

public class CenOpePdpDeletePresupuestosService extends CenOpeStandardService {

	
	/**
	 * Passed as the single format argument when the InvalidXMLFormat and NoDataFound messages are
	 * built.
	 */
	private static final int INPUT = 0;
	/**
	 * Error code carried by every CenBusinessRuleException thrown in this class.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key used when a GcgcCorruptedRegisterException reaches executeBusinessImpl.
	 */
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";
	
	/**
	 * Written as the update program on each soft-deleted row.
	 */
	private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePdpDeletePresupuestosService";
	
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}  

	public void executeBusiness(ExecuteObject object) throws	CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	private void executeBusinessImpl(ExecuteObject object) throws	CenBusinessRuleException {
		
		CenOpePdpDeletePresupuestosInRequestDOMImpl rq = (CenOpePdpDeletePresupuestosInRequestDOMImpl) object.getRequest();
		Result rs = null;
		int numPdpPresupuestos = 0;
		ICenOpePdpDeletePresupuestosInRequest.PdpPresupuestosList pdpPresupuestosList;
		ICenOpePdpDeletePresupuestosInRequest.PdpPresupuestosList.PdpPresupuesto pdpPresupuesto;
		Log logInstance = Log.getInstance();
		logInstance.trace("START method CenOpePdpDeletePresupuestos");

		try {
			
			rq.validateMandatoryFields();
			pdpPresupuestosList = rq.getPdpPresupuestosList();
			numPdpPresupuestos = pdpPresupuestosList.getPdpPresupuestoCount();
			// An empty list deletes nothing, but the code still commits and stores an empty
			// result.
			for (int i = 0; i < numPdpPresupuestos; i++){
				pdpPresupuesto = pdpPresupuestosList.getPdpPresupuesto(i);
				deletePdpPresupuesto(object, pdpPresupuesto);
			}					
			
			rs = new ResultDOMImpl();
			// One commit covers all updates. If the third of five entries fails, the exception
			// skips this line, so the first two updates are never committed here.
			object.commit();
			logInstance.trace("method CenOpePdpDeletePresupuestos COMMIT");
			object.setBusinessObject(rs);
			
		
		}catch (BusinessRuleException ex) {
			// The exception's description is used both as the message key and as the message text.
			throw new CenBusinessRuleException(
				ERROR_BUSSINES_CODE,
				ex.getErrorDescription(),
				ex.getErrorDescription());
		}catch (InvalidRequest e) {
			String key = "InvalidXMLFormat";
			// Only this branch formats the bundle text with INPUT; the InvalidResult branch uses
			// the raw bundle value.
			String message = String_helper.format(object.getBundleValue(key),
					new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
					message);
		}catch (InvalidResult e) {
			String key = "InvalidXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
					message);
		}catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" + e.toString() + "]");
			String key        = "MissingMandatoryFieldInRequestXML";
			String message    = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}catch (InvalidValueFormatException e) {
			String key        = "InvalidRequestXMLFormat";
			String message    = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}catch (SQLException e) { 	  
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" +e.toString()+ "]");
			String key = "ErrorWhileOperatingDatabase";
			String message	= object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}catch (GcgcCorruptedRegisterException e) {  
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" +e.toString()+ "]"); 
			String key = CORRUPTED_REGISTER;
			String message	= object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}   
		// Reached only when no exception was thrown.
		logInstance.trace("END method CenOpePdpDeletePresupuestos");
	}
	
	private void deletePdpPresupuesto(ExecuteObject object, ICenOpePdpDeletePresupuestosInRequest.PdpPresupuestosList.PdpPresupuesto pdpPresupuesto) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException, InvalidRequest{
	
		CenopePdpPresupuestos pPdpPresupuestos;
		ResourceBundle resourceBundle = object.getBundle();
		Log logInstance = Log.getInstance();
		
		// Null entries are skipped without error.
		if (pdpPresupuesto != null) {
			pPdpPresupuestos = CenopePdpPresupuestos.read(object.getConnection(), pdpPresupuesto.getIdPdpPresupuesto());
			
			// An unknown id aborts the rest of the batch before the commit. The message is read
			// straight from the ResourceBundle rather than through object.getBundleValue.
			if (pPdpPresupuestos == null) {
				logInstance.error("ID_PDP_PRESUPUESTO = " + pdpPresupuesto.getIdPdpPresupuesto() + " NO encontrado en BBDD.");
				String strKey 				= "NoDataFound";
				String sMESSAGE     		= String_helper.format(resourceBundle.getString(strKey), new Integer(INPUT));   
				throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, sMESSAGE);			
			} else {
				pPdpPresupuestos.setBorrado(true);
				// The lock value comes from the request entry, not from the row just read.
				pPdpPresupuestos.setOptimistLock(pdpPresupuesto.getOptimistLock());
				pPdpPresupuestos.setUpdateDateTs(new Timestamp((new Date()).getTime()));
				pPdpPresupuestos.setUpdateProgram(CLASS_NAME);
				// The audit user is the numeric id of the request's user, stored as text.
				pPdpPresupuestos.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
				pPdpPresupuestos.update(object.getConnection());
				logInstance.trace("Borrado lógico del ID_PDP_PRESUPUESTO = " + pdpPresupuesto.getIdPdpPresupuesto());
			}
		} 
	}

	/**
	 * Returns the ResultDOMImpl that executeBusinessImpl stored after its commit.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result)object.getBusinessObject();
		return result;
	}

}
