package com.cydenex.ocen.bdi.bdmef.helper;

import java.sql.Timestamp;

/**
 * Formula (CENBDT_FOR) que se evalua para una fecha de referencia con
 * CenBdiFormuladorAuxHelper.evaluateFormulas: codigo, orden de evaluacion y, tras evaluarla,
 * su valor (null si no se pudo evaluar).
 */
public class CenBdiFormuladorAuxFormulaData
{
	private Long _oCodFor = null;
	private Long _oOrder = null;
	private Timestamp _dtFecHorRef = null;
	private Double _oValue = null;

	public CenBdiFormuladorAuxFormulaData()
	{
		super();
	}

	public void setCodFor(Long oData)
	{
		_oCodFor = oData;
	}

	public Long getCodFor()
	{
		return _oCodFor;
	}

	public void setOrder(Long oData)
	{
		_oOrder = oData;
	}

	public Long getOrder()
	{
		return _oOrder;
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
