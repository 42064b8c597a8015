/*
 * Models a closed set of two XML QName values as shared singleton instances, each registered by
 * its constructor in a static map keyed by QName. fromValue and fromString look up that map, so
 * callers always get the registered instance back and identity comparison is enough for equality.
 * readResolve maps deserialized copies onto the same instances. The static TypeDesc and the
 * serializer and deserializer factory methods let Axis' enum serializers read and write the value
 * as its QName.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

public class PasswordTypeEnum implements java.io.Serializable {
    private javax.xml.namespace.QName _value_;
    /**
     * Filled only by the constructor. It must be declared above value1 and value2 because static
     * initializers run in text order; otherwise the constructor would find this map still null.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected PasswordTypeEnum(javax.xml.namespace.QName value) {
        _value_ = value;
        // A second instance built with an equal QName would replace the earlier entry, so lookups
        // would return the newer object.
        _table_.put(_value_,this);
    }

    public static final javax.xml.namespace.QName _value1 = javax.xml.namespace.QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}PasswordText");
    public static final javax.xml.namespace.QName _value2 = javax.xml.namespace.QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}PasswordDigest");
    /**
     * Both constants are built once, during class initialization, which is also when they enter
     * the lookup map.
     */
    public static final PasswordTypeEnum value1 = new PasswordTypeEnum(_value1);
    public static final PasswordTypeEnum value2 = new PasswordTypeEnum(_value2);
    public javax.xml.namespace.QName getValue() { return _value_;}
    public static PasswordTypeEnum fromValue(javax.xml.namespace.QName value)
          throws java.lang.IllegalArgumentException {
        PasswordTypeEnum enumeration = (PasswordTypeEnum)
            _table_.get(value);
        // An unknown QName, including null (HashMap accepts a null key and returns null), ends
        // here with an IllegalArgumentException.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static PasswordTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            // The string must use the "{namespace}local" form; text without braces parses to a
            // QName with an empty namespace, which matches neither constant.
            return fromValue(javax.xml.namespace.QName.valueOf(value));
        } catch (Exception e) {
            // Every failure, parse or lookup, becomes a plain IllegalArgumentException with no
            // message or cause.
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Reference equality is enough because fromValue and readResolve only ever hand out the
     * registered instances.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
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
        new org.apache.axis.description.TypeDesc(PasswordTypeEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://schemas.xmlsoap.org/ws/2002/04/secext", "PasswordTypeEnum"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
