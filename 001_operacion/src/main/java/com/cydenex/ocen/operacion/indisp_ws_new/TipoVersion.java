package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * Core component TipoVersion of the grid operator's message schemas: an empty element whose value is carried in its attribute v.
 */
public class TipoVersion implements java.io.Serializable {
    private java.math.BigInteger v;  // attribute

    public TipoVersion() {
    }

    public java.math.BigInteger getV() {
        return v;
    }

    public void setV(java.math.BigInteger v) {
        this.v = v;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TipoVersion.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoVersion"));
        org.apache.axis.description.AttributeDesc attrField = null;
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("v");
        attrField.setXmlName(new javax.xml.namespace.QName("", "v"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        typeDesc.addFieldDesc(attrField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
