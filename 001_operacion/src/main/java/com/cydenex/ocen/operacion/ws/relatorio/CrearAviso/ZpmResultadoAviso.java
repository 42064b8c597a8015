/*
 * One item row of EResultadoTab, built by SapSoapBinding.read through newInstance and filled from
 * children NotifNo, IdError, IdMsg and IdTratamiento; a child the row lacks leaves its field null.
 */
package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * One result row of a notice creation: the notice number, or the error, message and treatment ids.
 */
public class ZpmResultadoAviso implements java.io.Serializable {

    /**
     * Read values are set into the simple types by reflection, so the 12- and 256-character setter
     * limits are not applied to answers.
     */
    private Char12 notifNo;
    private Longchar256 idError;
    private Longchar256 idMsg;
    private Char12 idTratamiento;

    public Char12 getNotifNo() {
        return notifNo;
    }

    public void setNotifNo(Char12 param) {
        this.notifNo = param;
    }

    public Longchar256 getIdError() {
        return idError;
    }

    public void setIdError(Longchar256 param) {
        this.idError = param;
    }

    public Longchar256 getIdMsg() {
        return idMsg;
    }

    public void setIdMsg(Longchar256 param) {
        this.idMsg = param;
    }

    public Char12 getIdTratamiento() {
        return idTratamiento;
    }

    public void setIdTratamiento(Char12 param) {
        this.idTratamiento = param;
    }

}
