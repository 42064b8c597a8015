/*
 * Reads an incoming XML request into a typed input structure through a StructureArrangerDOMImpl3
 * and keeps no session. The constructor and setDocument both run initialize, so each new document
 * gets a fresh mainObject filled from its root element. The arranger stored on mainObject is the
 * one validateMandatoryFields later uses.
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
public class CenOpePeTrInsertStateInRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrInsertStateInRequest {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrInsertStateInRequest.__CenOpePeTrInsertStateIn__ mainObject;
   	
	public CenOpePeTrInsertStateInRequestDOMImpl(Document document) {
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
		mainObject = new ICenOpePeTrInsertStateInRequest.__CenOpePeTrInsertStateIn__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
		} catch (InvalidValueFormatException xcp) {
			// A value that fails conversion becomes an unchecked exception carrying only the
			// message.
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

	/**
	 * An InvalidRequest from getData counts as no data and yields false rather than propagating;
	 * otherwise the answer is whether getData returned a non-null value.
	 */
	@Override
	public boolean existsData() {
		try {
			return getData() != null;
		} catch (InvalidRequest xcp) {
			return false;
		}
	}
}
