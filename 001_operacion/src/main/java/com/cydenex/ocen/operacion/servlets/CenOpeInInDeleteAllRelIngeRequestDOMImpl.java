/*
 * Turns an incoming XML request into a __CenOpeInInDeleteAllRelInge__ object and hands out its
 * DeleteRelInge part. The constructor and every setDocument call build a fresh object, attach a
 * new arranger to it and fill it from the document's root element. validateMandatoryFields then
 * checks that filled structure through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInInDeleteAllRelIngeRequestDOMImpl extends RequestDOMImp implements ICenOpeInInDeleteAllRelIngeRequest {

	private __CenOpeInInDeleteAllRelInge__ mainObject;

	public CenOpeInInDeleteAllRelIngeRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInInDeleteAllRelInge__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// A value-format error during filling is wrapped in an unchecked exception. It
			// therefore escapes the constructor and setDocument, neither of which declares checked
			// exceptions.
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public DeleteRelInge getDeleteRelInge() throws isf.servlets.InvalidRequest {
		return mainObject.getDeleteRelInge();
	}

}
