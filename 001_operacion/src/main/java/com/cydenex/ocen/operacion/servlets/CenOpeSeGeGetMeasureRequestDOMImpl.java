/*
 * Turns a request document into an ICenOpeSeGeGetMeasureRequest. initialize builds a
 * __CenOpeSeGeGetMeasure__, calls fillFromNode with the document's root element, and then stores a
 * Session copied from the request's active session. The getters read fields from that object. Each
 * exists method reports presence: the measure list is checked directly on mainObject, and the
 * other fields are checked with a null test.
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

public class CenOpeSeGeGetMeasureRequestDOMImpl extends RequestDOMImp implements ICenOpeSeGeGetMeasureRequest {

	private __CenOpeSeGeGetMeasure__ mainObject;

	public CenOpeSeGeGetMeasureRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * This method is final and reruns initialize, so both the filled data and the stored Session
	 * are rebuilt for the new document.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeSeGeGetMeasure__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// This runs after fillFromNode. The eight active-session values are passed to the
			// Session constructor in this order: user, country, language, profile, method, session
			// id, authority id, IP address.
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The cast relies on initialize having stored a StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getMeasureListCount() throws InvalidRequest {
		return mainObject.getMeasureListCount();
	}

	/**
	 * The index goes to mainObject unchecked; getMeasureListCount gives the number of entries to
	 * pair it with.
	 */
	public MeasureList getMeasureList(int index) throws InvalidRequest {
		return mainObject.getMeasureList(index);
	}

	/**
	 * This delegates directly, unlike the other exists methods, which test a getter for null.
	 */
	public boolean existsMeasureList() {
		return mainObject.existsMeasureList();
	}

	public java.lang.String getCodUtilizacion() throws InvalidRequest {
		return mainObject.getCodUtilizacion();
	}

	/**
	 * Returns false both when the code is null and when reading it throws InvalidRequest, so an
	 * absent field and an unreadable one look the same.
	 */
	public boolean existsCodUtilizacion() {
		try {
			return getCodUtilizacion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public java.util.Date getFecHorIniTs() throws InvalidRequest {
		return mainObject.getFecHorIniTs();
	}

	/**
	 * Same rule as existsCodUtilizacion: false on null or on InvalidRequest.
	 */
	public boolean existsFecHorIniTs() {
		try {
			return getFecHorIniTs() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
