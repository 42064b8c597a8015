/*
 * Assembles the result of note validation as a DOM document that holds a list of IndInst entries.
 * initialize creates a fresh __CenOpeGestIndInstValidNote__ and binds its arranger to the
 * document's root. addIndInst and removeIndInst edit that object's list, and
 * validateMandatoryFields checks the top-level structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestIndInstValidNoteResultDOMImpl extends ResultDOMImpl implements ICenOpeGestIndInstValidNoteResult {

	private __CenOpeGestIndInstValidNote__ mainObject;

	public CenOpeGestIndInstValidNoteResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeGestIndInstValidNoteResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Calling this discards mainObject together with every entry added so far, so entries must be
	 * added again after a document switch.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeGestIndInstValidNote__();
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
	 * Removes by position n rather than by matching an IndInst value.
	 */
	public void removeIndInst(int n) throws InvalidResult {
		mainObject.removeIndInst(n);
	}

}
