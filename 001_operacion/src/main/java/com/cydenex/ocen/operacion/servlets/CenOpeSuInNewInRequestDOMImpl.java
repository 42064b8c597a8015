/*
 * Reads an incoming XML request into a __CenOpeSuInNewIn__ object and exposes each of its scalar
 * fields through a getter and an exists check. initialize parses the root element through an
 * arranger kept in mainObject, then copies the request's active session into a new Session on
 * mainObject. Each exists method calls its getter and turns an InvalidRequest into false, so
 * callers can probe optional fields without catching anything.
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

public class CenOpeSuInNewInRequestDOMImpl extends RequestDOMImp implements ICenOpeSuInNewInRequest {

	private __CenOpeSuInNewIn__ mainObject;

	public CenOpeSuInNewInRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeSuInNewIn__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// Runs only after a successful fill; if the fill throws, control skips this step and
			// goes to the first catch.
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

	public String getCodNodoAsociado() throws InvalidRequest {
		return mainObject.getCodNodoAsociado();
	}

	/**
	 * Example: if mainObject returns null for this field, the result is false; if it throws
	 * InvalidRequest, the result is also false; any non-null string, even an empty one, gives
	 * true.
	 */
	public boolean existsCodNodoAsociado() {
		try {
			return getCodNodoAsociado() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodUsuario() throws InvalidRequest {
		return mainObject.getCodUsuario();
	}

	public boolean existsCodUsuario() {
		try {
			return getCodUsuario() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * The boxed Long lets an absent value come back as null, which existsIdToller treats as
	 * missing.
	 */
	public Long getIdToller() throws InvalidRequest {
		return mainObject.getIdToller();
	}

	public boolean existsIdToller() {
		try {
			return getIdToller() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodMotivo() throws InvalidRequest {
		return mainObject.getCodMotivo();
	}

	public boolean existsCodMotivo() {
		try {
			return getCodMotivo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * The return type is a primitive boolean, so absence cannot show up as null here.
	 */
	public boolean getIndFacturacion() throws InvalidRequest {
		return mainObject.getIndFacturacion();
	}

	/**
	 * Presence is judged only by whether the getter throws. For example, a parsed value of false
	 * is returned normally, so this method returns true; only an InvalidRequest gives false.
	 */
	public boolean existsIndFacturacion() {
		try {
			getIndFacturacion();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * The boxed Double lets an absent value come back as null, which existsNumValor reports as
	 * false.
	 */
	public Double getNumValor() throws InvalidRequest {
		return mainObject.getNumValor();
	}

	public boolean existsNumValor() {
		try {
			return getNumValor() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecHorIniTs() throws InvalidRequest {
		return mainObject.getFecHorIniTs();
	}

	/**
	 * The start and end timestamps are checked independently, so either one can be present without
	 * the other.
	 */
	public boolean existsFecHorIniTs() {
		try {
			return getFecHorIniTs() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecHorFinTs() throws InvalidRequest {
		return mainObject.getFecHorFinTs();
	}

	public boolean existsFecHorFinTs() {
		try {
			return getFecHorFinTs() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDesComentario() throws InvalidRequest {
		return mainObject.getDesComentario();
	}

	public boolean existsDesComentario() {
		try {
			return getDesComentario() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
