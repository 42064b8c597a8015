/*
 * Holds the fixed list of process-type codes used in the same Axis binding, with exactly one
 * instance per code so identity comparison is valid. Static setup runs top to bottom: the registry
 * map, then the tokens, then instances that add themselves to the map, then the type descriptor.
 * Lookups by token or by text go through that map, and the serialisation and Axis hooks route back
 * to the same registered instances.
 */
package com.cydenex.ocen.operacion.indisp_ws;

public class ListaTipoProceso implements java.io.Serializable {
    private org.apache.axis.types.NMToken _value_;
    /**
     * Token-to-instance map read by fromValue and readResolve; it has to be initialised above the
     * instance constants, or the first constructor call would fail on a null map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoProceso(org.apache.axis.types.NMToken value) {
        _value_ = value;
        // Registration happens as the constants are created during class initialisation; a later
        // instance sharing a token would replace the earlier entry.
        _table_.put(_value_,this);
    }

    /**
     * Tokens come first so none of the instance constructors below receives a null value.
     */
    public static final org.apache.axis.types.NMToken _A01 = new org.apache.axis.types.NMToken("A01");
    public static final org.apache.axis.types.NMToken _A02 = new org.apache.axis.types.NMToken("A02");
    public static final org.apache.axis.types.NMToken _A03 = new org.apache.axis.types.NMToken("A03");
    public static final org.apache.axis.types.NMToken _A04 = new org.apache.axis.types.NMToken("A04");
    public static final org.apache.axis.types.NMToken _A05 = new org.apache.axis.types.NMToken("A05");
    public static final org.apache.axis.types.NMToken _A06 = new org.apache.axis.types.NMToken("A06");
    public static final org.apache.axis.types.NMToken _A07 = new org.apache.axis.types.NMToken("A07");
    public static final org.apache.axis.types.NMToken _Z01 = new org.apache.axis.types.NMToken("Z01");
    public static final org.apache.axis.types.NMToken _Z02 = new org.apache.axis.types.NMToken("Z02");
    public static final org.apache.axis.types.NMToken _Z03 = new org.apache.axis.types.NMToken("Z03");
    public static final org.apache.axis.types.NMToken _Z04 = new org.apache.axis.types.NMToken("Z04");
    public static final org.apache.axis.types.NMToken _Z05 = new org.apache.axis.types.NMToken("Z05");
    public static final org.apache.axis.types.NMToken _Z06 = new org.apache.axis.types.NMToken("Z06");
    public static final org.apache.axis.types.NMToken _Z07 = new org.apache.axis.types.NMToken("Z07");
    public static final org.apache.axis.types.NMToken _Z08 = new org.apache.axis.types.NMToken("Z08");
    public static final org.apache.axis.types.NMToken _Z09 = new org.apache.axis.types.NMToken("Z09");
    public static final org.apache.axis.types.NMToken _Z10 = new org.apache.axis.types.NMToken("Z10");
    public static final org.apache.axis.types.NMToken _Z11 = new org.apache.axis.types.NMToken("Z11");
    public static final org.apache.axis.types.NMToken _Z12 = new org.apache.axis.types.NMToken("Z12");
    public static final org.apache.axis.types.NMToken _Z13 = new org.apache.axis.types.NMToken("Z13");
    public static final org.apache.axis.types.NMToken _Z14 = new org.apache.axis.types.NMToken("Z14");
    public static final org.apache.axis.types.NMToken _Z15 = new org.apache.axis.types.NMToken("Z15");
    public static final org.apache.axis.types.NMToken _Z16 = new org.apache.axis.types.NMToken("Z16");
    public static final org.apache.axis.types.NMToken _Z17 = new org.apache.axis.types.NMToken("Z17");
    public static final org.apache.axis.types.NMToken _Z18 = new org.apache.axis.types.NMToken("Z18");
    public static final org.apache.axis.types.NMToken _Z20 = new org.apache.axis.types.NMToken("Z20");
    public static final org.apache.axis.types.NMToken _Z21 = new org.apache.axis.types.NMToken("Z21");
    public static final org.apache.axis.types.NMToken _Z30 = new org.apache.axis.types.NMToken("Z30");
    public static final org.apache.axis.types.NMToken _Z31 = new org.apache.axis.types.NMToken("Z31");
    public static final org.apache.axis.types.NMToken _Z32 = new org.apache.axis.types.NMToken("Z32");
    public static final org.apache.axis.types.NMToken _Z33 = new org.apache.axis.types.NMToken("Z33");
    public static final org.apache.axis.types.NMToken _Z40 = new org.apache.axis.types.NMToken("Z40");
    public static final org.apache.axis.types.NMToken _Z41 = new org.apache.axis.types.NMToken("Z41");
    /**
     * After class initialisation each of these is reachable both by name and through fromValue or
     * fromString.
     */
    public static final ListaTipoProceso A01 = new ListaTipoProceso(_A01);
    public static final ListaTipoProceso A02 = new ListaTipoProceso(_A02);
    public static final ListaTipoProceso A03 = new ListaTipoProceso(_A03);
    public static final ListaTipoProceso A04 = new ListaTipoProceso(_A04);
    public static final ListaTipoProceso A05 = new ListaTipoProceso(_A05);
    public static final ListaTipoProceso A06 = new ListaTipoProceso(_A06);
    public static final ListaTipoProceso A07 = new ListaTipoProceso(_A07);
    public static final ListaTipoProceso Z01 = new ListaTipoProceso(_Z01);
    public static final ListaTipoProceso Z02 = new ListaTipoProceso(_Z02);
    public static final ListaTipoProceso Z03 = new ListaTipoProceso(_Z03);
    public static final ListaTipoProceso Z04 = new ListaTipoProceso(_Z04);
    public static final ListaTipoProceso Z05 = new ListaTipoProceso(_Z05);
    public static final ListaTipoProceso Z06 = new ListaTipoProceso(_Z06);
    public static final ListaTipoProceso Z07 = new ListaTipoProceso(_Z07);
    public static final ListaTipoProceso Z08 = new ListaTipoProceso(_Z08);
    public static final ListaTipoProceso Z09 = new ListaTipoProceso(_Z09);
    public static final ListaTipoProceso Z10 = new ListaTipoProceso(_Z10);
    public static final ListaTipoProceso Z11 = new ListaTipoProceso(_Z11);
    public static final ListaTipoProceso Z12 = new ListaTipoProceso(_Z12);
    public static final ListaTipoProceso Z13 = new ListaTipoProceso(_Z13);
    public static final ListaTipoProceso Z14 = new ListaTipoProceso(_Z14);
    public static final ListaTipoProceso Z15 = new ListaTipoProceso(_Z15);
    public static final ListaTipoProceso Z16 = new ListaTipoProceso(_Z16);
    public static final ListaTipoProceso Z17 = new ListaTipoProceso(_Z17);
    public static final ListaTipoProceso Z18 = new ListaTipoProceso(_Z18);
    public static final ListaTipoProceso Z20 = new ListaTipoProceso(_Z20);
    public static final ListaTipoProceso Z21 = new ListaTipoProceso(_Z21);
    public static final ListaTipoProceso Z30 = new ListaTipoProceso(_Z30);
    public static final ListaTipoProceso Z31 = new ListaTipoProceso(_Z31);
    public static final ListaTipoProceso Z32 = new ListaTipoProceso(_Z32);
    public static final ListaTipoProceso Z33 = new ListaTipoProceso(_Z33);
    public static final ListaTipoProceso Z40 = new ListaTipoProceso(_Z40);
    public static final ListaTipoProceso Z41 = new ListaTipoProceso(_Z41);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    public static ListaTipoProceso fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        // Succeeds only for a token equal, by NMToken's own equality, to one already stored, so
        // the argument need not be the same object as the constant's token.
        ListaTipoProceso enumeration = (ListaTipoProceso)
            _table_.get(value);
        // A missing or null token gives an IllegalArgumentException without a message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ListaTipoProceso fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            // Text such as "Z41" becomes a token and is found, while "Z19" is not registered, so
            // fromValue throws and control drops to the throw below.
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (Exception e) {
        }
        // Every failure path in the try lands here, and the original exception is dropped.
        throw new java.lang.IllegalArgumentException();
    }
    /**
     * Reference equality is sound only while each code has one instance, which readResolve
     * preserves.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    /**
     * The object produced by deserialisation bypasses the constructor and is absent from the map,
     * so it is replaced by the registered constant with the same token.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Creates a new Axis enum serializer on each call; the mechType argument is not used.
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
        new org.apache.axis.description.TypeDesc(ListaTipoProceso.class);

    static {
        // Runs after all instance constants, in textual order, and gives the descriptor its XML
        // type name within the shared code-list namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-code-lists/", "ListaTipoProceso"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Every caller gets the same shared descriptor object, not a copy.
        return typeDesc;
    }
}
