/*
 * Wraps an XML request document as a typed load-calculation request carrying a load id and an
 * optimistic-lock value. The constructor and setDocument both rebuild the bound structure from the
 * document's root element, dropping earlier values.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpCalculateLoadRequestDOMImpl extends RequestDOMImp implements ICenBdiShpCalculateLoadRequest {
	private ICenBdiShpCalculateLoadRequest.__CenBdiShpCalculateLoad__ mainObject;

	public CenBdiShpCalculateLoadRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	public final void setDocument(Document document){
		super.setDocument(document);
		
		initialize();
	}
	
	private void initialize(){
		mainObject = new ICenBdiShpCalculateLoadRequest.__CenBdiShpCalculateLoad__();
		try{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Reads the whole root element at once, and a format error becomes an unchecked
			// exception with only its message.
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException  ex){
			throw new RuntimeException(ex.getMessage());
		}
	}

	/**
	 * Runs separately from parsing, so a document with missing fields still constructs and fails
	 * only here.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}

	// CenBdiShpCalculateLoadRequest getters implementation
	public Long getLoadId() throws InvalidRequest{
		// Returns a boxed Long, which may be null.
		return mainObject.getLoadId();
	}
	
	public Long getOptimistLock() throws InvalidRequest{
		return mainObject.getOptimistLock();
	}
}
