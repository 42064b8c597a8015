package com.cydenex.ocen.operacion.indisp_ws;

/**
 * Core component TipoIdentificacionMensaje of the grid operator's message schemas: an empty element whose value is carried in its attribute v.
 */
public class TipoIdentificacionMensaje implements java.io.Serializable {
    private java.lang.String v;  // attribute

    public TipoIdentificacionMensaje() {
    }

    public java.lang.String getV() {
        return v;
    }

    public void setV(java.lang.String v) {
        this.v = v;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TipoIdentificacionMensaje.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoIdentificacionMensaje"));
        org.apache.axis.description.AttributeDesc attrField = null;
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("v");
        attrField.setXmlName(new javax.xml.namespace.QName("", "v"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
