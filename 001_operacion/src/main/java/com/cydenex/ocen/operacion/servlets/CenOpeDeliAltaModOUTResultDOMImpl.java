/*
 * Builds the result document for this operation. initialize gives a fresh mainObject a
 * StructureArrangerDOMImpl3 in result mode (false, true) whose source node is the root element.
 * setDeli stores the nested result Deli into that object, and validateMandatoryFields checks the
 * top-level structure through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeliAltaModOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeDeliAltaModOUTResult {

	private __CenOpeDeliAltaModOUT__ mainObject;

	public CenOpeDeliAltaModOUTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeDeliAltaModOUTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Replacing the document rebuilds mainObject, so call setDeli only after the final document is
	 * in place.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeliAltaModOUT__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The parameter is the Deli nested in ICenOpeDeliAltaModOUTResult, not the request-side Deli.
	 */
	public void setDeli(com.cydenex.ocen.operacion.servlets.ICenOpeDeliAltaModOUTResult.Deli p_Deli) throws InvalidResult {
		mainObject.setDeli(p_Deli);
	}

}
