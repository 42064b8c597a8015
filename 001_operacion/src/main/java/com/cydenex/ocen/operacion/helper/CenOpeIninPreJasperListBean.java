/*
 * Holds one code and description entry, a boolean row flag, the caption texts for the two columns
 * and a header, all as mutable properties filled through setters. The flag starts as false and the
 * strings start as null.
 */
package com.cydenex.ocen.operacion.helper;

public class CenOpeIninPreJasperListBean {
	private String codigo;
	private String descripcion;
	private boolean row;
	
	
	private String codigoText;
	private String descripcionText;
	private String header;
	
	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	/**
	 * The flag is read through getRow, not isRow. JavaBeans introspection accepts a get prefix for
	 * a primitive boolean, so the property is still named row.
	 */
	public boolean getRow() {
		return row;
	}
	public void setRow(boolean booRow) {
		this.row = booRow;
	}
	public String getCodigoText() {
		return codigoText;
	}
	public void setCodigoText(String codigoText) {
		this.codigoText = codigoText;
	}
	public String getDescripcionText() {
		return descripcionText;
	}
	public void setDescripcionText(String descripcionText) {
		this.descripcionText = descripcionText;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	
	
}
