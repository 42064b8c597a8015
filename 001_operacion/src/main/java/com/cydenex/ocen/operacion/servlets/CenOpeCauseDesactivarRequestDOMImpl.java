/*
 * Exposes a request document as a typed object. Each time a document is supplied, a fresh main
 * object is bound to a StructureArrangerDOMImpl and filled from the root element, and getNodo then
 * reads from that filled object. validateMandatoryFields checks the arranger the main object
 * holds, so it reflects only the most recent document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
* Request object that comes packed inside the SOAP
*/
public class CenOpeCauseDesactivarRequestDOMImpl extends RequestDOMImp implements ICenOpeCauseDesactivarRequest {

	private ICenOpeCauseDesactivarRequest.__CenOpeCauseDesactivar__ mainObject;

	public CenOpeCauseDesactivarRequestDOMImpl(Document aDocument){
		super(aDocument);
		this.initialize();
	}

	public final void setDocument(Document aDocument){
		super.setDocument(aDocument);
		initialize();
	}

	private void initialize(){
		mainObject = new ICenOpeCauseDesactivarRequest.__CenOpeCauseDesactivar__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(mainArranger);
			// A value-format error while filling is rethrown unchecked with only its message, so
			// construction or setDocument fails outright instead of leaving a partly filled
			// object.
			mainArranger.fillFromNode(this.getDocument().getDocumentElement());
		} catch(InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	* Get Nodo
	* @return Nodo
	*/
	public ICenOpeCauseDesactivarRequest.Nodo getNodo() throws InvalidRequest {
		return mainObject.getNodo();
	}

}
