/*
 * Collects EnlaceList entries for the outgoing result in the generated __CenOpeInsertIngeRelRela__
 * object, the same type the request reads from. initialize runs from both constructors and from
 * setDocument. It makes a new main object and binds its arranger to the document's root element
 * through setSourceNode.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInsertIngeRelRelaResultDOMImpl extends ResultDOMImpl implements ICenOpeInsertIngeRelRelaResult {

	private __CenOpeInsertIngeRelRela__ mainObject;

	public CenOpeInsertIngeRelRelaResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeInsertIngeRelRelaResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInsertIngeRelRela__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Each call adds one entry. removeEnlaceList takes a position whose range is checked, if at
	 * all, by the main object.
	 */
	public void addEnlaceList(EnlaceList enlaceList) throws InvalidResult {
		mainObject.addEnlaceList(enlaceList);
	}

	public void removeEnlaceList(int index) throws InvalidResult {
		mainObject.removeEnlaceList(index);
	}

}
