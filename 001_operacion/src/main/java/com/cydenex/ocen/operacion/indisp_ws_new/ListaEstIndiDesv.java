/*
 * Models a fixed XML code list as a type-safe enumeration for Axis: each of the five constants
 * wraps an NMToken and registers itself in _table_ when built, and fromValue and fromString look
 * instances up there. Since each value has one instance and readResolve maps deserialized copies
 * back to it, equality is identity. typeDesc and the serializer factories tie the class to its XML
 * type name for Axis encoding.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.NMToken;

public class ListaEstIndiDesv implements Serializable {
    private NMToken _value_;
    /**
     * Must stay declared before the constants: static fields initialize in textual order and the
     * constructor puts into this map, so moving it below would leave it null.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected ListaEstIndiDesv(NMToken value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final NMToken _Z01 = new NMToken("Z01");
    public static final NMToken _Z02 = new NMToken("Z02");
    public static final NMToken _Z03 = new NMToken("Z03");
    public static final NMToken _Z04 = new NMToken("Z04");
    public static final NMToken _Z05 = new NMToken("Z05");

    public static final ListaEstIndiDesv Z01 = new ListaEstIndiDesv(_Z01);
    public static final ListaEstIndiDesv Z02 = new ListaEstIndiDesv(_Z02);
    public static final ListaEstIndiDesv Z03 = new ListaEstIndiDesv(_Z03);
    public static final ListaEstIndiDesv Z04 = new ListaEstIndiDesv(_Z04);
    public static final ListaEstIndiDesv Z05 = new ListaEstIndiDesv(_Z05);


    public NMToken getValue() { return _value_;}
    public static ListaEstIndiDesv fromValue(NMToken value)
          throws IllegalArgumentException {
        ListaEstIndiDesv enumeration = (ListaEstIndiDesv)
            _table_.get(value);
        // Unknown tokens are rejected with an exception rather than returned as null.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ListaEstIndiDesv fromString(String value)
          throws IllegalArgumentException {
        try {
            // Any exception from building the token or from the lookup becomes a bare
            // IllegalArgumentException.
            return fromValue(new NMToken(value));
        } catch (Exception e) {
        throw new IllegalArgumentException();
    }
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}
    /**
     * Returns the registered instance so deserialization never yields a second object that
     * identity equality would reject.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
            Class _javaType,
            javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
            Class _javaType,
            javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ListaEstIndiDesv.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaEstIndiDesv"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
