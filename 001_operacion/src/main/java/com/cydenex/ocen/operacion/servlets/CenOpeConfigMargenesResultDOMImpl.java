/*
 * Collects Margen entries for the Margenes result inside a __CenOpeConfigMargenes__ structure
 * bound to the result document's root element. Entries are added or removed by index through that
 * structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeConfigMargenesResultDOMImpl extends ResultDOMImpl implements ICenOpeConfigMargenesResult {

	private __CenOpeConfigMargenes__ mainObject;

	public CenOpeConfigMargenesResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeConfigMargenesResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Rerun by setDocument, this replaces mainObject, so every Margen added before is dropped. The
	 * arranger is given a source node instead of being filled, unlike the request classes.
	 */
	private void initialize() {
		mainObject = new __CenOpeConfigMargenes__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addMargen(Margen margen) throws InvalidResult {
		mainObject.addMargen(margen);
	}

	/**
	 * Removes by position and delegates to mainObject. Positions follow the order in which
	 * addMargen was called on the current structure.
	 */
	public void removeMargen(int index) throws InvalidResult {
		mainObject.removeMargen(index);
	}

}
