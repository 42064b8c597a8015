/*
 * Reads an XML request document into a __CenOpePadiReportingConsolidation__ holder and exposes its
 * fields through typed getters. The constructor and setDocument both run initialize, which binds a
 * StructureArrangerDOMImpl to a fresh holder, fills it from the root element and copies the active
 * session onto it. Each get method reads straight from the holder and may throw InvalidRequest;
 * each exists method turns that exception, or a null value, into false.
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

public class CenOpePadiReportingConsolidationRequestDOMImpl extends RequestDOMImp implements ICenOpePadiReportingConsolidationRequest {

	/**
	 * Recreated by every initialize call, so it always reflects the document most recently passed
	 * in.
	 */
	private __CenOpePadiReportingConsolidation__ mainObject;

	public CenOpePadiReportingConsolidationRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Final so the reload in initialize always follows a document swap; values read from the old
	 * document go with the old holder.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePadiReportingConsolidation__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Checked parse and session errors are wrapped unchecked, so the constructor and
			// setDocument declare no throws clause yet can still fail.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The cast holds because initialize always stores a StructureArrangerDOMImpl on the holder.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Long getIdReportingMensual() throws InvalidRequest {
		return mainObject.getIdReportingMensual();
	}

	/**
	 * False both when the field is absent (null) and when reading it throws InvalidRequest, so
	 * callers cannot tell those two cases apart here.
	 */
	public boolean existsIdReportingMensual() {
		try {
			return getIdReportingMensual() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	public boolean existsOptimistLock() {
		try {
			return getOptimistLock() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getConsolidation() throws InvalidRequest {
		return mainObject.getConsolidation();
	}

	public boolean existsConsolidation() {
		try {
			return getConsolidation() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getEnviar() throws InvalidRequest {
		return mainObject.getEnviar();
	}

	public boolean existsEnviar() {
		try {
			return getEnviar() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getConsolidaDesconsolida() throws InvalidRequest {
		return mainObject.getConsolidaDesconsolida();
	}

	public boolean existsConsolidaDesconsolida() {
		try {
			return getConsolidaDesconsolida() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecha() throws InvalidRequest {
		return mainObject.getFecha();
	}

	public boolean existsFecha() {
		try {
			return getFecha() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getNodo() throws InvalidRequest {
		return mainObject.getNodo();
	}

	public boolean existsNodo() {
		try {
			return getNodo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
