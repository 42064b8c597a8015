/*
 * Prepares the result document for a type-action operation. initialize creates a new main object,
 * attaches a StructureArrangerDOMImpl3 to it and binds that arranger to the document's root
 * element. The two setters hand the identifier and the lock value to that object.
 * validateMandatoryFields then checks the top structure through the same arranger, so it sees
 * whatever the setters stored since the last initialize.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePeTrTipoAccAltaOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrTipoAccAltaOutResult {

	private __CenOpePeTrTipoAccAltaOut__ mainObject;

	public CenOpePeTrTipoAccAltaOutResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePeTrTipoAccAltaOutResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Switching documents rebuilds the main object, so values set against the previous document
	 * are not carried over.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePeTrTipoAccAltaOut__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// getDocument() must already return a document with a root element here, including after
		// the no-argument super().
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setIdTipoaccion(Long idTipoaccion) throws InvalidResult {
		mainObject.setIdTipoaccion(idTipoaccion);
	}

	public void setOptimistLock(Long optimistLock) throws InvalidResult {
		mainObject.setOptimistLock(optimistLock);
	}

}
