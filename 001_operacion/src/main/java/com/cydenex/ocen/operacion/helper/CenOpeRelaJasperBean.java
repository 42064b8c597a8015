/*
 * Holds sixteen string values, each behind a public getter and setter pair with no checks or
 * conversion, so a caller fills an instance through the setters and a reader takes the same values
 * back by property name.
 */
package com.cydenex.ocen.operacion.helper;

/**
 * Only the implicit no-argument constructor exists, so every field starts as null and each getter
 * returns null until its setter has run.
 */
public class CenOpeRelaJasperBean {

    /**
     * Setters store the passed reference as given, including null or an empty string, and a later
     * call to the same setter overwrites the earlier value.
     */
    private String header1;
    private String header2;
    private String fechaInforme;
    private String header3;
    private String fechaPeriodo;
    private String colFechaHora;
    private String colInstalacion;
    private String colTipo;
    private String colDescripcion;
    private String colOrigen;
    /**
     * These five fields share their names with the five col-prefixed fields above them, without
     * that prefix, and each has its own accessor pair.
     */
    private String fechaHora;
    private String instalacion;
    private String tipo;
    private String descripcion;
    private String origen;
    private String literalPie;

    public String getHeader1() {
        return header1;
    }

    public void setHeader1(String pHeader1) {
        this.header1 = pHeader1;
    }

    public String getHeader2() {
        return header2;
    }

    public void setHeader2(String pHeader2) {
        this.header2 = pHeader2;
    }

    public String getFechaInforme() {
        return fechaInforme;
    }

    public void setFechaInforme(String pFechaInforme) {
        this.fechaInforme = pFechaInforme;
    }

    public String getHeader3() {
        return header3;
    }

    public void setHeader3(String pHeader3) {
        this.header3 = pHeader3;
    }

    public String getFechaPeriodo() {
        return fechaPeriodo;
    }

    public void setFechaPeriodo(String pFechaPeriodo) {
        this.fechaPeriodo = pFechaPeriodo;
    }

    public String getColFechaHora() {
        return colFechaHora;
    }

    public void setColFechaHora(String pColFechaHora) {
        this.colFechaHora = pColFechaHora;
    }

    public String getColInstalacion() {
        return colInstalacion;
    }

    public void setColInstalacion(String pColInstalacion) {
        this.colInstalacion = pColInstalacion;
    }

    public String getColTipo() {
        return colTipo;
    }

    public void setColTipo(String pColTipo) {
        this.colTipo = pColTipo;
    }

    public String getColDescripcion() {
        return colDescripcion;
    }

    public void setColDescripcion(String pColDescripcion) {
        this.colDescripcion = pColDescripcion;
    }

    public String getColOrigen() {
        return colOrigen;
    }

    public void setColOrigen(String pColOrigen) {
        this.colOrigen = pColOrigen;
    }

    public String getFechaHora() {
        return fechaHora;
    }

    public void setFechaHora(String pFechaHora) {
        this.fechaHora = pFechaHora;
    }

    public String getInstalacion() {
        return instalacion;
    }

    public void setInstalacion(String pInstalacion) {
        this.instalacion = pInstalacion;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String pTipo) {
        this.tipo = pTipo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String pDescripcion) {
        this.descripcion = pDescripcion;
    }

    public String getOrigen() {
        return origen;
    }

    public void setOrigen(String pOrigen) {
        this.origen = pOrigen;
    }

    public String getLiteralPie() {
        return literalPie;
    }

    /**
     * The parameter is named pPie1, but the property name taken from this accessor pair is
     * literalPie, so anything that binds values by property name must use literalPie.
     */
    public void setLiteralPie(String pPie1) {
        this.literalPie = pPie1;
    }
}
