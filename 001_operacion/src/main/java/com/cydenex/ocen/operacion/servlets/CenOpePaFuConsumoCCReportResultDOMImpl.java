/*
 * Builds a DOM result document for a consumption report from a __CenOpePaFuConsumoCCReport__
 * structure. initialize ties the structure's arranger to the document's root element, and the
 * setters place phases, report data, a chart and a set of string header fields into the structure.
 * setDocument builds a new structure, so every setter must be called again afterwards.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaFuConsumoCCReportResultDOMImpl extends ResultDOMImpl implements ICenOpePaFuConsumoCCReportResult {

	/**
	 * Replaced on every initialize, so it only holds data set since the last document change.
	 */
	private __CenOpePaFuConsumoCCReport__ mainObject;

	public CenOpePaFuConsumoCCReportResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePaFuConsumoCCReportResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The arranger is registered on mainObject before it is bound to the root element, so
	 * validateMandatoryFields can fetch it with readArranger.
	 */
	private void initialize() {
		mainObject = new __CenOpePaFuConsumoCCReport__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The three structured parts, phases, report data and chart, are passed as whole objects; the
	 * rest of the setters take plain strings.
	 */
	public void setFases(Fases fases) throws InvalidResult {
		mainObject.setFases(fases);
	}

	public void setDatosInforme(DatosInforme datos_informe) throws InvalidResult {
		mainObject.setDatosInforme(datos_informe);
	}

	public void setGrafico(Grafico grafico) throws InvalidResult {
		mainObject.setGrafico(grafico);
	}

	/**
	 * Each string setter delegates directly; any InvalidResult comes from mainObject, not from
	 * this class.
	 */
	public void setUrlLogo(String urlLogo) throws InvalidResult {
		mainObject.setUrlLogo(urlLogo);
	}

	public void setNomFuncionalCentral(String nom_funcional_central) throws InvalidResult {
		mainObject.setNomFuncionalCentral(nom_funcional_central);
	}

	public void setNomFuncionalGrupo(String nom_funcional_grupo) throws InvalidResult {
		mainObject.setNomFuncionalGrupo(nom_funcional_grupo);
	}

	public void setDiaAplicacion(String dia_aplicacion) throws InvalidResult {
		mainObject.setDiaAplicacion(dia_aplicacion);
	}

	public void setHoraAplicacion(String hora_aplicacion) throws InvalidResult {
		mainObject.setHoraAplicacion(hora_aplicacion);
	}

	public void setFecEdicion(String fec_edicion) throws InvalidResult {
		mainObject.setFecEdicion(fec_edicion);
	}

	public void setNumRevision(String num_revision) throws InvalidResult {
		mainObject.setNumRevision(num_revision);
	}

	public void setTipoArranqueDescCorta(String tipo_arranque_desc_corta) throws InvalidResult {
		mainObject.setTipoArranqueDescCorta(tipo_arranque_desc_corta);
	}

	public void setTipoArranqueDescLarga(String tipo_arranque_desc_larga) throws InvalidResult {
		mainObject.setTipoArranqueDescLarga(tipo_arranque_desc_larga);
	}

	public void setCodUnidadesConsumo(String cod_unidades_consumo) throws InvalidResult {
		mainObject.setCodUnidadesConsumo(cod_unidades_consumo);
	}

}
