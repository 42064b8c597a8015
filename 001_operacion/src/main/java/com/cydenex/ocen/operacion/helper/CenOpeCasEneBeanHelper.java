/*
 * Plain data holder with no logic: seven fields, each read and written through its own getter and
 * setter.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.Date;

public class CenOpeCasEneBeanHelper {

	private String instalacion;
	private Long idInstalacion;
    private Date fechaInicio;
    private Integer hora; 
    private Double energia;
    /**
     * This field is a primitive long, so it reads 0 when never set, while the boxed fields read
     * null.
     */
    private long codMedida;
    private String fila;
    
	public String getInstalacion() {
		return instalacion;
	}
	public void setInstalacion(String instalacion) {
		this.instalacion = instalacion;
	}
	public Long getIdInstalacion() {
		return idInstalacion;
	}
	public void setIdInstalacion(Long idInstalacion) {
		this.idInstalacion = idInstalacion;
	}
	public Date getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public Integer getHora() {
		return hora;
	}
	public void setHora(Integer hora) {
		this.hora = hora;
	}
	public Double getEnergia() {
		return energia;
	}
	public void setEnergia(Double energia) {
		this.energia = energia;
	}
	
	public void setCodMedida (long codMedida) {
		this.codMedida = codMedida;
	}
	public long getCodMedida () {
		return codMedida;
	}
	
	public void setFila (String fila) {
		this.fila = fila;
	}
	public String getFila () {
		return fila;
	}
}
