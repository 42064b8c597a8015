/*
 * Request wrapper that reads an IndispList and a path out of an incoming DOM document. initialize
 * fills mainObject from the root element and then copies the base request's active session into a
 * Session on mainObject. The exists methods wrap their getters and report false both when the
 * value is null and when the getter throws InvalidRequest.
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

public class CenOpeInGeIndispRequestDOMImpl extends RequestDOMImp implements ICenOpeInGeIndispRequest {

	private __CenOpeInGeIndisp__ mainObject;

	public CenOpeInGeIndispRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Filling must succeed before the session is copied. Any InvalidValueFormatException or
	 * InvalidRequest is rethrown as a RuntimeException with its cause kept.
	 */
	private void initialize() {
		mainObject = new __CenOpeInGeIndisp__();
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

	public IndispList getIndispList() throws InvalidRequest {
		return mainObject.getIndispList();
	}

	public boolean existsIndispList() {
		try {
			return getIndispList() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getPath() throws InvalidRequest {
		return mainObject.getPath();
	}

	/**
	 * Like existsIndispList, it returns false for a null path and also when getPath throws
	 * InvalidRequest, so callers need not catch it.
	 */
	public boolean existsPath() {
		try {
			return getPath() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
