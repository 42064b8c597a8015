/*
 * Wraps an outgoing XML result for the parameter change. initialize binds a new
 * __CenOpeConfParamModif__ to the document root through an arranger, and setSalida writes its int
 * value into that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeConfParamModifResultDOMImpl extends ResultDOMImpl implements ICenOpeConfParamModifResult {

	private __CenOpeConfParamModif__ mainObject;

	public CenOpeConfParamModifResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeConfParamModifResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Because initialize runs again here, a value given to setSalida before this call lives on the
	 * discarded object.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeConfParamModif__();
		// The arranger is attached to the root element as a source node, not filled from it.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setSalida(int salida) throws InvalidResult {
		mainObject.setSalida(salida);
	}

}
