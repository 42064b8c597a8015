/*
 * Models a two-code coding-scheme list, A01 and NES, as a typesafe enumeration. Each constant
 * wraps one NMToken and registers itself in a static token-to-instance map during class
 * initialization. fromValue, fromString and readResolve find constants again through that map, and
 * the Axis factories and TypeDesc map the class to its XML type.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

import java.io.ObjectStreamException;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.types.NMToken;

public class ListaTipoCodificacion implements java.io.Serializable {
    private NMToken _value_;
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected ListaTipoCodificacion(NMToken value) {
        _value_ = value;
        // This is the only place instances enter the map that fromValue searches, which is why
        // _table_ has to be declared above the constants.
        _table_.put(_value_,this);
    }

    public static final NMToken _A01 = new NMToken("A01");
    public static final NMToken _NES = new NMToken("NES");
    /**
     * These are built after their token fields, in text order. fromString("NES") returns NES,
     * while any other text, such as "A02", throws IllegalArgumentException.
     */
    public static final ListaTipoCodificacion A01 = new ListaTipoCodificacion(_A01);
    public static final ListaTipoCodificacion NES = new ListaTipoCodificacion(_NES);

    public NMToken getValue() { return _value_;}
    public static ListaTipoCodificacion fromValue(NMToken value)
          throws IllegalArgumentException {
        ListaTipoCodificacion enumeration = (ListaTipoCodificacion)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ListaTipoCodificacion fromString(String value)
          throws IllegalArgumentException {
        try {
            return fromValue(new NMToken(value));
        } catch (Exception e) {;
        throw new IllegalArgumentException();}
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}
    /**
     * Replaces a deserialized copy with the registered constant of the same token, so
     * identity-based equals still holds.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        return new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        return new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(ListaTipoCodificacion.class);

    static {
        typeDesc.setXmlType(new QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoCodificacion"));
    }
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
