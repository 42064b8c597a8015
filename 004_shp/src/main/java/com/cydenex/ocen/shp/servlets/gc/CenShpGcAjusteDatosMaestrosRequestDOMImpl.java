/*
 * Parses an incoming DOM document into the master-data adjustment request structure and exposes
 * its contract list. The constructor and setDocument both build a new structure and refill it from
 * the document's root element, so a new document fully replaces the previously parsed content.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

public class CenShpGcAjusteDatosMaestrosRequestDOMImpl extends RequestDOMImp implements ICenShpGcAjusteDatosMaestrosRequest {

	private __CenShpGcAjusteDatosMaestros__ mainObject;

	public CenShpGcAjusteDatosMaestrosRequestDOMImpl(org.w3c.dom.Document doc) {
		super(doc);
		this.initialize();
	}
	@Override
	public final void setDocument(org.w3c.dom.Document doc) {
		super.setDocument(doc);
		this.initialize();
	}
	private void initialize() {
		this.mainObject = new __CenShpGcAjusteDatosMaestros__();
		try { 
			StructureArrangerDOMImpl topMostArranger = new StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(topMostArranger);
			topMostArranger.fillFromNode(this.getDocument().getDocumentElement());
		} catch(InvalidValueFormatException e) {
			// Rethrown unchecked with only the message; a RuntimeException built from a string has
			// no cause, so the original stack trace is not kept.
			throw new java.lang.RuntimeException(e.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	@Override
	public ListContratos getListContratos() throws InvalidRequest {
		return this.mainObject.getListContratos();
	}
}
