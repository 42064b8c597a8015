/*
 * Models the function-type code list as a typesafe enumeration of eleven codes: A01 to A08, A11,
 * Z01 and Z03. Each constant wraps an NMToken and records itself in a static map while the class
 * initializes. Lookups by token or string, and readResolve after deserialization, all go through
 * that map, so each code stays a single object and equals can compare by identity. The static
 * serializer and deserializer factories and the TypeDesc connect the class to its XML type for
 * Axis.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

import java.io.ObjectStreamException;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.types.NMToken;

public class ListaTipoFuncion implements java.io.Serializable {
    private NMToken _value_;
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected ListaTipoFuncion(NMToken value) {
        _value_ = value;
        // The constructor is protected, so a subclass could add codes at run time. Any such
        // instance also lands in this unsynchronized map, and an equal token would displace the
        // existing entry.
        _table_.put(_value_,this);
    }

    /**
     * The list has gaps: there is no A09, A10 or Z02, so fromString("A09") or fromString("Z02")
     * fails with IllegalArgumentException.
     */
    public static final NMToken _A01 = new NMToken("A01");
    public static final NMToken _A02 = new NMToken("A02");
    public static final NMToken _A03 = new NMToken("A03");
    public static final NMToken _A04 = new NMToken("A04");
    public static final NMToken _A05 = new NMToken("A05");
    public static final NMToken _A06 = new NMToken("A06");
    public static final NMToken _A07 = new NMToken("A07");
    public static final NMToken _A08 = new NMToken("A08");
    public static final NMToken _A11 = new NMToken("A11");
    public static final NMToken _Z01 = new NMToken("Z01");
    public static final NMToken _Z03 = new NMToken("Z03");
    /**
     * These must stay below the token fields. Moved above them, each constructor call would
     * receive null and register a null key.
     */
    public static final ListaTipoFuncion A01 = new ListaTipoFuncion(_A01);
    public static final ListaTipoFuncion A02 = new ListaTipoFuncion(_A02);
    public static final ListaTipoFuncion A03 = new ListaTipoFuncion(_A03);
    public static final ListaTipoFuncion A04 = new ListaTipoFuncion(_A04);
    public static final ListaTipoFuncion A05 = new ListaTipoFuncion(_A05);
    public static final ListaTipoFuncion A06 = new ListaTipoFuncion(_A06);
    public static final ListaTipoFuncion A07 = new ListaTipoFuncion(_A07);
    public static final ListaTipoFuncion A08 = new ListaTipoFuncion(_A08);
    public static final ListaTipoFuncion A11 = new ListaTipoFuncion(_A11);
    public static final ListaTipoFuncion Z01 = new ListaTipoFuncion(_Z01);
    public static final ListaTipoFuncion Z03 = new ListaTipoFuncion(_Z03);

    public NMToken getValue() { return _value_;}
    public static ListaTipoFuncion fromValue(NMToken value)
          throws IllegalArgumentException {
        ListaTipoFuncion enumeration = (ListaTipoFuncion)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ListaTipoFuncion fromString(String value)
          throws IllegalArgumentException {
        try {
            // Any exception from building the token or from fromValue is caught and rethrown as a
            // plain IllegalArgumentException, and the cause is dropped.
            return fromValue(new NMToken(value));
        } catch (Exception e) {;
        throw new IllegalArgumentException();}
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}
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
        new TypeDesc(ListaTipoFuncion.class);

    static {
        typeDesc.setXmlType(new QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoFuncion"));
    }
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
