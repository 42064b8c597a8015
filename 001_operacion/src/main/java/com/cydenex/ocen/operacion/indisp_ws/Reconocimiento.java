/*
 * Carries an acknowledgement with its own identification, sender and recipient data, a reference
 * to the message being acknowledged, an optional Motivo reason and a list of acknowledgement time
 * series. Apache Axis writes it to XML and reads it back through the static TypeDesc, whose field
 * names must match the bean properties. getSerializer and getDeserializer pass that same
 * description to Axis bean serializers. equals and hashCode cover all eleven fields, delegating to
 * Motivo and to the series elements, and per-instance flags break recursion through cyclic
 * references.
 */
package com.cydenex.ocen.operacion.indisp_ws;

import java.io.Serializable;

/**
 * Objeto Reconocimiento serializable mediante Axis.
 */
public class Reconocimiento implements Serializable {

    /** IdentificacionMensaje */
    private TipoIdentificacionMensaje identificacionMensaje;

    /** VersionMensaje */
    private TipoVersion versionMensaje;

    /** FechaHoraMensaje */
    private TipoFechaHoraMensaje fechaHoraMensaje;

    /** IdentificacionRemitente */
    private TipoSujetoMensaje identificacionRemitente;

    /** FuncionRemitente */
    private TipoFuncion funcionRemitente;

    /** IdentificacionDestinatario */
    private TipoSujetoMensaje identificacionDestinatario;

    /** FuncionDestinatario */
    private TipoFuncion funcionDestinatario;

    /** IdentificacionMensajeRecibido */
    private TipoIdentificacionMensaje identificacionMensajeRecibido;

    /** VersionMensajeRecibido */
    private TipoVersion versionMensajeRecibido;

    /** Motivo */
    private Motivo motivo;

    /** SeriesTemporalesReconocimiento */
    private ReconocimientoSeriesTemporalesReconocimiento[] seriesTemporalesReconocimiento;

    /**
     * The Axis bean deserializer creates an empty instance through this constructor and then fills
     * it through the setters, so every field starts null, including the series array.
     */
    public Reconocimiento() {
    }

    /**
     * Stores each argument as given, in the same order in which the XML elements are registered in
     * the static block. The series array is kept by reference, so later changes the caller makes
     * to it show in this object.
     */
    public Reconocimiento(
            TipoIdentificacionMensaje identificacionMensaje,
            TipoVersion versionMensaje,
            TipoFechaHoraMensaje fechaHoraMensaje,
            TipoSujetoMensaje identificacionRemitente,
            TipoFuncion funcionRemitente,
            TipoSujetoMensaje identificacionDestinatario,
            TipoFuncion funcionDestinatario,
            TipoIdentificacionMensaje identificacionMensajeRecibido,
            TipoVersion versionMensajeRecibido,
            Motivo motivo,
            ReconocimientoSeriesTemporalesReconocimiento[] seriesTemporalesReconocimiento) {
        this.identificacionMensaje = identificacionMensaje;
        this.versionMensaje = versionMensaje;
        this.fechaHoraMensaje = fechaHoraMensaje;
        this.identificacionRemitente = identificacionRemitente;
        this.funcionRemitente = funcionRemitente;
        this.identificacionDestinatario = identificacionDestinatario;
        this.funcionDestinatario = funcionDestinatario;
        this.identificacionMensajeRecibido = identificacionMensajeRecibido;
        this.versionMensajeRecibido = versionMensajeRecibido;
        this.motivo = motivo;
        this.seriesTemporalesReconocimiento = seriesTemporalesReconocimiento;
    }


    /**
     * Obtiene el valor de identificacionMensaje
     * 
     * @return identificacionMensaje
     */
    public TipoIdentificacionMensaje getIdentificacionMensaje() {
        return identificacionMensaje;
    }


    /**
     * Establece el valor de identificacionMensaje
     * 
     *
     * @param identificacionMensaje
     */
    public void setIdentificacionMensaje(TipoIdentificacionMensaje identificacionMensaje) {
        this.identificacionMensaje = identificacionMensaje;
    }


    /**
     * Obtiene el valor de versionMensaje
     * 
     * @return versionMensaje
     */
    public TipoVersion getVersionMensaje() {
        return versionMensaje;
    }


    /**
     * Establece el valor de versionMensaje
     * 
     *
     * @param versionMensaje
     */
    public void setVersionMensaje(TipoVersion versionMensaje) {
        this.versionMensaje = versionMensaje;
    }


    /**
     * Obtiene el valor de fechaHoraMensaje
     * 
     * @return fechaHoraMensaje
     */
    public TipoFechaHoraMensaje getFechaHoraMensaje() {
        return fechaHoraMensaje;
    }


    /**
     * Establece el valor de fechaHoraMensaje
     * 
     *
     * @param fechaHoraMensaje
     */
    public void setFechaHoraMensaje(TipoFechaHoraMensaje fechaHoraMensaje) {
        this.fechaHoraMensaje = fechaHoraMensaje;
    }


    /**
     * Obtiene el valor de identificacionRemitente
     * 
     * @return identificacionRemitente
     */
    public TipoSujetoMensaje getIdentificacionRemitente() {
        return identificacionRemitente;
    }


    /**
     * Establece el valor de identificacionRemitente
     * 
     *
     * @param identificacionRemitente
     */
    public void setIdentificacionRemitente(TipoSujetoMensaje identificacionRemitente) {
        this.identificacionRemitente = identificacionRemitente;
    }


    /**
     * Obtiene el valor de funcionRemitente
     * 
     * @return funcionRemitente
     */
    public TipoFuncion getFuncionRemitente() {
        return funcionRemitente;
    }


    /**
     * Establece el valor de funcionRemitente
     * 
     *
     * @param funcionRemitente
     */
    public void setFuncionRemitente(TipoFuncion funcionRemitente) {
        this.funcionRemitente = funcionRemitente;
    }


    /**
     * Obtiene el valor de identificacionDestinatario
     * 
     * @return identificacionDestinatario
     */
    public TipoSujetoMensaje getIdentificacionDestinatario() {
        return identificacionDestinatario;
    }


    /**
     * Establece el valor de identificacionDestinatario
     * 
     *
     * @param identificacionDestinatario
     */
    public void setIdentificacionDestinatario(TipoSujetoMensaje identificacionDestinatario) {
        this.identificacionDestinatario = identificacionDestinatario;
    }


    /**
     * Obtiene el valor de funcionDestinatario
     * 
     * @return funcionDestinatario
     */
    public TipoFuncion getFuncionDestinatario() {
        return funcionDestinatario;
    }


    /**
     * Establece el valor de funcionDestinatario
     * 
     *
     * @param funcionDestinatario
     */
    public void setFuncionDestinatario(TipoFuncion funcionDestinatario) {
        this.funcionDestinatario = funcionDestinatario;
    }


    /**
     * Obtiene el valor de identificacionMensajeRecibido
     * 
     * @return identificacionMensajeRecibido
     */
    public TipoIdentificacionMensaje getIdentificacionMensajeRecibido() {
        return identificacionMensajeRecibido;
    }


    /**
     * Establece el valor de identificacionMensajeRecibido
     * 
     *
     * @param identificacionMensajeRecibido
     */
    public void setIdentificacionMensajeRecibido(TipoIdentificacionMensaje identificacionMensajeRecibido) {
        this.identificacionMensajeRecibido = identificacionMensajeRecibido;
    }


    /**
     * Obtiene el valor de versionMensajeRecibido
     * 
     * @return versionMensajeRecibido
     */
    public TipoVersion getVersionMensajeRecibido() {
        return versionMensajeRecibido;
    }


    /**
     * Establece el valor de versionMensajeRecibido
     * 
     *
     * @param versionMensajeRecibido
     */
    public void setVersionMensajeRecibido(TipoVersion versionMensajeRecibido) {
        this.versionMensajeRecibido = versionMensajeRecibido;
    }


    /**
     * Obtiene el valor de motivo
     * 
     * @return motivo
     */
    public Motivo getMotivo() {
        // Returns the nested Motivo, whose own equals and hashCode take part in this object's; it
        // may be null.
        return motivo;
    }


    /**
     * Establece el valor de motivo
     * 
     *
     * @param motivo
     */
    public void setMotivo(Motivo motivo) {
        this.motivo = motivo;
    }


    /**
     * Obtiene el valor de seriesTemporalesReconocimiento
     * 
     * @return seriesTemporalesReconocimiento
     */
    public ReconocimientoSeriesTemporalesReconocimiento[] getSeriesTemporalesReconocimiento() {
        // Returns the stored array itself, so writing into it changes this object; it is null when
        // no series were set.
        return seriesTemporalesReconocimiento;
    }


    /**
     * Establece el valor de seriesTemporalesReconocimiento
     * 
     *
     * @param seriesTemporalesReconocimiento
     */
    public void setSeriesTemporalesReconocimiento(ReconocimientoSeriesTemporalesReconocimiento[] seriesTemporalesReconocimiento) {
        // Keeps the caller's array by reference; null is accepted, and the indexed accessors then
        // throw NullPointerException.
        this.seriesTemporalesReconocimiento = seriesTemporalesReconocimiento;
    }

    /**
     * Indexed read of one series. It throws NullPointerException when no array is set, and
     * ArrayIndexOutOfBoundsException outside 0 to length minus 1, for example index 3 on a
     * three-element array.
     */
    public ReconocimientoSeriesTemporalesReconocimiento getSeriesTemporalesReconocimiento(int i) {
        return this.seriesTemporalesReconocimiento[i];
    }

    /**
     * Replaces one slot in place and cannot grow the array; to add series, build a larger array
     * and pass it to the array setter.
     */
    public void setSeriesTemporalesReconocimiento(int i, ReconocimientoSeriesTemporalesReconocimiento _value) {
        this.seriesTemporalesReconocimiento[i] = _value;
    }

    /**
     * Holds the object being compared while equals runs; a re-entrant call on this instance
     * returns true only for that same object, which stops loops when nested objects refer back to
     * this one.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Reconocimiento)) return false;
        Reconocimiento other = (Reconocimiento) obj;
        if (obj == null) return false;
        // The same reference is equal without checking fields or touching the guard.
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the fields are compared, so nested calls through Motivo or the series
        // elements that reach this instance again take the short path above.
        __equalsCalc = obj;
        boolean _equals;
        // Fields are compared in declaration order and evaluation stops at the first mismatch.
        // Each pair matches when both sides are null or when this side's equals accepts the other.
        // The series arrays match through Arrays.equals, element by element, so two different
        // arrays of the same length with equal elements count as equal.
        _equals = true && 
            ((this.identificacionMensaje==null && other.getIdentificacionMensaje()==null) || 
             (this.identificacionMensaje!=null &&
              this.identificacionMensaje.equals(other.getIdentificacionMensaje()))) &&
            ((this.versionMensaje==null && other.getVersionMensaje()==null) || 
             (this.versionMensaje!=null &&
              this.versionMensaje.equals(other.getVersionMensaje()))) &&
            ((this.fechaHoraMensaje==null && other.getFechaHoraMensaje()==null) || 
             (this.fechaHoraMensaje!=null &&
              this.fechaHoraMensaje.equals(other.getFechaHoraMensaje()))) &&
            ((this.identificacionRemitente==null && other.getIdentificacionRemitente()==null) || 
             (this.identificacionRemitente!=null &&
              this.identificacionRemitente.equals(other.getIdentificacionRemitente()))) &&
            ((this.funcionRemitente==null && other.getFuncionRemitente()==null) || 
             (this.funcionRemitente!=null &&
              this.funcionRemitente.equals(other.getFuncionRemitente()))) &&
            ((this.identificacionDestinatario==null && other.getIdentificacionDestinatario()==null) || 
             (this.identificacionDestinatario!=null &&
              this.identificacionDestinatario.equals(other.getIdentificacionDestinatario()))) &&
            ((this.funcionDestinatario==null && other.getFuncionDestinatario()==null) || 
             (this.funcionDestinatario!=null &&
              this.funcionDestinatario.equals(other.getFuncionDestinatario()))) &&
            ((this.identificacionMensajeRecibido==null && other.getIdentificacionMensajeRecibido()==null) || 
             (this.identificacionMensajeRecibido!=null &&
              this.identificacionMensajeRecibido.equals(other.getIdentificacionMensajeRecibido()))) &&
            ((this.versionMensajeRecibido==null && other.getVersionMensajeRecibido()==null) || 
             (this.versionMensajeRecibido!=null &&
              this.versionMensajeRecibido.equals(other.getVersionMensajeRecibido()))) &&
            ((this.motivo==null && other.getMotivo()==null) || 
             (this.motivo!=null &&
              this.motivo.equals(other.getMotivo()))) &&
            ((this.seriesTemporalesReconocimiento==null && other.getSeriesTemporalesReconocimiento()==null) || 
             (this.seriesTemporalesReconocimiento!=null &&
              java.util.Arrays.equals(this.seriesTemporalesReconocimiento, other.getSeriesTemporalesReconocimiento())));
        // Cleared before returning so the next comparison runs the full field check.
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
        // The sum starts at 1 and adds the hash of each non-null field; an instance whose only
        // non-null fields are a version hashing to 7 and a motivo hashing to 20 gives 28.
        int _hashCode = 1;
        if (getIdentificacionMensaje() != null) {
            _hashCode += getIdentificacionMensaje().hashCode();
        }
        if (getVersionMensaje() != null) {
            _hashCode += getVersionMensaje().hashCode();
        }
        if (getFechaHoraMensaje() != null) {
            _hashCode += getFechaHoraMensaje().hashCode();
        }
        if (getIdentificacionRemitente() != null) {
            _hashCode += getIdentificacionRemitente().hashCode();
        }
        if (getFuncionRemitente() != null) {
            _hashCode += getFuncionRemitente().hashCode();
        }
        if (getIdentificacionDestinatario() != null) {
            _hashCode += getIdentificacionDestinatario().hashCode();
        }
        if (getFuncionDestinatario() != null) {
            _hashCode += getFuncionDestinatario().hashCode();
        }
        if (getIdentificacionMensajeRecibido() != null) {
            _hashCode += getIdentificacionMensajeRecibido().hashCode();
        }
        if (getVersionMensajeRecibido() != null) {
            _hashCode += getVersionMensajeRecibido().hashCode();
        }
        if (getMotivo() != null) {
            _hashCode += getMotivo().hashCode();
        }
        // Series are added element by element rather than through the array's identity hash, so
        // arrays with equal contents give equal sums. Null elements and elements that are
        // themselves arrays add nothing; elements hashing to 4 and 5 plus a null add 9.
        if (getSeriesTemporalesReconocimiento() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getSeriesTemporalesReconocimiento());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getSeriesTemporalesReconocimiento(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Reset so that later calls compute the hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Reconocimiento.class, true);

    static {
        // Each block below describes one bean property: fieldName must equal the property name
        // used by the getters and setters, and the XML name and type give the element and its
        // schema type. The descriptions are added in the order in which the fields are declared.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "Reconocimiento"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "IdentificacionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoIdentificacionMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "VersionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoVersion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaHoraMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "FechaHoraMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoFechaHoraMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionRemitente");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "IdentificacionRemitente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoSujetoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("funcionRemitente");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "FuncionRemitente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoFuncion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionDestinatario");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "IdentificacionDestinatario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoSujetoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("funcionDestinatario");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "FuncionDestinatario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoFuncion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionMensajeRecibido");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "IdentificacionMensajeRecibido"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoIdentificacionMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionMensajeRecibido");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "VersionMensajeRecibido"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoVersion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // The nested Motivo uses the same XML type name that Motivo registers for itself, so the
        // two must stay in step for Axis to find the Motivo bean description.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("motivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "Motivo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", ">Motivo"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // The series element is optional and repeatable: minOccurs 0 with an unbounded maximum
        // matches the array-typed property, so zero, one or many series elements are described.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("seriesTemporalesReconocimiento");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "SeriesTemporalesReconocimiento"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", ">Reconocimiento>SeriesTemporalesReconocimiento"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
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
