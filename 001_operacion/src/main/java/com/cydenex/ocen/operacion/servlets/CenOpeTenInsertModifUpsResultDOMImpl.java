/*
 * Builds an outgoing XML result around a __CenOpeTenInsertModifUps__ object holding a Global
 * value. initialize binds mainObject and its arranger to the result document's root through
 * setSourceNode. Callers then supply the content with setGlobal. Any later setDocument starts
 * again from an empty mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeTenInsertModifUpsResultDOMImpl extends ResultDOMImpl implements ICenOpeTenInsertModifUpsResult {

	private __CenOpeTenInsertModifUps__ mainObject;

	public CenOpeTenInsertModifUpsResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeTenInsertModifUpsResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeTenInsertModifUps__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast holds because initialize always stores a StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Passes the value straight to mainObject; the base class is not informed.
	 */
	public void setGlobal(Global myGlobal) throws InvalidResult {
		mainObject.setGlobal(myGlobal);
	}

}
