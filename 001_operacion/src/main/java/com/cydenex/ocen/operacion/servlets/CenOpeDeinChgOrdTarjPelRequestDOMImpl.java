/*
 * Fills a __CenOpeDeinChgOrdTarjPel__ structure from the root element of a request document and
 * returns its TarjPelChgOrdList on request. setDocument repeats the fill on a new structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeinChgOrdTarjPelRequestDOMImpl extends RequestDOMImp implements ICenOpeDeinChgOrdTarjPelRequest {

	private __CenOpeDeinChgOrdTarjPel__ mainObject;

	public CenOpeDeinChgOrdTarjPelRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		// A fresh structure on each call keeps data from an earlier document out of the current
		// one.
		mainObject = new __CenOpeDeinChgOrdTarjPel__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// The rethrow carries only the message, not the original exception as the cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Validation does not happen during the fill; callers must invoke this method separately.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public TarjPelChgOrdList getTarjPelChgOrdList() throws InvalidRequest {
		return mainObject.getTarjPelChgOrdList();
	}

}
