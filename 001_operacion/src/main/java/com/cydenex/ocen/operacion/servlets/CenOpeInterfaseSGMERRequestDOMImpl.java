/*
 * Reads a request with a start and an end date. initialize fills a new holder from the DOM root
 * element at construction and again on each setDocument. getFechaIni and getFechaFin return the
 * parsed dates, and validateMandatoryFields checks the top-level structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInterfaseSGMERRequestDOMImpl extends RequestDOMImp implements ICenOpeInterfaseSGMERRequest {

	private __CenOpeInterfaseSGMER__ mainObject;

	public CenOpeInterfaseSGMERRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInterfaseSGMER__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message of the format error is kept in the unchecked exception; the cause
			// is not chained.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public java.util.Date getFechaIni() throws InvalidRequest {
		return mainObject.getFechaIni();
	}

	public java.util.Date getFechaFin() throws InvalidRequest {
		return mainObject.getFechaFin();
	}

}
