/*
 * Updates one incident in five fixed steps: general info, description, effects, causes and adopted
 * solution. For each step it builds an XML request inside one shared DOM document and passes it to
 * the matching CenOpeInInHelper modify call. All steps use one connection with auto-commit off,
 * and a single commit runs at the end. Between steps setValueOptLock re-reads the incident's
 * optimistic-lock value, so each step sends the value left by the update before it. Each step
 * removes its section from the content element afterwards, so the next request parses only its own
 * section. The caught exceptions become a CenBusinessRuleException with code -100, and getResult
 * returns the result object stored on success.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeInInCorreccionData;
import com.cydenex.ocen.operacion.persistence.CenOpeInInHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInInIncidenciaData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIninIncidencias;
import com.cydenex.ocen.operacion.servlets.CenOpeInInModifyCorreccionRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSetCausasRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSetDescripcionRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSetEfectosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSetInfoGeneralRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeModifyIncidenciaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeModifyIncidenciaResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.DocumentFactoryDOMImpl;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.sql.SQLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Service whose public entry is executeBusiness. The private modify methods must run in the order
 * executeBusinessImpl calls them, because they share one document and two moving elements.
 */
public class CenOpeIninModifyService extends CenOpeStandardService {

	/**
	 * Node and attribute names reused by the steps. VALUE names the attribute on optimist_lock,
	 * the same name setValueOptLock writes as a literal.
	 */
	private static final String VALUE = "value";
	private static final String METHOD = "method";
	private static final String CODIGO = "codigo";
	private static final String VALOR = "valor";
	private static final String TEXTO = "texto";
	/**
	 * Code given to every CenBusinessRuleException built in executeBusinessImpl's catch blocks,
	 * whatever the underlying cause.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;

	/**
	 * Delegates unchanged to the protected implementation, so a subclass overriding
	 * executeBusinessImpl changes what this entry point runs.
	 */
	public void executeBusiness(ExecuteObject object)
			throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * Runs the five steps in order on one document. The order matters because each step appends
	 * the same incidencia and optimist_lock nodes, and needs the lock value the previous step left
	 * in the database.
	 */
	protected void executeBusinessImpl(ExecuteObject object)
			throws CenBusinessRuleException {
		try {
			// ----------------------------------------------------
			// Leemos el objeto request
			// ----------------------------------------------------
			CenOpeModifyIncidenciaRequestDOMImpl rqModify = (CenOpeModifyIncidenciaRequestDOMImpl) object
					.getRequest();
			// Validation runs before any database read, so a missing field surfaces as
			// MissingMandatoryFieldException and is mapped below to the
			// MissingMandatoryFieldInRequestXML key.
			rqModify.validateMandatoryFields();

			// ----------------------------------------------------
			// Obtenemos el valor del optimistlock de la incidencia
			// ----------------------------------------------------
			CenopeIninIncidencias pIncidencias = CenopeIninIncidencias.read(
					object.getConnection(), rqModify.getIncidencia());

			// ------------------------------------------------------
			// Modificamos la incidencia con los valores de la request
			// ------------------------------------------------------
			CenOpeModifyIncidenciaResultDOMImpl result = new CenOpeModifyIncidenciaResultDOMImpl();

			// The lock read just above happens before this switch. From here on, every helper
			// update stays uncommitted until the commit at the end of the try block.
			object.getConnection().setAutoCommit(false);

			// The session built from the incoming request seeds the new document that all five
			// step requests are parsed from.
			Session session = new Session(rqModify);
			DocumentFactoryDOMImpl documentFactoryDOMImpl = new DocumentFactoryDOMImpl();
			Document document = documentFactoryDOMImpl.createNewDocument(session);
			document.createElement("content");
			// content is the node every step section hangs from, and whose method attribute each
			// step overwrites to select the operation.
			Element content = (Element) DOMHelper.getNodeByKey(document,"content");

			// Session and authority ids are written once on content and stay there through all
			// steps, so every step's request document carries the same ids.
			DOMHelper.insertNewAttribute(content, "sessionId", rqModify.getSessionId());
			DOMHelper.insertNewAttribute(content, "authorityId", 
					rqModify.getSessionAuthorityId());
			// Created once and shared. DOM appendChild first detaches a node from its current
			// parent, so each step's append moves this element into the new section rather than
			// copying it.
			Element eIncidencia = document.createElement("incidencia");
			DOMHelper.insertNewAttribute(eIncidencia, "id", String.valueOf (rqModify.getIncidencia()));
			// Starts with the lock read before any update. Example: if the row holds 7 and the
			// general-info update leaves it at 8, the refresh below makes the description step
			// send 8.
			Element eOptimistLock = document.createElement("optimist_lock");
			DOMHelper.insertNewAttribute(eOptimistLock, VALUE, String.valueOf (pIncidencias.getOptimistLock()));
			

			//--------------------------------------------------------
			//-------------------- Información General ---------------
			//--------------------------------------------------------
			modifyInfoGeneral(object, rqModify, content, document, eIncidencia, eOptimistLock);

			//Modificar: Si se ha modificado, se vuelva a obtener el optimistlock (nuevo) 
			// para poder ser utilizado posteriormente, en las siguientes modificaciones.
			setValueOptLock(eOptimistLock, object, rqModify.getIncidencia());
			//--------------------------------------------------------
			//------------------- Descripción ------------------------
			//--------------------------------------------------------
			modifyDescripcion(object, rqModify, content, document, eIncidencia,
					eOptimistLock);
			//Modificar: Si se ha modificado, se vuelva a obtener el optimistlock (nuevo) 
			// para poder ser utilizado posteriormente, en las siguientes modificaciones.
			setValueOptLock(eOptimistLock, object, rqModify.getIncidencia());
			//--------------------------------------------------------
			//----------------- Descripcion efectos ------------------
			//--------------------------------------------------------
			modifyEfectos(object, rqModify, content, document, eIncidencia,
					eOptimistLock);
			//Modificar: Si se ha modificado, se vuelva a obtener el optimistlock (nuevo) 
			// para poder ser utilizado posteriormente, en las siguientes modificaciones.
			setValueOptLock(eOptimistLock, object, rqModify.getIncidencia());
			//--------------------------------------------------------
			//--------------- Descripción Causa ----------------------
			//--------------------------------------------------------
			modifyCausa(object,rqModify,content,document, eIncidencia,eOptimistLock);
			//Modificar: Si se ha modificado, se vuelva a obtener el optimistlock (nuevo) 
			// para poder ser utilizado posteriormente, en las siguientes modificaciones.
			setValueOptLock(eOptimistLock, object, rqModify.getIncidencia());
			//--------------------------------------------------------
			//--------------- Solución adoptada ----------------------
			//--------------------------------------------------------
			modifySolucion(object, rqModify, content, document, eIncidencia,
					eOptimistLock);
			// ------------------------------------------------------
			// informamos al segunto de los resultados.
			// ------------------------------------------------------
			result.setModified(true);
			// The result is stored before the commit. getResult returns this same object cast to
			// Result, and it is set only on this success path.
			object.setBusinessObject(result);

			// The only commit in the service, reached only when all five helper calls and the four
			// lock refreshes return without exception.
			object.getConnection().commit();
		} catch (SQLException e) {

			// Each handler prints the stack trace, then rethrows with code -100, a bundle key, and
			// the bundle text for that key. SQL and query-system errors share the
			// ErrorWhileOperatingDatabase key.
			e.printStackTrace();
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
					message);
		} catch (GcqsQuerySystemException e) {

			e.printStackTrace();
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
					message);
		} catch (MissingMandatoryFieldException e) {
			e.printStackTrace();
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
					message);
		} catch (GcgcCorruptedRegisterException e) {
			// A corrupted-register exception from any step or read is reported under the
			// RegisterWasModified key.
			e.printStackTrace();
			String key = "RegisterWasModified";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
					message);
		} catch (InvalidRequest e) {
			e.printStackTrace();
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
					message);
		} catch (BusinessRuleException e) {
			// Business-rule errors keep their own description, which is passed as both key and
			// message with no bundle lookup.
			e.printStackTrace();
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e
					.getErrorDescription(), e.getErrorDescription());
		} catch (InvalidResult e) {
			// InvalidResult and InvalidValueFormatException reuse the same InvalidRequestXMLFormat
			// key as InvalidRequest, so callers cannot tell these three apart by key.
			e.printStackTrace();
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
					message);
		} catch (InvalidValueFormatException e) {
			e.printStackTrace();
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
					message);
		}

	}

	/**
	 * Modifica la informacion general de la incidencia solicitada
	 * 
	 * @param object
	 *            Objeto de tipo ExecuteObject
	 * @param rqModify
	 *            Objeto REQUEST
	 * @param content
	 *            Elemento "content"
	 * @param document
	 *            Documento DOMBUILDER
	 * @param eIncidencia
	 *            Elemento "incidencia"
	 * @param eOptimistLock
	 *            Elemento "optimist_lock"
	 * @throws InvalidRequest
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidResult
	 */
	private void modifyInfoGeneral(ExecuteObject object,
			CenOpeModifyIncidenciaRequestDOMImpl rqModify, Element content,
			Document document, Element eIncidencia, Element eOptimistLock)
			throws InvalidRequest, MissingMandatoryFieldException,
			InvalidValueFormatException, SQLException, BusinessRuleException,
			GcqsQuerySystemException, GcgcCorruptedRegisterException,
			InvalidResult {

		// ------------------------------------------------------
		// Actualizamos el nodo method dentro del nodo "content".
		// ------------------------------------------------------
		DOMHelper.setAttributeValue(content, METHOD,
				"CenOpeIninModifyIncidenciaInfoGeneral");

		// Section named for the general-info request. It and datos_adm are the two children this
		// step adds to content, and both are removed again at the end.
		Element modifyIninGeneral = document
				.createElement("modificacion_info_general");
		content.appendChild(modifyIninGeneral);

		// At this first step both shared elements are still unattached, so these appends simply
		// place them; later steps move them out of removed sections.
		modifyIninGeneral.appendChild(eIncidencia);
		modifyIninGeneral.appendChild(eOptimistLock);

		Element eElemento = document.createElement("elemento");
		modifyIninGeneral.appendChild(eElemento);

		// Every field element is appended even when there is nothing to send. The attribute is
		// added only when the request reports the field present and its value is non-null, so an
		// absent field leaves a bare element.
		if (rqModify.getElemento() != null && rqModify.existsElemento()) {
			DOMHelper.insertNewAttribute(eElemento, CODIGO, rqModify
					.getElemento());
		}

		Element eFechaInicio = document.createElement("fecha_inicio_ts");
		modifyIninGeneral.appendChild(eFechaInicio);

		// Timestamps are written with the 24-hour pattern yyyy-MM-dd HH:mm:ss, so a time of half
		// past three in the afternoon appears as 15:30:00.
		if (rqModify.getFechaInicioTs() != null
				&& rqModify.existsFechaInicioTs()) {
			DOMHelper.insertNewAttribute(eFechaInicio, "valor",
					CenBdiDateFunctionsHelper.convertDateToString(rqModify
							.getFechaInicioTs(), "yyyy-MM-dd HH:mm:ss"));
		}

		Element eFechaFin = document.createElement("fecha_fin_ts");
		modifyIninGeneral.appendChild(eFechaFin);

		if (rqModify.getFechaFinTs() != null && rqModify.existsFechaFinTs()) {
			DOMHelper.insertNewAttribute(eFechaFin, "valor",
					CenBdiDateFunctionsHelper.convertDateToString(rqModify
							.getFechaFinTs(), "yyyy-MM-dd HH:mm:ss"));
		}

		Element eTiempoIndisp = document
				.createElement("tiempo_indisponibilidad");
		modifyIninGeneral.appendChild(eTiempoIndisp);
		// Hours and minutes go in separate attributes, and a zero counts as absent. For example, 0
		// h 45 min sends only minutos="45", and 0 h 0 min leaves the element bare.
		if (rqModify.existsTiempoIndisponibilidadHoras()
				&& rqModify.getTiempoIndisponibilidadHoras() != 0) {
			DOMHelper.insertNewAttribute(eTiempoIndisp, "horas", String
					.valueOf(rqModify.getTiempoIndisponibilidadHoras()));
		}
		if (rqModify.existsTiempoIndisponibilidadMinutos()
				&& rqModify.getTiempoIndisponibilidadMinutos() != 0) {
			DOMHelper.insertNewAttribute(eTiempoIndisp, "minutos", String
					.valueOf(rqModify.getTiempoIndisponibilidadMinutos()));
		}

		Element eTiempoNoIndisp = document
				.createElement("tiempo_no_indisponibilidad");
		modifyIninGeneral.appendChild(eTiempoNoIndisp);
		// Non-unavailability time follows the same present-and-non-zero rule, with minutes handled
		// before hours.
		if (rqModify.existsTiempoNoIndisponibilidadMinutos()
				&& rqModify.getTiempoNoIndisponibilidadMinutos() != 0) {
			DOMHelper.insertNewAttribute(eTiempoNoIndisp, "minutos", String
					.valueOf(rqModify.getTiempoNoIndisponibilidadMinutos()));
		}
		if (rqModify.existsTiempoNoIndisponibilidadHoras()
				&& rqModify.getTiempoNoIndisponibilidadHoras() != 0) {
			DOMHelper.insertNewAttribute(eTiempoNoIndisp, "horas", String
					.valueOf(rqModify.getTiempoNoIndisponibilidadHoras()));
		}

		Element eOrigen = document.createElement("origen");
		modifyIninGeneral.appendChild(eOrigen);

		// Here the exists check comes before the null check, the reverse of elemento; both orders
		// skip the attribute when either test fails.
		if (rqModify.existsOrigen() && rqModify.getOrigen() != null) {
			DOMHelper.insertNewAttribute(eOrigen, CODIGO, rqModify.getOrigen());
		}
		
		Element eUsuarioResp = document.createElement("usuario_responsable");
		modifyIninGeneral.appendChild(eUsuarioResp);

		if (rqModify.existsUsuarioResponsable() && rqModify.getUsuarioResponsable() != null) {
			DOMHelper.insertNewAttribute(eUsuarioResp, CODIGO, rqModify.getUsuarioResponsable());
		}
		

		Element ePotAfectada = document.createElement("pot_afectada");
		modifyIninGeneral.appendChild(ePotAfectada);

		if (rqModify.existsPotAfectada() && rqModify.getPotAfectada() != null) {
			DOMHelper.insertNewAttribute(ePotAfectada, VALOR, String
					.valueOf(rqModify.getPotAfectada()));
		}

		// tipo and fallo are always sent empty; no request value reaches them in this step.
		Element eTipo = document.createElement("tipo");
		modifyIninGeneral.appendChild(eTipo);

		Element eFallo = document.createElement("fallo");
		modifyIninGeneral.appendChild(eFallo);

		Element eFallimento = document.createElement("giust_fallimento");
		modifyIninGeneral.appendChild(eFallimento);

		// giust_fallimento always gets valor 0, whatever the incoming request holds. The node is
		// found by name in the document rather than through eFallimento.
		DOMHelper.insertNewAttribute((Element) DOMHelper.getNodeByKey(document,
				"giust_fallimento"), VALOR, "0");

		// datos_adm is a sibling of the section under content, not a child of it. It only carries
		// the fixed values set below, never request data.
		Element datosAdm = document.createElement("datos_adm");
		content.appendChild(datosAdm);

		Element eModoFunc = document.createElement("cod_modo_funcionam");
		datosAdm.appendChild(eModoFunc);

		Element ePrioridad = document.createElement("cod_prioridad");
		datosAdm.appendChild(ePrioridad);

		Element ePtr = document.createElement("ind_ptr");
		datosAdm.appendChild(ePtr);

		Element eCodIndPtr = document.createElement("cod_ind_ptr");
		datosAdm.appendChild(eCodIndPtr);

		Element eDateIndPtr = document.createElement("date_ind_ptr");
		datosAdm.appendChild(eDateIndPtr);

		// Fixed administrative values: codigo -1 on cod_modo_funcionam, valor 0 on ind_ptr, and an
		// empty codigo on both cod_ind_ptr and date_ind_ptr.
		DOMHelper.insertNewAttribute((Element) DOMHelper.getNodeByKey(document,
				"cod_modo_funcionam"), CODIGO, "-1");

		DOMHelper.insertNewAttribute((Element) DOMHelper.getNodeByKey(document,
				"ind_ptr"), VALOR, "0");

		DOMHelper.insertNewAttribute((Element) DOMHelper.getNodeByKey(document,
				"cod_ind_ptr"), CODIGO, "");

		DOMHelper.insertNewAttribute((Element) DOMHelper.getNodeByKey(document,
				"date_ind_ptr"), CODIGO, "");

		// The typed request is built over the whole shared document. That is why each step's
		// section must be removed once the step finishes.
		CenOpeInInSetInfoGeneralRequestDOMImpl request = new CenOpeInInSetInfoGeneralRequestDOMImpl(
				document);

		Log.getInstance().trace("XML: " + request.toString());

		CenOpeInInIncidenciaData incidenciaData = null;
		// ------------------------------------------------------------
		// Proceso los datos de entrada utilizando el objeto request
		// ------------------------------------------------------------
		request.validateMandatoryFields();

		// Converts the validated request into the data object the helper applies to the incident.
		incidenciaData = new CenOpeInInIncidenciaData(request);

		Log
				.getInstance()
				.trace(
						"Llamada al servicio de modificación informacion general.");
		// Passes the service's own connection, so the update joins the open transaction. The
		// header data is built from the same request and connection.
		CenOpeInInHelper.modifyIncidenciaInfoGeneral(
				new CenOpeRqHeaderData(request, object.getConnection()),
				incidenciaData, object.getConnection(), object.getBundle());
		// Returns content to holding only its session attributes. If the helper throws, these
		// removals are skipped and the exception leaves executeBusinessImpl.
		content.removeChild(datosAdm);
		content.removeChild(modifyIninGeneral);
	}

	/**
	 * Modifica la descripción general de la incidencia solicitada
	 * 
	 * @param object
	 *            Objeto de tipo ExecuteObject
	 * @param rq
	 *            Objeto REQUEST
	 * @param content
	 *            Elemento "content"
	 * @param document
	 *            Documento DOMBUILDER
	 * @param eIncidencia
	 *            Elemento "incidencia"
	 * @param eOptimistLock
	 *            Elemento "optimist_lock"
	 * @throws InvalidRequest
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 * @throws BusinessRuleException
	 */
	private void modifyDescripcion(ExecuteObject object,
			CenOpeModifyIncidenciaRequestDOMImpl rq, Element content,
			Document document, Element eIncidencia, Element eOptimistLock)
			throws InvalidRequest, MissingMandatoryFieldException,
			InvalidValueFormatException, SQLException,
			GcqsQuerySystemException, GcgcCorruptedRegisterException,
			BusinessRuleException {
		
		// ------------------------------------------------------
		// Actualizamos el nodo method dentro del nodo "content".
		// ------------------------------------------------------
		DOMHelper.setAttributeValue(content, METHOD,
				"CenOpeIninModifyIncidenciaDescripcion");

		// Description section; with method CenOpeIninModifyIncidenciaDescripcion set above, it
		// selects the description update.
		Element modifyIninDescrip = document
				.createElement("modificacion_descripcion");
		content.appendChild(modifyIninDescrip);

		// Moves the shared nodes out of the detached general-info section into this one. The
		// optimist_lock node already holds the refreshed value.
		modifyIninDescrip.appendChild(eIncidencia);
		modifyIninDescrip.appendChild(eOptimistLock);

		Element descripcion = document.createElement("descripcion_preliminar");
		modifyIninDescrip.appendChild(descripcion);

		// Unlike the general-info fields there is no exists check. A null description is sent as
		// an empty texto, so the attribute is always present.
		if (rq.getDescripcion() != null) {

			DOMHelper.insertNewAttribute(descripcion, TEXTO, rq.getDescripcion());
		} else {
			DOMHelper.insertNewAttribute(descripcion, TEXTO, "");
		}

		// situacion_previa and descripcion_final are sent as empty elements; only the preliminary
		// description comes from the incoming request.
		Element situacionPrevia = document.createElement("situacion_previa");
		modifyIninDescrip.appendChild(situacionPrevia);

		Element descripcionFinal = document.createElement("descripcion_final");
		modifyIninDescrip.appendChild(descripcionFinal);

		CenOpeInInSetDescripcionRequestDOMImpl rqModifyDescripcion = new CenOpeInInSetDescripcionRequestDOMImpl(
				document);

		Log.getInstance().trace("XML -->" + rqModifyDescripcion.toString());

		CenOpeInInIncidenciaData incidenciaData = null;
		// ------------------------------------------------------------
		// Proceso los datos de entrada utilizando el objeto request
		// ------------------------------------------------------------
		rqModifyDescripcion.validateMandatoryFields();

		// Built only after validation has passed, so the data object never sees a request that
		// failed its mandatory-field check.
		incidenciaData = new CenOpeInInIncidenciaData(rqModifyDescripcion);

		Log.getInstance().trace(
				"Llamada al servicio de modificación de la descripción");

		// Runs on the same connection and transaction. The request it gets carries the lock value
		// refreshed after the general-info step.
		CenOpeInInHelper.modifyIncidenciaDescripcion(new CenOpeRqHeaderData(
				rqModifyDescripcion, object.getConnection()), incidenciaData,
				object.getConnection(), object.getBundle());

		// Without this removal, the effects step would parse a document still holding the
		// description section next to its own.
		content.removeChild(modifyIninDescrip);

	}

	/**
	 * Modifica la descripción de efectos de la incidencia indicada anteriormente.
	 * @param object Objeto de tipo ExecuteObject
	 * @param rqModify Objeto REQUEST
	 * @param content Elemento "content"
	 * @param document Documento DOMBUILDER
	 * @param eIncidencia Elemento "incidencia"
	 * @param eOptimistLock Elemento "optimist_lock"
	 * @throws InvalidRequest
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 * @throws InvalidResult 
	 */
	private void modifyEfectos(ExecuteObject object,
			CenOpeModifyIncidenciaRequestDOMImpl rqModify, Element content,
			Document document, Element eIncidencia, Element eOptimistLock)
			throws InvalidRequest, MissingMandatoryFieldException,
			InvalidValueFormatException, BusinessRuleException,
			GcgcCorruptedRegisterException, GcqsQuerySystemException,
			SQLException, InvalidResult {
		
		// ------------------------------------------------------
		// Actualizamos el nodo method dentro del nodo "content".
		// ------------------------------------------------------
		DOMHelper.setAttributeValue(content, METHOD,
				"CenOpeIninModifyIncidenciaEfectos");
		
		// Effects section, paired with method CenOpeIninModifyIncidenciaEfectos.
		Element modifyIninEfectos = document
				.createElement("modificacion_efectos");
		content.appendChild(modifyIninEfectos);

		modifyIninEfectos.appendChild(eIncidencia);
		modifyIninEfectos.appendChild(eOptimistLock);

		Element eEfectoPrel = document.createElement("efectos_preliminares");
		modifyIninEfectos.appendChild(eEfectoPrel);

		// A null effects text becomes an empty texto attribute, the same rule as the description
		// step.
		if (rqModify.getEfectos() != null) {

			DOMHelper.insertNewAttribute(eEfectoPrel, TEXTO, rqModify.getEfectos());

		} else {
			DOMHelper.insertNewAttribute(eEfectoPrel, TEXTO, "");
		}

		// efectos_finales is always sent empty; only the preliminary effects text comes from the
		// request.
		Element eEfectosFinales = document.createElement("efectos_finales");
		modifyIninEfectos.appendChild(eEfectosFinales);

		CenOpeInInSetEfectosRequestDOMImpl request = new CenOpeInInSetEfectosRequestDOMImpl(
				document);

		Log.getInstance().trace("XML: " + request.toString());

		CenOpeInInIncidenciaData incidenciaData = null;
		// ------------------------------------------------------------
		// Proceso los datos de entrada utilizando el objeto request
		// ------------------------------------------------------------
		request.validateMandatoryFields();

		incidenciaData = new CenOpeInInIncidenciaData(request);

		Log.getInstance().trace(
				"Llamada al servicio de modificación de efectos");
		// Effects update on the shared connection, given the lock value refreshed after the
		// description step.
		CenOpeInInHelper.modifyIncidenciaEfectos(new CenOpeRqHeaderData(
				request, object.getConnection()), incidenciaData, object
				.getConnection(), object.getBundle());

		// Clears the section so that only the causes section will sit under content during the
		// next step.
		content.removeChild(modifyIninEfectos);
		
	}

	/**
	 * Modifica la causa de la incidencia seleccionada
	 * @param object Objeto de tipo ExecuteObject
	 * @param rqModify Objeto REQUEST
	 * @param content Elemento "content"
	 * @param document Documento DOMBUILDER
	 * @param eIncidencia Elemento "incidencia"
	 * @param eOptimistLock Elemento "optimist_lock"
	 * @throws InvalidRequest
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException
	 * @throws GcgcCorruptedRegisterException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 * @throws InvalidResult 
	 */
	private void modifyCausa(ExecuteObject object,
			CenOpeModifyIncidenciaRequestDOMImpl rqModify, Element content,
			Document document, Element eIncidencia, Element eOptimistLock)
			throws InvalidRequest, MissingMandatoryFieldException,
			InvalidValueFormatException, GcgcCorruptedRegisterException,
			BusinessRuleException, GcqsQuerySystemException, SQLException,
			InvalidResult {
		
		// ------------------------------------------------------
		// Actualizamos el nodo method dentro del nodo "content".
		// ------------------------------------------------------
		DOMHelper.setAttributeValue(content, METHOD,
				"CenOpeIninModifyIncidenciaCausas");
		
		// Causes section, paired with method CenOpeIninModifyIncidenciaCausas.
		Element modifyIninCausas = document.createElement("modificacion_causas");
		content.appendChild(modifyIninCausas);
		
		modifyIninCausas.appendChild(eIncidencia);
		modifyIninCausas.appendChild(eOptimistLock);
		
		Element eCausa = document.createElement("causa_aparente");
		modifyIninCausas.appendChild(eCausa);

		// The request's cause text fills causa_aparente; null is sent as an empty texto.
		if (rqModify.getCausa() != null) {

			DOMHelper.insertNewAttribute(eCausa, TEXTO, rqModify.getCausa());

		} else {
			DOMHelper.insertNewAttribute(eCausa, TEXTO, "");
		}
		
		// causa_raiz and causa_final are appended empty, so this step only carries the apparent
		// cause.
		Element eCausaRaiz = document.createElement("causa_raiz");
		modifyIninCausas.appendChild(eCausaRaiz);

		Element eCausaFinal = document.createElement("causa_final");
		modifyIninCausas.appendChild(eCausaFinal);
		
		CenOpeInInSetCausasRequestDOMImpl request = new CenOpeInInSetCausasRequestDOMImpl(
				document);

		Log.getInstance().trace("XML: " + request.toString());
		
		CenOpeInInIncidenciaData incidenciaData = null;
		// ------------------------------------------------------------
		// Proceso los datos de entrada utilizando el objeto request
		// ------------------------------------------------------------
		request.validateMandatoryFields();

		incidenciaData = new CenOpeInInIncidenciaData(request);

		Log.getInstance().trace(
				"Llamada al servicio de modificación de causas");
		
		// Causes update on the shared connection, given the lock refreshed after the effects step.
		CenOpeInInHelper.modifyIncidenciaCausas(new CenOpeRqHeaderData(
				request, object.getConnection()), incidenciaData, object
				.getConnection(), object.getBundle());
		
		// Leaves content free of this section before the final solution step builds its own.
		content.removeChild(modifyIninCausas);
		
	}

	/**
	 * Modifica la solución de la incidencia
	 * @param object Objeto de tipo ExecuteObject
	 * @param rqModify Objeto REQUEST
	 * @param content Elemento "content"
	 * @param document Documento DOMBUILDER
	 * @param eIncidencia Elemento "incidencia"
	 * @param eOptimistLock Elemento "optimist_lock"
	 * @throws InvalidRequest
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException
	 * @throws GcgcCorruptedRegisterException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 * @throws InvalidResult 
	 */
	private void modifySolucion(ExecuteObject object,
			CenOpeModifyIncidenciaRequestDOMImpl rqModify, Element content,
			Document document, Element eIncidencia, Element eOptimistLock)
			throws InvalidRequest, MissingMandatoryFieldException,
			InvalidValueFormatException, GcgcCorruptedRegisterException,
			BusinessRuleException, GcqsQuerySystemException, SQLException,
			InvalidResult {
		
		// ------------------------------------------------------
		// Actualizamos el nodo method dentro del nodo "content".
		// ------------------------------------------------------
		DOMHelper.setAttributeValue(content, METHOD,
				"CenOpeIninModifyIncidenciaCorreccion");
		
		// The section name modify_correccion and method CenOpeIninModifyIncidenciaCorreccion route
		// this step to the correction request and helper.
		Element modifyIninSolucion = document.createElement("modify_correccion");
		content.appendChild(modifyIninSolucion);
		
		modifyIninSolucion.appendChild(eIncidencia);
		modifyIninSolucion.appendChild(eOptimistLock);
		
		Element eSolucion = document.createElement("plan_preliminar");
		modifyIninSolucion.appendChild(eSolucion);

		// The request's solution text becomes the preliminary plan; null is sent as an empty
		// texto.
		if (rqModify.getSolucion() != null) {

			DOMHelper.insertNewAttribute(eSolucion, TEXTO, rqModify.getSolucion());

		} else {
			DOMHelper.insertNewAttribute(eSolucion, TEXTO, "");
		}
		
		// Final plan, notes and the three action lists are sent as empty elements, so this step
		// passes no action inserts, updates or deletes.
		modifyIninSolucion.appendChild(document.createElement("plan_final"));
		modifyIninSolucion.appendChild(document.createElement("notas_asp"));
		modifyIninSolucion.appendChild(document.createElement("lista_acciones_insert"));
		modifyIninSolucion.appendChild(document.createElement("lista_acciones_update"));
		modifyIninSolucion.appendChild(document.createElement("lista_acciones_delete"));
		
		// Uses the correction request type, which yields a CenOpeInInCorreccionData rather than
		// the incident data object used by the other four steps.
		CenOpeInInModifyCorreccionRequestDOMImpl request = new CenOpeInInModifyCorreccionRequestDOMImpl(
				document);

		Log.getInstance().trace("XML: " + request.toString());
		
		CenOpeInInCorreccionData correctionData = null;
		// ------------------------------------------------------------
		// Proceso los datos de entrada utilizando el objeto request
		// ------------------------------------------------------------
		request.validateMandatoryFields();

		correctionData = new CenOpeInInCorreccionData(request);

		Log.getInstance().trace(
				"Llamada al servicio de modificación de solución adoptada");
		// Last update of the transaction. No lock refresh follows, because nothing after this step
		// sends the lock again.
		CenOpeInInHelper.modifyIncidenciaCorreccion(new CenOpeRqHeaderData(
				request, object.getConnection()), correctionData, object
				.getConnection(), object.getBundle());
		
		
		// Removed so the document holds only the session attributes on content when the service
		// returns.
		content.removeChild(modifyIninSolucion);
		
	}

	/**
	 * Dado un codigo de incidencia, obtiene el OPTIMISTLOCK sobre esa incidencia.
	 * 
	 * @param eOptimistLock elemento donde se guardara el opt lock actual. (Update)
	 * @param object objeto ExecuteObject
	 * @param lIdIncidencia codigo incidencia
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */	
	public static void setValueOptLock(Element eOptimistLock, ExecuteObject object,
			long lIdIncidencia) throws CenBusinessRuleException, SQLException{
		// Reads the incident again on the caller's connection, which in JDBC sees that
		// connection's own uncommitted updates, so the value reflects the step just run.
		CenopeIninIncidencias pIncidencias = CenopeIninIncidencias.read(
				object.getConnection(), lIdIncidencia);
		// Writes to the attribute name that VALUE holds on the element every later step carries,
		// so the next request sends the current lock.
		DOMHelper.insertNewAttribute(eOptimistLock, "value", String.valueOf (pIncidencias.getOptimistLock()));
		
	}
	
	/**
	 * Returns the object stored by executeBusinessImpl, cast to Result. It holds the modify result
	 * only after a successful run.
	 */
	protected Result getResult(ExecuteObject object)
			throws CenBusinessRuleException {

		return (Result) object.getBusinessObject();
	}

}
