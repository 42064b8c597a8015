/*
 * Builds a full 2014-schema unavailability message with two time series and sends it through
 * Binding_MPStub to a path on a local HTTP server. It then checks the acknowledgement read back,
 * series by series. The helper methods at the end each build one nested wrapper object, and each
 * wrapper's value goes in through setV.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.util.Calendar;

import org.junit.Test;

public class Binding_MPStubTest {

    /** An unavailability of the 2014 schema reaches the local REE stand-in and its acknowledgement is read per series. */
    @Test
    public void sendsUnavailabilityAndReadsAcknowledgement() throws Exception {
        // Each run starts its own server and stops it in finally, so a failing assertion still
        // releases the port.
        HttpServer server = wsservers.LocalWsServers.start(0);
        try {
            MensajeRestricciones2 mensaje = new MensajeRestricciones2();
            TipoIdentificacionMensaje id = new TipoIdentificacionMensaje();
            // INDISP_1 is the identifier that the acknowledgement is expected to echo with an ACK_
            // prefix.
            id.setV("INDISP_1");
            mensaje.setIdentificacionMensaje(id);
            TipoVersion version = new TipoVersion();
            version.setV(BigInteger.ONE);
            mensaje.setVersionMensaje(version);
            TipoMensaje tipo = new TipoMensaje();
            tipo.setV(ListaTipoMensaje.Z22);
            mensaje.setTipoMensaje(tipo);
            TipoProceso proceso = new TipoProceso();
            proceso.setV(ListaTipoProceso.Z05);
            mensaje.setTipoProceso(proceso);
            TipoClasificacion clasificacion = new TipoClasificacion();
            clasificacion.setV(ListaTipoClasificacion.A01);
            mensaje.setTipoClasificacion(clasificacion);
            mensaje.setIdentificacionRemitente(sujeto("18XTEST-1234567-K"));
            mensaje.setFuncionRemitente(funcion(ListaTipoFuncion.A08));
            mensaje.setIdentificacionDestinatario(sujeto("10XES-REE------E"));
            mensaje.setFuncionDestinatario(funcion(ListaTipoFuncion.A04));
            TipoFechaHoraMensaje fecha = new TipoFechaHoraMensaje();
            fecha.setV(Calendar.getInstance());
            mensaje.setFechaHoraMensaje(fecha);
            // Two series, with quantities 150.5 and -1; the assertions expect reason INDISP-000
            // for the first and INDISP-001 for the second, in the order sent.
            mensaje.setSeriesTemporales(new SeriesTemporales2[] {serie("COD12345", "150.5"), serie("COD67890", "-1")});

            // The stub is built directly from the endpoint URL on the bound port, with its second
            // argument left null.
            Binding_MPStub stub = new Binding_MPStub(new URL("http://localhost:" + server.getAddress().getPort() + "/ree/indisp"), null);
            Reconocimiento2 rec = stub.indispSujeto2(mensaje);

            assertEquals("ACK_INDISP_1", rec.getIdentificacionMensaje().getV());
            assertEquals(2, rec.getSeriesTemporalesReconocimiento().length);
            // The indexed getter reads one entry of the array returned by the plain getter; index
            // 0 is the first series sent, COD12345.
            assertEquals("COD12345", rec.getSeriesTemporalesReconocimiento(0).getIdentificacionSeriesTemporales().getV());
            assertEquals("INDISP-000", rec.getSeriesTemporalesReconocimiento(0).getMotivo()[0].getCodigoMotivo().getV());
            assertEquals("INDISP-001", rec.getSeriesTemporalesReconocimiento(1).getMotivo()[0].getCodigoMotivo().getV());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Builds a message subject from the given code, always with codification A01.
     */
    private static TipoSujetoMensaje sujeto(String code) {
        TipoSujetoMensaje sujeto = new TipoSujetoMensaje();
        sujeto.setV(code);
        sujeto.setCodificacion(ListaTipoCodificacion.A01);
        return sujeto;
    }

    /**
     * Wraps a function code, such as sender A08 or receiver A04.
     */
    private static TipoFuncion funcion(ListaTipoFuncion code) {
        TipoFuncion funcion = new TipoFuncion();
        funcion.setV(code);
        return funcion;
    }

    /**
     * Builds one series; the order id drops the first three characters of the code, so COD12345
     * gives 12345 and COD67890 gives 67890, and a code shorter than three characters would make
     * substring throw.
     */
    private static SeriesTemporales2 serie(String code, String ctd) {
        SeriesTemporales2 serie = new SeriesTemporales2();
        TipoIdentificacionSerie id = new TipoIdentificacionSerie();
        id.setV(code);
        serie.setIdentificacionSeriesTemporales(id);
        TipoNegocio negocio = new TipoNegocio();
        negocio.setV(ListaTipoNegocio.A18);
        serie.setTipoNegocio(negocio);
        TipoCadena10 orden = new TipoCadena10();
        orden.setV(code.substring(3));
        serie.setIdOrden(orden);
        TipoHorizonte horizonte = new TipoHorizonte();
        // The horizon is one day written as an ISO interval, start and end separated by a slash,
        // in UTC.
        horizonte.setV("2026-12-15T00:00Z/2026-12-16T00:00Z");
        serie.setHorizonte(horizonte);
        TipoUF uf = new TipoUF();
        uf.setV("UF1");
        uf.setCodificacion(ListaTipoCodificacion.NES);
        serie.setUF(uf);
        TipoDecimal71 cantidad = new TipoDecimal71();
        // The quantity is passed as text so BigDecimal keeps it exactly: 150.5 stays 150.5 and -1
        // stays -1.
        cantidad.setV(new BigDecimal(ctd));
        serie.setCtd(cantidad);
        TipoMotivoIndisp motivoIndisp = new TipoMotivoIndisp();
        motivoIndisp.setV(ListaMotivoIndisp.A95);
        serie.setCodigoMotivoIndisp(motivoIndisp);
        TipoTextoLibre80 motivo = new TipoTextoLibre80();
        motivo.setV("Revision");
        serie.setMotivo(motivo);
        TipoEstadoIndisponibilidad estado = new TipoEstadoIndisponibilidad();
        estado.setV(ListaEstIndiDesv.Z01);
        serie.setEstado(estado);
        TipoUnidadMedida unidad = new TipoUnidadMedida();
        unidad.setV(ListaTipoUnidadMedida.value6);
        serie.setUnidadMedida(unidad);
        return serie;
    }
}
