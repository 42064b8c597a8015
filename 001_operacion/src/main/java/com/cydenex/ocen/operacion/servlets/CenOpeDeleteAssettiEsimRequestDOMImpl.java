/*
 * Parses an XML request into a generated structure object and exposes its Global part. initialize
 * runs on construction and on setDocument. It builds mainObject, registers a
 * StructureArrangerDOMImpl3 and fills from the root element, and existsGlobal wraps getGlobal to
 * give a plain boolean.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeleteAssettiEsimRequestDOMImpl extends RequestDOMImp implements ICenOpeDeleteAssettiEsimRequest {

	private ICenOpeDeleteAssettiEsimRequest.__CenOpeDeleteAssettiEsim__ mainObject;

	public CenOpeDeleteAssettiEsimRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDeleteAssettiEsimRequest.__CenOpeDeleteAssettiEsim__();
		try {
			// The StructureArrangerDOMImpl3 is held as its StructureArrangerDOMImpl supertype, so
			// the cast in validateMandatoryFields still succeeds.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Global getGlobal() throws InvalidRequest {
			return mainObject.getGlobal();
	}

	/**
	 * Returns false both when Global is null and when getGlobal throws InvalidRequest, so callers
	 * cannot tell these cases apart.
	 */
	public boolean existsGlobal() {
		try {
			return getGlobal()!=null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
