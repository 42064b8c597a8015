/*
 * Carries one production record for a group at a start time: an equipment code, a comment, a
 * period, a list of incidence ids and nine five-entry lists of volume, mass and energy figures,
 * each with matching lists of Mg and Uni codes. The request-based constructor copies everything
 * out of an ICenOpeProdSetValuesRequest, while the other constructors leave the lists empty for
 * the setters to fill. Each measure setter rebuilds its whole list. The getters hand out the
 * stored lists themselves, so a caller can see and change the object's state through them.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeProdSetValuesRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.ArrayList;

public class CenOpeProdGeneralData {
    private Timestamp 	_fecha_ini=null;
    private String  	_codGrupo=null;
    private String  	_codEquipo=null;
    private String  	_desComentario=null;
    /**
     * No constructor sets this, so it stays 0 until setPeriodo is called.
     */
    private int 		_periodo=0;

	/**
	 * Incidence ids as Long objects; every constructor leaves this empty, not null, and only
	 * setIncidencias can make it null.
	 */
	private ArrayList 	alIncidencias=null;
    /**
     * Once filled, the nine measure lists share one layout: index 0 feed, 1 plan, 2 lng, 3 lng_rd,
     * 4 lng_plan_rd. The plain lists hold Double values and the Mg and Uni lists hold Long codes,
     * so an index names the same figure in every list.
     */
    private ArrayList 	alVolumen=null;
    private ArrayList 	alMass=null;
    private ArrayList 	alEnergy=null;
    private ArrayList 	alVolumenMg=null;
    private ArrayList 	alMassMg=null;
    private ArrayList 	alEnergyMg=null;
    private ArrayList 	alVolumenUni=null;
    private ArrayList 	alMassUni=null;
    private ArrayList 	alEnergyUni=null;

	/**
	 * Reachable only inside the class; it builds empty lists and leaves the date, codes and
	 * comment null.
	 */
	private CenOpeProdGeneralData() {
	    alVolumen = new ArrayList();
	    alMass = new ArrayList();
	    alEnergy = new ArrayList();

	    alVolumenMg = new ArrayList();
	    alMassMg = new ArrayList();
	    alEnergyMg = new ArrayList();

	    alVolumenUni = new ArrayList();
	    alMassUni = new ArrayList();
	    alEnergyUni = new ArrayList();

		alIncidencias=new ArrayList();
	}

	/**
	 * Sets only the date and group. The equipment code and comment stay null, and every list stays
	 * empty until a setter replaces it.
	 */
	public CenOpeProdGeneralData(Timestamp fecha_ini, String codGrupo)
	{
	    alVolumen = new ArrayList();
	    alMass = new ArrayList();
	    alEnergy = new ArrayList();

	    alVolumenMg = new ArrayList();
	    alMassMg = new ArrayList();
	    alEnergyMg = new ArrayList();

	    alVolumenUni = new ArrayList();
	    alMassUni = new ArrayList();
	    alEnergyUni = new ArrayList();

		_fecha_ini=fecha_ini;
		_codGrupo=codGrupo;
		alIncidencias=new ArrayList();
	}

	/**
	 * Fills every field from the request parts. None of incidencias, volumenData, massData or
	 * energyData may be null, nor the objects they return, because each is dereferenced at once
	 * and would throw NullPointerException.
	 */
	public CenOpeProdGeneralData(Timestamp fecha_ini, String codGrupo, String codEquipo,ICenOpeProdSetValuesRequest.Incidencias incidencias, String sComent, ICenOpeProdSetValuesRequest.VolumenData volumenData, ICenOpeProdSetValuesRequest.MassData massData, ICenOpeProdSetValuesRequest.EnergyData energyData) throws InvalidRequest {
		ICenOpeProdSetValuesRequest.Incidencias.Lista lista = null;

	    alVolumen = new ArrayList();
	    alMass = new ArrayList();
	    alEnergy = new ArrayList();

	    alVolumenMg = new ArrayList();
	    alMassMg = new ArrayList();
	    alEnergyMg = new ArrayList();

	    alVolumenUni = new ArrayList();
	    alMassUni = new ArrayList();
	    alEnergyUni = new ArrayList();

		alIncidencias=new ArrayList();

		_fecha_ini = fecha_ini;
		_codGrupo = codGrupo;
		_codEquipo = codEquipo;
		// A null comment is stored as an empty string, so for objects built here getDesComentario
		// returns non-null until setDesComentario is called.
		if (sComent == null)
			_desComentario=new String("");
		else
			_desComentario = new String(sComent);

		lista = incidencias.getLista();
	  	int iSize=lista.getIdSuinIncidenciasCount();
	  	// The loop alone would already skip a zero count. Each id is boxed into a Long in request
	  	// order, so 3 ids give 3 entries at indices 0 to 2.
	  	if (iSize > 0) {
			for(int h=0;h < iSize;h++)
				alIncidencias.add(new Long(lista.getIdSuinIncidencias(h)));
		}

		ICenOpeProdSetValuesRequest.VolumenData.VolElement volElement = volumenData.getVolElement();
		ICenOpeProdSetValuesRequest.MassData.MasElement masElement = massData.getMasElement();
		ICenOpeProdSetValuesRequest.EnergyData.EneElement eneElement = energyData.getEneElement();

		// The request is read in the order feedGas, planGas, lngProd, lngRd, lngPlanRd, which
		// fills positions 0 to 4 of the shared layout. The Mg and Uni lists below follow the same
		// order, so index i of each describes the same figure.
		alVolumen.add(new Double(volElement.getFeedGas()));
		alVolumen.add(new Double(volElement.getPlanGas()));
		alVolumen.add(new Double(volElement.getLngProd()));
		alVolumen.add(new Double(volElement.getLngRd()));
		alVolumen.add(new Double(volElement.getLngPlanRd()));

		alVolumenMg.add(new Long(volElement.getCodMgFeed()));
		alVolumenMg.add(new Long(volElement.getCodMgPlan()));
		alVolumenMg.add(new Long(volElement.getCodMgLng()));
		alVolumenMg.add(new Long(volElement.getCodMgLngRd()));
		alVolumenMg.add(new Long(volElement.getCodMgLngPlanRd()));

		alVolumenUni.add(new Long(volElement.getCodUniFeed()));
		alVolumenUni.add(new Long(volElement.getCodUniPlan()));
		alVolumenUni.add(new Long(volElement.getCodUniLng()));
		alVolumenUni.add(new Long(volElement.getCodUniLngRd()));
		alVolumenUni.add(new Long(volElement.getCodUniLngPlanRd()));

		alMass.add(new Double(masElement.getFeedGas()));
		alMass.add(new Double(masElement.getPlanGas()));
		alMass.add(new Double(masElement.getLngProd()));
		alMass.add(new Double(masElement.getLngRd()));
		alMass.add(new Double(masElement.getLngPlanRd()));

		alMassMg.add(new Long(masElement.getCodMgFeed()));
		alMassMg.add(new Long(masElement.getCodMgPlan()));
		alMassMg.add(new Long(masElement.getCodMgLng()));
		alMassMg.add(new Long(masElement.getCodMgLngRd()));
		alMassMg.add(new Long(masElement.getCodMgLngPlanRd()));

		alMassUni.add(new Long(masElement.getCodUniFeed()));
		alMassUni.add(new Long(masElement.getCodUniPlan()));
		alMassUni.add(new Long(masElement.getCodUniLng()));
		alMassUni.add(new Long(masElement.getCodUniLngRd()));
		alMassUni.add(new Long(masElement.getCodUniLngPlanRd()));

		alEnergy.add(new Double(eneElement.getFeedGas()));
		alEnergy.add(new Double(eneElement.getPlanGas()));
		alEnergy.add(new Double(eneElement.getLngProd()));
		alEnergy.add(new Double(eneElement.getLngRd()));
		alEnergy.add(new Double(eneElement.getLngPlanRd()));

		alEnergyMg.add(new Long(eneElement.getCodMgFeed()));
		alEnergyMg.add(new Long(eneElement.getCodMgPlan()));
		alEnergyMg.add(new Long(eneElement.getCodMgLng()));
		alEnergyMg.add(new Long(eneElement.getCodMgLngRd()));
		alEnergyMg.add(new Long(eneElement.getCodMgLngPlanRd()));

		alEnergyUni.add(new Long(eneElement.getCodUniFeed()));
		alEnergyUni.add(new Long(eneElement.getCodUniPlan()));
		alEnergyUni.add(new Long(eneElement.getCodUniLng()));
		alEnergyUni.add(new Long(eneElement.getCodUniLngRd()));
		alEnergyUni.add(new Long(eneElement.getCodUniLngPlanRd()));
	}
	
	public void setFechaIni(Timestamp fecha_ini) {
		_fecha_ini = fecha_ini;
	}

	public void setCodGrupo(String codGrupo) {
		_codGrupo = codGrupo;
	}

	public void setCodEquipo(String codEquipo) {
			_codEquipo = codEquipo;
	}

	public void setPeriodo(int periodo) {
			_periodo = periodo;
		}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getIncidencias; passing null leaves the field null.
	 */
	public void setIncidencias(ArrayList alLista) {
		alIncidencias = alLista;
	}

	public void setDesComentario(String sDes) {
		_desComentario = sDes;
	}

	/**
	 * The arguments are not stored in parameter order: the fifth argument, lng, goes to index 2.
	 * For example, setVolumen(1, 2, 3, 4, 5) yields [1.0, 2.0, 5.0, 3.0, 4.0], that is feed, plan,
	 * lng, lng_rd, lng_plan_rd. The other eight setters place their arguments the same way.
	 */
	public void setVolumen(double feed, double plan, double lng_rd, double lng_plan_rd, double lng) {
		// A fresh list replaces the old one instead of clearing it, so a list obtained earlier
		// from getVolumen keeps its previous values.
		alVolumen=null;
		alVolumen=new ArrayList();
		alVolumen.add(new Double(feed));
		alVolumen.add(new Double(plan));
		alVolumen.add(new Double(lng));
		alVolumen.add(new Double(lng_rd));
		alVolumen.add(new Double(lng_plan_rd));
	}

	public void setVolumenMg(long feed, long plan, long lng_rd, long lng_plan_rd, long lng) {
		alVolumenMg=null;
		alVolumenMg=new ArrayList();
		alVolumenMg.add(new Long(feed));
		alVolumenMg.add(new Long(plan));
		alVolumenMg.add(new Long(lng));
		alVolumenMg.add(new Long(lng_rd));
		alVolumenMg.add(new Long(lng_plan_rd));
	}

	public void setVolumenUni(long feed, long plan, long lng_rd, long lng_plan_rd, long lng) {
		alVolumenUni=null;
		alVolumenUni=new ArrayList();
		alVolumenUni.add(new Long(feed));
		alVolumenUni.add(new Long(plan));
		alVolumenUni.add(new Long(lng));
		alVolumenUni.add(new Long(lng_rd));
		alVolumenUni.add(new Long(lng_plan_rd));
	}

	public void setEnergia(double feed, double plan, double lng_rd, double lng_plan_rd, double lng) {
		alEnergy=null;
		alEnergy=new ArrayList();
		alEnergy.add(new Double(feed));
		alEnergy.add(new Double(plan));
		alEnergy.add(new Double(lng));
		alEnergy.add(new Double(lng_rd));
		alEnergy.add(new Double(lng_plan_rd));
	}

	public void setEnergiaMg(long feed, long plan, long lng_rd, long lng_plan_rd, long lng) {
		alEnergyMg=null;
		alEnergyMg=new ArrayList();
		alEnergyMg.add(new Long(feed));
		alEnergyMg.add(new Long(plan));
		alEnergyMg.add(new Long(lng));
		alEnergyMg.add(new Long(lng_rd));
		alEnergyMg.add(new Long(lng_plan_rd));
	}

	public void setEnergiaUni(long feed, long plan, long lng_rd, long lng_plan_rd, long lng) {
		alEnergyUni=null;
		alEnergyUni=new ArrayList();
		alEnergyUni.add(new Long(feed));
		alEnergyUni.add(new Long(plan));
		alEnergyUni.add(new Long(lng));
		alEnergyUni.add(new Long(lng_rd));
		alEnergyUni.add(new Long(lng_plan_rd));
	}

	public void setMasa(double feed, double plan, double lng_rd, double lng_plan_rd, double lng) {
		alMass=null;
		alMass=new ArrayList();
		alMass.add(new Double(feed));
		alMass.add(new Double(plan));
		alMass.add(new Double(lng));
		alMass.add(new Double(lng_rd));
		alMass.add(new Double(lng_plan_rd));
	}

	public void setMasaMg(long feed, long plan, long lng_rd, long lng_plan_rd, long lng) {
		alMassMg=null;
		alMassMg=new ArrayList();
		alMassMg.add(new Long(feed));
		alMassMg.add(new Long(plan));
		alMassMg.add(new Long(lng));
		alMassMg.add(new Long(lng_rd));
		alMassMg.add(new Long(lng_plan_rd));
	}

	public void setMasaUni(long feed, long plan, long lng_rd, long lng_plan_rd, long lng) {
		alMassUni=null;
		alMassUni=new ArrayList();
		alMassUni.add(new Long(feed));
		alMassUni.add(new Long(plan));
		alMassUni.add(new Long(lng));
		alMassUni.add(new Long(lng_rd));
		alMassUni.add(new Long(lng_plan_rd));
	}

	public Timestamp getFechaIni() {
		return _fecha_ini;
	}

	public String getCodGrupo() {
		return _codGrupo;
	}

	public String getCodEquipo() {
		return _codEquipo;
	}

	/**
	 * The int period is widened to long on return.
	 */
	public long getPeriodo() {
		return _periodo;
	}

	public ArrayList getIncidencias() {
		return alIncidencias;
	}

	public String getDesComentario() {
		return _desComentario;
	}

	/**
	 * Returns the stored list, not a copy. Adding to it or removing from it changes this object
	 * and can break the five-entry layout the other code here builds.
	 */
	public ArrayList getVolumen() {
		return alVolumen;
	}

	public ArrayList getVolumenMg() {
		return alVolumenMg;
	}

	public ArrayList getVolumenUni() {
		return alVolumenUni;
	}

	public ArrayList getEnergia() {
		return alEnergy;
	}

	public ArrayList getEnergiaMg() {
		return alEnergyMg;
	}

	public ArrayList getEnergiaUni() {
		return alEnergyUni;
	}

	public ArrayList getMasa() {
		return alMass;
	}

	public ArrayList getMasaMg() {
		return alMassMg;
	}

	public ArrayList getMasaUni() {
		return alMassUni;
	}
}
