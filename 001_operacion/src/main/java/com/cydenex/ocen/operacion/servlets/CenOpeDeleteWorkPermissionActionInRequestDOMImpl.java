/*
 * Reads the incoming request for this operation through a StructureArrangerDOMImpl3 in request
 * mode. The arranger fills a fresh mainObject from the root element. getData and existsData read
 * the single Data value from it, and validateMandatoryFields checks the top-level structure.
 * setDocument repeats the whole fill for a new document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeleteWorkPermissionActionInRequestDOMImpl extends RequestDOMImp implements ICenOpeDeleteWorkPermissionActionInRequest {

	private __CenOpeDeleteWorkPermissionActionIn__ mainObject;

	public CenOpeDeleteWorkPermissionActionInRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeleteWorkPermissionActionIn__();
		try {
			// The subclass is held under the base type StructureArrangerDOMImpl, which is what
			// lets validateMandatoryFields cast readArranger back to that type.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Data getData() throws InvalidRequest {
		return mainObject.getData();
	}

	/**
	 * Returns false both when getData yields null and when it throws InvalidRequest, so callers
	 * can test for presence without handling the exception.
	 */
	public boolean existsData() {
		try {
			return getData() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
