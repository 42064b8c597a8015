/*
 * Reads a delete-planning-detail request from a DOM document and exposes its IdGcPlanifDet and
 * OptimistLock values. In initialize, a new backing structure is filled from the root element
 * through a StructureArrangerDOMImpl. Both getters and validateMandatoryFields read that
 * structure. Because setDocument calls initialize, it discards the earlier structure and parses
 * the new document.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpDeletePlanningDetRequestDOMImpl extends RequestDOMImp implements ICenBdiShpDeletePlanningDetRequest {
	private ICenBdiShpDeletePlanningDetRequest.__CenBdiShpDeletePlanningDet__ mainObject;
	public CenBdiShpDeletePlanningDetRequestDOMImpl(Document domi) {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpDeletePlanningDetRequest.__CenBdiShpDeletePlanningDet__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(getDocument().getDocumentElement());
		} catch (isf.servlets.InvalidValueFormatException ivfex) {
			throw new RuntimeException(ivfex.getMessage());
		}
	}
	/**
	 * The cast to StructureArrangerDOMImpl is valid because that is the only arranger type
	 * initialize registers on mainObject.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	public Long getIdGcPlanifDet() throws isf.servlets.InvalidRequest {
		return mainObject.getIdGcPlanifDet();
	}
	public Long getOptimistLock() throws isf.servlets.InvalidRequest {
		return mainObject.getOptimistLock();
	}
}
