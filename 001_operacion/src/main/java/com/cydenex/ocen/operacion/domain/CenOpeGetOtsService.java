/*
 * Answers a work-order lookup: executeBusiness reads either a list of order numbers or a list of
 * order ids from the request, plus an optional node. It passes them to a backend interface through
 * CenBdiInterfaceLaunchHelper and turns each returned CenBdiDataWorkOrder into one Ot of a
 * ListaOts result. The result is stored on the ExecuteObject as its business object, so getResult
 * returns it only after executeBusiness has run on the same object. Request, result, format, SQL
 * and business-rule exceptions are logged with a timestamp and rethrown as
 * CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataWorkOrder;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.servlets.CenOpeGetOtsServiceRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGetOtsServiceResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGetOtsServiceRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGetOtsServiceResult;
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

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Obtiene los datos básicos de las OTs correspondientes a un número señalado o de varios números facilitados en una lista.
 */
public class CenOpeGetOtsService extends CenOpeStandardService {

	//***** Constantes *****
	/** Indicador de identificador de OT */
	private static final String ID_OT = "ID_OT";
	/** Indicador de número de OT */
	private static final String NUM_OT = "NUM_OT";

	/**
	 * Convierte el objeto CenOpeGetOtsService a un String. Versión "short".
	 * @return String que representa el estado actual del objeto.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		// All work happens in the static implementation, which reads nothing from this instance,
		// so the outcome depends only on the ExecuteObject passed in.
		CenOpeGetOtsService.executeBusinessImpl(object);
	}

	private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		
		// The cast expects the framework to have built this request class; any other request type
		// throws ClassCastException here, before the try block and its logging.
		CenOpeGetOtsServiceRequestDOMImpl rq = (CenOpeGetOtsServiceRequestDOMImpl)object.getRequest();
		ICenOpeGetOtsServiceRequest.ListaNumOts rqListaNumOts = null;
		ICenOpeGetOtsServiceRequest.ListaNumOts.Ot rqNumOt = null;
		ICenOpeGetOtsServiceRequest.ListaIdOts rqListaIdOts = null;
		ICenOpeGetOtsServiceRequest.ListaIdOts.Ot rqIdOt = null;
		ICenOpeGetOtsServiceResult rs = null;
		CenRqHeaderData header = null;
		ArrayList arrIdentOts = null, arrOts=null;
		String strIdentificador = null;
		Long loIdNodo = null;
		Log logInstance = Log.getInstance();
		
		try {
			// Runs first, so an incomplete request is rejected before the header is built or the
			// interface is called.
			rq.validateMandatoryFields();
			// This empty result is replaced by the one setResult builds below; it is never the
			// object that gets stored.
			rs = new CenOpeGetOtsServiceResultDOMImpl();
			header = new CenRqHeaderData(object.getRequest(), object.getConnection());
			header.setErrBundle(object.getBundle());
			
			// Numbers take precedence: if both lists are present, the id list is ignored. If
			// neither is present, arrIdentOts and strIdentificador stay null and are passed on as
			// null.
			if (rq.existsListaNumOts()){
				rqListaNumOts = rq.getListaNumOts();
				arrIdentOts = new ArrayList();
				for (int i=0; i < rqListaNumOts.getOtCount(); i++){
					rqNumOt = rqListaNumOts.getOt(i);
					arrIdentOts.add(new Long(rqNumOt.getNumOt()));
					// The identifier is only set inside the loop, so an empty number list leaves
					// it null instead of NUM_OT; the id branch below behaves the same way.
					strIdentificador = NUM_OT;
				}
			} else if (rq.existsListaIdOts()){
				rqListaIdOts = rq.getListaIdOts();
				arrIdentOts = new ArrayList();
				for (int i=0; i < rqListaIdOts.getOtCount(); i++){
					rqIdOt = rqListaIdOts.getOt(i);
					arrIdentOts.add(new Long(rqIdOt.getIdOt()));
					strIdentificador = ID_OT;
				}
			}
			
			// An absent node is sent as -1. For example, numbers 1001 and 1002 with no node give
			// OT_LIST=[1001, 1002], NODO=-1, IDENTIFICADOR=NUM_OT.
			if (rq.existsNodo())
				loIdNodo = new Long(rq.getNodo());
			else
				loIdNodo = new Long(-1);
			
			arrOts = callManGetDataWorkOrdersByNumOt(arrIdentOts, strIdentificador, loIdNodo, header);
			rs = setResult(arrOts);
			// Checks the filled result after the interface call, so returned data that lacks a
			// mandatory field fails the request instead of being stored.
			rs.validateMandatoryFields();
			
			// getResult reads this object back from the same ExecuteObject.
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
		} catch (SQLException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]");
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		} catch (BusinessRuleException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]");
			// Unlike the other branches, an existing business-rule exception is converted without
			// the bundle.
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		}
		
	}
	
	/**
	 * Obtiene los datos de las OTs indicadas.
	 * Llama a la interfase CenOpeShared.getOpeCodInterfaceGetOtsByIdNum()
	 * @param arrNumOts Lista de identificadores o números de OT.
	 * @param strIdentificador Indica si la lista contiene identificadores (ID_OT) o números (NUM_OT).
	 * @param loIdNodo Id del nodo, -1 si no se indica.
	 * @param header Datos de cabecera de la petición.
	 * @return ArrayList con los datos de las OTs.
	 * @see CenOpeShared#getOpeCodInterfaceGetOtsByIdNum()
	 */
	public static ArrayList callManGetDataWorkOrdersByNumOt(ArrayList arrNumOts, String strIdentificador, Long loIdNodo, CenRqHeaderData header) throws InvalidRequest, SQLException, BusinessRuleException {

		// Names and values are parallel lists: the name at each index labels the value at the same
		// index, so each add pair below must stay together. The capacity of 1 is only a starting
		// size; the lists grow to three entries.
		List arrLstInputArgNames 	= new ArrayList(1);
		List arrLstInputArgValues	= new ArrayList(1);
		List lstOut 	= null;
		ArrayList arrReturn = null;
		
		Log.getInstance().trace("call Interfase OPEMAN0011");
		
		arrLstInputArgNames.add("OT_LIST");
		arrLstInputArgValues.add(arrNumOts);
		
		arrLstInputArgNames.add("NODO");
		arrLstInputArgValues.add(loIdNodo);

		arrLstInputArgNames.add("IDENTIFICADOR");
		arrLstInputArgValues.add(strIdentificador);
		
		
		// The helper takes values before names. Only the first output entry is used, and it must
		// be an ArrayList; an empty output list makes get(0) throw IndexOutOfBoundsException.
		lstOut = CenBdiInterfaceLaunchHelper.launchInterface(header, CenOpeShared.getOpeCodInterfaceGetOtsByIdNum(), (ArrayList)arrLstInputArgValues, (ArrayList)arrLstInputArgNames);

		//valores de salida
		arrReturn = (ArrayList) lstOut.get(0);
		
		Log.getInstance().trace("END call Interfase OPEMAN0011");
		return arrReturn;
	}
	
	/**
	 * Construye el resultado de la consulta.
	 * Resultados: idOt, numOt, DesWork, CodState, DesState, CodElement, DesElement,	IndGroup, CodFunc, Item,
	 * 			   CodGroup, DesGroup, CodSystem, DesSystem
	 * @param arrOts Lista de CenBdiDataWorkOrder devuelta por la interfase.
	 * @return Result.
	 * @throws CenBusinessRuleException
	 * @throws InvalidResult
	 */
	private static ICenOpeGetOtsServiceResult setResult(ArrayList arrOts) throws CenBusinessRuleException, InvalidResult {
		
		// Builds one Ot per returned entry, in the order returned; an empty list gives a ListaOts
		// with no Ot elements.
		ICenOpeGetOtsServiceResult rs = new CenOpeGetOtsServiceResultDOMImpl();
		ICenOpeGetOtsServiceResult.ListaOts rsListaOts = new ICenOpeGetOtsServiceResult.ListaOts();
		ICenOpeGetOtsServiceResult.ListaOts.Ot rsOt = null;
		CenBdiDataWorkOrder data = null;

		for (int i=0; i < arrOts.size(); i++){
			// Every entry must be a CenBdiDataWorkOrder, otherwise this throws ClassCastException.
			data = (CenBdiDataWorkOrder)arrOts.get(i);
			
			rsOt = new ICenOpeGetOtsServiceResult.ListaOts.Ot();
			
			// Fourteen fields are copied one to one, though some getter and setter names differ,
			// e.g. getDesWork feeds setDesTrabajo and getIndAgrup feeds setIndAgrupacion.
			rsOt.setIdOt(data.getIdOt());
			rsOt.setNumOt(data.getNumOt());
			rsOt.setDesTrabajo(data.getDesWork());
			rsOt.setCodEstado(data.getCodState());
			rsOt.setDesEstado(data.getDesState());
			rsOt.setCodElemento(data.getCodElement());
			rsOt.setDesElemento(data.getDesElement());
			rsOt.setCodFuncional(data.getCodFuncional());
			rsOt.setItem(data.getItem());
			rsOt.setCodGrupo(data.getCodGrupo());
			rsOt.setDesGrupo(data.getDesGrupo());
			rsOt.setCodSistema(data.getCodSistema());
			rsOt.setDesSistema(data.getDesSistema());
			rsOt.setIndAgrupacion(data.getIndAgrup());
			
			rsListaOts.addOt(rsOt);
		}
		
		rs.setListaOts(rsListaOts);
		
		return rs;
	}
	
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns whatever executeBusiness stored, cast to Result.
		Result result = (Result) object.getBusinessObject();
		return result;
	}

}
