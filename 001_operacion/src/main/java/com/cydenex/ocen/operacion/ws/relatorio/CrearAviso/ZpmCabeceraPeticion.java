package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * Header of a request to create a SAP PM notice: sender, request time, entry point and message id.
 */
public class ZpmCabeceraPeticion implements java.io.Serializable {

    private Char3 emisor;
    private Char16 fechaPetic;
    private Longchar256 entrypoint;
    private Char15 idMensaje;

    public Char3 getEmisor() {
        return emisor;
    }

    public void setEmisor(Char3 param) {
        this.emisor = param;
    }

    public Char16 getFechaPetic() {
        return fechaPetic;
    }

    public void setFechaPetic(Char16 param) {
        this.fechaPetic = param;
    }

    public Longchar256 getEntrypoint() {
        return entrypoint;
    }

    public void setEntrypoint(Longchar256 param) {
        this.entrypoint = param;
    }

    public Char15 getIdMensaje() {
        return idMensaje;
    }

    public void setIdMensaje(Char15 param) {
        this.idMensaje = param;
    }

}
