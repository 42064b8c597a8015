package com.cydenex.ocen.operacion.indisp_ws;

/**
 * One time series of an unavailability message (2007 schema); no code of this package sets its fields.
 */
public class SeriesTemporales implements java.io.Serializable {

    public SeriesTemporales() {
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SeriesTemporales.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "SeriesTemporales"));
        org.apache.axis.description.ElementDesc elemField = null;
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
