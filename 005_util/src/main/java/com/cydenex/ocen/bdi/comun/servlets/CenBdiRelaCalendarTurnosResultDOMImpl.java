/*
 * Builds the calendar shift result on a DOM document: a __CenBdiRelaCalendarTurnos__ structure is
 * bound to the document, and each add or set call goes straight to it. validateMandatoryFields
 * asks that structure's read arranger to check the top-level struct.
 */
package com.cydenex.ocen.bdi.comun.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenBdiRelaCalendarTurnosResultDOMImpl extends ResultDOMImpl implements ICenBdiRelaCalendarTurnosResult {

	private __CenBdiRelaCalendarTurnos__ mainObject;

	public CenBdiRelaCalendarTurnosResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenBdiRelaCalendarTurnosResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Both constructors and setDocument call this, so each new document gets a fresh structure and
	 * loses earlier writes. The DOM arranger is written after the nude arranger that the
	 * structure's own constructor installs, and it takes the document's root element as its
	 * source.
	 */
	private void initialize() {
		mainObject = new __CenBdiRelaCalendarTurnos__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addTipoTurno(TipoTurno myTipoTurno) throws InvalidResult {
		mainObject.addTipoTurno(myTipoTurno);
	}

	public void setDesglose(Desglose myDesglose) throws InvalidResult {
		mainObject.setDesglose(myDesglose);
	}

	public void setDescripcionTurnos(DescripcionTurnos myDescripcionTurnos) throws InvalidResult {
		mainObject.setDescripcionTurnos(myDescripcionTurnos);
	}

}
