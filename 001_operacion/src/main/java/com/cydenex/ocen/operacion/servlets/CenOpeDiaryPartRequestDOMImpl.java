/*
 * Reads a DiaryPart request document into a __CenOpeDiaryPart__ object through a
 * StructureArrangerDOMImpl3 arranger, then stores a Session copied from the active session. Each
 * request field has a getter and an exists check. Both pass straight through to mainObject, which
 * decides presence itself.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;
import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeDiaryPartRequestDOMImpl extends RequestDOMImp implements ICenOpeDiaryPartRequest {

	private __CenOpeDiaryPart__ mainObject;

	public CenOpeDiaryPartRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * This re-parses from scratch, so values read from the earlier document are replaced along
	 * with mainObject.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDiaryPart__();
		try {
			// The arranger is the StructureArrangerDOMImpl3 subtype but is held as a
			// StructureArrangerDOMImpl, so the cast in validateMandatoryFields still succeeds.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// The session is written only after the fill succeeds. If fillFromNode throws, no
			// session is stored and the error escapes as a RuntimeException.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Every constructor path runs initialize, so an arranger is always present to cast here.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Destinatarios getDestinatarios() throws InvalidRequest {
		return mainObject.getDestinatarios();
	}

	/**
	 * Existence is asked of mainObject directly, instead of being inferred by catching
	 * InvalidRequest from the getter as existsGlobal-style checks do.
	 */
	public boolean existsDestinatarios() {
		return mainObject.existsDestinatarios();
	}

	public String getCodGrupo() throws InvalidRequest {
		return mainObject.getCodGrupo();
	}

	public boolean existsCodGrupo() {
		return mainObject.existsCodGrupo();
	}

	/**
	 * Fecha comes back as a java.util.Date, while getFechaFormateada and getFechaEnvio return
	 * strings.
	 */
	public Date getFecha() throws InvalidRequest {
		return mainObject.getFecha();
	}

	public boolean existsFecha() {
		return mainObject.existsFecha();
	}

	public String getElemento() throws InvalidRequest {
		return mainObject.getElemento();
	}

	public boolean existsElemento() {
		return mainObject.existsElemento();
	}

	public String getFechaFormateada() throws InvalidRequest {
		return mainObject.getFechaFormateada();
	}

	public boolean existsFechaFormateada() {
		return mainObject.existsFechaFormateada();
	}

	public String getRemitente() throws InvalidRequest {
		return mainObject.getRemitente();
	}

	public boolean existsRemitente() {
		return mainObject.existsRemitente();
	}

	public String getFechaEnvio() throws InvalidRequest {
		return mainObject.getFechaEnvio();
	}

	public boolean existsFechaEnvio() {
		return mainObject.existsFechaEnvio();
	}

	public String getAsunto() throws InvalidRequest {
		return mainObject.getAsunto();
	}

	public boolean existsAsunto() {
		return mainObject.existsAsunto();
	}

	public String getMensaje() throws InvalidRequest {
		return mainObject.getMensaje();
	}

	public boolean existsMensaje() {
		return mainObject.existsMensaje();
	}

}
