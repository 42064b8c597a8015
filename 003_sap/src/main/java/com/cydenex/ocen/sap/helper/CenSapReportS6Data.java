package com.cydenex.ocen.sap.helper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Report data whose control and verification lists are null until a setter or the first add fills
 * them, so callers must check for null before iterating.
 */
public class CenSapReportS6Data {
	
	private long idLogo = 0;
	private String compilador = null;
	private String presa = null;
	private java.util.Date fecha = null;
	private List listControl=null;
	private List listVerifica=null;
	private String nombre;
	private String tipo;
	private String origen;
	
	/**
	 * @return the idLogo
	 */
	public long getIdLogo() {
		return idLogo;
	}
	/**
	 * @param idLogo the idLogo to set
	 */
	public void setIdLogo(long idLogo) {
		this.idLogo = idLogo;
	}
	/**
	 * @return the compilador
	 */
	public String getCompilador() {
		return compilador;
	}
	/**
	 * @param compilador the compilador to set
	 */
	public void setCompilador(String compilador) {
		this.compilador = compilador;
	}
	/**
	 * @return the presa
	 */
	public String getPresa() {
		return presa;
	}
	/**
	 * @param presa the presa to set
	 */
	public void setPresa(String presa) {
		this.presa = presa;
	}
	/**
	 * @return the fecha
	 */
	public java.util.Date getFecha() {
		return fecha;
	}
	/**
	 * @param fecha the fecha to set
	 */
	public void setFecha(java.util.Date fecha) {
		this.fecha = fecha;
	}
	/**
	 * @return the listControl
	 */
	public List getListControl() {
		return listControl;
	}
	/**
	 * @param listControl the listControl to set
	 */
	public void setListControl(List listControl) {
		this.listControl = listControl;
	}	
	/**
	 * Each entry is one String[] row. The list is created lazily as an ArrayList, and after
	 * setListControl rows are appended to the list that was passed in.
	 */
	public void addControlValue(String[] value) {
		if (this.listControl == null) {
			this.listControl = new ArrayList();
		}
		this.listControl.add(value);
	}
	/**
	 * Same lazy creation for the verification rows.
	 */
	public void addVerificaValue(String[] value) {
		if (this.listVerifica == null) {
			this.listVerifica = new ArrayList();
		}
		this.listVerifica.add(value);
	}
	
	/**
	 * @return the listVerifica
	 */
	public List getListVerifica() {
		return listVerifica;
	}
	/**
	 * @param listVerifica the listVerifica to set
	 */
	public void setListVerifica(List listVerifica) {
		this.listVerifica = listVerifica;
	}
	
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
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

	
}
