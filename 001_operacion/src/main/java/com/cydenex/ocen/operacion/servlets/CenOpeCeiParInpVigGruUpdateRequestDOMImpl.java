/*
 * Exposes the single list of an incoming XML request. initialize binds a fresh
 * __CenOpeCeiParInpVigGruUpdate__ structure to a StructureArrangerDOMImpl and fills it from the
 * root element, and getLisParVig reads from that structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiParInpVigGruUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiParInpVigGruUpdateRequest {
	
	private __CenOpeCeiParInpVigGruUpdate__ mainObject;
	
	public CenOpeCeiParInpVigGruUpdateRequestDOMImpl(Document document){
		super(document);
		initialize();
	}
	
	/**
	 * Re-runs initialize, so the list returned afterwards comes only from the new document.
	 */
	public final void setDocument(Document document){
		super.setDocument(document);
		initialize();
	}
	
	private void initialize(){
		mainObject = new __CenOpeCeiParInpVigGruUpdate__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());

		} catch (InvalidValueFormatException e) {
			// Rethrown unchecked with only the message, since the constructor and setDocument
			// declare no checked exception.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
		
	public ICenOpeCeiParInpVigGruUpdateRequest.LisParVig getLisParVig() throws InvalidRequest {
		return mainObject.getLisParVig();
	}

		
}
