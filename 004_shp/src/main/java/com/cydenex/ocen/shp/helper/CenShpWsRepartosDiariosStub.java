/*
 * Sends the day's distributions to the procesarRepartosDiarios operation and returns what the
 * service answers. procesarRepartosDiarios passes the RepartoDiarioE wrapper to
 * CenShpWsStubBinding.call, which builds the SOAP body in NAMESPACE from the bean tree and fills a
 * RepartoDiarioResponseE from the answer. The nested beans only hold values and are read and
 * written by reflection, so each field name is also its XML element name, and a field left null
 * sends no element. The string enumerations keep a static table from code to constant, which
 * fromValue uses when text is read back. The constructor fixes the endpoint and SOAP action once,
 * so one stub serves repeated calls to the same address.
 */
package com.cydenex.ocen.shp.helper;

/**
 * Axis2 client of the SL-ATR daily distribution service (operation procesarRepartosDiarios): sends the day's truck loading or ship distributions and reads the file or error answered.
 */
public class CenShpWsRepartosDiariosStub extends CenShpWsSlAtrStub {

    /**
     * Namespace of the request body element only; the binding writes every child element without a
     * namespace, so the beans' own elements are unqualified.
     */
    static final java.lang.String NAMESPACE = "http://slatr.enagas.es/RepartosDiarios";

    /**
     * The SOAP action urn:procesarRepartosDiarios goes to the shared constructor, which sets it
     * and the endpoint on a new ServiceClient; an AxisFault here means that client could not be
     * built.
     */
    public CenShpWsRepartosDiariosStub(java.lang.String targetEndpoint) throws org.apache.axis2.AxisFault {
        super(targetEndpoint, "urn:procesarRepartosDiarios");
    }

    /**
     * Blocks until the answer arrives. The body element is the wrapper's only field, so it is
     * named repartoDiario. A wrapper whose repartoDiario is null fails while being written and
     * reaches the caller as an AxisFault, which is a RemoteException. The transport is released
     * after every call, whether it succeeds or fails.
     */
    public RepartoDiarioResponseE procesarRepartosDiarios(RepartoDiarioE request) throws java.rmi.RemoteException {
        return (RepartoDiarioResponseE) CenShpWsStubBinding.call(_serviceClient, NAMESPACE, request, RepartoDiarioResponseE.class);
    }

    /** Request element RepartoDiario. */
    public static class RepartoDiarioE implements java.io.Serializable {

        /**
         * The binding takes this field's name as the request element's name and its value as the
         * content, so it must stay the wrapper's only instance field; renaming it renames the
         * element sent.
         */
        private RepartoDiario repartoDiario;

        public RepartoDiario getRepartoDiario() {
            return repartoDiario;
        }

        public void setRepartoDiario(RepartoDiario param) {
            this.repartoDiario = param;
        }
    }

    /** Sending of the distribution (reparto): header, exceptional order flag and the PCCC or PCDB distributions. */
    public static class RepartoDiario implements java.io.Serializable {

        private CabeceraEnvio cabeceraEnvio;
        /**
         * Primitive, so it is never null and is always written, as true or false; leaving it unset
         * sends false.
         */
        private boolean pedidoExcepcional;
        /**
         * Written as an element named repartoDiarioChoice_type0 that holds the PCCC or PCDB
         * elements.
         */
        private RepartoDiarioChoice_type0 repartoDiarioChoice_type0;

        public CabeceraEnvio getCabeceraEnvio() {
            return cabeceraEnvio;
        }

        public void setCabeceraEnvio(CabeceraEnvio param) {
            this.cabeceraEnvio = param;
        }

        public boolean getPedidoExcepcional() {
            return pedidoExcepcional;
        }

        public void setPedidoExcepcional(boolean param) {
            this.pedidoExcepcional = param;
        }

        public RepartoDiarioChoice_type0 getRepartoDiarioChoice_type0() {
            return repartoDiarioChoice_type0;
        }

        public void setRepartoDiarioChoice_type0(RepartoDiarioChoice_type0 param) {
            this.repartoDiarioChoice_type0 = param;
        }
    }

    /** Header of a sending: what it sends. */
    public static class CabeceraEnvio implements java.io.Serializable {

        private TipoEnvioDiario tipoEnvio;

        public TipoEnvioDiario getTipoEnvio() {
            return tipoEnvio;
        }

        public void setTipoEnvio(TipoEnvioDiario param) {
            this.tipoEnvio = param;
        }
    }

    /** What the sending holds. */
    public static class TipoEnvioDiario implements java.io.Serializable {

        /**
         * Must be declared before PCCC and PCDB. Static fields are set in textual order, and the
         * constructor stores each registered constant here, so declaring the map later would leave
         * it null when the constants are built.
         */
        private static final java.util.HashMap _table_ = new java.util.HashMap();

        private final java.lang.String value;

        /**
         * Only constants built with isRegisterValue true can be found through fromValue. The
         * constructor is protected, so only this package or a subclass can add values.
         */
        protected TipoEnvioDiario(java.lang.String value, boolean isRegisterValue) {
            this.value = value;
            if (isRegisterValue) {
                _table_.put(value, this);
            }
        }

        public static final java.lang.String _PCCC = "PCCC";
        public static final java.lang.String _PCDB = "PCDB";
        public static final TipoEnvioDiario PCCC = new TipoEnvioDiario(_PCCC, true);
        public static final TipoEnvioDiario PCDB = new TipoEnvioDiario(_PCDB, true);

        public java.lang.String getValue() {
            return value;
        }

        /**
         * Exact lookup in the table: the text PCCC returns the PCCC constant, while unknown or
         * null text throws IllegalArgumentException carrying that text. The binding calls this
         * method for every enumeration it reads.
         */
        public static TipoEnvioDiario fromValue(java.lang.String value) {
            TipoEnvioDiario enumeration = (TipoEnvioDiario) _table_.get(value);
            if (enumeration == null) {
                throw new java.lang.IllegalArgumentException(value);
            }
            return enumeration;
        }

        /**
         * Returns the raw code, the same text that getValue gives and that the binding writes.
         */
        public java.lang.String toString() {
            return value;
        }
    }

    /** The truck loading (PCCC) or ship (PCDB) distributions. */
    public static class RepartoDiarioChoice_type0 implements java.io.Serializable {

        /**
         * The upper-case names make the binding write each entry as a PCCC or PCDB element. The
         * binding writes every array that is not null, one element per entry, so an empty array
         * writes no element.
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
         * Grows the array by one copy on each call. Starting from null, adding a gives [a]; adding
         * b then copies that to [a, null] and stores b in the last slot, giving [a, b].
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

        /**
         * Grows the ship array the same way addPCCC grows the truck array, one copy per added
         * entry.
         */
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
         * An Axis2 Time, written through its toString and read back through its String
         * constructor.
         */
        private org.apache.axis2.databinding.types.Time hora;
        private TipoInt8 peso;
        private TipoDecimal84 pcs;
        private TipoCorreccion indicadorCorreccion;
        /**
         * Each share is written as its own reparto element, in array order.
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

        public TipoCorreccion getIndicadorCorreccion() {
            return indicadorCorreccion;
        }

        public void setIndicadorCorreccion(TipoCorreccion param) {
            this.indicadorCorreccion = param;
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

        private TipoString20 numeroSecuencia;
        private java.util.Calendar fecha;
        private TipoServicioBuque indicadorCargaDescarga;
        private TipoInt7 cantidadMetroCubico;
        private TipoCorreccion indicadorCorreccion;
        /**
         * Each entry becomes one reparto element; a null array sends the ship distribution without
         * any shares.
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

        public TipoCorreccion getIndicadorCorreccion() {
            return indicadorCorreccion;
        }

        public void setIndicadorCorreccion(TipoCorreccion param) {
            this.indicadorCorreccion = param;
        }

        public DetalleRepartoPCDB[] getReparto() {
            return reparto;
        }

        public void setReparto(DetalleRepartoPCDB[] param) {
            this.reparto = param;
        }
    }

    /** Whether it corrects an earlier sending. */
    public static class TipoCorreccion implements java.io.Serializable {

        /**
         * Declared before S and N for the same reason as in TipoEnvioDiario: the constructor
         * writes into this map while the constants are built.
         */
        private static final java.util.HashMap _table_ = new java.util.HashMap();

        private final java.lang.String value;

        protected TipoCorreccion(java.lang.String value, boolean isRegisterValue) {
            this.value = value;
            if (isRegisterValue) {
                _table_.put(value, this);
            }
        }

        public static final java.lang.String _S = "S";
        public static final java.lang.String _N = "N";
        public static final TipoCorreccion S = new TipoCorreccion(_S, true);
        public static final TipoCorreccion N = new TipoCorreccion(_N, true);

        public java.lang.String getValue() {
            return value;
        }

        /**
         * Only S and N are accepted. The lookup is exact, so any other text, including a
         * lower-case s, throws IllegalArgumentException.
         */
        public static TipoCorreccion fromValue(java.lang.String value) {
            TipoCorreccion enumeration = (TipoCorreccion) _table_.get(value);
            if (enumeration == null) {
                throw new java.lang.IllegalArgumentException(value);
            }
            return enumeration;
        }

        public java.lang.String toString() {
            return value;
        }
    }

    /** Answer element RepartoDiarioResponse. */
    public static class RepartoDiarioResponseE implements java.io.Serializable {

        /**
         * call fills this field from the whole answer body element, whatever that element is
         * named, so it must stay the only instance field.
         */
        private RepartoDiarioResponse repartoDiarioResponse;

        public RepartoDiarioResponse getRepartoDiarioResponse() {
            return repartoDiarioResponse;
        }

        public void setRepartoDiarioResponse(RepartoDiarioResponse param) {
            this.repartoDiarioResponse = param;
        }
    }

    /** Answer to the sending: the file SL-ATR returns, or the error. */
    public static class RepartoDiarioResponse implements java.io.Serializable {

        /**
         * Read from base64 text with the MIME decoder, which skips line breaks, and wrapped as
         * application/octet-stream. It stays null when the answer has no contenidoFichero element.
         */
        private javax.activation.DataHandler contenidoFichero;
        /**
         * Error here is CenShpWsSlAtrStub.Error, inherited as a member type, which hides
         * java.lang.Error inside these classes. It stays null unless the answer carries an error
         * element.
         */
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
