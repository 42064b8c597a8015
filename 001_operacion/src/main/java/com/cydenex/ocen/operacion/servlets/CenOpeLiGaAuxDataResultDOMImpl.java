/*
 * Builds the auxiliary-data result document through a typed main structure that an arranger binds
 * to the document's root element. Both constructors and setDocument call initialize, and
 * setMeasureData writes the measure data through the bound structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

import org.w3c.dom.Document;

public class CenOpeLiGaAuxDataResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaAuxDataResult {
	private ICenOpeLiGaAuxDataResult.__CenOpeLiGaAuxData__ mainObject;

	public CenOpeLiGaAuxDataResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeLiGaAuxDataResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeLiGaAuxDataResult.__CenOpeLiGaAuxData__();
		// The result wrappers pass false, true and then call setSourceNode, while the request
		// wrappers pass true, false and call fillFromNode instead.
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setMeasureData(ICenOpeLiGaAuxDataResult.MeasureData measure_data)  throws isf.servlets.InvalidResult {
		mainObject.setMeasureData(measure_data);
	}
}
