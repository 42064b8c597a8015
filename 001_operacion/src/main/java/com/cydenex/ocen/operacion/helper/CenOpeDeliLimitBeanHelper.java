/*
 * Holds one limitation sheet row with each column in its own field and plain accessors; unlike the
 * descargo rows it extends no base class, so it carries every column itself, and nothing here
 * validates, converts or combines values.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.Date;

/**
 * One row of the limitation load sheet, as read from the Excel template.
 */
public class CenOpeDeliLimitBeanHelper {
    /**
     * fila and campo are plain strings held as given; nothing here parses them as numbers.
     */
    private String fila;
    private String campo;
    private String instalacion;
    private String subestacion;
    /**
     * Date and hour come as separate Date fields for both start and end; nothing here joins them
     * into one instant, so code needing the full moment must combine fechaInicio with horaInicio
     * and fechaFin with horaFin.
     */
    private Date fechaInicio;
    private Date horaInicio;
    private Date fechaFin;
    private Date horaFin;
    private String motivo;
    /**
     * Boxed Double, so a row without a value keeps null, which differs from 0.0 and throws
     * NullPointerException if unboxed.
     */
    private Double limitacion;
    /**
     * posicion, origen, agente and generacion are stored as text with no list of allowed values
     * enforced here.
     */
    private String posicion;
    /**
     * Kept apart from motivo; the two fields are set independently.
     */
    private String motivoSolicitud;
    private String origen;
    private String agente;
    private String generacion;
    private String trabajoRealizar;
    private String observaciones;

    public String getFila() {
        return fila;
    }

    public void setFila(String fila) {
        this.fila = fila;
    }

    public String getCampo() {
        return campo;
    }

    public void setCampo(String campo) {
        this.campo = campo;
    }

    public String getInstalacion() {
        return instalacion;
    }

    public void setInstalacion(String instalacion) {
        this.instalacion = instalacion;
    }

    public String getSubestacion() {
        return subestacion;
    }

    public void setSubestacion(String subestacion) {
        this.subestacion = subestacion;
    }

    public Date getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(Date fechaInicio) {
        // The Date passed in is kept by reference, so later changes to it by the caller show
        // through the getter.
        this.fechaInicio = fechaInicio;
    }

    public Date getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(Date horaInicio) {
        this.horaInicio = horaInicio;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public Date getHoraFin() {
        return horaFin;
    }

    public void setHoraFin(Date horaFin) {
        this.horaFin = horaFin;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public Double getLimitacion() {
        return limitacion;
    }

    public void setLimitacion(Double limitacion) {
        this.limitacion = limitacion;
    }

    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }

    public String getMotivoSolicitud() {
        return motivoSolicitud;
    }

    public void setMotivoSolicitud(String motivoSolicitud) {
        this.motivoSolicitud = motivoSolicitud;
    }

    public String getOrigen() {
        return origen;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public String getAgente() {
        return agente;
    }

    public void setAgente(String agente) {
        this.agente = agente;
    }

    public String getGeneracion() {
        return generacion;
    }

    public void setGeneracion(String generacion) {
        this.generacion = generacion;
    }

    public String getTrabajoRealizar() {
        return trabajoRealizar;
    }

    public void setTrabajoRealizar(String trabajoRealizar) {
        this.trabajoRealizar = trabajoRealizar;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }
}
