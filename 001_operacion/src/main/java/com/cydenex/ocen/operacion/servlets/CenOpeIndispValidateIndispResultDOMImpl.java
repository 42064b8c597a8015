/*
 * Builds an outgoing result backed by __CenOpeIndispValidateIndisp__, to which callers append or
 * remove entries. initialize runs from both constructors and from setDocument. It replaces the
 * main object and attaches a StructureArrangerDOMImpl built with the flags reversed from the
 * request side. It then points that arranger at the document's root element with setSourceNode
 * instead of filling from it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeIndispValidateIndispResultDOMImpl extends ResultDOMImpl implements ICenOpeIndispValidateIndispResult {

	private __CenOpeIndispValidateIndisp__ mainObject;

	public CenOpeIndispValidateIndispResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeIndispValidateIndispResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIndispValidateIndisp__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Casts the arranger stored on the main object back to StructureArrangerDOMImpl, the type
	 * initialize put there, so the top-level structure can be validated.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addIndisp(Indisp value) throws InvalidResult {
		mainObject.addIndisp(value);
	}

	public void removeIndisp(int iPos) throws InvalidResult {
		mainObject.removeIndisp(iPos);
	}

}
