/*
 * Holds a request for the readings of one measure from an interface. Each value sits beside a flag
 * that stays true until its setter runs.
 */
package com.cydenex.ocen.bdi.bdm.helper;

import java.sql.Timestamp;

/**
 * Peticion de lecturas a un interfaz: codigo de medida, tag e intervalo de fechas.
 */
public class CenBdiMeasureInterfRequestData
{
	/**
	 * This class has no initAll, so a flag that has been cleared stays cleared for the life of the
	 * instance.
	 */
	private long _lMeasureCode = 0;
	private boolean _bMeasureCodeNull = true;
	private String _szTagCode = null;
	private boolean _bTagCodeNull = true;
	/**
	 * Either date may be given null through its setter, and that still marks it as set. In that
	 * case getIniDateIsNull or getEndDateIsNull returns false while the date itself is null.
	 */
	private Timestamp _dtIniDate = null;
	private boolean _bIniDateNull = true;
	private Timestamp _dtEndDate = null;
	private boolean _bEndDateNull = true;

	public CenBdiMeasureInterfRequestData()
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

	public void setTagCode(String oData)
	{
		_szTagCode = oData;
		_bTagCodeNull = false;
	}

	public String getTagCode()
	{
		return _szTagCode;
	}

	public boolean getTagCodeIsNull()
	{
		return _bTagCodeNull;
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
}
