/*
 * Reads a generate-nomination request from a DOM document and exposes its nomination data as one
 * nested object. In initialize, a new backing structure is built and a StructureArrangerDOMImpl is
 * attached to it. That arranger then fills the structure from the root element. The getter and
 * validateMandatoryFields read it, and setDocument rebuilds it for each new document.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpGenerateNominationRequestDOMImpl extends RequestDOMImp implements ICenBdiShpGenerateNominationRequest {
	private ICenBdiShpGenerateNominationRequest.__CenBdiShpGenerateNomination__ mainObject;
	public CenBdiShpGenerateNominationRequestDOMImpl(Document domi) {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpGenerateNominationRequest.__CenBdiShpGenerateNomination__();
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
	 * The nested object returned here comes from the structure built by the last initialize.
	 * Values from earlier documents are not kept.
	 */
	public ICenBdiShpGenerateNominationRequest.NominationData getNominationData() throws isf.servlets.InvalidRequest {
		return mainObject.getNominationData();
	}
}
