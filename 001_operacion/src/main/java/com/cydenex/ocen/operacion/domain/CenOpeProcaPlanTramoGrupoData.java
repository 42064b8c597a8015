package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;

/**
 * Holds the values of one entry in a group's TramosGrupo list. Every field starts as null, which
 * means the value was not supplied.
 */
public class CenOpeProcaPlanTramoGrupoData 
{
	private Timestamp _fecIniTramo = null;
	private Timestamp _fecFinTramo = null;
	/**
	 * Boxed types keep null separate from zero. CenOpeProcaPlanModifyHelper writes null as an
	 * empty string, but writes 0.0 as "0.0".
	 */
	private java.lang.Double _potDisponible = null;
	private java.lang.Double _potMaxima = null;
	private java.lang.Double _potImpuesta = null;
	private java.lang.Double _potMinima = null;
	private java.lang.Double _semiBanda = null;
	private java.lang.Double _gradSal = null;
	private java.lang.Double _gradDis = null;
	/**
	 * These are Long rather than Double, so they are written without a decimal part: 15 becomes
	 * "15", not "15.0".
	 */
	private java.lang.Long _tiempoAvv = null;
	private java.lang.Long _tiempoArr = null;
	
	/**
	 * @return Returns the _fecFinTramo.
	 */
	public Timestamp getFecFinTramo() {
		return _fecFinTramo;
	}
	/**
	 * @param tramo The _fecFinTramo to set.
	 */
	public void setFecFinTramo(Timestamp tramo) {
		// This stores the reference as given, and passing null clears the value.
		_fecFinTramo = tramo;
	}
	/**
	 * @return Returns the _fecIniTramo.
	 */
	public Timestamp getFecIniTramo() {
		return _fecIniTramo;
	}
	/**
	 * @param tramo The _fecIniTramo to set.
	 */
	public void setFecIniTramo(Timestamp tramo) {
		_fecIniTramo = tramo;
	}
	/**
	 * @return Returns the _gradDis.
	 */
	public java.lang.Double getGradDis() {
		return _gradDis;
	}
	/**
	 * @param _gradDis The _gradDis to set.
	 */
	public void setGradDis(java.lang.Double _gradDis) {
		this._gradDis = _gradDis;
	}
	/**
	 * @return Returns the _gradSal.
	 */
	public java.lang.Double getGradSal() {
		return _gradSal;
	}
	/**
	 * @param _gradSal The _gradSal to set.
	 */
	public void setGradSal(java.lang.Double _gradSal) {
		this._gradSal = _gradSal;
	}
	/**
	 * @return Returns the _potDisponible.
	 */
	public java.lang.Double getPotDisponible() {
		return _potDisponible;
	}
	/**
	 * @param _potDisponible The _potDisponible to set.
	 */
	public void setPotDisponible(java.lang.Double _potDisponible) {
		this._potDisponible = _potDisponible;
	}
	/**
	 * @return Returns the _potImpuesta.
	 */
	public java.lang.Double getPotImpuesta() {
		return _potImpuesta;
	}
	/**
	 * @param _potImpuesta The _potImpuesta to set.
	 */
	public void setPotImpuesta(java.lang.Double _potImpuesta) {
		this._potImpuesta = _potImpuesta;
	}
	/**
	 * @return Returns the _potMaxima.
	 */
	public java.lang.Double getPotMaxima() {
		return _potMaxima;
	}
	/**
	 * @param _potMaxima The _potMaxima to set.
	 */
	public void setPotMaxima(java.lang.Double _potMaxima) {
		this._potMaxima = _potMaxima;
	}
	/**
	 * @return Returns the _potMinima.
	 */
	public java.lang.Double getPotMinima() {
		return _potMinima;
	}
	/**
	 * @param _potMinima The _potMinima to set.
	 */
	public void setPotMinima(java.lang.Double _potMinima) {
		this._potMinima = _potMinima;
	}
	/**
	 * @return Returns the _semiBanda.
	 */
	public java.lang.Double getSemiBanda() {
		return _semiBanda;
	}
	/**
	 * @param _semiBanda The _semiBanda to set.
	 */
	public void setSemiBanda(java.lang.Double _semiBanda) {
		this._semiBanda = _semiBanda;
	}
	/**
	 * @return Returns the _tiempoArr.
	 */
	public java.lang.Long getTiempoArr() {
		return _tiempoArr;
	}
	/**
	 * @param _tiempoArr The _tiempoArr to set.
	 */
	public void setTiempoArr(java.lang.Long _tiempoArr) {
		this._tiempoArr = _tiempoArr;
	}
	/**
	 * @return Returns the _tiempoAvv.
	 */
	public java.lang.Long getTiempoAvv() {
		return _tiempoAvv;
	}
	/**
	 * @param _tiempoAvv The _tiempoAvv to set.
	 */
	public void setTiempoAvv(java.lang.Long _tiempoAvv) {
		this._tiempoAvv = _tiempoAvv;
	}
	
	
	
	
	
}
