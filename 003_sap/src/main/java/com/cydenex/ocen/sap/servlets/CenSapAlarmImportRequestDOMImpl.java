/*
 * Parses an alarm-import request document into a __CenSapAlarmImport__ holder, both on
 * construction and on each setDocument. Its two nested parts, General and AlarmList, are returned
 * unchanged. Unlike the scheduled-downloads request, it builds no Session.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapAlarmImportRequestDOMImpl extends RequestDOMImp implements ICenSapAlarmImportRequest {

	private __CenSapAlarmImport__ mainObject;

	public CenSapAlarmImportRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenSapAlarmImport__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message is kept, so the original exception and its stack trace are lost.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Works only because initialize registered a StructureArrangerDOMImpl with the holder.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public General getGeneral() throws InvalidRequest {
		return mainObject.getGeneral();
	}

	/**
	 * No exists check is offered for either part, so callers handle a null or an InvalidRequest
	 * themselves.
	 */
	public AlarmList getAlarmList() throws InvalidRequest {
		return mainObject.getAlarmList();
	}

}
