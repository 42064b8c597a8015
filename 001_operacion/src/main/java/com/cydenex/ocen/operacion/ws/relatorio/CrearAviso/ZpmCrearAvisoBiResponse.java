/*
 * SapSoapBinding.read fills this bean from SAP's answer, child ECabeceraresponse into
 * eCabeceraresponse and EResultadoTab into eResultadoTab; a child missing from the answer leaves
 * its field null.
 */
package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * Answer of the SAP function ZPM_CREAR_AVISO_BI: the answer header and the result rows.
 */
public class ZpmCrearAvisoBiResponse implements java.io.Serializable {

    private ZpmCabeceraResponse eCabeceraresponse;
    private ZpmResultadoAvisoTab eResultadoTab;

    public ZpmCabeceraResponse getECabeceraresponse() {
        return eCabeceraresponse;
    }

    public void setECabeceraresponse(ZpmCabeceraResponse param) {
        this.eCabeceraresponse = param;
    }

    /**
     * When EResultadoTab holds no item rows, its item array is read as an empty array, not null.
     */
    public ZpmResultadoAvisoTab getEResultadoTab() {
        return eResultadoTab;
    }

    public void setEResultadoTab(ZpmResultadoAvisoTab param) {
        this.eResultadoTab = param;
    }

}
