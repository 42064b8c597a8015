/*
 * Prepares the result document of an update. initialize binds a base StructureArrangerDOMImpl to
 * the document's root element and stores it in a new main object. setId and setOptimistLock take
 * primitive longs, so neither value can be null. validateMandatoryFields checks the top structure
 * through the stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePeTrUpdateInsulationOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrUpdateInsulationOutResult {

	private __CenOpePeTrUpdateInsulationOut__ mainObject;

	public CenOpePeTrUpdateInsulationOutResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePeTrUpdateInsulationOutResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Replaces mainObject, so an id or lock set before the switch is lost.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePeTrUpdateInsulationOut__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setId(long id) throws InvalidResult {
		mainObject.setId(id);
	}

	public void setOptimistLock(long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}

}
