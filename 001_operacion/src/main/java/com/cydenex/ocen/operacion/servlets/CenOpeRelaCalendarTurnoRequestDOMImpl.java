/*
 * Presents an XML DOM request document through ICenOpeRelaCalendarTurnoRequest. initialize, run by
 * the constructor and by setDocument, makes a new __CenOpeRelaCalendarTurno__ holder, lets a
 * StructureArrangerDOMImpl fill it from the root element and stores a copy of the active session.
 * The getters then read only from that holder.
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

public class CenOpeRelaCalendarTurnoRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaCalendarTurnoRequest {

	private __CenOpeRelaCalendarTurno__ mainObject;

	public CenOpeRelaCalendarTurnoRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The arranger is registered with the holder before filling. Filling comes before the session
	 * copy, so a format error leaves no session stored.
	 */
	private void initialize() {
		mainObject = new __CenOpeRelaCalendarTurno__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Both checked failures become RuntimeException with the cause kept, because neither
			// caller of initialize declares them.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getTurnoCount() throws InvalidRequest {
		return mainObject.getTurnoCount();
	}

	public com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoRequest.Turno getTurno(int i) throws InvalidRequest {
		return mainObject.getTurno(i);
	}

	public boolean existsTurno() {
		return mainObject.existsTurno();
	}

	public long getAnio() throws InvalidRequest {
		return mainObject.getAnio();
	}

	/**
	 * Absent means the getter threw InvalidRequest; any value it returns, even 0, counts as
	 * present.
	 */
	public boolean existsAnio() {
		try {
			getAnio();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdSecuencial() throws InvalidRequest {
		return mainObject.getIdSecuencial();
	}

	public boolean existsIdSecuencial() {
		try {
			getIdSecuencial();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
