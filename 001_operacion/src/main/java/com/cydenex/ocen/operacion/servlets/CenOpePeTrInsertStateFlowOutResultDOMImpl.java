/*
 * Holds the typed output structure of a result and binds it, through a StructureArrangerDOMImpl3,
 * to the root element of the result's XML document. Construction and setDocument both run
 * initialize, which replaces mainObject and points the new arranger at the current root.
 * setStateFlowId and setOptimistLock hand their values to mainObject.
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
public class CenOpePeTrInsertStateFlowOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrInsertStateFlowOutResult {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrInsertStateFlowOutResult.__CenOpePeTrInsertStateFlowOut__ mainObject;

	/**
	 * initialize dereferences getDocument().getDocumentElement(), so this constructor needs
	 * super() to leave a document with a root element.
	 */
	public CenOpePeTrInsertStateFlowOutResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePeTrInsertStateFlowOutResultDOMImpl(Document document) throws InvalidResult {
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
		mainObject = new ICenOpePeTrInsertStateFlowOutResult.__CenOpePeTrInsertStateFlowOut__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * The parameter is a boxed Long, so null is accepted here and passed to mainObject as is.
	 */
	@Override
	public void setStateFlowId(Long state_flow_id) throws InvalidResult {
		mainObject.setStateFlowId(state_flow_id);
	}
	@Override
	public void setOptimistLock(Long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}
}
