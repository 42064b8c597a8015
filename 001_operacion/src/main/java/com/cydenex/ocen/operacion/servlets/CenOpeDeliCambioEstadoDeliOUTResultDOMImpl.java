/*
 * Builds the result document for this operation. initialize gives a fresh mainObject a
 * StructureArrangerDOMImpl3 in result mode whose source node is the root element. The Deli list is
 * edited with addDeli and removeDeli, and the status code is set with setCodEstado. All three go
 * straight to mainObject, and validateMandatoryFields checks the result through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeliCambioEstadoDeliOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeDeliCambioEstadoDeliOUTResult {

	private __CenOpeDeliCambioEstadoDeliOUT__ mainObject;

	public CenOpeDeliCambioEstadoDeliOUTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeDeliCambioEstadoDeliOUTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Swapping documents starts over with an empty mainObject, losing entries added so far.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeliCambioEstadoDeliOUT__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The parameter name matches its type name Deli; each call passes one entry on to mainObject.
	 */
	public void addDeli(Deli Deli) throws InvalidResult {
		mainObject.addDeli(Deli);
	}

	/**
	 * The index goes to mainObject unchanged, so it must refer to an entry already added.
	 */
	public void removeDeli(int index) throws InvalidResult {
		mainObject.removeDeli(index);
	}

	public void setCodEstado(String cod_estado) throws InvalidResult {
		mainObject.setCodEstado(cod_estado);
	}

}
