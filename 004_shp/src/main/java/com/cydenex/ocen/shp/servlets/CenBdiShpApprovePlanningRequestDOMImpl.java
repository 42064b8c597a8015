/*
 * Wraps an XML request document as a typed planning-approval request exposing a single planning
 * structure. The constructor and setDocument both bind a fresh structure to the document's root
 * element, so earlier data is discarded.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpApprovePlanningRequestDOMImpl extends  RequestDOMImp implements ICenBdiShpApprovePlanningRequest {
	private ICenBdiShpApprovePlanningRequest.__CenBdiShpApprovePlanning__ mainObject;
	
	public CenBdiShpApprovePlanningRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	public final void setDocument(Document document){
		super.setDocument(document);
		
		initialize();
	}
	
	private void initialize(){
		mainObject = new ICenBdiShpApprovePlanningRequest.__CenBdiShpApprovePlanning__();
		try{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Format errors from filling are rethrown unchecked with only their message, so the
			// constructor declares no checked exceptions.
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException ex){
			throw new RuntimeException(ex.getMessage());
		}
	}

	/**
	 * Uses the arranger stored by writeArranger, which the cast assumes is the DOM implementation
	 * built in initialize.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}

	//CenBdiShpApprovePlanningRequest getters implementation
	public ICenBdiShpApprovePlanningRequest.Planif getPlanif() throws InvalidRequest{
		return mainObject.getPlanif();
	}

}
