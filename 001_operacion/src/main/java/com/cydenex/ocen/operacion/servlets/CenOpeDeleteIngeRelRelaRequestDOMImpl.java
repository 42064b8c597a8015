/*
 * Wraps a request DOM document for __CenOpeDeleteIngeRelRela__. initialize, run on construction
 * and on each setDocument call, binds a StructureArrangerDOMImpl3 to a fresh object and fills it
 * from the root element. The arranger is typed as StructureArrangerDOMImpl, so
 * validateMandatoryFields can cast what readArranger returns. getEnlace and existsEnlace read the
 * filled object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeleteIngeRelRelaRequestDOMImpl extends RequestDOMImp implements ICenOpeDeleteIngeRelRelaRequest {

	private __CenOpeDeleteIngeRelRela__ mainObject;

	public CenOpeDeleteIngeRelRelaRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeleteIngeRelRela__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message is kept; the original exception is not attached as the cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Enlace getEnlace() throws InvalidRequest {
		return mainObject.getEnlace();
	}

	/**
	 * Returns false when getEnlace returns null or throws InvalidRequest.
	 */
	public boolean existsEnlace() {
		try {
			return getEnlace() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
