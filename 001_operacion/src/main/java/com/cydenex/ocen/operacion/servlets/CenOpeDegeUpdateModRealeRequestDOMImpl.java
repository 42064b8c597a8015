/*
 * Turns a request XML document into a __CenOpeDegeUpdateModReale__ structure and answers questions
 * about its Descargo entries by passing each call to that structure. The structure is filled from
 * the document's root element when the object is built and again on every setDocument. Mandatory
 * fields are checked only when validateMandatoryFields is called.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDegeUpdateModRealeRequestDOMImpl extends RequestDOMImp implements ICenOpeDegeUpdateModRealeRequest {

	private __CenOpeDegeUpdateModReale__ mainObject;

	public CenOpeDegeUpdateModRealeRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDegeUpdateModReale__();
		try {
			// This uses the StructureArrangerDOMImpl3 variant. The variable is still typed
			// StructureArrangerDOMImpl, so the cast in validateMandatoryFields holds.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message goes into the RuntimeException, so the original exception is not
			// attached as its cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Descargo getDescargo(int nInstance) throws InvalidRequest {
		return mainObject.getDescargo(nInstance);
	}

	public int getDescargoCount() throws InvalidRequest {
		return mainObject.getDescargoCount();
	}

	public boolean existsDescargo() {
		return mainObject.existsDescargo();
	}

}
