/*
 * Builds the response for alarm associations of an Indisp. A fresh
 * __CenOpeIndispAsocDesasocAlarmsOUT__ is bound through a StructureArrangerDOMImpl3 to the root
 * element of the base class's document. Callers add AlarmAsoc entries and set the Indisp id, then
 * validateMandatoryFields checks the result. Each setDocument call replaces the bound object, so
 * values set before it are lost.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIndispAsocDesasocAlarmsOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeIndispAsocDesasocAlarmsOUTResult {

	private __CenOpeIndispAsocDesasocAlarmsOUT__ mainObject;

	public CenOpeIndispAsocDesasocAlarmsOUTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeIndispAsocDesasocAlarmsOUTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Runs from both constructors and from setDocument. mainObject is therefore always set before
	 * any public method runs.
	 */
	private void initialize() {
		mainObject = new __CenOpeIndispAsocDesasocAlarmsOUT__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Throws when a mandatory field is missing or a value is badly formatted.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addAlarmAsoc(AlarmAsoc Alarm_asoc) throws InvalidResult {
		mainObject.addAlarmAsoc(Alarm_asoc);
	}

	/**
	 * The position refers to the list built by addAlarmAsoc and is passed on as given.
	 */
	public void removeAlarmAsoc(int idx) throws InvalidResult {
		mainObject.removeAlarmAsoc(idx);
	}

	/**
	 * A boxed Long, so a null id is accepted here.
	 */
	public void setIdIndisp(Long id_indisp) throws InvalidResult {
		mainObject.setIdIndisp(id_indisp);
	}

}
