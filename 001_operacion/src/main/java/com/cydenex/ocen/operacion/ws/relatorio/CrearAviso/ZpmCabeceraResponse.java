package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * Header of SAP's answer to a notice creation: the answering system, the answer time and whether it ran ("1").
 */
public class ZpmCabeceraResponse implements java.io.Serializable {

    private Char3 remitente;
    private Char16 fechaRespuesta;
    private Char1 ejecucionOk;

    public Char3 getRemitente() {
        return remitente;
    }

    public void setRemitente(Char3 param) {
        this.remitente = param;
    }

    public Char16 getFechaRespuesta() {
        return fechaRespuesta;
    }

    public void setFechaRespuesta(Char16 param) {
        this.fechaRespuesta = param;
    }

    public Char1 getEjecucionOk() {
        return ejecucionOk;
    }

    public void setEjecucionOk(Char1 param) {
        this.ejecucionOk = param;
    }

}
