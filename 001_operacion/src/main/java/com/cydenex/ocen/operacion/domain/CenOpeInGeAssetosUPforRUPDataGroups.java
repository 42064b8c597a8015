/*
 * Holds the data grouped for one UP: its code, a function type, a sequential element id and four
 * power figures (available, maximum, imposed, minimum), each behind a plain getter and setter.
 * Every field starts as null and uses a wrapper type, so an unset value reads back as null rather
 * than zero.
 */
package com.cydenex.ocen.operacion.domain;

/**
 * This class is a structure for group data associated
 * to a UP
 */
public class CenOpeInGeAssetosUPforRUPDataGroups
{
	/*
	 * Vars
	 */	
	private Long _idSecuencialElementos = null;
	/**
	 * Power values stay null until set; unboxing an unset one into a double throws
	 * NullPointerException.
	 */
	private Double _potDisponible = null;
	private Double _potMaxima = null;
	private Double _potImpuesta = null;
	private Double _potMinima = null;
	private String _codUp = null;
	private String _tipoFuncion = null;
	
	/*
	 * Methods
	 */
	// Getters/Setters
	public Long getIdSecuencialElementos() 
	{
		return _idSecuencialElementos;
	}
	
	public void setIdSecuencialElementos( Long idSecuencialElementos) 
	{
		_idSecuencialElementos = idSecuencialElementos;
	}
	
	public Double getPotDisponible() 
	{
		return _potDisponible;
	}
	
	public void setPotDisponible(Double potDisponible) 
	{
		_potDisponible = potDisponible;
	}
	
	public Double getPotMaxima() 
	{
		return _potMaxima;
	}
	
	public void setPotMaxima(Double potMaxima) 
	{
		_potMaxima = potMaxima;
	}
	
	public Double getPotImpuesta() 
	{
		return _potImpuesta;
	}
	
	public void setPotImpuesta(Double potImpuesta) 
	{
		// Stored as given with no range or consistency check against the minimum or maximum.
		_potImpuesta = potImpuesta;
	}
	
	public Double getPotMinima() 
	{
		return _potMinima;
	}

	public void setPotMinima(Double potMinima) 
	{
		_potMinima = potMinima;
	}
	
	public String getCodUp() 
	{
		return _codUp;
	}
	
	public void setCodUp(String codup) 
	{
		_codUp = codup;
	}
	
	public String getTipoFuncion() 
	{
		return _tipoFuncion;
	}
	
	public void setTipoFuncion(String tipoFuncion) 
	{
		_tipoFuncion = tipoFuncion;
	}
	
}
