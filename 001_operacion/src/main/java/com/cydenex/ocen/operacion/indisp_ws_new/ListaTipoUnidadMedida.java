/*
 * Fixed set of unit-of-measure codes exchanged as an XML enumeration through Apache Axis. Each of
 * the nineteen constants wraps one NMToken and registers itself in a shared static map when it is
 * built, so fromValue and fromString can turn incoming text back into the single matching
 * instance. Because every code has exactly one instance, equality is by identity, and readResolve
 * keeps that true after Java deserialization. The static getSerializer, getDeserializer and
 * getTypeDesc methods give Axis the enum codecs and the XML type name it binds this class to.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

public class ListaTipoUnidadMedida implements java.io.Serializable {
    /**
     * The token this instance stands for; it is set once in the constructor and never changed
     * afterwards.
     */
    private org.apache.axis.types.NMToken _value_;
    /**
     * Registry from token to instance, filled by the constructor. It must be declared before the
     * constants below: static fields initialize in textual order, so placing it after them would
     * leave it null when the first constructor runs.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoUnidadMedida(org.apache.axis.types.NMToken value) {
        // Registering in the map is what makes a code reachable from fromValue; a second instance
        // built with an equal token would replace the first entry in the map.
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * Token constants come before the instances that use them, because the instances read these
     * fields during static initialization and would otherwise receive null.
     */
    public static final org.apache.axis.types.NMToken _value1 = new org.apache.axis.types.NMToken("Cte");
    public static final org.apache.axis.types.NMToken _value2 = new org.apache.axis.types.NMToken("KW");
    public static final org.apache.axis.types.NMToken _value3 = new org.apache.axis.types.NMToken("MW");
    public static final org.apache.axis.types.NMToken _value4 = new org.apache.axis.types.NMToken("GWH");
    public static final org.apache.axis.types.NMToken _value5 = new org.apache.axis.types.NMToken("MWH");
    public static final org.apache.axis.types.NMToken _value6 = new org.apache.axis.types.NMToken("MAW");
    public static final org.apache.axis.types.NMToken _value7 = new org.apache.axis.types.NMToken("MAH");
    public static final org.apache.axis.types.NMToken _value8 = new org.apache.axis.types.NMToken("MAR");
    public static final org.apache.axis.types.NMToken _value9 = new org.apache.axis.types.NMToken("KWT");
    public static final org.apache.axis.types.NMToken _value10 = new org.apache.axis.types.NMToken("KWH");
    public static final org.apache.axis.types.NMToken _value11 = new org.apache.axis.types.NMToken("KV");
    public static final org.apache.axis.types.NMToken _value12 = new org.apache.axis.types.NMToken("MAW:H");
    public static final org.apache.axis.types.NMToken _value13 = new org.apache.axis.types.NMToken("KWH:H");
    public static final org.apache.axis.types.NMToken _value14 = new org.apache.axis.types.NMToken("KW:H");
    public static final org.apache.axis.types.NMToken _value15 = new org.apache.axis.types.NMToken("KWH:h");
    public static final org.apache.axis.types.NMToken _value16 = new org.apache.axis.types.NMToken("KWH:MIN");
    public static final org.apache.axis.types.NMToken _value17 = new org.apache.axis.types.NMToken("KW:MIN");
    public static final org.apache.axis.types.NMToken _value18 = new org.apache.axis.types.NMToken("MWH:H");
    public static final org.apache.axis.types.NMToken _value19 = new org.apache.axis.types.NMToken("MWH:h");
    /**
     * These nineteen objects are the only instances the class creates, and each constructor call
     * adds its token to the registry.
     */
    public static final ListaTipoUnidadMedida value1 = new ListaTipoUnidadMedida(_value1);
    public static final ListaTipoUnidadMedida value2 = new ListaTipoUnidadMedida(_value2);
    public static final ListaTipoUnidadMedida value3 = new ListaTipoUnidadMedida(_value3);
    public static final ListaTipoUnidadMedida value4 = new ListaTipoUnidadMedida(_value4);
    public static final ListaTipoUnidadMedida value5 = new ListaTipoUnidadMedida(_value5);
    public static final ListaTipoUnidadMedida value6 = new ListaTipoUnidadMedida(_value6);
    public static final ListaTipoUnidadMedida value7 = new ListaTipoUnidadMedida(_value7);
    public static final ListaTipoUnidadMedida value8 = new ListaTipoUnidadMedida(_value8);
    public static final ListaTipoUnidadMedida value9 = new ListaTipoUnidadMedida(_value9);
    public static final ListaTipoUnidadMedida value10 = new ListaTipoUnidadMedida(_value10);
    public static final ListaTipoUnidadMedida value11 = new ListaTipoUnidadMedida(_value11);
    public static final ListaTipoUnidadMedida value12 = new ListaTipoUnidadMedida(_value12);
    public static final ListaTipoUnidadMedida value13 = new ListaTipoUnidadMedida(_value13);
    public static final ListaTipoUnidadMedida value14 = new ListaTipoUnidadMedida(_value14);
    public static final ListaTipoUnidadMedida value15 = new ListaTipoUnidadMedida(_value15);
    public static final ListaTipoUnidadMedida value16 = new ListaTipoUnidadMedida(_value16);
    public static final ListaTipoUnidadMedida value17 = new ListaTipoUnidadMedida(_value17);
    public static final ListaTipoUnidadMedida value18 = new ListaTipoUnidadMedida(_value18);
    public static final ListaTipoUnidadMedida value19 = new ListaTipoUnidadMedida(_value19);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    /**
     * Looks the token up in the registry. A token outside the nineteen codes, or null, finds no
     * entry and ends in an IllegalArgumentException with no message. Matching is by token text, so
     * 'KWH:H' and 'KWH:h' resolve to two different constants.
     */
    public static ListaTipoUnidadMedida fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        ListaTipoUnidadMedida enumeration = (ListaTipoUnidadMedida)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Wraps the text in an NMToken first. Any failure, whether building the token or doing the
     * lookup, is rethrown as a bare IllegalArgumentException that drops the original cause.
     */
    public static ListaTipoUnidadMedida fromString(java.lang.String value)
          throws IllegalArgumentException {
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }
    /**
     * Identity comparison is enough here because the registry and readResolve keep exactly one
     * instance per code.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the token text, which stays consistent with identity equality since equal instances
     * are always the same object.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Java deserialization builds a fresh object, and swapping it for the registered instance
     * keeps identity equality working. An unknown token at this point makes fromValue throw
     * IllegalArgumentException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Axis calls these static factories to encode and decode the enumeration; the mechType
     * argument is not used.
     */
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
        new org.apache.axis.description.TypeDesc(ListaTipoUnidadMedida.class);

    static {
        // Binds the class to its XML type name so that Axis maps schema values of that type onto
        // these constants.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoUnidadMedida"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
