/*
 * Holds the typed output structure of a result and binds it, through a plain
 * StructureArrangerDOMImpl, to the root element of the result's XML document. Both constructors
 * and setDocument call initialize, which replaces mainObject, stores the arranger on it and sets
 * the document root as its source node. setAuthorizationId and setOptimistLock pass their long
 * values straight to mainObject.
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
public class CenOpePeTrInsertAuthorizationOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrInsertAuthorizationOutResult {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrInsertAuthorizationOutResult.__CenOpePeTrInsertAuthorizationOut__ mainObject;

	public CenOpePeTrInsertAuthorizationOutResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePeTrInsertAuthorizationOutResultDOMImpl(Document document) throws InvalidResult {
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
		mainObject = new ICenOpePeTrInsertAuthorizationOutResult.__CenOpePeTrInsertAuthorizationOut__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	/**
	 * The cast holds because mainObject is private and initialize, the only place that writes its
	 * arranger, stores a StructureArrangerDOMImpl there; any other arranger type would make this
	 * line throw ClassCastException.
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	@Override
	public void setAuthorizationId(long authorization_id) throws InvalidResult {
		mainObject.setAuthorizationId(authorization_id);
	}
	@Override
	public void setOptimistLock(long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}
}
