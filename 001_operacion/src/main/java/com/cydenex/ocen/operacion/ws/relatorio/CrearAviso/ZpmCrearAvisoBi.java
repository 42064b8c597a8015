/*
 * SapSoapBinding writes this bean under the ZpmCrearAvisoBi element, with iCabeceraenvio as child
 * ICabeceraenvio and iDatosrecibidos as child IDatosrecibidos; a field left null is left out of
 * the message.
 */
package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * Request of the SAP function ZPM_CREAR_AVISO_BI: the header and the notice data.
 */
public class ZpmCrearAvisoBi implements java.io.Serializable {

    private ZpmCabeceraPeticion iCabeceraenvio;
    private ZpmDatosAviso iDatosrecibidos;

    public ZpmCabeceraPeticion getICabeceraenvio() {
        return iCabeceraenvio;
    }

    public void setICabeceraenvio(ZpmCabeceraPeticion param) {
        this.iCabeceraenvio = param;
    }

    public ZpmDatosAviso getIDatosrecibidos() {
        return iDatosrecibidos;
    }

    public void setIDatosrecibidos(ZpmDatosAviso param) {
        this.iDatosrecibidos = param;
    }

}
