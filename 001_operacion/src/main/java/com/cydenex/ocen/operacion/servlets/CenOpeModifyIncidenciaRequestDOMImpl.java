/*
 * Parses a request that modifies an incident record and attaches the caller's session. initialize
 * fills a fresh holder from the DOM root element, then copies the active session into it. For each
 * field a getter reads the parsed value and an exists method wraps it. A primitive field counts as
 * present when the getter does not throw. An object field must also be non-null.
 * validateMandatoryFields checks the top-level structure.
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

public class CenOpeModifyIncidenciaRequestDOMImpl extends RequestDOMImp implements ICenOpeModifyIncidenciaRequest {

	private __CenOpeModifyIncidencia__ mainObject;

	public CenOpeModifyIncidenciaRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeModifyIncidencia__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// The session is written only after the node fill succeeds. Its eight fields are
			// copied from the active session into a new Session.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Either failure aborts construction as an unchecked exception that keeps the original
			// as its cause.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public long getIncidencia() throws InvalidRequest {
		return mainObject.getIncidencia();
	}

	/**
	 * Presence here means getIncidencia did not throw; a returned 0 still counts as present.
	 */
	public boolean existsIncidencia() {
		try {
			getIncidencia();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	/**
	 * Same rule as existsIncidencia: true whenever the long can be read, whatever its value.
	 */
	public boolean existsOptimistLock() {
		try {
			getOptimistLock();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDescripcion() throws InvalidRequest {
		return mainObject.getDescripcion();
	}

	/**
	 * For string fields, an empty string counts as present; only null or an InvalidRequest yields
	 * false.
	 */
	public boolean existsDescripcion() {
		try {
			return getDescripcion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getElemento() throws InvalidRequest {
		return mainObject.getElemento();
	}

	public boolean existsElemento() {
		try {
			return getElemento() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Returns the java.util.Date from the holder; existsFechaInicioTs reports false when it is
	 * null.
	 */
	public Date getFechaInicioTs() throws InvalidRequest {
		return mainObject.getFechaInicioTs();
	}

	public boolean existsFechaInicioTs() {
		try {
			return getFechaInicioTs() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * The end timestamp follows the same null rule as the start timestamp. Nothing here checks
	 * their order.
	 */
	public Date getFechaFinTs() throws InvalidRequest {
		return mainObject.getFechaFinTs();
	}

	public boolean existsFechaFinTs() {
		try {
			return getFechaFinTs() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * The unavailable time arrives as two separate longs, hours and minutes. No conversion or
	 * range check is done here, so 1 hour 90 minutes is passed through as given.
	 */
	public long getTiempoIndisponibilidadHoras() throws InvalidRequest {
		return mainObject.getTiempoIndisponibilidadHoras();
	}

	/**
	 * True whenever the hours value can be read, including 0.
	 */
	public boolean existsTiempoIndisponibilidadHoras() {
		try {
			getTiempoIndisponibilidadHoras();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getTiempoIndisponibilidadMinutos() throws InvalidRequest {
		return mainObject.getTiempoIndisponibilidadMinutos();
	}

	public boolean existsTiempoIndisponibilidadMinutos() {
		try {
			getTiempoIndisponibilidadMinutos();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * The non-unavailable time is likewise split into hours and minutes, each read independently.
	 */
	public long getTiempoNoIndisponibilidadHoras() throws InvalidRequest {
		return mainObject.getTiempoNoIndisponibilidadHoras();
	}

	public boolean existsTiempoNoIndisponibilidadHoras() {
		try {
			getTiempoNoIndisponibilidadHoras();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getTiempoNoIndisponibilidadMinutos() throws InvalidRequest {
		return mainObject.getTiempoNoIndisponibilidadMinutos();
	}

	/**
	 * Like the other primitive checks, this never inspects the returned minutes.
	 */
	public boolean existsTiempoNoIndisponibilidadMinutos() {
		try {
			getTiempoNoIndisponibilidadMinutos();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getOrigen() throws InvalidRequest {
		return mainObject.getOrigen();
	}

	public boolean existsOrigen() {
		try {
			return getOrigen() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getUsuarioResponsable() throws InvalidRequest {
		return mainObject.getUsuarioResponsable();
	}

	public boolean existsUsuarioResponsable() {
		try {
			return getUsuarioResponsable() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Returns a boxed Double, so a missing power value can come back as null rather than throwing;
	 * existsPotAfectada covers both cases.
	 */
	public Double getPotAfectada() throws InvalidRequest {
		return mainObject.getPotAfectada();
	}

	public boolean existsPotAfectada() {
		try {
			return getPotAfectada() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getEfectos() throws InvalidRequest {
		return mainObject.getEfectos();
	}

	/**
	 * False when getEfectos throws or returns null.
	 */
	public boolean existsEfectos() {
		try {
			return getEfectos() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCausa() throws InvalidRequest {
		return mainObject.getCausa();
	}

	public boolean existsCausa() {
		try {
			return getCausa() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getSolucion() throws InvalidRequest {
		return mainObject.getSolucion();
	}

	/**
	 * Same null-or-exception rule as the other text fields.
	 */
	public boolean existsSolucion() {
		try {
			return getSolucion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
