/*
 * Wraps a result document around a __CenOpePaDiFechaConsulModi__ structure bound through its
 * arranger to the document's root element; the only value it accepts is the consult/modify date.
 * setDocument replaces the structure, so that date has to be set after any document change.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiFechaConsulModiResultDOMImpl extends ResultDOMImpl implements ICenOpePaDiFechaConsulModiResult {

	private __CenOpePaDiFechaConsulModi__ mainObject;

	public CenOpePaDiFechaConsulModiResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePaDiFechaConsulModiResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePaDiFechaConsulModi__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Passes the date to the current mainObject; a later setDocument discards it.
	 */
	public void setFecConsulModi(java.util.Date fec_consul_modi) throws InvalidResult {
		mainObject.setFecConsulModi(fec_consul_modi);
	}

}
