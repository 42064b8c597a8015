package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * DOM implementation of the ICenSapVcUpdateTariffsConcessionRequest request.
 */
public class CenSapVcUpdateTariffsConcessionRequestDOMImpl extends RequestDOMImp implements ICenSapVcUpdateTariffsConcessionRequest {

    private __CenSapVcUpdateTariffsConcession__ mainObject;


    /**
     * Creates a new request object and initializes it
     */
    public CenSapVcUpdateTariffsConcessionRequestDOMImpl(Document document) {

    	// The superclass stores the document first, and initialize reads it back through
    	// getDocument, so this order is required.
    	super(document); // this sets the passed document (if any)
    	initialize();
    }

	public final void setDocument(Document document) {

		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		
		 mainObject = new __CenSapVcUpdateTariffsConcession__();

		try {

	    	StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
	
	    	mainObject.writeArranger(arranger);

	    	// Values are parsed from the document's root element here, so a format error surfaces
	    	// from the constructor or from setDocument as an unchecked exception.
	    	arranger.fillFromNode(getDocument().getDocumentElement());

		} catch (InvalidValueFormatException e) {

			// Only the message is kept; the original exception is not attached as the cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Use this method to validate this request, before you call the getXXX methods
	 */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
    
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

	public RegList getRegList() throws InvalidRequest {
		return mainObject.getRegList();
	}
}
