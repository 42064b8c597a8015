/*
 * Reads the request of the event-sending service. initialize fills a
 * __CenOpeRelaApunteSendEventService__ from the root element through a StructureArrangerDOMImpl
 * and then copies the active session of the request into it. getLista returns the parsed Lista,
 * and existsLista reports whether one could be read.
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

public class CenOpeRelaApunteSendEventServiceRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaApunteSendEventServiceRequest {

	private __CenOpeRelaApunteSendEventService__ mainObject;

	public CenOpeRelaApunteSendEventServiceRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		// Rerunning initialize rereads the Lista and recopies the session for the new document.
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaApunteSendEventService__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// The session is copied after the document is read, so this copy is the last session
			// written into mainObject.
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Both checked failures are wrapped with their cause into an unchecked exception
			// thrown from the constructor or setDocument.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Lista getLista() throws InvalidRequest {
		return mainObject.getLista();
	}

	public boolean existsLista() {
		// An InvalidRequest or a null Lista gives false, so callers cannot tell the two apart.
		try {
			return getLista() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
