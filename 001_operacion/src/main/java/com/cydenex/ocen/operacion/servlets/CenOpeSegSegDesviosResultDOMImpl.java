/*
 * Backs a result document with a __CenOpeSegSegDesvios__ object whose StructureArrangerDOMImpl3
 * takes the document root as its source node. setGlobal writes through that object and
 * validateMandatoryFields checks it. Each constructor and setDocument call rebuilds the object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeSegSegDesviosResultDOMImpl extends ResultDOMImpl implements ICenOpeSegSegDesviosResult {

	private __CenOpeSegSegDesvios__ mainObject;

	public CenOpeSegSegDesviosResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeSegSegDesviosResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Final, so a new document always gets a new object; a Global set earlier is not carried over.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeSegSegDesvios__();
		// Uses the same arranger subclass as the matching request class, but with the flags
		// reversed and no fill step.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setGlobal(Global value) throws InvalidResult {
		mainObject.setGlobal(value);
	}

}
