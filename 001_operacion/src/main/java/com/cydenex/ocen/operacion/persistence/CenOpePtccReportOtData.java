package com.cydenex.ocen.operacion.persistence;

/** VO para almacenar el contenido de un registro para obtener ots con trabajos asociados al elemento.<p>
 * 
*/
public class CenOpePtccReportOtData {
	//--Atributos
	/**
	* PK Campo que identifica la ot numerica
	* NNULL Campo DEFAULT 0
	* Long (22,0)
	*/
	private Long loNumOt = null;
	
	/**
	* PK Campo que contiene la descripcion de la ot
	* NNULL Campo DEFAULT 0
	* String (100)
	*/
	private String descOt = null;

	/**
	* PK Campo que contiene el código de agrupación de la OT;
	* NNULL Campo DEFAULT 0
	* String (10)
	*/
	private String desAgrupacion = null;
	
	/**
	* Campo que contiene la descripcion del elemento
	*/
	private String desElem = null;

	/*Metodos de Inicializacion*/
	public CenOpePtccReportOtData() 
	{
	}
	
	/**Obtiene el campo numOt
	 * <p>Campo que identifica la ot numerica
	 * @return Long(22, 0)
	*/
	public Long getNumOt() 
	{
		// This returns the boxed Long as stored, so it is null until setNumOt is called. Unboxing
		// it before then throws NullPointerException.
		return this.loNumOt;
	}
	public void setNumOt(Long loNumOt)
	{
		this.loNumOt = loNumOt;
	}

	/**
	 * Like every field in this class, descOt starts as null, and setters store their argument
	 * unchecked.
	 */
	public String getDescOt()
	{
		return descOt;
	}

	public void setDescOt(String descOt) 
	{
		this.descOt = descOt;
	}

	public String getDesAgrupacion()
	{
		return desAgrupacion;
	}

	public void setDesAgrupacion(String desAgrupacion)
	{
		this.desAgrupacion = desAgrupacion;
	}

	public String getDesElem() 
	{
		return desElem;
	}

	public void setDesElem(String desElem)
	{
		this.desElem = desElem;
	}
}
