/*
 * Reads an incident-comment request from XML. initialize fills a __CenOpeInciComentarios__ object
 * from the root element and attaches a Session copied from the active session. Each field has a
 * getter delegating to the main object and an exists check. The check tests for null on Date and
 * String fields, and only for a normal return on the long and int fields.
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

public class CenOpeInciComentariosRequestDOMImpl extends RequestDOMImp implements ICenOpeInciComentariosRequest {

	private __CenOpeInciComentarios__ mainObject;

	public CenOpeInciComentariosRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInciComentarios__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// Done after filling, so the main object holds both the parsed fields and the caller's
			// eight session values.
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

	public long getIdInciIncidencia() throws InvalidRequest {
		return mainObject.getIdInciIncidencia();
	}

	/**
	 * A primitive long cannot be null, so presence is just getIdInciIncidencia returning without
	 * InvalidRequest; a returned 0 still counts as present.
	 */
	public boolean existsIdInciIncidencia() {
		try {
			getIdInciIncidencia();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecha() throws InvalidRequest {
		return mainObject.getFecha();
	}

	/**
	 * Date presence needs a non-null value; null and InvalidRequest both give false.
	 */
	public boolean existsFecha() {
		try {
			return getFecha() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getComentario() throws InvalidRequest {
		return mainObject.getComentario();
	}

	/**
	 * String rule: an empty comment is non-null and so reports true.
	 */
	public boolean existsComentario() {
		try {
			return getComentario() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public int getOperador() throws InvalidRequest {
		return mainObject.getOperador();
	}

	/**
	 * Same rule as existsIdInciIncidencia for the int operator value: any returned number,
	 * including 0, means present.
	 */
	public boolean existsOperador() {
		try {
			getOperador();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
