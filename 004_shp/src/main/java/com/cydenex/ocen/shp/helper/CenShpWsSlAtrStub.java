/*
 * Base of the SL-ATR clients. Its constructor builds the Axis2 ServiceClient for an endpoint and a
 * SOAP action and stores it, with its AxisService, in the inherited Stub fields; subclasses pass
 * that client to CenShpWsStubBinding.call. The nested beans hold no logic and are mapped by
 * reflection, so each field name is also its element name. The Tipo* wrappers with a single field
 * named like their class travel as plain text, and the string enumerations are converted through
 * getValue and fromValue.
 */
package com.cydenex.ocen.shp.helper;

/**
 * Axis2 client of an SL-ATR measures or distribution service (CenShpWsMedidas*Stub, CenShpWsRepartos*Stub):
 * the service client for the endpoint and operation, and the types the services share.
 */
public abstract class CenShpWsSlAtrStub extends org.apache.axis2.client.Stub {

    /**
     * Protected, so only subclasses build it. Each subclass supplies its own SOAP action, and
     * every call made through the stub reuses the one client created here.
     */
    protected CenShpWsSlAtrStub(java.lang.String targetEndpoint, java.lang.String soapAction) throws org.apache.axis2.AxisFault {
        _serviceClient = CenShpWsStubBinding.createServiceClient(targetEndpoint, soapAction);
        _service = _serviceClient.getAxisService();
    }

    /** Share of a truck loading. */
    public static class DetalleRepartoPCCC implements java.io.Serializable {

        private TipoString20 sujeto;
        private TipoString20 plantaDestino;
        /**
         * A TipoLong11 is written as the text of its long: a value of 12345 becomes
         * <cantidad>12345</cantidad>.
         */
        private TipoLong11 cantidad;

        public TipoString20 getSujeto() {
            return sujeto;
        }

        public void setSujeto(TipoString20 param) {
            this.sujeto = param;
        }

        public TipoString20 getPlantaDestino() {
            return plantaDestino;
        }

        public void setPlantaDestino(TipoString20 param) {
            this.plantaDestino = param;
        }

        public TipoLong11 getCantidad() {
            return cantidad;
        }

        public void setCantidad(TipoLong11 param) {
            this.cantidad = param;
        }
    }

    /** Share of a ship operation. */
    public static class DetalleRepartoPCDB implements java.io.Serializable {

        private TipoString20 comercializador;
        private TipoLong11 cantidad;
        /**
         * A null mermas is left out of the message, but a TipoLong11 that was never set is sent as
         * 0, because its long field defaults to zero.
         */
        private TipoLong11 mermas;

        public TipoString20 getComercializador() {
            return comercializador;
        }

        public void setComercializador(TipoString20 param) {
            this.comercializador = param;
        }

        public TipoLong11 getCantidad() {
            return cantidad;
        }

        public void setCantidad(TipoLong11 param) {
            this.cantidad = param;
        }

        public TipoLong11 getMermas() {
            return mermas;
        }

        public void setMermas(TipoLong11 param) {
            this.mermas = param;
        }
    }

    /** Ship service: load (C) or unload (D). */
    public static class TipoServicioBuque implements java.io.Serializable {

        /**
         * Must come before C and D, which register themselves in it while static fields are set in
         * textual order.
         */
        private static final java.util.HashMap _table_ = new java.util.HashMap();

        private final java.lang.String value;

        protected TipoServicioBuque(java.lang.String value, boolean isRegisterValue) {
            this.value = value;
            if (isRegisterValue) {
                _table_.put(value, this);
            }
        }

        public static final java.lang.String _C = "C";
        public static final java.lang.String _D = "D";
        public static final TipoServicioBuque C = new TipoServicioBuque(_C, true);
        public static final TipoServicioBuque D = new TipoServicioBuque(_D, true);

        public java.lang.String getValue() {
            return value;
        }

        /**
         * Exact lookup: only C and D are accepted, and any other text throws
         * IllegalArgumentException.
         */
        public static TipoServicioBuque fromValue(java.lang.String value) {
            TipoServicioBuque enumeration = (TipoServicioBuque) _table_.get(value);
            if (enumeration == null) {
                throw new java.lang.IllegalArgumentException(value);
            }
            return enumeration;
        }

        public java.lang.String toString() {
            return value;
        }
    }

    /** Kind of installation. */
    public static class TipoInstalacion implements java.io.Serializable {

        /**
         * Registry for ERM and EC; it is declared before them so that it already exists when their
         * constructors write into it.
         */
        private static final java.util.HashMap _table_ = new java.util.HashMap();

        private final java.lang.String value;

        protected TipoInstalacion(java.lang.String value, boolean isRegisterValue) {
            this.value = value;
            if (isRegisterValue) {
                _table_.put(value, this);
            }
        }

        public static final java.lang.String _ERM = "ERM";
        public static final java.lang.String _EC = "EC";
        public static final TipoInstalacion ERM = new TipoInstalacion(_ERM, true);
        public static final TipoInstalacion EC = new TipoInstalacion(_EC, true);

        public java.lang.String getValue() {
            return value;
        }

        public static TipoInstalacion fromValue(java.lang.String value) {
            TipoInstalacion enumeration = (TipoInstalacion) _table_.get(value);
            if (enumeration == null) {
                throw new java.lang.IllegalArgumentException(value);
            }
            return enumeration;
        }

        public java.lang.String toString() {
            return value;
        }
    }

    /** Text of up to 20 characters. */
    public static class TipoString20 implements java.io.Serializable {

        /**
         * The binding treats this class as a simple type because its only instance field has the
         * class's name, ignoring case. If the field were renamed, the value would become a nested
         * element instead of text.
         */
        private java.lang.String tipoString20;

        public java.lang.String getTipoString20() {
            return tipoString20;
        }

        public void setTipoString20(java.lang.String param) {
            this.tipoString20 = param;
        }

        /**
         * String.valueOf prints an unset value as null instead of throwing.
         */
        public java.lang.String toString() {
            return java.lang.String.valueOf(tipoString20);
        }
    }

    /** Whole number of up to 11 digits. */
    public static class TipoLong11 implements java.io.Serializable {

        /**
         * Primitive, so an unset value is sent as 0. The binding reads it with Long.valueOf on the
         * trimmed text; non-numeric text throws NumberFormatException, which call wraps in an
         * AxisFault.
         */
        private long tipoLong11;

        public long getTipoLong11() {
            return tipoLong11;
        }

        public void setTipoLong11(long param) {
            this.tipoLong11 = param;
        }

        public java.lang.String toString() {
            return java.lang.String.valueOf(tipoLong11);
        }
    }

    /** Whole number of up to 7 digits. */
    public static class TipoInt7 implements java.io.Serializable {

        /**
         * Same simple-type rule, but read with Integer.valueOf, so digits beyond the int range
         * fail the read.
         */
        private int tipoInt7;

        public int getTipoInt7() {
            return tipoInt7;
        }

        public void setTipoInt7(int param) {
            this.tipoInt7 = param;
        }

        public java.lang.String toString() {
            return java.lang.String.valueOf(tipoInt7);
        }
    }

    /** Whole number of up to 8 digits. */
    public static class TipoInt8 implements java.io.Serializable {

        private int tipoInt8;

        public int getTipoInt8() {
            return tipoInt8;
        }

        public void setTipoInt8(int param) {
            this.tipoInt8 = param;
        }

        public java.lang.String toString() {
            return java.lang.String.valueOf(tipoInt8);
        }
    }

    /** Decimal number of 8 digits, 4 of them decimals. */
    public static class TipoDecimal84 implements java.io.Serializable {

        /**
         * Read with new BigDecimal on the trimmed text, which keeps the scale as sent: 12.5000
         * keeps four decimals and 12.5 keeps one.
         */
        private java.math.BigDecimal tipoDecimal84;

        public java.math.BigDecimal getTipoDecimal84() {
            return tipoDecimal84;
        }

        public void setTipoDecimal84(java.math.BigDecimal param) {
            this.tipoDecimal84 = param;
        }

        public java.lang.String toString() {
            return java.lang.String.valueOf(tipoDecimal84);
        }
    }

    /** Error answered instead of the file: its code, text and time. */
    public static class Error implements java.io.Serializable {

        /**
         * Each field is read from the element of the same name. fechaHoraError goes through
         * ConverterUtil.convertToDateTime, so a malformed time fails the whole call.
         */
        private java.lang.String codError;
        private java.lang.String descError;
        private java.util.Calendar fechaHoraError;

        public java.lang.String getCodError() {
            return codError;
        }

        public void setCodError(java.lang.String param) {
            this.codError = param;
        }

        public java.lang.String getDescError() {
            return descError;
        }

        public void setDescError(java.lang.String param) {
            this.descError = param;
        }

        public java.util.Calendar getFechaHoraError() {
            return fechaHoraError;
        }

        public void setFechaHoraError(java.util.Calendar param) {
            this.fechaHoraError = param;
        }
    }
}
