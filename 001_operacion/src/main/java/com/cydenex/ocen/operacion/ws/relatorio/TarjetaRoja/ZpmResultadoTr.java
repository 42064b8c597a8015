/*
 * SapSoapBinding.read builds one of these for each item row of EResultadoTab in SAP's answer,
 * filling fields from children Tipoerror, Fechahoraerror, Coderror and Descerror and leaving
 * absent ones null.
 */
package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

/**
 * One result row of a red-card block: error type, time, code and description.
 */
public class ZpmResultadoTr implements java.io.Serializable {

    /**
     * Values from the answer are set by reflection, so the setter limits of 1, 19, 12 and 50
     * characters are not checked on read.
     */
    private Char1 tipoerror;
    private Char19 fechahoraerror;
    private Char12 coderror;
    private Char50 descerror;

    public Char1 getTipoerror() {
        return tipoerror;
    }

    public void setTipoerror(Char1 param) {
        this.tipoerror = param;
    }

    public Char19 getFechahoraerror() {
        return fechahoraerror;
    }

    public void setFechahoraerror(Char19 param) {
        this.fechahoraerror = param;
    }

    public Char12 getCoderror() {
        return coderror;
    }

    public void setCoderror(Char12 param) {
        this.coderror = param;
    }

    public Char50 getDescerror() {
        return descerror;
    }

    public void setDescerror(Char50 param) {
        this.descerror = param;
    }

}
