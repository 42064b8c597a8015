/*
 * Builds a cost report result from a __CenOpePaFuCostesCCReport__ structure bound to the
 * document's root element through its arranger. One setter takes a structured report-data block,
 * and the others pass string header fields and observations into the structure. setDocument
 * creates a fresh structure, so values set before it are lost.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaFuCostesCCReportResultDOMImpl extends ResultDOMImpl implements ICenOpePaFuCostesCCReportResult {

	private __CenOpePaFuCostesCCReport__ mainObject;

	public CenOpePaFuCostesCCReportResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePaFuCostesCCReportResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The arranger is stored on mainObject before binding, so validateMandatoryFields can retrieve
	 * and cast it.
	 */
	private void initialize() {
		mainObject = new __CenOpePaFuCostesCCReport__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The report-data block is the only structured value; unlike the consumption report, there are
	 * no phase or chart setters.
	 */
	public void setDatosInforme(DatosInforme datos_informe) throws InvalidResult {
		mainObject.setDatosInforme(datos_informe);
	}

	/**
	 * The string setters all pass their value directly to mainObject, which is where any
	 * InvalidResult comes from.
	 */
	public void setUrlLogo(String value) throws InvalidResult {
		mainObject.setUrlLogo(value);
	}

	public void setNomFuncionalCentral(String value) throws InvalidResult {
		mainObject.setNomFuncionalCentral(value);
	}

	public void setNomFuncionalGrupo(String value) throws InvalidResult {
		mainObject.setNomFuncionalGrupo(value);
	}

	public void setDiaAplicacion(String value) throws InvalidResult {
		mainObject.setDiaAplicacion(value);
	}

	public void setHoraAplicacion(String value) throws InvalidResult {
		mainObject.setHoraAplicacion(value);
	}

	public void setFecEdicion(String value) throws InvalidResult {
		mainObject.setFecEdicion(value);
	}

	public void setNumRevision(String value) throws InvalidResult {
		mainObject.setNumRevision(value);
	}

	public void setCodUnidadesConsumo(String value) throws InvalidResult {
		mainObject.setCodUnidadesConsumo(value);
	}

	public void setObservaciones(String value) throws InvalidResult {
		mainObject.setObservaciones(value);
	}

}
