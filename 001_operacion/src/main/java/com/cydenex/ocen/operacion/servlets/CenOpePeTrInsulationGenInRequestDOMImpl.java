/*
 * Reads an incoming XML request into a typed input structure through a plain
 * StructureArrangerDOMImpl, with no session attached. initialize runs from the constructor and
 * again from setDocument. It creates mainObject, stores the arranger on it and fills it from the
 * root element, and getData and validateMandatoryFields then work on that structure.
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
public class CenOpePeTrInsulationGenInRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrInsulationGenInRequest {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrInsulationGenInRequest.__CenOpePeTrInsulationGenIn__ mainObject;
   	
	public CenOpePeTrInsulationGenInRequestDOMImpl(Document document) {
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
		mainObject = new ICenOpePeTrInsulationGenInRequest.__CenOpePeTrInsulationGenIn__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
		} catch (InvalidValueFormatException xcp) {
			// A value that cannot be converted stops construction or setDocument with an unchecked
			// exception carrying only the message.
			throw new RuntimeException(xcp.getMessage());
		}
	}

	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Returns the data held by the structure that initialize filled most recently.
	 */
	@Override
	public Data getData() throws InvalidRequest {
		return mainObject.getData();
	}
}
