/*
 * ZPM_WS_BLOQ_TARJETA_ROJAStub sends this bean as the ZpmBloqTarjetaRoja element, with
 * iCabeceraenvio as child ICabeceraenvio and iDatosrecibidos as IDatosrecibidos; null fields are
 * omitted.
 */
package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

/**
 * Request of the SAP function ZPM_BLOQ_TARJETA_ROJA: the header and the event.
 */
public class ZpmBloqTarjetaRoja implements java.io.Serializable {

    private ZpmCabenvioTr iCabeceraenvio;
    private ZpmEventoTr iDatosrecibidos;

    public ZpmCabenvioTr getICabeceraenvio() {
        return iCabeceraenvio;
    }

    public void setICabeceraenvio(ZpmCabenvioTr param) {
        this.iCabeceraenvio = param;
    }

    public ZpmEventoTr getIDatosrecibidos() {
        return iDatosrecibidos;
    }

    public void setIDatosrecibidos(ZpmEventoTr param) {
        this.iDatosrecibidos = param;
    }

}
