/*
 * Collects the optimize result as a sequence of IndInst entries in a __CenOpeGestIndInstOptimize__
 * object whose arranger is bound to the document's root element. Entries are added and removed
 * through mainObject, and validateMandatoryFields checks the structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestIndInstOptimizeResultDOMImpl extends ResultDOMImpl implements ICenOpeGestIndInstOptimizeResult {

	private __CenOpeGestIndInstOptimize__ mainObject;

	public CenOpeGestIndInstOptimizeResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeGestIndInstOptimizeResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Rebinding resets mainObject, so entries added earlier are dropped.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeGestIndInstOptimize__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addIndInst(IndInst indInst) throws InvalidResult {
		mainObject.addIndInst(indInst);
	}

	/**
	 * Takes a position rather than an instance; mainObject decides what counts as a valid index.
	 */
	public void removeIndInst(int index) throws InvalidResult {
		mainObject.removeIndInst(index);
	}

}
