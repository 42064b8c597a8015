/*
 * Reads an incoming DOM request into a typed holder through a StructureArrangerDOMImpl3 arranger
 * and exposes PtccList, IdEstado, CodUsuCambio and Comentario. initialize runs on construction and
 * on setDocument, refilling a new holder each time. Unlike the sibling requests that write a
 * session, it copies no active session into the holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePtccCambioEstadoAsociadoRequestDOMImpl extends RequestDOMImp implements ICenOpePtccCambioEstadoAsociadoRequest {

	private __CenOpePtccCambioEstadoAsociado__ mainObject;

	public CenOpePtccCambioEstadoAsociadoRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePtccCambioEstadoAsociado__();
		try {
			// The variable is typed as the base StructureArrangerDOMImpl, so
			// StructureArrangerDOMImpl3 is a subtype of it. That is what lets
			// validateMandatoryFields cast readArranger's result to the base type.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message text of the format error survives in the unchecked exception.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public PtccList getPtccList() throws InvalidRequest {
		return mainObject.getPtccList();
	}

	/**
	 * Returns false both when the list is null and when reading it raises InvalidRequest.
	 */
	public boolean existsPtccList() {
		try {
			return getPtccList() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdEstado() throws InvalidRequest {
		return mainObject.getIdEstado();
	}

	/**
	 * IdEstado is a primitive long, so only a thrown InvalidRequest makes it absent. A value of 0
	 * counts as present, whereas the String and list fields here also count as absent when null.
	 */
	public boolean existsIdEstado() {
		try {
			getIdEstado();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodUsuCambio() throws InvalidRequest {
		return mainObject.getCodUsuCambio();
	}

	public boolean existsCodUsuCambio() {
		try {
			return getCodUsuCambio() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getComentario() throws InvalidRequest {
		return mainObject.getComentario();
	}

	public boolean existsComentario() {
		try {
			return getComentario() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
