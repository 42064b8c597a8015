/*
 * Builds the DOM result for the master-data adjustment. The arranger is attached to the document's
 * root element as its source node rather than filled from it, and the setters write the code and
 * optimistic-lock values into the structure. setDocument creates a new structure bound to the new
 * root, so values set before that call stay with the discarded structure.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpGcAjusteDatosMaestrosResultDOMImpl extends ResultDOMImpl implements ICenShpGcAjusteDatosMaestrosResult {

	private __CenShpGcAjusteDatosMaestros__ mainObject;

	public CenShpGcAjusteDatosMaestrosResultDOMImpl() throws InvalidResult {
		super();
		this.initialize();
	}
	public CenShpGcAjusteDatosMaestrosResultDOMImpl(Document doc) throws InvalidResult {
		super(doc);
		this.initialize();
	}
	@Override
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		this.initialize();
	}
	private void initialize() {
		this.mainObject = new ICenShpGcAjusteDatosMaestrosResult.__CenShpGcAjusteDatosMaestros__();
		StructureArrangerDOMImpl topMostArranger = new StructureArrangerDOMImpl(this.mainObject, false, true);
		this.mainObject.writeArranger(topMostArranger);
		topMostArranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	/**
	 * Checks the top-most structure through its arranger, so call it after the setters have
	 * written their values.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	@Override
	public void setCodigo(String codigo) throws InvalidResult {
		mainObject.setCodigo(codigo);
	}

	@Override
	public void setOptimistLock(Long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}
}
