/*
 * Holds, as an abstract JavaBean, the fields that discharges and limitations share, so each
 * subclass fills them from its own source and callers read them through one set of getters and
 * setters. Subclasses may write the protected fields directly, as the discharge row constructor
 * does, without going through the setters. No method checks or converts a value: each setter
 * stores what it is given, null included.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.Date;

/**
 * The columns of a CENOPE_DELI_DESCARGOS row that a discharge ({@link CenOpeDeliBeanDescargos})
 * and a limitation ({@link CenOpeDeliBeanLimitaciones}) both carry: type, installation and
 * position, state, request time, restoration, reason, origin, agent, conditioned generation,
 * work, remarks, unavailability flag, emergency restoration minutes and power setpoint.
 */
public abstract class CenOpeDeliBeanComun {
    /**
     * Every reference field starts null, and the numeric and boolean fields start at 0 and false,
     * until a subclass or a setter fills them.
     */
    protected String tipoDeli;
    protected String tipoInstalacion;
    /**
     * A primitive long, so an installation node that was never set reads as 0 rather than null.
     */
    protected long idNodoInstalacion;
    protected String posicion;
    protected String codEstado;
    /**
     * Both getter and setter pass the same Date object through, so a later change to that object
     * shows in this bean.
     */
    protected Date fecHorSolicitudTs;
    protected String codReposicion;
    protected String codMotivo;
    protected String codOrigen;
    protected String agente;
    protected String generacionCond;
    protected String trabajoRealizar;
    protected String observaciones;
    /**
     * Defaults to false, so a bean whose flag was never set reads as having no unavailability.
     */
    protected boolean tieneIndisp;
    /**
     * Emergency restoration minutes, read as 0 when never set, which cannot be told apart from an
     * explicit zero.
     */
    protected long numMinRepEmerg;
    protected String consignaPot;

    public String getTipoDeli() {
        return tipoDeli;
    }

    public void setTipoDeli(String tipoDeli) {
        this.tipoDeli = tipoDeli;
    }

    public String getTipoInstalacion() {
        return tipoInstalacion;
    }

    public void setTipoInstalacion(String tipoInstalacion) {
        this.tipoInstalacion = tipoInstalacion;
    }

    public long getIdNodoInstalacion() {
        return idNodoInstalacion;
    }

    public void setIdNodoInstalacion(long idNodoInstalacion) {
        this.idNodoInstalacion = idNodoInstalacion;
    }

    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }

    public String getCodEstado() {
        return codEstado;
    }

    public void setCodEstado(String codEstado) {
        this.codEstado = codEstado;
    }

    public Date getFecHorSolicitudTs() {
        return fecHorSolicitudTs;
    }

    public void setFecHorSolicitudTs(Date fecHorSolicitudTs) {
        this.fecHorSolicitudTs = fecHorSolicitudTs;
    }

    public String getCodReposicion() {
        return codReposicion;
    }

    public void setCodReposicion(String codReposicion) {
        this.codReposicion = codReposicion;
    }

    public String getCodMotivo() {
        return codMotivo;
    }

    public void setCodMotivo(String codMotivo) {
        this.codMotivo = codMotivo;
    }

    public String getCodOrigen() {
        return codOrigen;
    }

    public void setCodOrigen(String codOrigen) {
        this.codOrigen = codOrigen;
    }

    public String getAgente() {
        return agente;
    }

    public void setAgente(String agente) {
        this.agente = agente;
    }

    public String getGeneracionCond() {
        return generacionCond;
    }

    public void setGeneracionCond(String generacionCond) {
        this.generacionCond = generacionCond;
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

    /**
     * Uses a get prefix for a boolean, so anything that binds to this property by method name must
     * call getTieneIndisp.
     */
    public boolean getTieneIndisp() {
        return tieneIndisp;
    }

    public void setTieneIndisp(boolean tieneIndisp) {
        this.tieneIndisp = tieneIndisp;
    }

    public long getNumMinRepEmerg() {
        return numMinRepEmerg;
    }

    public void setNumMinRepEmerg(long numMinRepEmerg) {
        this.numMinRepEmerg = numMinRepEmerg;
    }

    public String getConsignaPot() {
        return consignaPot;
    }

    public void setConsignaPot(String consignaPot) {
        this.consignaPot = consignaPot;
    }
}
