/*
 * Models a two-value enumeration of XML NMToken codes, Z02 and Z03, built the same way as the unit
 * list. Each constant registers itself in a static token-to-instance map at class load, and
 * fromValue and fromString resolve text through that map. Equality is identity, and readResolve
 * restores the shared instance after deserialization. The Axis factories and the type descriptor
 * bind the class to its XML type.
 */
package com.cydenex.ocen.operacion.indisp_ws;

public class ListaTipoValor implements java.io.Serializable {
    private org.apache.axis.types.NMToken _value_;
    /**
     * This must stay declared above Z02 and Z03: static fields initialize in text order, and those
     * constructors write into the map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoValor(org.apache.axis.types.NMToken value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final org.apache.axis.types.NMToken _Z02 = new org.apache.axis.types.NMToken("Z02");
    public static final org.apache.axis.types.NMToken _Z03 = new org.apache.axis.types.NMToken("Z03");
    /**
     * These two are the only registered codes, so any other token, such as "Z04", is rejected by
     * fromValue.
     */
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoValor Z02 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoValor(_Z02);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoValor Z03 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoValor(_Z03);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    public static com.cydenex.ocen.operacion.indisp_ws.ListaTipoValor fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        com.cydenex.ocen.operacion.indisp_ws.ListaTipoValor enumeration = (com.cydenex.ocen.operacion.indisp_ws.ListaTipoValor)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }public static com.cydenex.ocen.operacion.indisp_ws.ListaTipoValor fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            // Any failure here, whether from building the token or from an unknown code, comes out
            // as a bare IllegalArgumentException.
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (java.lang.Exception e) {
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity comparison works because lookups and readResolve return the single registered
     * instance for each code.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Replaces a deserialized copy with the registered constant so that == and equals still hold
     * afterwards.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ListaTipoValor.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-code-lists/", "ListaTipoValor"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
