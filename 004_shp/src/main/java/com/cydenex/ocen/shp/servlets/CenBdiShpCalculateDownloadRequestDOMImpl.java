/*
 * Wraps an XML request document as a typed download-calculation request carrying a download code
 * and an optimistic-lock value. The constructor and setDocument both rebuild the bound structure
 * from the document's root element, so earlier values are discarded.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpCalculateDownloadRequestDOMImpl extends RequestDOMImp implements ICenBdiShpCalculateDownloadRequest {
	private ICenBdiShpCalculateDownloadRequest.__CenBdiShpCalculateDownload__ mainObject;

	public CenBdiShpCalculateDownloadRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	/**
	 * Final, so replacing the document always rebuilds the structure and stale values cannot be
	 * read.
	 */
	public final void setDocument(Document document){
		super.setDocument(document);
		
		initialize();
	}
	
	private void initialize(){
		mainObject = new ICenBdiShpCalculateDownloadRequest.__CenBdiShpCalculateDownload__();
		try{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Fills every mapped field at once, and a bad value stops the fill with an unchecked
			// exception carrying only the message.
			arranger.fillFromNode(getDocument().getDocumentElement());
		}catch (InvalidValueFormatException  ex){
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	/**
	 * Must be called explicitly, because construction does not check mandatory fields.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}

	// CenBdiShpCalculateDownload getters implementation
	public Long getDownloadCode() throws InvalidRequest{
		return mainObject.getDownloadCode();
	}
	
	public Long getOptimistLock() throws InvalidRequest{
		return mainObject.getOptimistLock();
	}

}
