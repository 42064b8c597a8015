/*
 * Holds one measure for the charts: codes for magnitude, measure and unit, two descriptions, a
 * timestamp, an order and a numeric value. Each field has a plain getter and setter. Only the date
 * setter does more, by storing its own copy of the timestamp.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Timestamp;

/**
 * Clase de datos genericos de medidas para las graficas
 */
public class CenOpeLiGaMeasureData
{
	/**
	 * The codes are boxed Longs and stay null until set, so callers must null-check them before
	 * unboxing.
	 */
	private Long _lCodMagnitud;
	private Long _lCodMedida;
	private Long _lCodUnidad;
	private String _sDesMedida;
	private String _sDesMedidaBDM;
	private Timestamp _tsFecha;
	/**
	 * Order and value are primitives and default to 0 when never set.
	 */
	private int _iOrden;
	private double _dValor;

	public Long getCodMagnitud()
	{
		return _lCodMagnitud;
	}

	public Long getCodMedida()
	{
		return _lCodMedida;
	}

	public Long getCodUnidad()
	{
		return _lCodUnidad;
	}

	public String getDesMedida()
	{
		return _sDesMedida;
	}
	
	public String getDesMedidaBDM()
	{
		return _sDesMedidaBDM;
	}

	/**
	 * Returns the stored instance itself, not a copy.
	 */
	public Timestamp getFecha()
	{
		return _tsFecha;
	}

	public int getOrden()
	{
		return _iOrden;
	}

	public double getValor()
	{
		return _dValor;
	}

	public void setCodMagnitud(Long lCodMagnitud)
	{
		this._lCodMagnitud = lCodMagnitud;
	}

	public void setCodMedida(Long lCodMedida)
	{
		this._lCodMedida = lCodMedida;
	}

	public void setCodUnidad(Long lCodUnidad)
	{
		this._lCodUnidad = lCodUnidad;
	}

	public void setDesMedida(String sDesMedida)
	{
		this._sDesMedida = sDesMedida;
	}
	
	public void setDesMedidaBDM(String sDesMedida)
	{
		this._sDesMedidaBDM= sDesMedida;
	}

	public void setFecha(Timestamp tsFecha)
	{
		if(tsFecha!=null)
		{
			// Copying through getTime keeps this object's date apart from later changes to the
			// caller's timestamp; sub-millisecond nanos are not carried over.
			this._tsFecha = new Timestamp(tsFecha.getTime());
		}
		else
		{
			this._tsFecha = null;
		}
	}

	public void setOrden(int iOrden)
	{
		this._iOrden = iOrden;
	}

	public void setValor(double dValor)
	{
		this._dValor = dValor;
	}
}
