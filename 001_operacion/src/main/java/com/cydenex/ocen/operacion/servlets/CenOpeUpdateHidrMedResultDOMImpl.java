/*
 * Writes a CenOpeUpdatedHidrMed into a result document via a __CenOpeUpdateHidrMed__ object whose
 * arranger is anchored at the root element; validateMandatoryFields checks the top-level
 * structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeUpdateHidrMedResultDOMImpl extends ResultDOMImpl implements ICenOpeUpdateHidrMedResult {

	private __CenOpeUpdateHidrMed__ mainObject;

	public CenOpeUpdateHidrMedResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeUpdateHidrMedResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Rebuilds mainObject for the new document, so a value set before the call is not carried
	 * over.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeUpdateHidrMed__();
		// A new arranger for each initialize, tied to this mainObject through writeArranger.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Exceptions from validateTopMostStruct pass straight to the caller.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setCenOpeUpdatedHidrMed(CenOpeUpdatedHidrMed CenOpe_Updated_Hidr_Med) throws InvalidResult {
		mainObject.setCenOpeUpdatedHidrMed(CenOpe_Updated_Hidr_Med);
	}

}
