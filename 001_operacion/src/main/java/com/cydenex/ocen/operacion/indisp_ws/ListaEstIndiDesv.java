/*
 * Models a closed set of five code-list tokens, Z01 to Z05, as an Axis enumeration type. Each
 * constant is built once through the protected constructor, which registers it in a static map
 * keyed by its NMToken. fromValue and fromString look constants up in that map, and readResolve
 * routes deserialised copies back to the registered instance, so equality by identity holds. The
 * Axis serializer factories and the type descriptor bind the class to its XML type.
 */
package com.cydenex.ocen.operacion.indisp_ws;

public class ListaEstIndiDesv implements java.io.Serializable {
    private org.apache.axis.types.NMToken _value_;
    /**
     * The map is declared before the constants, so static initialisation creates it before any
     * constructor call puts into it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ListaEstIndiDesv(org.apache.axis.types.NMToken value) {
        // Registration is a side effect: each new instance replaces any earlier entry whose key is
        // an equal token.
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final org.apache.axis.types.NMToken _Z01 = new org.apache.axis.types.NMToken("Z01");
    public static final org.apache.axis.types.NMToken _Z02 = new org.apache.axis.types.NMToken("Z02");
    public static final org.apache.axis.types.NMToken _Z03 = new org.apache.axis.types.NMToken("Z03");
    public static final org.apache.axis.types.NMToken _Z04 = new org.apache.axis.types.NMToken("Z04");
    public static final org.apache.axis.types.NMToken _Z05 = new org.apache.axis.types.NMToken("Z05");
    public static final ListaEstIndiDesv Z01 = new ListaEstIndiDesv(_Z01);
    public static final ListaEstIndiDesv Z02 = new ListaEstIndiDesv(_Z02);
    public static final ListaEstIndiDesv Z03 = new ListaEstIndiDesv(_Z03);
    public static final ListaEstIndiDesv Z04 = new ListaEstIndiDesv(_Z04);
    public static final ListaEstIndiDesv Z05 = new ListaEstIndiDesv(_Z05);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    public static ListaEstIndiDesv fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        // An unknown token, or a null value, finds no entry and raises an IllegalArgumentException
        // with no message.
        ListaEstIndiDesv enumeration = (ListaEstIndiDesv)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ListaEstIndiDesv fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // Any exception, whether from building the NMToken or from the lookup, is swallowed and
        // replaced by a plain IllegalArgumentException.
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (java.lang.Exception e) {}
        throw new java.lang.IllegalArgumentException();
    }
    /**
     * Identity comparison works because readResolve returns the registered instance after
     * deserialisation; hashCode follows the token text.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Both factories ignore mechType and return Axis's enum serializer and deserializer for the
     * given Java and XML types.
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
        new org.apache.axis.description.TypeDesc(ListaEstIndiDesv.class);

    static {
        // Binds the class to the ListaEstIndiDesv type of the code-lists schema namespace for Axis
        // type mapping.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-code-lists/", "ListaEstIndiDesv"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
