/*
 * Reads the modify-neomante request from a DOM document. initialize fills a fresh
 * __CenOpeModifyNeomante__ from the root element through a StructureArrangerDOMImpl, then copies
 * the active session into it. Each getter delegates to mainObject. Each exists method turns a
 * getter failure, and for object values also a null, into false.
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

public class CenOpeModifyNeomanteRequestDOMImpl extends RequestDOMImp implements ICenOpeModifyNeomanteRequest {

	private __CenOpeModifyNeomante__ mainObject;

	public CenOpeModifyNeomanteRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Parsing runs before the session copy, so a malformed value stops initialization before any
	 * session is written. Both checked exceptions are rethrown wrapped in RuntimeException,
	 * because the constructor and setDocument declare none.
	 */
	private void initialize() {
		mainObject = new __CenOpeModifyNeomante__();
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

	/**
	 * The cast holds because initialize always stores a StructureArrangerDOMImpl in mainObject.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public long getIdIndis() throws InvalidRequest {
		return mainObject.getIdIndis();
	}

	/**
	 * A primitive long cannot be null, so presence is judged only by whether getIdIndis throws
	 * InvalidRequest.
	 */
	public boolean existsIdIndis() {
		try {
			getIdIndis();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTipoIndis() throws InvalidRequest {
		return mainObject.getTipoIndis();
	}

	/**
	 * An object value counts as absent both when the getter throws and when it returns null.
	 */
	public boolean existsTipoIndis() {
		try {
			return getTipoIndis() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodNeomante() throws InvalidRequest {
		return mainObject.getCodNeomante();
	}

	public boolean existsCodNeomante() {
		try {
			return getCodNeomante() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public int getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	/**
	 * As with existsIdIndis, this returns true whenever getOptimistLock returns any int, including
	 * 0.
	 */
	public boolean existsOptimistLock() {
		try {
			getOptimistLock();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
