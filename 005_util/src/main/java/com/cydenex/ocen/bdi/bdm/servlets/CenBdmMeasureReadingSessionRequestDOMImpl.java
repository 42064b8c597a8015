/*
 * Wraps a DOM request document as a CenBdmMeasureReadingSessionRequest. The constructor and
 * setDocument both build a fresh root structure, attach a DOM arranger and fill it from the
 * document element. The MEASURE_LIST getter, the setter and validation then all work on that root
 * structure.
 */
package com.cydenex.ocen.bdi.bdm.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdmMeasureReadingSessionRequestDOMImpl extends RequestDOMImp implements ICenBdmMeasureReadingSessionRequest {
	private ICenBdmMeasureReadingSessionRequest.__CenBdmMeasureReadingSessionRequest__ mainObject;
	public CenBdmMeasureReadingSessionRequestDOMImpl(Document document){
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * Replaces mainObject on every call, so nothing from a previous document survives setDocument.
	 * A format error becomes an unchecked RuntimeException that keeps only the message.
	 */
	private void initialize() {
		mainObject = new ICenBdmMeasureReadingSessionRequest.__CenBdmMeasureReadingSessionRequest__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, true);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}		
	}

	/**
	 * Validates through the arranger attached in initialize, so it checks what was filled from the
	 * current document.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	public ICenBdmMeasureReadingSessionRequest.MEASURELIST getMEASURELIST() throws InvalidRequest {
		return mainObject.getMEASURELIST();
	}

	public void setMEASURELIST(ICenBdmMeasureReadingSessionRequest.MEASURELIST MEASURE_LIST) throws InvalidResult {
		mainObject.setMEASURELIST(MEASURE_LIST);
	}

}
