/*
 * Parses an XML DOM Document into a read-only request exposing two Long values. The constructor or
 * setDocument runs initialize, which attaches a StructureArrangerDOMImpl to a new mainObject and
 * fills it from the root element. The getters read from mainObject, and validateMandatoryFields
 * checks the top-level structure through the arranger held by mainObject.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpNomDeleteNominationRequestDOMImpl extends RequestDOMImp implements ICenBdiShpNomDeleteNominationRequest {
	/**
	 * Replaced on every initialize, so after setDocument the getters reflect only the new
	 * document.
	 */
	private ICenBdiShpNomDeleteNominationRequest.__CenBdiShpNomDeleteNomination__ mainObject;
	public CenBdiShpNomDeleteNominationRequestDOMImpl(Document document){
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * writeArranger precedes fillFromNode so parsing fills this mainObject. The cast in
	 * validateMandatoryFields requires the arranger to stay a StructureArrangerDOMImpl.
	 */
	private void initialize() {
		mainObject = new ICenBdiShpNomDeleteNominationRequest.__CenBdiShpNomDeleteNomination__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// The constructor and setDocument declare no checked exceptions, so a value format
			// error becomes a RuntimeException that keeps only the message.
			throw new RuntimeException(e.getMessage());
		}		
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	public Long getNNominacion() throws InvalidRequest {
		return mainObject.getNNominacion();
	}

	public Long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	
}
