/*
 * Uses the same singleton enumeration pattern for a set of two codes, A01 and NES. The static
 * table is created first, the two token constants next, and each instance registers itself under
 * its token as it is constructed. Lookups, identity equality and readResolve all rely on that
 * table holding one instance per code. The Axis serializer factories and the type metadata tie the
 * class to its XML type name.
 */
package com.cydenex.ocen.operacion.indisp_ws;

public class ListaTipoCodificacion implements java.io.Serializable {
    private org.apache.axis.types.NMToken _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoCodificacion(org.apache.axis.types.NMToken value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final org.apache.axis.types.NMToken _A01 = new org.apache.axis.types.NMToken("A01");
    public static final org.apache.axis.types.NMToken _NES = new org.apache.axis.types.NMToken("NES");
    /**
     * After these two initializers run, the table has exactly two entries, so any other text
     * passed to fromValue or fromString fails with IllegalArgumentException.
     */
    public static final ListaTipoCodificacion A01 = new ListaTipoCodificacion(_A01);
    public static final ListaTipoCodificacion NES = new ListaTipoCodificacion(_NES);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    public static ListaTipoCodificacion fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        ListaTipoCodificacion enumeration = (ListaTipoCodificacion)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ListaTipoCodificacion fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            // A string such as NES becomes a new token that has to match the registered key by its
            // text. Any failure, including an unknown code, is rethrown as a bare
            // IllegalArgumentException.
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (java.lang.Exception e) {
            throw new java.lang.IllegalArgumentException();
        }
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Replaces a deserialized copy with the registered instance, which keeps the identity check in
     * equals correct after serialization.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ListaTipoCodificacion.class);
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-code-lists/", "ListaTipoCodificacion"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
