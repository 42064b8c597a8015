/*
 * Builds the reply to the evaluation request: a list and a Double interval. Both are written into
 * a structure object that is bound to the document's root element. validateMandatoryFields checks
 * that structure through its arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiCurHorEvaluateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiCurHorEvaluateResult {

	private __CenOpeCeiCurHorEvaluate__ mainObject;

	public CenOpeCeiCurHorEvaluateResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiCurHorEvaluateResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Runs from both constructors and from setDocument. Each run starts from a blank structure.
	 */
	private void initialize() {
		mainObject = new __CenOpeCeiCurHorEvaluate__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setLisCur(LisCur lcur) throws InvalidResult {
		mainObject.setLisCur(lcur);
	}

	public void setIntervalo(Double intervalo) throws InvalidResult {
		mainObject.setIntervalo(intervalo);
	}

}
