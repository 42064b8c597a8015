/*
 * Holds one computed cell of a generic report in plain mutable fields, each with a getter and a
 * setter. Nothing is validated, so a new instance has zero numbers and null strings until its
 * setters run.
 */
package com.cydenex.ocen.bdi.comun.domain;

/**
 * Celda calculada de un informe generico: valor, fila, columna, estilo, borde y columnas que
 * ocupa.
 */
public class CenBdiReportGenericRowData
{
	private String rowValue;
	private long rowNum;
	private long colNum;
	private long idEstilo;
	private String codBorde;
	/**
	 * colSpan is an int, while the row and column numbers are long; it stays 0 until setColSpan is
	 * called.
	 */
	private int colSpan;

	public String getRowValue() { return rowValue; }
	public void setRowValue(String _rowValue) { rowValue = _rowValue; }
	public long getRowNum() { return rowNum; }
	public void setRowNum(long _rowNum) { rowNum = _rowNum; }
	public long getColNum() { return colNum; }
	public void setColNum(long _colNum) { colNum = _colNum; }
	public long getIdEstilo() { return idEstilo; }
	public void setIdEstilo(long _idEstilo) { idEstilo = _idEstilo; }
	public String getCodBorde() { return codBorde; }
	public void setCodBorde(String _codBorde) { codBorde = _codBorde; }
	public int getColSpan() { return colSpan; }
	public void setColSpan(int _colSpan) { colSpan = _colSpan; }
}
