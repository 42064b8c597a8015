/*
 * Reads an incoming request from its DOM root into a __CenOpeProcaPlanModify__ holder and exposes
 * an element sequence id and three dates. The constructor and setDocument both rebuild the holder.
 * Unlike the session-carrying request wrappers, initialize writes no session here; it only
 * registers the arranger and parses the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeProcaPlanModifyRequestDOMImpl extends RequestDOMImp implements ICenOpeProcaPlanModifyRequest {

	private __CenOpeProcaPlanModify__ mainObject;

	public CenOpeProcaPlanModifyRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * A format error surfaces as a RuntimeException that carries only the message text of the
	 * InvalidValueFormatException, not the exception itself as its cause.
	 */
	private void initialize() {
		mainObject = new __CenOpeProcaPlanModify__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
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
	 * There are no exists methods here, so callers check each returned value themselves and handle
	 * InvalidRequest.
	 */
	public Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

	public Date getDatePlan() throws InvalidRequest {
		return mainObject.getDatePlan();
	}

	/**
	 * The start and end dates are read separately, with no ordering check between them.
	 */
	public Date getDateIni() throws InvalidRequest {
		return mainObject.getDateIni();
	}

	public Date getDateFin() throws InvalidRequest {
		return mainObject.getDateFin();
	}

}
