/*
 * Models a closed set of codes, exchanged as XML NMTokens, as a type-safe enumeration that Apache
 * Axis can bind. Class initialisation first builds one NMToken per code and then one instance per
 * token. Each constructor call registers its instance in the shared static table. fromValue and
 * fromString later resolve incoming tokens or text against that table and reject anything
 * unregistered. Identity equality holds because readResolve maps deserialised copies back to the
 * registered instance, and the serializer, deserializer and TypeDesc members tie the class to its
 * XML schema type.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * The constructor is protected, so new instances can only come from this class, its subclasses or
 * its package. Any such instance registers itself alongside the public constants.
 */
public class ListaTipoNegocio implements java.io.Serializable {
    /**
     * The code this instance stands for. toString, hashCode and readResolve all derive from it,
     * and it is the key under which the constructor registered the instance.
     */
    private org.apache.axis.types.NMToken _value_;
    /**
     * Token-to-instance registry, written only by the constructor. It must stay declared above the
     * constant instances: static initialisers run in textual order, so declared later it would
     * still be null when the first constructor runs, and class initialisation would fail. Being a
     * raw HashMap, it makes fromValue cast what it gets back.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();
    // Constructor
    protected ListaTipoNegocio(org.apache.axis.types.NMToken value) {
        _value_ = value;
        // Registering as a side effect of construction is what lets fromValue find the constants.
        // If a token equal to an existing key is constructed again, put replaces the earlier
        // entry, and the table then returns the newer object.
        _table_.put(_value_,this);
    }
    /**
     * Raw token values, one per code. They must precede the instances below, which read them
     * during the same static initialisation. The set has gaps: for example, A30 to A44 and Z17 to
     * Z20 have no constant, so fromValue rejects those codes.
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
    public static final org.apache.axis.types.NMToken _A45 = new org.apache.axis.types.NMToken("A45");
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
    public static final org.apache.axis.types.NMToken _Z21 = new org.apache.axis.types.NMToken("Z21");
    public static final org.apache.axis.types.NMToken _Z22 = new org.apache.axis.types.NMToken("Z22");
    public static final org.apache.axis.types.NMToken _Z23 = new org.apache.axis.types.NMToken("Z23");
    public static final org.apache.axis.types.NMToken _Z24 = new org.apache.axis.types.NMToken("Z24");
    public static final org.apache.axis.types.NMToken _Z31 = new org.apache.axis.types.NMToken("Z31");
    public static final org.apache.axis.types.NMToken _Z32 = new org.apache.axis.types.NMToken("Z32");
    public static final org.apache.axis.types.NMToken _Z33 = new org.apache.axis.types.NMToken("Z33");
    public static final org.apache.axis.types.NMToken _Z35 = new org.apache.axis.types.NMToken("Z35");
    public static final org.apache.axis.types.NMToken _Z36 = new org.apache.axis.types.NMToken("Z36");
    public static final org.apache.axis.types.NMToken _Z37 = new org.apache.axis.types.NMToken("Z37");
    public static final org.apache.axis.types.NMToken _Z38 = new org.apache.axis.types.NMToken("Z38");
    public static final org.apache.axis.types.NMToken _Z81 = new org.apache.axis.types.NMToken("Z81");
    public static final org.apache.axis.types.NMToken _Z82 = new org.apache.axis.types.NMToken("Z82");
    public static final org.apache.axis.types.NMToken _Z83 = new org.apache.axis.types.NMToken("Z83");
    /**
     * One shared instance per token, 60 in all. Each assignment runs the constructor, so once
     * class initialisation ends the table holds these 60 entries, and lookups by code hand back
     * these same objects.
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
    public static final ListaTipoNegocio A45 = new ListaTipoNegocio(_A45);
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
    public static final ListaTipoNegocio Z16 = new ListaTipoNegocio(_Z16);
    public static final ListaTipoNegocio Z21 = new ListaTipoNegocio(_Z21);
    public static final ListaTipoNegocio Z22 = new ListaTipoNegocio(_Z22);
    public static final ListaTipoNegocio Z23 = new ListaTipoNegocio(_Z23);
    public static final ListaTipoNegocio Z24 = new ListaTipoNegocio(_Z24);
    public static final ListaTipoNegocio Z31 = new ListaTipoNegocio(_Z31);
    public static final ListaTipoNegocio Z32 = new ListaTipoNegocio(_Z32);
    public static final ListaTipoNegocio Z33 = new ListaTipoNegocio(_Z33);
    public static final ListaTipoNegocio Z35 = new ListaTipoNegocio(_Z35);
    public static final ListaTipoNegocio Z36 = new ListaTipoNegocio(_Z36);
    public static final ListaTipoNegocio Z37 = new ListaTipoNegocio(_Z37);
    public static final ListaTipoNegocio Z38 = new ListaTipoNegocio(_Z38);
    public static final ListaTipoNegocio Z81 = new ListaTipoNegocio(_Z81);
    public static final ListaTipoNegocio Z82 = new ListaTipoNegocio(_Z82);
    public static final ListaTipoNegocio Z83 = new ListaTipoNegocio(_Z83);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    /**
     * Single point where a token is turned into an instance. Both fromString and readResolve go
     * through it, so its rejection rule applies to every path in.
     */
    public static ListaTipoNegocio fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        // This works for callers such as fromString only if NMToken compares by value, because
        // they pass a freshly built token rather than one of the constants above. A null argument
        // matches no key and takes the same exception path.
        ListaTipoNegocio enumeration = (ListaTipoNegocio)
            _table_.get(value);
        // An unknown code, e.g. a token for "A30", gives null here and becomes an
        // IllegalArgumentException without a message. The exception alone does not tell a caller
        // which code was refused.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Entry point for plain text: wraps it in an NMToken and delegates to fromValue, so "A05"
     * returns the A05 constant.
     */
    public static ListaTipoNegocio fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            // Two failures feed the same catch. The NMToken constructor may reject text that is
            // not a valid token, and fromValue rejects a well-formed but unregistered code such as
            // "Z17".
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (java.lang.Exception e) {
            // Whatever was thrown is replaced by a bare IllegalArgumentException, which drops the
            // original message and cause.
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity comparison is enough only because each code has one registered instance and
     * readResolve keeps deserialised objects on it. The tokens themselves are never compared.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashing the code text keeps hashCode consistent with identity equals, since one object
     * always has one value.
     */
    public int hashCode() { return toString().hashCode();}
        /**
         * Yields the bare code, e.g. "A01" for A01. hashCode is built on this result.
         */
        public java.lang.String toString() { return _value_.toString();}
        /**
         * Java serialization calls readResolve after reading an object. Returning the registered
         * instance discards the freshly read copy, so identity-based equals keeps working across a
         * round trip. A stream carrying a code absent from the table makes fromValue throw
         * IllegalArgumentException during deserialisation.
         */
        public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
        /**
         * Factory that Axis looks up by name. mechType is ignored, and each call builds a new
         * EnumSerializer for the Java class and XML type that Axis passes in.
         */
        public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
            return 
              new org.apache.axis.encoding.ser.EnumSerializer(
                _javaType, _xmlType);
        }
        /**
         * Reading-side counterpart of getSerializer. It likewise ignores mechType and returns a
         * new EnumDeserializer on every call.
         */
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
        new org.apache.axis.description.TypeDesc(ListaTipoNegocio.class);
    static {
        // Runs after the typeDesc initialiser because static code executes in textual order, so
        // typeDesc already exists here. The QName pairs the namespace given here with the local
        // name ListaTipoNegocio.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoNegocio"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Hands out the one shared TypeDesc rather than a copy, so anything set on it through this
        // reference is seen by every later caller.
        return typeDesc;
    }
}
