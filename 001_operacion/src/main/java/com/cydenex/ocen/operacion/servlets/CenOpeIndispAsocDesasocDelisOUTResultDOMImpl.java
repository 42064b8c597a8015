/*
 * Builds the response for Deli associations of an Indisp. A fresh
 * __CenOpeIndispAsocDesasocDelisOUT__ is bound through a StructureArrangerDOMImpl3 to the root of
 * the base class's document. Callers add DeliAsoc entries and set the Indisp id, and
 * validateMandatoryFields checks the finished structure. setDocument rebinds and discards earlier
 * values.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIndispAsocDesasocDelisOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeIndispAsocDesasocDelisOUTResult {

	private __CenOpeIndispAsocDesasocDelisOUT__ mainObject;

	public CenOpeIndispAsocDesasocDelisOUTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeIndispAsocDesasocDelisOUTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The arranger is attached to the object before setSourceNode, so readArranger later returns
	 * this same instance.
	 */
	private void initialize() {
		mainObject = new __CenOpeIndispAsocDesasocDelisOUT__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast holds because the stored arranger is a StructureArrangerDOMImpl3, which is a
	 * subtype of StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addDeliAsoc(DeliAsoc Deli_asoc) throws InvalidResult {
		mainObject.addDeliAsoc(Deli_asoc);
	}

	/**
	 * The index refers to the list filled by addDeliAsoc.
	 */
	public void removeDeliAsoc(int idx) throws InvalidResult {
		mainObject.removeDeliAsoc(idx);
	}

	/**
	 * Writes a boxed Long, so null is allowed.
	 */
	public void setIdIndisp(Long id_indisp) throws InvalidResult {
		mainObject.setIdIndisp(id_indisp);
	}

}
