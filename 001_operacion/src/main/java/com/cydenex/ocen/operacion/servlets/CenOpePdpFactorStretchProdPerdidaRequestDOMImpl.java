/*
 * Reads a request document into a __CenOpePdpFactorStretchProdPerdida__ holder exposing a
 * ListaPdp, the Double values ProdPerdidaOrig and ProdPerdidaStretch, and an email string. The
 * constructor and setDocument both run initialize, which fills a fresh holder from the root
 * element and then attaches the active session, turning checked errors into RuntimeException.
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

public class CenOpePdpFactorStretchProdPerdidaRequestDOMImpl extends RequestDOMImp implements ICenOpePdpFactorStretchProdPerdidaRequest {

	/**
	 * Recreated on each initialize; all getters read from whichever holder is current.
	 */
	private __CenOpePdpFactorStretchProdPerdida__ mainObject;

	public CenOpePdpFactorStretchProdPerdidaRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePdpFactorStretchProdPerdida__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// All eight active-session values are copied, including the IP address, into a new
			// Session stored on the holder.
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
	 * Boxed Double; check existsProdPerdidaOrig before unboxing, since that check treats null as
	 * absent.
	 */
	public Double getProdPerdidaOrig() throws InvalidRequest {
		return mainObject.getProdPerdidaOrig();
	}

	public boolean existsProdPerdidaOrig() {
		try {
			return getProdPerdidaOrig() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Double getProdPerdidaStretch() throws InvalidRequest {
		return mainObject.getProdPerdidaStretch();
	}

	/**
	 * False on a null value or InvalidRequest; a stretch value of zero still returns true.
	 */
	public boolean existsProdPerdidaStretch() {
		try {
			return getProdPerdidaStretch() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getEmail() throws InvalidRequest {
		return mainObject.getEmail();
	}

	/**
	 * Only null is tested, so an empty email string is reported as present.
	 */
	public boolean existsEmail() {
		try {
			return getEmail() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
