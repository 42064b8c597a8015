/*
 * Wraps the check-validation result document. initialize binds a new main structure to the root
 * element through an arranger, and setValidationReg passes the validation record to that
 * structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

import org.w3c.dom.Document;

public class CenOpeLiGaCheckValidationResultDOMImpl extends ResultDOMImpl implements	ICenOpeLiGaCheckValidationResult {
	private ICenOpeLiGaCheckValidationResult.__CenOpeLiGaCheckValidation__ mainObject;

	public CenOpeLiGaCheckValidationResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeLiGaCheckValidationResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Declared final, so a subclass cannot override it and skip the initialize call that keeps
	 * mainObject bound to the current document.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeLiGaCheckValidationResult.__CenOpeLiGaCheckValidation__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Works on whatever arranger initialize last stored, so it checks the structure bound to the
	 * current document rather than any earlier one.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setValidationReg(ValidationReg ValidationReg) throws InvalidResult {
		mainObject.setValidationReg(ValidationReg);
	}
}
