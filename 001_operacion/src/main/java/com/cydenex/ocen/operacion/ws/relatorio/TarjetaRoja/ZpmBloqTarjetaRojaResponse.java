package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

/**
 * Answer of the SAP function ZPM_BLOQ_TARJETA_ROJA: the result rows.
 */
public class ZpmBloqTarjetaRojaResponse implements java.io.Serializable {

    private ZpmResultadoTrTab eResultadoTab;

    public ZpmResultadoTrTab getEResultadoTab() {
        return eResultadoTab;
    }

    public void setEResultadoTab(ZpmResultadoTrTab param) {
        this.eResultadoTab = param;
    }

}
