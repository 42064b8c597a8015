/*
 * Parses an incoming XML request into a __CenOpeCotaCopyDocExt__ object and exposes its fields.
 * The constructor and setDocument both run initialize, which binds a fresh arranger to the
 * document root and fills the object from it. validateMandatoryFields and the getters then read
 * that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCotaCopyDocExtRequestDOMImpl extends RequestDOMImp implements ICenOpeCotaCopyDocExtRequest {

	private __CenOpeCotaCopyDocExt__ mainObject;

	public CenOpeCotaCopyDocExtRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Replacing the document parses it again, discarding the values read from the earlier one.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCotaCopyDocExt__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// A format error surfaces as an unchecked exception that carries only the message
			// text.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ListaCotaDestino getListaCotaDestino() throws InvalidRequest {
		return mainObject.getListaCotaDestino();
	}

	public long getIdCotaOrigen() throws InvalidRequest {
		return mainObject.getIdCotaOrigen();
	}

}
