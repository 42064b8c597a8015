/*
 * Reads a delete request from an XML DOM document into a typed structure and exposes two Long
 * values through getIdCon and getIdGraFam. initialize builds a new structure and fills it from the
 * root element, both at construction and whenever setDocument swaps the document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraFamConGruDeleteRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiGraFamConGruDeleteRequest {
	private ICenOpeCeiGraFamConGruDeleteRequest.__CenOpeCeiGraFamConGruDelete__ mainObject;
	
	public CenOpeCeiGraFamConGruDeleteRequestDOMImpl(Document theDocument) {
		super(theDocument);
		initialize();
	}

	public final void setDocument(Document theDocument) {
		super.setDocument(theDocument);
		initialize();		
	}
	
	private void initialize() {
		mainObject = new ICenOpeCeiGraFamConGruDeleteRequest.__CenOpeCeiGraFamConGruDelete__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// A format error in either value aborts construction or setDocument with an unchecked
			// exception that holds only the message.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Rejects documents lacking required values. The check goes through the arranger that
	 * initialize installed.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public Long getIdCon() throws InvalidRequest {
		return mainObject.getIdCon();
	}
	
	
	public Long getIdGraFam() throws InvalidRequest {
		return mainObject.getIdGraFam();
	}
	
	
}
