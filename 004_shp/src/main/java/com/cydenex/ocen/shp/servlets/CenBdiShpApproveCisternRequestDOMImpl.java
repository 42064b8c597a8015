/*
 * Wraps an XML request document as a typed cistern-approval request holding an indexed list of
 * cisterns. The constructor and setDocument both rebuild the structure from the document's root
 * element, discarding earlier data. Count and indexed getters read from it.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpApproveCisternRequestDOMImpl extends  RequestDOMImp implements ICenBdiShpApproveCisternRequest {
	private ICenBdiShpApproveCisternRequest.__CenBdiShpApproveCistern__ mainObject;

	public CenBdiShpApproveCisternRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	/**
	 * Final, so a subclass cannot replace the document without the structure being rebuilt.
	 */
	public final void setDocument(Document document){
		super.setDocument(document);
		
		initialize();
	}
	
	private void initialize(){
		mainObject = new ICenBdiShpApproveCisternRequest.__CenBdiShpApproveCistern__();
		try{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException ex){
			// The exception's type and stack are dropped, and only its message is carried in an
			// unchecked exception.
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}

	//CenBdiShpApproveCisternRequest getters implementation
	public int getCisternCount() throws InvalidRequest{
		return mainObject.getCisternCount();
	}
	
	public ICenBdiShpApproveCisternRequest.Cistern getCistern(int index) throws InvalidRequest{
		// The index is passed through unchecked here; its valid range is set by getCisternCount.
		return mainObject.getCistern(index);
	}

}
