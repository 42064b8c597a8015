/*
 * Exposes a DOM result document through a __CenOpeUpdateArraGeo__ structure that a
 * StructureArrangerDOMImpl binds to the root element. setCenOpeUpdatedArraGeo writes into that
 * structure, and validateMandatoryFields checks it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeUpdateArraGeoResultDOMImpl extends ResultDOMImpl implements ICenOpeUpdateArraGeoResult {

	private __CenOpeUpdateArraGeo__ mainObject;

	public CenOpeUpdateArraGeoResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeUpdateArraGeoResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Runs after each constructor and after each setDocument, and each run replaces mainObject, so
	 * values set before a document swap are dropped. The arranger is registered on the structure
	 * before it is pointed at the root element.
	 */
	private void initialize() {
		mainObject = new __CenOpeUpdateArraGeo__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setCenOpeUpdatedArraGeo(CenOpeUpdatedArraGeo updated_arra_geo) throws InvalidResult {
		mainObject.setCenOpeUpdatedArraGeo(updated_arra_geo);
	}

}
