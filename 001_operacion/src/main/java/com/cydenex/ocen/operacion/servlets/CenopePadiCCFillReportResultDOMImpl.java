/*
 * Assembles the result for the CenopePadiCCFillReport operation, a report made of many sections.
 * initialize ties a new __CenopePadiCCFillReport__ to the document root through
 * StructureArrangerDOMImpl3. Every public setter then hands its section object or string straight
 * to that object, so the class holds no report data of its own. Arranques is the only section with
 * add and remove methods. A later setDocument rebuilds the tie and drops every section set before
 * it, so sections belong after the document is final.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenopePadiCCFillReportResultDOMImpl extends ResultDOMImpl
implements ICenopePadiCCFillReportResult {

	private __CenopePadiCCFillReport__ mainObject;

	public CenopePadiCCFillReportResultDOMImpl () throws InvalidResult {
		initialize();
	}

	public CenopePadiCCFillReportResultDOMImpl (Document aDocument) throws InvalidResult {
		super(aDocument);
		initialize();
	}


	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}	

	private void initialize () {
		mainObject = new __CenopePadiCCFillReport__ ();

		// Uses the same arranger class and flag pair as CenopeCotaGroupResultDOMImpl. The root
		// element is given as the source node rather than read from.
		StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl3 (mainObject, false, true);
		mainObject.writeArranger( arr );

		arr.setSourceNode(this.getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Any InvalidResult raised by the bound object propagates unchanged; this class adds no check
	 * of its own.
	 */
	public void setAguaVapor(AguaVapor aValue) throws InvalidResult {
		mainObject.setAguaVapor(aValue);
	}

	public void addArranques(Arranques aValue) throws InvalidResult {
		mainObject.addArranques(aValue);
	}

	/**
	 * Removes by position from the Arranques held by the bound object. Any range check on index
	 * happens there.
	 */
	public void removeArranques(int index) throws InvalidResult {
		mainObject.removeArranques(index);
	}

	public void setCurvaCarga(CurvaCarga aValue) throws InvalidResult {
		mainObject.setCurvaCarga(aValue);
	}

	public void setBalanceEnergia(BalanceEnergia aValue) throws InvalidResult {
		mainObject.setBalanceEnergia(aValue);
	}

	public void setBalanceEnergiaDiesel(BalanceEnergiaDiesel aValue) throws InvalidResult {
		mainObject.setBalanceEnergiaDiesel(aValue);
	}

	public void setConsumosEspecificos(ConsumosEspecificos aValue) throws InvalidResult {
		mainObject.setConsumosEspecificos(aValue);
	}

	public void setConsumos(Consumos aValue) throws InvalidResult {
		mainObject.setConsumos(aValue);
	}

	public void setConsumosGrupo(ConsumosGrupo aValue) throws InvalidResult {
		mainObject.setConsumosGrupo(aValue);
	}

	public void setDisponibilidadComercial(DisponibilidadComercial aValue) throws InvalidResult {
		mainObject.setDisponibilidadComercial(aValue);
	}

	public void setDisponibilidadTecnica(DisponibilidadTecnica aValue) throws InvalidResult {
		mainObject.setDisponibilidadTecnica(aValue);
	}

	public void setMeteorologia(Meteorologia aValue) throws InvalidResult {
		mainObject.setMeteorologia(aValue);
	}

	public void setPruebaCapacidad(PruebaCapacidad aValue) throws InvalidResult {
		mainObject.setPruebaCapacidad(aValue);
	}

	public void setPerformanceTest(PerformanceTest aValue) throws InvalidResult {
		mainObject.setPerformanceTest(aValue);
	}

	public void setRelacionIncidencias(RelacionIncidencias aValue) throws InvalidResult {
		mainObject.setRelacionIncidencias(aValue);
	}

	public void setHorasOperacion(HorasOperacion aValue) throws InvalidResult {
		mainObject.setHorasOperacion(aValue);
	}

	public void setEstadoGrupo(EstadoGrupo aValue) throws InvalidResult {
		mainObject.setEstadoGrupo(aValue);
	}

	public void setEventos(Eventos aValue) throws InvalidResult {
		mainObject.setEventos(aValue);
	}

	/**
	 * The remaining setters take header values as plain strings, so this class checks no format or
	 * type.
	 */
	public void setCentral(String aValue) throws InvalidResult {
		mainObject.setCentral(aValue);
	}

	public void setFecha(String aValue) throws InvalidResult {
		mainObject.setFecha(aValue);
	}

	public void setUrlLogo(String aValue) throws InvalidResult {
		mainObject.setUrlLogo(aValue);
	}

	public void setFecHorImpr(String aValue) throws InvalidResult {
		mainObject.setFecHorImpr(aValue);
	}

	public void setPerfilGn(String aValue) throws InvalidResult {
		mainObject.setPerfilGn(aValue);
	}

	public void setFestivo(String aValue) throws InvalidResult {
		mainObject.setFestivo(aValue);
	}

	/**
	 * Takes a String rather than a boolean, so any text passes unchanged to the bound object.
	 */
	public void setIsArrubal(String aValue) throws InvalidResult {
		mainObject.setIsArrubal(aValue);
	}


}
