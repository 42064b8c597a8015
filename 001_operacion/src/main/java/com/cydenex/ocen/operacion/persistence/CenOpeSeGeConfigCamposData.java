/*
 * Holds one field-configuration record as it passes from the request layer to
 * CenOpeSeGeConfigCamposHelper, which copies its values into the persistence object. The
 * constructor fills every value from an ICenOpeSegeConfigCamposRequest except the audit fields
 * codUsuarioAct and fecHorAct, which stay null until set. Each setNull method gives its value an
 * empty state: null for strings and dates, 0 for numbers and false for the flag.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeSegeConfigCamposRequest;

import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;

import java.sql.Date;

public class CenOpeSeGeConfigCamposData {

	private User _user;
	private Country _country;
	private Language _language;
	private Profile _profile;
	
	/**
	 * Key of the record: on update the helper reads the stored row by this value, while insert
	 * takes a new id and ignores it.
	 */
	private long idSegeConfigCampos;
	private String codUsuarioAct;
	private Date fecHorAct;
	/**
	 * Copied unchanged into the persistence object on both insert and update, so the value the
	 * caller sends is the one saved with the row.
	 */
	private long optimistLock;
	private String codNodoAsociado;
	private long numMinTpoPlanif;
	private double rampaMaxSubir;
	private double rampaMaxBajar;
	private double rampaMaxPeriodoSubir;
	private double rampaMaxPeriodoBajar;
	private long numMinTpoPeriodo;
	private long numHorTipoPlanif;
	/**
	 * Kept as a boolean even though its setter takes an int.
	 */
	private boolean indMinTecnico;

	
	/**
	 * Declares InvalidRequest for the request getters it calls; codUsuarioAct and fecHorAct are
	 * not filled here because the helper sets the user and date on the persistence object itself.
	 */
	public CenOpeSeGeConfigCamposData (ICenOpeSegeConfigCamposRequest sege) throws InvalidRequest{
		setIdSegeConfigCampos(sege.getIdSegeConfigCampos());
		setOptimistLock(sege.getOptimistLock());
		setCodNodoAsociado(sege.getCodNodoAsociado());
		setNumMinTpoPlanif(sege.getNumMinTpoPlanif());
		setRampaMaxSubir(sege.getRampaMaxSubir());
		setRampaMaxBajar(sege.getRampaMaxBajar());
		setRampaMaxPeriodoSubir(sege.getRampaMaxPeriodoSubir());
		setRampaMaxPeriodoBajar(sege.getRampaMaxPeriodoBajar());
		setNumMinTpoPeriodo(sege.getNumMinTpoPeriodo());
		setNumHorTipoPlanif(sege.getNumHorTipoPlanif());
		setIndMinTecnico(sege.getIndMinTecnico());
	}
	
	
	public long getIdSegeConfigCampos () {
	    return idSegeConfigCampos;
	}

	public void setIdSegeConfigCampos (long _idSegeConfigCampos) {
		idSegeConfigCampos = _idSegeConfigCampos;
	}

	public String getCodUsuarioAct () {
	    return codUsuarioAct;
	}

	public void setCodUsuarioAct (String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
	}

	public void setNullCodUsuarioAct () {
		codUsuarioAct = null;
	}
	
	public Date getFecHorAct () {
	    return fecHorAct;
	}

	public void setFecHorAct (Date _fecHorAct) {
		fecHorAct = _fecHorAct;
	}

	public void setNullFecHorAct () {
		fecHorAct = null;
	}
	
	public long getOptimistLock () {
	    return optimistLock;
	}

	public void setOptimistLock (long _optimistLock) {
		optimistLock = _optimistLock;
	}

	public String getCodNodoAsociado () {
	    return codNodoAsociado;
	}

	public void setCodNodoAsociado (String _codNodoAsociado) {
		codNodoAsociado = _codNodoAsociado;
	}

	public void setNullCodNodoAsociado () {
		codNodoAsociado = null;
	}
	
	public long getNumMinTpoPlanif () {
	    return numMinTpoPlanif;
	}

	public void setNumMinTpoPlanif (long _numMinTpoPlanif) {
		numMinTpoPlanif = _numMinTpoPlanif;
	}

	/**
	 * Zero doubles as the empty value for this and the other numeric fields, so after this call
	 * the getter cannot be told apart from an explicit 0.
	 */
	public void setNullNumMinTpoPlanif () {
		numMinTpoPlanif = 0;
	}

	public double getRampaMaxSubir () {
	    return rampaMaxSubir;
	}

	public void setRampaMaxSubir (double _rampaMaxSubir) {
		rampaMaxSubir = _rampaMaxSubir;
	}

	public void setNullRampaMaxSubir () {
		rampaMaxSubir = 0;
	}
	
	public double getRampaMaxBajar () {
	    return rampaMaxBajar;
	}

	public void setRampaMaxBajar (double _rampaMaxBajar) {
		rampaMaxBajar = _rampaMaxBajar;
	}

	public void setNullRampaMaxBajar () {
		rampaMaxBajar = 0;
	}
	
	public double getRampaMaxPeriodoSubir () {
	    return rampaMaxPeriodoSubir;
	}

	public void setRampaMaxPeriodoSubir (double _rampaMaxPeriodoSubir) {
		rampaMaxPeriodoSubir = _rampaMaxPeriodoSubir;
	}

	public void setNullRampaMaxPeriodoSubir () {
		rampaMaxPeriodoSubir = 0;
	}
	
	public double getRampaMaxPeriodoBajar () {
	    return rampaMaxPeriodoBajar;
	}

	public void setRampaMaxPeriodoBajar (double _rampaMaxPeriodoBajar) {
		rampaMaxPeriodoBajar = _rampaMaxPeriodoBajar;
	}

	public void setNullRampaMaxPeriodoBajar () {
		rampaMaxPeriodoBajar = 0;
	}
	
	public long getNumMinTpoPeriodo () {
	    return numMinTpoPeriodo;
	}

	public void setNumMinTpoPeriodo (long _numMinTpoPeriodo) {
		numMinTpoPeriodo = _numMinTpoPeriodo;
	}

	public void setNullNumMinTpoPeriodo () {
		numMinTpoPeriodo = 0;
	}
	
	public long getNumHorTipoPlanif () {
	    return numHorTipoPlanif;
	}

	public void setNumHorTipoPlanif (long _numHorTipoPlanif) {
		numHorTipoPlanif = _numHorTipoPlanif;
	}

	public void setNullNumHorTipoPlanif () {
		numHorTipoPlanif = 0;
	}
	
	public boolean getIndMinTecnico () {
	    return indMinTecnico;
	}

	/**
	 * Any positive value gives true, and zero or negatives give false: 1 gives true, 0 gives
	 * false, -1 gives false.
	 */
	public void setIndMinTecnico (int _indMinTecnico) {
		if(_indMinTecnico>0){
			indMinTecnico = true;
		}else{
			indMinTecnico = false;
		}
	}

	/**
	 * Same result as setIndMinTecnico(0).
	 */
	public void setNullIndMinTecnico () {
		indMinTecnico = false;
	}


}
