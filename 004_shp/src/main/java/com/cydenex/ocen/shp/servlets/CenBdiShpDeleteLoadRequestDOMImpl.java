/*
 * Reads a delete-load request from a DOM document and exposes its load id and OptimistLock value.
 * In initialize, a new backing structure is created and a StructureArrangerDOMImpl is attached to
 * it. The structure is then filled from the root element. Both getters and validateMandatoryFields
 * read that structure, and setDocument runs initialize again, so the values always follow the
 * latest document.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpDeleteLoadRequestDOMImpl extends RequestDOMImp implements ICenBdiShpDeleteLoadRequest {
	private ICenBdiShpDeleteLoadRequest.__CenBdiShpDeleteLoad__ mainObject;
	public CenBdiShpDeleteLoadRequestDOMImpl(Document domi) {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpDeleteLoadRequest.__CenBdiShpDeleteLoad__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(getDocument().getDocumentElement());
		} catch (isf.servlets.InvalidValueFormatException ivfex) {
			// A format error during parsing stops construction with an unchecked exception. Only
			// the message is kept, not the cause.
			throw new RuntimeException(ivfex.getMessage());
		}
	}
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	public Long getLoadId() throws isf.servlets.InvalidRequest {
		return mainObject.getLoadId();
	}
	public Long getOptimistLock() throws isf.servlets.InvalidRequest {
		return mainObject.getOptimistLock();
	}
}
