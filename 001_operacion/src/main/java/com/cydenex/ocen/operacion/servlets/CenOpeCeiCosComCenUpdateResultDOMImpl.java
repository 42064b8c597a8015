/*
 * Builds the reply to the same update operation: a list of modified entries, a ready flag and a
 * key. These are written into a structure object that is bound to the document's root element.
 * Unlike some result classes, it keeps no session in step.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiCosComCenUpdateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiCosComCenUpdateResult {

	private __CenOpeCeiCosComCenUpdate__ mainObject;

	public CenOpeCeiCosComCenUpdateResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiCosComCenUpdateResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Re-running initialize discards the values set before, so they must be set again afterwards.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCeiCosComCenUpdate__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setLisCosModi(LisCosModi lis_cos_modi) throws InvalidResult {
		mainObject.setLisCosModi(lis_cos_modi);
	}

	public void setDataReady(Boolean data_ready) throws InvalidResult {
		mainObject.setDataReady(data_ready);
	}

	public void setKey(String key) throws InvalidResult {
		mainObject.setKey(key);
	}

}
