/*
 * Builds the result of a bulk EvAct operation. A __CenOpeRelaEvActMasivo__ is bound to the root
 * element of the result document, EvAct entries are added or removed by index through it, and
 * validateMandatoryFields checks the outcome.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeRelaEvActMasivoResultDOMImpl extends ResultDOMImpl implements ICenOpeRelaEvActMasivoResult {

	private __CenOpeRelaEvActMasivo__ mainObject;

	public CenOpeRelaEvActMasivoResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeRelaEvActMasivoResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Rebinding drops every EvAct added so far, because mainObject is created anew.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Shares the __CenOpeRelaEvActMasivo__ type with the request class, but here the root element
	 * is attached as source with setSourceNode, not parsed.
	 */
	private void initialize() {
		mainObject = new __CenOpeRelaEvActMasivo__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Adding goes through mainObject; whether duplicates are accepted is decided there.
	 */
	public void addEvAct(EvAct ev_act) throws InvalidResult {
		mainObject.addEvAct(ev_act);
	}

	/**
	 * The index refers to entries already added with addEvAct; range handling is up to mainObject.
	 */
	public void removeEvAct(int nRecordIndex) throws InvalidResult {
		mainObject.removeEvAct(nRecordIndex);
	}

}
