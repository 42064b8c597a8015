package com.cydenex.ocen.operacion.helper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A limitation checked from a load sheet, with its sections (tramos).
 */
public class CenOpeDeliBeanLimitaciones {
    private String tipoDeli;
    private String tipoInstalacion;
    private long idNodoInstalacion;
    private String posicion;
    private String codEstado;
    private Date fecHorSolicitudTs;
    private Long idSolicitante;
    private String codReposicion;
    private String codMotivo;
    private String codOrigen;
    private String agente;
    private String generacionCond;
    private String trabajoRealizar;
    private String observaciones;
    private boolean tieneIndisp;
    private long numMinRepEmerg;
    private String consignaPot;
    private List lstTramos = new ArrayList();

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

    public Long getIdSolicitante() {
        return idSolicitante;
    }

    public void setIdSolicitante(Long idSolicitante) {
        this.idSolicitante = idSolicitante;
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

    public List getLstTramos() {
        return lstTramos;
    }

    public void setLstTramos(List lstTramos) {
        this.lstTramos = lstTramos;
    }

    public void addLstTramo(Object item) {
        lstTramos.add(item);
    }
}
