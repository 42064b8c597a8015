/*
 * Reads an insert-or-modify request: Initialize builds a __CenOpeCoEsInsertModify__ structure,
 * fills it from the document's root element through a StructureArrangerDOMImpl, then copies the
 * request's active session into it as a Session. The getters return the three parsed
 * sub-structures, and each exists method turns a null result or an InvalidRequest into false.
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

public class CenOpeCoEsInsertModifyRequestDOMImpl extends RequestDOMImp implements ICenOpeCoEsInsertModifyRequest {

	private ICenOpeCoEsInsertModifyRequest.__CenOpeCoEsInsertModify__ mainObject;

	public CenOpeCoEsInsertModifyRequestDOMImpl(Document document) {
		super(document);
		Initialize();
	}

	@Override
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		Initialize();
	}

	private void Initialize() {
		mainObject = new ICenOpeCoEsInsertModifyRequest.__CenOpeCoEsInsertModify__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// The session is written after filling; an InvalidRequest from getActiveSession is
			// caught below and rethrown as a RuntimeException that wraps it.
			Request.ActiveSession activeSession = getActiveSession();
			// Session takes eight values in a fixed positional order: user, country, language,
			// profile, method, session id, authority id and IP address.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException t) {
			throw new RuntimeException(t);
		} catch (InvalidRequest t) {
			throw new RuntimeException(t);
		}
	}

	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	@Override
	public ICenOpeCoEsInsertModifyRequest.DatosGenericos getDatosGenericos() throws InvalidRequest {
		return mainObject.getDatosGenericos();
	}

	@Override
	public boolean existsDatosGenericos() {
		// Returns true only when the getter returns a non-null value; an InvalidRequest is treated
		// the same as absence, so callers cannot tell the two cases apart.
		try {
			return getDatosGenericos() != null;
		} catch (InvalidRequest t) {
			return false;
		}
	}

	@Override
	public ICenOpeCoEsInsertModifyRequest.ListaTarjetas getListaTarjetas() throws InvalidRequest {
		return mainObject.getListaTarjetas();
	}

	@Override
	public boolean existsListaTarjetas() {
		try {
			return getListaTarjetas() != null;
		} catch (InvalidRequest t) {
			return false;
		}
	}

	@Override
	public ICenOpeCoEsInsertModifyRequest.ListaNotif getListaNotif() throws InvalidRequest {
		return mainObject.getListaNotif();
	}

	@Override
	public boolean existsListaNotif() {
		try {
			return getListaNotif() != null;
		} catch (InvalidRequest t) {
			return false;
		}
	}

}
