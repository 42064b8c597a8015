/*
 * Parses an incoming XML request into a typed object: initialize creates a new main object, binds
 * a StructureArrangerDOMImpl to it and fills it from the root element. The constructor and
 * setDocument both run initialize, so the parsed object follows the document set through them, and
 * getData and validateMandatoryFields then read from it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

/**	 
 * Descripcion: Implementación de la interfaz 'ICenOpeGestAssociateIngeRequest'.
 **/
public class CenOpeGestAssociateIngeRequestDOMImpl extends RequestDOMImp implements ICenOpeGestAssociateIngeRequest {

	private ICenOpeGestAssociateIngeRequest.__CenOpeGestAssociateInge__ mainObject;

	public CenOpeGestAssociateIngeRequestDOMImpl(org.w3c.dom.Document document) {
		super(document);
		this.initialize();
	}
	
	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}
	
	private void initialize() {
		this.mainObject = new ICenOpeGestAssociateIngeRequest.__CenOpeGestAssociateInge__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(this.mainObject, true,false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException e) {
			// An invalid value format is turned into an unchecked RuntimeException carrying only
			// its message, so callers of the constructor do not have to declare it.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenOpeGestAssociateIngeRequest.Data getData() throws InvalidRequest {
		return this.mainObject.getData();
	}	

}
