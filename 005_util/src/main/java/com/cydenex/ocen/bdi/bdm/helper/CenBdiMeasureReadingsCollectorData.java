/*
 * Holds one reading collected from an external tag for a measure, with no assigned flags. The
 * collector trims and parses the text value and drops the reading if that throws. The tag name
 * only appears in the trace for a dropped reading.
 */
package com.cydenex.ocen.bdi.bdm.helper;

import java.sql.Timestamp;

/**
 * Lectura externa (de un tag) que se recoge como lectura de una medida.
 */
public class CenBdiMeasureReadingsCollectorData
{
	private long _lMeasureCode = 0;
	private Timestamp _dtMeasureDate = null;
	/**
	 * A null value is dropped too, because calling trim on it throws.
	 */
	private String _szMeasureValue = null;
	private String _szTagname = null;

	public CenBdiMeasureReadingsCollectorData()
	{
		super();
	}

	public void setMeasureCode(long oData)
	{
		_lMeasureCode = oData;
	}

	public long getMeasureCode()
	{
		return _lMeasureCode;
	}

	public void setMeasureDate(Timestamp oData)
	{
		_dtMeasureDate = oData;
	}

	public Timestamp getMeasureDate()
	{
		return _dtMeasureDate;
	}

	public void setMeasureValue(String oData)
	{
		_szMeasureValue = oData;
	}

	public String getMeasureValue()
	{
		return _szMeasureValue;
	}

	public void setTagname(String oData)
	{
		_szTagname = oData;
	}

	public String getTagname()
	{
		return _szTagname;
	}
}
