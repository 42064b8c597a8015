/*
 * Builds the response for AM associations of an Indisp. A fresh __CenOpeIndispAsocDesasocAMsOUT__
 * is bound through a StructureArrangerDOMImpl3 to the root of the base class's document. Callers
 * add AMAsoc entries and set the Indisp id, then validateMandatoryFields checks the result.
 * setDocument rebinds and drops earlier values.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIndispAsocDesasocAMsOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeIndispAsocDesasocAMsOUTResult {

	private __CenOpeIndispAsocDesasocAMsOUT__ mainObject;

	public CenOpeIndispAsocDesasocAMsOUTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeIndispAsocDesasocAMsOUTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The arranger is stored on the object before being pointed at the root element, so later
	 * setters and validation use the same arranger.
	 */
	private void initialize() {
		mainObject = new __CenOpeIndispAsocDesasocAMsOUT__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast is valid because StructureArrangerDOMImpl3 is assigned to a
	 * StructureArrangerDOMImpl variable in initialize.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addAMAsoc(AMAsoc AM_asoc) throws InvalidResult {
		mainObject.addAMAsoc(AM_asoc);
	}

	/**
	 * The index refers to the list filled by addAMAsoc.
	 */
	public void removeAMAsoc(int idx) throws InvalidResult {
		mainObject.removeAMAsoc(idx);
	}

	/**
	 * Takes a boxed Long, so null can be passed.
	 */
	public void setIdIndisp(Long id_indisp) throws InvalidResult {
		mainObject.setIdIndisp(id_indisp);
	}

}
