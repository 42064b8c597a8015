/*
 * Carries the description of one measure as asked of an acquisition interface, and stores each
 * value beside a flag that tells whether it was ever assigned. Callers set the values they know
 * and read the IsNull getters to tell an absent value from a real zero or null. initAll lets the
 * same instance be reused for another measure.
 */
package com.cydenex.ocen.bdi.bdm.helper;

import java.sql.Timestamp;

/**
 * Medida pedida a un interfaz de adquisicion: codigo de medida, tag e interfaz, periodo de la
 * medida y del interfaz, e intervalo (fechas o numero de periodos).
 */
public class CenBdiMeasureInfoInterChangeData
{
	/**
	 * Each value field is paired with the boolean after it. The flag starts true and only the
	 * matching setter turns it false, so a 0 from getMeasureCode means nothing without
	 * getMeasureCodeIsNull.
	 */
	private long _lMeasureCode = 0;
	private boolean _bMeasureCodeNull = true;
	private String _szTagCode = null;
	private boolean _bTagCodeNull = true;
	private String _szInterfaceCode = null;
	private boolean _bInterfaceCodeNull = true;
	/**
	 * The interface period is kept as text, while the measure period is a number. The two are
	 * stored separately and never compared here.
	 */
	private String _szInterfacePeriod = null;
	private boolean _bInterfacePeriodNull = true;
	private long _lMeasurePeriod = 0;
	private boolean _bMeasurePeriodNull = true;
	/**
	 * The interval can be given by the two dates or by a count of periods. This class keeps all
	 * three and enforces neither choice.
	 */
	private Timestamp _dtIniDate = null;
	private boolean _bIniDateNull = true;
	private Timestamp _dtEndDate = null;
	private boolean _bEndDateNull = true;
	private long _lNumPeriod = 0;
	private boolean _bNumPeriodNull = true;

	public CenBdiMeasureInfoInterChangeData()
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
		// Assigning null still marks the value as set: after setTagCode(null), getTagCode returns
		// null but getTagCodeIsNull returns false.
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

	public void setInterfaceCode(String oData)
	{
		_szInterfaceCode = oData;
		_bInterfaceCodeNull = false;
	}

	public String getInterfaceCode()
	{
		return _szInterfaceCode;
	}

	public boolean getInterfaceCodeIsNull()
	{
		return _bInterfaceCodeNull;
	}

	public void setInterfacePeriod(String oData)
	{
		_szInterfacePeriod = oData;
		_bInterfacePeriodNull = false;
	}

	public String getInterfacePeriod()
	{
		return _szInterfacePeriod;
	}

	public boolean getInterfacePeriodIsNull()
	{
		return _bInterfacePeriodNull;
	}

	public void setMeasurePeriod(long oData)
	{
		_lMeasurePeriod = oData;
		_bMeasurePeriodNull = false;
	}

	public long getMeasurePeriod()
	{
		return _lMeasurePeriod;
	}

	public boolean getMeasurePeriodIsNull()
	{
		return _bMeasurePeriodNull;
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

	/**
	 * Returns every value and flag to the state of a new instance, so a reused object carries
	 * nothing over from the previous measure.
	 */
	public void initAll()
	{
		_lMeasureCode = 0;
		_bMeasureCodeNull = true;
		_szTagCode = null;
		_bTagCodeNull = true;
		_szInterfaceCode = null;
		_bInterfaceCodeNull = true;
		_szInterfacePeriod = null;
		_bInterfacePeriodNull = true;
		_lMeasurePeriod = 0;
		_bMeasurePeriodNull = true;
		_dtIniDate = null;
		_bIniDateNull = true;
		_dtEndDate = null;
		_bEndDateNull = true;
		_lNumPeriod = 0;
		_bNumPeriodNull = true;
	}
}
