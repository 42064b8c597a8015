/*
 * Mutable bean holding one event-action relation's values: id, name, optimistic lock counter,
 * start and end code/value pairs, several long-valued fields and an alarm type and subtype. It has
 * no logic: callers fill and read it only through the getters and setters, and no setter validates
 * its argument. Strings start empty and longs start at 0, except prioridad, which starts at 1.
 */
package com.cydenex.ocen.operacion.domain;

public class CenOpeRelaEvActInterfData {
	
	
	/**
	 * Stays 0 until set, so an instance that was never filled carries id 0.
	 */
	private long idRelaEvAct = 0;
	
	private String nombre = "";	
	
	/**
	 * Holds the lock value exactly as set; nothing in this class compares or increments it.
	 */
	private long optimistLock = 0;
	
	
	private String codInicio = "";
	
	private String valorInicio = "";
	
	private String codFin = "";
	
	private String valorFin = "";
	
	private long inicioIndisponibilidad = 0;
	
	private long falloComunicaciones = 0;	

	private long activarAlarma = 0;
	
	private long iae = 0;
	
	private long doce = 0;
	
	private String tipoAlarma = "";
	
	private String subTipoAlarma = "";
	
	/**
	 * The only field whose default is not empty or 0; a bean whose priority is never set reports
	 * 1.
	 */
	private long prioridad = 1; 	
	
	
	
	public long getIdRelaEvAct() {
		return idRelaEvAct;
	}

	public void setIdRelaEvAct(long idRelaEvAct) {
		this.idRelaEvAct = idRelaEvAct;
	}

	public String getNombre() {
		return nombre;
	}

	/**
	 * A null argument is stored as null, replacing the empty-string default.
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long optimistLock) {
		this.optimistLock = optimistLock;
	}

	public String getCodInicio() {
		return codInicio;
	}

	public void setCodInicio(String codInicio) {
		this.codInicio = codInicio;
	}

	public String getValorInicio() {
		return valorInicio;
	}

	public void setValorInicio(String valorInicio) {
		this.valorInicio = valorInicio;
	}

	public String getCodFin() {
		return codFin;
	}

	public void setCodFin(String codFin) {
		this.codFin = codFin;
	}

	public String getValorFin() {
		return valorFin;
	}

	public void setValorFin(String valorFin) {
		this.valorFin = valorFin;
	}

	public long getInicioIndisponibilidad() {
		return inicioIndisponibilidad;
	}

	public void setInicioIndisponibilidad(long inicioIndisponibilidad) {
		this.inicioIndisponibilidad = inicioIndisponibilidad;
	}

	public long getActivarAlarma() {
		return activarAlarma;
	}

	public void setActivarAlarma(long activarAlarma) {
		this.activarAlarma = activarAlarma;
	}

	public long getIae() {
		return iae;
	}

	public void setIae(long iae) {
		this.iae = iae;
	}

	public long getDoce() {
		return doce;
	}

	public void setDoce(long doce) {
		this.doce = doce;
	}

	public String getTipoAlarma() {
		return tipoAlarma;
	}

	public void setTipoAlarma(String tipoAlarma) {
		this.tipoAlarma = tipoAlarma;
	}

	public String getSubTipoAlarma() {
		return subTipoAlarma;
	}

	public void setSubTipoAlarma(String subTipoAlarma) {
		this.subTipoAlarma = subTipoAlarma;
	}

	public long getFalloComunicaciones() {
		return falloComunicaciones;
	}

	public void setFalloComunicaciones(long falloComunicaciones) {
		this.falloComunicaciones = falloComunicaciones;
	}




	public long getPrioridad() {
		return prioridad;
	}


	public void setPrioridad(long prioridad) {
		this.prioridad = prioridad;
	}	
	
	
	
	

}
