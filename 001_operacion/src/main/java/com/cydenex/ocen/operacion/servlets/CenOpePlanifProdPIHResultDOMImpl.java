/*
 * Prepares the planning result. initialize binds a base StructureArrangerDOMImpl to the document's
 * root element and stores it in a new main object of the same type the request class uses.
 * setPlanif passes the planning structure to that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePlanifProdPIHResultDOMImpl extends ResultDOMImpl implements ICenOpePlanifProdPIHResult {

	private __CenOpePlanifProdPIH__ mainObject;

	public CenOpePlanifProdPIHResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePlanifProdPIHResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Replaces the main object, so a planning structure set before this call is discarded.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePlanifProdPIH__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setPlanif(Planif oPlanif) throws InvalidResult {
		mainObject.setPlanif(oPlanif);
	}

}
