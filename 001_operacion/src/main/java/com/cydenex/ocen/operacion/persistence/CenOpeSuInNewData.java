/*
 * Mutable holder for the input values of a new record, exposed through plain getters and setters
 * that do no checking. Reference fields start as null, and primitive fields start as 0 or false.
 * Because of this, a caller can't tell an unset numeric or boolean field from an explicit 0 or
 * false.
 */
package com.cydenex.ocen.operacion.persistence;

import java.util.Date;

/**
 * Class CenOpeSuInNewData for contain data
 **/
public class CenOpeSuInNewData {

	/**
	 * Primitive, so an unset state id reads as 0.
	 */
	private long _lIdSuinEstado = 0;
	/**
	 * Boxed Long, so it can stay null. It is written by setIdToller and read by getCodToller.
	 */
	private Long _lIdToller = null;
	private String _sCodMotivo = null;
	/**
	 * Uses java.util.Date, not the java.sql.Date that CenOpeSuInConfigHelper uses.
	 */
	private Date _dtFecHorAct = null;
	private String _sCodNodoAsociado = null;
	/**
	 * Start and end of a time span. Both are stored exactly as given, with no check on their
	 * order.
	 */
	private Date _dtFecHorIniTs = null;
	private Date _dtFecHorFinTs = null;
	private String _sDesComentario = null;
	private String _sCodSuinUsu = null;
	/**
	 * Unset reads as 0.0.
	 */
	private double _dNumValor = 0;
	private String _sCodUsuario = null;
	private String _sCodUsuarioAct = null;
	/**
	 * Primitive, so an unset value reads as 0.
	 */
	private long _lIdProdValidacion = 0;
	private boolean _bIndFacturacion = false;


	public String getCodMotivo(){
		return _sCodMotivo;
	}
	public String getCodNodoAsociado(){
		return _sCodNodoAsociado;
	}
	public String getCodSuinUsu(){
		return _sCodSuinUsu;
	}
	/**
	 * Returns the value stored by setIdToller, which may be null.
	 */
	public Long getCodToller(){
		return _lIdToller;
	}
	public String getCodUsuario(){
		return _sCodUsuario;
	}
	public String getCodUsuarioAct(){
		return _sCodUsuarioAct;
	}
	public String getDesComentario(){
		return _sDesComentario;
	}
	public Date getFecHorAct(){
		return _dtFecHorAct;
	}
	public Date getFecHorFinTs(){
		return _dtFecHorFinTs;
	}
	public Date getFecHorIniTs(){
		return _dtFecHorIniTs;
	}
	public long getIdProdValidacion(){
		return _lIdProdValidacion;
	}
	public long getIdSuinEstado(){
		return _lIdSuinEstado;
	}
	public double getNumValor(){
		return _dNumValor;
	}
	public boolean isIndFacturacion(){
		return _bIndFacturacion;
	}


	public void setCodMotivo(String sCodMotivo){
		_sCodMotivo = sCodMotivo;
	}
	public void setCodNodoAsociado(String sCodNodoAsociado){
		_sCodNodoAsociado = sCodNodoAsociado;
	}
	public void setCodSuinUsu(String sCodSuinUsu) {
		this._sCodSuinUsu = sCodSuinUsu;
	}
	public void setCodUsuario(String sCodUsuario){
		_sCodUsuario = sCodUsuario;
	}
	public void setCodUsuarioAct(String codUsuarioAct){
		_sCodUsuarioAct = codUsuarioAct;
	}
	public void setDesComentario(String sDesComentario){
		_sDesComentario = sDesComentario;
	}
	public void setFecHorAct(Date fecHorAct) {
		this._dtFecHorAct = fecHorAct;
	}
	public void setFecHorFinTs(Date dtFecHorFinTs) {
		this._dtFecHorFinTs = dtFecHorFinTs;
	}
	public void setFecHorIniTs(Date dtFecHorIniTs){
		_dtFecHorIniTs = dtFecHorIniTs;
	}
	public void setIdProdValidacion(long idProdValidacion){
		_lIdProdValidacion = idProdValidacion;
	}
	public void setIdSuinEstado(long lIdSuinEstado) {
		this._lIdSuinEstado = lIdSuinEstado;
	}
	public void setIdToller(Long lIdToller) {
		this._lIdToller = lIdToller;
	}
	public void setIndFacturacion(boolean bIndFacturacion) {
		this._bIndFacturacion = bIndFacturacion;
	}
	public void setNumValor(double dNumValor){
		_dNumValor = dNumValor;
	}

}
