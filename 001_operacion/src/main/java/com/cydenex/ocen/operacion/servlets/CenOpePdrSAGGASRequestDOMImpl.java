/*
 * Reads an incoming SAGGAS request: on initialization a StructureArrangerDOMImpl3 fills a
 * __CenOpePdrSAGGAS__ object from the document's root element, and the getters then read from that
 * object. Each exists method turns a getter's null result or InvalidRequest into false, so callers
 * can test presence without handling the exception.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpePdrSAGGASRequestDOMImpl extends RequestDOMImp implements ICenOpePdrSAGGASRequest {

	private __CenOpePdrSAGGAS__ mainObject;

	public CenOpePdrSAGGASRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Values are parsed from the node here, at construction and on every setDocument, so a
	 * malformed value fails right away rather than at the first getter call.
	 */
	private void initialize() {
		mainObject = new __CenOpePdrSAGGAS__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// A format error becomes an unchecked exception that keeps only the message, not the
			// original exception as its cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Long getCodCentral() throws InvalidRequest {
		return mainObject.getCodCentral();
	}

	/**
	 * Returns false both when the value is absent and when reading it throws, so the two cases
	 * can't be told apart from this result.
	 */
	public boolean existsCodCentral() {
		try {
			return getCodCentral() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDesCentral() throws InvalidRequest {
		return mainObject.getDesCentral();
	}

	public boolean existsDesCentral() {
		try {
			return getDesCentral() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecha() throws InvalidRequest {
		return mainObject.getFecha();
	}

	/**
	 * The date is taken as parsed by the arranger; no range or format check happens in this class.
	 */
	public boolean existsFecha() {
		try {
			return getFecha() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
