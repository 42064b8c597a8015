package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

/**
 * Table of result rows of a red-card block.
 */
public class ZpmResultadoTrTab implements java.io.Serializable {

    private ZpmResultadoTr[] item;

    public ZpmResultadoTr[] getItem() {
        return item;
    }

    public void setItem(ZpmResultadoTr[] param) {
        this.item = param;
    }

}
