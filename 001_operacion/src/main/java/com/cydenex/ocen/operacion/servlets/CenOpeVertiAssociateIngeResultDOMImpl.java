/*
 * Gathers result values for a DOM result document in a generated __CenOpeVertiAssociateInge__
 * object. initialize creates that object, binds a StructureArrangerDOMImpl to it and makes the
 * document's root element its source node. setSpillIngeAddedList stores the payload, and
 * validateMandatoryFields checks the top-level structure through that same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeVertiAssociateIngeResultDOMImpl extends ResultDOMImpl implements ICenOpeVertiAssociateIngeResult {

	private __CenOpeVertiAssociateInge__ mainObject;

	public CenOpeVertiAssociateIngeResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeVertiAssociateIngeResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * This replaces the main object, so a list set before this call is not kept on the new one.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeVertiAssociateInge__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast holds because initialize is the only code in this class that writes the arranger.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The list is passed to the main object as given, with no null check here.
	 */
	public void setSpillIngeAddedList(SpillIngeAddedList spill_inge_added_list) throws InvalidResult {
		mainObject.setSpillIngeAddedList(spill_inge_added_list);
	}

}
