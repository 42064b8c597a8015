/*
 * Holds one tramo as a time span with a power value; the accessors store and return the fields
 * unchanged.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.Date;

/**
 * A section of a limitation: start, end and power.
 */
public class CenOpeDeliBeanTramos {
    private Date fechaInicio;
    private Date fechaFin;
    /**
     * Primitive double, so an unset power reads as 0.0, which cannot be told apart from an
     * explicit zero.
     */
    private double potencia;

    public Date getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public double getPotencia() {
        return potencia;
    }

    public void setPotencia(double potencia) {
        this.potencia = potencia;
    }
}
