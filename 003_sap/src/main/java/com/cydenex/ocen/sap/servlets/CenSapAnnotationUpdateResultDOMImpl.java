/*
 * Holds the outgoing annotation-update result. initialize pairs a new __CenSapAnnotationUpdate__
 * with a StructureArrangerDOMImpl sourced from the document root, and setCenSapAnnotation fills
 * it.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapAnnotationUpdateResultDOMImpl extends ResultDOMImpl implements ICenSapAnnotationUpdateResult {

	private __CenSapAnnotationUpdate__ mainObject;

	public CenSapAnnotationUpdateResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenSapAnnotationUpdateResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Resetting the document discards any annotation already set.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenSapAnnotationUpdate__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// Unlike the request classes, nothing in this initialize can throw a checked exception, so
		// there is no try block.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast is valid because initialize stored a StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setCenSapAnnotation(CenSapAnnotation cenSapAnnotation) throws InvalidResult {
		mainObject.setCenSapAnnotation(cenSapAnnotation);
	}

}
