/*
 * Builds the daily measures request, sends it and returns the typed answer. A caller fills an
 * EnvioMedicionDiaria with two parts: a CabeceraEnvio, whose TipoEnvioDiario names the kind of
 * measures sent, and a MedicionDiaria holding up to four arrays of measure rows. It wraps that in
 * EnvioMedicionDiariaE and passes it to procesarMedidasDiarias. That method hands the request, the
 * service client inherited from CenShpWsSlAtrStub and this file's namespace to
 * CenShpWsStubBinding.call, then casts the result to EnvioMedicionDiariaResponseE. The inner
 * response of that element holds a DataHandler with file content and an error field. The nested
 * classes are mutable beans with no validation; only TipoEnvioDiario and the add methods of
 * MedicionDiaria contain logic.
 */
package com.cydenex.ocen.shp.helper;

/**
 * Axis2 client of the SL-ATR daily measures service (operation procesarMedidasDiarias): sends the daily general, stock, own-consumption or PCDB measures and reads the file or error answered.
 */
public class CenShpWsMedidasDiariasStub extends CenShpWsSlAtrStub {

    /**
     * Namespace that procesarMedidasDiarias passes on every call. It is package-private, so other
     * classes in this package can also read it.
     */
    static final java.lang.String NAMESPACE = "http://slatr.enagas.es/MedidasDiarias";

    /**
     * Passes the endpoint and this operation's urn to CenShpWsSlAtrStub. procesarMedidasDiarias
     * reads the inherited _serviceClient, so calls depend on what that constructor leaves in
     * place.
     */
    public CenShpWsMedidasDiariasStub(java.lang.String targetEndpoint) throws org.apache.axis2.AxisFault {
        super(targetEndpoint, "urn:procesarMedidasDiarias");
    }

    /**
     * Delegates the whole exchange to CenShpWsStubBinding.call with the expected response class
     * and casts the returned object. A result of any other class would raise ClassCastException
     * here, and remote failures reach the caller as the declared RemoteException.
     */
    public EnvioMedicionDiariaResponseE procesarMedidasDiarias(EnvioMedicionDiariaE request) throws java.rmi.RemoteException {
        return (EnvioMedicionDiariaResponseE) CenShpWsStubBinding.call(_serviceClient, NAMESPACE, request, EnvioMedicionDiariaResponseE.class);
    }

    /** Request element EnvioMedicionDiaria. */
    public static class EnvioMedicionDiariaE implements java.io.Serializable {

        /**
         * The single payload stays null until setEnvioMedicionDiaria is called, and nothing in
         * this class checks it before sending.
         */
        private EnvioMedicionDiaria envioMedicionDiaria;

        public EnvioMedicionDiaria getEnvioMedicionDiaria() {
            return envioMedicionDiaria;
        }

        public void setEnvioMedicionDiaria(EnvioMedicionDiaria param) {
            this.envioMedicionDiaria = param;
        }
    }

    /** Sending of daily measures: header and measures. */
    public static class EnvioMedicionDiaria implements java.io.Serializable {

        private CabeceraEnvio cabeceraEnvio;
        /**
         * The measure kind named in cabeceraEnvio and the arrays filled here are set
         * independently, so keeping them in step is up to the caller.
         */
        private MedicionDiaria medicionDiaria;

        public CabeceraEnvio getCabeceraEnvio() {
            return cabeceraEnvio;
        }

        public void setCabeceraEnvio(CabeceraEnvio param) {
            this.cabeceraEnvio = param;
        }

        public MedicionDiaria getMedicionDiaria() {
            return medicionDiaria;
        }

        public void setMedicionDiaria(MedicionDiaria param) {
            this.medicionDiaria = param;
        }
    }

    /** Header of a sending: what it sends. */
    public static class CabeceraEnvio implements java.io.Serializable {

        /**
         * Compared by identity, because TipoEnvioDiario does not override equals. Use the shared
         * constants or fromValue rather than new instances.
         */
        private TipoEnvioDiario tipoEnvio;

        public TipoEnvioDiario getTipoEnvio() {
            return tipoEnvio;
        }

        public void setTipoEnvio(TipoEnvioDiario param) {
            this.tipoEnvio = param;
        }
    }

    /** What a daily sending holds. */
    public static class TipoEnvioDiario implements java.io.Serializable {

        /**
         * Maps each text to its constant and is filled by the constructor. It must stay declared
         * above the constants: static fields initialise in text order, so a constant built first
         * would find this map still null and throw NullPointerException.
         */
        private static final java.util.HashMap _table_ = new java.util.HashMap();

        private final java.lang.String value;

        /**
         * Protected, so only this package and subclasses can create values. An instance made with
         * isRegisterValue false keeps its text, but fromValue never returns it.
         */
        protected TipoEnvioDiario(java.lang.String value, boolean isRegisterValue) {
            this.value = value;
            if (isRegisterValue) {
                _table_.put(value, this);
            }
        }

        public static final java.lang.String _GENERAL = "GENERAL";
        public static final java.lang.String _EXISTENCIAS = "EXISTENCIAS";
        public static final java.lang.String _AUTOCONSUMOS = "AUTOCONSUMOS";
        public static final java.lang.String _PCDB = "PCDB";
        /**
         * These four are registered during class initialisation, so fromValue finds GENERAL,
         * EXISTENCIAS, AUTOCONSUMOS and PCDB.
         */
        public static final TipoEnvioDiario GENERAL = new TipoEnvioDiario(_GENERAL, true);
        public static final TipoEnvioDiario EXISTENCIAS = new TipoEnvioDiario(_EXISTENCIAS, true);
        public static final TipoEnvioDiario AUTOCONSUMOS = new TipoEnvioDiario(_AUTOCONSUMOS, true);
        public static final TipoEnvioDiario PCDB = new TipoEnvioDiario(_PCDB, true);

        public java.lang.String getValue() {
            return value;
        }

        /**
         * Exact, case-sensitive lookup. For example, "EXISTENCIAS" returns the shared EXISTENCIAS
         * constant. "existencias", unknown text or null finds no entry and throws
         * IllegalArgumentException with the given value as its message.
         */
        public static TipoEnvioDiario fromValue(java.lang.String value) {
            TipoEnvioDiario enumeration = (TipoEnvioDiario) _table_.get(value);
            if (enumeration == null) {
                throw new java.lang.IllegalArgumentException(value);
            }
            return enumeration;
        }

        /**
         * Returns the bare text, so logging or string concatenation shows, for example,
         * AUTOCONSUMOS.
         */
        public java.lang.String toString() {
            return value;
        }
    }

    /** The daily measures of each kind. */
    public static class MedicionDiaria implements java.io.Serializable {

        /**
         * Each array is null until it is set or first added to. The getters return the stored
         * array itself, so changing its elements changes this object.
         */
        private MedicionDiariaGeneral[] medicionesDiariaGeneral;
        private MedicionDiariaExistencia[] medicionesDiariaExistencia;
        private MedicionDiariaAutoconsumo[] medicionesDiariaAutoconsumo;
        private MedicionDiariaPcdb[] medicionesDiariaPcdb;

        public MedicionDiariaGeneral[] getMedicionesDiariaGeneral() {
            return medicionesDiariaGeneral;
        }

        public void setMedicionesDiariaGeneral(MedicionDiariaGeneral[] param) {
            this.medicionesDiariaGeneral = param;
        }

        /**
         * Grows the array by one per call. Null becomes a one-element array; otherwise
         * Arrays.copyOf makes a new array one slot longer and param fills the last slot. For
         * example, length 2 becomes 3 with param at index 2. An array passed earlier to the setter
         * is left untouched. Each call copies every existing element, so n calls copy about n
         * squared over two elements in all, and a null param is stored as a null element.
         */
        public void addMedicionesDiariaGeneral(MedicionDiariaGeneral param) {
            medicionesDiariaGeneral = medicionesDiariaGeneral == null ? new MedicionDiariaGeneral[] {param} : java.util.Arrays.copyOf(medicionesDiariaGeneral, medicionesDiariaGeneral.length + 1);
            medicionesDiariaGeneral[medicionesDiariaGeneral.length - 1] = param;
        }

        public MedicionDiariaExistencia[] getMedicionesDiariaExistencia() {
            return medicionesDiariaExistencia;
        }

        public void setMedicionesDiariaExistencia(MedicionDiariaExistencia[] param) {
            this.medicionesDiariaExistencia = param;
        }

        public void addMedicionesDiariaExistencia(MedicionDiariaExistencia param) {
            // Same copy-and-append growth as addMedicionesDiariaGeneral, applied to the stock
            // rows.
            medicionesDiariaExistencia = medicionesDiariaExistencia == null ? new MedicionDiariaExistencia[] {param} : java.util.Arrays.copyOf(medicionesDiariaExistencia, medicionesDiariaExistencia.length + 1);
            medicionesDiariaExistencia[medicionesDiariaExistencia.length - 1] = param;
        }

        public MedicionDiariaAutoconsumo[] getMedicionesDiariaAutoconsumo() {
            return medicionesDiariaAutoconsumo;
        }

        public void setMedicionesDiariaAutoconsumo(MedicionDiariaAutoconsumo[] param) {
            this.medicionesDiariaAutoconsumo = param;
        }

        public void addMedicionesDiariaAutoconsumo(MedicionDiariaAutoconsumo param) {
            // Same copy-and-append growth as addMedicionesDiariaGeneral, applied to the
            // own-consumption rows.
            medicionesDiariaAutoconsumo = medicionesDiariaAutoconsumo == null ? new MedicionDiariaAutoconsumo[] {param} : java.util.Arrays.copyOf(medicionesDiariaAutoconsumo, medicionesDiariaAutoconsumo.length + 1);
            medicionesDiariaAutoconsumo[medicionesDiariaAutoconsumo.length - 1] = param;
        }

        public MedicionDiariaPcdb[] getMedicionesDiariaPcdb() {
            return medicionesDiariaPcdb;
        }

        public void setMedicionesDiariaPcdb(MedicionDiariaPcdb[] param) {
            this.medicionesDiariaPcdb = param;
        }

        public void addMedicionesDiariaPcdb(MedicionDiariaPcdb param) {
            // Same copy-and-append growth as addMedicionesDiariaGeneral, applied to the PCDB rows.
            medicionesDiariaPcdb = medicionesDiariaPcdb == null ? new MedicionDiariaPcdb[] {param} : java.util.Arrays.copyOf(medicionesDiariaPcdb, medicionesDiariaPcdb.length + 1);
            medicionesDiariaPcdb[medicionesDiariaPcdb.length - 1] = param;
        }
    }

    /** Daily measure of a position. */
    public static class MedicionDiariaGeneral implements java.io.Serializable {

        private TipoString20 codPosicion;
        /**
         * The movement date is stored as whatever Calendar the caller sets. No time zone or
         * truncation is applied here.
         */
        private java.util.Calendar fechaMovimiento;
        private TipoLong11 cantidadkWh;

        public TipoString20 getCodPosicion() {
            return codPosicion;
        }

        public void setCodPosicion(TipoString20 param) {
            this.codPosicion = param;
        }

        public java.util.Calendar getFechaMovimiento() {
            return fechaMovimiento;
        }

        public void setFechaMovimiento(java.util.Calendar param) {
            this.fechaMovimiento = param;
        }

        public TipoLong11 getCantidadkWh() {
            return cantidadkWh;
        }

        public void setCantidadkWh(TipoLong11 param) {
            this.cantidadkWh = param;
        }
    }

    /** Daily stock of an infrastructure. */
    public static class MedicionDiariaExistencia implements java.io.Serializable {

        private TipoString20 codInfr;
        private java.util.Calendar fechaMovimiento;
        private TipoLong11 cantidadkWh;
        /**
         * A cubic-metre quantity sits next to the kWh one as a separate field, and nothing here
         * relates the two.
         */
        private TipoInt7 cantidadMetroCubico;

        public TipoString20 getCodInfr() {
            return codInfr;
        }

        public void setCodInfr(TipoString20 param) {
            this.codInfr = param;
        }

        public java.util.Calendar getFechaMovimiento() {
            return fechaMovimiento;
        }

        public void setFechaMovimiento(java.util.Calendar param) {
            this.fechaMovimiento = param;
        }

        public TipoLong11 getCantidadkWh() {
            return cantidadkWh;
        }

        public void setCantidadkWh(TipoLong11 param) {
            this.cantidadkWh = param;
        }

        public TipoInt7 getCantidadMetroCubico() {
            return cantidadMetroCubico;
        }

        public void setCantidadMetroCubico(TipoInt7 param) {
            this.cantidadMetroCubico = param;
        }
    }

    /** Daily own consumption of an installation. */
    public static class MedicionDiariaAutoconsumo implements java.io.Serializable {

        private TipoString20 codInfr;
        /**
         * Each own-consumption row carries its installation type from TipoInstalacion next to the
         * infrastructure code.
         */
        private TipoInstalacion tipoInstalacion;
        private java.util.Calendar fechaMovimiento;
        private TipoLong11 cantidadkWh;

        public TipoString20 getCodInfr() {
            return codInfr;
        }

        public void setCodInfr(TipoString20 param) {
            this.codInfr = param;
        }

        public TipoInstalacion getTipoInstalacion() {
            return tipoInstalacion;
        }

        public void setTipoInstalacion(TipoInstalacion param) {
            this.tipoInstalacion = param;
        }

        public java.util.Calendar getFechaMovimiento() {
            return fechaMovimiento;
        }

        public void setFechaMovimiento(java.util.Calendar param) {
            this.fechaMovimiento = param;
        }

        public TipoLong11 getCantidadkWh() {
            return cantidadkWh;
        }

        public void setCantidadkWh(TipoLong11 param) {
            this.cantidadkWh = param;
        }
    }

    /** Daily ship load or unload (PCDB), with its losses. */
    public static class MedicionDiariaPcdb implements java.io.Serializable {

        /**
         * The ship is referenced through a Buque wrapper holding its sequence number. RepartoPCDB
         * in the final distribution stub holds numeroSecuencia directly instead.
         */
        private Buque buque;
        /**
         * Marks whether the row is a load or an unload, using TipoServicioBuque.
         */
        private TipoServicioBuque indicaCargaDescarga;
        private java.util.Calendar fechaMovimiento;
        private TipoLong11 cantidadkWh;
        private TipoInt7 cantidadMetroCubico;
        /**
         * Losses are kept as their own quantity beside cantidadkWh and cantidadMetroCubico; no
         * arithmetic links them in this class.
         */
        private TipoLong11 mermas;

        public Buque getBuque() {
            return buque;
        }

        public void setBuque(Buque param) {
            this.buque = param;
        }

        public TipoServicioBuque getIndicaCargaDescarga() {
            return indicaCargaDescarga;
        }

        public void setIndicaCargaDescarga(TipoServicioBuque param) {
            this.indicaCargaDescarga = param;
        }

        public java.util.Calendar getFechaMovimiento() {
            return fechaMovimiento;
        }

        public void setFechaMovimiento(java.util.Calendar param) {
            this.fechaMovimiento = param;
        }

        public TipoLong11 getCantidadkWh() {
            return cantidadkWh;
        }

        public void setCantidadkWh(TipoLong11 param) {
            this.cantidadkWh = param;
        }

        public TipoInt7 getCantidadMetroCubico() {
            return cantidadMetroCubico;
        }

        public void setCantidadMetroCubico(TipoInt7 param) {
            this.cantidadMetroCubico = param;
        }

        public TipoLong11 getMermas() {
            return mermas;
        }

        public void setMermas(TipoLong11 param) {
            this.mermas = param;
        }
    }

    /** A ship operation by its sequence number. */
    public static class Buque implements java.io.Serializable {

        private TipoString20 numeroSecuencia;

        public TipoString20 getNumeroSecuencia() {
            return numeroSecuencia;
        }

        public void setNumeroSecuencia(TipoString20 param) {
            this.numeroSecuencia = param;
        }
    }

    /** Answer element EnvioMedicionDiariaResponse. */
    public static class EnvioMedicionDiariaResponseE implements java.io.Serializable {

        /**
         * Null until the response is filled in, so check it before reading the file or the error.
         */
        private EnvioMedicionDiariaResponse envioMedicionDiariaResponse;

        public EnvioMedicionDiariaResponse getEnvioMedicionDiariaResponse() {
            return envioMedicionDiariaResponse;
        }

        public void setEnvioMedicionDiariaResponse(EnvioMedicionDiariaResponse param) {
            this.envioMedicionDiariaResponse = param;
        }
    }

    /** Answer to the sending: the file SL-ATR returns, or the error. */
    public static class EnvioMedicionDiariaResponse implements java.io.Serializable {

        /**
         * The file content and error are independent fields. Test both rather than assume that one
         * being set means the other is empty.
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
