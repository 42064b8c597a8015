/*
 * Builds a report result: Initialize creates a __CenOpeCicReport__ structure, links a
 * StructureArrangerDOMImpl to it and sets the document's root element as the arranger's source
 * node. Each setter and the add/remove pair forward their argument to that structure unchanged.
 * Apart from the Ea entries, each value is a String, so numbers, dates and percentages arrive
 * already formatted. setDocument re-runs Initialize and replaces the structure, so values set
 * before that call are not carried over.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCicReportResultDOMImpl extends ResultDOMImpl implements ICenOpeCicReportResult {

	/**
	 * Holds every value of the report; Initialize replaces it, so the object written to before
	 * setDocument is not the one written to afterwards.
	 */
	private ICenOpeCicReportResult.__CenOpeCicReport__ mainObject;

	public CenOpeCicReportResultDOMImpl() throws InvalidResult {
		super();
		Initialize();
	}

	public CenOpeCicReportResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		Initialize();
	}

	/**
	 * Final, so subclasses cannot override it and skip the re-initialization that binds a new
	 * structure to the new document's root.
	 */
	@Override
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		Initialize();
	}

	/**
	 * Order matters: the structure must exist before writeArranger registers the arranger on it,
	 * and setSourceNode needs the document already stored by the superclass.
	 */
	private void Initialize() {
		mainObject = new ICenOpeCicReportResult.__CenOpeCicReport__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast expects readArranger to return the StructureArrangerDOMImpl that Initialize
	 * registered; any other arranger type would raise a ClassCastException.
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Adds one Ea entry by handing it unchanged to mainObject; the order of the entries and how
	 * duplicates are handled are left to mainObject.
	 */
	@Override
	public void addEa(ICenOpeCicReportResult.Ea ea) throws InvalidResult {
		mainObject.addEa(ea);
	}

	/**
	 * Removes by position, with the index handed to mainObject unchanged; the outcome for a
	 * negative or too-large index is decided there, not here.
	 */
	@Override
	public void removeEa(int index) throws InvalidResult {
		mainObject.removeEa(index);
	}

	/**
	 * Like every setter below, this is a one-line forward to mainObject, with no null or format
	 * check in this class.
	 */
	@Override
	public void setUrlLogo(String urlLogo) throws InvalidResult {
		mainObject.setUrlLogo(urlLogo);
	}

	@Override
	public void setDiaAplicacion(String dia_aplicacion) throws InvalidResult {
		mainObject.setDiaAplicacion(dia_aplicacion);
	}

	@Override
	public void setNomCentral(String nom_central) throws InvalidResult {
		mainObject.setNomCentral(nom_central);
	}

	@Override
	public void setNomGrupo(String nom_grupo) throws InvalidResult {
		mainObject.setNomGrupo(nom_grupo);
	}

	@Override
	public void setHoraAplicacion(String hora_aplicacion) throws InvalidResult {
		mainObject.setHoraAplicacion(hora_aplicacion);
	}

	/**
	 * Power and voltage values are taken as Strings, so the caller formats them; this class does
	 * not parse them.
	 */
	@Override
	public void setNumPotNomBruta(String num_pot_nom_bruta) throws InvalidResult {
		mainObject.setNumPotNomBruta(num_pot_nom_bruta);
	}

	@Override
	public void setNumPotNomNeta(String num_pot_nom_neta) throws InvalidResult {
		mainObject.setNumPotNomNeta(num_pot_nom_neta);
	}

	@Override
	public void setNumTenNomSal(String num_ten_nom_sal) throws InvalidResult {
		mainObject.setNumTenNomSal(num_ten_nom_sal);
	}

	@Override
	public void setNumMinTecnico(String num_min_tecnico) throws InvalidResult {
		mainObject.setNumMinTecnico(num_min_tecnico);
	}

	/**
	 * Each of the Pc, Mc and Mt suffixes has a capac_abs setter and a prod_reac setter, and this
	 * class passes each value through unchanged.
	 */
	@Override
	public void setCapacAbsPc(String capac_abs_pc) throws InvalidResult {
		mainObject.setCapacAbsPc(capac_abs_pc);
	}

	@Override
	public void setProdReacPc(String prod_reac_pc) throws InvalidResult {
		mainObject.setProdReacPc(prod_reac_pc);
	}

	@Override
	public void setCapacAbsMc(String capac_abs_mc) throws InvalidResult {
		mainObject.setCapacAbsMc(capac_abs_mc);
	}

	@Override
	public void setProdReacMc(String prod_reac_mc) throws InvalidResult {
		mainObject.setProdReacMc(prod_reac_mc);
	}

	@Override
	public void setCapacAbsMt(String capac_abs_mt) throws InvalidResult {
		mainObject.setCapacAbsMt(capac_abs_mt);
	}

	@Override
	public void setProdReacMt(String prod_reac_mt) throws InvalidResult {
		mainObject.setProdReacMt(prod_reac_mt);
	}

	/**
	 * The eight ta_ setters form a grid of two prefixes, Tg and Tv, by four suffixes, Mfria, Fria,
	 * Temp and Cal.
	 */
	@Override
	public void setTaTgMfria(String ta_tg_mfria) throws InvalidResult {
		mainObject.setTaTgMfria(ta_tg_mfria);
	}

	@Override
	public void setTaTgFria(String ta_tg_fria) throws InvalidResult {
		mainObject.setTaTgFria(ta_tg_fria);
	}

	@Override
	public void setTaTgTemp(String ta_tg_temp) throws InvalidResult {
		mainObject.setTaTgTemp(ta_tg_temp);
	}

	@Override
	public void setTaTgCal(String ta_tg_cal) throws InvalidResult {
		mainObject.setTaTgCal(ta_tg_cal);
	}

	@Override
	public void setTaTvMfria(String ta_tv_mfria) throws InvalidResult {
		mainObject.setTaTvMfria(ta_tv_mfria);
	}

	@Override
	public void setTaTvFria(String ta_tv_fria) throws InvalidResult {
		mainObject.setTaTvFria(ta_tv_fria);
	}

	@Override
	public void setTaTvTemp(String ta_tv_temp) throws InvalidResult {
		mainObject.setTaTvTemp(ta_tv_temp);
	}

	@Override
	public void setTaTvCal(String ta_tv_cal) throws InvalidResult {
		mainObject.setTaTvCal(ta_tv_cal);
	}

	/**
	 * The Eb setters come in pairs numbered 1 to 4, with one Pot and one Ene value for each
	 * number.
	 */
	@Override
	public void setNumEb1Pot(String num_eb_1_pot) throws InvalidResult {
		mainObject.setNumEb1Pot(num_eb_1_pot);
	}

	@Override
	public void setNumEb1Ene(String num_eb_1_ene) throws InvalidResult {
		mainObject.setNumEb1Ene(num_eb_1_ene);
	}

	@Override
	public void setNumEb2Pot(String num_eb_2_pot) throws InvalidResult {
		mainObject.setNumEb2Pot(num_eb_2_pot);
	}

	@Override
	public void setNumEb2Ene(String num_eb_2_ene) throws InvalidResult {
		mainObject.setNumEb2Ene(num_eb_2_ene);
	}

	@Override
	public void setNumEb3Pot(String num_eb_3_pot) throws InvalidResult {
		mainObject.setNumEb3Pot(num_eb_3_pot);
	}

	@Override
	public void setNumEb3Ene(String num_eb_3_ene) throws InvalidResult {
		mainObject.setNumEb3Ene(num_eb_3_ene);
	}

	@Override
	public void setNumEb4Pot(String num_eb_4_pot) throws InvalidResult {
		mainObject.setNumEb4Pot(num_eb_4_pot);
	}

	@Override
	public void setNumEb4Ene(String num_eb_4_ene) throws InvalidResult {
		mainObject.setNumEb4Ene(num_eb_4_ene);
	}

	@Override
	public void setVcASubir(String vc_a_subir) throws InvalidResult {
		mainObject.setVcASubir(vc_a_subir);
	}

	@Override
	public void setVcABajar(String vc_a_bajar) throws InvalidResult {
		mainObject.setVcABajar(vc_a_bajar);
	}

	@Override
	public void setPosibEscalInfMinTec(String posib_escal_inf_min_tec) throws InvalidResult {
		mainObject.setPosibEscalInfMinTec(posib_escal_inf_min_tec);
	}

	@Override
	public void setVarPotMaxTempAmb(String var_pot_max_temp_amb) throws InvalidResult {
		mainObject.setVarPotMaxTempAmb(var_pot_max_temp_amb);
	}

	@Override
	public void setVarCargaExpVapProc(String var_carga_exp_vap_proc) throws InvalidResult {
		mainObject.setVarCargaExpVapProc(var_carga_exp_vap_proc);
	}

	@Override
	public void setConsAuxFijo(String cons_aux_fijo) throws InvalidResult {
		mainObject.setConsAuxFijo(cons_aux_fijo);
	}

	@Override
	public void setConsAuxVar(String cons_aux_var) throws InvalidResult {
		mainObject.setConsAuxVar(cons_aux_var);
	}

	@Override
	public void setCostOrmFijo(String cost_orm_fijo) throws InvalidResult {
		mainObject.setCostOrmFijo(cost_orm_fijo);
	}

	@Override
	public void setCostOrmVar(String cost_orm_var) throws InvalidResult {
		mainObject.setCostOrmVar(cost_orm_var);
	}

	@Override
	public void setPorcPesoFuel(String porc_peso_fuel) throws InvalidResult {
		mainObject.setPorcPesoFuel(porc_peso_fuel);
	}

	@Override
	public void setPorcPesoGas(String porc_peso_gas) throws InvalidResult {
		mainObject.setPorcPesoGas(porc_peso_gas);
	}

	@Override
	public void setAuxiliares(String auxiliares) throws InvalidResult {
		mainObject.setAuxiliares(auxiliares);
	}

	@Override
	public void setObservaciones(String observaciones) throws InvalidResult {
		mainObject.setObservaciones(observaciones);
	}

	/**
	 * fec_edicion is a String, so its date format is whatever the caller supplies; no conversion
	 * happens here.
	 */
	@Override
	public void setFecEdicion(String fec_edicion) throws InvalidResult {
		mainObject.setFecEdicion(fec_edicion);
	}

	@Override
	public void setNumRevision(String num_revision) throws InvalidResult {
		mainObject.setNumRevision(num_revision);
	}

}
