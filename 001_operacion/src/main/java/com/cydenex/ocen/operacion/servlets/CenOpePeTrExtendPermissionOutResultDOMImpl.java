/*
 * Holds the typed output structure of a result and binds it to the root element of the result's
 * XML document. initialize runs from both constructors and from setDocument. It creates a fresh
 * mainObject, gives it a StructureArrangerDOMImpl3 and sets the document root as that arranger's
 * source node. The two setters forward a permission id and a lock value into mainObject, and
 * validateMandatoryFields checks the top-level structure through the same arranger.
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
public class CenOpePeTrExtendPermissionOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrExtendPermissionOutResult {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrExtendPermissionOutResult.__CenOpePeTrExtendPermissionOut__ mainObject;

	/**
	 * The no-argument path still reads getDocument().getDocumentElement() in initialize, so the
	 * document held after super() must already have a root element.
	 */
	public CenOpePeTrExtendPermissionOutResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePeTrExtendPermissionOutResultDOMImpl(Document document) throws InvalidResult {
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
		mainObject = new ICenOpePeTrExtendPermissionOutResult.__CenOpePeTrExtendPermissionOut__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	@Override
	public void setPermissionId(long permission_Id) throws InvalidResult {
		mainObject.setPermissionId(permission_Id);
	}
	@Override
	public void setOptimistLock(long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}
}
