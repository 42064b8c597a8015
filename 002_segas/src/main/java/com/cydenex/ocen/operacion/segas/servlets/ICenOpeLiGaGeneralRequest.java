package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/* ******************************************************************
 * Request con datos generales para operacion de Lista de Gas       *
 * Archivo:			ICenOpeLiGaGeneralRequest.java                      *
 ****************************************************************** */
public interface ICenOpeLiGaGeneralRequest extends Request, IValidable {
	/**
	 * Returns FechaIni of this structure
	 * @return fecha inicial de consulta 
	 */
	public java.util.Date getFechaIni() throws InvalidRequest;

	/**
	 * Returns FechaFin of this structure
	 * @return fecha final de consulta 
	 */
	public java.util.Date getFechaFin() throws InvalidRequest;

	/**
	 * Returns CodGrupo of this structure
	 * @return codigo del grupo 
	 */
	public String getCodGrupo() throws InvalidRequest;

	/**
	 * Returns Periodo of this structure
	 * @return periodo a mostrar
	 */
	public int getPeriodo() throws InvalidRequest;

	/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
	 * please do not edit it directly or your changes will be lost. 
	 * @exclude
	 */
	static class __CenOpeLiGaGeneral__ extends ExchangeStructure {
	  private int nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
	  	new ExchangeVariable_Date("fecha_ini", "", true),
	  	new ExchangeVariable_Date("fecha_fin", ""),
	  	new ExchangeVariable_String("cod_grupo", "", true),
	  	new ExchangeVariable_Int("periodo", "", true)
	  });
	protected __CenOpeLiGaGeneral__(String name, boolean isSimple, boolean isReadOnly) { super(name, isReadOnly, isSimple); }
	public __CenOpeLiGaGeneral__() { this("CenOpeLiGaGeneral", false, false); writeArranger(new StructureArrangerNudeImpl(this)); }
	public java.util.Date getFechaIni() throws InvalidRequest {
		return (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
	}
	
	public java.util.Date getFechaFin() throws InvalidRequest {
		return (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
	}
	
	public String getCodGrupo() throws InvalidRequest {
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
	}
	
	public int getPeriodo() throws InvalidRequest {
		return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).intValue();
	}
	
	} // class

} // interface
