/*
 * Holds the SEOS-specific columns of a discharge row beyond the shared ones; every accessor only
 * stores or returns its field, with no parsing, checks or copies, so the code filling the bean
 * decides types and validity.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.Date;

/**
 * One row of the SEOS discharge load sheet, as read from the Excel template. The contact groups and the maniobras come in up to six numbered slots, held with the other columns both load sheets share in {@link CenOpeDeliBeanBaseHelper}.
 */
public class CenOpeDeliBeanSeosHelper extends CenOpeDeliBeanBaseHelper {
    /**
     * Both codes are plain strings with no uniqueness or format rule applied here.
     */
    private String codOcen;
    private String codSeos;
    private String estDescargo;
    /**
     * Boxed Integer, so an empty cell can stay null; unboxing it into an int while unset throws
     * NullPointerException.
     */
    private Integer instalacion;
    private String tipoElem;
    private Integer elem;
    /**
     * A Double here, whereas the other descargo row keeps consigna as a String, so code reading
     * this column cannot be shared between the two beans unchanged.
     */
    private Double consigna;
    private String correoSolici;
    private String telfSolici;
    private String traReali;
    /**
     * The Prev and Real start and end dates are four separate fields; nothing links them, so a
     * Real date may be set while the Prev one is null, and no start-before-end rule is applied.
     */
    private Date fechaInicioPrev;
    private Date fechaFinPrev;
    private Date fechaInicioReal;
    private Date fechaFinReal;
    /**
     * Kept as free text rather than a boolean or number, so its accepted values are whatever the
     * reader stores.
     */
    private String repoDiaria;
    private String tiempoRepo;
    private String otros;

    public String getCodOcen() {
        return codOcen;
    }

    public void setCodOcen(String codOcen) {
        this.codOcen = codOcen;
    }

    public String getCodSeos() {
        return codSeos;
    }

    public void setCodSeos(String codSeos) {
        this.codSeos = codSeos;
    }

    public String getEstDescargo() {
        return estDescargo;
    }

    public void setEstDescargo(String estDescargo) {
        this.estDescargo = estDescargo;
    }

    public Integer getInstalacion() {
        return instalacion;
    }

    public void setInstalacion(Integer instalacion) {
        this.instalacion = instalacion;
    }

    public String getTipoElem() {
        return tipoElem;
    }

    public void setTipoElem(String tipoElem) {
        this.tipoElem = tipoElem;
    }

    public Integer getElem() {
        return elem;
    }

    public void setElem(Integer elem) {
        this.elem = elem;
    }

    public Double getConsigna() {
        return consigna;
    }

    public void setConsigna(Double consigna) {
        this.consigna = consigna;
    }

    public String getCorreoSolici() {
        return correoSolici;
    }

    public void setCorreoSolici(String correoSolici) {
        this.correoSolici = correoSolici;
    }

    public String getTelfSolici() {
        return telfSolici;
    }

    public void setTelfSolici(String telfSolici) {
        this.telfSolici = telfSolici;
    }

    public String getTraReali() {
        return traReali;
    }

    public void setTraReali(String traReali) {
        this.traReali = traReali;
    }

    public Date getFechaInicioPrev() {
        return fechaInicioPrev;
    }

    public void setFechaInicioPrev(Date fechaInicioPrev) {
        // Keeps the passed Date reference itself; changing that object afterwards changes the
        // value this bean returns.
        this.fechaInicioPrev = fechaInicioPrev;
    }

    public Date getFechaFinPrev() {
        return fechaFinPrev;
    }

    public void setFechaFinPrev(Date fechaFinPrev) {
        this.fechaFinPrev = fechaFinPrev;
    }

    public Date getFechaInicioReal() {
        return fechaInicioReal;
    }

    public void setFechaInicioReal(Date fechaInicioReal) {
        this.fechaInicioReal = fechaInicioReal;
    }

    public Date getFechaFinReal() {
        return fechaFinReal;
    }

    public void setFechaFinReal(Date fechaFinReal) {
        this.fechaFinReal = fechaFinReal;
    }

    public String getRepoDiaria() {
        return repoDiaria;
    }

    public void setRepoDiaria(String repoDiaria) {
        this.repoDiaria = repoDiaria;
    }

    public String getTiempoRepo() {
        return tiempoRepo;
    }

    public void setTiempoRepo(String tiempoRepo) {
        this.tiempoRepo = tiempoRepo;
    }

    public String getOtros() {
        return otros;
    }

    public void setOtros(String otros) {
        this.otros = otros;
    }
}
