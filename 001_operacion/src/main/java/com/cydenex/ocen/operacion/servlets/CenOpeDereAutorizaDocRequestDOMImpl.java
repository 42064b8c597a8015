/*
 * Turns an incoming DOM request into a __CenOpeDereAutorizaDoc__ object and exposes five values
 * from it. initialize fills the object from the root element and copies the active session into
 * it. This happens at construction and again on each setDocument. Each getter delegates to that
 * object. Each exists method turns a thrown InvalidRequest into false.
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

public class CenOpeDereAutorizaDocRequestDOMImpl extends RequestDOMImp implements ICenOpeDereAutorizaDocRequest {

	private __CenOpeDereAutorizaDoc__ mainObject;

	public CenOpeDereAutorizaDocRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Uses the base StructureArrangerDOMImpl with flags true, false, like the other request
	 * classes, and fills mainObject from the root element. The active session is copied only after
	 * parsing succeeds.
	 */
	private void initialize() {
		mainObject = new __CenOpeDereAutorizaDoc__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// The original exception is kept as the cause, so the format or request error still
			// appears in the stack trace.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public long getIdDereDescargo() throws InvalidRequest {
		return mainObject.getIdDereDescargo();
	}

	/**
	 * For long-valued fields, existence means only that the getter did not throw. A primitive
	 * cannot be null, so a stored value of 0 still counts as present.
	 */
	public boolean existsIdDereDescargo() {
		try {
			getIdDereDescargo();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdDocum() throws InvalidRequest {
		return mainObject.getIdDocum();
	}

	/**
	 * Same test as existsIdDereDescargo, applied to getIdDocum.
	 */
	public boolean existsIdDocum() {
		try {
			getIdDocum();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTituloDocum() throws InvalidRequest {
		return mainObject.getTituloDocum();
	}

	/**
	 * This field is an object, so the result is true only when no exception is thrown and the
	 * returned string is non-null.
	 */
	public boolean existsTituloDocum() {
		try {
			return getTituloDocum() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	/**
	 * Same throw-based test as existsIdDereDescargo, applied to getOptimistLock.
	 */
	public boolean existsOptimistLock() {
		try {
			getOptimistLock();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getAutorizado() throws InvalidRequest {
		return mainObject.getAutorizado();
	}

	/**
	 * Same throw-based test, applied to getAutorizado. For example, a value of 0 returns true.
	 */
	public boolean existsAutorizado() {
		try {
			getAutorizado();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
