/*
 * Wraps an XML request document as a typed nomination state-change request exposing one nomination
 * data structure. The constructor and setDocument both bind a fresh structure to the document's
 * root element, so data from a previous document is dropped. Mandatory fields are checked only
 * when validateMandatoryFields is called.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpChangeStateNominationRequestDOMImpl extends RequestDOMImp implements
		ICenBdiShpChangeStateNominationRequest {
	private ICenBdiShpChangeStateNominationRequest.__CenBdiShpChangeStateNomination__ mainObject;

    public CenBdiShpChangeStateNominationRequestDOMImpl(Document document) {
        super(document);

        initialize();
    }
    
    /**
     * Final, so replacing the document always rebuilds the structure and never leaves values from
     * the old document.
     */
    public final void setDocument(Document document){
    	super.setDocument(document);
    	
    	initialize();
    }
    
	private void initialize(){
		mainObject = new ICenBdiShpChangeStateNominationRequest.__CenBdiShpChangeStateNomination__();
		try{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// A value in the wrong format stops the fill, and the error is rethrown unchecked with
			// only its message.
			arranger.fillFromNode(getDocument().getDocumentElement());
		}catch (InvalidValueFormatException  ex){
			throw new RuntimeException(ex.getMessage());
		}
	}

	/**
	 * The cast relies on initialize having registered a DOM arranger through writeArranger.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}

	//CenBdiShpChangeStateNominationRequest getters implementation
	public ICenBdiShpChangeStateNominationRequest.NominationData getNominationData() throws InvalidRequest{
		return mainObject.getNominationData();
	}
}
