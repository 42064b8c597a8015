/*
 * Parses an incoming request. A new main object is filled from the document's root element through
 * a StructureArrangerDOMImpl3 each time a document is supplied, whether by the constructor or by
 * setDocument. getConfiguracionPermisoTrabajo returns the parsed structure, and
 * existsConfiguracionPermisoTrabajo turns its absence into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePeTrUpdateFieldInRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrUpdateFieldInRequest {

	private __CenOpePeTrUpdateFieldIn__ mainObject;

	public CenOpePeTrUpdateFieldInRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePeTrUpdateFieldIn__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message of the format exception survives in the unchecked exception. The
			// original exception is not attached as its cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public com.cydenex.ocen.operacion.servlets.ICenOpePeTrUpdateFieldInRequest.ConfiguracionPermisoTrabajo getConfiguracionPermisoTrabajo() throws InvalidRequest {
		return mainObject.getConfiguracionPermisoTrabajo();
	}

	/**
	 * False when the structure is null or when reading it raises InvalidRequest.
	 */
	public boolean existsConfiguracionPermisoTrabajo() {
		try {
			return getConfiguracionPermisoTrabajo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
