/*
 * Lists the states a work permit can move to from its current state and marks, for each one,
 * whether the requesting user may make that change. executeBusiness reads the permit by id and
 * runs one query for the destination states. For each state it asks CenOpePtMobileHelper which
 * users hold the button tied to that state on the permit's node. The list is stored on the
 * ExecuteObject for getResult to return, and an unknown permit id yields an empty list. Failures
 * roll back the connection and become a CenBusinessRuleException with code -100, while the success
 * path neither rolls back nor commits.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePtMobileHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileLoadCambioEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileLoadCambioEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileLoadCambioEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileLoadCambioEstadoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

public class CenOpePtMobileLoadCambioEstado extends CenOpeStandardService {
	/**
	 * Serves both as the 0 placed in the first query parameter for permits with descargo and as
	 * the fixed third parameter.
	 */
	private static final int INPUT = 0;
	/**
	 * Error code attached to every exception converted in this class.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	private static final String INVALID_XML_FORMAT = "InvalidXMLFormat";

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	public CenOpePtMobileLoadCambioEstado() {

	}

	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		CenopePtccPermTrabajo pPT = null;
		long lIdEstado = 0;
		long lIdEstadoDestino = 0;
		String strNameBoton = "";
		// Column 0 is 0 when the permit has descargo for the authorizer and 1 otherwise, column 1
		// is the current state id, and column 2 is always 0.
		Object[][] obQueryValue = new Object[1][3]; // 1 fila(s) y 3 columnas
		Object[] record = null;
		Iterator iterator = null;
		String[][] strUsuarios = null;
		ResourceBundle errorBundle = object.getBundle();
		Log logInstance = Log.getInstance();
		List vecQS = null;
		CenOpePtMobileLoadCambioEstadoResultDOMImpl result = null;
		CenOpePtMobileLoadCambioEstadoRequestDOMImpl rq = (CenOpePtMobileLoadCambioEstadoRequestDOMImpl) object.getRequest();
		ICenOpePtMobileLoadCambioEstadoResult.ListEstados listResult = new ICenOpePtMobileLoadCambioEstadoResult.ListEstados();
		try {
			rq.validateMandatoryFields();

			// The header carries the connection, bundle and log, and it is shared by the query
			// call and every helper call below.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, object.getConnection(), errorBundle, logInstance);

			result = new CenOpePtMobileLoadCambioEstadoResultDOMImpl();
			ICenOpePtMobileLoadCambioEstadoRequest.PtMobile ptMobile = rq.getPtMobile();

			// 1 - Recuperamos el permiso de trabajo asociado al conjunto de
			// datos mandatorios
			pPT = CenopePtccPermTrabajo.read(header.getConn(), ptMobile.getIdPermTrabajo());
			// When no permit matches the id, listResult stays empty and is still stored as the
			// result.
			if (pPT != null) {
				// 1.1 - Recuperamos el estado del PT en cuestión
				lIdEstado = pPT.getIdEstado();

				// 1.2 - Consultamos los estados destino/botones, según
				// corresponda a un PT con descargo o no.
				if (pPT.getDescargoAut() == 1) {
					// 1.2.1 Se consultan los estados destino para un PT con
					// descargo para el autorizante.
					Log.getInstance().trace("CenOpePtMobileLoadCambioEstado() - El PT tiene descargo para el autorizante.");
					obQueryValue[0][0] = INPUT;
				} else {
					Log.getInstance().trace("CenOpePtMobileLoadCambioEstado() - El PT no tiene descargo para el autorizante.");
					obQueryValue[0][0] = 1;
				}
				obQueryValue[0][1] = lIdEstado;
				obQueryValue[0][2] = INPUT;
				vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_PTCC_GET_ESTADOS_DESTINO_EXC", header);

				// A null query result is skipped, which gives an empty list rather than an error.
				if (vecQS != null) {
					List queryResult = (List) vecQS.get(0);
					iterator = queryResult.iterator();
					while (iterator.hasNext()) {
						ICenOpePtMobileLoadCambioEstadoResult.ListEstados.Estado regEstado = new ICenOpePtMobileLoadCambioEstadoResult.ListEstados.Estado();
						record = (Object[]) iterator.next();
						// Column 4 of each row is the error flag; a row with "1" there is left out
						// of the list entirely.
						if ("1".equals(record[4].toString())) {
							// si el indicador de error está en 1 hay un
							// error subyacente que se ignora
							continue;
						}
						// Column 0 is the destination state id and column 1 its description; each
						// state starts with permission 0 and is raised to 1 only if the user is
						// found below.
						lIdEstadoDestino = (new Long(record[0].toString())).longValue();
						regEstado.setIdEstado(lIdEstadoDestino);
						regEstado.setDesEstado(record[1].toString());
						regEstado.setPermiso(0L);

						// 2 - Montamos el listado de usuarios que tienen
						// permiso para realizar cada estado
						// 2.1 - Recuperamos el nombre del botón a partir del
						// lIdEstadoDestino (estado destino)
						strNameBoton = record[2].toString();

						// 2.2 - Recuperamos el listado de usuarios también
						// filtrando por Id. Nodo.
						strUsuarios = CenOpePtMobileHelper.getListUser(header, strNameBoton, "pan_u_cenope_ptcc_cambio_estado", pPT.getCodNodoAsociado());

						// Montamos la lista con el rango de identificadores de
						// los usuarios que tienen permiso para cambiar al
						// estado (Botón)
						for (int i = 0; i < strUsuarios.length; i++) {
							// Se compara si el identificador de usuario de la
							// BBDD se corresponde con alguno
							// de los indicados en la solicitud
							if (Long.valueOf(strUsuarios[i][0]).longValue() == rq.getUser().getId()) {
								// For example, with request user 42 and rows [[17, ...], [42,
								// ...]], permiso becomes 1 on the second row and the loop stops;
								// each id must parse as a long.
								regEstado.setPermiso(1L);
								break; // no tiene sentido continuar
							}
						}
						// Every state that is not flagged as an error is added, whether or not the
						// user may perform it.
						listResult.addEstado(regEstado);
					}
				}
			}
			result.setListEstados(listResult);
			object.setBusinessObject(result);
		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			// Each failure path rolls back before converting; query-system errors use the
			// ErrorWhileOperatingDatabase bundle message.
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			// Missing fields get their own bundle key instead of the generic XML format key.
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidValueFormatException e) {
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidResult e) {
			String key = INVALID_XML_FORMAT;
			String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidRequest e) {
			String key = INVALID_XML_FORMAT;
			// Only this path formats the bundle text with argument 0; the other paths use it
			// unformatted.
			String message = String_helper.format(object.getBundleValue(key), new Integer(0));
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
		} catch (SQLException e) {
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
		}
	}

	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns the object stored by executeBusinessImpl, or null if that method never got that
		// far.
		Result result = (Result) object.getBusinessObject();
		return result;
	}
}
