package com.cydenex.ocen.bdi.bdmef.helper;

import java.sql.Timestamp;

/**
 * Valor de una medida en una fecha que las formulas de CenBdiFormuladorAuxHelper toman de su
 * contexto (clave: codigo de medida, un espacio y la fecha completa).
 */
public class CenBdiFormuladorAuxMeasuresData
{
	private Long _oCodMeasure = null;
	private Timestamp _dtFecHorRef = null;
	private Double _oValue = null;

	public CenBdiFormuladorAuxMeasuresData()
	{
		super();
	}

	public void setCodMeasure(Long oData)
	{
		_oCodMeasure = oData;
	}

	public Long getCodMeasure()
	{
		return _oCodMeasure;
	}

	public void setFecHorRef(Timestamp oData)
	{
		_dtFecHorRef = oData;
	}

	public Timestamp getFecHorRef()
	{
		return _dtFecHorRef;
	}

	public void setValue(Double oData)
	{
		_oValue = oData;
	}

	public Double getValue()
	{
		return _oValue;
	}
}
