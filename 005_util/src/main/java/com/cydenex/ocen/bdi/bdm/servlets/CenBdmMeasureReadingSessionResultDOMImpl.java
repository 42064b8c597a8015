/*
 * Wraps a generated result structure (mainObject) around a DOM document. Each constructor and
 * setDocument call initialize, which builds a fresh structure and binds its arranger to the
 * document's root element through setSourceNode, where the request view fills itself from that
 * element instead. getQueryResult and setQueryResult hand straight through to mainObject.
 */
package com.cydenex.ocen.bdi.bdm.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Result of CenBdmMeasureReadingSession: one QueryResult with a ROW per reading.
 */
public class CenBdmMeasureReadingSessionResultDOMImpl extends ResultDOMImpl implements ICenBdmMeasureReadingSessionResult {
	private ICenBdmMeasureReadingSessionResult.__CenBdmMeasureReadingSessionResult__ mainObject;

	public CenBdmMeasureReadingSessionResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenBdmMeasureReadingSessionResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Rebuilds mainObject, so a QueryResult set before the document change is not kept.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenBdmMeasureReadingSessionResult.__CenBdmMeasureReadingSessionResult__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Works only while readArranger() still returns the StructureArrangerDOMImpl that initialize
	 * installed; any other arranger type fails the cast.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenBdmMeasureReadingSessionResult.QueryResult getQueryResult() throws InvalidRequest {
		return mainObject.getQueryResult();
	}

	public void setQueryResult(ICenBdmMeasureReadingSessionResult.QueryResult QueryResult) throws InvalidResult {
		mainObject.setQueryResult(QueryResult);
	}
}
