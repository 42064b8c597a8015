/*
 * Models another fixed XML code list as a type-safe enumeration for Axis: four constants each wrap
 * an NMToken and register in _table_ on construction, and fromValue and fromString resolve tokens
 * or text back to those instances. One instance per value, kept after deserialization by
 * readResolve, lets equals compare by identity. typeDesc and the serializer factories bind the
 * class to its XML type name.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.NMToken;

public class ListaMotivoIndisp implements Serializable {
    private NMToken _value_;
    /**
     * Declared before the constants on purpose: static initialization runs top to bottom and the
     * constructor writes into this map, so it must already exist.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected ListaMotivoIndisp(NMToken value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final NMToken _B18 = new NMToken("B18");
    public static final NMToken _B19 = new NMToken("B19");
    public static final NMToken _B20 = new NMToken("B20");
    public static final NMToken _A95 = new NMToken("A95");

    public static final ListaMotivoIndisp B18 = new ListaMotivoIndisp(_B18);
    public static final ListaMotivoIndisp B19 = new ListaMotivoIndisp(_B19);
    public static final ListaMotivoIndisp B20 = new ListaMotivoIndisp(_B20);
    public static final ListaMotivoIndisp A95 = new ListaMotivoIndisp(_A95);


    public NMToken getValue() { return _value_;}
    public static ListaMotivoIndisp fromValue(NMToken value)
          throws IllegalArgumentException {
        ListaMotivoIndisp enumeration = (ListaMotivoIndisp)
            _table_.get(value);
        // A token outside the four registered values throws instead of returning null.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ListaMotivoIndisp fromString(String value)
          throws IllegalArgumentException {
        try {
            // Wraps every failure, including building the token from the text, in a plain
            // IllegalArgumentException.
            return fromValue(new NMToken(value));
        } catch (Exception e) {
        throw new IllegalArgumentException();
    }
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hash follows the token text, consistent with identity equality because each text maps to a
     * single instance.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}
    /**
     * Swaps a deserialized copy for the registered instance so identity equality keeps working.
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
        new org.apache.axis.description.TypeDesc(ListaMotivoIndisp.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaMotivoIndisp"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
