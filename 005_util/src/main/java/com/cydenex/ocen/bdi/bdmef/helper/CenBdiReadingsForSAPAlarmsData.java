package com.cydenex.ocen.bdi.bdmef.helper;

import java.sql.Timestamp;

/**
 * Lectura de una medida para el calculo de alarmas SAP: su valor, la lectura anterior y su
 * fecha, la media de las lecturas del intervalo y el valor de la formula de alarma.
 */
public class CenBdiReadingsForSAPAlarmsData
{
	private long _lMeasureCode = 0;
	private Timestamp _dtMeasureDate = null;
	private double _dReadingValue = 0;
	private boolean _bReadingValueNull = true;
	private double _dPreviousReading = 0;
	private Timestamp _dtPreviousMeasureDate = null;
	private double _dAverageReading = 0;
	private double _dFormulaValue = 0;

	public CenBdiReadingsForSAPAlarmsData()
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

	public void setReadingValue(double oData)
	{
		_dReadingValue = oData;
		_bReadingValueNull = false;
	}

	public double getReadingValue()
	{
		return _dReadingValue;
	}

	public boolean getReadingValueIsNull()
	{
		return _bReadingValueNull;
	}

	public void setPreviousReading(double oData)
	{
		_dPreviousReading = oData;
	}

	public double getPreviousReading()
	{
		return _dPreviousReading;
	}

	public void setPreviousMeasureDate(Timestamp oData)
	{
		_dtPreviousMeasureDate = oData;
	}

	public Timestamp getPreviousMeasureDate()
	{
		return _dtPreviousMeasureDate;
	}

	public void setAverageReading(double oData)
	{
		_dAverageReading = oData;
	}

	public double getAverageReading()
	{
		return _dAverageReading;
	}

	public void setFormulaValue(double oData)
	{
		_dFormulaValue = oData;
	}

	public double getFormulaValue()
	{
		return _dFormulaValue;
	}
}
