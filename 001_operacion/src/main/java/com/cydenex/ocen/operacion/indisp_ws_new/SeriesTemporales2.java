/*
 * Holds one time series as an Axis bean in this class's message namespace, with ten single-valued
 * fields. It matches SeriesTemporales except that a coded reason, codigoMotivoIndisp, takes the
 * place of the etiqCtd label, while the free-text motivo is kept. The setters store references and
 * the getters return them unchanged, without checks. The static block fixes the element order and
 * names that Axis uses for this type, and MensajeRestricciones2 refers to this type for its
 * repeated SeriesTemporales elements.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * One time series of an unavailability message (2014 schema): as the 2012 series, with the coded unavailability reason instead of the power label.
 */
public class SeriesTemporales2 implements java.io.Serializable {
    private TipoIdentificacionSerie identificacionSeriesTemporales;
    private TipoNegocio tipoNegocio;
    private TipoCadena10 idOrden;
    private TipoHorizonte horizonte;
    private TipoUF UF;
    private TipoDecimal71 ctd;
    /**
     * Coded reason of type TipoMotivoIndisp, held next to the free-text motivo; nothing here
     * checks that the two agree or that both are set.
     */
    private TipoMotivoIndisp codigoMotivoIndisp;
    private TipoTextoLibre80 motivo;
    private TipoEstadoIndisponibilidad estado;
    private TipoUnidadMedida unidadMedida;

    /**
     * Axis creates the bean through this constructor and then calls the setters; every field is
     * null until then.
     */
    public SeriesTemporales2() {
    }

    /**
     * Each getter returns the stored reference as is, including null when the element never
     * arrived.
     */
    public TipoIdentificacionSerie getIdentificacionSeriesTemporales() {
        return identificacionSeriesTemporales;
    }

    public void setIdentificacionSeriesTemporales(TipoIdentificacionSerie identificacionSeriesTemporales) {
        this.identificacionSeriesTemporales = identificacionSeriesTemporales;
    }

    public TipoNegocio getTipoNegocio() {
        return tipoNegocio;
    }

    public void setTipoNegocio(TipoNegocio tipoNegocio) {
        this.tipoNegocio = tipoNegocio;
    }

    public TipoCadena10 getIdOrden() {
        return idOrden;
    }

    public void setIdOrden(TipoCadena10 idOrden) {
        this.idOrden = idOrden;
    }

    public TipoHorizonte getHorizonte() {
        return horizonte;
    }

    public void setHorizonte(TipoHorizonte horizonte) {
        this.horizonte = horizonte;
    }

    public TipoUF getUF() {
        return UF;
    }

    public void setUF(TipoUF UF) {
        this.UF = UF;
    }

    public TipoDecimal71 getCtd() {
        return ctd;
    }

    public void setCtd(TipoDecimal71 ctd) {
        this.ctd = ctd;
    }

    public TipoMotivoIndisp getCodigoMotivoIndisp() {
        return codigoMotivoIndisp;
    }

    public void setCodigoMotivoIndisp(TipoMotivoIndisp codigoMotivoIndisp) {
        this.codigoMotivoIndisp = codigoMotivoIndisp;
    }

    public TipoTextoLibre80 getMotivo() {
        return motivo;
    }

    public void setMotivo(TipoTextoLibre80 motivo) {
        this.motivo = motivo;
    }

    public TipoEstadoIndisponibilidad getEstado() {
        return estado;
    }

    public void setEstado(TipoEstadoIndisponibilidad estado) {
        this.estado = estado;
    }

    public TipoUnidadMedida getUnidadMedida() {
        return unidadMedida;
    }

    public void setUnidadMedida(TipoUnidadMedida unidadMedida) {
        this.unidadMedida = unidadMedida;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SeriesTemporales2.class, true);

    static {
        // Same local name as the type of SeriesTemporales; only the namespace separates the two,
        // and MensajeRestricciones2 names this one for its array elements.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "SeriesTemporales"));
        org.apache.axis.description.ElementDesc elemField = null;
        elemField = new org.apache.axis.description.ElementDesc();
        // Property names must match the accessor names exactly for Axis to bind each element.
        elemField.setFieldName("identificacionSeriesTemporales");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "IdentificacionSeriesTemporales"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoIdentificacionSerie"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoNegocio");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "TipoNegocio"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoNegocio"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idOrden");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "IdOrden"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoCadena10"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("horizonte");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "Horizonte"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoHorizonte"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // Bean introspection keeps a property name unchanged when its first two letters are upper
        // case, so getUF gives the property UF and the field name must be UF.
        elemField.setFieldName("UF");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "UF"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoUF"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ctd");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "Ctd"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoDecimal71"));
        // Every element is recorded as not nillable, so none is described as able to carry
        // xsi:nil.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // Inserted between Ctd and Motivo; because Axis writes child elements in the order
        // descriptors are added, moving this group changes where CodigoMotivoIndisp appears in the
        // series.
        elemField.setFieldName("codigoMotivoIndisp");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "CodigoMotivoIndisp"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoMotivoIndisp"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("motivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "Motivo"));
        // The free-text reason keeps the same element name and type as in SeriesTemporales.
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoTextoLibre80"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("estado");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "Estado"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoEstadoIndisponibilidad"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("unidadMedida");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "UnidadMedida"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoUnidadMedida"));
        elemField.setNillable(false);
        // No descriptor here sets maxOccurs, so each property maps to a single element.
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the one TypeDesc filled by the static block.
        return typeDesc;
    }
}
