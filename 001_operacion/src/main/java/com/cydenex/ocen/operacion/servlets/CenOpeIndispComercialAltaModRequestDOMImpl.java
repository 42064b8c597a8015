/*
 * Reads one Indisp and one ListaEquipos from an incoming request document through
 * ICenOpeIndispComercialAltaModRequest. initialize fills a fresh __CenOpeIndispComercialAltaMod__
 * from the root element with a StructureArrangerDOMImpl, then writes a Session copied from the
 * active session. The result class uses the same __CenOpeIndispComercialAltaMod__ type for its own
 * instance.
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

public class CenOpeIndispComercialAltaModRequestDOMImpl extends RequestDOMImp implements ICenOpeIndispComercialAltaModRequest {

	private __CenOpeIndispComercialAltaMod__ mainObject;

	public CenOpeIndispComercialAltaModRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIndispComercialAltaMod__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// Copied only after fillFromNode succeeds; an InvalidRequest here is wrapped with its
			// cause, like the format failure above.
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

	/**
	 * Single value, not a list: unlike the Borrado and Caracterizacion requests, there is no count
	 * or index.
	 */
	public Indisp getIndisp() throws InvalidRequest {
		return mainObject.getIndisp();
	}

	/**
	 * Reports absent both when the getter returns null and when it throws InvalidRequest, so
	 * callers get a plain boolean.
	 */
	public boolean existsIndisp() {
		try {
			return getIndisp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public ListaEquipos getListaEquipos() throws InvalidRequest {
		return mainObject.getListaEquipos();
	}

	/**
	 * Same null-or-exception test as existsIndisp, applied to ListaEquipos.
	 */
	public boolean existsListaEquipos() {
		try {
			return getListaEquipos() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
