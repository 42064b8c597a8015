/*
 * Models the seven security fault codes as constant QName-backed objects that Axis maps to the
 * FaultcodeEnum schema type. Building a constant stores it in a static map under its QName.
 * fromValue looks codes up in that map, fromString parses text before doing the same, and
 * readResolve uses it too. Because these lookups return the stored instances, equals uses identity
 * and hashCode derives from the QName text. getSerializer and getDeserializer supply Axis's
 * generic enum serializer and deserializer for the class, and getTypeDesc exposes the schema type
 * name.
 */
package com.cydenex.ocen.operacion.indisp_ws;

import javax.xml.namespace.QName;

public class FaultcodeEnum implements java.io.Serializable {
    private QName _value_;
    /**
     * Declared ahead of the constants on purpose: static initializers run top to bottom, and
     * value1 through value7 write into this map while they are created.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected FaultcodeEnum(QName value) {
        _value_ = value;
        // Each constant is findable only through this entry; constructing another instance with an
        // existing QName would overwrite the earlier mapping.
        _table_.put(_value_,this);
    }

    public static final QName _value1 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}UnsupportedSecurityToken");
    public static final QName _value2 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}UnsupportedAlgorithm");
    public static final QName _value3 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}InvalidSecurity");
    public static final QName _value4 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}InvalidSecurityToken");
    public static final QName _value5 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}FailedAuthentication");
    public static final QName _value6 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}FailedCheck");
    public static final QName _value7 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}SecurityTokenUnavailable");
    /**
     * These come after the seven QName fields so that each constructor receives an already
     * initialized, non-null QName.
     */
    public static final FaultcodeEnum value1 = new FaultcodeEnum(_value1);
    public static final FaultcodeEnum value2 = new FaultcodeEnum(_value2);
    public static final FaultcodeEnum value3 = new FaultcodeEnum(_value3);
    public static final FaultcodeEnum value4 = new FaultcodeEnum(_value4);
    public static final FaultcodeEnum value5 = new FaultcodeEnum(_value5);
    public static final FaultcodeEnum value6 = new FaultcodeEnum(_value6);
    public static final FaultcodeEnum value7 = new FaultcodeEnum(_value7);
    public QName getValue() { return _value_;}
    public static FaultcodeEnum fromValue(QName value)
          throws IllegalArgumentException {
        FaultcodeEnum enumeration = (FaultcodeEnum)
            _table_.get(value);
        // An unknown QName, or null, fails with an IllegalArgumentException instead of returning
        // null.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static FaultcodeEnum fromString(String value)
          throws IllegalArgumentException {
        try {
            return fromValue(QName.valueOf(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }
    /**
     * Identity comparison is enough as long as instances come from the map; hashCode uses the
     * "{ns}local" text, so equal objects always hash alike.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}
    /**
     * Keeps deserialized fault codes identical to the registered constants, which the
     * identity-based equals depends on.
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
        new org.apache.axis.description.TypeDesc(FaultcodeEnum.class);

    static {
        // Ties the class to the FaultcodeEnum type in the secext namespace, which Axis reads
        // through getTypeDesc.
        typeDesc.setXmlType(new QName("http://schemas.xmlsoap.org/ws/2002/04/secext", "FaultcodeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
