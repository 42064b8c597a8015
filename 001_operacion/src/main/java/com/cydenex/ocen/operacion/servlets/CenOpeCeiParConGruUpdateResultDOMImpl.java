/*
 * Builds the result of a group parameter update by binding a new __CenOpeCeiParConGruUpdate__ to
 * the document's root element through a StructureArrangerDOMImpl. Only the modified and new
 * parameter lists can be set here, although the request class using the same object type also
 * reads a deleted list and two scalar values.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiParConGruUpdateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiParConGruUpdateResult {

	private __CenOpeCeiParConGruUpdate__ mainObject;

	public CenOpeCeiParConGruUpdateResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiParConGruUpdateResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Resets mainObject, so setLisParModi and setLisParNue must be called again after switching
	 * documents.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCeiParConGruUpdate__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setLisParModi(LisParModi lis_par_modi) throws InvalidResult {
		mainObject.setLisParModi(lis_par_modi);
	}

	public void setLisParNue(LisParNue lis_par_nue) throws InvalidResult {
		mainObject.setLisParNue(lis_par_nue);
	}

}
