/*
 * Holds the typed output structure of a result and ties it, via a StructureArrangerDOMImpl3, to
 * the root element of the result's XML document. Each constructor and setDocument call reruns
 * initialize, replacing mainObject and setting the document root as the arranger's source node.
 * setStateId and setOptimistLock forward boxed Long values to mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * HTTP Servlet Result DOM Implementation.
 */
public class CenOpePeTrInsertStateOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrInsertStateOutResult {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrInsertStateOutResult.__CenOpePeTrInsertStateOut__ mainObject;

	public CenOpePeTrInsertStateOutResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePeTrInsertStateOutResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Rerunning initialize after the superclass swaps documents points mainObject's arranger at
	 * the new root instead of the old one, and final keeps subclasses from skipping that.
	 */
	@Override
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	//	COMPLETA EL ARMADO DE LA INSTANCIA DE VALIDACIÓN/CONVERSIÓN
	private void initialize() {
		mainObject = new ICenOpePeTrInsertStateOutResult.__CenOpePeTrInsertStateOut__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	/**
	 * The check runs through the arranger that initialize stored, cast back from readArranger().
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	@Override
	public void setStateId(Long state_id) throws InvalidResult {
		mainObject.setStateId(state_id);
	}
	@Override
	public void setOptimistLock(Long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}
}
