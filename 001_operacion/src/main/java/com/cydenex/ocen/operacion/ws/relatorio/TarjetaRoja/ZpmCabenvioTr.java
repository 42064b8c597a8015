/*
 * Written under ICabeceraenvio, each non-null field as a child named with a capital first letter,
 * so idmensaje becomes Idmensaje and fechaenvio becomes Fechaenvio.
 */
package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

/**
 * Header of a red-card block request to SAP PM: message id, sender, addressee and send time.
 */
public class ZpmCabenvioTr implements java.io.Serializable {

    private Char50 idmensaje;
    private Char50 remitente;
    private Char50 destinatario;
    /**
     * fechaenvio takes up to 19 characters and the other three fields up to 50; a longer text
     * throws when it is set on the simple type, before any call is made.
     */
    private Char19 fechaenvio;

    public Char50 getIdmensaje() {
        return idmensaje;
    }

    public void setIdmensaje(Char50 param) {
        this.idmensaje = param;
    }

    public Char50 getRemitente() {
        return remitente;
    }

    public void setRemitente(Char50 param) {
        this.remitente = param;
    }

    public Char50 getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(Char50 param) {
        this.destinatario = param;
    }

    public Char19 getFechaenvio() {
        return fechaenvio;
    }

    public void setFechaenvio(Char19 param) {
        this.fechaenvio = param;
    }

}
