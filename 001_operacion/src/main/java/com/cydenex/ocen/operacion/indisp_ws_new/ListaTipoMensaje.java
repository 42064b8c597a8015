/*
 * Defines a closed set of constants, each wrapping one Apache Axis NMToken code, and maps between
 * those codes and the constants for XML binding. Class initialization first builds the raw NMToken
 * fields, then one instance per code. Each constructor registers its instance in a shared static
 * map keyed by its token. fromValue and fromString read that map to turn a token or text back into
 * the one canonical instance, and throw IllegalArgumentException for anything not registered.
 * Because each code has a single instance, equality is identity, and readResolve keeps that true
 * across Java serialization; static factories give Axis the serializer, deserializer and type
 * metadata.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * New instances come only from the protected constructor, so from outside the package and
 * subclasses the set of constants below is fixed. Serializable is implemented so that readResolve
 * can swap a deserialized copy for the registered constant.
 */
public class ListaTipoMensaje implements java.io.Serializable {
    /**
     * The code this instance stands for. It is set once in the constructor and is also the key the
     * instance is registered under in _table_. It is the only instance field, so it is all the
     * serialized form carries.
     */
    private org.apache.axis.types.NMToken _value_;
    /**
     * Registry from token to canonical instance, shared by all instances and filled as a side
     * effect of constructing them during class initialization. It must stay declared above the
     * instance constants: static initializers run in textual order, so if it came after them the
     * constructor would call put on a null map and class initialization would fail. A second
     * instance built with an equal token replaces the earlier mapping, and fromValue would then
     * return the newer object.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoMensaje(org.apache.axis.types.NMToken value) {
        _value_ = value;
        // Registering inside the constructor means every instance can be looked up as soon as it
        // exists, with no separate list to keep in step with the constants.
        _table_.put(_value_,this);
    }

    /**
     * Raw token for each code. These fields must stay above the instance constants, because an
     * instance built before its token field is initialized would store and register a null value
     * instead of the code.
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
    public static final org.apache.axis.types.NMToken _Z07 = new org.apache.axis.types.NMToken("Z07");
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
    public static final org.apache.axis.types.NMToken _Z29 = new org.apache.axis.types.NMToken("Z29");
    public static final org.apache.axis.types.NMToken _Z30 = new org.apache.axis.types.NMToken("Z30");
    public static final org.apache.axis.types.NMToken _Z31 = new org.apache.axis.types.NMToken("Z31");
    public static final org.apache.axis.types.NMToken _Z32 = new org.apache.axis.types.NMToken("Z32");
    public static final org.apache.axis.types.NMToken _Z33 = new org.apache.axis.types.NMToken("Z33");
    public static final org.apache.axis.types.NMToken _Z34 = new org.apache.axis.types.NMToken("Z34");
    public static final org.apache.axis.types.NMToken _Z40 = new org.apache.axis.types.NMToken("Z40");
    public static final org.apache.axis.types.NMToken _Z41 = new org.apache.axis.types.NMToken("Z41");
    public static final org.apache.axis.types.NMToken _Z42 = new org.apache.axis.types.NMToken("Z42");
    public static final org.apache.axis.types.NMToken _Z43 = new org.apache.axis.types.NMToken("Z43");
    public static final org.apache.axis.types.NMToken _Z44 = new org.apache.axis.types.NMToken("Z44");
    public static final org.apache.axis.types.NMToken _Z45 = new org.apache.axis.types.NMToken("Z45");
    public static final org.apache.axis.types.NMToken _Z46 = new org.apache.axis.types.NMToken("Z46");
    public static final org.apache.axis.types.NMToken _Z47 = new org.apache.axis.types.NMToken("Z47");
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
    public static final org.apache.axis.types.NMToken _Z74 = new org.apache.axis.types.NMToken("Z74");
    public static final org.apache.axis.types.NMToken _Z80 = new org.apache.axis.types.NMToken("Z80");
    public static final org.apache.axis.types.NMToken _Z81 = new org.apache.axis.types.NMToken("Z81");
    public static final org.apache.axis.types.NMToken _Z82 = new org.apache.axis.types.NMToken("Z82");
    public static final org.apache.axis.types.NMToken _Z83 = new org.apache.axis.types.NMToken("Z83");
    public static final org.apache.axis.types.NMToken _Z84 = new org.apache.axis.types.NMToken("Z84");
    public static final org.apache.axis.types.NMToken _Z85 = new org.apache.axis.types.NMToken("Z85");
    public static final org.apache.axis.types.NMToken _Z86 = new org.apache.axis.types.NMToken("Z86");
    public static final org.apache.axis.types.NMToken _Z87 = new org.apache.axis.types.NMToken("Z87");
    public static final org.apache.axis.types.NMToken _Z88 = new org.apache.axis.types.NMToken("Z88");
    public static final org.apache.axis.types.NMToken _Z89 = new org.apache.axis.types.NMToken("Z89");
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
     * One canonical instance per token. Each line both creates the constant and, through the
     * constructor, adds it to _table_. The order only sets insertion order, and lookups go by key
     * alone.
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
    /**
     * There is no A12 constant, so a lookup of "A12" finds nothing and fails, just like any other
     * code not listed here.
     */
    public static final ListaTipoMensaje A13 = new ListaTipoMensaje(_A13);
    public static final ListaTipoMensaje Z01 = new ListaTipoMensaje(_Z01);
    public static final ListaTipoMensaje Z02 = new ListaTipoMensaje(_Z02);
    public static final ListaTipoMensaje Z03 = new ListaTipoMensaje(_Z03);
    public static final ListaTipoMensaje Z04 = new ListaTipoMensaje(_Z04);
    public static final ListaTipoMensaje Z05 = new ListaTipoMensaje(_Z05);
    public static final ListaTipoMensaje Z06 = new ListaTipoMensaje(_Z06);
    public static final ListaTipoMensaje Z07 = new ListaTipoMensaje(_Z07);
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
    public static final ListaTipoMensaje Z29 = new ListaTipoMensaje(_Z29);
    public static final ListaTipoMensaje Z30 = new ListaTipoMensaje(_Z30);
    public static final ListaTipoMensaje Z31 = new ListaTipoMensaje(_Z31);
    public static final ListaTipoMensaje Z32 = new ListaTipoMensaje(_Z32);
    public static final ListaTipoMensaje Z33 = new ListaTipoMensaje(_Z33);
    public static final ListaTipoMensaje Z34 = new ListaTipoMensaje(_Z34);
    public static final ListaTipoMensaje Z40 = new ListaTipoMensaje(_Z40);
    public static final ListaTipoMensaje Z41 = new ListaTipoMensaje(_Z41);
    public static final ListaTipoMensaje Z42 = new ListaTipoMensaje(_Z42);
    public static final ListaTipoMensaje Z43 = new ListaTipoMensaje(_Z43);
    public static final ListaTipoMensaje Z44 = new ListaTipoMensaje(_Z44);
    public static final ListaTipoMensaje Z45 = new ListaTipoMensaje(_Z45);
    public static final ListaTipoMensaje Z46 = new ListaTipoMensaje(_Z46);
    public static final ListaTipoMensaje Z47 = new ListaTipoMensaje(_Z47);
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
    public static final ListaTipoMensaje Z74 = new ListaTipoMensaje(_Z74);
    public static final ListaTipoMensaje Z80 = new ListaTipoMensaje(_Z80);
    public static final ListaTipoMensaje Z81 = new ListaTipoMensaje(_Z81);
    public static final ListaTipoMensaje Z82 = new ListaTipoMensaje(_Z82);
    public static final ListaTipoMensaje Z83 = new ListaTipoMensaje(_Z83);
    public static final ListaTipoMensaje Z84 = new ListaTipoMensaje(_Z84);
    public static final ListaTipoMensaje Z85 = new ListaTipoMensaje(_Z85);
    public static final ListaTipoMensaje Z86 = new ListaTipoMensaje(_Z86);
    public static final ListaTipoMensaje Z87 = new ListaTipoMensaje(_Z87);
    public static final ListaTipoMensaje Z88 = new ListaTipoMensaje(_Z88);
    public static final ListaTipoMensaje Z89 = new ListaTipoMensaje(_Z89);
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
    /**
     * Returns the same token object that was used as this instance's key in _table_.
     */
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    /**
     * Resolves a token to its canonical instance by a plain map lookup, which relies on NMToken
     * equality and hashing matching the registered keys. For example, passing _Z50 returns Z50. A
     * token for "Z51" has no entry, because the codes jump from Z50 to Z60, so the lookup yields
     * null and the method throws. A null argument also throws, since no null key is stored while
     * the token fields precede the instances.
     */
    public static ListaTipoMensaje fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        ListaTipoMensaje enumeration = (ListaTipoMensaje)
            _table_.get(value);
        // A missing entry is reported with an IllegalArgumentException carrying no message, so
        // callers cannot tell from the exception which value was rejected.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Builds a fresh NMToken from the text and delegates to fromValue. A match is found only
     * because the lookup compares tokens by content, not by the object itself. The catch turns
     * every failure, whether the NMToken constructor rejects the text or the code is unknown (such
     * as "A12"), into a message-less IllegalArgumentException, and the original cause is dropped.
     */
    public static ListaTipoMensaje fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (Exception e) {
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity comparison is enough because each code has exactly one registered instance and
     * readResolve maps deserialized copies back onto it. Any other instance built with the same
     * code, for example through a subclass, would not be equal to the constant.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * The hash is taken from the token's text form. This stays consistent with identity equals,
     * because equal objects are the same object and so always share a hash.
     */
    public int hashCode() { return toString().hashCode();}
    /**
     * Returns the token's text. hashCode depends on it, so changing this also changes the hashes
     * of every constant.
     */
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Java serialization calls this after reading an object, so the freshly built copy is
     * discarded in favour of the registered constant, which keeps identity equals working. If the
     * stream carries a code that is not registered, fromValue throws IllegalArgumentException, an
     * unchecked exception rather than an ObjectStreamException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Static factory looked up by Axis when it binds this class. mechType is ignored, and a new
     * EnumSerializer is built on each call for the given Java class and XML type.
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
     * Counterpart of getSerializer: it ignores mechType and builds a new EnumDeserializer for the
     * given Java class and XML type on each call.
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
        new org.apache.axis.description.TypeDesc(ListaTipoMensaje.class);

    static {
        // Runs after typeDesc is assigned, because the field declaration comes before this block
        // in the text. It attaches the qualified XML type name, local part ListaTipoMensaje in the
        // code-lists namespace, that Axis uses to match this class to its schema type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoMensaje"));
    }
    /**
     * Returns the single shared TypeDesc rather than a copy, so any change a caller makes to it is
     * seen by every later user of this class's metadata.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
