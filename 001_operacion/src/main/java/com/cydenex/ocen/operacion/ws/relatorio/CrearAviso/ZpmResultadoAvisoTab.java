package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * Table of result rows of a notice creation.
 */
public class ZpmResultadoAvisoTab implements java.io.Serializable {

    private ZpmResultadoAviso[] item;

    public ZpmResultadoAviso[] getItem() {
        return item;
    }

    public void setItem(ZpmResultadoAviso[] param) {
        this.item = param;
    }

}
