/*
 * Carries the code and text of one reason as a bean bound by Axis to the anonymous Motivo type of
 * this class's message namespace. Its fields and accessors match those of Motivo; only the
 * namespace of its XML type and element names differs.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * Reason of an acknowledgement (2014 schema): its code and text.
 */
public class Motivo2 implements java.io.Serializable {
    /**
     * Both references start null and are neither checked nor copied by the setters.
     */
    private TipoCodigoMotivo codigoMotivo;
    private TipoTextoMotivo textoMotivo;

    public Motivo2() {
    }

    public TipoCodigoMotivo getCodigoMotivo() {
        return codigoMotivo;
    }

    public void setCodigoMotivo(TipoCodigoMotivo codigoMotivo) {
        this.codigoMotivo = codigoMotivo;
    }

    public TipoTextoMotivo getTextoMotivo() {
        return textoMotivo;
    }

    public void setTextoMotivo(TipoTextoMotivo textoMotivo) {
        this.textoMotivo = textoMotivo;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Motivo2.class, true);

    static {
        // The local name >Motivo is the same as the one Motivo uses, so only this namespace
        // separates the two XML types.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", ">Motivo"));
        org.apache.axis.description.ElementDesc elemField = null;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codigoMotivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "CodigoMotivo"));
        // The element types still come from the shared core-components namespace; only the type
        // and element names sit in the message namespace.
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoCodigoMotivo"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textoMotivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "TextoMotivo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoTextoMotivo"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the one TypeDesc filled by the static block.
        return typeDesc;
    }
}
