/*
 * Reads an incoming XML request into typed values. initialize creates a new
 * __CenOpeCeiParInpValGruUpdate__ structure, registers a StructureArrangerDOMImpl with it and
 * fills it from the document's root element. After that, each getter just delegates to the
 * structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiParInpValGruUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiParInpValGruUpdateRequest {
	
	private __CenOpeCeiParInpValGruUpdate__ mainObject;
	
	public CenOpeCeiParInpValGruUpdateRequestDOMImpl(Document document){
		super(document);
		initialize();
	}
	
	/**
	 * Calls initialize again so the structure is repopulated from the new document. Because the
	 * method is final, subclasses cannot skip this step.
	 */
	public final void setDocument(Document document){
		super.setDocument(document);
		initialize();
	}
	
	private void initialize(){
		mainObject = new __CenOpeCeiParInpValGruUpdate__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// The structure is filled eagerly here, so format problems appear at construction or
			// in setDocument rather than on the first getter call.
			arranger.fillFromNode(getDocument().getDocumentElement());

		} catch (InvalidValueFormatException e) {
			// Wrapped as unchecked because the constructor and setDocument declare no checked
			// exceptions.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
		
	public ICenOpeCeiParInpValGruUpdateRequest.LisPar getLisPar() throws InvalidRequest {
		return mainObject.getLisPar();
	}

		
	public Boolean getEjecutarPro() throws InvalidRequest {
		return mainObject.getEjecutarPro();
	}

		
	public Long getIdParTip() throws InvalidRequest {
		return mainObject.getIdParTip();
	}

		
	public Boolean getDataReady() throws InvalidRequest {
		return mainObject.getDataReady();
	}

		
	public String getKey() throws InvalidRequest {
		return mainObject.getKey();
	}

		
}
