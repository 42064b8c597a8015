/*
 * Reads a profile-sections request document into a __CenOpePadiSeccPerfil__ holder and exposes its
 * values, including a repeated section code read by count and index. Unlike the other request
 * classes, initialize copies no active session onto the holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiSeccPerfilRequestDOMImpl extends RequestDOMImp implements ICenOpePadiSeccPerfilRequest {

	private __CenOpePadiSeccPerfil__ mainObject;

	public CenOpePadiSeccPerfilRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePadiSeccPerfil__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message text is kept in the unchecked wrapper, not the original exception
			// as its cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public String getCodTecno() throws InvalidRequest {
		return mainObject.getCodTecno();
	}

	public Long getIdPerfil() throws InvalidRequest {
		return mainObject.getIdPerfil();
	}

	public int getCodSectionCount() throws InvalidRequest {
		return mainObject.getCodSectionCount();
	}

	/**
	 * Index n is passed to the holder unchanged; use getCodSectionCount to bound a loop over the
	 * codes.
	 */
	public String getCodSection(int n) throws InvalidRequest {
		return mainObject.getCodSection(n);
	}

}
