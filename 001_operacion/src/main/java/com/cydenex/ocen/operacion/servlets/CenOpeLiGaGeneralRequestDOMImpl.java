/*
 * Reads the general request document into a typed structure and exposes its start date, end date,
 * group code and period. initialize fills a new main structure from the document's root element
 * through an arranger, and each getter reads from that structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.RequestDOMImp;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeLiGaGeneralRequestDOMImpl extends RequestDOMImp 
	implements ICenOpeLiGaGeneralRequest {
	
	private ICenOpeLiGaGeneralRequest.__CenOpeLiGaGeneral__ mainObject;

	public CenOpeLiGaGeneralRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * The arranger is created with true, false, and fillFromNode reads the root element into
	 * mainObject at construction time, so format errors surface here.
	 */
	private void initialize() {
		mainObject = new ICenOpeLiGaGeneralRequest.__CenOpeLiGaGeneral__();
		try {
			isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}
    
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Date getFechaIni() throws InvalidRequest {
		return mainObject.getFechaIni();
	}
	
	public Date getFechaFin() throws InvalidRequest {
		return mainObject.getFechaFin();
	}

	public String getCodGrupo() throws InvalidRequest {
		return mainObject.getCodGrupo();
	}
	
	public int getPeriodo() throws InvalidRequest {
		return mainObject.getPeriodo();
	}

}
