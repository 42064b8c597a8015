/*
 * Defines a closed set of business-type code values for an Apache Axis web-service binding, one
 * shared instance per code, so callers compare values with == and move them to and from XML as
 * plain tokens. Class initialisation builds each token, wraps it in an instance, and the
 * constructor records that instance in a static map keyed by token. fromValue and fromString read
 * that map, readResolve uses it to swap deserialised copies back to the registered instance, and
 * the Axis hooks hand out enum serializers plus a type descriptor carrying the XML type name.
 */
package com.cydenex.ocen.operacion.indisp_ws;

public class ListaTipoNegocio implements java.io.Serializable {
    /**
     * Token this instance stands for; assigned once in the constructor and read by getValue,
     * toString and readResolve.
     */
    private org.apache.axis.types.NMToken _value_;
    /**
     * Registry from token to instance, filled only by the constructor; it must stay declared above
     * the instance constants, because static fields initialise in textual order and a constructor
     * running before this line would hit a null map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoNegocio(org.apache.axis.types.NMToken value) {
        // Any further instance built here or by a subclass is also registered, and an equal token
        // replaces the earlier entry, so fromValue would then return the newer object.
        _value_ = value;
        // Publishing this during construction is fine for the constants because class
        // initialisation runs on one thread and finishes before other code can call fromValue.
        _table_.put(_value_,this);
    }

    /**
     * The token constants sit above the instance constants so each token already exists when its
     * instance is built; moving one below would pass null into the constructor and register it
     * under a null key.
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
    public static final org.apache.axis.types.NMToken _A12 = new org.apache.axis.types.NMToken("A12");
    public static final org.apache.axis.types.NMToken _A13 = new org.apache.axis.types.NMToken("A13");
    public static final org.apache.axis.types.NMToken _A14 = new org.apache.axis.types.NMToken("A14");
    public static final org.apache.axis.types.NMToken _A15 = new org.apache.axis.types.NMToken("A15");
    public static final org.apache.axis.types.NMToken _A16 = new org.apache.axis.types.NMToken("A16");
    public static final org.apache.axis.types.NMToken _A17 = new org.apache.axis.types.NMToken("A17");
    public static final org.apache.axis.types.NMToken _A18 = new org.apache.axis.types.NMToken("A18");
    public static final org.apache.axis.types.NMToken _A19 = new org.apache.axis.types.NMToken("A19");
    public static final org.apache.axis.types.NMToken _A20 = new org.apache.axis.types.NMToken("A20");
    public static final org.apache.axis.types.NMToken _A21 = new org.apache.axis.types.NMToken("A21");
    public static final org.apache.axis.types.NMToken _A22 = new org.apache.axis.types.NMToken("A22");
    public static final org.apache.axis.types.NMToken _A23 = new org.apache.axis.types.NMToken("A23");
    public static final org.apache.axis.types.NMToken _A24 = new org.apache.axis.types.NMToken("A24");
    public static final org.apache.axis.types.NMToken _A25 = new org.apache.axis.types.NMToken("A25");
    public static final org.apache.axis.types.NMToken _A26 = new org.apache.axis.types.NMToken("A26");
    public static final org.apache.axis.types.NMToken _A27 = new org.apache.axis.types.NMToken("A27");
    public static final org.apache.axis.types.NMToken _A28 = new org.apache.axis.types.NMToken("A28");
    public static final org.apache.axis.types.NMToken _A29 = new org.apache.axis.types.NMToken("A29");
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
    public static final org.apache.axis.types.NMToken _Z21 = new org.apache.axis.types.NMToken("Z21");
    public static final org.apache.axis.types.NMToken _Z22 = new org.apache.axis.types.NMToken("Z22");
    public static final org.apache.axis.types.NMToken _Z23 = new org.apache.axis.types.NMToken("Z23");
    public static final org.apache.axis.types.NMToken _Z24 = new org.apache.axis.types.NMToken("Z24");
    public static final org.apache.axis.types.NMToken _Z81 = new org.apache.axis.types.NMToken("Z81");
    public static final org.apache.axis.types.NMToken _Z82 = new org.apache.axis.types.NMToken("Z82");
    public static final org.apache.axis.types.NMToken _Z83 = new org.apache.axis.types.NMToken("Z83");
    /**
     * Each constant is the only registered instance for its code, and it is in the registry as
     * soon as this class finishes initialising.
     */
    public static final ListaTipoNegocio A01 = new ListaTipoNegocio(_A01);
    public static final ListaTipoNegocio A02 = new ListaTipoNegocio(_A02);
    public static final ListaTipoNegocio A03 = new ListaTipoNegocio(_A03);
    public static final ListaTipoNegocio A04 = new ListaTipoNegocio(_A04);
    public static final ListaTipoNegocio A05 = new ListaTipoNegocio(_A05);
    public static final ListaTipoNegocio A06 = new ListaTipoNegocio(_A06);
    public static final ListaTipoNegocio A07 = new ListaTipoNegocio(_A07);
    public static final ListaTipoNegocio A08 = new ListaTipoNegocio(_A08);
    public static final ListaTipoNegocio A09 = new ListaTipoNegocio(_A09);
    public static final ListaTipoNegocio A10 = new ListaTipoNegocio(_A10);
    public static final ListaTipoNegocio A11 = new ListaTipoNegocio(_A11);
    public static final ListaTipoNegocio A12 = new ListaTipoNegocio(_A12);
    public static final ListaTipoNegocio A13 = new ListaTipoNegocio(_A13);
    public static final ListaTipoNegocio A14 = new ListaTipoNegocio(_A14);
    public static final ListaTipoNegocio A15 = new ListaTipoNegocio(_A15);
    public static final ListaTipoNegocio A16 = new ListaTipoNegocio(_A16);
    public static final ListaTipoNegocio A17 = new ListaTipoNegocio(_A17);
    public static final ListaTipoNegocio A18 = new ListaTipoNegocio(_A18);
    public static final ListaTipoNegocio A19 = new ListaTipoNegocio(_A19);
    public static final ListaTipoNegocio A20 = new ListaTipoNegocio(_A20);
    public static final ListaTipoNegocio A21 = new ListaTipoNegocio(_A21);
    public static final ListaTipoNegocio A22 = new ListaTipoNegocio(_A22);
    public static final ListaTipoNegocio A23 = new ListaTipoNegocio(_A23);
    public static final ListaTipoNegocio A24 = new ListaTipoNegocio(_A24);
    public static final ListaTipoNegocio A25 = new ListaTipoNegocio(_A25);
    public static final ListaTipoNegocio A26 = new ListaTipoNegocio(_A26);
    public static final ListaTipoNegocio A27 = new ListaTipoNegocio(_A27);
    public static final ListaTipoNegocio A28 = new ListaTipoNegocio(_A28);
    public static final ListaTipoNegocio A29 = new ListaTipoNegocio(_A29);
    public static final ListaTipoNegocio Z01 = new ListaTipoNegocio(_Z01);
    public static final ListaTipoNegocio Z02 = new ListaTipoNegocio(_Z02);
    public static final ListaTipoNegocio Z03 = new ListaTipoNegocio(_Z03);
    public static final ListaTipoNegocio Z04 = new ListaTipoNegocio(_Z04);
    public static final ListaTipoNegocio Z05 = new ListaTipoNegocio(_Z05);
    public static final ListaTipoNegocio Z06 = new ListaTipoNegocio(_Z06);
    public static final ListaTipoNegocio Z07 = new ListaTipoNegocio(_Z07);
    public static final ListaTipoNegocio Z08 = new ListaTipoNegocio(_Z08);
    public static final ListaTipoNegocio Z09 = new ListaTipoNegocio(_Z09);
    public static final ListaTipoNegocio Z10 = new ListaTipoNegocio(_Z10);
    public static final ListaTipoNegocio Z11 = new ListaTipoNegocio(_Z11);
    public static final ListaTipoNegocio Z12 = new ListaTipoNegocio(_Z12);
    public static final ListaTipoNegocio Z13 = new ListaTipoNegocio(_Z13);
    public static final ListaTipoNegocio Z14 = new ListaTipoNegocio(_Z14);
    public static final ListaTipoNegocio Z15 = new ListaTipoNegocio(_Z15);
    public static final ListaTipoNegocio Z21 = new ListaTipoNegocio(_Z21);
    public static final ListaTipoNegocio Z22 = new ListaTipoNegocio(_Z22);
    public static final ListaTipoNegocio Z23 = new ListaTipoNegocio(_Z23);
    public static final ListaTipoNegocio Z24 = new ListaTipoNegocio(_Z24);
    public static final ListaTipoNegocio Z81 = new ListaTipoNegocio(_Z81);
    public static final ListaTipoNegocio Z82 = new ListaTipoNegocio(_Z82);
    public static final ListaTipoNegocio Z83 = new ListaTipoNegocio(_Z83);
    /**
     * Returns the stored token itself, not a copy, so it is the same key used in the registry.
     */
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    public static ListaTipoNegocio fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        // The lookup finds an instance only when the given token matches a stored key under
        // NMToken's equals and hashCode, so a newly built token with the same text can still
        // succeed, as fromString relies on.
        ListaTipoNegocio enumeration = (ListaTipoNegocio)
            _table_.get(value);
        // An unknown token fails here with no message, and so does null, because no constructor
        // call ever stores a null key while the token constants are initialised first.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ListaTipoNegocio fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            // Builds a token from the text and looks it up, so "A05" returns the A05 constant,
            // while "A30" fails inside fromValue because no such code was registered.
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (Exception e) {
        }
        // Any failure in the try, whether from building the token or from the lookup, is swallowed
        // and replaced by this bare exception, so callers see neither the cause nor the bad input.
        throw new java.lang.IllegalArgumentException();
    }
    /**
     * Identity is enough because each code has a single instance, and readResolve keeps that true
     * after deserialisation.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashing the code text keeps equal objects with equal hashes, since identical references
     * always share the same text.
     */
    public int hashCode() { return toString().hashCode();}
    /**
     * Yields the bare code text, such as "Z81", which is also what hashCode hashes.
     */
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Deserialisation does not run the constructor, so the copy it makes is never registered;
     * returning the registry entry for its token makes == hold again, and an unregistered token
     * throws IllegalArgumentException here.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; every call creates a new Axis enum serializer for the requested
        // Java class and XML type.
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Mirrors getSerializer, creating a new Axis enum deserializer each time and ignoring
        // mechType.
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ListaTipoNegocio.class);

    static {
        // Sets the XML namespace and local name that Axis associates with this class; this runs
        // after the instance constants above, in textual order.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-code-lists/", "ListaTipoNegocio"));
    }
    /**
     * Returns the single shared descriptor, whose XML type is already set because static
     * initialisation has finished before any static method can run.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
