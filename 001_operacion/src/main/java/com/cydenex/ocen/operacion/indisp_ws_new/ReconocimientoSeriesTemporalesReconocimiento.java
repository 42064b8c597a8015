/*
 * Holds one time series entry of an acknowledgement as an Apache Axis bean: a series identifier
 * plus a repeating list of reasons. The static block describes both fields for Axis, and
 * getSerializer and getDeserializer build a BeanSerializer and BeanDeserializer around that
 * description. equals and hashCode follow the same guarded, field-by-field scheme as
 * Reconocimiento2, comparing the reason arrays index by index and summing the hashes of their
 * entries.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

public class ReconocimientoSeriesTemporalesReconocimiento  implements java.io.Serializable {
    private TipoIdentificacionSerie identificacionSeriesTemporales;

    /**
     * Stored by reference from the constructor or setter, never copied; may be null, in which case
     * the indexed accessors below throw.
     */
    private Motivo[] motivo;

    public ReconocimientoSeriesTemporalesReconocimiento() {
    }

    public ReconocimientoSeriesTemporalesReconocimiento(
           TipoIdentificacionSerie identificacionSeriesTemporales,
           Motivo[] motivo) {
           this.identificacionSeriesTemporales = identificacionSeriesTemporales;
           this.motivo = motivo;
    }


    /**
     * Gets the identificacionSeriesTemporales value for this ReconocimientoSeriesTemporalesReconocimiento.
     * 
     * @return identificacionSeriesTemporales
     */
    public TipoIdentificacionSerie getIdentificacionSeriesTemporales() {
        return identificacionSeriesTemporales;
    }


    /**
     * Sets the identificacionSeriesTemporales value for this ReconocimientoSeriesTemporalesReconocimiento.
     * 
     * @param identificacionSeriesTemporales
     */
    public void setIdentificacionSeriesTemporales(TipoIdentificacionSerie identificacionSeriesTemporales) {
        this.identificacionSeriesTemporales = identificacionSeriesTemporales;
    }


    /**
     * Gets the motivo value for this ReconocimientoSeriesTemporalesReconocimiento.
     * 
     * @return motivo
     */
    public Motivo[] getMotivo() {
        return motivo;
    }


    /**
     * Sets the motivo value for this ReconocimientoSeriesTemporalesReconocimiento.
     * 
     * @param motivo
     */
    public void setMotivo(Motivo[] motivo) {
        this.motivo = motivo;
    }

    /**
     * Returns one reason by position, throwing ArrayIndexOutOfBoundsException when i is outside 0
     * to length-1 and NullPointerException while the array is null.
     */
    public Motivo getMotivo(int i) {
        return this.motivo[i];
    }

    /**
     * Overwrites an existing slot only; the array has to be sized beforehand through the array
     * setter, because this method never grows it.
     */
    public void setMotivo(int i, Motivo _value) {
        this.motivo[i] = _value;
    }

    /**
     * Holds the object currently being compared, so a comparison that loops back to this instance
     * returns by identity instead of recursing; it is cleared once the field checks finish.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ReconocimientoSeriesTemporalesReconocimiento)) return false;
        ReconocimientoSeriesTemporalesReconocimiento other = (ReconocimientoSeriesTemporalesReconocimiento) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two entries are equal when their identifiers match, both null or equal, and their reason
        // arrays are both null or have equal elements at every index.
        _equals = true && 
            ((this.identificacionSeriesTemporales==null && other.getIdentificacionSeriesTemporales()==null) || 
             (this.identificacionSeriesTemporales!=null &&
              this.identificacionSeriesTemporales.equals(other.getIdentificacionSeriesTemporales()))) &&
            ((this.motivo==null && other.getMotivo()==null) || 
             (this.motivo!=null &&
              java.util.Arrays.equals(this.motivo, other.getMotivo())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the identifier's hash and each non-null, non-array reason's hash.
        // For example, an identifier hashing to 10 and reasons hashing to 2 and 5 give 1 + 10 + 2
        // + 5 = 18.
        int _hashCode = 1;
        if (getIdentificacionSeriesTemporales() != null) {
            _hashCode += getIdentificacionSeriesTemporales().hashCode();
        }
        if (getMotivo() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMotivo());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getMotivo(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ReconocimientoSeriesTemporalesReconocimiento.class, true);

    static {
        // The namespace here differs from the one Reconocimiento2 uses for its series element, so
        // XML written in that namespace is not mapped to this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", ">Reconocimiento>SeriesTemporalesReconocimiento"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionSeriesTemporales");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "IdentificacionSeriesTemporales"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoIdentificacionSerie"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("motivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "Motivo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "Motivo"));
        elemField.setNillable(false);
        // The reason element repeats without limit. No minOccurs is set here, unlike the series
        // field in Reconocimiento2, which sets it to 0.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static metadata that Axis consults to map this class to and from XML.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Each call returns a new BeanSerializer over typeDesc, and getDeserializer below does the
        // same with a BeanDeserializer; mechType is not used by either.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
