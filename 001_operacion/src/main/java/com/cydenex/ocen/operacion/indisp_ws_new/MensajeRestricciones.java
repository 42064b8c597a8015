/*
 * Data holder that Apache Axis turns into and out of one XML element: ten single-valued fields and
 * a SeriesTemporales array, each with a getter and a setter, plus indexed accessors for the array.
 * The static block describes every field to Axis as a named, non-nillable element of a given XML
 * type, with the array allowed to repeat, and getSerializer and getDeserializer hand that
 * description to Axis's bean codecs. equals and hashCode cover all eleven fields and use
 * per-instance flags to stop endless recursion if an object graph loops back to the same message.
 * No field is checked or copied on the way in.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

public class MensajeRestricciones  implements java.io.Serializable {
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje identificacionMensaje;
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion versionMensaje;
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoMensaje tipoMensaje;
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoProceso tipoProceso;
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoClasificacion tipoClasificacion;
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionRemitente;
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionRemitente;
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionDestinatario;
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionDestinatario;
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoFechaHoraMensaje fechaHoraMensaje;
    /**
     * Holds the caller's array itself. The constructor and the array setter store the reference as
     * given, so later changes to that array show through this object.
     */
    private com.cydenex.ocen.operacion.indisp_ws_new.SeriesTemporales[] seriesTemporales;

    /**
     * Leaves every field null; Axis bean deserialization creates the object with this constructor
     * and then fills it through the setters.
     */
    public MensajeRestricciones() {
    }

    /**
     * Assigns all eleven fields directly, with no checks or copies, and accepts null for any of
     * them.
     */
    public MensajeRestricciones(
           com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje identificacionMensaje,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion versionMensaje,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoMensaje tipoMensaje,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoProceso tipoProceso,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoClasificacion tipoClasificacion,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionRemitente,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionRemitente,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionDestinatario,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionDestinatario,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoFechaHoraMensaje fechaHoraMensaje,
           com.cydenex.ocen.operacion.indisp_ws_new.SeriesTemporales[] seriesTemporales) {
           this.identificacionMensaje = identificacionMensaje;
           this.versionMensaje = versionMensaje;
           this.tipoMensaje = tipoMensaje;
           this.tipoProceso = tipoProceso;
           this.tipoClasificacion = tipoClasificacion;
           this.identificacionRemitente = identificacionRemitente;
           this.funcionRemitente = funcionRemitente;
           this.identificacionDestinatario = identificacionDestinatario;
           this.funcionDestinatario = funcionDestinatario;
           this.fechaHoraMensaje = fechaHoraMensaje;
           this.seriesTemporales = seriesTemporales;
    }


    /**
     * Gets the identificacionMensaje value for this MensajeRestricciones.
     * 
     * @return identificacionMensaje
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje getIdentificacionMensaje() {
        return identificacionMensaje;
    }


    /**
     * Sets the identificacionMensaje value for this MensajeRestricciones.
     * 
     * @param identificacionMensaje
     */
    public void setIdentificacionMensaje(com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje identificacionMensaje) {
        this.identificacionMensaje = identificacionMensaje;
    }


    /**
     * Gets the versionMensaje value for this MensajeRestricciones.
     * 
     * @return versionMensaje
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion getVersionMensaje() {
        return versionMensaje;
    }


    /**
     * Sets the versionMensaje value for this MensajeRestricciones.
     * 
     * @param versionMensaje
     */
    public void setVersionMensaje(com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion versionMensaje) {
        this.versionMensaje = versionMensaje;
    }


    /**
     * Gets the tipoMensaje value for this MensajeRestricciones.
     * 
     * @return tipoMensaje
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoMensaje getTipoMensaje() {
        return tipoMensaje;
    }


    /**
     * Sets the tipoMensaje value for this MensajeRestricciones.
     * 
     * @param tipoMensaje
     */
    public void setTipoMensaje(com.cydenex.ocen.operacion.indisp_ws_new.TipoMensaje tipoMensaje) {
        this.tipoMensaje = tipoMensaje;
    }


    /**
     * Gets the tipoProceso value for this MensajeRestricciones.
     * 
     * @return tipoProceso
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoProceso getTipoProceso() {
        return tipoProceso;
    }


    /**
     * Sets the tipoProceso value for this MensajeRestricciones.
     * 
     * @param tipoProceso
     */
    public void setTipoProceso(com.cydenex.ocen.operacion.indisp_ws_new.TipoProceso tipoProceso) {
        this.tipoProceso = tipoProceso;
    }


    /**
     * Gets the tipoClasificacion value for this MensajeRestricciones.
     * 
     * @return tipoClasificacion
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoClasificacion getTipoClasificacion() {
        return tipoClasificacion;
    }


    /**
     * Sets the tipoClasificacion value for this MensajeRestricciones.
     * 
     * @param tipoClasificacion
     */
    public void setTipoClasificacion(com.cydenex.ocen.operacion.indisp_ws_new.TipoClasificacion tipoClasificacion) {
        this.tipoClasificacion = tipoClasificacion;
    }


    /**
     * Gets the identificacionRemitente value for this MensajeRestricciones.
     * 
     * @return identificacionRemitente
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje getIdentificacionRemitente() {
        return identificacionRemitente;
    }


    /**
     * Sets the identificacionRemitente value for this MensajeRestricciones.
     * 
     * @param identificacionRemitente
     */
    public void setIdentificacionRemitente(com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionRemitente) {
        this.identificacionRemitente = identificacionRemitente;
    }


    /**
     * Gets the funcionRemitente value for this MensajeRestricciones.
     * 
     * @return funcionRemitente
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion getFuncionRemitente() {
        return funcionRemitente;
    }


    /**
     * Sets the funcionRemitente value for this MensajeRestricciones.
     * 
     * @param funcionRemitente
     */
    public void setFuncionRemitente(com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionRemitente) {
        this.funcionRemitente = funcionRemitente;
    }


    /**
     * Gets the identificacionDestinatario value for this MensajeRestricciones.
     * 
     * @return identificacionDestinatario
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje getIdentificacionDestinatario() {
        return identificacionDestinatario;
    }


    /**
     * Sets the identificacionDestinatario value for this MensajeRestricciones.
     * 
     * @param identificacionDestinatario
     */
    public void setIdentificacionDestinatario(com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionDestinatario) {
        this.identificacionDestinatario = identificacionDestinatario;
    }


    /**
     * Gets the funcionDestinatario value for this MensajeRestricciones.
     * 
     * @return funcionDestinatario
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion getFuncionDestinatario() {
        return funcionDestinatario;
    }


    /**
     * Sets the funcionDestinatario value for this MensajeRestricciones.
     * 
     * @param funcionDestinatario
     */
    public void setFuncionDestinatario(com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionDestinatario) {
        this.funcionDestinatario = funcionDestinatario;
    }


    /**
     * Gets the fechaHoraMensaje value for this MensajeRestricciones.
     * 
     * @return fechaHoraMensaje
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoFechaHoraMensaje getFechaHoraMensaje() {
        return fechaHoraMensaje;
    }


    /**
     * Sets the fechaHoraMensaje value for this MensajeRestricciones.
     * 
     * @param fechaHoraMensaje
     */
    public void setFechaHoraMensaje(com.cydenex.ocen.operacion.indisp_ws_new.TipoFechaHoraMensaje fechaHoraMensaje) {
        this.fechaHoraMensaje = fechaHoraMensaje;
    }


    /**
     * Gets the seriesTemporales value for this MensajeRestricciones.
     * 
     * @return seriesTemporales
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.SeriesTemporales[] getSeriesTemporales() {
        // Returns the stored array itself, not a copy, so writes through the result change this
        // message.
        return seriesTemporales;
    }


    /**
     * Sets the seriesTemporales value for this MensajeRestricciones.
     * 
     * @param seriesTemporales
     */
    public void setSeriesTemporales(com.cydenex.ocen.operacion.indisp_ws_new.SeriesTemporales[] seriesTemporales) {
        this.seriesTemporales = seriesTemporales;
    }

    /**
     * Indexed read for the repeated element. It throws NullPointerException if the array is unset
     * and ArrayIndexOutOfBoundsException when i is outside 0 to length minus 1.
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.SeriesTemporales getSeriesTemporales(int i) {
        return this.seriesTemporales[i];
    }

    /**
     * Writes into the existing array only and never grows or creates it, so an array long enough
     * for index i must be set first.
     */
    public void setSeriesTemporales(int i, com.cydenex.ocen.operacion.indisp_ws_new.SeriesTemporales _value) {
        this.seriesTemporales[i] = _value;
    }

    // Guards against endless recursion when objects reference each other
    private Object __equalsCalc = null;
    /**
     * Synchronized because __equalsCalc is per-instance state that is set while the comparison
     * runs. A null argument, or one that is not a MensajeRestricciones, returns false at the
     * instanceof test.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MensajeRestricciones)) return false;
        MensajeRestricciones other = (MensajeRestricciones) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // If this message is already in the middle of a comparison because a field led back here,
        // the answer is identity with the object already being compared, instead of recursing
        // again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Marks the comparison as in progress; the mark is cleared just before returning.
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when this side's equals accepts the other
        // side's value; if only this side is null, the field fails. The array uses Arrays.equals,
        // so lengths must agree and elements are compared pairwise in order.
        _equals = true && 
            ((this.identificacionMensaje==null && other.getIdentificacionMensaje()==null) || 
             (this.identificacionMensaje!=null &&
              this.identificacionMensaje.equals(other.getIdentificacionMensaje()))) &&
            ((this.versionMensaje==null && other.getVersionMensaje()==null) || 
             (this.versionMensaje!=null &&
              this.versionMensaje.equals(other.getVersionMensaje()))) &&
            ((this.tipoMensaje==null && other.getTipoMensaje()==null) || 
             (this.tipoMensaje!=null &&
              this.tipoMensaje.equals(other.getTipoMensaje()))) &&
            ((this.tipoProceso==null && other.getTipoProceso()==null) || 
             (this.tipoProceso!=null &&
              this.tipoProceso.equals(other.getTipoProceso()))) &&
            ((this.tipoClasificacion==null && other.getTipoClasificacion()==null) || 
             (this.tipoClasificacion!=null &&
              this.tipoClasificacion.equals(other.getTipoClasificacion()))) &&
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
            ((this.fechaHoraMensaje==null && other.getFechaHoraMensaje()==null) || 
             (this.fechaHoraMensaje!=null &&
              this.fechaHoraMensaje.equals(other.getFechaHoraMensaje()))) &&
            ((this.seriesTemporales==null && other.getSeriesTemporales()==null) || 
             (this.seriesTemporales!=null &&
              java.util.Arrays.equals(this.seriesTemporales, other.getSeriesTemporales())));
        // Clearing the marker lets later equals calls on this object run the full comparison
        // again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Recursion flag for hashCode, playing the same role that __equalsCalc plays for equals.
     */
    private boolean __hashCodeCalc = false;
    /**
     * A re-entrant call made while this object's hash is being computed returns 0 instead of
     * looping forever.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field. An all-null message hashes to 1,
        // and a message with only tipoMensaje set, whose hash is 5, gives 6. Int overflow simply
        // wraps around.
        int _hashCode = 1;
        // Goes through the getters while equals reads the fields directly; both see the same
        // values because the getters just return the fields.
        if (getIdentificacionMensaje() != null) {
            _hashCode += getIdentificacionMensaje().hashCode();
        }
        if (getVersionMensaje() != null) {
            _hashCode += getVersionMensaje().hashCode();
        }
        if (getTipoMensaje() != null) {
            _hashCode += getTipoMensaje().hashCode();
        }
        if (getTipoProceso() != null) {
            _hashCode += getTipoProceso().hashCode();
        }
        if (getTipoClasificacion() != null) {
            _hashCode += getTipoClasificacion().hashCode();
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
        if (getFechaHoraMensaje() != null) {
            _hashCode += getFechaHoraMensaje().hashCode();
        }
        // Array elements are added one by one, skipping null entries and any element that is
        // itself an array. Because the hashes are summed, the same elements in a different order
        // give the same hash, even though equals rejects that pair.
        if (getSeriesTemporales() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getSeriesTemporales());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getSeriesTemporales(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Resets the flag so the next call computes the hash again; nothing is cached.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(MensajeRestricciones.class, true);

    static {
        // Axis reads this TypeDesc to handle the bean: first the message's XML type name, then one
        // ElementDesc per field linking a Java property name to its element name and schema type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "MensajeRestricciones"));
        // One variable is reused by assigning a new ElementDesc after each addFieldDesc. The field
        // name given must match a getter/setter property of this class for Axis to reach the
        // value.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "IdentificacionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoIdentificacionMensaje"));
        elemField.setNillable(false);
        // The order of the addFieldDesc calls sets the order in which BeanSerializer writes the
        // elements, so reordering them changes the XML output.
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "VersionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoVersion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "TipoMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoProceso");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "TipoProceso"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoProceso"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoClasificacion");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "TipoClasificacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoClasificacion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionRemitente");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "IdentificacionRemitente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoSujetoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("funcionRemitente");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "FuncionRemitente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFuncion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionDestinatario");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "IdentificacionDestinatario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoSujetoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("funcionDestinatario");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "FuncionDestinatario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFuncion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaHoraMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "FechaHoraMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFechaHoraMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("seriesTemporales");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "SeriesTemporales"));
        // Unlike the other fields, this element's type is named in the message's own namespace
        // rather than the shared one used above.
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "SeriesTemporales"));
        elemField.setNillable(false);
        // Allows the element to repeat without limit; each entry of the SeriesTemporales array
        // corresponds to one occurrence.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // BeanSerializer writes the fields through the getters, using the names and order given by
        // typeDesc; the mechType argument is ignored.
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
        // BeanDeserializer builds the object with the no-argument constructor and fills it through
        // the setters, matching incoming elements against typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
