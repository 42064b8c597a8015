/*
 * Parses a request document into a __CenOpeUpdateHidrMed__ object and exposes its
 * CenOpeUpdatedHidrMed; parsing happens in initialize at construction and after every setDocument,
 * and no session is attached.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeUpdateHidrMedRequestDOMImpl extends RequestDOMImp implements ICenOpeUpdateHidrMedRequest {

	private __CenOpeUpdateHidrMed__ mainObject;

	public CenOpeUpdateHidrMedRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeUpdateHidrMed__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Fills mainObject from the root element; a format error escapes the constructor as a
			// RuntimeException.
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message is kept; the InvalidValueFormatException is not attached as the
			// cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public CenOpeUpdatedHidrMed getCenOpeUpdatedHidrMed() throws InvalidRequest {
		return mainObject.getCenOpeUpdatedHidrMed();
	}

}
