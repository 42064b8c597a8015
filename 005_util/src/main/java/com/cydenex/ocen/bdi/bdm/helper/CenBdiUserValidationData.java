package com.cydenex.ocen.bdi.bdm.helper;

import java.sql.Timestamp;

/**
 * Atributo de las mediciones de una medida en un intervalo (CENBDM_MEDICIONES_ATTR_MED): codigo
 * y valor del atributo y fechas desde y hasta, p. ej. el bloqueo de las lecturas de un mes.
 */
public class CenBdiUserValidationData
{
	private long _lMeasureCode = 0;
	private long _lAttrCode = 0;
	private String _szAttrValue = null;
	private Timestamp _dtForDate = null;
	private Timestamp _dtToDate = null;

	public CenBdiUserValidationData()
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

	public void setAttrCode(long oData)
	{
		_lAttrCode = oData;
	}

	public long getAttrCode()
	{
		return _lAttrCode;
	}

	public void setAttrValue(String oData)
	{
		_szAttrValue = oData;
	}

	public String getAttrValue()
	{
		return _szAttrValue;
	}

	public void setForDate(Timestamp oData)
	{
		_dtForDate = oData;
	}

	public Timestamp getForDate()
	{
		return _dtForDate;
	}

	public void setToDate(Timestamp oData)
	{
		_dtToDate = oData;
	}

	public Timestamp getToDate()
	{
		return _dtToDate;
	}
}
