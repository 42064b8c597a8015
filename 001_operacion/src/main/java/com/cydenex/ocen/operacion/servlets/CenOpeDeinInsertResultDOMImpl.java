/*
 * Builds a result document around a __CenOpeDeinInsert__ structure, the same structure type the
 * matching request class fills. The arranger is bound to the document root as a source node, and
 * CenOpeDeinId entries are added or removed through the structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeinInsertResultDOMImpl extends ResultDOMImpl implements ICenOpeDeinInsertResult {

	private __CenOpeDeinInsert__ mainObject;

	public CenOpeDeinInsertResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeDeinInsertResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeinInsert__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// setSourceNode is used instead of fillFromNode, so the document is not read here; content
		// comes from the add and remove calls.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addCenOpeDeinId(CenOpeDeinId cenOpeDeinId) throws InvalidResult {
		mainObject.addCenOpeDeinId(cenOpeDeinId);
	}

	/**
	 * Removal is passed to the structure using the int n, and any InvalidResult it raises reaches
	 * the caller unchanged.
	 */
	public void removeCenOpeDeinId(int n) throws InvalidResult {
		mainObject.removeCenOpeDeinId(n);
	}

}
