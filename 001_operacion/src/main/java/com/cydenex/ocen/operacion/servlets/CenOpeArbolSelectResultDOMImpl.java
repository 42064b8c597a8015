/*
 * Binds a result DOM document to a generated structure object so that a ListaSal set here is
 * routed to the document. The initialize method creates the object, attaches a
 * StructureArrangerDOMImpl to it and sets the document's root element as the arranger's source
 * node. Both constructors and setDocument call initialize, which keeps the structure tied to
 * whichever document is current.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

/*
 * Service result
 * 
 */
public class CenOpeArbolSelectResultDOMImpl extends ResultDOMImpl implements ICenOpeArbolSelectResult {
	private ICenOpeArbolSelectResult.__CenOpeArbolSelect__ mainObject;
	
	/**
	 * Depends on the no-argument superclass constructor leaving a document in place, since
	 * initialize calls getDocument() straight away.
	 */
	public CenOpeArbolSelectResultDOMImpl() throws InvalidResult {
		this.initialize();
	}
	public CenOpeArbolSelectResultDOMImpl(org.w3c.dom.Document document) throws InvalidResult {
		super(document);
		this.initialize();
	}
	/**
	 * Resetting the document rebuilds mainObject, so a ListaSal set earlier is not carried onto
	 * the new document.
	 */
	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}
	private void initialize() {
		this.mainObject = new ICenOpeArbolSelectResult.__CenOpeArbolSelect__();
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
	 * Forwards the whole list to mainObject; any InvalidResult it raises reaches the caller
	 * unchanged.
	 */
	public void setListaSal(ICenOpeArbolSelectResult.ListaSal ListaSal) throws isf.servlets.InvalidResult {
		this.mainObject.setListaSal(ListaSal);
	}
}
