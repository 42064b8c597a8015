/*
 * Reads a state-change request DOM document into a __CenOpeDegeCamEstado__ holder and exposes a
 * CenOpeDegeCambio object and a CodAlternativa string. initialize fills the holder from the root
 * element through a StructureArrangerDOMImpl, then stores a Session copied from the active
 * session. The getters and exists checks delegate to the holder, and validateMandatoryFields
 * checks it through the stored arranger.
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

public class CenOpeDegeCamEstadoRequestDOMImpl extends RequestDOMImp implements ICenOpeDegeCamEstadoRequest {

	private __CenOpeDegeCamEstado__ mainObject;

	public CenOpeDegeCamEstadoRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * A new document replaces the holder entirely, so nothing from the previous document is kept.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDegeCamEstado__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Format and session errors surface as unchecked RuntimeException wrapping the
			// original.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public CenOpeDegeCambio getCenOpeDegeCambio() throws InvalidRequest {
		return mainObject.getCenOpeDegeCambio();
	}

	/**
	 * Returns false when the change object is null or unreadable.
	 */
	public boolean existsCenOpeDegeCambio() {
		try {
			return getCenOpeDegeCambio() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodAlternativa() throws InvalidRequest {
		return mainObject.getCodAlternativa();
	}

	/**
	 * Only null or an InvalidRequest counts as absent, so an empty code string still returns true.
	 */
	public boolean existsCodAlternativa() {
		try {
			return getCodAlternativa() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
