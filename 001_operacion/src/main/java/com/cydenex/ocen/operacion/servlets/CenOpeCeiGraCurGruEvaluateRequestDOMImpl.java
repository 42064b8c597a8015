/*
 * Reads a request made of a numeric id, a start date and a count of points. Construction fills a
 * structure object from the root element and then copies the active session into it. The getters
 * read from that structure, and the exists methods fold null or InvalidRequest into false.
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

public class CenOpeCeiGraCurGruEvaluateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiGraCurGruEvaluateRequest {

	private __CenOpeCeiGraCurGruEvaluate__ mainObject;

	public CenOpeCeiGraCurGruEvaluateRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCeiGraCurGruEvaluate__();
		// Parsing comes before the session copy. Either checked failure surfaces as
		// RuntimeException with its cause kept, so the constructor declares nothing.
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

	public Long getIdGraFamCon() throws InvalidRequest {
		return mainObject.getIdGraFamCon();
	}

	public boolean existsIdGraFamCon() {
		try {
			return getIdGraFamCon() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecIniValTs() throws InvalidRequest {
		return mainObject.getFecIniValTs();
	}

	public boolean existsFecIniValTs() {
		try {
			return getFecIniValTs() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Integer getNumPuntosVar() throws InvalidRequest {
		return mainObject.getNumPuntosVar();
	}

	/**
	 * A count of 0 is still present; only null or an InvalidRequest gives false.
	 */
	public boolean existsNumPuntosVar() {
		try {
			return getNumPuntosVar() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
