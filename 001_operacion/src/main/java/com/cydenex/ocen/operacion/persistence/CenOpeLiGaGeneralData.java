/*
 * Holds the parameters of a data request: a start and end timestamp, a group code and a period.
 * The public constructor fills all four, and the getters and setters read or replace each one.
 * When no end date is given, the end is set to the start, so the range covers a single instant.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Timestamp;

public class CenOpeLiGaGeneralData
{
	private String _codGrupo  = null;
	private Timestamp _fecha_fin  = null;
	private Timestamp _fecha_ini  = null;
	private int _periodo       = 0;
	
	// Contructores privados para forzar la obligatoriedad de poner los parametros
	private CenOpeLiGaGeneralData()
	{
	
	}
	public CenOpeLiGaGeneralData(Timestamp fecha_ini, Timestamp fecha_fin, String codGrupo, int periodo)
	{
		this._fecha_ini = fecha_ini;
		// A null end falls back to the start timestamp, so getFechaFin returns null only if both
		// were null.
		if (fecha_fin == null)
		{
			this._fecha_fin = fecha_ini;			
		}
		else
		{
			this._fecha_fin = fecha_fin;
		}
		this._codGrupo = codGrupo;
		this._periodo = periodo;
	}

	//-------------------------------------------------------------------------------------
	//--- Metodos publicos para obtener los campos
	//-------------------------------------------------------------------------------------
	
	public String getCodGrupo()
	{
		return _codGrupo;
	}

	public Timestamp getFechaFin()
	{
		return _fecha_fin;
	}
	public Timestamp getFechaIni()
	{
		return _fecha_ini;
	}
	/**
	 * The period is stored as an int but returned widened to long.
	 */
	public long getPeriodo()
	{
		return _periodo;
	}

	//-------------------------------------------------------------------------------------
	//--- Metodos publicos para establecer los campos
	//-------------------------------------------------------------------------------------
	
	public void setCodGrupo(String codGrupo)
	{
		this._codGrupo = codGrupo;
	}

	public void setFechaFin(Timestamp fecha_fin)
	{
		// Unlike the constructor, this setter stores null as given, with no fallback to the start
		// date.
		this._fecha_fin = fecha_fin;
	}
	public void setFechaIni(Timestamp fecha_ini)
	{
		this._fecha_ini = fecha_ini;
	}
	public void setPeriodo(int periodo)
	{
		this._periodo = periodo;
	}
}
