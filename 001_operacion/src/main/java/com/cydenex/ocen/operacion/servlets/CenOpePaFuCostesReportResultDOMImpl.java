/*
 * Exposes a cost report result as a DOM document. initialize builds a new mainObject, gives it a
 * StructureArrangerDOMImpl created with flags (false, true) and makes the document's root element
 * that arranger's source node. The four setters then hand their values to mainObject unchanged.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaFuCostesReportResultDOMImpl extends ResultDOMImpl implements ICenOpePaFuCostesReportResult {

	private __CenOpePaFuCostesReport__ mainObject;

	public CenOpePaFuCostesReportResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePaFuCostesReportResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Being final, this cannot be overridden. After the parent stores the document, initialize
	 * replaces mainObject, so later setters work against the new root element and values set
	 * earlier are not held by the new mainObject.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePaFuCostesReport__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast holds because initialize always stores a StructureArrangerDOMImpl on mainObject.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setDatosInforme(com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult.DatosInforme datosInforme) throws InvalidResult {
		mainObject.setDatosInforme(datosInforme);
	}

	public void setFecEdicion(String fecEdicion) throws InvalidResult {
		mainObject.setFecEdicion(fecEdicion);
	}

	public void setNumRevision(String numRevision) throws InvalidResult {
		mainObject.setNumRevision(numRevision);
	}

	public void setObservaciones(String observaciones) throws InvalidResult {
		mainObject.setObservaciones(observaciones);
	}

}
