package com.cydenex.ocen.bdi.bdm.helper;

import java.sql.Timestamp;

/**
 * Medida cuyas lecturas entre dos fechas se marcan pendientes de calculo, o que se calcula, con
 * la secuencia de pendientes que agrupa las marcas.
 */
public class CenBdiAssignForToMeasurementData
{
	private long _lMeasureCode = 0;
	private Timestamp _dtFechaDesde = null;
	private Timestamp _dtFechaHasta = null;
	private String _szSequencePte = null;

	public CenBdiAssignForToMeasurementData()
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

	public void setFechaDesde(Timestamp oData)
	{
		_dtFechaDesde = oData;
	}

	public Timestamp getFechaDesde()
	{
		return _dtFechaDesde;
	}

	public void setFechaHasta(Timestamp oData)
	{
		_dtFechaHasta = oData;
	}

	public Timestamp getFechaHasta()
	{
		return _dtFechaHasta;
	}

	public void setSequencePte(String oData)
	{
		_szSequencePte = oData;
	}

	public String getSequencePte()
	{
		return _szSequencePte;
	}
}
