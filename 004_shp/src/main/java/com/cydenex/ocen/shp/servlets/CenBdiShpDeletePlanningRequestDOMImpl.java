/*
 * Reads a delete-planning request from a DOM document and exposes its IdGcPlanif and OptimistLock
 * values. In initialize, a StructureArrangerDOMImpl is attached to a new backing structure and
 * fills it from the root element. The getters and validation read only that structure, and
 * setDocument rebuilds it each time it is called.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpDeletePlanningRequestDOMImpl extends RequestDOMImp implements ICenBdiShpDeletePlanningRequest {
	private ICenBdiShpDeletePlanningRequest.__CenBdiShpDeletePlanning__ mainObject;
	public CenBdiShpDeletePlanningRequestDOMImpl(Document domi) {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpDeletePlanningRequest.__CenBdiShpDeletePlanning__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(mainArranger);
			// The arranger must be registered with writeArranger before it is filled. Otherwise
			// readArranger in validateMandatoryFields would not see it.
			mainArranger.fillFromNode(getDocument().getDocumentElement());
		} catch (isf.servlets.InvalidValueFormatException ivfex) {
			throw new RuntimeException(ivfex.getMessage());
		}
	}
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	public Long getIdGcPlanif() throws isf.servlets.InvalidRequest {
		return mainObject.getIdGcPlanif();
	}
	public Long getOptimistLock() throws isf.servlets.InvalidRequest {
		return mainObject.getOptimistLock();
	}
}
