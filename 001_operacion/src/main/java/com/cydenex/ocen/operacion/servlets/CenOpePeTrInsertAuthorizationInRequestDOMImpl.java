/*
 * Reads an incoming XML request document into a typed input structure without attaching any
 * session. initialize runs from the constructor and again from setDocument; it creates mainObject,
 * stores the arranger on it and fills it from the document's root element. validateMandatoryFields
 * then checks the top-level structure through that stored arranger, and getData returns what was
 * read.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * HTTP Servlet Request DOM Implementation.
 */
public class CenOpePeTrInsertAuthorizationInRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrInsertAuthorizationInRequest {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrInsertAuthorizationInRequest.__CenOpePeTrInsertAuthorizationIn__ mainObject;
   	
	public CenOpePeTrInsertAuthorizationInRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	@Override
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	// 	COMPLETA EL ARMADO DE LA INSTANCIA DE VALIDACIÓN/CONVERSIÓN
	private void initialize() {
		mainObject = new ICenOpePeTrInsertAuthorizationInRequest.__CenOpePeTrInsertAuthorizationIn__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
		} catch (InvalidValueFormatException xcp) {
			// Only the message text is wrapped, so the RuntimeException carries no cause, and a
			// format failure surfaces unchecked from construction or setDocument.
			throw new RuntimeException(xcp.getMessage());
		}
	}

	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	@Override
	public Data getData() throws InvalidRequest {
		return mainObject.getData();
	}
}
