/*
 * Reads a request that names an Indisp id together with DeliAsoc and DeliDesasoc lists. initialize
 * fills a fresh __CenOpeIndispAsocDesasocDelisIN__ from the document root through a
 * StructureArrangerDOMImpl3, so the values are parsed once, up front. The getters then read the
 * parsed object, and setDocument parses again.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIndispAsocDesasocDelisINRequestDOMImpl extends RequestDOMImp implements ICenOpeIndispAsocDesasocDelisINRequest {

	private __CenOpeIndispAsocDesasocDelisIN__ mainObject;

	public CenOpeIndispAsocDesasocDelisINRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIndispAsocDesasocDelisIN__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Count and indexed get work together: the valid positions for getDeliAsoc run from 0 to one
	 * less than the count.
	 */
	public int getDeliAsocCount() throws InvalidRequest {
		return mainObject.getDeliAsocCount();
	}

	public DeliAsoc getDeliAsoc(int idx) throws InvalidRequest {
		return mainObject.getDeliAsoc(idx);
	}

	public boolean existsDeliAsoc() {
		return mainObject.existsDeliAsoc();
	}

	/**
	 * The DeliDesasoc list has its own count and positions, independent of DeliAsoc.
	 */
	public int getDeliDesasocCount() throws InvalidRequest {
		return mainObject.getDeliDesasocCount();
	}

	public DeliDesasoc getDeliDesasoc(int idx) throws InvalidRequest {
		return mainObject.getDeliDesasoc(idx);
	}

	public boolean existsDeliDesasoc() {
		return mainObject.existsDeliDesasoc();
	}

	public Long getIdIndisp() throws InvalidRequest {
		return mainObject.getIdIndisp();
	}

	/**
	 * Returns false for a null id and also when the getter throws InvalidRequest, so the two cases
	 * look the same to callers.
	 */
	public boolean existsIdIndisp() {
		try {
			return getIdIndisp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
