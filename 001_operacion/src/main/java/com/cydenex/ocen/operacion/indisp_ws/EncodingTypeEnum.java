/*
 * Models a closed set of two encoding QNames as constant objects that Axis can serialize. Each
 * constant registers itself in a static map keyed by its QName when it is built, and fromValue,
 * fromString and readResolve all resolve through that map. Lookups therefore hand back the
 * registered constants, which lets equals compare by identity.
 */
package com.cydenex.ocen.operacion.indisp_ws;

import javax.xml.namespace.QName;

public class EncodingTypeEnum implements java.io.Serializable {
    private QName _value_;
    /**
     * Must stay declared before value1 and value2, because static fields initialize in textual
     * order and the constructor would otherwise write into a null map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected EncodingTypeEnum(QName value) {
        _value_ = value;
        // Registering here is what lets fromValue find this constant; a later instance built with
        // the same QName would replace it in the map.
        _table_.put(_value_,this);
    }

    public static final QName _value1 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}Base64Binary");
    public static final QName _value2 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}HexBinary");
    public static final EncodingTypeEnum value1 = new EncodingTypeEnum(_value1);
    public static final EncodingTypeEnum value2 = new EncodingTypeEnum(_value2);
    public QName getValue() { return _value_;}
    public static EncodingTypeEnum fromValue(QName value)
          throws IllegalArgumentException {
        EncodingTypeEnum enumeration = (EncodingTypeEnum)
            _table_.get(value);
        // Any QName not in the map, null included, ends here with an IllegalArgumentException that
        // carries no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static EncodingTypeEnum fromString(String value)
          throws IllegalArgumentException {
        try {
            return fromValue(QName.valueOf(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}
    /**
     * Replaces a deserialized copy with the registered constant, so identity equality still holds
     * after a round trip through serialization.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(EncodingTypeEnum.class);

    static {
        typeDesc.setXmlType(new QName("http://schemas.xmlsoap.org/ws/2002/04/secext", "EncodingTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
