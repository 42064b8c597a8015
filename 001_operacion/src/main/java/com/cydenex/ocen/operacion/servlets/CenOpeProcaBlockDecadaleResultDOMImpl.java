/*
 * Prepares a result document that holds a collection of block entries, using the same main-object
 * type as the request class. initialize binds a base StructureArrangerDOMImpl to the document's
 * root element. The add and remove methods change the collection inside that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeProcaBlockDecadaleResultDOMImpl extends ResultDOMImpl implements ICenOpeProcaBlockDecadaleResult {

	private __CenOpeProcaBlockDecadale__ mainObject;

	public CenOpeProcaBlockDecadaleResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeProcaBlockDecadaleResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Rebuilds the main object, so entries added before the switch are discarded.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeProcaBlockDecadale__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addProcaBlockDecadale(ProcaBlockDecadale procaBlockDecadale) throws InvalidResult {
		mainObject.addProcaBlockDecadale(procaBlockDecadale);
	}

	/**
	 * The index goes to the main object unchanged, and any InvalidResult it raises reaches the
	 * caller.
	 */
	public void removeProcaBlockDecadale(int index) throws InvalidResult {
		mainObject.removeProcaBlockDecadale(index);
	}

}
