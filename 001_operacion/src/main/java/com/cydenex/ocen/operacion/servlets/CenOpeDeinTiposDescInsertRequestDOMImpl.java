/*
 * Parses an XML insert request into a generated structure object and hands out its NodoDatos part.
 * Each constructor or setDocument call runs initialize, which replaces mainObject, registers a new
 * arranger with it and fills it from the root element. getNodoDatos therefore reads from the last
 * document given.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeinTiposDescInsertRequestDOMImpl extends RequestDOMImp implements ICenOpeDeinTiposDescInsertRequest {

	private ICenOpeDeinTiposDescInsertRequest.__CenOpeDeinTiposDescInsert__ mainObject;

	public CenOpeDeinTiposDescInsertRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Final, so a subclass cannot skip the rebuild and leave mainObject describing the previous
	 * document.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDeinTiposDescInsertRequest.__CenOpeDeinTiposDescInsert__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * The cast succeeds because initialize registered a StructureArrangerDOMImpl through
	 * writeArranger.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public NodoDatos getNodoDatos() throws InvalidRequest {
			return mainObject.getNodoDatos();
	}

}
