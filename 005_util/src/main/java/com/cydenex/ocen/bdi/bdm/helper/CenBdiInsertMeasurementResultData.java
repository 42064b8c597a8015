/*
 * Holds the outcome of inserting one reading. CenBdiMeasureReadingsCollectorHelper counts a
 * reading as inserted only when getInsertada returns true.
 */
package com.cydenex.ocen.bdi.bdm.helper;

/**
 * Resultado de la insercion de una lectura: la lectura y si se inserto, se rechazo o estaba
 * bloqueada.
 */
public class CenBdiInsertMeasurementResultData
{
	/**
	 * Stays null until setMeasurementData is called.
	 */
	private CenBdiMeasureReadingsValuesData _oMeasurementData = null;
	/**
	 * The three outcome flags all start false and are set independently. No setter clears or
	 * checks the others, so a caller may see any combination of them.
	 */
	private boolean _bInsertada = false;
	private boolean _bRechazada = false;
	private boolean _bBloqueada = false;

	public CenBdiInsertMeasurementResultData()
	{
		super();
	}

	public void setMeasurementData(CenBdiMeasureReadingsValuesData oData)
	{
		_oMeasurementData = oData;
	}

	public CenBdiMeasureReadingsValuesData getMeasurementData()
	{
		return _oMeasurementData;
	}

	public void setInsertada(boolean oData)
	{
		_bInsertada = oData;
	}

	public boolean getInsertada()
	{
		return _bInsertada;
	}

	public void setRechazada(boolean oData)
	{
		_bRechazada = oData;
	}

	public boolean getRechazada()
	{
		return _bRechazada;
	}

	public void setBloqueada(boolean oData)
	{
		_bBloqueada = oData;
	}

	public boolean getBloqueada()
	{
		return _bBloqueada;
	}
}
