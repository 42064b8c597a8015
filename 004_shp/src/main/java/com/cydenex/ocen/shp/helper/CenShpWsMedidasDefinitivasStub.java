/*
 * Builds the final-measures request as a tree of plain beans and sends it in one call.
 * EnvioMedicionDefinitivaE wraps a header (kind of sending, P or D information, month and year)
 * and a MedicionDefinitiva that holds arrays of general, stock and own-consumption measures, each
 * a code with day-by-day details. procesarMedidasDefinitivas hands that tree to
 * CenShpWsStubBinding.call together with the service namespace and the answer class, and returns
 * the wrapped answer, which carries the file content or an error. The service client used for the
 * call is inherited from CenShpWsSlAtrStub, which the constructor gives the endpoint and the
 * action name. The list beans grow by one element on each add call, and the two code types look
 * their shared instances up by text.
 */
package com.cydenex.ocen.shp.helper;

/**
 * Axis2 client of the SL-ATR final measures service (operation procesarMedidasDefinitivas): sends the month's final general, stock or own-consumption measures and reads the file or error answered.
 */
public class CenShpWsMedidasDefinitivasStub extends CenShpWsSlAtrStub {

    /**
     * Passed with every call of procesarMedidasDefinitivas.
     */
    static final java.lang.String NAMESPACE = "http://slatr.enagas.es/MedidasDefinitivas";

    public CenShpWsMedidasDefinitivasStub(java.lang.String targetEndpoint) throws org.apache.axis2.AxisFault {
        // The action name is fixed here and matches the one operation this class sends.
        super(targetEndpoint, "urn:procesarMedidasDefinitivas");
    }

    public EnvioMedicionDefinitivaResponseE procesarMedidasDefinitivas(EnvioMedicionDefinitivaE request) throws java.rmi.RemoteException {
        // The result is cast to the answer class that call was asked to build; the method declares
        // RemoteException for a failed call.
        return (EnvioMedicionDefinitivaResponseE) CenShpWsStubBinding.call(_serviceClient, NAMESPACE, request, EnvioMedicionDefinitivaResponseE.class);
    }

    /** Request element EnvioMedicionDefinitiva. */
    public static class EnvioMedicionDefinitivaE implements java.io.Serializable {

        private EnvioMedicionDefinitiva envioMedicionDefinitiva;

        public EnvioMedicionDefinitiva getEnvioMedicionDefinitiva() {
            return envioMedicionDefinitiva;
        }

        public void setEnvioMedicionDefinitiva(EnvioMedicionDefinitiva param) {
            this.envioMedicionDefinitiva = param;
        }
    }

    /** Sending of final measures: header and measures. */
    public static class EnvioMedicionDefinitiva implements java.io.Serializable {

        private CabeceraEnvio cabeceraEnvio;
        private MedicionDefinitiva medicionDefinitiva;

        public CabeceraEnvio getCabeceraEnvio() {
            return cabeceraEnvio;
        }

        public void setCabeceraEnvio(CabeceraEnvio param) {
            this.cabeceraEnvio = param;
        }

        public MedicionDefinitiva getMedicionDefinitiva() {
            return medicionDefinitiva;
        }

        public void setMedicionDefinitiva(MedicionDefinitiva param) {
            this.medicionDefinitiva = param;
        }
    }

    /** Header of a sending: what it sends, provisional or final information, month and year. */
    public static class CabeceraEnvio implements java.io.Serializable {

        private TipoEnvioDefinitivo tipoEnvio;
        private TipoInformacion tipoInformacion;
        private TipoMonth month;
        private TipoYear year;

        public TipoEnvioDefinitivo getTipoEnvio() {
            return tipoEnvio;
        }

        public void setTipoEnvio(TipoEnvioDefinitivo param) {
            this.tipoEnvio = param;
        }

        public TipoInformacion getTipoInformacion() {
            return tipoInformacion;
        }

        public void setTipoInformacion(TipoInformacion param) {
            this.tipoInformacion = param;
        }

        public TipoMonth getMonth() {
            return month;
        }

        public void setMonth(TipoMonth param) {
            this.month = param;
        }

        public TipoYear getYear() {
            return year;
        }

        public void setYear(TipoYear param) {
            this.year = param;
        }
    }

    /** What a final sending holds. */
    public static class TipoEnvioDefinitivo implements java.io.Serializable {

        /**
         * Registry of the shared values by their text. It is declared before the constants so that
         * it already exists when their constructors add to it; below them, the first constructor
         * would find a null map.
         */
        private static final java.util.HashMap _table_ = new java.util.HashMap();

        private final java.lang.String value;

        /**
         * Protected, so only this class, its subclasses and its package can make new values; a
         * value built with isRegisterValue false is never found by fromValue.
         */
        protected TipoEnvioDefinitivo(java.lang.String value, boolean isRegisterValue) {
            this.value = value;
            if (isRegisterValue) {
                // A second value with the same text would replace the first one in the registry.
                _table_.put(value, this);
            }
        }

        public static final java.lang.String _GENERAL = "GENERAL";
        public static final java.lang.String _EXISTENCIAS = "EXISTENCIAS";
        public static final java.lang.String _AUTOCONSUMOS = "AUTOCONSUMOS";
        /**
         * These three are the values registered in this class, so fromValue accepts exactly
         * GENERAL, EXISTENCIAS and AUTOCONSUMOS.
         */
        public static final TipoEnvioDefinitivo GENERAL = new TipoEnvioDefinitivo(_GENERAL, true);
        public static final TipoEnvioDefinitivo EXISTENCIAS = new TipoEnvioDefinitivo(_EXISTENCIAS, true);
        public static final TipoEnvioDefinitivo AUTOCONSUMOS = new TipoEnvioDefinitivo(_AUTOCONSUMOS, true);

        public java.lang.String getValue() {
            return value;
        }

        public static TipoEnvioDefinitivo fromValue(java.lang.String value) {
            // The lookup is exact and case-sensitive and returns the shared constant itself, so
            // values can be compared with ==. Text such as "general", or null, finds nothing.
            TipoEnvioDefinitivo enumeration = (TipoEnvioDefinitivo) _table_.get(value);
            if (enumeration == null) {
                // The message is the rejected text.
                throw new java.lang.IllegalArgumentException(value);
            }
            return enumeration;
        }

        /**
         * Gives the wire text, e.g. "EXISTENCIAS".
         */
        public java.lang.String toString() {
            return value;
        }
    }

    /** Provisional (P) or final (D) information. */
    public static class TipoInformacion implements java.io.Serializable {

        /**
         * Declared before P and D for the same reason as in TipoEnvioDefinitivo: their
         * constructors fill it during class initialization.
         */
        private static final java.util.HashMap _table_ = new java.util.HashMap();

        private final java.lang.String value;

        protected TipoInformacion(java.lang.String value, boolean isRegisterValue) {
            this.value = value;
            if (isRegisterValue) {
                _table_.put(value, this);
            }
        }

        public static final java.lang.String _P = "P";
        public static final java.lang.String _D = "D";
        public static final TipoInformacion P = new TipoInformacion(_P, true);
        public static final TipoInformacion D = new TipoInformacion(_D, true);

        public java.lang.String getValue() {
            return value;
        }

        /**
         * Accepts only "P" or "D"; "p" or any other text throws IllegalArgumentException.
         */
        public static TipoInformacion fromValue(java.lang.String value) {
            TipoInformacion enumeration = (TipoInformacion) _table_.get(value);
            if (enumeration == null) {
                throw new java.lang.IllegalArgumentException(value);
            }
            return enumeration;
        }

        public java.lang.String toString() {
            return value;
        }
    }

    /** Month number. */
    public static class TipoMonth implements java.io.Serializable {

        /**
         * No range is checked here, so any value an UnsignedShort can hold is kept.
         */
        private org.apache.axis2.databinding.types.UnsignedShort tipoMonth;

        public org.apache.axis2.databinding.types.UnsignedShort getTipoMonth() {
            return tipoMonth;
        }

        public void setTipoMonth(org.apache.axis2.databinding.types.UnsignedShort param) {
            this.tipoMonth = param;
        }

        public java.lang.String toString() {
            // String.valueOf gives "null" when no month was set, and otherwise the number's text.
            return java.lang.String.valueOf(tipoMonth);
        }
    }

    /** Year number. */
    public static class TipoYear implements java.io.Serializable {

        private org.apache.axis2.databinding.types.UnsignedShort tipoYear;

        public org.apache.axis2.databinding.types.UnsignedShort getTipoYear() {
            return tipoYear;
        }

        public void setTipoYear(org.apache.axis2.databinding.types.UnsignedShort param) {
            this.tipoYear = param;
        }

        public java.lang.String toString() {
            // Gives "null" when no year was set, and otherwise the number's text.
            return java.lang.String.valueOf(tipoYear);
        }
    }

    /** The final measures of each kind. */
    public static class MedicionDefinitiva implements java.io.Serializable {

        private MedicionDefinitivaGeneral[] medicionesDefinitivaGeneral;
        private MedicionDefinitivaExistencias[] medicionesDefinitivaExistencias;
        private MedicionDefinitivaAutoconsumo[] medicionesDefinitivaAutoconsumos;

        public MedicionDefinitivaGeneral[] getMedicionesDefinitivaGeneral() {
            // The stored array itself is returned, so changes made to its elements show in this
            // object.
            return medicionesDefinitivaGeneral;
        }

        public void setMedicionesDefinitivaGeneral(MedicionDefinitivaGeneral[] param) {
            // Replaces the whole array; a later add grows the array given here.
            this.medicionesDefinitivaGeneral = param;
        }

        public void addMedicionesDefinitivaGeneral(MedicionDefinitivaGeneral param) {
            // Each add copies the array into one a slot longer and writes param into the last
            // slot. With two stored, a third add gives length 3 with param at index 2. A null
            // array starts as a one-element array, so adding n items makes n copies.
            medicionesDefinitivaGeneral = medicionesDefinitivaGeneral == null ? new MedicionDefinitivaGeneral[] {param} : java.util.Arrays.copyOf(medicionesDefinitivaGeneral, medicionesDefinitivaGeneral.length + 1);
            medicionesDefinitivaGeneral[medicionesDefinitivaGeneral.length - 1] = param;
        }

        public MedicionDefinitivaExistencias[] getMedicionesDefinitivaExistencias() {
            return medicionesDefinitivaExistencias;
        }

        public void setMedicionesDefinitivaExistencias(MedicionDefinitivaExistencias[] param) {
            this.medicionesDefinitivaExistencias = param;
        }

        public void addMedicionesDefinitivaExistencias(MedicionDefinitivaExistencias param) {
            // Grows the same way as addMedicionesDefinitivaGeneral.
            medicionesDefinitivaExistencias = medicionesDefinitivaExistencias == null ? new MedicionDefinitivaExistencias[] {param} : java.util.Arrays.copyOf(medicionesDefinitivaExistencias, medicionesDefinitivaExistencias.length + 1);
            medicionesDefinitivaExistencias[medicionesDefinitivaExistencias.length - 1] = param;
        }

        public MedicionDefinitivaAutoconsumo[] getMedicionesDefinitivaAutoconsumos() {
            return medicionesDefinitivaAutoconsumos;
        }

        public void setMedicionesDefinitivaAutoconsumos(MedicionDefinitivaAutoconsumo[] param) {
            this.medicionesDefinitivaAutoconsumos = param;
        }

        public void addMedicionesDefinitivaAutoconsumos(MedicionDefinitivaAutoconsumo param) {
            // Grows the same way as addMedicionesDefinitivaGeneral.
            medicionesDefinitivaAutoconsumos = medicionesDefinitivaAutoconsumos == null ? new MedicionDefinitivaAutoconsumo[] {param} : java.util.Arrays.copyOf(medicionesDefinitivaAutoconsumos, medicionesDefinitivaAutoconsumos.length + 1);
            medicionesDefinitivaAutoconsumos[medicionesDefinitivaAutoconsumos.length - 1] = param;
        }
    }

    /** Final measures of a position, day by day. */
    public static class MedicionDefinitivaGeneral implements java.io.Serializable {

        /**
         * The position code, paired with one Detalle per day.
         */
        private TipoString20 codPosicion;
        private Detalle[] detalles;

        public TipoString20 getCodPosicion() {
            return codPosicion;
        }

        public void setCodPosicion(TipoString20 param) {
            this.codPosicion = param;
        }

        public Detalle[] getDetalles() {
            return detalles;
        }

        public void setDetalles(Detalle[] param) {
            this.detalles = param;
        }

        public void addDetalles(Detalle param) {
            // Same one-slot growth as the other add methods.
            detalles = detalles == null ? new Detalle[] {param} : java.util.Arrays.copyOf(detalles, detalles.length + 1);
            detalles[detalles.length - 1] = param;
        }
    }

    /** Final stock of an infrastructure, day by day. */
    public static class MedicionDefinitivaExistencias implements java.io.Serializable {

        private TipoString20 codInfr;
        /**
         * Stock details add cubic metres to each day's kWh.
         */
        private DetalleExistencias[] detalles;

        public TipoString20 getCodInfr() {
            return codInfr;
        }

        public void setCodInfr(TipoString20 param) {
            this.codInfr = param;
        }

        public DetalleExistencias[] getDetalles() {
            return detalles;
        }

        public void setDetalles(DetalleExistencias[] param) {
            this.detalles = param;
        }

        public void addDetalles(DetalleExistencias param) {
            // Same one-slot growth as the other add methods.
            detalles = detalles == null ? new DetalleExistencias[] {param} : java.util.Arrays.copyOf(detalles, detalles.length + 1);
            detalles[detalles.length - 1] = param;
        }
    }

    /** Final own consumption of an installation, day by day. */
    public static class MedicionDefinitivaAutoconsumo implements java.io.Serializable {

        private TipoString20 codInfr;
        private Detalle[] detalles;

        public TipoString20 getCodInfr() {
            return codInfr;
        }

        public void setCodInfr(TipoString20 param) {
            this.codInfr = param;
        }

        public Detalle[] getDetalles() {
            return detalles;
        }

        public void setDetalles(Detalle[] param) {
            this.detalles = param;
        }

        public void addDetalles(Detalle param) {
            // Same one-slot growth as the other add methods.
            detalles = detalles == null ? new Detalle[] {param} : java.util.Arrays.copyOf(detalles, detalles.length + 1);
            detalles[detalles.length - 1] = param;
        }
    }

    /** Quantity of a day. */
    public static class Detalle implements java.io.Serializable {

        /**
         * The day of the measure as a Calendar, paired with its quantity in kWh.
         */
        private java.util.Calendar fecha;
        private TipoLong11 cantidadkWh;

        public java.util.Calendar getFecha() {
            return fecha;
        }

        public void setFecha(java.util.Calendar param) {
            this.fecha = param;
        }

        public TipoLong11 getCantidadkWh() {
            return cantidadkWh;
        }

        public void setCantidadkWh(TipoLong11 param) {
            this.cantidadkWh = param;
        }
    }

    /** Stock of a day. */
    public static class DetalleExistencias implements java.io.Serializable {

        private java.util.Calendar fecha;
        private TipoLong11 cantidadkWh;
        /**
         * The stock's volume in cubic metres, kept alongside the kWh of the same day.
         */
        private TipoInt7 cantidadMetroCubico;

        public java.util.Calendar getFecha() {
            return fecha;
        }

        public void setFecha(java.util.Calendar param) {
            this.fecha = param;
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

    /** Answer element EnvioMedicionDefinitivaResponse. */
    public static class EnvioMedicionDefinitivaResponseE implements java.io.Serializable {

        /**
         * The single wrapped answer, null until it is set.
         */
        private EnvioMedicionDefinitivaResponse envioMedicionDefinitivaResponse;

        public EnvioMedicionDefinitivaResponse getEnvioMedicionDefinitivaResponse() {
            return envioMedicionDefinitivaResponse;
        }

        public void setEnvioMedicionDefinitivaResponse(EnvioMedicionDefinitivaResponse param) {
            this.envioMedicionDefinitivaResponse = param;
        }
    }

    /** Answer to the sending: the file SL-ATR returns, or the error. */
    public static class EnvioMedicionDefinitivaResponse implements java.io.Serializable {

        /**
         * The returned file as a DataHandler, read through its input stream.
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
