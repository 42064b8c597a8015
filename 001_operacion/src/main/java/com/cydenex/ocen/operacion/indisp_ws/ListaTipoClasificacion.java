/*
 * Represents a closed set of 69 code values as singleton objects, one per code, so that Apache
 * Axis can map an XML enumeration to Java and back. Class initialization first builds the NMToken
 * constants and then constructs one instance per token, and each constructor call records its
 * instance in a shared static table keyed by that token. Lookups by token or by string go through
 * that table. Identity equality, readResolve and the Axis serializer factories all depend on each
 * listed code having exactly one registered instance. The order of the static fields is what makes
 * this work, so a new code needs both a token constant and an instance, added in the same pattern.
 */
package com.cydenex.ocen.operacion.indisp_ws;

/**
 * The constructor is protected, so outside code can create instances only through subclasses;
 * callers get them through the public constants or through the fromValue and fromString lookups.
 */
public class ListaTipoClasificacion implements java.io.Serializable {
    /**
     * The code this instance stands for. The constructor sets it once, and it is also the key
     * under which the instance is stored in the table.
     */
    private org.apache.axis.types.NMToken _value_;
    /**
     * Registry from token to instance, filled as a side effect of each constructor call. It is
     * declared before the constants so that Java's textual order of static initialization creates
     * it first. If it were moved below the instance constants, the first constructor call would
     * hit a null map and class loading would fail.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoClasificacion(org.apache.axis.types.NMToken value) {
        _value_ = value;
        // Registration happens in the constructor rather than in a separate step, so every
        // instance built, including any from a subclass, becomes reachable by fromValue.
        // HashMap.put replaces an existing mapping, so a second instance with an equal token would
        // take over lookups even though the first constant still exists.
        _table_.put(_value_,this);
    }

    /**
     * Token constants come before the instances because the instance initializers read them; a
     * token declared after its instance would still be null when the constructor stored it. The
     * codes are not contiguous: after Z04 the list resumes at Z10, and after Z60 it resumes at
     * Z70, ending at Z81.
     */
    public static final org.apache.axis.types.NMToken _A01 = new org.apache.axis.types.NMToken("A01");
    public static final org.apache.axis.types.NMToken _A02 = new org.apache.axis.types.NMToken("A02");
    public static final org.apache.axis.types.NMToken _Z01 = new org.apache.axis.types.NMToken("Z01");
    public static final org.apache.axis.types.NMToken _Z02 = new org.apache.axis.types.NMToken("Z02");
    public static final org.apache.axis.types.NMToken _Z03 = new org.apache.axis.types.NMToken("Z03");
    public static final org.apache.axis.types.NMToken _Z04 = new org.apache.axis.types.NMToken("Z04");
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
    public static final org.apache.axis.types.NMToken _Z35 = new org.apache.axis.types.NMToken("Z35");
    public static final org.apache.axis.types.NMToken _Z36 = new org.apache.axis.types.NMToken("Z36");
    public static final org.apache.axis.types.NMToken _Z37 = new org.apache.axis.types.NMToken("Z37");
    public static final org.apache.axis.types.NMToken _Z38 = new org.apache.axis.types.NMToken("Z38");
    public static final org.apache.axis.types.NMToken _Z39 = new org.apache.axis.types.NMToken("Z39");
    public static final org.apache.axis.types.NMToken _Z40 = new org.apache.axis.types.NMToken("Z40");
    public static final org.apache.axis.types.NMToken _Z41 = new org.apache.axis.types.NMToken("Z41");
    public static final org.apache.axis.types.NMToken _Z42 = new org.apache.axis.types.NMToken("Z42");
    public static final org.apache.axis.types.NMToken _Z43 = new org.apache.axis.types.NMToken("Z43");
    public static final org.apache.axis.types.NMToken _Z44 = new org.apache.axis.types.NMToken("Z44");
    public static final org.apache.axis.types.NMToken _Z45 = new org.apache.axis.types.NMToken("Z45");
    public static final org.apache.axis.types.NMToken _Z46 = new org.apache.axis.types.NMToken("Z46");
    public static final org.apache.axis.types.NMToken _Z47 = new org.apache.axis.types.NMToken("Z47");
    public static final org.apache.axis.types.NMToken _Z48 = new org.apache.axis.types.NMToken("Z48");
    public static final org.apache.axis.types.NMToken _Z49 = new org.apache.axis.types.NMToken("Z49");
    public static final org.apache.axis.types.NMToken _Z50 = new org.apache.axis.types.NMToken("Z50");
    public static final org.apache.axis.types.NMToken _Z51 = new org.apache.axis.types.NMToken("Z51");
    public static final org.apache.axis.types.NMToken _Z52 = new org.apache.axis.types.NMToken("Z52");
    public static final org.apache.axis.types.NMToken _Z53 = new org.apache.axis.types.NMToken("Z53");
    public static final org.apache.axis.types.NMToken _Z54 = new org.apache.axis.types.NMToken("Z54");
    public static final org.apache.axis.types.NMToken _Z55 = new org.apache.axis.types.NMToken("Z55");
    public static final org.apache.axis.types.NMToken _Z56 = new org.apache.axis.types.NMToken("Z56");
    public static final org.apache.axis.types.NMToken _Z57 = new org.apache.axis.types.NMToken("Z57");
    public static final org.apache.axis.types.NMToken _Z58 = new org.apache.axis.types.NMToken("Z58");
    public static final org.apache.axis.types.NMToken _Z59 = new org.apache.axis.types.NMToken("Z59");
    public static final org.apache.axis.types.NMToken _Z60 = new org.apache.axis.types.NMToken("Z60");
    public static final org.apache.axis.types.NMToken _Z70 = new org.apache.axis.types.NMToken("Z70");
    public static final org.apache.axis.types.NMToken _Z71 = new org.apache.axis.types.NMToken("Z71");
    public static final org.apache.axis.types.NMToken _Z72 = new org.apache.axis.types.NMToken("Z72");
    public static final org.apache.axis.types.NMToken _Z73 = new org.apache.axis.types.NMToken("Z73");
    public static final org.apache.axis.types.NMToken _Z74 = new org.apache.axis.types.NMToken("Z74");
    public static final org.apache.axis.types.NMToken _Z75 = new org.apache.axis.types.NMToken("Z75");
    public static final org.apache.axis.types.NMToken _Z76 = new org.apache.axis.types.NMToken("Z76");
    public static final org.apache.axis.types.NMToken _Z77 = new org.apache.axis.types.NMToken("Z77");
    public static final org.apache.axis.types.NMToken _Z78 = new org.apache.axis.types.NMToken("Z78");
    public static final org.apache.axis.types.NMToken _Z79 = new org.apache.axis.types.NMToken("Z79");
    public static final org.apache.axis.types.NMToken _Z80 = new org.apache.axis.types.NMToken("Z80");
    public static final org.apache.axis.types.NMToken _Z81 = new org.apache.axis.types.NMToken("Z81");
    /**
     * One instance per token, in the same order as the tokens above. Each initializer both creates
     * the singleton and registers it, so the table holds 69 entries once class initialization
     * finishes.
     */
    public static final ListaTipoClasificacion A01 = new ListaTipoClasificacion(_A01);
    public static final ListaTipoClasificacion A02 = new ListaTipoClasificacion(_A02);
    public static final ListaTipoClasificacion Z01 = new ListaTipoClasificacion(_Z01);
    public static final ListaTipoClasificacion Z02 = new ListaTipoClasificacion(_Z02);
    public static final ListaTipoClasificacion Z03 = new ListaTipoClasificacion(_Z03);
    public static final ListaTipoClasificacion Z04 = new ListaTipoClasificacion(_Z04);
    public static final ListaTipoClasificacion Z10 = new ListaTipoClasificacion(_Z10);
    public static final ListaTipoClasificacion Z11 = new ListaTipoClasificacion(_Z11);
    public static final ListaTipoClasificacion Z12 = new ListaTipoClasificacion(_Z12);
    public static final ListaTipoClasificacion Z13 = new ListaTipoClasificacion(_Z13);
    public static final ListaTipoClasificacion Z14 = new ListaTipoClasificacion(_Z14);
    public static final ListaTipoClasificacion Z15 = new ListaTipoClasificacion(_Z15);
    public static final ListaTipoClasificacion Z16 = new ListaTipoClasificacion(_Z16);
    public static final ListaTipoClasificacion Z17 = new ListaTipoClasificacion(_Z17);
    public static final ListaTipoClasificacion Z18 = new ListaTipoClasificacion(_Z18);
    public static final ListaTipoClasificacion Z19 = new ListaTipoClasificacion(_Z19);
    public static final ListaTipoClasificacion Z20 = new ListaTipoClasificacion(_Z20);
    public static final ListaTipoClasificacion Z21 = new ListaTipoClasificacion(_Z21);
    public static final ListaTipoClasificacion Z22 = new ListaTipoClasificacion(_Z22);
    public static final ListaTipoClasificacion Z23 = new ListaTipoClasificacion(_Z23);
    public static final ListaTipoClasificacion Z24 = new ListaTipoClasificacion(_Z24);
    public static final ListaTipoClasificacion Z25 = new ListaTipoClasificacion(_Z25);
    public static final ListaTipoClasificacion Z26 = new ListaTipoClasificacion(_Z26);
    public static final ListaTipoClasificacion Z27 = new ListaTipoClasificacion(_Z27);
    public static final ListaTipoClasificacion Z28 = new ListaTipoClasificacion(_Z28);
    public static final ListaTipoClasificacion Z29 = new ListaTipoClasificacion(_Z29);
    public static final ListaTipoClasificacion Z30 = new ListaTipoClasificacion(_Z30);
    public static final ListaTipoClasificacion Z31 = new ListaTipoClasificacion(_Z31);
    public static final ListaTipoClasificacion Z32 = new ListaTipoClasificacion(_Z32);
    public static final ListaTipoClasificacion Z33 = new ListaTipoClasificacion(_Z33);
    public static final ListaTipoClasificacion Z34 = new ListaTipoClasificacion(_Z34);
    public static final ListaTipoClasificacion Z35 = new ListaTipoClasificacion(_Z35);
    public static final ListaTipoClasificacion Z36 = new ListaTipoClasificacion(_Z36);
    public static final ListaTipoClasificacion Z37 = new ListaTipoClasificacion(_Z37);
    public static final ListaTipoClasificacion Z38 = new ListaTipoClasificacion(_Z38);
    public static final ListaTipoClasificacion Z39 = new ListaTipoClasificacion(_Z39);
    public static final ListaTipoClasificacion Z40 = new ListaTipoClasificacion(_Z40);
    public static final ListaTipoClasificacion Z41 = new ListaTipoClasificacion(_Z41);
    public static final ListaTipoClasificacion Z42 = new ListaTipoClasificacion(_Z42);
    public static final ListaTipoClasificacion Z43 = new ListaTipoClasificacion(_Z43);
    public static final ListaTipoClasificacion Z44 = new ListaTipoClasificacion(_Z44);
    public static final ListaTipoClasificacion Z45 = new ListaTipoClasificacion(_Z45);
    public static final ListaTipoClasificacion Z46 = new ListaTipoClasificacion(_Z46);
    public static final ListaTipoClasificacion Z47 = new ListaTipoClasificacion(_Z47);
    public static final ListaTipoClasificacion Z48 = new ListaTipoClasificacion(_Z48);
    public static final ListaTipoClasificacion Z49 = new ListaTipoClasificacion(_Z49);
    public static final ListaTipoClasificacion Z50 = new ListaTipoClasificacion(_Z50);
    public static final ListaTipoClasificacion Z51 = new ListaTipoClasificacion(_Z51);
    public static final ListaTipoClasificacion Z52 = new ListaTipoClasificacion(_Z52);
    public static final ListaTipoClasificacion Z53 = new ListaTipoClasificacion(_Z53);
    public static final ListaTipoClasificacion Z54 = new ListaTipoClasificacion(_Z54);
    public static final ListaTipoClasificacion Z55 = new ListaTipoClasificacion(_Z55);
    public static final ListaTipoClasificacion Z56 = new ListaTipoClasificacion(_Z56);
    public static final ListaTipoClasificacion Z57 = new ListaTipoClasificacion(_Z57);
    public static final ListaTipoClasificacion Z58 = new ListaTipoClasificacion(_Z58);
    public static final ListaTipoClasificacion Z59 = new ListaTipoClasificacion(_Z59);
    public static final ListaTipoClasificacion Z60 = new ListaTipoClasificacion(_Z60);
    public static final ListaTipoClasificacion Z70 = new ListaTipoClasificacion(_Z70);
    public static final ListaTipoClasificacion Z71 = new ListaTipoClasificacion(_Z71);
    public static final ListaTipoClasificacion Z72 = new ListaTipoClasificacion(_Z72);
    public static final ListaTipoClasificacion Z73 = new ListaTipoClasificacion(_Z73);
    public static final ListaTipoClasificacion Z74 = new ListaTipoClasificacion(_Z74);
    public static final ListaTipoClasificacion Z75 = new ListaTipoClasificacion(_Z75);
    public static final ListaTipoClasificacion Z76 = new ListaTipoClasificacion(_Z76);
    public static final ListaTipoClasificacion Z77 = new ListaTipoClasificacion(_Z77);
    public static final ListaTipoClasificacion Z78 = new ListaTipoClasificacion(_Z78);
    public static final ListaTipoClasificacion Z79 = new ListaTipoClasificacion(_Z79);
    public static final ListaTipoClasificacion Z80 = new ListaTipoClasificacion(_Z80);
    public static final ListaTipoClasificacion Z81 = new ListaTipoClasificacion(_Z81);
    /**
     * Returns the token the instance was built with, which is the same object used as its table
     * key.
     */
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    /**
     * Resolves a token to its registered instance with a single map lookup, which goes through the
     * token's equals and hashCode. For example, a token for Z05 finds nothing because the list
     * skips from Z04 to Z10, and a null token also finds no entry; both cases end in
     * IllegalArgumentException.
     */
    public static ListaTipoClasificacion fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        ListaTipoClasificacion enumeration = (ListaTipoClasificacion)
            _table_.get(value);
        // Thrown without a message, so callers see only the exception type and not which code was
        // rejected.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Wraps the text in a new token and delegates to fromValue, so it depends on a token with the
     * same text acting as an equal key. Any exception from building the token or from the lookup
     * is caught and replaced by a new IllegalArgumentException with no message or cause. As a
     * result, a malformed string and a well-formed but unregistered code such as Z65 look the same
     * to the caller.
     */
    public static ListaTipoClasificacion fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (java.lang.Exception e) {
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity comparison is enough because each code has a single registered instance, and
     * readResolve maps deserialized copies back onto it. An instance created any other way, such
     * as by a subclass, would never equal the constant for the same code.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Derived from the code text through toString, so equal instances, which are the same object,
     * always hash alike.
     */
    public int hashCode() { return toString().hashCode();}
    /**
     * Returns the token's text, which is also the form fromString takes as input.
     */
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Java serialization calls this after reading an object and uses the return value in its
     * place. A deserialized copy is therefore replaced by the registered singleton for its code,
     * which keeps identity-based equals valid. If the stream carries a code that is not
     * registered, fromValue's IllegalArgumentException propagates out of deserialization.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
    /**
     * Factory that Axis calls to get a serializer for this type. The mechanism type argument is
     * not consulted, so the same kind of enum serializer is returned for any mechanism, built from
     * the Java class and XML qualified name passed in.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Counterpart of getSerializer for reading XML. Again only the Java type and XML name are
     * passed on, and the mechanism type is ignored.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ListaTipoClasificacion.class);
    static {
        // Runs after typeDesc is assigned, because the static block follows its declaration. It
        // gives the metadata the XML type name ListaTipoClasificacion in the code-list schema
        // namespace that the mapping uses.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-code-lists/", "ListaTipoClasificacion"));
    }
    /**
     * Exposes the type metadata so Axis can find the XML name for this class. It returns the
     * shared static object itself.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
