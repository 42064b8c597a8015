package com.cydenex.ocen.bdi.bdm.helper;

/**
 * Error al adquirir (leer) las lecturas de una medida: el codigo de la medida y la excepcion.
 */
public class CenBdiAdquisitionExceptionData
{
	private long _lMeasureCode = 0;
	private Exception _oException = null;

	public CenBdiAdquisitionExceptionData(long lMeasureCode, Exception oException)
	{
		super();
		_lMeasureCode = lMeasureCode;
		_oException = oException;
	}

	public long getMeasureCode()
	{
		return _lMeasureCode;
	}

	public Exception getException()
	{
		return _oException;
	}
}
