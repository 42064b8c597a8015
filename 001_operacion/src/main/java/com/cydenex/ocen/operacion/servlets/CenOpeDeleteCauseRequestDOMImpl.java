/*
 * Parses an XML request document into a generated structure object and exposes its Cause part.
 * initialize runs after the base class stores the document, and again on setDocument. It creates
 * mainObject, registers an arranger and fills it from the root element.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeleteCauseRequestDOMImpl extends RequestDOMImp implements ICenOpeDeleteCauseRequest {

	private ICenOpeDeleteCauseRequest.__CenOpeDeleteCause__ mainObject;

	public CenOpeDeleteCauseRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDeleteCauseRequest.__CenOpeDeleteCause__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Keeps only the message of the format error, not the exception itself as cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Delegates to the mainObject built by the last initialize, so the value follows the current
	 * document.
	 */
	public Cause getCause() throws InvalidRequest {
			return mainObject.getCause();
	}

}
