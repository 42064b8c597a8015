package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * Core component TipoMensaje of the grid operator's message schemas: an empty element whose value is carried in its attribute v.
 */
public class TipoMensaje implements java.io.Serializable {
    private ListaTipoMensaje v;  // attribute

    public TipoMensaje() {
    }

    public ListaTipoMensaje getV() {
        return v;
    }

    public void setV(ListaTipoMensaje v) {
        this.v = v;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TipoMensaje.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoMensaje"));
        org.apache.axis.description.AttributeDesc attrField = null;
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("v");
        attrField.setXmlName(new javax.xml.namespace.QName("", "v"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoMensaje"));
        typeDesc.addFieldDesc(attrField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
