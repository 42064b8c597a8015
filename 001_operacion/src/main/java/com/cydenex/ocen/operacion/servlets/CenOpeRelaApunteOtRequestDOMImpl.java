/*
 * Reads a request carrying a single Apunte. initialize fills a __CenOpeRelaApunteOt__ from the
 * root element using a StructureArrangerDOMImpl3, and getApunte returns the parsed entry. Unlike
 * the session-carrying requests, no active session is copied into mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeRelaApunteOtRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaApunteOtRequest {

	private __CenOpeRelaApunteOt__ mainObject;

	public CenOpeRelaApunteOtRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaApunteOt__();
		try {
			// The variable is typed as the base StructureArrangerDOMImpl, which is why
			// validateMandatoryFields can cast back to it.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message survives; the RuntimeException does not carry the original
			// exception or its stack trace.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Apunte getApunte() throws InvalidRequest {
		return mainObject.getApunte();
	}

	public boolean existsApunte() {
		try {
			// Both an InvalidRequest and a null Apunte give false.
			return getApunte() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
