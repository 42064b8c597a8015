/*
 * Keeps a string value and a ListaTipoCodificacion code in two fields. It exposes them to Axis
 * serialization through a static TypeDesc, filled in once when the class loads. That TypeDesc
 * declares each field as an XML attribute with no namespace, using the XML type given for it.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * Core component TipoUF of the grid operator's message schemas: an empty element whose value is carried in its attributes.
 */
public class TipoUF implements java.io.Serializable {
    private java.lang.String v;  // attribute
    /**
     * Code-list typed; it is serialized as the codificacion attribute of the same element that
     * carries v.
     */
    private ListaTipoCodificacion codificacion;  // attribute

    public TipoUF() {
    }

    public java.lang.String getV() {
        return v;
    }

    public void setV(java.lang.String v) {
        this.v = v;
    }

    public ListaTipoCodificacion getCodificacion() {
        return codificacion;
    }

    public void setCodificacion(ListaTipoCodificacion codificacion) {
        this.codificacion = codificacion;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TipoUF.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoUF"));
        org.apache.axis.description.AttributeDesc attrField = null;
        // The field name set here has to match a getter/setter pair on this class, because Axis
        // reaches the value through that bean property.
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("v");
        attrField.setXmlName(new javax.xml.namespace.QName("", "v"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        // A separate descriptor is used here, since the one above is already held by typeDesc;
        // reusing it would overwrite the v mapping.
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("codificacion");
        attrField.setXmlName(new javax.xml.namespace.QName("", "codificacion"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoCodificacion"));
        typeDesc.addFieldDesc(attrField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
