/*
 * Builds the massive turn-change result. initialize binds a new main structure to the document's
 * root element through an arranger, and setCenOpeTurns stores the turns in that structure. Both
 * constructors and setDocument run initialize.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

import org.w3c.dom.Document;

public class CenOpeMassiveChangeTurnResultDOMImpl extends ResultDOMImpl 
	implements ICenOpeMassiveChangeTurnResult 
{
	private ICenOpeMassiveChangeTurnResult.__CenOpeMassiveChangeTurn__ mainObject;

	public CenOpeMassiveChangeTurnResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeMassiveChangeTurnResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * writeArranger must come before validateMandatoryFields, which reads this same arranger back
	 * and casts it to StructureArrangerDOMImpl.
	 */
	private void initialize() {
		mainObject = new ICenOpeMassiveChangeTurnResult.__CenOpeMassiveChangeTurn__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Passes the turns to the current main structure; after setDocument they must be set again.
	 */
	public void setCenOpeTurns(ICenOpeMassiveChangeTurnResult.CenOpeTurns CenOpeTurns) throws InvalidResult {
	    mainObject.setCenOpeTurns(CenOpeTurns);
	}
}
