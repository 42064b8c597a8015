package com.cydenex.ocen.bdi.comun.helper;

/**
 * Celda de una plantilla de carga leida por una interfaz de entrada: fila, codigo de la columna,
 * valor ya tipado (String, Long, Integer, Double, Date...) y fichero del que viene.
 */
public class CenBdiPlantillaCargaEntrada
{
	private final String fila;
	private final String codigo;
	private final Object valor;
	private final String nombreArchivo;

	public CenBdiPlantillaCargaEntrada(String strFila, String strCodigo, Object valor, String strNombreArchivo)
	{
		this.fila = strFila;
		this.codigo = strCodigo;
		this.valor = valor;
		this.nombreArchivo = strNombreArchivo;
	}

	public String getFila()
	{
		return fila;
	}

	public String getCodigo()
	{
		return codigo;
	}

	public Object getValor()
	{
		return valor;
	}

	public String getNombreArchivo()
	{
		return nombreArchivo;
	}
}
