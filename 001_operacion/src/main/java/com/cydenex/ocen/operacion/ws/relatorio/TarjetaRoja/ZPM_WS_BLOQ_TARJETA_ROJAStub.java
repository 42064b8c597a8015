package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

import com.cydenex.ocen.operacion.ws.relatorio.SapSoapBinding;

/**
 * Client of the SAP PM web service ZPM_WS_BLOQ_TARJETA_ROJA, which blocks a work permit by its
 * red card (function ZPM_BLOQ_TARJETA_ROJA), over Axis2 at the end point given.
 */
public class ZPM_WS_BLOQ_TARJETA_ROJAStub extends org.apache.axis2.client.Stub {

    public ZPM_WS_BLOQ_TARJETA_ROJAStub(java.lang.String targetEndpoint) throws org.apache.axis2.AxisFault {
        _serviceClient = SapSoapBinding.createServiceClient(targetEndpoint,
            SapSoapBinding.NAMESPACE + ":ZPM_WS_BLOQ_TARJETA_ROJA:ZpmBloqTarjetaRojaRequest");
        _service = _serviceClient.getAxisService();
    }

    public ZpmBloqTarjetaRojaResponse zpmBloqTarjetaRoja(ZpmBloqTarjetaRoja zpmBloqTarjetaRoja) throws java.rmi.RemoteException {
        return (ZpmBloqTarjetaRojaResponse) SapSoapBinding.call(_serviceClient, "ZpmBloqTarjetaRoja", zpmBloqTarjetaRoja,
            ZpmBloqTarjetaRojaResponse.class);
    }
}
