/*
 * Builds the outgoing annotation-delete result. initialize creates an empty
 * __CenSapAnnotationDelete__ and gives it a StructureArrangerDOMImpl whose source node is the
 * document's root element. setCenSapAnnotation then writes into that object.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapAnnotationDeleteResultDOMImpl extends ResultDOMImpl implements ICenSapAnnotationDeleteResult {

	private __CenSapAnnotationDelete__ mainObject;

	/**
	 * initialize reads the root element of whatever getDocument() returns once super() has run.
	 */
	public CenSapAnnotationDeleteResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenSapAnnotationDeleteResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * A new document means a new mainObject, so an annotation set before this call is lost.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenSapAnnotationDelete__();
		// The flags are the reverse of the request classes' (true, false), and setSourceNode is
		// called instead of fillFromNode.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Validation reads the arranger back from mainObject, so it always checks the structure built
	 * by the most recent initialize.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setCenSapAnnotation(com.cydenex.ocen.sap.servlets.ICenSapAnnotationDeleteResult.CenSapAnnotation CenSap_annotation) throws InvalidResult {
		mainObject.setCenSapAnnotation(CenSap_annotation);
	}

}
