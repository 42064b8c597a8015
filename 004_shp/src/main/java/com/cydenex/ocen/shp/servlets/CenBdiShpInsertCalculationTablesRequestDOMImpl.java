/*
 * Reads an insert-calculation-tables request from a DOM document and exposes it as a list of rows.
 * The constructor and setDocument both run initialize, which builds a new backing structure,
 * attaches a StructureArrangerDOMImpl to it and fills it from the root element. The row accessors
 * and validateMandatoryFields read that same structure.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpInsertCalculationTablesRequestDOMImpl extends RequestDOMImp implements ICenBdiShpInsertCalculationTablesRequest {
	private ICenBdiShpInsertCalculationTablesRequest.__CenBdiShpInsertCalculationTables__ mainObject;
	public CenBdiShpInsertCalculationTablesRequestDOMImpl(Document domi) {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpInsertCalculationTablesRequest.__CenBdiShpInsertCalculationTables__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(getDocument().getDocumentElement());
		} catch (isf.servlets.InvalidValueFormatException ivfex) {
			throw new RuntimeException(ivfex.getMessage());
		}
	}
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	public int getRowCount() throws isf.servlets.InvalidRequest {
		return mainObject.getRowCount();
	}
	/**
	 * The index is passed to mainObject unchanged; any range checking on i happens inside
	 * mainObject.
	 */
	public ICenBdiShpInsertCalculationTablesRequest.Row getRow(int i) throws isf.servlets.InvalidRequest {
		return mainObject.getRow(i);
	}
}
