/*
 * Two-value XML enumeration for Apache Axis, built the same way as the other code lists. Each
 * constant registers its NMToken in a shared static map, fromValue and fromString resolve text
 * back to that single instance, and readResolve keeps identity equality intact across Java
 * serialization.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

public class ListaTipoValor implements java.io.Serializable {
    private org.apache.axis.types.NMToken _value_;
    /**
     * Must stay above the constants so that the map already exists when their constructors
     * register in it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoValor(org.apache.axis.types.NMToken value) {
        _value_ = value;
        // Registration in the map is what lets fromValue find this instance later.
        _table_.put(_value_,this);
    }

    public static final org.apache.axis.types.NMToken _Z02 = new org.apache.axis.types.NMToken("Z02");
    public static final org.apache.axis.types.NMToken _Z03 = new org.apache.axis.types.NMToken("Z03");
    public static final ListaTipoValor Z02 = new ListaTipoValor(_Z02);
    public static final ListaTipoValor Z03 = new ListaTipoValor(_Z03);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    /**
     * Only 'Z02' and 'Z03' resolve; anything else, including null, finds no entry and throws
     * IllegalArgumentException.
     */
    public static ListaTipoValor fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        ListaTipoValor enumeration = (ListaTipoValor)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Any failure while building the token is also turned into a bare IllegalArgumentException
     * that loses its original cause.
     */
    public static ListaTipoValor fromString(java.lang.String value)
          throws IllegalArgumentException {
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }
    /**
     * Identity is enough because only the two registered instances exist.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Replaces a deserialized copy with the registered constant so that equals, which compares
     * identity, still matches.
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
        // Names the XML type that Axis binds to this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoValor"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
