/*
 * Carries one reading as returned by an acquisition interface, and stores every value beside an
 * assigned flag. Each flag starts true and only that value's setter clears it. Readers must check
 * the IsNull getters, because the primitive getters return 0 for values never set.
 */
package com.cydenex.ocen.bdi.bdm.helper;

import java.sql.Timestamp;

/**
 * Lectura devuelta por un interfaz de adquisicion: medida, tag, fecha, valor, valor enumerado,
 * desplazamiento de calendario y flag de precision.
 */
public class CenBdiMeasureInterfReturnData
{
	private long _lMeasureCode = 0;
	private boolean _bMeasureCodeNull = true;
	private String _szTagCode = null;
	private boolean _bTagCodeNull = true;
	private Timestamp _dtMeasureDate = null;
	private boolean _bMeasureDateNull = true;
	/**
	 * A reading of 0.0 and an absent reading both give 0 from getMeasureValue. Only
	 * getMeasureValueIsNull tells them apart.
	 */
	private double _dMeasureValue = 0;
	private boolean _bMeasureValueNull = true;
	/**
	 * The enumerated code and description are separate strings with separate flags. Setting one
	 * neither sets nor checks the other.
	 */
	private String _szEnumValueCode = null;
	private boolean _bEnumValueCodeNull = true;
	private String _szEnumValueDesc = null;
	private boolean _bEnumValueDescNull = true;
	/**
	 * The calendar offset and the accuracy flag default to 0 with their null flags true. Nothing
	 * here limits their range.
	 */
	private long _lCalendarOffset = 0;
	private boolean _bCalendarOffsetNull = true;
	private long _lAccuracyFlag = 0;
	private boolean _bAccuracyFlagNull = true;

	public CenBdiMeasureInterfReturnData()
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

	/**
	 * Passing null still clears the assigned flag, so getMeasureDateIsNull can be false while
	 * getMeasureDate returns null.
	 */
	public void setMeasureDate(Timestamp oData)
	{
		_dtMeasureDate = oData;
		_bMeasureDateNull = false;
	}

	public Timestamp getMeasureDate()
	{
		return _dtMeasureDate;
	}

	public boolean getMeasureDateIsNull()
	{
		return _bMeasureDateNull;
	}

	public void setMeasureValue(double oData)
	{
		_dMeasureValue = oData;
		_bMeasureValueNull = false;
	}

	public double getMeasureValue()
	{
		return _dMeasureValue;
	}

	public boolean getMeasureValueIsNull()
	{
		return _bMeasureValueNull;
	}

	public void setEnumValueCode(String oData)
	{
		_szEnumValueCode = oData;
		_bEnumValueCodeNull = false;
	}

	public String getEnumValueCode()
	{
		return _szEnumValueCode;
	}

	public boolean getEnumValueCodeIsNull()
	{
		return _bEnumValueCodeNull;
	}

	public void setEnumValueDesc(String oData)
	{
		_szEnumValueDesc = oData;
		_bEnumValueDescNull = false;
	}

	public String getEnumValueDesc()
	{
		return _szEnumValueDesc;
	}

	public boolean getEnumValueDescIsNull()
	{
		return _bEnumValueDescNull;
	}

	public void setCalendarOffset(long oData)
	{
		_lCalendarOffset = oData;
		_bCalendarOffsetNull = false;
	}

	public long getCalendarOffset()
	{
		return _lCalendarOffset;
	}

	public boolean getCalendarOffsetIsNull()
	{
		return _bCalendarOffsetNull;
	}

	public void setAccuracyFlag(long oData)
	{
		_lAccuracyFlag = oData;
		_bAccuracyFlagNull = false;
	}

	public long getAccuracyFlag()
	{
		return _lAccuracyFlag;
	}

	public boolean getAccuracyFlagIsNull()
	{
		return _bAccuracyFlagNull;
	}
}
