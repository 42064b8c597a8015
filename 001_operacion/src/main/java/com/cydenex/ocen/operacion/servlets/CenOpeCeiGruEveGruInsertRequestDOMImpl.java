/*
 * Reads a request document into typed values: a Long sequence id, a start date, two code strings
 * and a disposition id. A reading arranger parses the root element into a new holder, and then the
 * caller's active session is copied onto it. Getters delegate to the holder. Each exists method
 * turns both null and InvalidRequest into false. Setting a new document reruns this sequence,
 * replacing the holder and everything read from it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeCeiGruEveGruInsertRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiGruEveGruInsertRequest {

	/**
	 * Holds the parsed fields and session; a new instance is created on every initialize, so old
	 * values never leak across documents.
	 */
	private __CenOpeCeiGruEveGruInsert__ mainObject;

	public CenOpeCeiGruEveGruInsertRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCeiGruEveGruInsert__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// Attached after parsing, so a parse failure skips it. Both checked exceptions are
			// wrapped unchecked with their cause, which stops the constructor from declaring them.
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

	public Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

	public boolean existsIdSecuencialElementos() {
		try {
			return getIdSecuencialElementos() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecIniPerTs() throws InvalidRequest {
		return mainObject.getFecIniPerTs();
	}

	/**
	 * A date that fails to read and a date left out both make this return false.
	 */
	public boolean existsFecIniPerTs() {
		try {
			return getFecIniPerTs() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodTipPer() throws InvalidRequest {
		return mainObject.getCodTipPer();
	}

	public boolean existsCodTipPer() {
		try {
			return getCodTipPer() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodCauPer() throws InvalidRequest {
		return mainObject.getCodCauPer();
	}

	public boolean existsCodCauPer() {
		try {
			return getCodCauPer() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIdSecDisposition() throws InvalidRequest {
		return mainObject.getIdSecDisposition();
	}

	/**
	 * Same null-or-error rule as the other exists methods.
	 */
	public boolean existsIdSecDisposition() {
		try {
			return getIdSecDisposition() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
