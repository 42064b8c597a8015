/*
 * Parses a graph request from an XML DOM document into a typed structure. It exposes two repeated
 * lists plus scalar settings: title, axis names, sizes, grid, points drawn, x format, a
 * double-axis flag and a second y name. The lists are read by count and index, the scalars by
 * plain getters that delegate straight to the structure. initialize refills the structure from the
 * root element on construction and on every setDocument, so a new document fully replaces the old
 * values.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraphDataRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiGraphDataRequest {
	private ICenOpeCeiGraphDataRequest.__CenOpeCeiGraphData__ mainObject;
	
	public CenOpeCeiGraphDataRequestDOMImpl(Document theDocument) {
		super(theDocument);
		initialize();
	}

	public final void setDocument(Document theDocument) {
		super.setDocument(theDocument);
		initialize();		
	}
	
	private void initialize() {
		mainObject = new ICenOpeCeiGraphDataRequest.__CenOpeCeiGraphData__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Gives the number of entries in the first list, for use with getList when walking it by
	 * index.
	 */
	public int getListCount() throws InvalidRequest {
		return mainObject.getListCount();
	}
	
	public ICenOpeCeiGraphDataRequest.List getList(int index) throws InvalidRequest {
		return mainObject.getList(index);
	}
	
	/**
	 * The second list has its own count-and-index access, separate from the first.
	 */
	public int getList2Count() throws InvalidRequest {
		return mainObject.getList2Count();
	}
	
	public ICenOpeCeiGraphDataRequest.List2 getList2(int index) throws InvalidRequest {
		return mainObject.getList2(index);
	}
	
	
	public String getTitle() throws InvalidRequest {
		return mainObject.getTitle();
	}
	
	
	public String getXname() throws InvalidRequest {
		return mainObject.getXname();
	}
	
	
	public String getYname() throws InvalidRequest {
		return mainObject.getYname();
	}
	
	
	public Long getSizeX() throws InvalidRequest {
		return mainObject.getSizeX();
	}
	
	
	public Long getSizeY() throws InvalidRequest {
		return mainObject.getSizeY();
	}
	
	
	public Integer getGrid() throws InvalidRequest {
		return mainObject.getGrid();
	}
	
	
	public Integer getPointsDrawn() throws InvalidRequest {
		return mainObject.getPointsDrawn();
	}
	
	
	public Integer getXformat() throws InvalidRequest {
		return mainObject.getXformat();
	}
	
	
	public Boolean getDoubleAxis() throws InvalidRequest {
		return mainObject.getDoubleAxis();
	}
	
	
	/**
	 * Read independently of getDoubleAxis; this getter does not consult that flag.
	 */
	public String getYname2() throws InvalidRequest {
		return mainObject.getYname2();
	}
	
	
}
