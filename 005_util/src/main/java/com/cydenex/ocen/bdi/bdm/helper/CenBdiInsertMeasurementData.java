package com.cydenex.ocen.bdi.bdm.helper;

/**
 * Opciones de insercion de lecturas (CenBdiMeasurementHelper.insertMeasurement): insercion en
 * linea, marcar pendiente de calculo (tipo de pendiente), calcular al final, hacer commits,
 * seguir tras un error, admitir valores nulos, forzar el calculo, ignorar bloqueos, y los
 * indicadores de modificacion y de calidad PI que se graban en cada lectura.
 */
public class CenBdiInsertMeasurementData
{
	private boolean _bOnLine = false;
	private boolean _bPendingCalc = false;
	private boolean _bCalcAtEnd = false;
	private boolean _bDoCommits = false;
	private boolean _bContinueIfError = false;
	private boolean _bAllowNullValueInsertions = false;
	private boolean _bForceCalc = false;
	private boolean _bIgnoreBlockades = false;
	private long _lModificaFlag = 0;
	private long _lFlagPI = 0;
	private int _iTypePending = 0;

	public CenBdiInsertMeasurementData()
	{
		super();
	}

	public void setOnLine(boolean oData)
	{
		_bOnLine = oData;
	}

	public boolean getOnLine()
	{
		return _bOnLine;
	}

	public void setPendingCalc(boolean oData)
	{
		_bPendingCalc = oData;
	}

	public boolean getPendingCalc()
	{
		return _bPendingCalc;
	}

	public void setCalcAtEnd(boolean oData)
	{
		_bCalcAtEnd = oData;
	}

	public boolean getCalcAtEnd()
	{
		return _bCalcAtEnd;
	}

	public void setDoCommits(boolean oData)
	{
		_bDoCommits = oData;
	}

	public boolean getDoCommits()
	{
		return _bDoCommits;
	}

	public void setContinueIfError(boolean oData)
	{
		_bContinueIfError = oData;
	}

	public boolean getContinueIfError()
	{
		return _bContinueIfError;
	}

	public void setAllowNullValueInsertions(boolean oData)
	{
		_bAllowNullValueInsertions = oData;
	}

	public boolean getAllowNullValueInsertions()
	{
		return _bAllowNullValueInsertions;
	}

	public void setForceCalc(boolean oData)
	{
		_bForceCalc = oData;
	}

	public boolean getForceCalc()
	{
		return _bForceCalc;
	}

	public void setIgnoreBlockades(boolean oData)
	{
		_bIgnoreBlockades = oData;
	}

	public boolean getIgnoreBlockades()
	{
		return _bIgnoreBlockades;
	}

	public void setModificaFlag(long oData)
	{
		_lModificaFlag = oData;
	}

	public long getModificaFlag()
	{
		return _lModificaFlag;
	}

	public void setFlagPI(long oData)
	{
		_lFlagPI = oData;
	}

	public long getFlagPI()
	{
		return _lFlagPI;
	}

	public void setTypePending(int oData)
	{
		_iTypePending = oData;
	}

	public int getTypePending()
	{
		return _iTypePending;
	}
}
