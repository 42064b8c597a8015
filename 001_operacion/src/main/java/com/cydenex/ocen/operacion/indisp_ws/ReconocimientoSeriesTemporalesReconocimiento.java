/*
 * An Axis bean for the series acknowledgement element, whose only content is its list of reasons.
 * The static block builds the TypeDesc once at class load, mapping the motivo array to repeated
 * Motivo child elements. Axis reads that metadata through getTypeDesc when it serializes or
 * deserializes the bean.
 */
package com.cydenex.ocen.operacion.indisp_ws;

/**
 * Acknowledgement of one time series (2007 schema): its reasons.
 */
public class ReconocimientoSeriesTemporalesReconocimiento implements java.io.Serializable {
    /**
     * Null until set. The array setter stores the given array itself rather than a copy.
     */
    private Motivo[] motivo;

    public ReconocimientoSeriesTemporalesReconocimiento() {
    }

    public Motivo[] getMotivo() {
        return motivo;
    }

    public void setMotivo(Motivo[] motivo) {
        this.motivo = motivo;
    }

    /**
     * Indexes straight into the array. It throws NullPointerException when no array is set and
     * ArrayIndexOutOfBoundsException outside 0 to length-1.
     */
    public Motivo getMotivo(int i) {
        return this.motivo[i];
    }

    /**
     * Replaces one slot of an existing array and never grows it, so the array must be set first
     * with enough length.
     */
    public void setMotivo(int i, Motivo _value) {
        this.motivo[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ReconocimientoSeriesTemporalesReconocimiento.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", ">Reconocimiento>SeriesTemporalesReconocimiento"));
        org.apache.axis.description.ElementDesc elemField = null;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("motivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "Motivo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", ">Motivo"));
        elemField.setNillable(false);
        // Unbounded, so any number of Motivo children map onto the single array field.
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
