/*
 * Looks up one solicitud by its number. executeBusiness reads the optional number and node from
 * the request and passes them to a backend interface through CenBdiInterfaceLaunchHelper. It then
 * builds a result holding at most one Solicitud, taken from the first returned row. The result is
 * stored as the ExecuteObject's business object, which getResult later returns. Request, result,
 * format and business-rule exceptions are logged with a timestamp and rethrown as
 * CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.servlets.CenOpeGetSolicitudesServiceRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGetSolicitudesServiceResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGetSolicitudesServiceResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Obtiene los datos de una solicitud dado su número.
 */
public class CenOpeGetSolicitudesService extends CenOpeStandardService {

	/**
	 * Convierte el objeto CenOpeGetSolicitudesService a un String. Versión "short".
	 * @return String que representa el estado actual del objeto.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		// The static implementation uses only the ExecuteObject, never instance state.
		CenOpeGetSolicitudesService.executeBusinessImpl(object);
	}

	private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		
		// A request of any other class throws ClassCastException here, outside the try block.
		CenOpeGetSolicitudesServiceRequestDOMImpl rq = (CenOpeGetSolicitudesServiceRequestDOMImpl)object.getRequest();
		ICenOpeGetSolicitudesServiceResult rs = null;
		CenRqHeaderData header = null;
		Long loIdNodo = null;
		// Stays 0 when the request has no number, so the interface is then queried with
		// NUM_SOLICITUD=0.
		long lNumSolicitud = 0;
		Log logInstance = Log.getInstance();
		ArrayList outputData=null;
		
		
		try {
			rq.validateMandatoryFields();
			rs = new CenOpeGetSolicitudesServiceResultDOMImpl();
			header = new CenRqHeaderData(object.getRequest(), object.getConnection());
			header.setErrBundle(object.getBundle());
			
			// An absent node is sent as -1.
			if (rq.existsNodo())
				loIdNodo = new Long(rq.getNodo());
			else
				loIdNodo = new Long(-1);
			if (rq.existsNumSolicitud())
				lNumSolicitud = rq.getNumSolicitud();
			
			// The primitive number is boxed to Long for the call. For example, number 57 with no
			// node sends NUM_SOLICITUD=57 and NODO=-1.
			outputData = callManGetDataSolicitudesByNumSol(lNumSolicitud, loIdNodo, header);
			rs = setResult(outputData);
			// Checks the built result after the interface call, before it is stored.
			rs.validateMandatoryFields();
			
			object.setBusinessObject(rs);
			
		} catch (InvalidRequest e) {
			// Each branch logs the current time and the exception text, then converts the
			// exception using the ExecuteObject's bundle.
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]");
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		} catch (InvalidResult e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]");
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]");
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		} catch (InvalidValueFormatException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]");
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		} catch (BusinessRuleException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]");
			// An existing business-rule exception is converted without the bundle.
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		}
		
	}
	
	/**
	 * Obtiene los datos de la solicitud llamando a la interfase CenOpeShared.getCodInterfaseGetSolicByNumSol().
	 * @param lNumSolicitud Número de la solicitud.
	 * @param loIdNodo Id del nodo, -1 si no se indica.
	 * @param header Datos de cabecera de la petición.
	 * @return ArrayList con los datos de salida de la interfase.
	 */
	private static ArrayList callManGetDataSolicitudesByNumSol(Long lNumSolicitud, Long loIdNodo, CenRqHeaderData header) throws BusinessRuleException {
		
		// Parallel lists: the name at each index labels the value at the same index, so each add
		// pair below must stay together. They grow from the starting capacity of 1 to two entries.
		List arrLstInputArgNames 	= new ArrayList(1);
		List arrLstInputArgValues	= new ArrayList(1);
		List lstOut 	= null;
		ArrayList arrReturn = null;
		
		Log.getInstance().trace("call Interfase OPEMAN0012");
		
		arrLstInputArgNames.add("NUM_SOLICITUD");
		arrLstInputArgValues.add(lNumSolicitud);
		
		arrLstInputArgNames.add("NODO");
		arrLstInputArgValues.add(loIdNodo);
		
		// Values are passed before names. Only the first output entry is returned, and it must be
		// an ArrayList; an empty output makes get(0) throw IndexOutOfBoundsException.
		lstOut = CenBdiInterfaceLaunchHelper.launchInterface(header, CenOpeShared.getCodInterfaseGetSolicByNumSol(), (ArrayList)arrLstInputArgValues, (ArrayList)arrLstInputArgNames);

		//valores de salida
		arrReturn = (ArrayList) lstOut.get(0);
		
		Log.getInstance().trace("END call Interfase OPEMAN0012");
		return arrReturn;
	}
	
	/**
	 * Construye el resultado de la consulta.
	 * Resultados: idSolicitud, numSolicitud, codEstado
	 * @param outputData Datos de salida de la interfase.
	 * @return Result.
	 * @throws CenBusinessRuleException
	 * @throws InvalidResult
	 */
	private static ICenOpeGetSolicitudesServiceResult setResult(ArrayList outputData) throws CenBusinessRuleException, InvalidResult {
		// Reads only the first row of the interface output; any further rows are ignored.
		ICenOpeGetSolicitudesServiceResult rs = new CenOpeGetSolicitudesServiceResultDOMImpl();
		ICenOpeGetSolicitudesServiceResult.Solicitud rsSol = null;
		ArrayList arrLstResultado = new ArrayList();
		
		
		// When the output is null or empty, or its first row is empty, rsSol stays null and the
		// result gets a null Solicitud.
		if ((outputData!=null) && (!outputData.isEmpty())){
			arrLstResultado = (ArrayList)outputData.get(0);
		
			if(!arrLstResultado.isEmpty()){
				rsSol = new ICenOpeGetSolicitudesServiceResult.Solicitud();
				
				// Row positions are fixed: 0 is the id and 1 the number, both Long, and 2 is the
				// state code as a String. A non-empty row shorter than three throws
				// IndexOutOfBoundsException, and other types throw ClassCastException.
				rsSol.setIdSolicitud((Long)arrLstResultado.get(0));
				rsSol.setNumSolicitud((Long)arrLstResultado.get(1));
				rsSol.setCodEstado((String)arrLstResultado.get(2));
			}
		}
		
		rs.setSolicitud(rsSol);
		
		return rs;
	}
	
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns the object executeBusiness stored, cast to Result.
		Result result = (Result) object.getBusinessObject();
		return result;
	}

}
