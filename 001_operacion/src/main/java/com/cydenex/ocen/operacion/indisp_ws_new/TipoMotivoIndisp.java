package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * Core component TipoMotivoIndisp of the grid operator's message schemas: an empty element whose value is carried in its attribute v.
 */
public class TipoMotivoIndisp implements java.io.Serializable {
    private ListaMotivoIndisp v;  // attribute

    public TipoMotivoIndisp() {
    }

    public ListaMotivoIndisp getV() {
        return v;
    }

    public void setV(ListaMotivoIndisp v) {
        this.v = v;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TipoMotivoIndisp.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoMotivoIndisp"));
        org.apache.axis.description.AttributeDesc attrField = null;
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("v");
        attrField.setXmlName(new javax.xml.namespace.QName("", "v"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaMotivoIndisp"));
        typeDesc.addFieldDesc(attrField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
