/*
 * Result wrapper that carries two file lists, the OK list and the NOOK list, into a DOM response
 * document through a typed mainObject. initialize runs after each constructor and after
 * setDocument. It builds mainObject and binds its arranger to the root element.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInGeIndispMSGRetResultDOMImpl extends ResultDOMImpl implements ICenOpeInGeIndispMSGRetResult {

	private __CenOpeInGeIndispMSGRet__ mainObject;

	public CenOpeInGeIndispMSGRetResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeInGeIndispMSGRetResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInGeIndispMSGRet__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The two lists are set independently. Each call goes only to the current mainObject, so
	 * setting one list has no effect on the other.
	 */
	public void setOKFileList(OKFileList list) throws InvalidResult {
		mainObject.setOKFileList(list);
	}

	public void setNOOKFileList(NOOKFileList list) throws InvalidResult {
		mainObject.setNOOKFileList(list);
	}

}
