/*
 * Reads the incoming request for this operation through a StructureArrangerDOMImpl3 in request
 * mode. The request holds two indexed lists, IndispAsoc and IndispDesasoc, plus one optional
 * IdDeliDescargos value. After initialize fills mainObject from the root element, each accessor
 * delegates to that object. The two list presence checks are answered by mainObject itself, while
 * existsIdDeliDescargos is derived here from the getter's result.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeliAsocDesasocIndispsINRequestDOMImpl extends RequestDOMImp implements ICenOpeDeliAsocDesasocIndispsINRequest {

	private __CenOpeDeliAsocDesasocIndispsIN__ mainObject;

	public CenOpeDeliAsocDesasocIndispsINRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeliAsocDesasocIndispsIN__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message text of the format error is passed on; the exception is not
			// attached as a cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getIndispAsocCount() throws InvalidRequest {
		return mainObject.getIndispAsocCount();
	}

	/**
	 * Use getIndispAsocCount to bound p_indx. The index reaches mainObject unchanged, so any range
	 * check happens there.
	 */
	public com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsINRequest.IndispAsoc getIndispAsoc(int p_indx) throws InvalidRequest {
		return mainObject.getIndispAsoc(p_indx);
	}

	/**
	 * Unlike existsIdDeliDescargos, this check is delegated to mainObject rather than worked out
	 * from a getter.
	 */
	public boolean existsIndispAsoc() {
		return mainObject.existsIndispAsoc();
	}

	public int getIndispDesasocCount() throws InvalidRequest {
		return mainObject.getIndispDesasocCount();
	}

	/**
	 * Uses the same indexing as getIndispAsoc, bounded by getIndispDesasocCount.
	 */
	public com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsINRequest.IndispDesasoc getIndispDesasoc(int p_indx) throws InvalidRequest {
		return mainObject.getIndispDesasoc(p_indx);
	}

	public boolean existsIndispDesasoc() {
		return mainObject.existsIndispDesasoc();
	}

	public Long getIdDeliDescargos() throws InvalidRequest {
		return mainObject.getIdDeliDescargos();
	}

	/**
	 * Gives false when the Long is null or when reading it throws InvalidRequest.
	 */
	public boolean existsIdDeliDescargos() {
		try {
			return getIdDeliDescargos() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
