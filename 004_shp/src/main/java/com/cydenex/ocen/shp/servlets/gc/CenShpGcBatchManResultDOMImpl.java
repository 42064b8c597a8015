/*
 * Wraps a batch result document. Initialization binds a fresh structure's arranger to the root
 * element so that setReturned writes its value into the document. A document passed to setDocument
 * gets a new structure, and validateMandatoryFields checks only what has been set on the current
 * one.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpGcBatchManResultDOMImpl extends ResultDOMImpl implements ICenShpGcBatchManResult {

	
	private __CenShpGcBatchMan__ mainObject;

	public CenShpGcBatchManResultDOMImpl() throws InvalidResult {
		super();
		this.initialize();
	}
	public CenShpGcBatchManResultDOMImpl(Document doc) throws InvalidResult {
		super(doc);
		this.initialize();
	}
	@Override
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		this.initialize();
	}
	private void initialize() {
		this.mainObject = new ICenShpGcBatchManResult.__CenShpGcBatchMan__();
		// The flags are the reverse of the request classes' (true, false), and the root node is
		// attached with setSourceNode rather than parsed.
		StructureArrangerDOMImpl topMostArranger = new StructureArrangerDOMImpl(this.mainObject, false, true);
		this.mainObject.writeArranger(topMostArranger);
		topMostArranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	@Override
	public void setReturned(String value) throws InvalidResult {
		mainObject.setReturned(value);	
	}

}
