package com.cydenex.ocen.bdi.comun.helper;

/**
 * Error de la carga de una plantilla que devuelve la interfaz: descripcion, campo y fila (vacios
 * si el error no es de un campo o fila).
 */
public class CenBdiPlantillaCargaSalida
{
	private String descripcionError = "";
	private String campo = "";
	private String fila = "";

	public String getDescripcionError()
	{
		return descripcionError;
	}

	public void setDescripcionError(String strDescripcionError)
	{
		descripcionError = strDescripcionError;
	}

	public String getCampo()
	{
		return campo;
	}

	public void setCampo(String strCampo)
	{
		campo = strCampo;
	}

	public String getFila()
	{
		return fila;
	}

	public void setFila(String strFila)
	{
		fila = strFila;
	}
}
