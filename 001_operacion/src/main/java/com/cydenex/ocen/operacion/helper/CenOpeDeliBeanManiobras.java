/*
 * Holds one manoeuvre row as three independent values with no checks between them.
 */
package com.cydenex.ocen.operacion.helper;

/**
 * A manoeuvre of a discharge: order, person in charge and action.
 */
public class CenOpeDeliBeanManiobras {
    /**
     * Primitive long, so an unset order reads as 0 rather than null, and nothing here stops two
     * manoeuvres from sharing a number.
     */
    private long orden;
    private String responsable;
    private String actuacion;

    public long getOrden() {
        return orden;
    }

    public void setOrden(long orden) {
        this.orden = orden;
    }

    public String getResponsable() {
        return responsable;
    }

    public void setResponsable(String responsable) {
        this.responsable = responsable;
    }

    public String getActuacion() {
        return actuacion;
    }

    public void setActuacion(String actuacion) {
        this.actuacion = actuacion;
    }
}
