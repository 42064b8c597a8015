/*
 * Reads a delete-download request from a DOM document and exposes its IdDescarga and OptimistLock
 * values. In initialize, a new backing structure is built, a StructureArrangerDOMImpl is bound to
 * it, and the structure is filled from the root element. The getters and validateMandatoryFields
 * read that structure, and setDocument rebuilds it from scratch for the new document.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpDeleteDownloadRequestDOMImpl extends RequestDOMImp implements ICenBdiShpDeleteDownloadRequest {
	private ICenBdiShpDeleteDownloadRequest.__CenBdiShpDeleteDownload__ mainObject;
	public CenBdiShpDeleteDownloadRequestDOMImpl(Document domi) {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpDeleteDownloadRequest.__CenBdiShpDeleteDownload__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(getDocument().getDocumentElement());
		} catch (isf.servlets.InvalidValueFormatException ivfex) {
			throw new RuntimeException(ivfex.getMessage());
		}
	}
	/**
	 * The cast holds because initialize always registers a StructureArrangerDOMImpl through
	 * writeArranger. Validation starts from the top-level structure that was filled from the
	 * document.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	public Long getIdDescarga() throws isf.servlets.InvalidRequest {
		return mainObject.getIdDescarga();
	}
	public Long getOptimistLock() throws isf.servlets.InvalidRequest {
		return mainObject.getOptimistLock();
	}
}
