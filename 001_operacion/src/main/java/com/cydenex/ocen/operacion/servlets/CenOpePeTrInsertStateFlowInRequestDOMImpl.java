/*
 * Reads an incoming XML request into a typed input structure using a StructureArrangerDOMImpl3,
 * with no session attached. initialize runs from the constructor and from setDocument; it rebuilds
 * mainObject and fills it from the document's root element. getData returns what was read,
 * existsData turns that into a boolean, and validateMandatoryFields checks the top-level structure
 * through the stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * HTTP Servlet Request DOM Implementation.
 */
public class CenOpePeTrInsertStateFlowInRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrInsertStateFlowInRequest {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrInsertStateFlowInRequest.__CenOpePeTrInsertStateFlowIn__ mainObject;
   	
	public CenOpePeTrInsertStateFlowInRequestDOMImpl(Document document) {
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
		mainObject = new ICenOpePeTrInsertStateFlowInRequest.__CenOpePeTrInsertStateFlowIn__();
		try {
			// The variable has the base type, so the object stored on mainObject is one that
			// validateMandatoryFields can cast readArranger() back to as StructureArrangerDOMImpl.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
		} catch (InvalidValueFormatException xcp) {
			// Only the message survives the wrap; the thrown RuntimeException has no cause
			// attached.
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

	@Override
	public boolean existsData() {
		try {
			return getData() != null;
		} catch (InvalidRequest xcp) {
			return false;
		}
	}
}
