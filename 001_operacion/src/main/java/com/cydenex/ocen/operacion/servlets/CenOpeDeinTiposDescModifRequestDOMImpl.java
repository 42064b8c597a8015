/*
 * Reads an XML modification request into a generated structure object and exposes its NodoDatos
 * part. initialize runs after the base class has taken the document, and again on each
 * setDocument. It builds a fresh mainObject, wires an arranger to it and fills it from the root
 * element, and validation and the getter both go through that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeinTiposDescModifRequestDOMImpl extends RequestDOMImp implements ICenOpeDeinTiposDescModifRequest {

	private ICenOpeDeinTiposDescModifRequest.__CenOpeDeinTiposDescModif__ mainObject;

	public CenOpeDeinTiposDescModifRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDeinTiposDescModifRequest.__CenOpeDeinTiposDescModif__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Rethrowing format errors unchecked is why neither the constructor nor setDocument
			// declares a checked exception.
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
