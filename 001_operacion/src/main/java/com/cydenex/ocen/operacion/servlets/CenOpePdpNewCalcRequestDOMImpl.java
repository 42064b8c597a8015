/*
 * Reads a request DOM document into a `__CenOpePdpNewCalc__` holder and exposes four fields from
 * it: three longs, Instalacion, Anio and Tipo, and a String, Email, each with an existence check.
 * The holder and its session copy are rebuilt from the root element and the active session on
 * construction and on every `setDocument` call. `validateMandatoryFields` checks the holder
 * through its arranger.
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

public class CenOpePdpNewCalcRequestDOMImpl extends RequestDOMImp implements ICenOpePdpNewCalcRequest {

	private __CenOpePdpNewCalc__ mainObject;

	public CenOpePdpNewCalcRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Populates the holder from the root element and then stores a Session copied from the active
	 * session. A bad value format or an invalid request is wrapped in RuntimeException, so the
	 * constructor and `setDocument` throw unchecked.
	 */
	private void initialize() {
		mainObject = new __CenOpePdpNewCalc__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public long getInstalacion() throws InvalidRequest {
		return mainObject.getInstalacion();
	}

	/**
	 * A primitive long can never be null, so this check depends only on whether the getter throws
	 * InvalidRequest. A stored value of 0 still counts as present. The same holds for the Anio and
	 * Tipo checks below.
	 */
	public boolean existsInstalacion() {
		try {
			getInstalacion();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getAnio() throws InvalidRequest {
		return mainObject.getAnio();
	}

	public boolean existsAnio() {
		try {
			getAnio();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getTipo() throws InvalidRequest {
		return mainObject.getTipo();
	}

	public boolean existsTipo() {
		try {
			getTipo();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getEmail() throws InvalidRequest {
		return mainObject.getEmail();
	}

	/**
	 * Unlike the long fields, Email is also reported absent when the getter returns null, so a
	 * null value and an InvalidRequest both give false.
	 */
	public boolean existsEmail() {
		try {
			return getEmail() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
