/*
 * Carries the typed output structure of a result, tied through a StructureArrangerDOMImpl to the
 * root of the result's XML document. initialize is called by both constructors and by setDocument,
 * and it builds a new mainObject each time. The new mainObject therefore starts without values set
 * before a setDocument call. setId and setOptimistLock forward their long arguments to mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * HTTP Servlet Result DOM Implementation.
 */
public class CenOpePeTrInsertInsulationOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrInsertInsulationOutResult {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrInsertInsulationOutResult.__CenOpePeTrInsertInsulationOut__ mainObject;

	public CenOpePeTrInsertInsulationOutResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePeTrInsertInsulationOutResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	@Override
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	//	COMPLETA EL ARMADO DE LA INSTANCIA DE VALIDACIÓN/CONVERSIÓN
	private void initialize() {
		mainObject = new ICenOpePeTrInsertInsulationOutResult.__CenOpePeTrInsertInsulationOut__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	/**
	 * The check is done entirely by validateTopMostStruct on the arranger that initialize stored;
	 * this method adds no rules of its own.
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	@Override
	public void setId(long id) throws InvalidResult {
		mainObject.setId(id);
	}
	@Override
	public void setOptimistLock(long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}
}
