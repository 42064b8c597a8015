/*
 * Models a closed set of two password type values, each identified by a QName, as canonical
 * instances that Axis reads and writes through its enum serializers. The protected constructor
 * registers every instance in the static table keyed by its QName. fromValue, fromString and
 * readResolve all look instances up in that table, so each value maps to one shared object and
 * identity comparison is enough.
 */
package com.cydenex.ocen.operacion.indisp_ws;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.EnumDeserializer;
import org.apache.axis.encoding.ser.EnumSerializer;

/**
 * Enumeración PasswordTypeEnum serializable mediante Axis.
 */
public class PasswordTypeEnum implements Serializable {

    private QName _value_;

    /**
     * Must be initialised before value1 and value2 below, because their constructors put
     * themselves into it, and static initialisers run in textual order.
     */
    private static HashMap _table_ = new HashMap();

    // Protegido constructor 
    protected PasswordTypeEnum(QName value) {
        _value_ = value;
        // Registering the instance under its QName is what later lets fromValue find it; a second
        // instance with the same QName would replace the first in the table.
        _table_.put(_value_,this);
    }

    public static final QName _value1 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}PasswordText");
    public static final QName _value2 = QName.valueOf("{http://schemas.xmlsoap.org/ws/2002/04/secext}PasswordDigest");
    public static final PasswordTypeEnum value1 = new PasswordTypeEnum(_value1);
    public static final PasswordTypeEnum value2 = new PasswordTypeEnum(_value2);

    public QName getValue() { return _value_;}

    public static PasswordTypeEnum fromValue(QName value) 
          throws IllegalArgumentException {
        PasswordTypeEnum enumeration = (PasswordTypeEnum)
            _table_.get(value);
        // Any QName that is not registered, including null, raises IllegalArgumentException
        // without a message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static PasswordTypeEnum fromString(String value)
          throws IllegalArgumentException {
        try {
            // A string that cannot be parsed and a name that is not registered both surface as the
            // same IllegalArgumentException.
            return fromValue(QName.valueOf(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
  }

    /**
     * Identity comparison, relying on instances being taken from the table rather than built anew.
     */
    public boolean equals(Object obj) {return (obj == this);}

    /**
     * The hash comes from the QName text, so it matches for equal values in any run.
     */
    public int hashCode() { return toString().hashCode();}

    public String toString() { return _value_.toString();}

    /**
     * Replaces a copy created by Java deserialisation with the registered instance for the same
     * QName, which keeps identity-based equals valid.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}

    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new EnumSerializer(
            _javaType, _xmlType);
    }

    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new EnumDeserializer(
            _javaType, _xmlType);
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PasswordTypeEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://schemas.xmlsoap.org/ws/2002/04/secext", "PasswordTypeEnum"));
    }

    /**
     * Obtiene el TypeDesc de este objeto.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
