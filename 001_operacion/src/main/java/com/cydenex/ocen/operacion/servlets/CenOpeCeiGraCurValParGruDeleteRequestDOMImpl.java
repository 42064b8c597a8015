/*
 * Parses a delete request from an XML DOM document into a typed structure and exposes six scalar
 * values: a Long, a Double, three Booleans and a String. The structure is rebuilt and refilled
 * from the root element on construction and on each setDocument. No session is attached here, and
 * there are no exists checks, only plain getters that delegate straight to the structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurValParGruDeleteRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiGraCurValParGruDeleteRequest {
	private ICenOpeCeiGraCurValParGruDeleteRequest.__CenOpeCeiGraCurValParGruDelete__ mainObject;
	
	public CenOpeCeiGraCurValParGruDeleteRequestDOMImpl(Document theDocument) {
		super(theDocument);
		initialize();
	}

	public final void setDocument(Document theDocument) {
		super.setDocument(theDocument);
		initialize();		
	}
	
	private void initialize() {
		mainObject = new ICenOpeCeiGraCurValParGruDeleteRequest.__CenOpeCeiGraCurValParGruDelete__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Format errors surface as an unchecked exception carrying only the message text,
			// which the constructor and setDocument then propagate.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Delegates to the arranger installed by initialize. The cast expects that
	 * StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public Long getIdGraFamCon() throws InvalidRequest {
		return mainObject.getIdGraFamCon();
	}
	
	
	public Double getValParGraCur() throws InvalidRequest {
		return mainObject.getValParGraCur();
	}
	
	
	public Boolean getEjecutarRecal() throws InvalidRequest {
		return mainObject.getEjecutarRecal();
	}
	
	
	public Boolean getDataReady() throws InvalidRequest {
		return mainObject.getDataReady();
	}
	
	
	public String getKey() throws InvalidRequest {
		return mainObject.getKey();
	}
	
	
	public Boolean getFlgSystemBusy() throws InvalidRequest {
		return mainObject.getFlgSystemBusy();
	}
	
	
}
