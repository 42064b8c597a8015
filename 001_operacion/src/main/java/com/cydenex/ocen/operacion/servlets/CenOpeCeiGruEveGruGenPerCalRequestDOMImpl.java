/*
 * Unpacks a request document into a date, a Long, a code string and two Boolean flags. A reading
 * arranger fills a new holder from the root element, then the active session's eight fields are
 * written onto it. Getters read from the holder. The exists variants return true only when the
 * getter returns non-null without throwing. setDocument repeats the whole sequence, so state never
 * mixes two documents.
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

public class CenOpeCeiGruEveGruGenPerCalRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiGruEveGruGenPerCalRequest {

	/**
	 * Owns every parsed value and the session copy; replaced on each initialize.
	 */
	private __CenOpeCeiGruEveGruGenPerCal__ mainObject;

	public CenOpeCeiGruEveGruGenPerCalRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCeiGruEveGruGenPerCal__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// Reached only if parsing succeeded. Both checked exceptions are wrapped with their
			// cause kept, so callers see one unchecked type.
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

	public Date getFecGenPerTs() throws InvalidRequest {
		return mainObject.getFecGenPerTs();
	}

	public boolean existsFecGenPerTs() {
		try {
			return getFecGenPerTs() != null;
		} catch (InvalidRequest e) {
			return false;
		}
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

	public String getCodTipGru() throws InvalidRequest {
		return mainObject.getCodTipGru();
	}

	public boolean existsCodTipGru() {
		try {
			return getCodTipGru() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Boolean getFlgGenPerCal() throws InvalidRequest {
		return mainObject.getFlgGenPerCal();
	}

	/**
	 * A null Boolean and a read error both give false, so false here does not mean the flag is
	 * present with value false.
	 */
	public boolean existsFlgGenPerCal() {
		try {
			return getFlgGenPerCal() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Boolean getFlgCopGruHer() throws InvalidRequest {
		return mainObject.getFlgCopGruHer();
	}

	/**
	 * Same rule: true only for a non-null value, whatever that value is.
	 */
	public boolean existsFlgCopGruHer() {
		try {
			return getFlgCopGruHer() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
