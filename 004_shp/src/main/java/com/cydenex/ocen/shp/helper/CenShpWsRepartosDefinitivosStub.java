/*
 * Sends final distributions and returns the typed answer. A caller builds RepartoDefinitivo from
 * two parts: a CabeceraEnvio, whose TipoEnvioDefinitivo is PCCC or PCDB, and a
 * RepartoDefinitivoChoice_type0 holding arrays of RepartoPCCC truck loading rows and RepartoPCDB
 * ship rows. Each row carries its own array of detail shares. The caller wraps this in
 * RepartoDefinitivoE and passes it to procesarRepartosDefinitivos, which calls
 * CenShpWsStubBinding.call with the inherited service client and this file's namespace. The result
 * is cast to RepartoDefinitivoResponseE, whose inner response holds a file DataHandler and an
 * error field. Only the enumeration classes and the add methods contain logic.
 */
package com.cydenex.ocen.shp.helper;

/**
 * Axis2 client of the SL-ATR final distribution service (operation procesarRepartosDefinitivos): sends the final truck loading or ship distributions and reads the file or error answered.
 */
public class CenShpWsRepartosDefinitivosStub extends CenShpWsSlAtrStub {

    /**
     * Namespace that procesarRepartosDefinitivos hands to CenShpWsStubBinding.call.
     */
    static final java.lang.String NAMESPACE = "http://slatr.enagas.es/RepartosDefinitivos";

    /**
     * Passes the endpoint and this operation's urn to CenShpWsSlAtrStub, the same base the daily
     * measures stub uses.
     */
    public CenShpWsRepartosDefinitivosStub(java.lang.String targetEndpoint) throws org.apache.axis2.AxisFault {
        super(targetEndpoint, "urn:procesarRepartosDefinitivos");
    }

    /**
     * Delegates to CenShpWsStubBinding.call with the inherited _serviceClient and casts the
     * returned object. A result of another class would raise ClassCastException here.
     */
    public RepartoDefinitivoResponseE procesarRepartosDefinitivos(RepartoDefinitivoE request) throws java.rmi.RemoteException {
        return (RepartoDefinitivoResponseE) CenShpWsStubBinding.call(_serviceClient, NAMESPACE, request, RepartoDefinitivoResponseE.class);
    }

    /** Request element RepartoDefinitivo. */
    public static class RepartoDefinitivoE implements java.io.Serializable {

        private RepartoDefinitivo repartoDefinitivo;

        public RepartoDefinitivo getRepartoDefinitivo() {
            return repartoDefinitivo;
        }

        public void setRepartoDefinitivo(RepartoDefinitivo param) {
            this.repartoDefinitivo = param;
        }
    }

    /** Sending of the distribution (reparto): header and the PCCC or PCDB distributions. */
    public static class RepartoDefinitivo implements java.io.Serializable {

        private CabeceraEnvio cabeceraEnvio;
        /**
         * The distributions travel in a separate holder rather than directly on this class, so
         * both setters are needed to build a full request.
         */
        private RepartoDefinitivoChoice_type0 repartoDefinitivoChoice_type0;

        public CabeceraEnvio getCabeceraEnvio() {
            return cabeceraEnvio;
        }

        public void setCabeceraEnvio(CabeceraEnvio param) {
            this.cabeceraEnvio = param;
        }

        public RepartoDefinitivoChoice_type0 getRepartoDefinitivoChoice_type0() {
            return repartoDefinitivoChoice_type0;
        }

        public void setRepartoDefinitivoChoice_type0(RepartoDefinitivoChoice_type0 param) {
            this.repartoDefinitivoChoice_type0 = param;
        }
    }

    /** Header of a sending: what it sends. */
    public static class CabeceraEnvio implements java.io.Serializable {

        /**
         * Distinct from the CabeceraEnvio of the daily measures stub: the simple name is the same
         * but the enumeration differs, so code using both must qualify the nested class.
         */
        private TipoEnvioDefinitivo tipoEnvio;

        public TipoEnvioDefinitivo getTipoEnvio() {
            return tipoEnvio;
        }

        public void setTipoEnvio(TipoEnvioDefinitivo param) {
            this.tipoEnvio = param;
        }
    }

    /** What the sending holds. */
    public static class TipoEnvioDefinitivo implements java.io.Serializable {

        /**
         * Must stay declared above PCCC and PCDB, because static fields initialise in text order
         * and their constructors write into this map.
         */
        private static final java.util.HashMap _table_ = new java.util.HashMap();

        private final java.lang.String value;

        protected TipoEnvioDefinitivo(java.lang.String value, boolean isRegisterValue) {
            this.value = value;
            if (isRegisterValue) {
                _table_.put(value, this);
            }
        }

        public static final java.lang.String _PCCC = "PCCC";
        public static final java.lang.String _PCDB = "PCDB";
        /**
         * This PCDB is a separate instance and type from TipoEnvioDiario.PCDB in the daily
         * measures stub. They share the text but cannot stand in for each other.
         */
        public static final TipoEnvioDefinitivo PCCC = new TipoEnvioDefinitivo(_PCCC, true);
        public static final TipoEnvioDefinitivo PCDB = new TipoEnvioDefinitivo(_PCDB, true);

        public java.lang.String getValue() {
            return value;
        }

        /**
         * fromValue("PCCC") returns the shared PCCC constant. GENERAL, which the daily measures
         * enumeration accepts, is unknown here and throws IllegalArgumentException, as do
         * lowercase text and null.
         */
        public static TipoEnvioDefinitivo fromValue(java.lang.String value) {
            TipoEnvioDefinitivo enumeration = (TipoEnvioDefinitivo) _table_.get(value);
            if (enumeration == null) {
                throw new java.lang.IllegalArgumentException(value);
            }
            return enumeration;
        }

        public java.lang.String toString() {
            return value;
        }
    }

    /** The truck loading (PCCC) or ship (PCDB) distributions. */
    public static class RepartoDefinitivoChoice_type0 implements java.io.Serializable {

        /**
         * Both arrays may be set. Which one is filled, and whether it matches the header's
         * tipoEnvio, is left to the caller.
         */
        private RepartoPCCC[] PCCC;
        private RepartoPCDB[] PCDB;

        public RepartoPCCC[] getPCCC() {
            return PCCC;
        }

        public void setPCCC(RepartoPCCC[] param) {
            this.PCCC = param;
        }

        /**
         * Grows by one element per call through a new copy, like the daily measures add methods.
         * With PCCC of length 1, a call yields length 2 with param at index 1. An array passed to
         * setPCCC is left unchanged.
         */
        public void addPCCC(RepartoPCCC param) {
            PCCC = PCCC == null ? new RepartoPCCC[] {param} : java.util.Arrays.copyOf(PCCC, PCCC.length + 1);
            PCCC[PCCC.length - 1] = param;
        }

        public RepartoPCDB[] getPCDB() {
            return PCDB;
        }

        public void setPCDB(RepartoPCDB[] param) {
            this.PCDB = param;
        }

        public void addPCDB(RepartoPCDB param) {
            PCDB = PCDB == null ? new RepartoPCDB[] {param} : java.util.Arrays.copyOf(PCDB, PCDB.length + 1);
            PCDB[PCDB.length - 1] = param;
        }
    }

    /** Distribution of a truck loading: plant, order, delivery note, holder, time, weight, gross calorific value and its shares. */
    public static class RepartoPCCC implements java.io.Serializable {

        private TipoString20 codigoPlantaCarga;
        private TipoInt8 pedido;
        private TipoString20 albaran;
        private TipoString20 titular;
        private java.util.Calendar fecha;
        /**
         * Time of day is kept apart from fecha in the Axis2 Time type, so the date and the time
         * are set separately.
         */
        private org.apache.axis2.databinding.types.Time hora;
        private TipoInt8 peso;
        private TipoDecimal84 pcs;
        /**
         * Marks, with S or N from IndicadorRegularizacion, whether the loading is a
         * regularisation.
         */
        private IndicadorRegularizacion indicadorRegularizacion;
        /**
         * Detail shares of this loading. There is no add method, unlike the choice holder, so the
         * whole array is set at once and stored as given.
         */
        private DetalleRepartoPCCC[] reparto;

        public TipoString20 getCodigoPlantaCarga() {
            return codigoPlantaCarga;
        }

        public void setCodigoPlantaCarga(TipoString20 param) {
            this.codigoPlantaCarga = param;
        }

        public TipoInt8 getPedido() {
            return pedido;
        }

        public void setPedido(TipoInt8 param) {
            this.pedido = param;
        }

        public TipoString20 getAlbaran() {
            return albaran;
        }

        public void setAlbaran(TipoString20 param) {
            this.albaran = param;
        }

        public TipoString20 getTitular() {
            return titular;
        }

        public void setTitular(TipoString20 param) {
            this.titular = param;
        }

        public java.util.Calendar getFecha() {
            return fecha;
        }

        public void setFecha(java.util.Calendar param) {
            this.fecha = param;
        }

        public org.apache.axis2.databinding.types.Time getHora() {
            return hora;
        }

        public void setHora(org.apache.axis2.databinding.types.Time param) {
            this.hora = param;
        }

        public TipoInt8 getPeso() {
            return peso;
        }

        public void setPeso(TipoInt8 param) {
            this.peso = param;
        }

        public TipoDecimal84 getPcs() {
            return pcs;
        }

        public void setPcs(TipoDecimal84 param) {
            this.pcs = param;
        }

        public IndicadorRegularizacion getIndicadorRegularizacion() {
            return indicadorRegularizacion;
        }

        public void setIndicadorRegularizacion(IndicadorRegularizacion param) {
            this.indicadorRegularizacion = param;
        }

        public DetalleRepartoPCCC[] getReparto() {
            return reparto;
        }

        public void setReparto(DetalleRepartoPCCC[] param) {
            this.reparto = param;
        }
    }

    /** Distribution of a ship operation: sequence, date, load or unload, volume and its shares. */
    public static class RepartoPCDB implements java.io.Serializable {

        /**
         * Holds the sequence number directly, while MedicionDiariaPcdb in the daily measures stub
         * wraps it in a Buque.
         */
        private TipoString20 numeroSecuencia;
        private java.util.Calendar fecha;
        private TipoServicioBuque indicadorCargaDescarga;
        private TipoInt7 cantidadMetroCubico;
        /**
         * Shares of this ship operation, set as a whole array just like RepartoPCCC.reparto.
         */
        private DetalleRepartoPCDB[] reparto;

        public TipoString20 getNumeroSecuencia() {
            return numeroSecuencia;
        }

        public void setNumeroSecuencia(TipoString20 param) {
            this.numeroSecuencia = param;
        }

        public java.util.Calendar getFecha() {
            return fecha;
        }

        public void setFecha(java.util.Calendar param) {
            this.fecha = param;
        }

        public TipoServicioBuque getIndicadorCargaDescarga() {
            return indicadorCargaDescarga;
        }

        public void setIndicadorCargaDescarga(TipoServicioBuque param) {
            this.indicadorCargaDescarga = param;
        }

        public TipoInt7 getCantidadMetroCubico() {
            return cantidadMetroCubico;
        }

        public void setCantidadMetroCubico(TipoInt7 param) {
            this.cantidadMetroCubico = param;
        }

        public DetalleRepartoPCDB[] getReparto() {
            return reparto;
        }

        public void setReparto(DetalleRepartoPCDB[] param) {
            this.reparto = param;
        }
    }

    /** Whether it is a regularisation. */
    public static class IndicadorRegularizacion implements java.io.Serializable {

        /**
         * Must stay declared above S and N so that their constructors can register them during
         * class initialisation.
         */
        private static final java.util.HashMap _table_ = new java.util.HashMap();

        private final java.lang.String value;

        protected IndicadorRegularizacion(java.lang.String value, boolean isRegisterValue) {
            this.value = value;
            if (isRegisterValue) {
                _table_.put(value, this);
            }
        }

        public static final java.lang.String _S = "S";
        public static final java.lang.String _N = "N";
        public static final IndicadorRegularizacion S = new IndicadorRegularizacion(_S, true);
        public static final IndicadorRegularizacion N = new IndicadorRegularizacion(_N, true);

        public java.lang.String getValue() {
            return value;
        }

        /**
         * Accepts only "S" and "N", matched case-sensitively; "s", other text or null throws
         * IllegalArgumentException with that value.
         */
        public static IndicadorRegularizacion fromValue(java.lang.String value) {
            IndicadorRegularizacion enumeration = (IndicadorRegularizacion) _table_.get(value);
            if (enumeration == null) {
                throw new java.lang.IllegalArgumentException(value);
            }
            return enumeration;
        }

        public java.lang.String toString() {
            return value;
        }
    }

    /** Answer element RepartoDefinitivoResponse. */
    public static class RepartoDefinitivoResponseE implements java.io.Serializable {

        /**
         * Null until filled in, so check it before reading the inner response.
         */
        private RepartoDefinitivoResponse repartoDefinitivoResponse;

        public RepartoDefinitivoResponse getRepartoDefinitivoResponse() {
            return repartoDefinitivoResponse;
        }

        public void setRepartoDefinitivoResponse(RepartoDefinitivoResponse param) {
            this.repartoDefinitivoResponse = param;
        }
    }

    /** Answer to the sending: the file SL-ATR returns, or the error. */
    public static class RepartoDefinitivoResponse implements java.io.Serializable {

        /**
         * The file content and error are separate fields. Look at both rather than assume that one
         * rules out the other.
         */
        private javax.activation.DataHandler contenidoFichero;
        private Error error;

        public javax.activation.DataHandler getContenidoFichero() {
            return contenidoFichero;
        }

        public void setContenidoFichero(javax.activation.DataHandler param) {
            this.contenidoFichero = param;
        }

        public Error getError() {
            return error;
        }

        public void setError(Error param) {
            this.error = param;
        }
    }
}
