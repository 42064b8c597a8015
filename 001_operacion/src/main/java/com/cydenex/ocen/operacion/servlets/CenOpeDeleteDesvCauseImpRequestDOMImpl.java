/*
 * Parses an XML request into a generated structure object and also attaches the caller's session
 * to it. initialize fills mainObject from the document's root element first. It then copies each
 * field of the active session into a new Session and hands that to mainObject through
 * writeSession. getCause and existsCause read the parsed Cause.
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

public class CenOpeDeleteDesvCauseImpRequestDOMImpl extends RequestDOMImp implements ICenOpeDeleteDesvCauseImpRequest {

	private ICenOpeDeleteDesvCauseImpRequest.__CenOpeDeleteDesvCauseImp__ mainObject;

	public CenOpeDeleteDesvCauseImpRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDeleteDesvCauseImpRequest.__CenOpeDeleteDesvCauseImp__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// getActiveSession can throw InvalidRequest, which is why the second catch exists.
			Request.ActiveSession activesession = getActiveSession();
			mainObject.writeSession(new Session(activesession.getUser(), activesession.getCountry(), activesession.getLanguage(), activesession.getProfile(), activesession.getMethod(), activesession.getSessionId(), activesession.getSessionAuthorityId(), activesession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Unlike the message-only rethrow elsewhere, both catches keep the original exception
			// as the cause.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Cause getCause() throws InvalidRequest {
			return mainObject.getCause();
	}

	/**
	 * Returns false both when Cause is null and when getCause throws InvalidRequest.
	 */
	public boolean existsCause() {
		try {
			return getCause()!=null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
