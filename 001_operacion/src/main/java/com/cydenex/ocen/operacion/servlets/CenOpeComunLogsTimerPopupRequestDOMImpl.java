/*
 * Wraps an incoming XML request for the logs timer popup. initialize builds a fresh
 * __CenOpeComunLogsTimerPopup__, gives it a StructureArrangerDOMImpl and fills that arranger from
 * the document's root element. It then copies the active session into the same object. The four
 * getters read straight from that object, and each exists method turns its getter's result into a
 * boolean.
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

public class CenOpeComunLogsTimerPopupRequestDOMImpl extends RequestDOMImp implements ICenOpeComunLogsTimerPopupRequest {

	/**
	 * Rebuilt on every initialize call, so it matches the document last passed to the constructor
	 * or to setDocument.
	 */
	private __CenOpeComunLogsTimerPopup__ mainObject;

	public CenOpeComunLogsTimerPopupRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		// Re-running initialize after the base class takes the new document keeps mainObject and
		// its arranger in step with it; the previous object is dropped.
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeComunLogsTimerPopup__();
		try {
			// Stored with writeArranger before filling, so validateMandatoryFields can later fetch
			// this same arranger via readArranger; the declared type is what lets that cast
			// succeed.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// Builds a new Session from the active session's eight values, in the same order, and
			// stores it on mainObject.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Checked failures from filling or from reading the session surface as
			// RuntimeException with the original as cause, so the constructor declares no checked
			// exception.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public String getObjectTimer() throws InvalidRequest {
		return mainObject.getObjectTimer();
	}

	public boolean existsObjectTimer() {
		try {
			// Returns false both when the value is null and when the getter throws InvalidRequest,
			// so a caller cannot tell those two cases apart.
			return getObjectTimer() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getInfoChequeo() throws InvalidRequest {
		return mainObject.getInfoChequeo();
	}

	public boolean existsInfoChequeo() {
		try {
			return getInfoChequeo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getMensaje() throws InvalidRequest {
		return mainObject.getMensaje();
	}

	public boolean existsMensaje() {
		try {
			return getMensaje() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getNombrePc() throws InvalidRequest {
		return mainObject.getNombrePc();
	}

	public boolean existsNombrePc() {
		try {
			return getNombrePc() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
