/*
 * Parses an incoming DOM request into a typed holder carrying PtccCambioEstado,
 * PtccCambioEstadoCondiEquiposList and Indisponibilidades, then attaches a copy of the active
 * session. initialize runs on construction and on setDocument, filling a new holder from the root
 * element before copying the session. Each exists method is a null-and-exception check over its
 * getter.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePtccCambioEstadoRequestDOMImpl extends RequestDOMImp implements ICenOpePtccCambioEstadoRequest {

	private __CenOpePtccCambioEstado__ mainObject;

	public CenOpePtccCambioEstadoRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePtccCambioEstado__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// The session is read only after filling succeeds, so a malformed document fails
			// before getActiveSession is called. If getActiveSession fails during setDocument,
			// mainObject already points at the filled holder, which then has no session written.
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Checked failures from filling or from reading the session are rethrown unchecked
			// with the original exception as cause, since the constructor and setDocument declare
			// none.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public PtccCambioEstado getPtccCambioEstado() throws InvalidRequest {
		return mainObject.getPtccCambioEstado();
	}

	/**
	 * Returns false both when the holder has no value and when reading it raises InvalidRequest.
	 * Callers cannot tell those two cases apart.
	 */
	public boolean existsPtccCambioEstado() {
		try {
			return getPtccCambioEstado() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public PtccCambioEstadoCondiEquiposList getPtccCambioEstadoCondiEquiposList() throws InvalidRequest {
		return mainObject.getPtccCambioEstadoCondiEquiposList();
	}

	public boolean existsPtccCambioEstadoCondiEquiposList() {
		try {
			return getPtccCambioEstadoCondiEquiposList() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Indisponibilidades getIndisponibilidades() throws InvalidRequest {
		return mainObject.getIndisponibilidades();
	}

	public boolean existsIndisponibilidades() {
		try {
			return getIndisponibilidades() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
