/*
 * Holds the input for creating a new incidence as a plain bean: times, state id, codes, toller id,
 * user codes, a numeric value, a comment and a Facturacion flag. It has no logic, and its setters
 * store references exactly as given.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import java.util.Date;

public class CenOpeSuInNewData {   
	  private boolean _bIndFacturacion;
	  /**
	   * Primitive double, so an unset value reads as 0.0 and cannot be told apart from a real
	   * zero.
	   */
	  private double _dNumValor;  
	  /**
	   * Uses java.util.Date rather than Timestamp. The setters keep the caller's object without
	   * copying, so later changes to it show through here.
	   */
	  private Date _dtFecHorFinTs;  
	  private Date _dtFecHorIniTs;  
	  private long _lIdSuinEstado;   
	  private String _sCodMotivo;  
	  private String _sCodNodoAsociado;   
	  private String _sCodSuinUsu;
	  /**
	   * Boxed so it may be null. It is written by setIdToller but read by getCodToller.
	   */
	  private Long _lIdToller;
	  private String _sCodUsuario;   
	  private String _sDesComentario;

	  public boolean isIndFacturacion() {
			return _bIndFacturacion;
	  }
		 
	  public double getNumValor() {
			return _dNumValor;
	  }
		 
	  public Date getFecHorFinTs() {
			return _dtFecHorFinTs;
	  }
		 
	  public Date getFecHorIniTs() {
			return _dtFecHorIniTs;
	  }
		 
	  public long getIdSuinEstado() {
			return _lIdSuinEstado;
	  }
		 
	  public String getCodMotivo() {
			return _sCodMotivo;
	  }
		 
	  public String getCodNodoAsociado() {
		  	return _sCodNodoAsociado;
	  }

	  public String getCodSuinUsu() {
		  	return _sCodSuinUsu;
	  }
		 
	  public Long getCodToller() {
		  	return _lIdToller;
	  }
	  
	  public String getCodUsuario() {
		  	return _sCodUsuario;
	  }
		 
	  public String getDesComentario() {
		  	return _sDesComentario;
	  }
		 
	  public void setIndFacturacion(boolean bIndFacturacion) {
		  _bIndFacturacion = bIndFacturacion;
	  }
		 
	  public void setNumValor(double dNumValor) {
		  _dNumValor = dNumValor;
	  }
		 
	  public void setFecHorFinTs(Date dtFecHorFinTs) {
		  _dtFecHorFinTs = dtFecHorFinTs;
	  }
		 
	  public void setFecHorIniTs(Date dtFecHorIniTs) {
		  _dtFecHorIniTs = dtFecHorIniTs;
	  }
		 
	  public void setIdSuinEstado(long lIdSuinEstado) {
		  _lIdSuinEstado = lIdSuinEstado;
	  }
		 
	  public void setCodMotivo(String sCodMotivo) {
		  _sCodMotivo = sCodMotivo;
	  }
		 
	  public void setCodNodoAsociado(String sCodNodoAsociado) {
		  _sCodNodoAsociado = sCodNodoAsociado;
	  }

	  public void setCodSuinUsu(String sCodSuinUsu) {
		  _sCodSuinUsu = sCodSuinUsu;
	  }	 
	  
	  public void setIdToller(Long lIdToller) {
		  _lIdToller = lIdToller;
	  }
	  
	  public void setCodUsuario(String sCodUsuario) {
		  _sCodUsuario = sCodUsuario;
	  }
	  
	  public void setDesComentario(String sDesComentario) {
		  _sDesComentario = sDesComentario;
	  }
}
