/*
 * Builds an insert-calculation-tables result over a DOM document that holds a table type and a
 * table id. In initialize, a new backing structure is created and a StructureArrangerDOMImpl is
 * attached to it. The arranger is then bound to the root element with setSourceNode. Both setters
 * write into that structure, validateMandatoryFields checks it through the same arranger, and
 * setDocument replaces it with a fresh one.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpInsertCalculationTablesResultDOMImpl extends ResultDOMImpl implements ICenBdiShpInsertCalculationTablesResult {
	private ICenBdiShpInsertCalculationTablesResult.__CenBdiShpInsertCalculationTables__ mainObject;
	public CenBdiShpInsertCalculationTablesResultDOMImpl() throws isf.servlets.InvalidResult {
		// This constructor relies on getDocument() returning a document after the implicit super()
		// call, because initialize uses its root element.
		initialize();
	}
	public CenBdiShpInsertCalculationTablesResultDOMImpl(Document domi) throws isf.servlets.InvalidResult {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpInsertCalculationTablesResult.__CenBdiShpInsertCalculationTables__();
		StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,false,true);
		mainObject.writeArranger(mainArranger);
		mainArranger.setSourceNode(getDocument().getDocumentElement());
	}
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	/**
	 * The value goes onto mainObject, whose arranger is bound to the current root element. Calling
	 * setDocument afterwards replaces mainObject, so this value is no longer held.
	 */
	public void setTypeTable(String typeTable) throws isf.servlets.InvalidResult {
		mainObject.setTypeTable(typeTable);
	}
	public void setIdTable(String idTable) throws isf.servlets.InvalidResult {
		mainObject.setIdTable(idTable);
	}
}
