/*
 * Parses a request from a DOM document into a generated structure and exposes its AM element,
 * filling through StructureArrangerDOMImpl3. No session is copied into the structure, unlike the
 * request classes that call getActiveSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIndispObtenerAMsINRequestDOMImpl extends RequestDOMImp implements ICenOpeIndispObtenerAMsINRequest {

	private __CenOpeIndispObtenerAMsIN__ mainObject;

	public CenOpeIndispObtenerAMsINRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIndispObtenerAMsIN__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// A format error surfaces as a RuntimeException carrying only the message text; the
			// original exception is not attached as its cause.
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public AM getAM() throws InvalidRequest {
		return mainObject.getAM();
	}

	/**
	 * Returns false when the AM is absent or when reading it throws InvalidRequest.
	 */
	public boolean existsAM() {
		try {
			return getAM() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
