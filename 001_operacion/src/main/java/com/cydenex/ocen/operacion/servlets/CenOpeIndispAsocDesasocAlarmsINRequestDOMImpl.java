/*
 * Reads a request that names an Indisp id together with AlarmAsoc and AlarmDesasoc lists.
 * initialize fills a fresh __CenOpeIndispAsocDesasocAlarmsIN__ from the document root through a
 * StructureArrangerDOMImpl3. The count, get and exists methods read that parsed object, and
 * setDocument parses again from scratch.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIndispAsocDesasocAlarmsINRequestDOMImpl extends RequestDOMImp implements ICenOpeIndispAsocDesasocAlarmsINRequest {

	private __CenOpeIndispAsocDesasocAlarmsIN__ mainObject;

	public CenOpeIndispAsocDesasocAlarmsINRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIndispAsocDesasocAlarmsIN__();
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
	 * A valid index for getAlarmAsoc runs from 0 to one less than this count.
	 */
	public int getAlarmAsocCount() throws InvalidRequest {
		return mainObject.getAlarmAsocCount();
	}

	public AlarmAsoc getAlarmAsoc(int idx) throws InvalidRequest {
		return mainObject.getAlarmAsoc(idx);
	}

	public boolean existsAlarmAsoc() {
		return mainObject.existsAlarmAsoc();
	}

	/**
	 * The same rule applies to the AlarmDesasoc list and its own count.
	 */
	public int getAlarmDesasocCount() throws InvalidRequest {
		return mainObject.getAlarmDesasocCount();
	}

	public AlarmDesasoc getAlarmDesasoc(int idx) throws InvalidRequest {
		return mainObject.getAlarmDesasoc(idx);
	}

	public boolean existsAlarmDesasoc() {
		return mainObject.existsAlarmDesasoc();
	}

	public Long getIdIndisp() throws InvalidRequest {
		return mainObject.getIdIndisp();
	}

	/**
	 * False covers two cases, a null id and an InvalidRequest thrown by the getter, so a request
	 * whose id cannot be read reports the same as one without an id.
	 */
	public boolean existsIdIndisp() {
		try {
			return getIdIndisp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
