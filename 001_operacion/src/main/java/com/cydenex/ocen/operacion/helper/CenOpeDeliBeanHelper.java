/*
 * Holds the columns of a descargo sheet row beyond the inherited ones, each as its own field with
 * plain accessors; nothing is checked or converted here, so whatever the reader puts in a setter
 * comes back unchanged from the getter.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.Date;

/**
 * One row of the discharge (descargo) load sheet, as read from the Excel template. The contact groups (EOL, EZT, AZT, jefe and equipo de trabajo) and the maniobras come in up to six numbered slots, held with the other columns both load sheets share in {@link CenOpeDeliBeanBaseHelper}.
 */
public class CenOpeDeliBeanHelper extends CenOpeDeliBeanBaseHelper {
    /**
     * Kept as text here, unlike the Integer instalacion of the SEOS row, so any numeric conversion
     * is left to the code that fills or reads this bean.
     */
    private String instalacion;
    private String consigna;
    private String solicitanteCorreo;
    private String solicitanteTelefono;
    private String trabajo;
    /**
     * Both dates are null until set, and no order between start and end is enforced, so a caller
     * comparing them must check for null first.
     */
    private Date fechaInicio;
    private Date fechaFin;
    private String reposicion;
    /**
     * Held as text, not a number, so no unit or range is applied to it here.
     */
    private String tiempoEmergencia;
    private String observaciones;
    private String codTipoInstalacion;

    public String getInstalacion() {
        return instalacion;
    }

    public void setInstalacion(String instalacion) {
        this.instalacion = instalacion;
    }

    public String getConsigna() {
        return consigna;
    }

    public void setConsigna(String consigna) {
        this.consigna = consigna;
    }

    public String getSolicitanteCorreo() {
        return solicitanteCorreo;
    }

    public void setSolicitanteCorreo(String solicitanteCorreo) {
        this.solicitanteCorreo = solicitanteCorreo;
    }

    public String getSolicitanteTelefono() {
        return solicitanteTelefono;
    }

    public void setSolicitanteTelefono(String solicitanteTelefono) {
        this.solicitanteTelefono = solicitanteTelefono;
    }

    public String getTrabajo() {
        return trabajo;
    }

    public void setTrabajo(String trabajo) {
        this.trabajo = trabajo;
    }

    public Date getFechaInicio() {
        return fechaInicio;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so later changes to that object show
     * through getFechaInicio.
     */
    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public String getReposicion() {
        return reposicion;
    }

    public void setReposicion(String reposicion) {
        this.reposicion = reposicion;
    }

    public String getTiempoEmergencia() {
        return tiempoEmergencia;
    }

    public void setTiempoEmergencia(String tiempoEmergencia) {
        this.tiempoEmergencia = tiempoEmergencia;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public String getCodTipoInstalacion() {
        return codTipoInstalacion;
    }

    public void setCodTipoInstalacion(String codTipoInstalacion) {
        this.codTipoInstalacion = codTipoInstalacion;
    }
}
