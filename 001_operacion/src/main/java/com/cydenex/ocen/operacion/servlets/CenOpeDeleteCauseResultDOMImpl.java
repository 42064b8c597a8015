/*
 * Builds an XML result document around a generated structure object holding a Cause. initialize
 * creates mainObject, registers an arranger on it and binds the arranger to the document's root
 * element. setCause stores the value, and validateMandatoryFields checks the top-level structure
 * through that arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeleteCauseResultDOMImpl extends ResultDOMImpl implements ICenOpeDeleteCauseResult {

	private ICenOpeDeleteCauseResult.__CenOpeDeleteCause__ mainObject;

	public CenOpeDeleteCauseResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeDeleteCauseResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Final; calling it discards any Cause already set, since initialize builds a new mainObject.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDeleteCauseResult.__CenOpeDeleteCause__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Stores the Cause in mainObject.
	 */
	public void setCause(Cause cause) throws InvalidResult {
		mainObject.setCause(cause);
	}

}
