/*
 * Result wrapper that puts a NodoDatos value into a DOM response document through a typed
 * mainObject. Construction and setDocument both run initialize, which gives mainObject an arranger
 * whose source node is the document root. validateMandatoryFields reads that arranger back.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInGeIndispFromFileOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeInGeIndispFromFileOUTResult {

	private __CenOpeInGeIndispFromFileOUT__ mainObject;

	public CenOpeInGeIndispFromFileOUTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeInGeIndispFromFileOUTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInGeIndispFromFileOUT__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Only the current mainObject receives the node. Calling setDocument afterwards creates a new
	 * mainObject, so the node would need to be set again.
	 */
	public void setNodoDatos(NodoDatos nodo) throws InvalidResult {
		mainObject.setNodoDatos(nodo);
	}

}
