/*
 * Reads a delete-nomination request from a DOM document and exposes its nomination data as a
 * single nested object. In initialize, a StructureArrangerDOMImpl is bound to a new backing
 * structure and fills it from the root element. setDocument repeats this for a new document, and
 * validateMandatoryFields checks the filled structure through the same arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpDeleteNominationRequestDOMImpl extends RequestDOMImp implements ICenBdiShpDeleteNominationRequest {
	private ICenBdiShpDeleteNominationRequest.__CenBdiShpDeleteNomination__ mainObject;
	public CenBdiShpDeleteNominationRequestDOMImpl(Document domi) {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpDeleteNominationRequest.__CenBdiShpDeleteNomination__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(getDocument().getDocumentElement());
		} catch (isf.servlets.InvalidValueFormatException ivfex) {
			throw new RuntimeException(ivfex.getMessage());
		}
	}
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	/**
	 * The returned NominationData is the one the arranger filled during the most recent
	 * initialize. After setDocument, a new object replaces it.
	 */
	public ICenBdiShpDeleteNominationRequest.NominationData getNominationData() throws isf.servlets.InvalidRequest {
		return mainObject.getNominationData();
	}
}
