/*
 * Builds the result document of a group update: Initialize creates a fresh
 * __CenOpeCeiSerGruUpdate__ structure, registers a StructureArrangerDOMImpl with it and points the
 * arranger at the document's root element, and the two list setters then write into that
 * structure. Both constructors and setDocument run Initialize only after the superclass has stored
 * the document, because Initialize reads getDocument().
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiSerGruUpdateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiSerGruUpdateResult {

	private ICenOpeCeiSerGruUpdateResult.__CenOpeCeiSerGruUpdate__ mainObject;

	public CenOpeCeiSerGruUpdateResultDOMImpl() throws InvalidResult {
		super();
		Initialize();
	}

	public CenOpeCeiSerGruUpdateResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		Initialize();
	}

	/**
	 * Final, so no subclass can skip re-initialization; each call replaces mainObject, so lists
	 * set before the call are not carried over to the new document.
	 */
	@Override
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		Initialize();
	}

	private void Initialize() {
		mainObject = new ICenOpeCeiSerGruUpdateResult.__CenOpeCeiSerGruUpdate__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	@Override
	public void setLisSerModi(ICenOpeCeiSerGruUpdateResult.LisSerModi lis_ser_modi) throws InvalidResult {
		mainObject.setLisSerModi(lis_ser_modi);
	}

	@Override
	public void setLisSerNue(ICenOpeCeiSerGruUpdateResult.LisSerNue lis_ser_nue) throws InvalidResult {
		mainObject.setLisSerNue(lis_ser_nue);
	}

}
