/*
 * Reads the incoming request for this operation, which carries an indexed Deli list and one
 * CodEstado string. initialize fills a fresh mainObject from the root element through a
 * StructureArrangerDOMImpl3 in request mode, and every accessor delegates to that object. List
 * presence is answered by mainObject, while existsCodEstado is derived from the getter.
 * validateMandatoryFields checks the top-level structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDeliCambioEstadoDeliINRequestDOMImpl extends RequestDOMImp implements ICenOpeDeliCambioEstadoDeliINRequest {

	private __CenOpeDeliCambioEstadoDeliIN__ mainObject;

	public CenOpeDeliCambioEstadoDeliINRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeliCambioEstadoDeliIN__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message of the format error survives in the RuntimeException.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getDeliCount() throws InvalidRequest {
		return mainObject.getDeliCount();
	}

	/**
	 * Bound p_indx with getDeliCount. The index reaches mainObject unchanged.
	 */
	public com.cydenex.ocen.operacion.servlets.ICenOpeDeliCambioEstadoDeliINRequest.Deli getDeli(int p_indx) throws InvalidRequest {
		return mainObject.getDeli(p_indx);
	}

	/**
	 * Delegated to mainObject, unlike existsCodEstado, which is worked out from the getter.
	 */
	public boolean existsDeli() {
		return mainObject.existsDeli();
	}

	public String getCodEstado() throws InvalidRequest {
		return mainObject.getCodEstado();
	}

	/**
	 * A null code and an InvalidRequest from getCodEstado both give false.
	 */
	public boolean existsCodEstado() {
		try {
			return getCodEstado() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
