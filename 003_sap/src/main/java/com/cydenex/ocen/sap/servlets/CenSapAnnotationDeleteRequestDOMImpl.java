/*
 * Parses an annotation-delete request document into a __CenSapAnnotationDelete__ through a
 * StructureArrangerDOMImpl and exposes its CenSapAnnotation. Unlike the alarms, insert and update
 * requests, it records no session.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapAnnotationDeleteRequestDOMImpl extends RequestDOMImp implements ICenSapAnnotationDeleteRequest {

	private __CenSapAnnotationDelete__ mainObject;

	public CenSapAnnotationDeleteRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Re-running initialize replaces mainObject, so values read from the previous document are
	 * dropped.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenSapAnnotationDelete__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message text survives here; the original exception is not kept as the
			// cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * The cast relies on initialize having stored a StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public CenSapAnnotation getCenSapAnnotation() throws InvalidRequest {
		return mainObject.getCenSapAnnotation();
	}

}
