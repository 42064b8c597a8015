/*
 * Reads an evaluate request out of an XML DOM document into a typed structure and exposes its two
 * values, a curve list and a point count, through getters. Both construction and setDocument run
 * initialize, which builds a new structure and fills it from the document's root element, so the
 * getters always reflect the latest document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurTraGruEvaluateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiGraCurTraGruEvaluateRequest {
	private ICenOpeCeiGraCurTraGruEvaluateRequest.__CenOpeCeiGraCurTraGruEvaluate__ mainObject;
	
	public CenOpeCeiGraCurTraGruEvaluateRequestDOMImpl(Document theDocument) {
		super(theDocument);
		initialize();
	}

	public final void setDocument(Document theDocument) {
		super.setDocument(theDocument);
		initialize();		
	}
	
	private void initialize() {
		mainObject = new ICenOpeCeiGraCurTraGruEvaluateRequest.__CenOpeCeiGraCurTraGruEvaluate__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Filling happens here, so a badly formatted value makes construction or setDocument
			// fail rather than a later getter call.
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// The exception is rethrown unchecked with only its message, so the constructor need
			// not declare it, and the original stack trace is not carried along.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public ICenOpeCeiGraCurTraGruEvaluateRequest.LisCur getLisCur() throws InvalidRequest {
		return mainObject.getLisCur();
	}
	
	
	public Integer getNumPuntosVar() throws InvalidRequest {
		return mainObject.getNumPuntosVar();
	}
	
	
}
