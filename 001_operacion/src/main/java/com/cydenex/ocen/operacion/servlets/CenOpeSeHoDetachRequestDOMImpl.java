/*
 * Turns a request document into an ICenOpeSeHoDetachRequest. initialize builds a
 * __CenOpeSeHoDetach__, calls fillFromNode with the document's root element, and then stores a
 * Session copied from the active session. Five field getters read from that object. Each is paired
 * with an exists method that reports the field as present only when its getter returns a non-null
 * value without throwing.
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

public class CenOpeSeHoDetachRequestDOMImpl extends RequestDOMImp implements ICenOpeSeHoDetachRequest {

	private __CenOpeSeHoDetach__ mainObject;

	public CenOpeSeHoDetachRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * This method is final and reruns initialize, so the fields and the Session both follow the
	 * newly set document.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeSeHoDetach__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// The session is read only after fillFromNode succeeds. If that call throws, no
			// Session is written.
			Request.ActiveSession activeSession = getActiveSession();
			// The values are passed in this order: user, country, language, profile, method,
			// session id, authority id, IP address.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Both checked failures are wrapped with the original exception as the cause, so
			// constructors and setDocument stay free of checked exceptions.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The cast relies on the arranger stored in initialize.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public String getUof() throws InvalidRequest {
		return mainObject.getUof();
	}

	/**
	 * Returns false on a null value and also when getUof throws InvalidRequest.
	 */
	public boolean existsUof() {
		try {
			return getUof() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public java.util.Date getDate() throws InvalidRequest {
		return mainObject.getDate();
	}

	/**
	 * Returns false when the date is null or cannot be read.
	 */
	public boolean existsDate() {
		try {
			return getDate() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDateFormat() throws InvalidRequest {
		return mainObject.getDateFormat();
	}

	/**
	 * Returns false when the format string is null or cannot be read.
	 */
	public boolean existsDateFormat() {
		try {
			return getDateFormat() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodEmpresa() throws InvalidRequest {
		return mainObject.getCodEmpresa();
	}

	/**
	 * Returns false when the value is null or reading it throws InvalidRequest.
	 */
	public boolean existsCodEmpresa() {
		try {
			return getCodEmpresa() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

	/**
	 * Returns false when the value is null or reading it throws InvalidRequest. An absent field
	 * and an unreadable one look the same to callers.
	 */
	public boolean existsIdSecuencialElementos() {
		try {
			return getIdSecuencialElementos() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
