/*
 * Wraps an incoming XML request for an anomaly configuration update. initialize creates a
 * __CenOpeConfAnomUpdate__, attaches an arranger to it and fills it from the document's root
 * element. getTabla then reads the Tabla from that object. No session is copied in.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeConfAnomUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeConfAnomUpdateRequest {

	private __CenOpeConfAnomUpdate__ mainObject;

	public CenOpeConfAnomUpdateRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeConfAnomUpdate__();
		try {
			// Kept on mainObject so validateMandatoryFields can read it back and cast it.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message text is passed on; the caught exception is not attached as the
			// cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Tabla getTabla() throws InvalidRequest {
		return mainObject.getTabla();
	}

}
