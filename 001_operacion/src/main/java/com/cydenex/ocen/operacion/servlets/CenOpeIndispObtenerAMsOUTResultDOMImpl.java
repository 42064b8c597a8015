/*
 * Builds a result message whose list entries are added to and removed from mainObject, a structure
 * whose StructureArrangerDOMImpl3 has the document's root element as source. No session setters
 * are overridden, so session values go to the base result alone.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIndispObtenerAMsOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeIndispObtenerAMsOUTResult {

	private __CenOpeIndispObtenerAMsOUT__ mainObject;

	public CenOpeIndispObtenerAMsOUTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeIndispObtenerAMsOUTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Replacing the document rebuilds mainObject and drops any ListaAMs entries added before.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIndispObtenerAMsOUT__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Each call appends through mainObject; repeated calls add separate entries rather than
	 * replacing one.
	 */
	public void addListaAMs(ListaAMs myListaAMs) throws InvalidResult {
		mainObject.addListaAMs(myListaAMs);
	}

	/**
	 * The index goes straight to mainObject, which decides which positions are valid.
	 */
	public void removeListaAMs(int nListaAMs) throws InvalidResult {
		mainObject.removeListaAMs(nListaAMs);
	}

}
