/*
 * Reads a request DOM document into a __CenOpeRelaInsertDetalleTurnoByNodeRef__ object, exposing a
 * list of Turno entries and an IdTipoTurno value. The constructor and setDocument both fill a new
 * object from the document's root element. They then copy the caller's active session into it,
 * turning checked failures into RuntimeException.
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

public class CenOpeRelaInsertDetalleTurnoByNodeRefRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaInsertDetalleTurnoByNodeRefRequest {

	private __CenOpeRelaInsertDetalleTurnoByNodeRef__ mainObject;

	public CenOpeRelaInsertDetalleTurnoByNodeRefRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaInsertDetalleTurnoByNodeRef__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// The cause is kept, because initialize runs from the constructor and setDocument, and
			// neither of them declares checked exceptions.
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

	/**
	 * The return type is the Turno nested in this class's own interface, not the one in
	 * ICenOpeRelaInsertDetalleTurnoRequest.
	 */
	public com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertDetalleTurnoByNodeRefRequest.Turno getTurno(int nIndex) throws InvalidRequest {
		return mainObject.getTurno(nIndex);
	}

	/**
	 * Delegates to mainObject, while existsIdTipoTurno below probes its getter instead.
	 */
	public boolean existsTurno() {
		return mainObject.existsTurno();
	}

	public long getIdTipoTurno() throws InvalidRequest {
		return mainObject.getIdTipoTurno();
	}

	/**
	 * A long cannot be null, so presence is judged only by whether getIdTipoTurno throws
	 * InvalidRequest.
	 */
	public boolean existsIdTipoTurno() {
		try {
			getIdTipoTurno();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
