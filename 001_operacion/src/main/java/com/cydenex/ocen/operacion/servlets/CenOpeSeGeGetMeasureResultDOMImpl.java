/*
 * Wraps a result document as an ICenOpeSeGeGetMeasureResult. Each constructor and setDocument
 * create a __CenOpeSeGeGetMeasure__, store an arranger in it, and point that arranger at the
 * document's root element. Measure lists are then added or removed by index through that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeSeGeGetMeasureResultDOMImpl extends ResultDOMImpl implements ICenOpeSeGeGetMeasureResult {

	private __CenOpeSeGeGetMeasure__ mainObject;

	public CenOpeSeGeGetMeasureResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeSeGeGetMeasureResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * This method is final and reruns initialize, so later additions and removals apply to the
	 * current document's object.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * setSourceNode is called only after writeArranger, so the arranger is already attached when
	 * the node is bound.
	 */
	private void initialize() {
		mainObject = new __CenOpeSeGeGetMeasure__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast relies on the arranger stored in initialize.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addMeasureList(MeasureList measureList) throws InvalidResult {
		mainObject.addMeasureList(measureList);
	}

	/**
	 * The index is passed through unchecked; the range check, if any, happens in mainObject.
	 */
	public void removeMeasureList(int index) throws InvalidResult {
		mainObject.removeMeasureList(index);
	}

}
