/*
 * Parses the comment-modification request and hands back its comment list. initialize fills a new
 * main structure from the document's root element through an arranger, and getComentarioList
 * returns what that fill produced.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.RequestDOMImp;

import org.w3c.dom.Document;

public class CenOpeLiGaModComentarioRequestDOMImpl extends RequestDOMImp implements ICenOpeLiGaModComentarioRequest {
	
	private ICenOpeLiGaModComentarioRequest.__CenOpeLiGaModComentario__ mainObject;

	public CenOpeLiGaModComentarioRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Parsing a new document replaces mainObject, so a comment list fetched earlier still belongs
	 * to the previous document.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	private void initialize() {
		mainObject = new ICenOpeLiGaModComentarioRequest.__CenOpeLiGaModComentario__();
		try {
			isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Format errors during parsing surface as a RuntimeException carrying only the
			// message.
			throw new RuntimeException(e.getMessage());
		}
	}
    
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ComentarioList getComentarioList() throws InvalidRequest {
		return mainObject.getComentarioList();
	}

}
