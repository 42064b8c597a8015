/*
 * Assembles an outgoing result through ICenOpeIndispAsocDesasocOTsOUTResult. initialize creates a
 * fresh __CenOpeIndispAsocDesasocOTsOUT__, stores a StructureArrangerDOMImpl3 in it and attaches
 * the document's root with setSourceNode. After that, the add, remove and set calls write into
 * mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIndispAsocDesasocOTsOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeIndispAsocDesasocOTsOUTResult {

	private __CenOpeIndispAsocDesasocOTsOUT__ mainObject;

	public CenOpeIndispAsocDesasocOTsOUTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeIndispAsocDesasocOTsOUTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Reinitializes, so any OTAsoc entries or ids set before the new document are dropped.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIndispAsocDesasocOTsOUT__();
		// The flags are the reverse of the request side's (false, true), and setSourceNode is
		// called instead of fillFromNode.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addOTAsoc(OTAsoc Oasoc) throws InvalidResult {
		mainObject.addOTAsoc(Oasoc);
	}

	/**
	 * Removes by position among the OTAsoc entries already added.
	 */
	public void removeOTAsoc(int index) throws InvalidResult {
		mainObject.removeOTAsoc(index);
	}

	public void setIdIndisp(Long id_indisp) throws InvalidResult {
		mainObject.setIdIndisp(id_indisp);
	}

	public void setOptimistLock(Long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}

}
