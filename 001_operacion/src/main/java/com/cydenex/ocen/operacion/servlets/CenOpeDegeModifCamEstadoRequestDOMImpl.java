/*
 * Parses a state-change modification request DOM document into a __CenOpeDegeModifCamEstado__
 * holder and exposes four optional parts: Descargo, ListaGrupos, FuncionGrupo and
 * CenOpeDegeCambio. initialize fills the holder from the root element through a
 * StructureArrangerDOMImpl, then attaches a Session copied from the active session. Every getter
 * delegates to the holder, and every exists method turns a null result or an InvalidRequest into
 * false.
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

public class CenOpeDegeModifCamEstadoRequestDOMImpl extends RequestDOMImp implements ICenOpeDegeModifCamEstadoRequest {

	private __CenOpeDegeModifCamEstado__ mainObject;

	public CenOpeDegeModifCamEstadoRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Reinitialising on a new document drops everything parsed from the old one.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDegeModifCamEstado__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// The arranger is already stored on the holder at this point, so
			// validateMandatoryFields later uses the arranger that did this fill.
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Both checked errors become RuntimeException with the cause kept.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Descargo getDescargo() throws InvalidRequest {
		return mainObject.getDescargo();
	}

	/**
	 * An unreadable part is reported the same as a missing one.
	 */
	public boolean existsDescargo() {
		try {
			return getDescargo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public ListaGrupos getListaGrupos() throws InvalidRequest {
		return mainObject.getListaGrupos();
	}

	/**
	 * Uses the same null-or-exception rule.
	 */
	public boolean existsListaGrupos() {
		try {
			return getListaGrupos() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public FuncionGrupo getFuncionGrupo() throws InvalidRequest {
		return mainObject.getFuncionGrupo();
	}

	/**
	 * Returns false if FuncionGrupo is null or throws InvalidRequest.
	 */
	public boolean existsFuncionGrupo() {
		try {
			return getFuncionGrupo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public CenOpeDegeCambio getCenOpeDegeCambio() throws InvalidRequest {
		return mainObject.getCenOpeDegeCambio();
	}

	/**
	 * The same rule applies to the change object.
	 */
	public boolean existsCenOpeDegeCambio() {
		try {
			return getCenOpeDegeCambio() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
