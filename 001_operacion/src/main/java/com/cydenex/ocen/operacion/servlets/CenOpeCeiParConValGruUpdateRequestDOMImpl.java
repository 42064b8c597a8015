/*
 * Reads a request to update parameter values of a group. initialize fills a new
 * __CenOpeCeiParConValGruUpdate__ from the document's root element and then copies the active
 * session into it, so the object carries both the request data and the session fields. Each getter
 * returns the stored value, and each exists method turns that into a yes-or-no answer.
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

public class CenOpeCeiParConValGruUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiParConValGruUpdateRequest {

	private __CenOpeCeiParConValGruUpdate__ mainObject;

	public CenOpeCeiParConValGruUpdateRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCeiParConValGruUpdate__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// The session is copied after filling, into a new Session with all eight values in
			// order: user, country, language, profile, method, session id, authority id and IP
			// address.
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Both checked failures are wrapped with the exception itself as cause, so its type
			// and stack trace survive.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public LisPar getLisPar() throws InvalidRequest {
		return mainObject.getLisPar();
	}

	/**
	 * Returns false both when the list is absent and when reading it throws InvalidRequest, so
	 * callers cannot tell the two cases apart; the other exists methods behave the same way.
	 */
	public boolean existsLisPar() {
		try {
			return getLisPar() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

	public boolean existsIdSecuencialElementos() {
		try {
			return getIdSecuencialElementos() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIdCon() throws InvalidRequest {
		return mainObject.getIdCon();
	}

	public boolean existsIdCon() {
		try {
			return getIdCon() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getDateCon() throws InvalidRequest {
		return mainObject.getDateCon();
	}

	public boolean existsDateCon() {
		try {
			return getDateCon() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
