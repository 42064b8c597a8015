/*
 * Turns an incoming request document into typed values exposed through
 * ICenOpeIndispAsocDesasocOTsINRequest. Construction and setDocument both run initialize.
 * initialize builds a fresh __CenOpeIndispAsocDesasocOTsIN__, stores a StructureArrangerDOMImpl3
 * in it and fills it from the document's root element. Every getter then reads from that
 * mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIndispAsocDesasocOTsINRequestDOMImpl extends RequestDOMImp implements ICenOpeIndispAsocDesasocOTsINRequest {

	/**
	 * Holds every filled value; initialize replaces it, so nothing from an earlier document
	 * survives setDocument.
	 */
	private __CenOpeIndispAsocDesasocOTsIN__ mainObject;

	public CenOpeIndispAsocDesasocOTsINRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Final so an override cannot skip the re-fill: once the base class holds the new document,
	 * initialize rebuilds mainObject from its root.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIndispAsocDesasocOTsIN__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * The cast holds because initialize only stores a StructureArrangerDOMImpl3, which is assigned
	 * to a StructureArrangerDOMImpl variable and so is that type.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getOTAsocCount() throws InvalidRequest {
		return mainObject.getOTAsocCount();
	}

	public OTAsoc getOTAsoc(int aindex) throws InvalidRequest {
		return mainObject.getOTAsoc(aindex);
	}

	public boolean existsOTAsoc() {
		return mainObject.existsOTAsoc();
	}

	public int getOTDesasocCount() throws InvalidRequest {
		return mainObject.getOTDesasocCount();
	}

	public OTDesasoc getOTDesasoc(int aindex) throws InvalidRequest {
		return mainObject.getOTDesasoc(aindex);
	}

	public boolean existsOTDesasoc() {
		return mainObject.existsOTDesasoc();
	}

	public Long getIdIndisp() throws InvalidRequest {
		return mainObject.getIdIndisp();
	}

	/**
	 * A null value and an InvalidRequest from the getter both count as absent, so callers can test
	 * without handling the checked exception; the other scalar exists methods below follow the
	 * same rule.
	 */
	public boolean existsIdIndisp() {
		try {
			return getIdIndisp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	public boolean existsOptimistLock() {
		try {
			return getOptimistLock() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodCausa() throws InvalidRequest {
		return mainObject.getCodCausa();
	}

	public boolean existsCodCausa() {
		try {
			return getCodCausa() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodTipo() throws InvalidRequest {
		return mainObject.getCodTipo();
	}

	public boolean existsCodTipo() {
		try {
			return getCodTipo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getObservaciones() throws InvalidRequest {
		return mainObject.getObservaciones();
	}

	public boolean existsObservaciones() {
		try {
			return getObservaciones() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
