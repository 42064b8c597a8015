/*
 * Sends a connection test message and returns its answer. A caller builds an
 * EnvioConexion_Cabecera (addressee, sender, message id, creation time, message type), places it
 * in Envio_Conexion inside the request element EnvioConexion, and calls envio. Unlike the other
 * two stubs, this class extends the Axis2 Stub directly and creates its own service client in the
 * constructor. The answer RespuestaConexion wraps a Respuesta_Conexion, which repeats the same
 * header type and adds a Resultado_Conexion holding a CodigoRespuesta (OK or KO) and a text.
 */
package com.cydenex.ocen.shp.helper;

/**
 * Axis2 client of the SL-ATR connection test service (operation envio): sends a test header and reads the answer.
 */
public class CenShpWsPruebaConexionStub extends org.apache.axis2.client.Stub {

    /**
     * Namespace that envio hands to CenShpWsStubBinding.call on every call.
     */
    static final java.lang.String NAMESPACE = "http://slatr.enagas.es/PruebaConexion";

    /**
     * Order matters here: _service is read from the client created on the line before, and with
     * the lines swapped _serviceClient would not yet be assigned. An AxisFault from creating the
     * client ends construction, so no stub is returned.
     */
    public CenShpWsPruebaConexionStub(java.lang.String targetEndpoint) throws org.apache.axis2.AxisFault {
        _serviceClient = CenShpWsStubBinding.createServiceClient(targetEndpoint, "urn:envio");
        _service = _serviceClient.getAxisService();
    }

    /**
     * Passes the request, this stub's client and the namespace to CenShpWsStubBinding.call and
     * casts the result to RespuestaConexion. A result of another class would raise
     * ClassCastException.
     */
    public RespuestaConexion envio(EnvioConexion request) throws java.rmi.RemoteException {
        return (RespuestaConexion) CenShpWsStubBinding.call(_serviceClient, NAMESPACE, request, RespuestaConexion.class);
    }

    /** Request element EnvioConexion. */
    public static class EnvioConexion implements java.io.Serializable {

        /**
         * Null until setEnvioConexion is called; the request element is otherwise just this one
         * wrapper.
         */
        private Envio_Conexion envioConexion;

        public Envio_Conexion getEnvioConexion() {
            return envioConexion;
        }

        public void setEnvioConexion(Envio_Conexion param) {
            this.envioConexion = param;
        }
    }

    /** The test message: its header. */
    public static class Envio_Conexion implements java.io.Serializable {

        private EnvioConexion_Cabecera cabecera;

        public EnvioConexion_Cabecera getCabecera() {
            return cabecera;
        }

        public void setCabecera(EnvioConexion_Cabecera param) {
            this.cabecera = param;
        }
    }

    /** Header of a test message: addressee, creation time, message id, sender and message type. */
    public static class EnvioConexion_Cabecera implements java.io.Serializable {

        private TestConexion_Identificador destinatario;
        /**
         * Creation time is kept as the Calendar the caller sets, with no time zone applied here.
         */
        private java.util.Calendar fechaCreacion;
        private TestConexion_IdentificadorMensaje idMensaje;
        private TestConexion_Identificador remitente;
        /**
         * Plain free text rather than an enumeration, so any message type string is accepted here.
         */
        private java.lang.String tipoMensaje;

        public TestConexion_Identificador getDestinatario() {
            return destinatario;
        }

        public void setDestinatario(TestConexion_Identificador param) {
            this.destinatario = param;
        }

        public java.util.Calendar getFechaCreacion() {
            return fechaCreacion;
        }

        public void setFechaCreacion(java.util.Calendar param) {
            this.fechaCreacion = param;
        }

        public TestConexion_IdentificadorMensaje getIdMensaje() {
            return idMensaje;
        }

        public void setIdMensaje(TestConexion_IdentificadorMensaje param) {
            this.idMensaje = param;
        }

        public TestConexion_Identificador getRemitente() {
            return remitente;
        }

        public void setRemitente(TestConexion_Identificador param) {
            this.remitente = param;
        }

        public java.lang.String getTipoMensaje() {
            return tipoMensaje;
        }

        public void setTipoMensaje(java.lang.String param) {
            this.tipoMensaje = param;
        }
    }

    /** Identifier of a party (sender or addressee). */
    public static class TestConexion_Identificador implements java.io.Serializable {

        private java.lang.String testConexion_Identificador;

        public java.lang.String getTestConexion_Identificador() {
            return testConexion_Identificador;
        }

        public void setTestConexion_Identificador(java.lang.String param) {
            this.testConexion_Identificador = param;
        }

        /**
         * String.valueOf keeps toString from failing when no identifier is set: an empty wrapper
         * prints "null" instead of throwing NullPointerException.
         */
        public java.lang.String toString() {
            return java.lang.String.valueOf(testConexion_Identificador);
        }
    }

    /** Identifier of a message. */
    public static class TestConexion_IdentificadorMensaje implements java.io.Serializable {

        private java.lang.String testConexion_IdentificadorMensaje;

        public java.lang.String getTestConexion_IdentificadorMensaje() {
            return testConexion_IdentificadorMensaje;
        }

        public void setTestConexion_IdentificadorMensaje(java.lang.String param) {
            this.testConexion_IdentificadorMensaje = param;
        }

        /**
         * Same null handling as TestConexion_Identificador.toString: an unset id prints "null".
         */
        public java.lang.String toString() {
            return java.lang.String.valueOf(testConexion_IdentificadorMensaje);
        }
    }

    /** Answer element RespuestaConexion. */
    public static class RespuestaConexion implements java.io.Serializable {

        private Respuesta_Conexion respuestaConexion;

        public Respuesta_Conexion getRespuestaConexion() {
            return respuestaConexion;
        }

        public void setRespuestaConexion(Respuesta_Conexion param) {
            this.respuestaConexion = param;
        }
    }

    /** The test answer: its header and result. */
    public static class Respuesta_Conexion implements java.io.Serializable {

        /**
         * The answer reuses the request header type, so the same getters read back the addressee,
         * sender and message id.
         */
        private EnvioConexion_Cabecera cabecera;
        private Resultado_Conexion resultado;

        public EnvioConexion_Cabecera getCabecera() {
            return cabecera;
        }

        public void setCabecera(EnvioConexion_Cabecera param) {
            this.cabecera = param;
        }

        public Resultado_Conexion getResultado() {
            return resultado;
        }

        public void setResultado(Resultado_Conexion param) {
            this.resultado = param;
        }
    }

    /** Result of the test: code and text. */
    public static class Resultado_Conexion implements java.io.Serializable {

        private CodigoRespuesta codigoRespuesta;
        /**
         * Free text accompanying codigoRespuesta; no link between the two is enforced here.
         */
        private java.lang.String textoRespuesta;

        public CodigoRespuesta getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public void setCodigoRespuesta(CodigoRespuesta param) {
            this.codigoRespuesta = param;
        }

        public java.lang.String getTextoRespuesta() {
            return textoRespuesta;
        }

        public void setTextoRespuesta(java.lang.String param) {
            this.textoRespuesta = param;
        }
    }

    /** Code of a test answer. */
    public static class CodigoRespuesta implements java.io.Serializable {

        /**
         * Must stay declared above OK and KO so that the map exists when their constructors
         * register them.
         */
        private static final java.util.HashMap _table_ = new java.util.HashMap();

        private final java.lang.String value;

        protected CodigoRespuesta(java.lang.String value, boolean isRegisterValue) {
            this.value = value;
            if (isRegisterValue) {
                _table_.put(value, this);
            }
        }

        public static final java.lang.String _OK = "OK";
        public static final java.lang.String _KO = "KO";
        /**
         * Codes have no equals override, so compare them by identity against these constants or
         * through getValue.
         */
        public static final CodigoRespuesta OK = new CodigoRespuesta(_OK, true);
        public static final CodigoRespuesta KO = new CodigoRespuesta(_KO, true);

        public java.lang.String getValue() {
            return value;
        }

        /**
         * Case-sensitive lookup. "OK" and "KO" return the shared constants, while "ok", any other
         * text or null throws IllegalArgumentException carrying that value.
         */
        public static CodigoRespuesta fromValue(java.lang.String value) {
            CodigoRespuesta enumeration = (CodigoRespuesta) _table_.get(value);
            if (enumeration == null) {
                throw new java.lang.IllegalArgumentException(value);
            }
            return enumeration;
        }

        public java.lang.String toString() {
            return value;
        }
    }
}
