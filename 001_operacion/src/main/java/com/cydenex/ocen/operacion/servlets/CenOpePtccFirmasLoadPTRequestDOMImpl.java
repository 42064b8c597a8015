/*
 * Gives a typed view of a DOM request document plus the caller's session. initialize fills a fresh
 * __CenOpePtccFirmasLoadPT__ holder from the root element and writes into it a Session copied from
 * the request's active session. Each getter reads the holder and throws InvalidRequest when its
 * field is absent. Each exists method turns that outcome into a boolean.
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

public class CenOpePtccFirmasLoadPTRequestDOMImpl extends RequestDOMImp implements ICenOpePtccFirmasLoadPTRequest {

	private __CenOpePtccFirmasLoadPT__ mainObject;

	public CenOpePtccFirmasLoadPTRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePtccFirmasLoadPT__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// The session is written after the fields are filled. Failing to get it
			// (InvalidRequest) or a malformed value makes construction or setDocument throw a
			// RuntimeException that wraps the cause.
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

	public long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

	/**
	 * Presence is tested by calling the getter and catching InvalidRequest, so each check costs a
	 * full read.
	 */
	public boolean existsIdSecuencialElementos() {
		try {
			getIdSecuencialElementos();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getSincroniza() throws InvalidRequest {
		return mainObject.getSincroniza();
	}

	public boolean existsSincroniza() {
		try {
			getSincroniza();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdPermTrabajo() throws InvalidRequest {
		return mainObject.getIdPermTrabajo();
	}

	public boolean existsIdPermTrabajo() {
		try {
			getIdPermTrabajo();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getModoVentana() throws InvalidRequest {
		return mainObject.getModoVentana();
	}

	/**
	 * Unlike the numeric checks, a window mode that is present but null also counts as absent.
	 */
	public boolean existsModoVentana() {
		try {
			return getModoVentana() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
