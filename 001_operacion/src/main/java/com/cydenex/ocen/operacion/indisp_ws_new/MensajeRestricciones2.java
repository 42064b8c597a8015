/*
 * Holds one restriction message as a mutable bean that Apache Axis maps to and from the XML type
 * MensajeRestricciones: ten single-valued header fields and an array of SeriesTemporales2 entries.
 * Callers fill it through the setters and read it through the getters; nothing is validated or
 * copied, so each getter returns exactly the reference last stored. The static block builds one
 * TypeDesc shared by all instances, pairing every Java property with its element name and schema
 * type, and getTypeDesc hands that metadata to Axis when it writes or reads the bean.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * Unavailability message of the 2014 schema (with the coded unavailability reason): header fields and its time series.
 */
public class MensajeRestricciones2 implements java.io.Serializable {
    /**
     * Header fields stay null until a setter runs; Axis creates the bean with the no-argument
     * constructor and then fills them one by one through the setters while reading a message.
     */
    private TipoIdentificacionMensaje identificacionMensaje;
    private TipoVersion versionMensaje;
    private TipoMensaje tipoMensaje;
    private TipoProceso tipoProceso;
    private TipoClasificacion tipoClasificacion;
    private TipoSujetoMensaje identificacionRemitente;
    private TipoFuncion funcionRemitente;
    private TipoSujetoMensaje identificacionDestinatario;
    private TipoFuncion funcionDestinatario;
    private TipoFechaHoraMensaje fechaHoraMensaje;
    /**
     * Body of the message; it may be null, and its length is whatever the caller or the incoming
     * XML supplied, since no code here sizes or checks it.
     */
    private SeriesTemporales2[] seriesTemporales;

    public MensajeRestricciones2() {
    }

    public TipoIdentificacionMensaje getIdentificacionMensaje() {
        return identificacionMensaje;
    }

    public void setIdentificacionMensaje(TipoIdentificacionMensaje identificacionMensaje) {
        this.identificacionMensaje = identificacionMensaje;
    }

    public TipoVersion getVersionMensaje() {
        return versionMensaje;
    }

    public void setVersionMensaje(TipoVersion versionMensaje) {
        this.versionMensaje = versionMensaje;
    }

    public TipoMensaje getTipoMensaje() {
        return tipoMensaje;
    }

    public void setTipoMensaje(TipoMensaje tipoMensaje) {
        this.tipoMensaje = tipoMensaje;
    }

    public TipoProceso getTipoProceso() {
        return tipoProceso;
    }

    public void setTipoProceso(TipoProceso tipoProceso) {
        this.tipoProceso = tipoProceso;
    }

    public TipoClasificacion getTipoClasificacion() {
        return tipoClasificacion;
    }

    public void setTipoClasificacion(TipoClasificacion tipoClasificacion) {
        this.tipoClasificacion = tipoClasificacion;
    }

    public TipoSujetoMensaje getIdentificacionRemitente() {
        return identificacionRemitente;
    }

    public void setIdentificacionRemitente(TipoSujetoMensaje identificacionRemitente) {
        this.identificacionRemitente = identificacionRemitente;
    }

    public TipoFuncion getFuncionRemitente() {
        return funcionRemitente;
    }

    public void setFuncionRemitente(TipoFuncion funcionRemitente) {
        this.funcionRemitente = funcionRemitente;
    }

    public TipoSujetoMensaje getIdentificacionDestinatario() {
        return identificacionDestinatario;
    }

    public void setIdentificacionDestinatario(TipoSujetoMensaje identificacionDestinatario) {
        this.identificacionDestinatario = identificacionDestinatario;
    }

    public TipoFuncion getFuncionDestinatario() {
        return funcionDestinatario;
    }

    public void setFuncionDestinatario(TipoFuncion funcionDestinatario) {
        this.funcionDestinatario = funcionDestinatario;
    }

    public TipoFechaHoraMensaje getFechaHoraMensaje() {
        return fechaHoraMensaje;
    }

    public void setFechaHoraMensaje(TipoFechaHoraMensaje fechaHoraMensaje) {
        this.fechaHoraMensaje = fechaHoraMensaje;
    }

    /**
     * Returns the stored array reference itself, so a change to one of its elements is seen by
     * this message.
     */
    public SeriesTemporales2[] getSeriesTemporales() {
        return seriesTemporales;
    }

    /**
     * Stores the caller's array as is; if the caller later changes that array, this message
     * changes with it.
     */
    public void setSeriesTemporales(SeriesTemporales2[] seriesTemporales) {
        this.seriesTemporales = seriesTemporales;
    }

    /**
     * Has no range check of its own: with a null array it throws NullPointerException, and with
     * two series index 2 throws ArrayIndexOutOfBoundsException.
     */
    public SeriesTemporales2 getSeriesTemporales(int i) {
        return this.seriesTemporales[i];
    }

    /**
     * Replaces one entry in place and never grows the array, so the array must already be set with
     * a length greater than i; for a length-3 array only indexes 0 to 2 work.
     */
    public void setSeriesTemporales(int i, SeriesTemporales2 _value) {
        this.seriesTemporales[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(MensajeRestricciones2.class, true);

    static {
        // The XML name has no trailing 2 while the Java class does, so Axis relates the two only
        // through this namespace and local name together.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "MensajeRestricciones"));
        // One variable is reused: each group of calls creates a fresh descriptor, fills it and
        // adds it before the variable is reassigned, so moving a call from one group to another
        // attaches that setting to the wrong element.
        org.apache.axis.description.ElementDesc elemField = null;
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name must equal the bean property behind getIdentificacionMensaje and
        // setIdentificacionMensaje, while the XML name keeps the capitalised element name.
        elemField.setFieldName("identificacionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "IdentificacionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoIdentificacionMensaje"));
        // Records the element as not nillable in the metadata, so it is not described as able to
        // carry xsi:nil.
        elemField.setNillable(false);
        // Axis writes child elements in the order the field descriptors are added, so moving a
        // group here changes the element order of the serialized message.
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "VersionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoVersion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "TipoMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoProceso");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "TipoProceso"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoProceso"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoClasificacion");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "TipoClasificacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoClasificacion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionRemitente");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "IdentificacionRemitente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoSujetoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("funcionRemitente");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "FuncionRemitente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFuncion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionDestinatario");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "IdentificacionDestinatario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoSujetoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("funcionDestinatario");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "FuncionDestinatario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFuncion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaHoraMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "FechaHoraMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFechaHoraMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("seriesTemporales");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "SeriesTemporales"));
        // Unlike the header elements, whose types come from the shared core-components namespace,
        // the series type is named in the message namespace, matching the type SeriesTemporales2
        // declares for itself.
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "SeriesTemporales"));
        elemField.setNillable(false);
        // Unbounded maxOccurs makes the array appear as repeated SeriesTemporales sibling elements
        // with no wrapper, one per entry; a message holding three series yields three such
        // elements.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single TypeDesc built once, when the class is initialised; every call yields
        // that same instance.
        return typeDesc;
    }
}
