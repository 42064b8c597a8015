/*
 * Wraps a result document as an ICenOpeSaveConfigTenNominalesResult. Each constructor and
 * setDocument create a new __CenOpeSaveConfigTenNominales__, attach an arranger to it, and point
 * that arranger at the document's root element. setElementos then writes through that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeSaveConfigTenNominalesResultDOMImpl extends ResultDOMImpl implements ICenOpeSaveConfigTenNominalesResult {

	private __CenOpeSaveConfigTenNominales__ mainObject;

	public CenOpeSaveConfigTenNominalesResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeSaveConfigTenNominalesResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * This method is final and reruns initialize, so mainObject is always bound to the current
	 * document rather than a replaced one.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Unlike the request classes, initialize calls setSourceNode rather than fillFromNode and
	 * throws no checked exception, so there is no try block here.
	 */
	private void initialize() {
		mainObject = new __CenOpeSaveConfigTenNominales__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast relies on initialize having stored a StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setElementos(Elementos elementos) throws InvalidResult {
		mainObject.setElementos(elementos);
	}

}
