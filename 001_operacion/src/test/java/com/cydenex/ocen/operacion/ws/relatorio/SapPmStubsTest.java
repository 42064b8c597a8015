/*
 * Creates one maintenance notice through the generated CrearAviso client stub against a local HTTP
 * server started in the test. It checks the reply's success flag and that the reply holds a single
 * result item with a notice number. Request values are nested typed wrappers: a Char15 message id
 * goes in the header and a Char2 notice type goes in the notice data, and both are set on
 * ZpmCrearAvisoBi.
 */
package com.cydenex.ocen.operacion.ws.relatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char2;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char15;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZPM_WS_CREAR_AVISOStub;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmCabeceraPeticion;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmCrearAvisoBi;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmCrearAvisoBiResponse;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmDatosAviso;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class SapPmStubsTest {

    /** A SAP PM notice is created through the Axis2 stub at the local SAP stand-in. */
    @Test
    public void createsNoticeAtLocalSap() throws Exception {
        // Port 0 leaves the port choice open; the URL below uses the port the server actually got.
        HttpServer server = wsservers.LocalWsServers.start(0);
        try {
            ZPM_WS_CREAR_AVISOStub stub = new ZPM_WS_CREAR_AVISOStub("http://localhost:" + server.getAddress().getPort() + "/sap/crearAviso");
            ZpmCabeceraPeticion cabecera = new ZpmCabeceraPeticion();
            Char15 idMensaje = new Char15();
            idMensaje.setChar15("12345-IN");
            cabecera.setIdMensaje(idMensaje);
            ZpmDatosAviso datos = new ZpmDatosAviso();
            Char2 tipoAviso = new Char2();
            tipoAviso.setChar2("M1");
            datos.setTipoAviso(tipoAviso);
            ZpmCrearAvisoBi request = new ZpmCrearAvisoBi();
            request.setICabeceraenvio(cabecera);
            request.setIDatosrecibidos(datos);

            ZpmCrearAvisoBiResponse response = stub.zpmCrearAvisoBi(request);

            // EjecucionOk is compared through toString, so the check holds whatever wrapper type
            // carries the flag.
            assertEquals("1", response.getECabeceraresponse().getEjecucionOk().toString());
            assertEquals(1, response.getEResultadoTab().getItem().length);
            assertNotNull(response.getEResultadoTab().getItem()[0].getNotifNo().getChar12());
        } finally {
            // Stopped in finally, so the server is released even when an assertion fails.
            server.stop(0);
        }
    }
}
