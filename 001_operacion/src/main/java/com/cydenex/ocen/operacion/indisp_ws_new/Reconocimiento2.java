/*
 * Holds one acknowledgement message as a plain bean that Apache Axis converts to and from XML. The
 * static block fills a TypeDesc that maps each field to its XML element name and schema type.
 * getSerializer and getDeserializer pass that same TypeDesc to Axis's BeanSerializer and
 * BeanDeserializer, which read and write the fields through the getters and setters. The message
 * carries its own identity, version and timestamp, the sender and receiver with their roles, the
 * identity and version of the message it answers, a reason, and an optional list of time series
 * entries. equals and hashCode compare field by field, with per-instance flags that stop endless
 * recursion when object graphs loop back on themselves.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * The field names must match the setFieldName values in the static block, because the bean
 * serializer finds each property by that name; renaming a field or accessor without updating its
 * descriptor breaks the XML mapping.
 */
public class Reconocimiento2  implements java.io.Serializable {
    private TipoIdentificacionMensaje identificacionMensaje;

    private TipoVersion versionMensaje;

    private TipoFechaHoraMensaje fechaHoraMensaje;

    private TipoSujetoMensaje identificacionRemitente;

    private TipoFuncion funcionRemitente;

    private TipoSujetoMensaje identificacionDestinatario;

    private TipoFuncion funcionDestinatario;

    /**
     * This field and versionMensajeRecibido are written as their own XML elements, separate from
     * identificacionMensaje and versionMensaje, so the message keeps both its own identity and the
     * identity of the message it refers to.
     */
    private TipoIdentificacionMensaje identificacionMensajeRecibido;

    private TipoVersion versionMensajeRecibido;

    private Motivo2 motivo;

    /**
     * May be null or empty; the metadata below gives this element minOccurs 0 with no upper bound,
     * so a message with no series entries is still valid.
     */
    private ReconocimientoSeriesTemporalesReconocimiento2[] seriesTemporalesReconocimiento;

    /**
     * BeanDeserializer relies on this no-argument constructor: it creates an empty instance and
     * then fills each field through the setters as elements are read.
     */
    public Reconocimiento2() {
    }

    /**
     * Takes every field in declaration order and stores each reference as given; the array is not
     * copied, so later changes the caller makes to it show through this object.
     */
    public Reconocimiento2(
           TipoIdentificacionMensaje identificacionMensaje,
           TipoVersion versionMensaje,
           TipoFechaHoraMensaje fechaHoraMensaje,
           TipoSujetoMensaje identificacionRemitente,
           TipoFuncion funcionRemitente,
           TipoSujetoMensaje identificacionDestinatario,
           TipoFuncion funcionDestinatario,
           TipoIdentificacionMensaje identificacionMensajeRecibido,
           TipoVersion versionMensajeRecibido,
           Motivo2 motivo,
           ReconocimientoSeriesTemporalesReconocimiento2[] seriesTemporalesReconocimiento) {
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
     * Gets the identificacionMensaje value for this Reconocimiento2.
     * 
     * @return identificacionMensaje
     */
    public TipoIdentificacionMensaje getIdentificacionMensaje() {
        return identificacionMensaje;
    }


    /**
     * Sets the identificacionMensaje value for this Reconocimiento2.
     * 
     * @param identificacionMensaje
     */
    public void setIdentificacionMensaje(TipoIdentificacionMensaje identificacionMensaje) {
        this.identificacionMensaje = identificacionMensaje;
    }


    /**
     * Gets the versionMensaje value for this Reconocimiento2.
     * 
     * @return versionMensaje
     */
    public TipoVersion getVersionMensaje() {
        return versionMensaje;
    }


    /**
     * Sets the versionMensaje value for this Reconocimiento2.
     * 
     * @param versionMensaje
     */
    public void setVersionMensaje(TipoVersion versionMensaje) {
        this.versionMensaje = versionMensaje;
    }


    /**
     * Gets the fechaHoraMensaje value for this Reconocimiento2.
     * 
     * @return fechaHoraMensaje
     */
    public TipoFechaHoraMensaje getFechaHoraMensaje() {
        return fechaHoraMensaje;
    }


    /**
     * Sets the fechaHoraMensaje value for this Reconocimiento2.
     * 
     * @param fechaHoraMensaje
     */
    public void setFechaHoraMensaje(TipoFechaHoraMensaje fechaHoraMensaje) {
        this.fechaHoraMensaje = fechaHoraMensaje;
    }


    /**
     * Gets the identificacionRemitente value for this Reconocimiento2.
     * 
     * @return identificacionRemitente
     */
    public TipoSujetoMensaje getIdentificacionRemitente() {
        return identificacionRemitente;
    }


    /**
     * Sets the identificacionRemitente value for this Reconocimiento2.
     * 
     * @param identificacionRemitente
     */
    public void setIdentificacionRemitente(TipoSujetoMensaje identificacionRemitente) {
        this.identificacionRemitente = identificacionRemitente;
    }


    /**
     * Gets the funcionRemitente value for this Reconocimiento2.
     * 
     * @return funcionRemitente
     */
    public TipoFuncion getFuncionRemitente() {
        return funcionRemitente;
    }


    /**
     * Sets the funcionRemitente value for this Reconocimiento2.
     * 
     * @param funcionRemitente
     */
    public void setFuncionRemitente(TipoFuncion funcionRemitente) {
        this.funcionRemitente = funcionRemitente;
    }


    /**
     * Gets the identificacionDestinatario value for this Reconocimiento2.
     * 
     * @return identificacionDestinatario
     */
    public TipoSujetoMensaje getIdentificacionDestinatario() {
        return identificacionDestinatario;
    }


    /**
     * Sets the identificacionDestinatario value for this Reconocimiento2.
     * 
     * @param identificacionDestinatario
     */
    public void setIdentificacionDestinatario(TipoSujetoMensaje identificacionDestinatario) {
        this.identificacionDestinatario = identificacionDestinatario;
    }


    /**
     * Gets the funcionDestinatario value for this Reconocimiento2.
     * 
     * @return funcionDestinatario
     */
    public TipoFuncion getFuncionDestinatario() {
        return funcionDestinatario;
    }


    /**
     * Sets the funcionDestinatario value for this Reconocimiento2.
     * 
     * @param funcionDestinatario
     */
    public void setFuncionDestinatario(TipoFuncion funcionDestinatario) {
        this.funcionDestinatario = funcionDestinatario;
    }


    /**
     * Gets the identificacionMensajeRecibido value for this Reconocimiento2.
     * 
     * @return identificacionMensajeRecibido
     */
    public TipoIdentificacionMensaje getIdentificacionMensajeRecibido() {
        return identificacionMensajeRecibido;
    }


    /**
     * Sets the identificacionMensajeRecibido value for this Reconocimiento2.
     * 
     * @param identificacionMensajeRecibido
     */
    public void setIdentificacionMensajeRecibido(TipoIdentificacionMensaje identificacionMensajeRecibido) {
        this.identificacionMensajeRecibido = identificacionMensajeRecibido;
    }


    /**
     * Gets the versionMensajeRecibido value for this Reconocimiento2.
     * 
     * @return versionMensajeRecibido
     */
    public TipoVersion getVersionMensajeRecibido() {
        return versionMensajeRecibido;
    }


    /**
     * Sets the versionMensajeRecibido value for this Reconocimiento2.
     * 
     * @param versionMensajeRecibido
     */
    public void setVersionMensajeRecibido(TipoVersion versionMensajeRecibido) {
        this.versionMensajeRecibido = versionMensajeRecibido;
    }


    /**
     * Gets the motivo value for this Reconocimiento2.
     * 
     * @return motivo
     */
    public Motivo2 getMotivo() {
        return motivo;
    }


    /**
     * Sets the motivo value for this Reconocimiento2.
     * 
     * @param motivo
     */
    public void setMotivo(Motivo2 motivo) {
        this.motivo = motivo;
    }


    /**
     * Gets the seriesTemporalesReconocimiento value for this Reconocimiento2.
     * 
     * @return seriesTemporalesReconocimiento
     */
    public ReconocimientoSeriesTemporalesReconocimiento2[] getSeriesTemporalesReconocimiento() {
        return seriesTemporalesReconocimiento;
    }


    /**
     * Sets the seriesTemporalesReconocimiento value for this Reconocimiento2.
     * 
     * @param seriesTemporalesReconocimiento
     */
    public void setSeriesTemporalesReconocimiento(ReconocimientoSeriesTemporalesReconocimiento2[] seriesTemporalesReconocimiento) {
        // Stores the caller's array itself, so writes through the indexed setter below reach that
        // same array.
        this.seriesTemporalesReconocimiento = seriesTemporalesReconocimiento;
    }

    /**
     * Reads one series entry by position. It throws NullPointerException while the array is null
     * and ArrayIndexOutOfBoundsException when i is outside 0 to length-1, for example i = 2 on a
     * two-entry array.
     */
    public ReconocimientoSeriesTemporalesReconocimiento2 getSeriesTemporalesReconocimiento(int i) {
        return this.seriesTemporalesReconocimiento[i];
    }

    /**
     * Replaces one entry in place and never grows the array. The array must already have been set,
     * through the constructor or the array setter, with a length greater than i.
     */
    public void setSeriesTemporalesReconocimiento(int i, ReconocimientoSeriesTemporalesReconocimiento2 _value) {
        this.seriesTemporalesReconocimiento[i] = _value;
    }

    /**
     * Holds the object this instance is currently being compared with, and is null when no equals
     * call is running on it. It lets a nested comparison that loops back here end instead of
     * recursing.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so the marker belongs to a single comparison at a time on this instance; a
     * second thread comparing the same object waits rather than seeing another thread's marker.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument returns false at this step.
        if (!(obj instanceof Reconocimiento2)) return false;
        Reconocimiento2 other = (Reconocimiento2) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry during a comparison already in progress, as happens when a cyclic graph leads
        // back to this object: the answer is true only for the very object already being compared,
        // so the cycle ends instead of overflowing the stack.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The marker is set before any field is compared, so nested equals calls made by the field
        // comparisons below can detect the re-entry.
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when this side's equals accepts the
        // other's value; one null and one non-null value makes the whole result false. The series
        // arrays are compared with Arrays.equals, index by index, so arrays of the same length
        // with equal entries in the same order match, while a reordered array does not.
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
        // Clearing the marker is required; left set, every later equals call on this instance
        // would take the re-entry branch and compare only by identity.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a cycle that reaches this object again adds 0 instead of
     * recursing without end.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash, while null fields add nothing. For
        // example, with only versionMensaje set, hashing to 7, and a series array of an entry
        // hashing to 3, a null and an entry hashing to 4, the result is 1 + 7 + 3 + 4 = 15. The
        // sums wrap silently on int overflow.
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
        if (getSeriesTemporalesReconocimiento() != null) {
            // Walks the array reflectively and adds the hash of each entry. Null entries and
            // entries that are themselves arrays are skipped, and since addition does not depend
            // on order, swapping two entries gives the same hash.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getSeriesTemporalesReconocimiento());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getSeriesTemporalesReconocimiento(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Reset so the next call computes the hash in full again rather than returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Reconocimiento2.class, true);

    static {
        // Names the XML type this class binds to. In each descriptor below, setFieldName ties it
        // to a bean property, setXmlName gives the element that property is written as, and
        // setXmlType gives the schema type of its content.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "Reconocimiento"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "IdentificacionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoIdentificacionMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "VersionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoVersion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaHoraMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "FechaHoraMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFechaHoraMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionRemitente");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "IdentificacionRemitente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoSujetoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("funcionRemitente");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "FuncionRemitente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFuncion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionDestinatario");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "IdentificacionDestinatario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoSujetoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("funcionDestinatario");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "FuncionDestinatario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFuncion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionMensajeRecibido");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "IdentificacionMensajeRecibido"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoIdentificacionMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionMensajeRecibido");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "VersionMensajeRecibido"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoVersion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("motivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "Motivo"));
        // The reason uses a type named with a leading '>', the form Axis uses for an anonymous
        // type declared inline inside an element, rather than a named shared type like the fields
        // above.
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", ">Motivo"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("seriesTemporalesReconocimiento");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", "SeriesTemporalesReconocimiento"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/", ">Reconocimiento>SeriesTemporalesReconocimiento"));
        // The series element may be absent (minOccurs 0) or repeat without limit, which is why the
        // matching field is an array.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Shared static metadata, built once when the class loads. The serializer and deserializer
        // factories below both use it, so any change to it affects reading and writing alike.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Each call builds a new BeanSerializer driven by typeDesc; mechType is passed in but not
        // used.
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
        // Mirrors getSerializer: each call builds a new BeanDeserializer from the same typeDesc,
        // so reading follows exactly the field mapping used for writing.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
