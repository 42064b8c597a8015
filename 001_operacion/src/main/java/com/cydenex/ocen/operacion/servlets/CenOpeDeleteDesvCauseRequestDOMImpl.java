/*
 * Wraps a request DOM document for __CenOpeDeleteDesvCause__. initialize, run on construction and
 * on each setDocument call, binds a StructureArrangerDOMImpl3 to a fresh object and fills it from
 * the root element. The arranger variable is typed as StructureArrangerDOMImpl, so the cast in
 * validateMandatoryFields holds. getCause and existsCause read the filled object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeleteDesvCauseRequestDOMImpl extends RequestDOMImp implements ICenOpeDeleteDesvCauseRequest {

	private __CenOpeDeleteDesvCause__ mainObject;

	public CenOpeDeleteDesvCauseRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeleteDesvCause__();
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

	public Cause getCause() throws InvalidRequest {
		return mainObject.getCause();
	}

	/**
	 * Returns false when getCause returns null or throws InvalidRequest.
	 */
	public boolean existsCause() {
		try {
			return getCause() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
