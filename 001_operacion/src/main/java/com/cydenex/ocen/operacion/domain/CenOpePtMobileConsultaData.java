/*
 * Holds the values of one record as a plain mutable bean: twenty-two private fields, each read and
 * written only through its own getter and setter, with no validation, conversion or cross-field
 * checks. Identifiers and counts are kept as Long. Text values, including fechaCym, totalOts and
 * fechaAutorizacionPt, are kept as String exactly as given. Every field reads as null until its
 * setter is called, so callers must handle null for any value they did not fill.
 */
package com.cydenex.ocen.operacion.domain;

public class CenOpePtMobileConsultaData {
	
	/**
	 * The explicit null initialisers on the String fields match the default the Long fields get
	 * implicitly, so both kinds start out null.
	 */
	private String alcance = null;
	private Long idPerm;
	private String codPermTrabajo = null;
	private Long codEjecutor;
	private Long codSolicitante;
	private Long codSupervisor;
	private Long idEstado;
	private String itemElemento = null;
	private String codFuncional = null;
	private Long numOtPrincipal;
	private String estadoOtPrincipal = null;
	private Long numeroOts;
	private Long indMobile;
	private Long tieneCym;
	/**
	 * Dates are held as text and nothing here parses them, so their format is whatever the caller
	 * stored.
	 */
	private String fechaCym = null;
	/**
	 * totalOts is text while numeroOts is a Long; the two are set independently and nothing here
	 * keeps them consistent.
	 */
	private String totalOts = null;
	private Long idCondMedios;
	private Long indMobileCym;
	private String fechaAutorizacionPt = null;
	private String tabletMobile = null;
	private String usuarioMobile = null;
	private String tipoPt = null;
	
	public String getTipoPt() {
		return tipoPt;
	}

	public void setTipoPt(String tipoPt) {
		this.tipoPt = tipoPt;
	}

	public String getAlcance() {
		return alcance;
	}
	public void setAlcance(String alcance) {
		this.alcance = alcance;
	}
	
	public Long getIdPerm() {
		return idPerm;
	}

	public void setIdPerm(Long idPerm) {
		this.idPerm = idPerm;
	}

	public String getCodPermTrabajo() {
		return codPermTrabajo;
	}
	public void setCodPermTrabajo(String codPermTrabajo) {
		this.codPermTrabajo = codPermTrabajo;
	}
	
	public Long getCodEjecutor() {
		return codEjecutor;
	}

	public void setCodEjecutor(Long codEjecutor) {
		this.codEjecutor = codEjecutor;
	}

	public Long getCodSolicitante() {
		return codSolicitante;
	}

	public void setCodSolicitante(Long codSolicitante) {
		this.codSolicitante = codSolicitante;
	}

	public Long getCodSupervisor() {
		return codSupervisor;
	}

	public void setCodSupervisor(Long codSupervisor) {
		this.codSupervisor = codSupervisor;
	}

	public Long getIdEstado() {
		return idEstado;
	}

	public void setIdEstado(Long idEstado) {
		this.idEstado = idEstado;
	}

	public String getItemElemento() {
		return itemElemento;
	}
	public void setItemElemento(String itemElemento) {
		this.itemElemento = itemElemento;
	}
	
	public String getCodFuncional() {
		return codFuncional;
	}
	public void setCodFuncional(String codFuncional) {
		this.codFuncional = codFuncional;
	}
	
	public Long getNumOtPrincipal() {
		return numOtPrincipal;
	}
	public void setNumOtPrincipal(Long numOtPrincipal) {
		this.numOtPrincipal = numOtPrincipal;
	}
	
	public String getEstadoOtPrincipal() {
		return estadoOtPrincipal;
	}
	public void setEstadoOtPrincipal(String estadoOtPrincipal) {
		this.estadoOtPrincipal = estadoOtPrincipal;
	}
	
	public Long getNumeroOts() {
		return numeroOts;
	}
	public void setNumeroOts(Long numeroOts) {
		this.numeroOts = numeroOts;
	}
	
	public Long getIndMobile() {
		return indMobile;
	}
	public void setIndMobile(Long indMobile) {
		this.indMobile = indMobile;
	}
	
	public Long getTieneCym() {
		return tieneCym;
	}
	public void setTieneCym(Long tieneCym) {
		this.tieneCym = tieneCym;
	}
	
	public String getFechaCym() {
		return fechaCym;
	}
	public void setFechaCym(String fechaCym) {
		this.fechaCym = fechaCym;
	}
	
	public String getTotalOts() {
		return totalOts;
	}
	public void setTotalOts(String totalOts) {
		this.totalOts = totalOts;
	}
	
	public Long getIdCondMedios() {
		return idCondMedios;
	}
	public void setIdCondMedios(Long idCondMedios) {
		this.idCondMedios = idCondMedios;
	}
	
	public Long getIndMobileCym() {
		return indMobileCym;
	}
	/**
	 * Unlike every other setter this takes a primitive long, so passing a null Long unboxes and
	 * throws NullPointerException. This method therefore cannot reset indMobileCym to null,
	 * although the getter returns Long and gives null before the first call.
	 */
	public void setIndMobileCym(long indMobileCym) {
		this.indMobileCym = indMobileCym;
	}
	
	public String getFechaAutorizacionPt() {
		return fechaAutorizacionPt;
	}
	public void setFechaAutorizacionPt(String fechaAutorizacionPt) {
		this.fechaAutorizacionPt = fechaAutorizacionPt;
	}
	
	public String getTabletMobile() {
		return tabletMobile;
	}
	public void setTabletMobile(String tabletMobile) {
		this.tabletMobile = tabletMobile;
	}
	
	public String getUsuarioMobile() {
		return usuarioMobile;
	}
	public void setUsuarioMobile(String usuarioMobile) {
		this.usuarioMobile = usuarioMobile;
	}
	
}
