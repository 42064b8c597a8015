/*
 * Represents a fixed list of code values as an Axis-bindable type-safe enumeration, in the same
 * registry pattern as ListaTipoNegocio but with its own table and codes. Static initialisation
 * creates the tokens, then one instance per token, and each instance registers itself while it is
 * constructed. Lookups through fromValue or fromString return those registered objects or throw
 * IllegalArgumentException. readResolve returns the registered instance after deserialisation so
 * equality by identity keeps holding, while the Axis factory methods and TypeDesc connect the
 * class to its XML type.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * Because this class keeps its own table, a code present in both enumerations, such as "A01",
 * resolves to a different object here than in ListaTipoNegocio, and the two never compare equal.
 */
public class ListaTipoProceso implements java.io.Serializable {
    /**
     * The instance's code. It serves as the registry key and as the source for toString, hashCode
     * and readResolve.
     */
    private org.apache.axis.types.NMToken _value_;
    /**
     * Must stay declared before the instance constants. Static fields initialise top to bottom, so
     * the table has to exist before the first constructor writes to it, or class initialisation
     * fails.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoProceso(org.apache.axis.types.NMToken value) {
        _value_ = value;
        // HashMap.put keeps only the last instance per equal token, so constructing a second
        // object for an existing code would make lookups return the newer one instead of the
        // public constant.
        _table_.put(_value_,this);
    }

    /**
     * Code tokens, which the instances below read while the class initialises, so this block must
     * come first. Not every number in a range exists: Z19, Z22 to Z29 and Z35 to Z39 are absent,
     * and lookups for them fail.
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
    public static final org.apache.axis.types.NMToken _Z34 = new org.apache.axis.types.NMToken("Z34");
    public static final org.apache.axis.types.NMToken _Z40 = new org.apache.axis.types.NMToken("Z40");
    public static final org.apache.axis.types.NMToken _Z41 = new org.apache.axis.types.NMToken("Z41");
    public static final org.apache.axis.types.NMToken _Z42 = new org.apache.axis.types.NMToken("Z42");
    public static final org.apache.axis.types.NMToken _Z43 = new org.apache.axis.types.NMToken("Z43");
    public static final org.apache.axis.types.NMToken _Z44 = new org.apache.axis.types.NMToken("Z44");
    public static final org.apache.axis.types.NMToken _Z45 = new org.apache.axis.types.NMToken("Z45");
    public static final org.apache.axis.types.NMToken _Z46 = new org.apache.axis.types.NMToken("Z46");
    public static final org.apache.axis.types.NMToken _Z47 = new org.apache.axis.types.NMToken("Z47");
    public static final org.apache.axis.types.NMToken _Z48 = new org.apache.axis.types.NMToken("Z48");
    /**
     * Forty-one shared instances, one per token above. Each constructor call adds its entry, and
     * after initialisation these are the objects every lookup returns.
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
    public static final ListaTipoProceso Z34 = new ListaTipoProceso(_Z34);
    public static final ListaTipoProceso Z40 = new ListaTipoProceso(_Z40);
    public static final ListaTipoProceso Z41 = new ListaTipoProceso(_Z41);
    public static final ListaTipoProceso Z42 = new ListaTipoProceso(_Z42);
    public static final ListaTipoProceso Z43 = new ListaTipoProceso(_Z43);
    public static final ListaTipoProceso Z44 = new ListaTipoProceso(_Z44);
    public static final ListaTipoProceso Z45 = new ListaTipoProceso(_Z45);
    public static final ListaTipoProceso Z46 = new ListaTipoProceso(_Z46);
    public static final ListaTipoProceso Z47 = new ListaTipoProceso(_Z47);
    public static final ListaTipoProceso Z48 = new ListaTipoProceso(_Z48);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    public static ListaTipoProceso fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        // The key comparison depends on NMToken equality by value, because fromString supplies a
        // newly created token rather than a constant. A null token has no entry and falls through
        // to the exception.
        ListaTipoProceso enumeration = (ListaTipoProceso)
            _table_.get(value);
        // Unregistered codes, e.g. "Z19", end up null here and are rejected with a message-less
        // IllegalArgumentException.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ListaTipoProceso fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            // Builds a token from the text and resolves it. An invalid token string may fail
            // inside the NMToken constructor, and an unknown but valid code fails in fromValue;
            // both reach the catch.
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (java.lang.Exception e) {
            // The caught exception is discarded in favour of a fresh IllegalArgumentException, so
            // its message and cause are lost.
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity is sufficient because only registered instances are meant to circulate, and
     * readResolve swaps deserialised copies for them.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Built from the code text, so it agrees with identity equals: one object always yields one
     * hash.
     */
    public int hashCode() { return toString().hashCode();}
    /**
     * Returns the bare code, e.g. "Z48" for Z48.
     */
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Called by Java serialization after reading. Looking the code up again returns the canonical
     * constant, and a code with no instance throws IllegalArgumentException while the stream is
     * being read.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Axis calls this to write values of this type. It ignores mechType and creates a new
     * EnumSerializer per call from the class and XML type supplied.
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
     * Matching reader factory, which also ignores mechType and returns a fresh EnumDeserializer
     * each time.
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
        new org.apache.axis.description.TypeDesc(ListaTipoProceso.class);

    static {
        // The typeDesc initialiser sits above this block, so textual order guarantees it is built
        // before setXmlType runs. The local name ListaTipoProceso is paired with the namespace
        // given here.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoProceso"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared TypeDesc itself, so changes made through this reference reach all
        // later callers.
        return typeDesc;
    }
}
