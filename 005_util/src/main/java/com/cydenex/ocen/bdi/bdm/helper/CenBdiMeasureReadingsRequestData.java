package com.cydenex.ocen.bdi.bdm.helper;

import java.sql.Timestamp;

/**
 * Peticion de lecturas de una medida: el codigo de la medida y el intervalo, dado por las
 * fechas inicial y final o por la fecha inicial y un numero de periodos de la periodicidad de
 * la medida. Cada dato tiene su indicador de nulo, cierto hasta que se asigna.
 */
public class CenBdiMeasureReadingsRequestData
{
	private long _lMeasureCode = 0;
	private boolean _bMeasureCodeNull = true;
	private Timestamp _dtIniDate = null;
	private boolean _bIniDateNull = true;
	private Timestamp _dtEndDate = null;
	private boolean _bEndDateNull = true;
	private long _lNumPeriod = 0;
	private boolean _bNumPeriodNull = true;

	public CenBdiMeasureReadingsRequestData()
	{
		super();
	}

	public void setMeasureCode(long oData)
	{
		_lMeasureCode = oData;
		_bMeasureCodeNull = false;
	}

	public long getMeasureCode()
	{
		return _lMeasureCode;
	}

	public boolean getMeasureCodeIsNull()
	{
		return _bMeasureCodeNull;
	}

	public void setIniDate(Timestamp oData)
	{
		_dtIniDate = oData;
		_bIniDateNull = false;
	}

	public Timestamp getIniDate()
	{
		return _dtIniDate;
	}

	public boolean getIniDateIsNull()
	{
		return _bIniDateNull;
	}

	public void setEndDate(Timestamp oData)
	{
		_dtEndDate = oData;
		_bEndDateNull = false;
	}

	public Timestamp getEndDate()
	{
		return _dtEndDate;
	}

	public boolean getEndDateIsNull()
	{
		return _bEndDateNull;
	}

	public void setNumPeriod(long oData)
	{
		_lNumPeriod = oData;
		_bNumPeriodNull = false;
	}

	public long getNumPeriod()
	{
		return _lNumPeriod;
	}

	public boolean getNumPeriodIsNull()
	{
		return _bNumPeriodNull;
	}

	public void initAll()
	{
		_lMeasureCode = 0;
		_bMeasureCodeNull = true;
		_dtIniDate = null;
		_bIniDateNull = true;
		_dtEndDate = null;
		_bEndDateNull = true;
		_lNumPeriod = 0;
		_bNumPeriodNull = true;
	}
}
