/*
 * Wraps an XML request document as a typed download-approval request carrying a download id, an
 * optimistic-lock value and a status. The constructor and setDocument both rebuild the structure
 * from the document's root element, so values from a previous document are dropped.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpApproveDownloadRequestDOMImpl extends RequestDOMImp implements ICenBdiShpApproveDownloadRequest {
	private ICenBdiShpApproveDownloadRequest.__CenBdiShpApproveDownload__ mainObject;

	public CenBdiShpApproveDownloadRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	public final void setDocument(Document document){
		super.setDocument(document);
		
		initialize();
	}
	
	private void initialize(){
		mainObject = new ICenBdiShpApproveDownloadRequest.__CenBdiShpApproveDownload__();
		try{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Any format error while filling turns into an unchecked exception, so a malformed
			// document fails construction itself.
			arranger.fillFromNode(getDocument().getDocumentElement());
		}catch (InvalidValueFormatException  ex){
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	/**
	 * Mandatory fields are checked only when this is called, not during construction.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}

	// CenBdiShpApproveDownload getters implementation
	public Long getIdDescarga() throws InvalidRequest{
		// Returns a boxed Long, which may be null.
		return mainObject.getIdDescarga();
	}
	
	public Long getOptimistLock() throws InvalidRequest{
		return mainObject.getOptimistLock();
	}
	
	public Long getStatus() throws InvalidRequest{
		return mainObject.getStatus();
	}

}
