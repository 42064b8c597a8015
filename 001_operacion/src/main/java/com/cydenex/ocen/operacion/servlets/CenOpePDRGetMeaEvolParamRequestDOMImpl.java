/*
 * Reads the measurement-evolution request from a DOM document. initialize fills a fresh
 * __CenOpePDRGetMeaEvolParam__ from the root element, then copies the active session into it.
 * Getters delegate to mainObject: a count plus an indexed getter for the OpeMed entries, and start
 * and end dates. The exists methods report false when the getter throws or returns null.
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

public class CenOpePDRGetMeaEvolParamRequestDOMImpl extends RequestDOMImp implements ICenOpePDRGetMeaEvolParamRequest {

	private __CenOpePDRGetMeaEvolParam__ mainObject;

	public CenOpePDRGetMeaEvolParamRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Parsing precedes the session copy, so a format error stops initialization before any session
	 * is written. Both checked exceptions are wrapped in RuntimeException because the constructor
	 * and setDocument declare none.
	 */
	private void initialize() {
		mainObject = new __CenOpePDRGetMeaEvolParam__();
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

	/**
	 * The cast holds because initialize always stores a StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getOpeMedCount() throws InvalidRequest {
		return mainObject.getOpeMedCount();
	}

	/**
	 * Indexed access to the repeated OpeMed entries; pair it with getOpeMedCount to bound the
	 * index.
	 */
	public OpeMed getOpeMed(int i) throws InvalidRequest {
		return mainObject.getOpeMed(i);
	}

	/**
	 * Delegates straight to mainObject rather than catching InvalidRequest like the date checks
	 * below.
	 */
	public boolean existsOpeMed() {
		return mainObject.existsOpeMed();
	}

	public Date getFecHorIni() throws InvalidRequest {
		return mainObject.getFecHorIni();
	}

	/**
	 * A date counts as absent both when the getter throws and when it returns null.
	 */
	public boolean existsFecHorIni() {
		try {
			return getFecHorIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecHorFin() throws InvalidRequest {
		return mainObject.getFecHorFin();
	}

	/**
	 * Same rule as existsFecHorIni, applied to the end date.
	 */
	public boolean existsFecHorFin() {
		try {
			return getFecHorFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
