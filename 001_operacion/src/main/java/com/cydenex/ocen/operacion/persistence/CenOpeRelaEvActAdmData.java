/*
 * Holds the administration data of an event-activity relation: intervention group and code,
 * priority and installation effect as strings, plus the relation's numeric id. Two constructors
 * fill it by calling the setters with values from the administration node of either an insert or a
 * modification request. The no-arg constructor leaves the strings null and the id 0. Accessors
 * read and write the fields directly, with no checks.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActModifRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.InvalidRequest;

/**
 * Contiene los datos especificos al apartado de Administracion
 */
public class CenOpeRelaEvActAdmData {
	
	/**
	 * Stays 0 until an id is assigned through the insert constructor or setIdRelaEvAct.
	 */
	private long idRelaEvAct = 0;
	private String grupo_intervencion = null;
	private String codigo_intervencion = null;
	private String prioridad = null;
	private String efecto_instalacion = null;
	
	public CenOpeRelaEvActAdmData(){}
	
	/**
	 * The declared exceptions can only come from the request getters, because the setters assign
	 * without validation.
	 */
	public CenOpeRelaEvActAdmData(ICenOpeRelaEvActInsertRequest.NodoDatos.DatosAdm rqDatosAdm, long idRelaEvAct)
		throws InvalidRequest, CenBusinessRuleException {
			
		setCodIntervencion(rqDatosAdm.getCodigoIntervencion());
		setGrupoIntervencion(rqDatosAdm.getGrupoIntervencion());
		setPrioridad(rqDatosAdm.getPrioridad());
		setEfectoInst(rqDatosAdm.getEfectoInstalacion());
		setIdRelaEvAct(idRelaEvAct);		
	}
	
	/**
	 * Unlike the insert constructor, this one takes no id argument.
	 */
	public CenOpeRelaEvActAdmData(ICenOpeRelaEvActModifRequest.NodoDatos.DatosAdm rqDatosAdm)
		throws InvalidRequest, CenBusinessRuleException  {
		
		setCodIntervencion(rqDatosAdm.getCodigoIntervencion());
		setGrupoIntervencion(rqDatosAdm.getGrupoIntervencion());
		setPrioridad(rqDatosAdm.getPrioridad());
		setEfectoInst(rqDatosAdm.getEfectoInstalacion());
		setIdRelaEvAct(idRelaEvAct);			
	}
	
	public long getIdRelaEvAct() {
		return idRelaEvAct;
	}
	
	public void setIdRelaEvAct(long idRelaEvAct){
		this.idRelaEvAct = idRelaEvAct;
	}
	
	public String getGrupoIntervencion() {
		return grupo_intervencion;
	}
	
	public void setGrupoIntervencion(String grupo_intervencion){
		this.grupo_intervencion = grupo_intervencion;
	}
	
	public String getCodIntervencion() {
		return codigo_intervencion;
	}
	
	public void setCodIntervencion(String codigo_intervencion){
		this.codigo_intervencion = codigo_intervencion;
	}
	
	public String getPrioridad() {
		return prioridad;
	}
	
	public void setPrioridad(String prioridad){
		this.prioridad = prioridad;
	}
	
	public String getEfectoInst() {
		return efecto_instalacion;
	}
	
	public void setEfectoInst(String efecto_instalacion){
		this.efecto_instalacion = efecto_instalacion;
	}
}
