/*
 * Parses an incoming DOM request into a typed holder, then stamps the holder with a copy of the
 * caller's active session. initialize runs on construction and on every setDocument. It fills a
 * new holder from the root element before reading the session, and any failure in either step
 * becomes an unchecked exception. The getters read the holder, and each exists method reports
 * whether its getter succeeds.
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

public class CenOpePtccAssociateRequestDOMImpl extends RequestDOMImp implements ICenOpePtccAssociateRequest {

	private __CenOpePtccAssociate__ mainObject;

	public CenOpePtccAssociateRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePtccAssociate__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// The active session is copied field by field into a new Session: user, country,
			// language, profile, method, session id, authority id and IP address. The holder
			// therefore gets its own Session object, not the request's ActiveSession.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Both checked failures are wrapped whole, so the original exception stays attached as
			// the cause.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public IdPermTrabajoList getIdPermTrabajoList() throws InvalidRequest {
		return mainObject.getIdPermTrabajoList();
	}

	/**
	 * For an object-typed field, presence means the getter neither throws InvalidRequest nor
	 * returns null.
	 */
	public boolean existsIdPermTrabajoList() {
		try {
			return getIdPermTrabajoList() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdPermTrabajo() throws InvalidRequest {
		return mainObject.getIdPermTrabajo();
	}

	/**
	 * A primitive long cannot be null, so presence depends only on whether the getter throws
	 * InvalidRequest. A stored 0 still counts as present.
	 */
	public boolean existsIdPermTrabajo() {
		try {
			getIdPermTrabajo();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getAssociate() throws InvalidRequest {
		return mainObject.getAssociate();
	}

	public boolean existsAssociate() {
		try {
			getAssociate();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getUsuario() throws InvalidRequest {
		return mainObject.getUsuario();
	}

	public boolean existsUsuario() {
		try {
			getUsuario();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
