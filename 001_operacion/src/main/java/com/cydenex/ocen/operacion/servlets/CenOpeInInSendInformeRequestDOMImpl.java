/*
 * Parses an XML request into a __CenOpeInInSendInforme__ object and returns its DatosInforme part.
 * Whenever a document arrives, through the constructor or setDocument, a new object is created and
 * filled from the root element. validateMandatoryFields checks it through the arranger written
 * onto it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInInSendInformeRequestDOMImpl extends RequestDOMImp implements ICenOpeInInSendInformeRequest {

	private __CenOpeInInSendInforme__ mainObject;

	public CenOpeInInSendInformeRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInInSendInforme__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Keeps the InvalidValueFormatException as cause, so its message and stack trace stay
			// available to whoever catches the RuntimeException.
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public DatosInforme getDatosInforme() throws InvalidRequest {
		return mainObject.getDatosInforme();
	}

}
