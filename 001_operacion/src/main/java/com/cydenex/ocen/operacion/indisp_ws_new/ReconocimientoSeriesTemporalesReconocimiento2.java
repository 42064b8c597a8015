/*
 * Describes the acknowledgement of one time series: the series identifier plus an array of Motivo2
 * reasons, bound by Axis to an anonymous type nested inside the Reconocimiento element. The array
 * is stored and returned by reference, and the indexed accessors work only within the array
 * already set.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * Acknowledgement of one time series (2014 schema): the series id and its reasons.
 */
public class ReconocimientoSeriesTemporalesReconocimiento2 implements java.io.Serializable {
    private TipoIdentificacionSerie identificacionSeriesTemporales;
    /**
     * May be null or hold any number of reasons; no code here sizes it.
     */
    private Motivo2[] motivo;

    public ReconocimientoSeriesTemporalesReconocimiento2() {
    }

    public TipoIdentificacionSerie getIdentificacionSeriesTemporales() {
        return identificacionSeriesTemporales;
    }

    public void setIdentificacionSeriesTemporales(TipoIdentificacionSerie identificacionSeriesTemporales) {
        this.identificacionSeriesTemporales = identificacionSeriesTemporales;
    }

    public Motivo2[] getMotivo() {
        return motivo;
    }

    public void setMotivo(Motivo2[] motivo) {
        this.motivo = motivo;
    }

    /**
     * With a null array this throws NullPointerException; with one reason, index 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Motivo2 getMotivo(int i) {
        return this.motivo[i];
    }

    /**
     * Overwrites an existing slot only; adding a reason needs a new, longer array passed to
     * setMotivo.
     */
    public void setMotivo(int i, Motivo2 _value) {
        this.motivo[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ReconocimientoSeriesTemporalesReconocimiento2.class, true);

    static {
        // Each > introduces an enclosing element, so this names the anonymous
        // SeriesTemporalesReconocimiento type declared inside the anonymous Reconocimiento type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", ">Reconocimiento>SeriesTemporalesReconocimiento"));
        org.apache.axis.description.ElementDesc elemField = null;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionSeriesTemporales");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "IdentificacionSeriesTemporales"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoIdentificacionSerie"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("motivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "Motivo"));
        // The element type is the XML type Motivo2 declares, which ties these reasons to Motivo2
        // rather than Motivo.
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", ">Motivo"));
        elemField.setNillable(false);
        // Each array entry becomes one Motivo sibling element; two reasons give two Motivo
        // elements.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
