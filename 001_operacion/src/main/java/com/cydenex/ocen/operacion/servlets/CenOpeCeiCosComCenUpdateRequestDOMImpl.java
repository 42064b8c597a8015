/*
 * Reads an update request made of a list of modified entries, two Boolean flags and a key. The
 * root element is parsed into a structure object, and the active session is then copied into it.
 * Each getter reads from that structure, and each exists method reports whether the getter yields
 * a value.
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

public class CenOpeCeiCosComCenUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiCosComCenUpdateRequest {

	private __CenOpeCeiCosComCenUpdate__ mainObject;

	public CenOpeCeiCosComCenUpdateRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCeiCosComCenUpdate__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// The structure is filled before the session is read. A format error therefore stops
			// construction before getActiveSession is ever consulted.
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

	public LisCosModi getLisCosModi() throws InvalidRequest {
		return mainObject.getLisCosModi();
	}

	/**
	 * Returns false for a null value and also when the getter throws InvalidRequest.
	 */
	public boolean existsLisCosModi() {
		try {
			return getLisCosModi() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Boolean getEjecutarRecal() throws InvalidRequest {
		return mainObject.getEjecutarRecal();
	}

	/**
	 * Presence is not truth here: if the flag holds Boolean.FALSE, this method still returns true.
	 */
	public boolean existsEjecutarRecal() {
		try {
			return getEjecutarRecal() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Boolean getDataReady() throws InvalidRequest {
		return mainObject.getDataReady();
	}

	public boolean existsDataReady() {
		try {
			return getDataReady() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getKey() throws InvalidRequest {
		return mainObject.getKey();
	}

	/**
	 * An empty string still counts as present, because only null is tested.
	 */
	public boolean existsKey() {
		try {
			return getKey() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
