/*
 * Produces the outgoing result for __CenOpeInsertDesvCause__, holding one Cause. initialize runs
 * from each constructor and from setDocument. It creates the main object with a
 * StructureArrangerDOMImpl3 and binds it to the document's root element via setSourceNode. Unlike
 * the Imp variant, no session is mirrored onto the main object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeInsertDesvCauseResultDOMImpl extends ResultDOMImpl implements ICenOpeInsertDesvCauseResult {

	private __CenOpeInsertDesvCause__ mainObject;

	public CenOpeInsertDesvCauseResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeInsertDesvCauseResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInsertDesvCause__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Stores the given Cause on the main object; a later setDocument call replaces that object and
	 * drops it.
	 */
	public void setCause(Cause Cause) throws InvalidResult {
		mainObject.setCause(Cause);
	}

}
