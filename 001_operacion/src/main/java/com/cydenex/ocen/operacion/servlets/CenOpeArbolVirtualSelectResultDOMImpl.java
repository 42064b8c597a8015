/*
 * Binds a result DOM document to a generated structure object, so a ListaSal set through this
 * class is routed to that document. The initialize method builds the object, gives it a new
 * StructureArrangerDOMImpl and sets the document's root element as the arranger's source node.
 * Both constructors and setDocument invoke initialize.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

/*
 * Service result
 * 
 */
public class CenOpeArbolVirtualSelectResultDOMImpl extends ResultDOMImpl implements ICenOpeArbolVirtualSelectResult {
	/**
	 * Recreated on each initialize, so it always belongs to the current document.
	 */
	private ICenOpeArbolVirtualSelectResult.__CenOpeArbolVirtualSelect__ mainObject;
	
	/**
	 * initialize reads getDocument() at once, so the implicit superclass constructor must already
	 * have provided a document.
	 */
	public CenOpeArbolVirtualSelectResultDOMImpl() throws InvalidResult {
		this.initialize();
	}
	public CenOpeArbolVirtualSelectResultDOMImpl(org.w3c.dom.Document document) throws InvalidResult {
		super(document);
		this.initialize();
	}
	/**
	 * Calls super first so that initialize binds the new root element rather than the old one.
	 */
	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}
	private void initialize() {
		this.mainObject = new ICenOpeArbolVirtualSelectResult.__CenOpeArbolVirtualSelect__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject, false, true);
		this.mainObject.writeArranger(arranger);
		arranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	/**
	 * Performs validation of any mandatory fields on this object and its children.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Delegates directly to mainObject and passes any InvalidResult up to the caller.
	 */
	public void setListaSal(ICenOpeArbolVirtualSelectResult.ListaSal ListaSal) throws isf.servlets.InvalidResult {
		this.mainObject.setListaSal(ListaSal);
	}
}
