package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

import com.cydenex.ocen.operacion.ws.relatorio.SapSoapBinding;

/**
 * Client of the SAP PM web service ZPM_WS_CREAR_AVISO, which creates a maintenance notice
 * (function ZPM_CREAR_AVISO_BI), over Axis2 at the end point given.
 */
public class ZPM_WS_CREAR_AVISOStub extends org.apache.axis2.client.Stub {

    public ZPM_WS_CREAR_AVISOStub(java.lang.String targetEndpoint) throws org.apache.axis2.AxisFault {
        _serviceClient = SapSoapBinding.createServiceClient(targetEndpoint,
            SapSoapBinding.NAMESPACE + ":ZPM_WS_CREAR_AVISO:ZpmCrearAvisoBiRequest");
        _service = _serviceClient.getAxisService();
    }

    public ZpmCrearAvisoBiResponse zpmCrearAvisoBi(ZpmCrearAvisoBi zpmCrearAvisoBi) throws java.rmi.RemoteException {
        return (ZpmCrearAvisoBiResponse) SapSoapBinding.call(_serviceClient, "ZpmCrearAvisoBi", zpmCrearAvisoBi,
            ZpmCrearAvisoBiResponse.class);
    }
}
