/*
 * Builds the reply document for the permission-time operation. A __CenOpePeTrPermissionTimeOut__
 * object is bound to the root element through a StructureArrangerDOMImpl3, and the two setters
 * write a constant code and a lock value into it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePeTrPermissionTimeOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrPermissionTimeOutResult {

	private __CenOpePeTrPermissionTimeOut__ mainObject;

	public CenOpePeTrPermissionTimeOutResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePeTrPermissionTimeOutResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The node is only set as the source here, not read; values arrive later through the setters.
	 */
	private void initialize() {
		mainObject = new __CenOpePeTrPermissionTimeOut__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Both setters take boxed types, so null can reach the bound object; it is passed on
	 * unchecked.
	 */
	public void setConstantCode(java.lang.String constant_code) throws InvalidResult {
		mainObject.setConstantCode(constant_code);
	}

	/**
	 * Takes a boxed Long, unlike the primitive lock setters in the generic insulation result.
	 */
	public void setOptimistLock(java.lang.Long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}

}
