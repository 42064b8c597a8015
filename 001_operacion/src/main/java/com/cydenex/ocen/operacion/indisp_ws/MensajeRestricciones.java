/*
 * Holds one restrictions message as a serializable bean that Axis maps to and from XML. The header
 * parts identify the message, its version, type, process, classification, sender, receiver and the
 * sender's and receiver's roles, plus a timestamp; the payload is an array of SeriesTemporales.
 * Every field is a plain reference that can be set through the full constructor or through the
 * setters, and the array can also be read or replaced one slot at a time. The equals and hashCode
 * methods compare and hash all eleven fields, with per-instance flags that stop endless recursion
 * on cyclic object graphs. The static block registers XML element names and types for each field,
 * and the bean serializer factories read them back.
 */
package com.cydenex.ocen.operacion.indisp_ws;

public class MensajeRestricciones implements java.io.Serializable {
    private com.cydenex.ocen.operacion.indisp_ws.TipoIdentificacionMensaje identificacionMensaje;

    private com.cydenex.ocen.operacion.indisp_ws.TipoVersion versionMensaje;

    private com.cydenex.ocen.operacion.indisp_ws.TipoMensaje tipoMensaje;

    private com.cydenex.ocen.operacion.indisp_ws.TipoProceso tipoProceso;

    private com.cydenex.ocen.operacion.indisp_ws.TipoClasificacion tipoClasificacion;

    private com.cydenex.ocen.operacion.indisp_ws.TipoSujetoMensaje identificacionRemitente;

    private com.cydenex.ocen.operacion.indisp_ws.TipoFuncion funcionRemitente;

    private com.cydenex.ocen.operacion.indisp_ws.TipoSujetoMensaje identificacionDestinatario;

    private com.cydenex.ocen.operacion.indisp_ws.TipoFuncion funcionDestinatario;

    private com.cydenex.ocen.operacion.indisp_ws.TipoFechaHoraMensaje fechaHoraMensaje;

    /**
     * The repeated payload. The array reference is stored as given, so a caller that keeps it and
     * later changes its slots also changes this message.
     */
    private com.cydenex.ocen.operacion.indisp_ws.SeriesTemporales[] seriesTemporales;

    /**
     * Leaves every field null. The indexed accessors below cannot be used until an array has been
     * set.
     */
    public MensajeRestricciones() {
    }

    /**
     * Assigns each argument directly, with no null checks and no copying of the array.
     */
    public MensajeRestricciones(
           com.cydenex.ocen.operacion.indisp_ws.TipoIdentificacionMensaje identificacionMensaje,
           com.cydenex.ocen.operacion.indisp_ws.TipoVersion versionMensaje,
           com.cydenex.ocen.operacion.indisp_ws.TipoMensaje tipoMensaje,
           com.cydenex.ocen.operacion.indisp_ws.TipoProceso tipoProceso,
           com.cydenex.ocen.operacion.indisp_ws.TipoClasificacion tipoClasificacion,
           com.cydenex.ocen.operacion.indisp_ws.TipoSujetoMensaje identificacionRemitente,
           com.cydenex.ocen.operacion.indisp_ws.TipoFuncion funcionRemitente,
           com.cydenex.ocen.operacion.indisp_ws.TipoSujetoMensaje identificacionDestinatario,
           com.cydenex.ocen.operacion.indisp_ws.TipoFuncion funcionDestinatario,
           com.cydenex.ocen.operacion.indisp_ws.TipoFechaHoraMensaje fechaHoraMensaje,
           com.cydenex.ocen.operacion.indisp_ws.SeriesTemporales[] seriesTemporales) {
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
    public com.cydenex.ocen.operacion.indisp_ws.TipoIdentificacionMensaje getIdentificacionMensaje() {
        return identificacionMensaje;
    }


    /**
     * Sets the identificacionMensaje value for this MensajeRestricciones.
     * 
     * @param identificacionMensaje
     */
    public void setIdentificacionMensaje(com.cydenex.ocen.operacion.indisp_ws.TipoIdentificacionMensaje identificacionMensaje) {
        this.identificacionMensaje = identificacionMensaje;
    }


    /**
     * Gets the versionMensaje value for this MensajeRestricciones.
     * 
     * @return versionMensaje
     */
    public com.cydenex.ocen.operacion.indisp_ws.TipoVersion getVersionMensaje() {
        return versionMensaje;
    }


    /**
     * Sets the versionMensaje value for this MensajeRestricciones.
     * 
     * @param versionMensaje
     */
    public void setVersionMensaje(com.cydenex.ocen.operacion.indisp_ws.TipoVersion versionMensaje) {
        this.versionMensaje = versionMensaje;
    }


    /**
     * Gets the tipoMensaje value for this MensajeRestricciones.
     * 
     * @return tipoMensaje
     */
    public com.cydenex.ocen.operacion.indisp_ws.TipoMensaje getTipoMensaje() {
        return tipoMensaje;
    }


    /**
     * Sets the tipoMensaje value for this MensajeRestricciones.
     * 
     * @param tipoMensaje
     */
    public void setTipoMensaje(com.cydenex.ocen.operacion.indisp_ws.TipoMensaje tipoMensaje) {
        this.tipoMensaje = tipoMensaje;
    }


    /**
     * Gets the tipoProceso value for this MensajeRestricciones.
     * 
     * @return tipoProceso
     */
    public com.cydenex.ocen.operacion.indisp_ws.TipoProceso getTipoProceso() {
        return tipoProceso;
    }


    /**
     * Sets the tipoProceso value for this MensajeRestricciones.
     * 
     * @param tipoProceso
     */
    public void setTipoProceso(com.cydenex.ocen.operacion.indisp_ws.TipoProceso tipoProceso) {
        this.tipoProceso = tipoProceso;
    }


    /**
     * Gets the tipoClasificacion value for this MensajeRestricciones.
     * 
     * @return tipoClasificacion
     */
    public com.cydenex.ocen.operacion.indisp_ws.TipoClasificacion getTipoClasificacion() {
        return tipoClasificacion;
    }


    /**
     * Sets the tipoClasificacion value for this MensajeRestricciones.
     * 
     * @param tipoClasificacion
     */
    public void setTipoClasificacion(com.cydenex.ocen.operacion.indisp_ws.TipoClasificacion tipoClasificacion) {
        this.tipoClasificacion = tipoClasificacion;
    }


    /**
     * Gets the identificacionRemitente value for this MensajeRestricciones.
     * 
     * @return identificacionRemitente
     */
    public com.cydenex.ocen.operacion.indisp_ws.TipoSujetoMensaje getIdentificacionRemitente() {
        return identificacionRemitente;
    }


    /**
     * Sets the identificacionRemitente value for this MensajeRestricciones.
     * 
     * @param identificacionRemitente
     */
    public void setIdentificacionRemitente(com.cydenex.ocen.operacion.indisp_ws.TipoSujetoMensaje identificacionRemitente) {
        this.identificacionRemitente = identificacionRemitente;
    }


    /**
     * Gets the funcionRemitente value for this MensajeRestricciones.
     * 
     * @return funcionRemitente
     */
    public com.cydenex.ocen.operacion.indisp_ws.TipoFuncion getFuncionRemitente() {
        return funcionRemitente;
    }


    /**
     * Sets the funcionRemitente value for this MensajeRestricciones.
     * 
     * @param funcionRemitente
     */
    public void setFuncionRemitente(com.cydenex.ocen.operacion.indisp_ws.TipoFuncion funcionRemitente) {
        this.funcionRemitente = funcionRemitente;
    }


    /**
     * Gets the identificacionDestinatario value for this MensajeRestricciones.
     * 
     * @return identificacionDestinatario
     */
    public com.cydenex.ocen.operacion.indisp_ws.TipoSujetoMensaje getIdentificacionDestinatario() {
        return identificacionDestinatario;
    }


    /**
     * Sets the identificacionDestinatario value for this MensajeRestricciones.
     * 
     * @param identificacionDestinatario
     */
    public void setIdentificacionDestinatario(com.cydenex.ocen.operacion.indisp_ws.TipoSujetoMensaje identificacionDestinatario) {
        this.identificacionDestinatario = identificacionDestinatario;
    }


    /**
     * Gets the funcionDestinatario value for this MensajeRestricciones.
     * 
     * @return funcionDestinatario
     */
    public com.cydenex.ocen.operacion.indisp_ws.TipoFuncion getFuncionDestinatario() {
        return funcionDestinatario;
    }


    /**
     * Sets the funcionDestinatario value for this MensajeRestricciones.
     * 
     * @param funcionDestinatario
     */
    public void setFuncionDestinatario(com.cydenex.ocen.operacion.indisp_ws.TipoFuncion funcionDestinatario) {
        this.funcionDestinatario = funcionDestinatario;
    }


    /**
     * Gets the fechaHoraMensaje value for this MensajeRestricciones.
     * 
     * @return fechaHoraMensaje
     */
    public com.cydenex.ocen.operacion.indisp_ws.TipoFechaHoraMensaje getFechaHoraMensaje() {
        return fechaHoraMensaje;
    }


    /**
     * Sets the fechaHoraMensaje value for this MensajeRestricciones.
     * 
     * @param fechaHoraMensaje
     */
    public void setFechaHoraMensaje(com.cydenex.ocen.operacion.indisp_ws.TipoFechaHoraMensaje fechaHoraMensaje) {
        this.fechaHoraMensaje = fechaHoraMensaje;
    }


    /**
     * Gets the seriesTemporales value for this MensajeRestricciones.
     * 
     * @return seriesTemporales
     */
    public com.cydenex.ocen.operacion.indisp_ws.SeriesTemporales[] getSeriesTemporales() {
        return seriesTemporales;
    }


    /**
     * Sets the seriesTemporales value for this MensajeRestricciones.
     * 
     * @param seriesTemporales
     */
    public void setSeriesTemporales(com.cydenex.ocen.operacion.indisp_ws.SeriesTemporales[] seriesTemporales) {
        // Replaces the whole array. Setting a longer or shorter array is the only way to change
        // how many series the message holds.
        this.seriesTemporales = seriesTemporales;
    }

    /**
     * Reads one slot without a bounds or null check. It throws NullPointerException when no array
     * has been set and ArrayIndexOutOfBoundsException for i < 0 or i >= length.
     */
    public com.cydenex.ocen.operacion.indisp_ws.SeriesTemporales getSeriesTemporales(int i) {
        return this.seriesTemporales[i];
    }

    /**
     * Overwrites an existing slot only and never grows the array. With a 3-element array, index 3
     * throws instead of appending.
     */
    public void setSeriesTemporales(int i, com.cydenex.ocen.operacion.indisp_ws.SeriesTemporales _value) {
        this.seriesTemporales[i] = _value;
    }

    // Object currently being compared, guards against endless recursion on cyclic references
    private java.lang.Object __equalsCalc = null;
    /**
     * The method is synchronized because __equalsCalc is per-instance state, and two concurrent
     * comparisons on the same object would otherwise overwrite each other's guard. A null argument
     * fails the instanceof test and returns false before the cast.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof MensajeRestricciones)) return false;
        MensajeRestricciones other = (MensajeRestricciones) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry during a comparison already in progress, as when a nested field refers back to
        // this message, answers true only if it is again being compared with the same object. This
        // stops infinite recursion.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field counts as equal when both sides are null or when this side is non-null and
        // equals the other side. If this side is null and the other is not, the result is false.
        // The && chain stops at the first mismatch, so later fields are not compared.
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
        // Clearing the guard lets later comparisons on this instance run in full again.
        __equalsCalc = null;
        return _equals;
    }

    // Set while the hash is being computed, guards against endless recursion on cyclic references
    private boolean __hashCodeCalc = false;
    /**
     * Returns 0 when called again while a hash is already being computed, so a cyclic reference
     * back to this message adds nothing instead of recursing forever.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, with null fields adding nothing.
        // For example, if only tipoMensaje is set and its hash is 5, the result is 6. Additions
        // wrap silently on int overflow.
        int _hashCode = 1;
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
        // Adds the hash of each non-null, non-array element. Because addition ignores order,
        // reordered series give the same hash, which stays consistent with equals since equal
        // messages still hash alike.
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
        // Resetting the flag lets the next call compute the hash in full.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(MensajeRestricciones.class, true);

    static {
        // Sets the XML type of the whole message. The fields that follow each get an element name
        // in the message namespace and a type mostly from the core-components namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "MensajeRestricciones"));
        // One ElementDesc variable is reused for every field. Each instance is added to typeDesc
        // before a new one is created, so a later field's settings never overwrite an earlier one.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "IdentificacionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoIdentificacionMensaje"));
        // The field is declared non-nillable, which is the same declaration repeated for every
        // element below.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "VersionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoVersion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "TipoMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoProceso");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "TipoProceso"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoProceso"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoClasificacion");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "TipoClasificacion"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoClasificacion"));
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
        elemField.setFieldName("fechaHoraMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "FechaHoraMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/esios-core-cmpts/", "TipoFechaHoraMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // The array field maps to a repeated SeriesTemporales element. Unlike the header fields,
        // its XML type lies in the message namespace.
        elemField.setFieldName("seriesTemporales");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "SeriesTemporales"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2007/10/01/IndispSujeto-esios-MP/", "SeriesTemporales"));
        elemField.setNillable(false);
        // Unbounded occurrence is what lets the serializer treat this field as a repeated element
        // backed by the array rather than as a single value.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the descriptor built in the static block. Both bean factories below pass this
        // same object to Axis.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used. The bean serializer receives typeDesc so that it writes each field
        // under the element name registered above.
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
        // The deserializer uses the same typeDesc to match incoming element names back to the Java
        // fields.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
