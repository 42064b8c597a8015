/*
 * Collects RegistroPeligro entries for a result document through a
 * __CenOpeDeInReportTarjetaPeligro__ object bound to the document root. Entries are added, or
 * removed by position, through the two delegating methods. The entries live in mainObject, and
 * setDocument rebuilds that object, so entries added earlier are not carried into the new one.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeInReportTarjetaPeligroResultDOMImpl extends ResultDOMImpl implements ICenOpeDeInReportTarjetaPeligroResult {

	private __CenOpeDeInReportTarjetaPeligro__ mainObject;

	public CenOpeDeInReportTarjetaPeligroResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeDeInReportTarjetaPeligroResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeInReportTarjetaPeligro__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addRegistroPeligro(RegistroPeligro registro_peligro) throws InvalidResult {
		mainObject.addRegistroPeligro(registro_peligro);
	}

	/**
	 * nLocation goes to mainObject unchecked, and mainObject decides the valid bounds and what
	 * happens on a bad index.
	 */
	public void removeRegistroPeligro(int nLocation) throws InvalidResult {
		mainObject.removeRegistroPeligro(nLocation);
	}

}
