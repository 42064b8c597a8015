/*
 * Defines a closed set of unit-of-measure codes as a type-safe enumeration of XML NMToken values,
 * with one shared constant per code. Each constant puts itself into a static token-to-instance map
 * while the class initializes. fromValue and fromString resolve incoming text through that map, so
 * an accepted code always yields the registered object. Equality can therefore be identity, and
 * readResolve maps deserialized copies back to that shared object. The static serializer and
 * deserializer factories and the type descriptor let Axis bind the class to its XML type in SOAP
 * messages.
 */
package com.cydenex.ocen.operacion.indisp_ws;

public class ListaTipoUnidadMedida implements java.io.Serializable {
    private org.apache.axis.types.NMToken _value_;
    /**
     * Registry from token to its constant, filled as a side effect of each constructor call. It is
     * declared above the constants because static fields initialize in text order: if it were
     * moved below them, it would still be null when the first constructor runs, and class loading
     * would fail.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoUnidadMedida(org.apache.axis.types.NMToken value) {
        _value_ = value;
        // This registration is what lets fromValue find the constant. A later instance built with
        // an equal token would replace the earlier map entry.
        _table_.put(_value_,this);
    }

    /**
     * The raw codes are declared before the instances below so each one is non-null when passed to
     * the constructor. _value13 and _value15 differ only in the case of their last letter, as do
     * _value18 and _value19, and each is registered as its own constant.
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
     * Building these nineteen instances during static initialization fills _table_. The shown code
     * writes to the map only here, so after the class has loaded the map is only read.
     */
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value1 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value1);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value2 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value2);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value3 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value3);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value4 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value4);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value5 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value5);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value6 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value6);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value7 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value7);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value8 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value8);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value9 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value9);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value10 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value10);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value11 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value11);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value12 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value12);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value13 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value13);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value14 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value14);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value15 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value15);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value16 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value16);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value17 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value17);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value18 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value18);
    public static final com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida value19 = new com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida(_value19);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    /**
     * Returns the registered constant, so callers may compare results with ==. An unknown token
     * ends in an IllegalArgumentException without a message. A null token does too, since no null
     * key is ever stored.
     */
    public static com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida enumeration = (com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }public static com.cydenex.ocen.operacion.indisp_ws.ListaTipoUnidadMedida fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // Any exception thrown while wrapping the text in an NMToken or while looking it up is
        // rethrown as a bare IllegalArgumentException, so callers cannot tell malformed text from
        // an unknown code.
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (java.lang.Exception e) {
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity is enough here because lookups and readResolve hand back the registered instance
     * for each code.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashing the token text stays consistent with identity equality, since each code maps to one
     * registered object.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Java serialization calls this after reading an object, and it swaps the freshly read copy
     * for the registered constant with the same token. Without it, a deserialized value would
     * never equal the constant.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * mechType is not used. Each call creates a new Axis enum serializer for the given Java class
     * and XML type.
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
        // Records the XML type name this class maps to. Axis reads it back through getTypeDesc.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-code-lists/", "ListaTipoUnidadMedida"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
