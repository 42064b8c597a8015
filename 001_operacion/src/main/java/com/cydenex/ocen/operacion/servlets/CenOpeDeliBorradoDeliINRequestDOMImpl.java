/*
 * Reads the incoming request for this operation, which carries two Long values, IdDeli and
 * OptimistLock. initialize fills a fresh mainObject from the root element through a
 * StructureArrangerDOMImpl3 in request mode. Each getter reads from that object, and each exists
 * method is derived from its getter. validateMandatoryFields checks the top-level structure
 * through the stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeliBorradoDeliINRequestDOMImpl extends RequestDOMImp implements ICenOpeDeliBorradoDeliINRequest {

	private __CenOpeDeliBorradoDeliIN__ mainObject;

	public CenOpeDeliBorradoDeliINRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeliBorradoDeliIN__();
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

	public Long getIdDeli() throws InvalidRequest {
		return mainObject.getIdDeli();
	}

	/**
	 * Gives false both for a null IdDeli and when getIdDeli throws InvalidRequest.
	 */
	public boolean existsIdDeli() {
		try {
			return getIdDeli() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	/**
	 * Same rule as existsIdDeli: a null value or an InvalidRequest both count as absent.
	 */
	public boolean existsOptimistLock() {
		try {
			return getOptimistLock() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
