package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * Core component TipoFuncion of the grid operator's message schemas: an empty element whose value is carried in its attribute v.
 */
public class TipoFuncion implements java.io.Serializable {
    private ListaTipoFuncion v;  // attribute

    public TipoFuncion() {
    }

    public ListaTipoFuncion getV() {
        return v;
    }

    public void setV(ListaTipoFuncion v) {
        this.v = v;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TipoFuncion.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFuncion"));
        org.apache.axis.description.AttributeDesc attrField = null;
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("v");
        attrField.setXmlName(new javax.xml.namespace.QName("", "v"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoFuncion"));
        typeDesc.addFieldDesc(attrField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
