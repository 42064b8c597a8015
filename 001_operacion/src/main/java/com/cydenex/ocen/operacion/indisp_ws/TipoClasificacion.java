package com.cydenex.ocen.operacion.indisp_ws;

/**
 * Core component TipoClasificacion of the grid operator's message schemas: an empty element whose value is carried in its attribute v.
 */
public class TipoClasificacion implements java.io.Serializable {
    private ListaTipoClasificacion v;  // attribute

    public TipoClasificacion() {
    }

    public ListaTipoClasificacion getV() {
        return v;
    }

    public void setV(ListaTipoClasificacion v) {
        this.v = v;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TipoClasificacion.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoClasificacion"));
        org.apache.axis.description.AttributeDesc attrField = null;
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("v");
        attrField.setXmlName(new javax.xml.namespace.QName("", "v"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-code-lists/", "ListaTipoClasificacion"));
        typeDesc.addFieldDesc(attrField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
