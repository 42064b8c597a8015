/*
 * Parses an XML request document into a generated structure object and exposes its NodoDatos part.
 * Both the constructor and setDocument call initialize, which creates a new mainObject, registers
 * a StructureArrangerDOMImpl with it and fills it from the document's root element.
 * validateMandatoryFields and getNodoDatos then work on that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeinTiposDescDelRequestDOMImpl extends RequestDOMImp implements ICenOpeDeinTiposDescDelRequest {

	/**
	 * Replaced on every initialize call, so it only reflects the most recently set document.
	 */
	private ICenOpeDeinTiposDescDelRequest.__CenOpeDeinTiposDescDel__ mainObject;

	public CenOpeDeinTiposDescDelRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDeinTiposDescDelRequest.__CenOpeDeinTiposDescDel__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// A format error in the document surfaces as an unchecked exception that carries only
			// the original message.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public NodoDatos getNodoDatos() throws InvalidRequest {
			return mainObject.getNodoDatos();
	}

}
