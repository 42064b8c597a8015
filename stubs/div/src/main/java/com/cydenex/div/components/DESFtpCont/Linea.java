/*
 * Stand-in for the com.cydenex.div accounting library (not served by any registry): one line of
 * an accounting component (period, unit, company, concept, indicator, value, value date).
 */
package com.cydenex.div.components.DESFtpCont;

import java.util.Date;

/**
 * Plain holder of one line's fields: each getter returns what its setter last stored, null until
 * set, with no checks or conversions, and DIVClient writes each non-null field as an attribute.
 */
public class Linea {

    private String idPeriodo;
    private String idUP;
    private String idEmpresa;
    private String idMoneda;
    private String idConcepto;
    private String idIndicador;
    private String idInforme;
    private String idUnidad;
    private String idMagnitud;
    private String valor;
    private String agnoEstructura;
    private Date fechaValor;

    public String getIdPeriodo() { return idPeriodo; }
    public void setIdPeriodo(String idPeriodo) { this.idPeriodo = idPeriodo; }
    public String getIdUP() { return idUP; }
    public void setIdUP(String idUP) { this.idUP = idUP; }
    public String getIdEmpresa() { return idEmpresa; }
    public void setIdEmpresa(String idEmpresa) { this.idEmpresa = idEmpresa; }
    public String getIdMoneda() { return idMoneda; }
    public void setIdMoneda(String idMoneda) { this.idMoneda = idMoneda; }
    public String getIdConcepto() { return idConcepto; }
    public void setIdConcepto(String idConcepto) { this.idConcepto = idConcepto; }
    public String getIdIndicador() { return idIndicador; }
    public void setIdIndicador(String idIndicador) { this.idIndicador = idIndicador; }
    public String getIdInforme() { return idInforme; }
    public void setIdInforme(String idInforme) { this.idInforme = idInforme; }
    public String getIdUnidad() { return idUnidad; }
    public void setIdUnidad(String idUnidad) { this.idUnidad = idUnidad; }
    public String getIdMagnitud() { return idMagnitud; }
    public void setIdMagnitud(String idMagnitud) { this.idMagnitud = idMagnitud; }
    public String getValor() { return valor; }
    public void setValor(String valor) { this.valor = valor; }
    public String getAgnoEstructura() { return agnoEstructura; }
    public void setAgnoEstructura(String agnoEstructura) { this.agnoEstructura = agnoEstructura; }
    public Date getFechaValor() { return fechaValor; }
    public void setFechaValor(Date fechaValor) { this.fechaValor = fechaValor; }
}
