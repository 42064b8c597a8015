/*
 * Parses an XML DOM Document into a read-only request with one Download structure and a repeated
 * list of DownloadOwner entries. initialize attaches a StructureArrangerDOMImpl to a new
 * mainObject and fills it from the root element. Every accessor delegates to mainObject, and
 * validateMandatoryFields checks the top-level structure through the same arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpShareDownloadRequestDOMImpl extends RequestDOMImp implements ICenBdiShpShareDownloadRequest {
	/**
	 * Replaced on every initialize, so owner counts and entries always come from the current
	 * document.
	 */
	private ICenBdiShpShareDownloadRequest.__CenBdiShpShareDownload__ mainObject;
	public CenBdiShpShareDownloadRequestDOMImpl(Document document){
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * writeArranger must come before fillFromNode so the parse populates this mainObject. The
	 * arranger must be a StructureArrangerDOMImpl because validateMandatoryFields casts it.
	 */
	private void initialize() {
		mainObject = new ICenBdiShpShareDownloadRequest.__CenBdiShpShareDownload__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Format errors escape unchecked, with only their message, because the constructor and
			// setDocument declare none.
			throw new RuntimeException(e.getMessage());
		}		
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	public ICenBdiShpShareDownloadRequest.Download getDownload() throws InvalidRequest {
		return mainObject.getDownload();
	}

	/**
	 * Callers use this count as the bound when walking entries with getDownloadOwner.
	 */
	public int getDownloadOwnerCount() throws InvalidRequest {
		return mainObject.getDownloadOwnerCount();
	}

	public ICenBdiShpShareDownloadRequest.DownloadOwner getDownloadOwner(int index) throws InvalidRequest {
		return mainObject.getDownloadOwner(index);
	}

	
}
