/*
 * Holds the configuration result, which carries a single long value. initialize ties a new main
 * structure to the document's root element through an arranger, and setRet stores the value in
 * that structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

import org.w3c.dom.Document;

public class CenOpeLiGaConfigResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaConfigResult {
	private ICenOpeLiGaConfigResult.__CenOpeLiGaConfig__ mainObject;

	public CenOpeLiGaConfigResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeLiGaConfigResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Runs from both constructors and from setDocument, so mainObject is set from construction
	 * onward.
	 */
	private void initialize() {
		mainObject = new ICenOpeLiGaConfigResult.__CenOpeLiGaConfig__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setRet(long ret)  throws isf.servlets.InvalidResult {
		mainObject.setRet(ret);
	}
	
}
