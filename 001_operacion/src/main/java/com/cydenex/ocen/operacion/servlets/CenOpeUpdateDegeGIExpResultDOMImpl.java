/*
 * Wraps a result DOM document so an update flag can be written into it through a
 * __CenOpeUpdateDegeGIExp__ object, whose arranger is anchored on the document's root element, and
 * then checked with validateMandatoryFields.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeUpdateDegeGIExpResultDOMImpl extends ResultDOMImpl implements ICenOpeUpdateDegeGIExpResult {

	/**
	 * Replaced by initialize on every setDocument, so it always belongs to the current document.
	 */
	private __CenOpeUpdateDegeGIExp__ mainObject;

	public CenOpeUpdateDegeGIExpResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeUpdateDegeGIExpResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeUpdateDegeGIExp__();
		// Uses the StructureArrangerDOMImpl3 variant; validateMandatoryFields casts it back to
		// StructureArrangerDOMImpl, which works because it is a subtype.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Stores the flag only in mainObject; the base result is not touched.
	 */
	public void setUpdate(boolean myUpdate) throws InvalidResult {
		mainObject.setUpdate(myUpdate);
	}

}
