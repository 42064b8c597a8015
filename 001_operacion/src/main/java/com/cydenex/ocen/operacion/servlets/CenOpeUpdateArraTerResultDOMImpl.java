/*
 * Exposes a DOM result document through a __CenOpeUpdateArraTer__ structure that a
 * StructureArrangerDOMImpl binds to the root element. setCenOpeUpdatedArraTer stores its value in
 * that structure, and validateMandatoryFields checks the whole top-level structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeUpdateArraTerResultDOMImpl extends ResultDOMImpl implements ICenOpeUpdateArraTerResult {

	private __CenOpeUpdateArraTer__ mainObject;

	public CenOpeUpdateArraTerResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeUpdateArraTerResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Both constructors and setDocument run this, and each run replaces mainObject, so anything
	 * set before a document change is lost. setSourceNode only binds the root element; unlike the
	 * request classes, it does not read from it.
	 */
	private void initialize() {
		mainObject = new __CenOpeUpdateArraTer__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setCenOpeUpdatedArraTer(CenOpeUpdatedArraTer CenOpe_Updated_Arra_Ter) throws InvalidResult {
		mainObject.setCenOpeUpdatedArraTer(CenOpe_Updated_Arra_Ter);
	}

}
