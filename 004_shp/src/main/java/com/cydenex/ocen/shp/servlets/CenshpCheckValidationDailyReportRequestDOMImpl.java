/*
 * Wraps an incoming DOM request. Each constructor call and each setDocument call runs initialize,
 * which builds a new inner structure, attaches a DOM arranger to it and fills it from the
 * document's root element. validateMandatoryFields and the five getters all work on that inner
 * structure, so they see only the values read from the most recent document.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenshpCheckValidationDailyReportRequestDOMImpl extends RequestDOMImp implements ICenshpCheckValidationDailyReportRequest {
	private ICenshpCheckValidationDailyReportRequest.__CenshpCheckValidationDailyReport__ mainObject;

	public CenshpCheckValidationDailyReportRequestDOMImpl(Document doc) {
		super(doc);
		initialize();
	}

	/**
	 * Final, so a subclass cannot skip initialize. Each call discards the previous inner structure
	 * and its values.
	 */
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenshpCheckValidationDailyReportRequest.__CenshpCheckValidationDailyReport__();
		StructureArrangerDOMImpl ar;
		try {
			ar = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(ar);
			ar.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// A format error found while filling is rethrown unchecked with only its message, so
			// the constructor and setDocument need no throws clause.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Throws a MissingMandatoryFieldException if necessary
	 */
	public void validateMandatoryFields()
			throws MissingMandatoryFieldException, InvalidValueFormatException {
		// The cast holds because initialize always stores a StructureArrangerDOMImpl on mainObject
		// before this can be called.
		StructureArrangerDOMImpl ar = (StructureArrangerDOMImpl) mainObject.readArranger();
		ar.validateTopMostStruct();
	}

	public Long getIdPeriodo() throws InvalidRequest {
		return mainObject.getIdPeriodo();
	}
	public Date getFecha() throws InvalidRequest {
		return mainObject.getFecha();
	}
	public Integer getEstado() throws InvalidRequest {
		return mainObject.getEstado();
	}
	public Integer getAccion() throws InvalidRequest {
		return mainObject.getAccion();
	}
	public Long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}
}
