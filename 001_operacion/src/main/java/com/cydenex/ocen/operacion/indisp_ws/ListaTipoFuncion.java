/*
 * Uses the same registry pattern for eleven codes: A01 through A08, A11, Z01 and Z03. Static
 * fields initialize in textual order, so the table exists before the tokens and the instances, and
 * each constructor call adds its instance to the table. fromValue and fromString resolve input
 * against that table, and equals compares identity because each code has one instance. readResolve
 * restores that singleton after deserialization, and the remaining static methods give Axis its
 * enum serializer, deserializer and XML type name.
 */
package com.cydenex.ocen.operacion.indisp_ws;

public class ListaTipoFuncion implements java.io.Serializable {
    private org.apache.axis.types.NMToken _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaTipoFuncion(org.apache.axis.types.NMToken value) {
        _value_ = value;
        // Storing the instance here means every listed code can be looked up as soon as class
        // initialization completes. A repeated token would replace the earlier mapping.
        _table_.put(_value_,this);
    }

    /**
     * The codes have gaps: there is no A09, A10 or Z02, so fromString on A09 or Z02 fails with
     * IllegalArgumentException.
     */
    public static final org.apache.axis.types.NMToken _A01 = new org.apache.axis.types.NMToken("A01");
    public static final org.apache.axis.types.NMToken _A02 = new org.apache.axis.types.NMToken("A02");
    public static final org.apache.axis.types.NMToken _A03 = new org.apache.axis.types.NMToken("A03");
    public static final org.apache.axis.types.NMToken _A04 = new org.apache.axis.types.NMToken("A04");
    public static final org.apache.axis.types.NMToken _A05 = new org.apache.axis.types.NMToken("A05");
    public static final org.apache.axis.types.NMToken _A06 = new org.apache.axis.types.NMToken("A06");
    public static final org.apache.axis.types.NMToken _A07 = new org.apache.axis.types.NMToken("A07");
    public static final org.apache.axis.types.NMToken _A08 = new org.apache.axis.types.NMToken("A08");
    public static final org.apache.axis.types.NMToken _A11 = new org.apache.axis.types.NMToken("A11");
    public static final org.apache.axis.types.NMToken _Z01 = new org.apache.axis.types.NMToken("Z01");
    public static final org.apache.axis.types.NMToken _Z03 = new org.apache.axis.types.NMToken("Z03");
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
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    public static ListaTipoFuncion fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        // The lookup has to match on token text rather than on the token object, because
        // fromString always passes a newly built token.
        ListaTipoFuncion enumeration = (ListaTipoFuncion)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ListaTipoFuncion fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (java.lang.Exception e) {
            // The cause and message of the original failure are dropped, so a caller cannot tell a
            // malformed string from an unregistered code.
            throw new java.lang.IllegalArgumentException();
        }
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    public java.lang.Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * The mechanism type is ignored here, as in getSerializer; only the Java class and XML name
     * are passed to the deserializer.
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
        new org.apache.axis.description.TypeDesc(ListaTipoFuncion.class);
    static {
        // Runs after typeDesc is assigned, and names this type ListaTipoFuncion in the same
        // code-list namespace as the other list types.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-code-lists/", "ListaTipoFuncion"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
