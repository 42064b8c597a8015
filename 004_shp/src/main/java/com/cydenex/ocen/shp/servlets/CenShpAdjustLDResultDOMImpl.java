/*
 * Builds a typed result over an XML DOM Document, either a default one or a supplied one.
 * initialize attaches a StructureArrangerDOMImpl to a new mainObject and binds it to the root
 * element through setSourceNode, without parsing. A Control structure is then written through
 * setControl, and validateMandatoryFields checks the top-level structure.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpAdjustLDResultDOMImpl extends ResultDOMImpl implements ICenShpAdjustLDResult {	
	private ICenShpAdjustLDResult.__CenShpAdjustLD__ mainObject;
	/**
	 * initialize reads getDocument().getDocumentElement(), so super() must leave a document with a
	 * root element in place.
	 */
	public CenShpAdjustLDResultDOMImpl() throws InvalidResult{
		super();
		initialize();
	}

	public CenShpAdjustLDResultDOMImpl(Document document) throws InvalidResult{
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * setSourceNode only binds the root element and declares no checked exception, so unlike
	 * parsing it needs no try block.
	 */
	private void initialize() {
		mainObject = new ICenShpAdjustLDResult.__CenShpAdjustLD__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	/**
	 * Writes into mainObject. A later setDocument rebuilds mainObject, and a Control set before
	 * that call is not kept.
	 */
	public void setControl(ICenShpAdjustLDResult.Control Control) throws InvalidResult {
		mainObject.setControl(Control);
	}

	
}
