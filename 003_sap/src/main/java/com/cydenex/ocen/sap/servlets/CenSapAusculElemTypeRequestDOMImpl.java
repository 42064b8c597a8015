/*
 * Parses a request carrying a DAMSELEMENTTYPELIST into a __CenSapAusculElemType__ through a
 * StructureArrangerDOMImpl and returns that list from the getter. No session is recorded.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapAusculElemTypeRequestDOMImpl extends RequestDOMImp implements ICenSapAusculElemTypeRequest {

	private __CenSapAusculElemType__ mainObject;

	public CenSapAusculElemTypeRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * setDocument re-parses from scratch via initialize.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenSapAusculElemType__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// The rethrown RuntimeException keeps only the message text, not the original
			// exception.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Validation reads the arranger back from mainObject, so it reflects the most recent
	 * setDocument.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * There is no exists counterpart, so callers receive any InvalidRequest directly.
	 */
	public DAMSELEMENTTYPELIST getDAMSELEMENTTYPELIST() throws InvalidRequest {
		return mainObject.getDAMSELEMENTTYPELIST();
	}

}
