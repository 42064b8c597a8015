/*
 * Holds a reason made of a code value and a text value, and lets Apache Axis write it to XML and
 * read it back. The static TypeDesc built in the static block maps each bean property to a
 * qualified XML element. getSerializer and getDeserializer hand that same description to Axis bean
 * serializers, so the field names registered there must match the getter and setter names. equals
 * and hashCode compare the two fields, and per-instance flags stop endless recursion when objects
 * refer back to each other.
 */
package com.cydenex.ocen.operacion.indisp_ws;

import java.io.Serializable;

/**
 * Objeto Motivo serializable mediante Axis.
 */
public class Motivo implements Serializable {

    /** CodigoMotivo */
    private TipoCodigoMotivo codigoMotivo;

    /** TextoMotivo */
    private TipoTextoMotivo textoMotivo;

    /**
     * The Axis bean deserializer creates an empty instance through this constructor and then fills
     * it through the setters, so both fields start null.
     */
    public Motivo() {
    }

    public Motivo(
            TipoCodigoMotivo codigoMotivo,
            TipoTextoMotivo textoMotivo) {
        this.codigoMotivo = codigoMotivo;
        this.textoMotivo = textoMotivo;
    }


    /**
     * Obtiene el valor de codigoMotivo
     * 
     * @return codigoMotivo
     */
    public TipoCodigoMotivo getCodigoMotivo() {
        return codigoMotivo;
    }


    /**
     * Establece el valor de codigoMotivo
     * 
     *
     * @param codigoMotivo
     */
    public void setCodigoMotivo(TipoCodigoMotivo codigoMotivo) {
        this.codigoMotivo = codigoMotivo;
    }


    /**
     * Obtiene el valor de textoMotivo
     * 
     * @return textoMotivo
     */
    public TipoTextoMotivo getTextoMotivo() {
        return textoMotivo;
    }


    /**
     * Establece el valor de textoMotivo
     * 
     *
     * @param textoMotivo
     */
    public void setTextoMotivo(TipoTextoMotivo textoMotivo) {
        this.textoMotivo = textoMotivo;
    }

    /**
     * Holds the object being compared while equals runs; a re-entrant call on this instance
     * returns true only for that same object and false for any other, instead of recursing again.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Motivo)) return false;
        Motivo other = (Motivo) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the fields are compared, so nested calls that reach this instance again take
        // the short path above.
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when this side's equals accepts the
        // other's; for example two instances with null code and null text are equal.
        _equals = true && 
            ((this.codigoMotivo==null && other.getCodigoMotivo()==null) || 
             (this.codigoMotivo!=null &&
              this.codigoMotivo.equals(other.getCodigoMotivo()))) &&
            ((this.textoMotivo==null && other.getTextoMotivo()==null) || 
             (this.textoMotivo!=null &&
              this.textoMotivo.equals(other.getTextoMotivo())));
        // Cleared before returning so the next comparison runs the full field check; left set,
        // later calls would take the short path above.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode runs on this instance; a nested call arriving through a cyclic reference
     * returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The sum starts at 1 and adds each non-null field's hash; a code hashing to 10 with a
        // null text gives 11, and both null give 1.
        int _hashCode = 1;
        if (getCodigoMotivo() != null) {
            _hashCode += getCodigoMotivo().hashCode();
        }
        if (getTextoMotivo() != null) {
            _hashCode += getTextoMotivo().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Motivo.class, true);

    static {
        // The two element descriptions below tie fieldName to the bean property by name, so
        // renaming a getter or setter also requires changing its fieldName; both elements are
        // registered as not nillable.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", ">Motivo"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codigoMotivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "CodigoMotivo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoCodigoMotivo"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textoMotivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "TextoMotivo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoTextoMotivo"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Obtiene el TypeDesc de este objeto.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Obtiene el serializador de este objeto.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Each call builds a new serializer around the shared static description; mechType is not
        // used.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Obtiene el deserializador de este objeto.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Reading uses the same description as writing, so the element-to-property mapping is
        // identical in both directions.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
