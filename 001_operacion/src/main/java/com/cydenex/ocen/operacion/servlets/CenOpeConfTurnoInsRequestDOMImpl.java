/*
 * Wraps an incoming XML request that inserts shifts. initialize builds a __CenOpeConfTurnoIns__,
 * attaches an arranger and fills it from the root element. The getters read from that object: a
 * repeated Turno section by count and index, a ListPadreHermanoHijos, and an installation code
 * string. No session is copied in.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeConfTurnoInsRequestDOMImpl extends RequestDOMImp implements ICenOpeConfTurnoInsRequest {

	private __CenOpeConfTurnoIns__ mainObject;

	public CenOpeConfTurnoInsRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeConfTurnoIns__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Must follow writeArranger so that validateMandatoryFields later finds the arranger
			// that did the filling.
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Wraps just the message; the original exception is not kept as the cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getTurnoCount() throws InvalidRequest {
		return mainObject.getTurnoCount();
	}

	/**
	 * Pair with getTurnoCount to walk the entries; nIndex is passed through unchecked.
	 */
	public Turno getTurno(int nIndex) throws InvalidRequest {
		return mainObject.getTurno(nIndex);
	}

	public ListPadreHermanoHijos getListPadreHermanoHijos() throws InvalidRequest {
		return mainObject.getListPadreHermanoHijos();
	}

	/**
	 * Returns the string as held by mainObject, with no trimming or defaulting here.
	 */
	public String getCodInstalacion() throws InvalidRequest {
		return mainObject.getCodInstalacion();
	}

}
