/*
 * Prepares a result document that carries a field list. Unlike the type-action results, initialize
 * uses the base StructureArrangerDOMImpl, binding it to the document's root element and storing it
 * in a fresh main object. setFieldList passes the list to that object, and validateMandatoryFields
 * checks the top structure through the stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePeTrUpdateFieldOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrUpdateFieldOutResult {

	private __CenOpePeTrUpdateFieldOut__ mainObject;

	public CenOpePeTrUpdateFieldOutResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePeTrUpdateFieldOutResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Rebuilds the main object, so a field list set before the switch is not kept.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePeTrUpdateFieldOut__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setFieldList(com.cydenex.ocen.operacion.servlets.ICenOpePeTrUpdateFieldOutResult.FieldList fieldList) throws InvalidResult {
		mainObject.setFieldList(fieldList);
	}

}
