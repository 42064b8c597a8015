/*
 * Reads a delete-calculation-tables request from a DOM document and exposes it as a list of rows.
 * The constructor and setDocument both run initialize, which builds a new backing structure,
 * attaches a StructureArrangerDOMImpl to it and fills it from the root element. The row accessors
 * and validateMandatoryFields then read that same structure.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpDeleteCalculationTablesRequestDOMImpl extends RequestDOMImp implements ICenBdiShpDeleteCalculationTablesRequest {
	private ICenBdiShpDeleteCalculationTablesRequest.__CenBdiShpDeleteCalculationTables__ mainObject;
	public CenBdiShpDeleteCalculationTablesRequestDOMImpl(Document domi) {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		// A new structure is made on every call, so rows from an earlier document never mix with
		// rows from the current one.
		mainObject = new ICenBdiShpDeleteCalculationTablesRequest.__CenBdiShpDeleteCalculationTables__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(getDocument().getDocumentElement());
		} catch (isf.servlets.InvalidValueFormatException ivfex) {
			// Only the message is carried into the unchecked exception; the original exception is
			// not attached as the cause.
			throw new RuntimeException(ivfex.getMessage());
		}
	}
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	public int getRowCount() throws isf.servlets.InvalidRequest {
		return mainObject.getRowCount();
	}
	public ICenBdiShpDeleteCalculationTablesRequest.Row getRow(int i) throws isf.servlets.InvalidRequest {
		return mainObject.getRow(i);
	}
}
