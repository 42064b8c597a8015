/*
 * Carries one incidence record as a mutable bean with no logic beyond getters and setters. Fields
 * start at Java defaults (0 for long, null otherwise) until set. The two timestamp setters copy
 * their argument; every other setter and all getters store or return the given reference or value
 * directly.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import java.sql.Timestamp;

public class CenOpeProdIncidenceData {
	private long _lIdSuinIncidencias; 
	/**
	 * Lock value carried alongside the id; this class only stores it and does no checking of its
	 * own.
	 */
	private long _lOptimistLock;
	
	private String _sCodNodoAsociado; 
	
	private String _sCodSuinUsu;                      
	
	private long _lIdSuinEstado; 
	private String _sDesEstado;                    
	private Timestamp _tsFecHorIniTs; 
	private Timestamp _tsFecHorFinTs; 
	
	private String _sCodToller; 
	private String _sDesToller; 

	private String _sCodMotivo; 
	private String _sDesCortMotivos; 

	private String _sDesComentario;
	/**
	 * Held as a long, not as a boolean like the flag in CenOpeSuInNewData, so any mapping between
	 * the two needs a conversion.
	 */
	private long _lIndFacturacion; 
	
	public long getIdSuinIncidencias() {
		return _lIdSuinIncidencias;
	}

	public long getOptimistLock() {
		return _lOptimistLock;
	}

	public long getIdSuinEstado() {
		return _lIdSuinEstado;
	}

	public long getIndFacturacion() {
		return _lIndFacturacion;
	}

	public String getCodNodoAsociado() {
		return _sCodNodoAsociado;
	}

	public String getCodSuinUsu() {
		return _sCodSuinUsu;
	}

	public String getDesEstado() {
		return _sDesEstado;
	}

	public String getCodToller() {
		return _sCodToller;
	}

	public String getDesToller() {
		return _sDesToller;
	}

	public String getCodMotivo() {
		return _sCodMotivo;
	}

	public String getDesCortMotivos() {
		return _sDesCortMotivos;
	}

	public String getDesComentario() {
		return _sDesComentario;
	}

	/**
	 * Returns the stored object itself, so a caller that mutates it also changes this bean.
	 */
	public Timestamp getFecHorIniTs() {
		return _tsFecHorIniTs;
	}

	public Timestamp getFecHorFinTs() {
		return _tsFecHorFinTs;
	}

	public void setIdSuinIncidencias(long lIdSuinIncidencias) {
		_lIdSuinIncidencias = lIdSuinIncidencias;
	}

	public void setOptimistLock(long lOptimistLock) {
		_lOptimistLock = lOptimistLock;
	}

	public void setIdSuinEstado(long lIdSuinEstado) {
		 _lIdSuinEstado = lIdSuinEstado;
	}

	public void setIndFacturacion(long lIndFacturacion) {
		_lIndFacturacion = lIndFacturacion;
	}

	public void setCodNodoAsociado(String sCodNodoAsociado) {
		_sCodNodoAsociado = sCodNodoAsociado;
	}

	public void setCodSuinUsu(String sCodSuinUsu) {
		_sCodSuinUsu = sCodSuinUsu;
	}

	public void setDesEstado(String sDesEstado) {
		_sDesEstado = sDesEstado;
	}

	public void setCodToller(String sCodToller) {
		_sCodToller = sCodToller;
	}

	public void setDesToller(String sDesToller) {
		_sDesToller = sDesToller;
	}

	public void setCodMotivo(String sCodMotivo) {
		_sCodMotivo = sCodMotivo;
	}

	public void setDesCortMotivos(String sDesCortMotivos) {
		_sDesCortMotivos = sDesCortMotivos;
	}

	public void setDesComentario(String sDesComentario) {
		_sDesComentario = sDesComentario;
	}

	public void setFecHorIniTs(Timestamp tsFecHorIniTs) {
		// Copies the instant into a new Timestamp so later changes to the caller's object do not
		// reach this bean, and a null argument fails with NullPointerException at getTime.
		// Timestamp(long) keeps only milliseconds: nanos of 123456789 come back as 123000000.
		_tsFecHorIniTs = new Timestamp(tsFecHorIniTs.getTime());
	}

	/**
	 * Same copy as the start setter, with the same null failure and millisecond truncation.
	 */
	public void setFecHorFinTs(Timestamp tsFecHorFinTs) {
		_tsFecHorFinTs = new Timestamp(tsFecHorFinTs.getTime());
	}

}
