/*
 * Builds the XML result of an update operation. A typed structure is bound to the root element of
 * the result document, and the three setters pass the curve list, data-ready flag and key into it.
 * Nothing is read from the document. initialize only attaches the arranger to its source node, and
 * setDocument binds a new structure, so values set earlier are dropped.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurTraGruUpdateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiGraCurTraGruUpdateResult {
	private ICenOpeCeiGraCurTraGruUpdateResult.__CenOpeCeiGraCurTraGruUpdate__ mainObject;
	
	public CenOpeCeiGraCurTraGruUpdateResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}
	
	public CenOpeCeiGraCurTraGruUpdateResultDOMImpl(Document theDocument) throws InvalidResult {
		super(theDocument);
		initialize();		
	}

	public final void setDocument(Document theDocument) {
		super.setDocument(theDocument);
		initialize();		
	}

	private void initialize() {
		mainObject = new ICenOpeCeiGraCurTraGruUpdateResult.__CenOpeCeiGraCurTraGruUpdate__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());				
	}

	/**
	 * Checks the top-level structure for mandatory fields, so call it once the setters have
	 * supplied their values.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}


	
	public void setLisCurModi(ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi newValue) throws InvalidResult {
		mainObject.setLisCurModi(newValue);
	}
	
	public void setDataReady(Boolean newValue) throws InvalidResult {
		mainObject.setDataReady(newValue);
	}
	
	public void setKey(String newValue) throws InvalidResult {
		mainObject.setKey(newValue);
	}
	
	
}
