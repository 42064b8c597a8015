/*
 * Builds a result document that carries a LogOptimizador. A new __CenOpeGestSolIntvLog__ is
 * created for each document, with its arranger bound to the root element as source node.
 * setLogOptimizador stores into it, and validateMandatoryFields checks the top-level structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestSolIntvLogResultDOMImpl extends ResultDOMImpl implements ICenOpeGestSolIntvLogResult {

	private __CenOpeGestSolIntvLog__ mainObject;

	public CenOpeGestSolIntvLogResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeGestSolIntvLogResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Replacing the document resets mainObject, so a LogOptimizador set earlier must be set again.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeGestSolIntvLog__();
		// The flags are the reverse of the request side, and the root is bound with setSourceNode
		// instead of being filled from it.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setLogOptimizador(LogOptimizador LogOptimizador) throws InvalidResult {
		mainObject.setLogOptimizador(LogOptimizador);
	}

}
