/*
 * Immutable request for reading the cells of a generic report: the constructor fills every final
 * field once, and the getters only return them.
 */
package com.cydenex.ocen.bdi.comun.domain;

import java.util.Date;

/**
 * Peticion de lectura de las celdas de un informe generico: contenido del informe, elemento
 * elegido, periodo y familia de graficos.
 */
public class CenBdiReportGenericValuesCell
{
	private final long idInformeContenido;
	private final long idSecuencialElemento;
	private final Date tsDateBegin;
	private final Date tsDateEnd;
	private final Long idGraFam;
	private final String desGraFam;

	/**
	 * Keeps the Date references it receives without copying them, so later changes to those Date
	 * objects show in getTsDateBegin and getTsDateEnd. idGraFam is a Long and may be null, unlike
	 * the two long ids.
	 */
	public CenBdiReportGenericValuesCell(long idInformeContenido, long idSecuencialElemento, Date tsDateBegin,
		Date tsDateEnd, Long idGraFam, String desGraFam)
	{
		this.idInformeContenido = idInformeContenido;
		this.idSecuencialElemento = idSecuencialElemento;
		this.tsDateBegin = tsDateBegin;
		this.tsDateEnd = tsDateEnd;
		this.idGraFam = idGraFam;
		this.desGraFam = desGraFam;
	}

	public long getIdInformeContenido() { return idInformeContenido; }
	public long getIdSecuencialElemento() { return idSecuencialElemento; }
	public Date getTsDateBegin() { return tsDateBegin; }
	public Date getTsDateEnd() { return tsDateEnd; }
	public Long getIdGraFam() { return idGraFam; }
	public String getDesGraFam() { return desGraFam; }
}
