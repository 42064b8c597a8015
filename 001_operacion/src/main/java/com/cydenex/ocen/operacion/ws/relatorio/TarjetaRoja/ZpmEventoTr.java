package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

/**
 * The red-card event: the red card and the work permit it blocks.
 */
public class ZpmEventoTr implements java.io.Serializable {

    private Char8 tarjetaroja;
    private Char12 permisotrabajo;

    public Char8 getTarjetaroja() {
        return tarjetaroja;
    }

    public void setTarjetaroja(Char8 param) {
        this.tarjetaroja = param;
    }

    public Char12 getPermisotrabajo() {
        return permisotrabajo;
    }

    public void setPermisotrabajo(Char12 param) {
        this.permisotrabajo = param;
    }

}
