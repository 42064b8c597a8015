/*
 * Builds an XML result document through a generated structure object, using a
 * StructureArrangerDOMImpl3 bound to the document's root element. initialize replaces mainObject
 * on construction and on every setDocument. setResult then writes the outcome into it, and
 * validateMandatoryFields checks the top-level structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeleteAssettiEsimResultDOMImpl extends ResultDOMImpl implements ICenOpeDeleteAssettiEsimResult {

	private ICenOpeDeleteAssettiEsimResult.__CenOpeDeleteAssettiEsim__ mainObject;

	public CenOpeDeleteAssettiEsimResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeDeleteAssettiEsimResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDeleteAssettiEsimResult.__CenOpeDeleteAssettiEsim__();
		// Declared as the StructureArrangerDOMImpl supertype so validateMandatoryFields can cast
		// what readArranger returns.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Takes a boxed Integer and passes it, null included, straight to mainObject.
	 */
	public void setResult(Integer result) throws InvalidResult {
		mainObject.setResult(result);
	}

}
