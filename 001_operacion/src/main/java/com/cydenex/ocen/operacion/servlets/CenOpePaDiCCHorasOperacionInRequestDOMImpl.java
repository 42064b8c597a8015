/*
 * Reads an incoming request from a DOM document into a __CenOpePaDiCCHorasOperacionIn__ holder and
 * exposes Grupos, CodCentral and Fecha. initialize creates the holder, has a
 * StructureArrangerDOMImpl fill it from the root element and then copies the active session into
 * it. setDocument repeats this for a new document. Getters pass on InvalidRequest, and the exists
 * methods map both that exception and a null value to false.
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

public class CenOpePaDiCCHorasOperacionInRequestDOMImpl extends RequestDOMImp implements ICenOpePaDiCCHorasOperacionInRequest {

	private __CenOpePaDiCCHorasOperacionIn__ mainObject;

	public CenOpePaDiCCHorasOperacionInRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Both checked exceptions are rethrown as RuntimeException with the original as cause, because
	 * neither caller declares them.
	 */
	private void initialize() {
		mainObject = new __CenOpePaDiCCHorasOperacionIn__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// All eight active-session fields are copied into a new Session for the holder.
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

	public Grupos getGrupos() throws InvalidRequest {
		return mainObject.getGrupos();
	}

	/**
	 * Null and InvalidRequest are both treated as absent, so true means a non-null Grupos was
	 * read.
	 */
	public boolean existsGrupos() {
		try {
			return getGrupos() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodCentral() throws InvalidRequest {
		return mainObject.getCodCentral();
	}

	public boolean existsCodCentral() {
		try {
			return getCodCentral() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Returns whatever Date object the holder gives; this class does not copy it.
	 */
	public java.util.Date getFecha() throws InvalidRequest {
		return mainObject.getFecha();
	}

	/**
	 * Same rule as existsGrupos: a null date counts as absent.
	 */
	public boolean existsFecha() {
		try {
			return getFecha() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
