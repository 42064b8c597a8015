/*
 * Reads a query request: a sequence id, a code and a start and end date. Construction parses the
 * root element into a structure object and copies the active session into it. The getters read
 * from the structure, and the exists methods report false when a value is null or when reading it
 * fails.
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

public class CenOpeCeiCurHorQueryRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiCurHorQueryRequest {

	private __CenOpeCeiCurHorQuery__ mainObject;

	public CenOpeCeiCurHorQueryRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCeiCurHorQuery__();
		// Any checked failure during parsing or session lookup is rethrown as RuntimeException
		// with its cause kept.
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

	public String getCodAgreTem() throws InvalidRequest {
		return mainObject.getCodAgreTem();
	}

	/**
	 * Only null makes this return false; an empty code string counts as present.
	 */
	public boolean existsCodAgreTem() {
		try {
			return getCodAgreTem() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecIniPerTs() throws InvalidRequest {
		return mainObject.getFecIniPerTs();
	}

	public boolean existsFecIniPerTs() {
		try {
			return getFecIniPerTs() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecFinPerTs() throws InvalidRequest {
		return mainObject.getFecFinPerTs();
	}

	public boolean existsFecFinPerTs() {
		try {
			return getFecFinPerTs() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
