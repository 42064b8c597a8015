/*
 * Builds the result of a field modification on EvAct records. A __CenOpeRelaEvActModifCampo__ is
 * attached to the root element of the result document, and EvAct entries are added or removed by
 * index through it. validateMandatoryFields checks the structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeRelaEvActModifCampoResultDOMImpl extends ResultDOMImpl implements ICenOpeRelaEvActModifCampoResult {

	private __CenOpeRelaEvActModifCampo__ mainObject;

	public CenOpeRelaEvActModifCampoResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeRelaEvActModifCampoResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The source node is set without parsing, so the result is built only from what addEvAct
	 * writes.
	 */
	private void initialize() {
		mainObject = new __CenOpeRelaEvActModifCampo__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Each added EvAct goes into mainObject; removeEvAct below takes an index into those entries.
	 */
	public void addEvAct(EvAct v) throws InvalidResult {
		mainObject.addEvAct(v);
	}

	public void removeEvAct(int i) throws InvalidResult {
		mainObject.removeEvAct(i);
	}

}
