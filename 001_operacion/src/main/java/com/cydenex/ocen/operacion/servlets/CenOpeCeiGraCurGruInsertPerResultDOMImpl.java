/*
 * Builds a result document. initialize gives a fresh holder a writing arranger bound to the
 * document's root element, and each setter hands its value straight to that holder.
 * validateMandatoryFields checks the top-level structure through the same stored arranger, so it
 * sees only values set since the last initialize.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurGruInsertPerResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiGraCurGruInsertPerResult {

	private __CenOpeCeiGraCurGruInsertPer__ mainObject;

	public CenOpeCeiGraCurGruInsertPerResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiGraCurGruInsertPerResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Calling this discards every value set so far, because initialize replaces the holder.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCeiGraCurGruInsertPer__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// Only binds the root element as the target. Unlike the request side, nothing is read from
		// it here.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setLisCurNue(LisCurNue lis_cur_nue) throws InvalidResult {
		mainObject.setLisCurNue(lis_cur_nue);
	}

	public void setDataReady(Boolean data_ready) throws InvalidResult {
		mainObject.setDataReady(data_ready);
	}

	public void setKey(String key) throws InvalidResult {
		mainObject.setKey(key);
	}

}
