/*
 * Wraps an XML request document as a typed load-approval request carrying a load id and an
 * optimistic-lock value. The constructor and setDocument both rebuild the bound structure from the
 * document's root element, so earlier values are discarded each time.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpApproveLoadRequestDOMImpl extends  RequestDOMImp implements ICenBdiShpApproveLoadRequest {
	private ICenBdiShpApproveLoadRequest.__CenBdiShpApproveLoad__ mainObject;

	public CenBdiShpApproveLoadRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	public final void setDocument(Document document){
		super.setDocument(document);
		
		initialize();
	}
	
	private void initialize(){
		mainObject = new ICenBdiShpApproveLoadRequest.__CenBdiShpApproveLoad__();
		try{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// A value that cannot be converted ends construction with an unchecked exception that
			// carries only the original message.
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException ex){
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	/**
	 * Checks the fields only when called, so the getters can run on a document that would fail
	 * this check.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}

	//CenBdiShpApproveLoadRequest getters implementation
	public Long getLoadId() throws InvalidRequest{
		return mainObject.getLoadId();
	}
	
	public Long getOptimistLock() throws InvalidRequest{
		return mainObject.getOptimistLock();
	}

}
