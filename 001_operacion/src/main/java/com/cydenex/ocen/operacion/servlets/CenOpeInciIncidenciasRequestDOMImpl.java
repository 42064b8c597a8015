/*
 * Reads an incident request from XML. initialize fills a __CenOpeInciIncidencias__ object from the
 * root element and then attaches a Session copied from the active session. Every field pairs a
 * getter that delegates to the main object with an exists check. Checks on String and Date fields
 * need a non-null value, while checks on long fields only need the getter to return without
 * InvalidRequest, so a 0 there reads as present.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeInciIncidenciasRequestDOMImpl extends RequestDOMImp implements ICenOpeInciIncidenciasRequest {

	private __CenOpeInciIncidencias__ mainObject;

	public CenOpeInciIncidenciasRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Runs from both the constructor and setDocument, and each run replaces the main object, so
	 * values read from a previous document are not kept.
	 */
	private void initialize() {
		mainObject = new __CenOpeInciIncidencias__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// Written after filling, copying user through IP address from the active session.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Both checked exceptions become RuntimeException with their cause, so a malformed
			// field aborts construction.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public long getIdInciIncidencia() throws InvalidRequest {
		return mainObject.getIdInciIncidencia();
	}

	/**
	 * Presence for long fields only means the getter returned; the value itself is never
	 * inspected, so an id of 0 counts as present.
	 */
	public boolean existsIdInciIncidencia() {
		try {
			getIdInciIncidencia();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	/**
	 * Same rule for getOptimistLock: any returned long, including 0, reports true.
	 */
	public boolean existsOptimistLock() {
		try {
			getOptimistLock();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Returns the String the main object holds; existsCodInstalacion below treats null as absent.
	 */
	public String getCodInstalacion() throws InvalidRequest {
		return mainObject.getCodInstalacion();
	}

	/**
	 * String presence needs a non-null value; an empty string still counts as present, and
	 * InvalidRequest counts as absent.
	 */
	public boolean existsCodInstalacion() {
		try {
			return getCodInstalacion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getSendRelaJefeTurno() throws InvalidRequest {
		return mainObject.getSendRelaJefeTurno();
	}

	/**
	 * Checked by return only; SendRelaJefeTurno is a long, so a value of 0 still reports true.
	 */
	public boolean existsSendRelaJefeTurno() {
		try {
			getSendRelaJefeTurno();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getSendRelaOperador() throws InvalidRequest {
		return mainObject.getSendRelaOperador();
	}

	public boolean existsSendRelaOperador() {
		try {
			getSendRelaOperador();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFechaInicio() throws InvalidRequest {
		return mainObject.getFechaInicio();
	}

	/**
	 * Date fields such as FechaInicio use the non-null test; null or InvalidRequest both give
	 * false.
	 */
	public boolean existsFechaInicio() {
		try {
			return getFechaInicio() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getEstado() throws InvalidRequest {
		return mainObject.getEstado();
	}

	/**
	 * Estado is a String, so this only tests for non-null; its value is not checked here.
	 */
	public boolean existsEstado() {
		try {
			return getEstado() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTitulo() throws InvalidRequest {
		return mainObject.getTitulo();
	}

	public boolean existsTitulo() {
		try {
			return getTitulo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getSendSGM() throws InvalidRequest {
		return mainObject.getSendSGM();
	}

	/**
	 * Read by return only, so getSendSGM returning 0 or 1 both make this true.
	 */
	public boolean existsSendSGM() {
		try {
			getSendSGM();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getPosicion() throws InvalidRequest {
		return mainObject.getPosicion();
	}

	public boolean existsPosicion() {
		try {
			getPosicion();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTlfPosicion() throws InvalidRequest {
		return mainObject.getTlfPosicion();
	}

	public boolean existsTlfPosicion() {
		try {
			return getTlfPosicion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getCt() throws InvalidRequest {
		return mainObject.getCt();
	}

	/**
	 * Ct, CtReceptor and CtMovilizado are separate long fields, each with its own return-only
	 * check.
	 */
	public boolean existsCt() {
		try {
			getCt();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getObsMov() throws InvalidRequest {
		return mainObject.getObsMov();
	}

	public boolean existsObsMov() {
		try {
			return getObsMov() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdTipoTrabajo() throws InvalidRequest {
		return mainObject.getIdTipoTrabajo();
	}

	/**
	 * Return-only check for IdTipoTrabajo; IdOrigen below uses the same rule.
	 */
	public boolean existsIdTipoTrabajo() {
		try {
			getIdTipoTrabajo();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdOrigen() throws InvalidRequest {
		return mainObject.getIdOrigen();
	}

	public boolean existsIdOrigen() {
		try {
			getIdOrigen();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getCtReceptor() throws InvalidRequest {
		return mainObject.getCtReceptor();
	}

	public boolean existsCtReceptor() {
		try {
			getCtReceptor();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getPersonaReceptora() throws InvalidRequest {
		return mainObject.getPersonaReceptora();
	}

	/**
	 * Non-null test; no trimming or content check happens here.
	 */
	public boolean existsPersonaReceptora() {
		try {
			return getPersonaReceptora() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTlfReceptor() throws InvalidRequest {
		return mainObject.getTlfReceptor();
	}

	public boolean existsTlfReceptor() {
		try {
			return getTlfReceptor() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getCtMovilizado() throws InvalidRequest {
		return mainObject.getCtMovilizado();
	}

	public boolean existsCtMovilizado() {
		try {
			getCtMovilizado();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getPersonaMovilizado() throws InvalidRequest {
		return mainObject.getPersonaMovilizado();
	}

	public boolean existsPersonaMovilizado() {
		try {
			return getPersonaMovilizado() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTlfMovilizado() throws InvalidRequest {
		return mainObject.getTlfMovilizado();
	}

	public boolean existsTlfMovilizado() {
		try {
			return getTlfMovilizado() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDescripcion() throws InvalidRequest {
		return mainObject.getDescripcion();
	}

	/**
	 * Descripcion follows the String rule: null or InvalidRequest gives false, and any other
	 * string, empty included, gives true.
	 */
	public boolean existsDescripcion() {
		try {
			return getDescripcion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getTrabSolitario() throws InvalidRequest {
		return mainObject.getTrabSolitario();
	}

	/**
	 * TrabSolitario and AfectaValidacion are longs, so these checks are true whenever the getter
	 * returns, whatever the number.
	 */
	public boolean existsTrabSolitario() {
		try {
			getTrabSolitario();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getAfectaValidacion() throws InvalidRequest {
		return mainObject.getAfectaValidacion();
	}

	public boolean existsAfectaValidacion() {
		try {
			getAfectaValidacion();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFechaFin() throws InvalidRequest {
		return mainObject.getFechaFin();
	}

	/**
	 * FechaFin and FechaLlegada use the Date rule. Each check is independent, so FechaInicio can
	 * report present while these report absent.
	 */
	public boolean existsFechaFin() {
		try {
			return getFechaFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFechaLlegada() throws InvalidRequest {
		return mainObject.getFechaLlegada();
	}

	public boolean existsFechaLlegada() {
		try {
			return getFechaLlegada() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
