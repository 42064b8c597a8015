/*
 * Holds the same time, duration, installation, type and origin fields and their caption texts as
 * CenOpeIninPreJasperBean, plus a boolean row flag. It has none of that bean's reference,
 * responsible-person, cause or label fields. Every property is plain storage with a getter and a
 * setter and no conversion.
 */
package com.cydenex.ocen.operacion.helper;

public class CenOpeIninPreJasperListOpenBean {
	
	private String fechaHoraIni;
	private String fechaHoraFin;
	/**
	 * Hours and minutes are separate strings, so a caller that wants both shown must set both.
	 * Nothing here combines or validates them.
	 */
	private String horasIndisp;
	private String minutosIndisp;
	private String horasNoIndisp;
	private String minutosNoIndisp;
	private String instalacion;
	private String tipo;
	private String origen;
	/**
	 * row is the only field that is not a String, and it starts as false, while the String fields
	 * start as null.
	 */
	private boolean row;
	/**
	 * The caption texts are instance fields, so each entry carries its own copy of every label
	 * instead of sharing one set.
	 */
	private String comienzoText;
	private String finText;
	private String instalacionText;
	private String tipoText;
	private String origenText;
	private String fechaHoraText;
	private String horasIndispText;
	private String horasNoIndispText;
	
	public String getFechaHoraIni() {
		return fechaHoraIni;
	}
	public void setFechaHoraIni(String fechaHoraIni) {
		this.fechaHoraIni = fechaHoraIni;
	}
	public String getFechaHoraFin() {
		return fechaHoraFin;
	}
	public void setFechaHoraFin(String fechaHoraFin) {
		this.fechaHoraFin = fechaHoraFin;
	}
	public String getHorasIndisp() {
		return horasIndisp;
	}
	public void setHorasIndisp(String horasIndisp) {
		this.horasIndisp = horasIndisp;
	}
	public String getMinutosIndisp() {
		return minutosIndisp;
	}
	public void setMinutosIndisp(String minutosIndisp) {
		this.minutosIndisp = minutosIndisp;
	}
	public String getHorasNoIndisp() {
		return horasNoIndisp;
	}
	public void setHorasNoIndisp(String horasNoIndisp) {
		this.horasNoIndisp = horasNoIndisp;
	}
	public String getMinutosNoIndisp() {
		return minutosNoIndisp;
	}
	public void setMinutosNoIndisp(String minutosNoIndisp) {
		this.minutosNoIndisp = minutosNoIndisp;
	}
	public String getInstalacion() {
		return instalacion;
	}
	public void setInstalacion(String instalacion) {
		this.instalacion = instalacion;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getOrigen() {
		return origen;
	}
	public void setOrigen(String origen) {
		this.origen = origen;
	}
	public String getComienzoText() {
		return comienzoText;
	}
	public void setComienzoText(String comienzoText) {
		this.comienzoText = comienzoText;
	}
	public String getFinText() {
		return finText;
	}
	public void setFinText(String finText) {
		this.finText = finText;
	}
	public String getInstalacionText() {
		return instalacionText;
	}
	public void setInstalacionText(String instalacionText) {
		this.instalacionText = instalacionText;
	}
	public String getTipoText() {
		return tipoText;
	}
	public void setTipoText(String tipoText) {
		this.tipoText = tipoText;
	}
	public String getOrigenText() {
		return origenText;
	}
	public void setOrigenText(String origenText) {
		this.origenText = origenText;
	}
	public String getFechaHoraText() {
		return fechaHoraText;
	}
	public void setFechaHoraText(String fechaHoraText) {
		this.fechaHoraText = fechaHoraText;
	}
	public String getHorasIndispText() {
		return horasIndispText;
	}
	public void setHorasIndispText(String horasIndispText) {
		this.horasIndispText = horasIndispText;
	}
	public String getHorasNoIndispText() {
		return horasNoIndispText;
	}
	public void setHorasNoIndispText(String horasNoIndispText) {
		this.horasNoIndispText = horasNoIndispText;
	}
	/**
	 * This bean reads the flag through isRow, while CenOpeIninPreJasperListBean uses getRow. Both
	 * expose a property named row to JavaBeans introspection, so code that reads either bean by
	 * property name can treat them the same way.
	 */
	public boolean isRow() {
		return row;
	}
	public void setRow(boolean row) {
		this.row = row;
	}
	
	
	

}
