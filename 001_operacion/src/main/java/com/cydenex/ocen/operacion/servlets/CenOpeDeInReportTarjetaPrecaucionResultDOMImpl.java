/*
 * Collects RegistroPrecaucion entries for a result document in a
 * __CenOpeDeInReportTarjetaPrecaucion__ object whose arranger uses the document root as source
 * node. addRegistroPrecaucion adds an entry through mainObject and removeRegistroPrecaucion
 * removes one by position. Since initialize replaces mainObject, entries added before a
 * setDocument call are not in the new object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeInReportTarjetaPrecaucionResultDOMImpl extends ResultDOMImpl implements ICenOpeDeInReportTarjetaPrecaucionResult {

	private __CenOpeDeInReportTarjetaPrecaucion__ mainObject;

	public CenOpeDeInReportTarjetaPrecaucionResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeDeInReportTarjetaPrecaucionResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeInReportTarjetaPrecaucion__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Each call hands the entry to mainObject, and duplicates are not filtered here.
	 */
	public void addRegistroPrecaucion(RegistroPrecaucion registro_precaucion) throws InvalidResult {
		mainObject.addRegistroPrecaucion(registro_precaucion);
	}

	/**
	 * The position is not checked in this class.
	 */
	public void removeRegistroPrecaucion(int nLocation) throws InvalidResult {
		mainObject.removeRegistroPrecaucion(nLocation);
	}

}
