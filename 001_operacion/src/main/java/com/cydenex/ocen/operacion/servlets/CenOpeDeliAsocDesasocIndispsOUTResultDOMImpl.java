/*
 * Builds the result document for this operation. initialize gives a fresh mainObject a
 * StructureArrangerDOMImpl3 in result mode whose source node is the root element. The IndispAsoc
 * list is built up with addIndispAsoc and removeIndispAsoc, and IdDeliDescargos is set as a single
 * value. All three calls go straight to mainObject, and validateMandatoryFields checks the
 * top-level structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeliAsocDesasocIndispsOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeDeliAsocDesasocIndispsOUTResult {

	private __CenOpeDeliAsocDesasocIndispsOUT__ mainObject;

	public CenOpeDeliAsocDesasocIndispsOUTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeDeliAsocDesasocIndispsOUTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * A new document means a new, empty mainObject, so list entries added before are not in it.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeliAsocDesasocIndispsOUT__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Each call passes one entry on to mainObject's list; this class keeps no copy or count of its
	 * own.
	 */
	public void addIndispAsoc(com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsOUTResult.IndispAsoc p_IndispAsoc) throws InvalidResult {
		mainObject.addIndispAsoc(p_IndispAsoc);
	}

	/**
	 * p_index is handed to mainObject unchanged, so its valid range depends on the entries added
	 * so far.
	 */
	public void removeIndispAsoc(int p_index) throws InvalidResult {
		mainObject.removeIndispAsoc(p_index);
	}

	/**
	 * Only this single value is set; there is no list.
	 */
	public void setIdDeliDescargos(Long p_IdDeliDescargos) throws InvalidResult {
		mainObject.setIdDeliDescargos(p_IdDeliDescargos);
	}

}
