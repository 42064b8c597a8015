/*
 * Models a closed list of 82 classification codes as a typesafe enumeration in which each instance
 * wraps one NMToken. While the class initializes, it builds the token constants first and then one
 * instance per token. Each instance puts itself into a shared static map from token to instance.
 * fromValue and fromString resolve incoming values through that map, and readResolve swaps
 * deserialized copies back to the registered instance. The Axis serializer and deserializer
 * factories and the TypeDesc bind the class to its XML type name for SOAP mapping.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

import java.io.ObjectStreamException;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.types.NMToken;

/**
 * Instances are compared by identity, so the code relies on one object per code; the constructor,
 * the static table and readResolve together keep that rule.
 */
public class ListaTipoClasificacion implements java.io.Serializable {
    /**
     * The code this instance stands for. It is assigned only in the constructor and then serves as
     * the map key, the text for toString and the key that readResolve looks up again.
     */
    private NMToken _value_;
    /**
     * Shared registry from token to instance, filled as each constant is constructed. It must be
     * declared above the instance constants because static fields initialize in text order;
     * declared later, it would still be null when the constructor runs and class loading would
     * fail. It is a raw HashMap with no locking, and after class initialization the code shown
     * only reads it.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected ListaTipoClasificacion(NMToken value) {
        _value_ = value;
        // Putting the instance here is what lets fromValue find it later. Constructing a second
        // object with an equal token would replace the first entry, so lookups would return the
        // newer object while the older constant still exists.
        _table_.put(_value_,this);
    }

    /**
     * The token constants come before the instance constants because static initialization runs
     * top to bottom; an instance built before its token field would store null and register under
     * a null key. The 82 codes are A01, A02, Z01 to Z05, Z10 to Z60 and Z70 to Z93, so codes such
     * as Z06 or Z65 have no constant.
     */
    public static final NMToken _A01 = new NMToken("A01");
    public static final NMToken _A02 = new NMToken("A02");
    public static final NMToken _Z01 = new NMToken("Z01");
    public static final NMToken _Z02 = new NMToken("Z02");
    public static final NMToken _Z03 = new NMToken("Z03");
    public static final NMToken _Z04 = new NMToken("Z04");
    public static final NMToken _Z05 = new NMToken("Z05");
    public static final NMToken _Z10 = new NMToken("Z10");
    public static final NMToken _Z11 = new NMToken("Z11");
    public static final NMToken _Z12 = new NMToken("Z12");
    public static final NMToken _Z13 = new NMToken("Z13");
    public static final NMToken _Z14 = new NMToken("Z14");
    public static final NMToken _Z15 = new NMToken("Z15");
    public static final NMToken _Z16 = new NMToken("Z16");
    public static final NMToken _Z17 = new NMToken("Z17");
    public static final NMToken _Z18 = new NMToken("Z18");
    public static final NMToken _Z19 = new NMToken("Z19");
    public static final NMToken _Z20 = new NMToken("Z20");
    public static final NMToken _Z21 = new NMToken("Z21");
    public static final NMToken _Z22 = new NMToken("Z22");
    public static final NMToken _Z23 = new NMToken("Z23");
    public static final NMToken _Z24 = new NMToken("Z24");
    public static final NMToken _Z25 = new NMToken("Z25");
    public static final NMToken _Z26 = new NMToken("Z26");
    public static final NMToken _Z27 = new NMToken("Z27");
    public static final NMToken _Z28 = new NMToken("Z28");
    public static final NMToken _Z29 = new NMToken("Z29");
    public static final NMToken _Z30 = new NMToken("Z30");
    public static final NMToken _Z31 = new NMToken("Z31");
    public static final NMToken _Z32 = new NMToken("Z32");
    public static final NMToken _Z33 = new NMToken("Z33");
    public static final NMToken _Z34 = new NMToken("Z34");
    public static final NMToken _Z35 = new NMToken("Z35");
    public static final NMToken _Z36 = new NMToken("Z36");
    public static final NMToken _Z37 = new NMToken("Z37");
    public static final NMToken _Z38 = new NMToken("Z38");
    public static final NMToken _Z39 = new NMToken("Z39");
    public static final NMToken _Z40 = new NMToken("Z40");
    public static final NMToken _Z41 = new NMToken("Z41");
    public static final NMToken _Z42 = new NMToken("Z42");
    public static final NMToken _Z43 = new NMToken("Z43");
    public static final NMToken _Z44 = new NMToken("Z44");
    public static final NMToken _Z45 = new NMToken("Z45");
    public static final NMToken _Z46 = new NMToken("Z46");
    public static final NMToken _Z47 = new NMToken("Z47");
    public static final NMToken _Z48 = new NMToken("Z48");
    public static final NMToken _Z49 = new NMToken("Z49");
    public static final NMToken _Z50 = new NMToken("Z50");
    public static final NMToken _Z51 = new NMToken("Z51");
    public static final NMToken _Z52 = new NMToken("Z52");
    public static final NMToken _Z53 = new NMToken("Z53");
    public static final NMToken _Z54 = new NMToken("Z54");
    public static final NMToken _Z55 = new NMToken("Z55");
    public static final NMToken _Z56 = new NMToken("Z56");
    public static final NMToken _Z57 = new NMToken("Z57");
    public static final NMToken _Z58 = new NMToken("Z58");
    public static final NMToken _Z59 = new NMToken("Z59");
    public static final NMToken _Z60 = new NMToken("Z60");
    public static final NMToken _Z70 = new NMToken("Z70");
    public static final NMToken _Z71 = new NMToken("Z71");
    public static final NMToken _Z72 = new NMToken("Z72");
    public static final NMToken _Z73 = new NMToken("Z73");
    public static final NMToken _Z74 = new NMToken("Z74");
    public static final NMToken _Z75 = new NMToken("Z75");
    public static final NMToken _Z76 = new NMToken("Z76");
    public static final NMToken _Z77 = new NMToken("Z77");
    public static final NMToken _Z78 = new NMToken("Z78");
    public static final NMToken _Z79 = new NMToken("Z79");
    public static final NMToken _Z80 = new NMToken("Z80");
    public static final NMToken _Z81 = new NMToken("Z81");
    public static final NMToken _Z82 = new NMToken("Z82");
    public static final NMToken _Z83 = new NMToken("Z83");
    public static final NMToken _Z84 = new NMToken("Z84");
    public static final NMToken _Z85 = new NMToken("Z85");
    public static final NMToken _Z86 = new NMToken("Z86");
    public static final NMToken _Z87 = new NMToken("Z87");
    public static final NMToken _Z88 = new NMToken("Z88");
    public static final NMToken _Z89 = new NMToken("Z89");
    public static final NMToken _Z90 = new NMToken("Z90");
    public static final NMToken _Z91 = new NMToken("Z91");
    public static final NMToken _Z92 = new NMToken("Z92");
    public static final NMToken _Z93 = new NMToken("Z93");
    /**
     * Each line passes the matching token to the constructor, which registers the instance. The
     * order among these lines does not matter, only that every token field above is already set.
     */
    public static final ListaTipoClasificacion A01 = new ListaTipoClasificacion(_A01);
    public static final ListaTipoClasificacion A02 = new ListaTipoClasificacion(_A02);
    public static final ListaTipoClasificacion Z01 = new ListaTipoClasificacion(_Z01);
    public static final ListaTipoClasificacion Z02 = new ListaTipoClasificacion(_Z02);
    public static final ListaTipoClasificacion Z03 = new ListaTipoClasificacion(_Z03);
    public static final ListaTipoClasificacion Z04 = new ListaTipoClasificacion(_Z04);
    public static final ListaTipoClasificacion Z05 = new ListaTipoClasificacion(_Z05);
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
    public static final ListaTipoClasificacion Z82 = new ListaTipoClasificacion(_Z82);
    public static final ListaTipoClasificacion Z83 = new ListaTipoClasificacion(_Z83);
    public static final ListaTipoClasificacion Z84 = new ListaTipoClasificacion(_Z84);
    public static final ListaTipoClasificacion Z85 = new ListaTipoClasificacion(_Z85);
    public static final ListaTipoClasificacion Z86 = new ListaTipoClasificacion(_Z86);
    public static final ListaTipoClasificacion Z87 = new ListaTipoClasificacion(_Z87);
    public static final ListaTipoClasificacion Z88 = new ListaTipoClasificacion(_Z88);
    public static final ListaTipoClasificacion Z89 = new ListaTipoClasificacion(_Z89);
    public static final ListaTipoClasificacion Z90 = new ListaTipoClasificacion(_Z90);
    public static final ListaTipoClasificacion Z91 = new ListaTipoClasificacion(_Z91);
    public static final ListaTipoClasificacion Z92 = new ListaTipoClasificacion(_Z92);
    public static final ListaTipoClasificacion Z93 = new ListaTipoClasificacion(_Z93);

    /**
     * Returns the wrapped token field itself, the same object used as the map key.
     */
    public NMToken getValue() { return _value_;}
    public static ListaTipoClasificacion fromValue(NMToken value)
          throws IllegalArgumentException {
        // Looks the token up in the registry. fromString passes a freshly built token rather than
        // one of the constants above, so a match requires NMToken's equals and hashCode to compare
        // tokens by their text.
        ListaTipoClasificacion enumeration = (ListaTipoClasificacion)
            _table_.get(value);
        // An unknown code, or a null token, finds no entry and ends here with an
        // IllegalArgumentException that carries no message. For example, fromValue(new
        // NMToken("Z06")) fails because the list jumps from Z05 to Z10.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ListaTipoClasificacion fromString(String value)
          throws IllegalArgumentException {
        try {
            // Wraps the text in an NMToken and delegates to fromValue, so fromString("Z42")
            // returns the constant Z42.
            return fromValue(new NMToken(value));
        } catch (Exception e) {;
        // Every failure, whether building the NMToken throws or the lookup misses, is replaced by
        // a new IllegalArgumentException without message or cause, so callers cannot tell the two
        // apart.
        throw new IllegalArgumentException();}
    }
    /**
     * Identity comparison is enough because each code has one registered instance and readResolve
     * keeps deserialization from adding more.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the code text, which stays consistent with identity equality: equal objects are the
     * same object and so share the same text.
     */
    public int hashCode() { return toString().hashCode();}
    /**
     * Delegates to the token's text form, the same text that fromString takes back in.
     */
    public String toString() { return _value_.toString();}
    /**
     * Java deserialization calls this to swap the freshly read object for the registered constant
     * with the same token, so identity-based equals keeps working across serialization. A token
     * not in the registry makes fromValue throw IllegalArgumentException rather than
     * ObjectStreamException.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    /**
     * Factory that Axis calls for this type. mechType is ignored, and each call builds a new
     * EnumSerializer for whatever Java class and XML type the caller passes in.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        return new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Counterpart of getSerializer. It also ignores mechType and returns a new EnumDeserializer on
     * every call.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        return new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(ListaTipoClasificacion.class);

    static {
        // Runs after typeDesc is created because static blocks and field initializers execute in
        // text order. It assigns the XML type name ListaTipoClasificacion in the code-list schema
        // namespace.
        typeDesc.setXmlType(new QName("http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/", "ListaTipoClasificacion"));
    }
    /**
     * Every call returns the same shared metadata object, so any change a caller makes to it is
     * seen by every later user.
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
