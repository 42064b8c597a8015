/*
 * Wraps an XML request document as a typed adjust request. The constructor and setDocument both
 * rebuild the bound structure from the document's root element, so data from a previous document
 * is dropped. Getters read from that structure.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Once bound, the structure's arranger is read back to validate the mandatory fields.
 */
public class CenBdiShpAdjustRequestDOMImpl extends RequestDOMImp implements ICenBdiShpAdjustRequest{
	private ICenBdiShpAdjustRequest.__CenBdiShpAdjust__ mainObject;

	public CenBdiShpAdjustRequestDOMImpl(Document document) {
		super(document);
		
		initialize();
	}
	
	public final void setDocument(Document document){
		super.setDocument(document);
		
		initialize();
	}
	
	private void initialize(){
		mainObject = new ICenBdiShpAdjustRequest.__CenBdiShpAdjust__();
		try{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}catch (InvalidValueFormatException  ex){
			// Only the message is kept, so a format error in the document surfaces as an unchecked
			// exception from the constructor or setDocument.
			throw new RuntimeException(ex.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}

	// CenBdiShpAdjust getters implementation
	public ICenBdiShpAdjustRequest.ADJUST getADJUST() throws InvalidRequest{
		return mainObject.getADJUST();
	}

}
