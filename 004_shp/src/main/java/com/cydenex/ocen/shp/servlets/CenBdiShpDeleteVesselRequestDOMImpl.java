/*
 * Reads a delete-vessel request from a DOM document and exposes its IdVessel and OptimistLock
 * values. In initialize, a new backing structure is bound to a StructureArrangerDOMImpl and filled
 * from the root element of the current document. Both getters and validateMandatoryFields read
 * that structure, and setDocument replaces it by running initialize again.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpDeleteVesselRequestDOMImpl extends RequestDOMImp implements ICenBdiShpDeleteVesselRequest {
	private ICenBdiShpDeleteVesselRequest.__CenBdiShpDeleteVessel__ mainObject;
	public CenBdiShpDeleteVesselRequestDOMImpl(Document domi) {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpDeleteVesselRequest.__CenBdiShpDeleteVessel__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(getDocument().getDocumentElement());
		} catch (isf.servlets.InvalidValueFormatException ivfex) {
			// A format error becomes an unchecked exception that carries only the original
			// message, so it escapes the constructor and setDocument.
			throw new RuntimeException(ivfex.getMessage());
		}
	}
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	public Long getIdVessel() throws isf.servlets.InvalidRequest {
		return mainObject.getIdVessel();
	}
	public Long getOptimistLock() throws isf.servlets.InvalidRequest {
		return mainObject.getOptimistLock();
	}
}
