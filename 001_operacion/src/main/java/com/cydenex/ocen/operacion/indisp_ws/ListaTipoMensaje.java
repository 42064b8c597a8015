/*
 * Defines a closed set of message-type codes as singleton objects, each wrapping an Axis NMToken
 * and registered in a shared static lookup table when the class initializes. Callers either use
 * the public constants directly or turn an incoming token or string back into the matching
 * constant with fromValue or fromString. Identity comparison, readResolve and the lookup table
 * together keep exactly one object per code, even across Java serialization. The static
 * serializer, deserializer and type-descriptor accessors let Axis map the type to an XML
 * enumeration when it is sent over a web service.
 */
package com.cydenex.ocen.operacion.indisp_ws;

/**
 * Lista de códigos de tipo de mensaje.
 */
public class ListaTipoMensaje implements java.io.Serializable {
    /**
     * The token this instance stands for; it is set once in the constructor and is the basis of
     * toString, hashCode and the table key.
     */
    private org.apache.axis.types.NMToken _value_;
    /**
     * Maps each registered token to its single instance. It must stay declared above the
     * constants, because static initializers run in text order and the constructor writes into
     * this map; moved lower, it would still be null when the first constant is built and class
     * loading would fail with a NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    /**
     * Each call registers the new instance under its token, so a second instance with an equal
     * token would replace the earlier one in the table. The constructor is protected, so instances
     * come only from the constants below or from subclasses.
     */
    protected ListaTipoMensaje(org.apache.axis.types.NMToken value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * Raw token constants, one per code. They are declared before the instance constants because
     * each instance reads its token during static initialization; placed after them, the tokens
     * would still be null when the instances are built. The list is not contiguous: for example
     * there is no A12, so fromString("A12") fails.
     */
    public static final org.apache.axis.types.NMToken _A01 = new org.apache.axis.types.NMToken("A01");
    public static final org.apache.axis.types.NMToken _A02 = new org.apache.axis.types.NMToken("A02");
    public static final org.apache.axis.types.NMToken _A03 = new org.apache.axis.types.NMToken("A03");
    public static final org.apache.axis.types.NMToken _A04 = new org.apache.axis.types.NMToken("A04");
    public static final org.apache.axis.types.NMToken _A05 = new org.apache.axis.types.NMToken("A05");
    public static final org.apache.axis.types.NMToken _A06 = new org.apache.axis.types.NMToken("A06");
    public static final org.apache.axis.types.NMToken _A07 = new org.apache.axis.types.NMToken("A07");
    public static final org.apache.axis.types.NMToken _A08 = new org.apache.axis.types.NMToken("A08");
    public static final org.apache.axis.types.NMToken _A09 = new org.apache.axis.types.NMToken("A09");
    public static final org.apache.axis.types.NMToken _A10 = new org.apache.axis.types.NMToken("A10");
    public static final org.apache.axis.types.NMToken _A11 = new org.apache.axis.types.NMToken("A11");
    public static final org.apache.axis.types.NMToken _A13 = new org.apache.axis.types.NMToken("A13");
    public static final org.apache.axis.types.NMToken _Z01 = new org.apache.axis.types.NMToken("Z01");
    public static final org.apache.axis.types.NMToken _Z02 = new org.apache.axis.types.NMToken("Z02");
    public static final org.apache.axis.types.NMToken _Z03 = new org.apache.axis.types.NMToken("Z03");
    public static final org.apache.axis.types.NMToken _Z04 = new org.apache.axis.types.NMToken("Z04");
    public static final org.apache.axis.types.NMToken _Z05 = new org.apache.axis.types.NMToken("Z05");
    public static final org.apache.axis.types.NMToken _Z06 = new org.apache.axis.types.NMToken("Z06");
    public static final org.apache.axis.types.NMToken _Z10 = new org.apache.axis.types.NMToken("Z10");
    public static final org.apache.axis.types.NMToken _Z11 = new org.apache.axis.types.NMToken("Z11");
    public static final org.apache.axis.types.NMToken _Z12 = new org.apache.axis.types.NMToken("Z12");
    public static final org.apache.axis.types.NMToken _Z13 = new org.apache.axis.types.NMToken("Z13");
    public static final org.apache.axis.types.NMToken _Z14 = new org.apache.axis.types.NMToken("Z14");
    public static final org.apache.axis.types.NMToken _Z15 = new org.apache.axis.types.NMToken("Z15");
    public static final org.apache.axis.types.NMToken _Z16 = new org.apache.axis.types.NMToken("Z16");
    public static final org.apache.axis.types.NMToken _Z17 = new org.apache.axis.types.NMToken("Z17");
    public static final org.apache.axis.types.NMToken _Z18 = new org.apache.axis.types.NMToken("Z18");
    public static final org.apache.axis.types.NMToken _Z19 = new org.apache.axis.types.NMToken("Z19");
    public static final org.apache.axis.types.NMToken _Z20 = new org.apache.axis.types.NMToken("Z20");
    public static final org.apache.axis.types.NMToken _Z21 = new org.apache.axis.types.NMToken("Z21");
    public static final org.apache.axis.types.NMToken _Z22 = new org.apache.axis.types.NMToken("Z22");
    public static final org.apache.axis.types.NMToken _Z23 = new org.apache.axis.types.NMToken("Z23");
    public static final org.apache.axis.types.NMToken _Z24 = new org.apache.axis.types.NMToken("Z24");
    public static final org.apache.axis.types.NMToken _Z25 = new org.apache.axis.types.NMToken("Z25");
    public static final org.apache.axis.types.NMToken _Z26 = new org.apache.axis.types.NMToken("Z26");
    public static final org.apache.axis.types.NMToken _Z27 = new org.apache.axis.types.NMToken("Z27");
    public static final org.apache.axis.types.NMToken _Z28 = new org.apache.axis.types.NMToken("Z28");
    public static final org.apache.axis.types.NMToken _Z30 = new org.apache.axis.types.NMToken("Z30");
    public static final org.apache.axis.types.NMToken _Z31 = new org.apache.axis.types.NMToken("Z31");
    public static final org.apache.axis.types.NMToken _Z32 = new org.apache.axis.types.NMToken("Z32");
    public static final org.apache.axis.types.NMToken _Z33 = new org.apache.axis.types.NMToken("Z33");
    public static final org.apache.axis.types.NMToken _Z40 = new org.apache.axis.types.NMToken("Z40");
    public static final org.apache.axis.types.NMToken _Z41 = new org.apache.axis.types.NMToken("Z41");
    public static final org.apache.axis.types.NMToken _Z42 = new org.apache.axis.types.NMToken("Z42");
    public static final org.apache.axis.types.NMToken _Z43 = new org.apache.axis.types.NMToken("Z43");
    public static final org.apache.axis.types.NMToken _Z44 = new org.apache.axis.types.NMToken("Z44");
    public static final org.apache.axis.types.NMToken _Z45 = new org.apache.axis.types.NMToken("Z45");
    public static final org.apache.axis.types.NMToken _Z46 = new org.apache.axis.types.NMToken("Z46");
    public static final org.apache.axis.types.NMToken _Z50 = new org.apache.axis.types.NMToken("Z50");
    public static final org.apache.axis.types.NMToken _Z60 = new org.apache.axis.types.NMToken("Z60");
    public static final org.apache.axis.types.NMToken _Z61 = new org.apache.axis.types.NMToken("Z61");
    public static final org.apache.axis.types.NMToken _Z62 = new org.apache.axis.types.NMToken("Z62");
    public static final org.apache.axis.types.NMToken _Z63 = new org.apache.axis.types.NMToken("Z63");
    public static final org.apache.axis.types.NMToken _Z64 = new org.apache.axis.types.NMToken("Z64");
    public static final org.apache.axis.types.NMToken _Z65 = new org.apache.axis.types.NMToken("Z65");
    public static final org.apache.axis.types.NMToken _Z66 = new org.apache.axis.types.NMToken("Z66");
    public static final org.apache.axis.types.NMToken _Z67 = new org.apache.axis.types.NMToken("Z67");
    public static final org.apache.axis.types.NMToken _Z68 = new org.apache.axis.types.NMToken("Z68");
    public static final org.apache.axis.types.NMToken _Z70 = new org.apache.axis.types.NMToken("Z70");
    public static final org.apache.axis.types.NMToken _Z71 = new org.apache.axis.types.NMToken("Z71");
    public static final org.apache.axis.types.NMToken _Z72 = new org.apache.axis.types.NMToken("Z72");
    public static final org.apache.axis.types.NMToken _Z73 = new org.apache.axis.types.NMToken("Z73");
    public static final org.apache.axis.types.NMToken _Z90 = new org.apache.axis.types.NMToken("Z90");
    public static final org.apache.axis.types.NMToken _Z91 = new org.apache.axis.types.NMToken("Z91");
    public static final org.apache.axis.types.NMToken _Z92 = new org.apache.axis.types.NMToken("Z92");
    public static final org.apache.axis.types.NMToken _Z93 = new org.apache.axis.types.NMToken("Z93");
    public static final org.apache.axis.types.NMToken _Z94 = new org.apache.axis.types.NMToken("Z94");
    public static final org.apache.axis.types.NMToken _Z95 = new org.apache.axis.types.NMToken("Z95");
    public static final org.apache.axis.types.NMToken _Z96 = new org.apache.axis.types.NMToken("Z96");
    public static final org.apache.axis.types.NMToken _Z97 = new org.apache.axis.types.NMToken("Z97");
    public static final org.apache.axis.types.NMToken _Z98 = new org.apache.axis.types.NMToken("Z98");
    public static final org.apache.axis.types.NMToken _Z99 = new org.apache.axis.types.NMToken("Z99");
    /**
     * Canonical instances, one per token above; building each one registers it in _table_, which
     * is what fromValue later searches.
     */
    public static final ListaTipoMensaje A01 = new ListaTipoMensaje(_A01);
    public static final ListaTipoMensaje A02 = new ListaTipoMensaje(_A02);
    public static final ListaTipoMensaje A03 = new ListaTipoMensaje(_A03);
    public static final ListaTipoMensaje A04 = new ListaTipoMensaje(_A04);
    public static final ListaTipoMensaje A05 = new ListaTipoMensaje(_A05);
    public static final ListaTipoMensaje A06 = new ListaTipoMensaje(_A06);
    public static final ListaTipoMensaje A07 = new ListaTipoMensaje(_A07);
    public static final ListaTipoMensaje A08 = new ListaTipoMensaje(_A08);
    public static final ListaTipoMensaje A09 = new ListaTipoMensaje(_A09);
    public static final ListaTipoMensaje A10 = new ListaTipoMensaje(_A10);
    public static final ListaTipoMensaje A11 = new ListaTipoMensaje(_A11);
    public static final ListaTipoMensaje A13 = new ListaTipoMensaje(_A13);
    public static final ListaTipoMensaje Z01 = new ListaTipoMensaje(_Z01);
    public static final ListaTipoMensaje Z02 = new ListaTipoMensaje(_Z02);
    public static final ListaTipoMensaje Z03 = new ListaTipoMensaje(_Z03);
    public static final ListaTipoMensaje Z04 = new ListaTipoMensaje(_Z04);
    public static final ListaTipoMensaje Z05 = new ListaTipoMensaje(_Z05);
    public static final ListaTipoMensaje Z06 = new ListaTipoMensaje(_Z06);
    public static final ListaTipoMensaje Z10 = new ListaTipoMensaje(_Z10);
    public static final ListaTipoMensaje Z11 = new ListaTipoMensaje(_Z11);
    public static final ListaTipoMensaje Z12 = new ListaTipoMensaje(_Z12);
    public static final ListaTipoMensaje Z13 = new ListaTipoMensaje(_Z13);
    public static final ListaTipoMensaje Z14 = new ListaTipoMensaje(_Z14);
    public static final ListaTipoMensaje Z15 = new ListaTipoMensaje(_Z15);
    public static final ListaTipoMensaje Z16 = new ListaTipoMensaje(_Z16);
    public static final ListaTipoMensaje Z17 = new ListaTipoMensaje(_Z17);
    public static final ListaTipoMensaje Z18 = new ListaTipoMensaje(_Z18);
    public static final ListaTipoMensaje Z19 = new ListaTipoMensaje(_Z19);
    public static final ListaTipoMensaje Z20 = new ListaTipoMensaje(_Z20);
    public static final ListaTipoMensaje Z21 = new ListaTipoMensaje(_Z21);
    public static final ListaTipoMensaje Z22 = new ListaTipoMensaje(_Z22);
    public static final ListaTipoMensaje Z23 = new ListaTipoMensaje(_Z23);
    public static final ListaTipoMensaje Z24 = new ListaTipoMensaje(_Z24);
    public static final ListaTipoMensaje Z25 = new ListaTipoMensaje(_Z25);
    public static final ListaTipoMensaje Z26 = new ListaTipoMensaje(_Z26);
    public static final ListaTipoMensaje Z27 = new ListaTipoMensaje(_Z27);
    public static final ListaTipoMensaje Z28 = new ListaTipoMensaje(_Z28);
    public static final ListaTipoMensaje Z30 = new ListaTipoMensaje(_Z30);
    public static final ListaTipoMensaje Z31 = new ListaTipoMensaje(_Z31);
    public static final ListaTipoMensaje Z32 = new ListaTipoMensaje(_Z32);
    public static final ListaTipoMensaje Z33 = new ListaTipoMensaje(_Z33);
    public static final ListaTipoMensaje Z40 = new ListaTipoMensaje(_Z40);
    public static final ListaTipoMensaje Z41 = new ListaTipoMensaje(_Z41);
    public static final ListaTipoMensaje Z42 = new ListaTipoMensaje(_Z42);
    public static final ListaTipoMensaje Z43 = new ListaTipoMensaje(_Z43);
    public static final ListaTipoMensaje Z44 = new ListaTipoMensaje(_Z44);
    public static final ListaTipoMensaje Z45 = new ListaTipoMensaje(_Z45);
    public static final ListaTipoMensaje Z46 = new ListaTipoMensaje(_Z46);
    public static final ListaTipoMensaje Z50 = new ListaTipoMensaje(_Z50);
    public static final ListaTipoMensaje Z60 = new ListaTipoMensaje(_Z60);
    public static final ListaTipoMensaje Z61 = new ListaTipoMensaje(_Z61);
    public static final ListaTipoMensaje Z62 = new ListaTipoMensaje(_Z62);
    public static final ListaTipoMensaje Z63 = new ListaTipoMensaje(_Z63);
    public static final ListaTipoMensaje Z64 = new ListaTipoMensaje(_Z64);
    public static final ListaTipoMensaje Z65 = new ListaTipoMensaje(_Z65);
    public static final ListaTipoMensaje Z66 = new ListaTipoMensaje(_Z66);
    public static final ListaTipoMensaje Z67 = new ListaTipoMensaje(_Z67);
    public static final ListaTipoMensaje Z68 = new ListaTipoMensaje(_Z68);
    public static final ListaTipoMensaje Z70 = new ListaTipoMensaje(_Z70);
    public static final ListaTipoMensaje Z71 = new ListaTipoMensaje(_Z71);
    public static final ListaTipoMensaje Z72 = new ListaTipoMensaje(_Z72);
    public static final ListaTipoMensaje Z73 = new ListaTipoMensaje(_Z73);
    public static final ListaTipoMensaje Z90 = new ListaTipoMensaje(_Z90);
    public static final ListaTipoMensaje Z91 = new ListaTipoMensaje(_Z91);
    public static final ListaTipoMensaje Z92 = new ListaTipoMensaje(_Z92);
    public static final ListaTipoMensaje Z93 = new ListaTipoMensaje(_Z93);
    public static final ListaTipoMensaje Z94 = new ListaTipoMensaje(_Z94);
    public static final ListaTipoMensaje Z95 = new ListaTipoMensaje(_Z95);
    public static final ListaTipoMensaje Z96 = new ListaTipoMensaje(_Z96);
    public static final ListaTipoMensaje Z97 = new ListaTipoMensaje(_Z97);
    public static final ListaTipoMensaje Z98 = new ListaTipoMensaje(_Z98);
    public static final ListaTipoMensaje Z99 = new ListaTipoMensaje(_Z99);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    /**
     * Looks up the canonical instance by token through the table, so the match depends on the
     * token's equals and hashCode rather than on object identity.
     */
    public static ListaTipoMensaje fromValue(org.apache.axis.types.NMToken value)
          throws IllegalArgumentException {
        ListaTipoMensaje enumeration = (ListaTipoMensaje)
            _table_.get(value);
        // An unknown token is rejected with an exception that carries no message, rather than
        // returning null.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Wraps the string in an NMToken and delegates to fromValue. For example, "Z01" returns Z01,
     * while "Z29" (not defined) makes fromValue throw.
     */
    public static ListaTipoMensaje fromString(String value)
          throws IllegalArgumentException {
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }
    /**
     * Identity comparison is enough because only one instance exists per code; readResolve keeps
     * that true for deserialized copies.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Derived from the token text, so any two equal (identical) objects always give the same hash,
     * which keeps the equals and hashCode contract.
     */
    public int hashCode() { return toString().hashCode();}
    /**
     * Returns the code text itself, for example "A05", which hashCode also relies on.
     */
    public String toString() { return _value_.toString();}
    /**
     * Java deserialization would otherwise produce a new object that fails the identity-based
     * equals; returning the registered instance for the same token swaps it for the canonical
     * constant. A stream holding a token that is not in the table makes fromValue throw
     * IllegalArgumentException here.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Hook Axis calls to get the serializer for this type; the mechanism argument is ignored and
     * the Axis enum serializer is always returned for the given Java and XML types.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Counterpart of getSerializer for reading values back; again mechType is ignored and the Axis
     * enum deserializer is built for the supplied types.
     */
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
        new org.apache.axis.description.TypeDesc(ListaTipoMensaje.class);

    static {
        // Runs after all the constants because the static block comes later in the text; it binds
        // the class to its XML type name, which Axis reads through getTypeDesc.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-code-lists/", "ListaTipoMensaje"));
    }
    /**
     * Returns the one shared descriptor, so changes made to it through this reference are seen by
     * every later caller.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
