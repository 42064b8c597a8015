/*
 * Builds a result document from a __CenOpePaFuConsumoReport__ structure, bound through its
 * arranger to the document's root element. The setters pass gas oil, fuel oil, energy and coal
 * consumption blocks, a name and observations into that structure. setDocument replaces the
 * structure, dropping anything set before it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaFuConsumoReportResultDOMImpl extends ResultDOMImpl implements ICenOpePaFuConsumoReportResult {

	private __CenOpePaFuConsumoReport__ mainObject;

	public CenOpePaFuConsumoReportResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePaFuConsumoReportResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Storing the arranger on mainObject first lets validateMandatoryFields cast readArranger()
	 * back to StructureArrangerDOMImpl.
	 */
	private void initialize() {
		mainObject = new __CenOpePaFuConsumoReport__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The four consumption blocks are stored as whole objects on the current mainObject.
	 */
	public void setConsumoGasOil(ConsumoGasOil consumoGasOil) throws InvalidResult {
		mainObject.setConsumoGasOil(consumoGasOil);
	}

	public void setConsumoFuelOil(ConsumoFuelOil consumoFuelOil) throws InvalidResult {
		mainObject.setConsumoFuelOil(consumoFuelOil);
	}

	public void setConsumoEnergias(ConsumoEnergias consumoEnergias) throws InvalidResult {
		mainObject.setConsumoEnergias(consumoEnergias);
	}

	public void setConsumoCarbon(ConsumoCarbon consumoCarbon) throws InvalidResult {
		mainObject.setConsumoCarbon(consumoCarbon);
	}

	public void setNomFuncional(String nom_funcional) throws InvalidResult {
		mainObject.setNomFuncional(nom_funcional);
	}

	public void setObservaciones(String observaciones) throws InvalidResult {
		mainObject.setObservaciones(observaciones);
	}

}
