/*
 * Loads a request document into a __CenOpeDeinAsocListaOT__ structure and exposes its ListOts and
 * a numeric Descargo id. The constructor and setDocument both rebuild the structure from the
 * document root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeinAsocListaOTRequestDOMImpl extends RequestDOMImp implements ICenOpeDeinAsocListaOTRequest {

	private __CenOpeDeinAsocListaOT__ mainObject;

	public CenOpeDeinAsocListaOTRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeinAsocListaOT__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message survives the rethrow; the original exception is not kept as the
			// cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ListOts getListOts() throws InvalidRequest {
		return mainObject.getListOts();
	}

	/**
	 * This returns a primitive long taken from the structure, so no null can be returned here to
	 * signal a missing value.
	 */
	public long getIdDeinDescargo() throws InvalidRequest {
		return mainObject.getIdDeinDescargo();
	}

}
