/*
 * Wraps an annotation-update request document. initialize creates a __CenSapAnnotationUpdate__,
 * attaches a StructureArrangerDOMImpl, fills it from the root element, and then stores a Session
 * rebuilt from the active session's fields. getCenSapAnnotation and existsCenSapAnnotation read
 * the parsed annotation back.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapAnnotationUpdateRequestDOMImpl extends RequestDOMImp implements ICenSapAnnotationUpdateRequest {

	private __CenSapAnnotationUpdate__ mainObject;

	public CenSapAnnotationUpdateRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Each new document gets a new mainObject; values from the prior one are not kept.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenSapAnnotationUpdate__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// Copies all eight session fields, from user through IP address, into a new Session in
			// constructor order.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			// Checked exceptions from the block are rethrown unchecked with the cause attached,
			// which keeps the constructor free of throws clauses.
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public CenSapAnnotation getCenSapAnnotation() throws InvalidRequest {
		return mainObject.getCenSapAnnotation();
	}

	/**
	 * A false result means either that there is no annotation or that an InvalidRequest was thrown
	 * while reading it.
	 */
	public boolean existsCenSapAnnotation() {
		try {
			return getCenSapAnnotation() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
