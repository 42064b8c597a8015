/*
 * Reads a request document into a __CenOpePdpFactorStretchProdBruta__ holder exposing a ListaPdp,
 * two Double values (ProdBrutaOrig and ProdBrutaStretch) and an email string. initialize, rerun by
 * setDocument, fills the holder from the root element and attaches the active session; each exists
 * method reports false on null or on InvalidRequest.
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

public class CenOpePdpFactorStretchProdBrutaRequestDOMImpl extends RequestDOMImp implements ICenOpePdpFactorStretchProdBrutaRequest {

	private __CenOpePdpFactorStretchProdBruta__ mainObject;

	public CenOpePdpFactorStretchProdBrutaRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePdpFactorStretchProdBruta__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// The fill runs before the session read, so a format error aborts initialize before
			// any session is attached.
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
	 * Validation is separate from construction; call it before relying on the mandatory fields.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ListaPdp getListaPdp() throws InvalidRequest {
		return mainObject.getListaPdp();
	}

	public boolean existsListaPdp() {
		try {
			return getListaPdp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Boxed Double: callers that unbox it directly will fail on null, so check existsProdBrutaOrig
	 * first.
	 */
	public Double getProdBrutaOrig() throws InvalidRequest {
		return mainObject.getProdBrutaOrig();
	}

	public boolean existsProdBrutaOrig() {
		try {
			return getProdBrutaOrig() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Read independently of ProdBrutaOrig; this class does not relate the two values.
	 */
	public Double getProdBrutaStretch() throws InvalidRequest {
		return mainObject.getProdBrutaStretch();
	}

	public boolean existsProdBrutaStretch() {
		try {
			return getProdBrutaStretch() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getEmail() throws InvalidRequest {
		return mainObject.getEmail();
	}

	/**
	 * Only null is tested, so an empty email string counts as present.
	 */
	public boolean existsEmail() {
		try {
			return getEmail() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
