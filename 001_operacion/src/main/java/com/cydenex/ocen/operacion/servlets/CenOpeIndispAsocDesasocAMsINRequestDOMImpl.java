/*
 * Reads a request that names an Indisp id together with AMAsoc and AMDesasoc lists. initialize
 * fills a fresh __CenOpeIndispAsocDesasocAMsIN__ through a StructureArrangerDOMImpl3 from the
 * document root, and each getter reads that parsed object. setDocument parses again from scratch.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIndispAsocDesasocAMsINRequestDOMImpl extends RequestDOMImp implements ICenOpeIndispAsocDesasocAMsINRequest {

	private __CenOpeIndispAsocDesasocAMsIN__ mainObject;

	public CenOpeIndispAsocDesasocAMsINRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIndispAsocDesasocAMsIN__();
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
	 * Count, indexed get and exists are offered for both the AMAsoc and AMDesasoc lists, and all
	 * of them read the object filled in initialize.
	 */
	public int getAMAsocCount() throws InvalidRequest {
		return mainObject.getAMAsocCount();
	}

	public AMAsoc getAMAsoc(int nIndex) throws InvalidRequest {
		return mainObject.getAMAsoc(nIndex);
	}

	public boolean existsAMAsoc() {
		return mainObject.existsAMAsoc();
	}

	public int getAMDesasocCount() throws InvalidRequest {
		return mainObject.getAMDesasocCount();
	}

	public AMDesasoc getAMDesasoc(int nIndex) throws InvalidRequest {
		return mainObject.getAMDesasoc(nIndex);
	}

	public boolean existsAMDesasoc() {
		return mainObject.existsAMDesasoc();
	}

	/**
	 * Returns a boxed Long, so an id absent from the request comes back as null.
	 */
	public Long getIdIndisp() throws InvalidRequest {
		return mainObject.getIdIndisp();
	}

	/**
	 * Returns false both when the id is null and when reading it throws InvalidRequest. Callers
	 * cannot tell these two cases apart.
	 */
	public boolean existsIdIndisp() {
		try {
			return getIdIndisp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
