/*
 * Exposes the fields of an incoming request, read from its DOM root into a
 * __CenOpeProcaCalculationUPvalues__ holder. The constructor and setDocument rebuild the holder,
 * parse the document into it and write the caller's active session onto it. Each getter passes
 * through to the holder and may throw InvalidRequest. Each exists method turns either a null value
 * or that exception into false, so callers can test optional fields without a try block.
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

public class CenOpeProcaCalculationUPvaluesRequestDOMImpl extends RequestDOMImp implements ICenOpeProcaCalculationUPvaluesRequest {

	private __CenOpeProcaCalculationUPvalues__ mainObject;

	public CenOpeProcaCalculationUPvaluesRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Steps run in order: register the arranger, parse the root with fillFromNode, then write a
	 * Session built from getActiveSession. Either checked failure becomes a RuntimeException that
	 * keeps the original as its cause.
	 */
	private void initialize() {
		mainObject = new __CenOpeProcaCalculationUPvalues__();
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

	public String getCodUp() throws InvalidRequest {
		return mainObject.getCodUp();
	}

	/**
	 * Worked case: if getCodUp returns null, this returns false, and it also returns false if the
	 * getter throws.
	 */
	public boolean existsCodUp() {
		try {
			return getCodUp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Returns a boxed Long, so a missing value can come back as null instead of 0, and
	 * existsIdSecDisposition depends on that.
	 */
	public Long getIdSecDisposition() throws InvalidRequest {
		return mainObject.getIdSecDisposition();
	}

	public boolean existsIdSecDisposition() {
		try {
			return getIdSecDisposition() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * The start and end dates are read separately, and nothing here checks that the start comes
	 * before the end.
	 */
	public Date getFechaIniTramo() throws InvalidRequest {
		return mainObject.getFechaIniTramo();
	}

	public boolean existsFechaIniTramo() {
		try {
			return getFechaIniTramo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFechaFinTramo() throws InvalidRequest {
		return mainObject.getFechaFinTramo();
	}

	public boolean existsFechaFinTramo() {
		try {
			return getFechaFinTramo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Same pattern as the other pairs: the getter may throw, and the matching exists method hides
	 * that as false.
	 */
	public String getCodTipoModulo() throws InvalidRequest {
		return mainObject.getCodTipoModulo();
	}

	public boolean existsCodTipoModulo() {
		try {
			return getCodTipoModulo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * A boxed Double, so a missing value shows up as null rather than 0.0, which is what
	 * existsNumGvr1 tests.
	 */
	public Double getNumGvr1() throws InvalidRequest {
		return mainObject.getNumGvr1();
	}

	public boolean existsNumGvr1() {
		try {
			return getNumGvr1() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Read separately from the first value; the two are not compared or combined anywhere here.
	 */
	public Double getNumGvr2() throws InvalidRequest {
		return mainObject.getNumGvr2();
	}

	public boolean existsNumGvr2() {
		try {
			return getNumGvr2() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
