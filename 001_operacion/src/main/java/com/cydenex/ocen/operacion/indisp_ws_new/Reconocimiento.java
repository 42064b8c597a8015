/*
 * Holds one acknowledgment message, the type returned by Port_MP_type.indispSujeto. It carries its
 * own header (message id, version, timestamp, sender and recipient with their roles), the id and
 * version of the message being acknowledged, a Motivo, and an optional repeated group of
 * time-series entries. The static TypeDesc binds each field to an XML element. The Axis bean
 * serializer and deserializer from getSerializer and getDeserializer use that metadata together
 * with the getters and setters. equals and hashCode cover every field and keep per-instance guards
 * against endless recursion on cyclic object graphs.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * 
 *         Elemento que contiene los datos
 *         pertenecientes al mensaje de reconocimiento a las
 *         restricciones informadas anteriormente.
 */
public class Reconocimiento  implements java.io.Serializable {
    /**
     * Identifies this acknowledgment message itself, unlike identificacionMensajeRecibido, which
     * points at the message being acknowledged.
     */
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje identificacionMensaje;

    private com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion versionMensaje;

    private com.cydenex.ocen.operacion.indisp_ws_new.TipoFechaHoraMensaje fechaHoraMensaje;

    private com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionRemitente;

    private com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionRemitente;

    private com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionDestinatario;

    private com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionDestinatario;

    /**
     * Together with versionMensajeRecibido, names the earlier message that this acknowledgment
     * answers.
     */
    private com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje identificacionMensajeRecibido;

    private com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion versionMensajeRecibido;

    private com.cydenex.ocen.operacion.indisp_ws_new.Motivo motivo;

    /**
     * Maps to a repeated element that may be absent (minOccurs 0, no upper bound), so this array
     * may be null or hold any number of entries.
     */
    private com.cydenex.ocen.operacion.indisp_ws_new.ReconocimientoSeriesTemporalesReconocimiento[] seriesTemporalesReconocimiento;

    /**
     * Leaves every field null; the bean deserializer needs a no-argument constructor and then
     * fills the fields through the setters.
     */
    public Reconocimiento() {
    }

    /**
     * Every argument is stored as given, so any of them may be null here even though every element
     * is declared non-nillable.
     */
    public Reconocimiento(
           com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje identificacionMensaje,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion versionMensaje,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoFechaHoraMensaje fechaHoraMensaje,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionRemitente,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionRemitente,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionDestinatario,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionDestinatario,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje identificacionMensajeRecibido,
           com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion versionMensajeRecibido,
           com.cydenex.ocen.operacion.indisp_ws_new.Motivo motivo,
           com.cydenex.ocen.operacion.indisp_ws_new.ReconocimientoSeriesTemporalesReconocimiento[] seriesTemporalesReconocimiento) {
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
           // The array reference is kept, not copied, so later writes into the caller's array show
           // up in this object and in equals and hashCode.
           this.seriesTemporalesReconocimiento = seriesTemporalesReconocimiento;
    }


    /**
     * Gets the identificacionMensaje value for this Reconocimiento.
     * 
     * @return identificacionMensaje   * Identificación del tipo de mensaje.
     *       
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje getIdentificacionMensaje() {
        return identificacionMensaje;
    }


    /**
     * Sets the identificacionMensaje value for this Reconocimiento.
     * 
     * @param identificacionMensaje   * Identificación del tipo de mensaje.
     *       
     */
    public void setIdentificacionMensaje(com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje identificacionMensaje) {
        this.identificacionMensaje = identificacionMensaje;
    }


    /**
     * Gets the versionMensaje value for this Reconocimiento.
     * 
     * @return versionMensaje   * Indicación de la versión del mensaje.
     *       
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion getVersionMensaje() {
        return versionMensaje;
    }


    /**
     * Sets the versionMensaje value for this Reconocimiento.
     * 
     * @param versionMensaje   * Indicación de la versión del mensaje.
     *       
     */
    public void setVersionMensaje(com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion versionMensaje) {
        this.versionMensaje = versionMensaje;
    }


    /**
     * Gets the fechaHoraMensaje value for this Reconocimiento.
     * 
     * @return fechaHoraMensaje   * Fecha y hora de generación del mensaje.
     *       
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoFechaHoraMensaje getFechaHoraMensaje() {
        return fechaHoraMensaje;
    }


    /**
     * Sets the fechaHoraMensaje value for this Reconocimiento.
     * 
     * @param fechaHoraMensaje   * Fecha y hora de generación del mensaje.
     *       
     */
    public void setFechaHoraMensaje(com.cydenex.ocen.operacion.indisp_ws_new.TipoFechaHoraMensaje fechaHoraMensaje) {
        this.fechaHoraMensaje = fechaHoraMensaje;
    }


    /**
     * Gets the identificacionRemitente value for this Reconocimiento.
     * 
     * @return identificacionRemitente
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje getIdentificacionRemitente() {
        return identificacionRemitente;
    }


    /**
     * Sets the identificacionRemitente value for this Reconocimiento.
     * 
     * @param identificacionRemitente
     */
    public void setIdentificacionRemitente(com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionRemitente) {
        this.identificacionRemitente = identificacionRemitente;
    }


    /**
     * Gets the funcionRemitente value for this Reconocimiento.
     * 
     * @return funcionRemitente   * Función del sujeto remitente del mensaje.
     *       
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion getFuncionRemitente() {
        return funcionRemitente;
    }


    /**
     * Sets the funcionRemitente value for this Reconocimiento.
     * 
     * @param funcionRemitente   * Función del sujeto remitente del mensaje.
     *       
     */
    public void setFuncionRemitente(com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionRemitente) {
        this.funcionRemitente = funcionRemitente;
    }


    /**
     * Gets the identificacionDestinatario value for this Reconocimiento.
     * 
     * @return identificacionDestinatario   * Identificación del sujeto destinatario del
     *         mensaje.
     *       
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje getIdentificacionDestinatario() {
        return identificacionDestinatario;
    }


    /**
     * Sets the identificacionDestinatario value for this Reconocimiento.
     * 
     * @param identificacionDestinatario   * Identificación del sujeto destinatario del
     *         mensaje.
     *       
     */
    public void setIdentificacionDestinatario(com.cydenex.ocen.operacion.indisp_ws_new.TipoSujetoMensaje identificacionDestinatario) {
        this.identificacionDestinatario = identificacionDestinatario;
    }


    /**
     * Gets the funcionDestinatario value for this Reconocimiento.
     * 
     * @return funcionDestinatario   * Función del sujeto destinatario del mensaje.
     *       
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion getFuncionDestinatario() {
        return funcionDestinatario;
    }


    /**
     * Sets the funcionDestinatario value for this Reconocimiento.
     * 
     * @param funcionDestinatario   * Función del sujeto destinatario del mensaje.
     *       
     */
    public void setFuncionDestinatario(com.cydenex.ocen.operacion.indisp_ws_new.TipoFuncion funcionDestinatario) {
        this.funcionDestinatario = funcionDestinatario;
    }


    /**
     * Gets the identificacionMensajeRecibido value for this Reconocimiento.
     * 
     * @return identificacionMensajeRecibido   * Identificación del mensaje al que se
     *         reconoce.
     *       
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje getIdentificacionMensajeRecibido() {
        return identificacionMensajeRecibido;
    }


    /**
     * Sets the identificacionMensajeRecibido value for this Reconocimiento.
     * 
     * @param identificacionMensajeRecibido   * Identificación del mensaje al que se
     *         reconoce.
     *       
     */
    public void setIdentificacionMensajeRecibido(com.cydenex.ocen.operacion.indisp_ws_new.TipoIdentificacionMensaje identificacionMensajeRecibido) {
        this.identificacionMensajeRecibido = identificacionMensajeRecibido;
    }


    /**
     * Gets the versionMensajeRecibido value for this Reconocimiento.
     * 
     * @return versionMensajeRecibido   * Versión del mensaje al que se reconoce.
     *       
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion getVersionMensajeRecibido() {
        return versionMensajeRecibido;
    }


    /**
     * Sets the versionMensajeRecibido value for this Reconocimiento.
     * 
     * @param versionMensajeRecibido   * Versión del mensaje al que se reconoce.
     *       
     */
    public void setVersionMensajeRecibido(com.cydenex.ocen.operacion.indisp_ws_new.TipoVersion versionMensajeRecibido) {
        this.versionMensajeRecibido = versionMensajeRecibido;
    }


    /**
     * Gets the motivo value for this Reconocimiento.
     * 
     * @return motivo   * Descripción del motivo del reconcimiento de
     *         acuerdo con el tipo de mensaje.
     *       
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.Motivo getMotivo() {
        return motivo;
    }


    /**
     * Sets the motivo value for this Reconocimiento.
     * 
     * @param motivo   * Descripción del motivo del reconcimiento de
     *         acuerdo con el tipo de mensaje.
     *       
     */
    public void setMotivo(com.cydenex.ocen.operacion.indisp_ws_new.Motivo motivo) {
        this.motivo = motivo;
    }


    /**
     * Gets the seriesTemporalesReconocimiento value for this Reconocimiento.
     * 
     * @return seriesTemporalesReconocimiento   * 
     *               Agrupación con las series temporales reconocidas.
     */
    public com.cydenex.ocen.operacion.indisp_ws_new.ReconocimientoSeriesTemporalesReconocimiento[] getSeriesTemporalesReconocimiento() {
        // Returns the internal array itself; changing its elements changes this object.
        return seriesTemporalesReconocimiento;
    }


    /**
     * Sets the seriesTemporalesReconocimiento value for this Reconocimiento.
     * 
     * @param seriesTemporalesReconocimiento   * 
     *               Agrupación con las series temporales reconocidas.
     */
    public void setSeriesTemporalesReconocimiento(com.cydenex.ocen.operacion.indisp_ws_new.ReconocimientoSeriesTemporalesReconocimiento[] seriesTemporalesReconocimiento) {
        // Stores the caller's array reference; passing null removes every series entry.
        this.seriesTemporalesReconocimiento = seriesTemporalesReconocimiento;
    }

    public com.cydenex.ocen.operacion.indisp_ws_new.ReconocimientoSeriesTemporalesReconocimiento getSeriesTemporalesReconocimiento(int i) {
        // Throws NullPointerException while the array is null and ArrayIndexOutOfBoundsException
        // when i is outside 0..length-1; it never grows the array.
        return this.seriesTemporalesReconocimiento[i];
    }

    public void setSeriesTemporalesReconocimiento(int i, com.cydenex.ocen.operacion.indisp_ws_new.ReconocimientoSeriesTemporalesReconocimiento _value) {
        // Replaces one slot in place, with the same exceptions as the indexed getter; to change
        // the length, pass a new array to the array setter.
        this.seriesTemporalesReconocimiento[i] = _value;
    }

    /**
     * Holds the object this instance is being compared with, and only while an equals call is
     * running; null otherwise.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing the same instance at once cannot overwrite each
     * other's __equalsCalc.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument already returns false here.
        if (!(obj instanceof Reconocimiento)) return false;
        Reconocimiento other = (Reconocimiento) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A non-null value means this is a nested call inside a running comparison, for example a
        // field that leads back to this object. The call answers true only for the object already
        // being compared, which stops the recursion.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // For each field, null on both sides counts as equal; otherwise this side's equals
        // decides. For the series array, Arrays.equals needs equal lengths and element-wise
        // equals. So a null array and an empty array are not equal, and neither are arrays {a, b}
        // and {b, a}.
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
        // Cleared so that the next call runs a full comparison instead of the reentrant identity
        // shortcut.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance; it marks reentrant calls.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A reentrant call from a cycle adds 0 to the outer sum, so the hash of a cyclic graph
        // still ends.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, with int overflow wrapping.
        // Because addition does not care about order, swapping values between fields of the same
        // type gives the same hash. Example: with every field null the result is 1; with only
        // motivo set and its hash 5, the result is 6.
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
            // Walks the array through reflection; null entries and entries that are themselves
            // arrays are skipped. An empty or null array therefore adds nothing.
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
        // Resetting the flag makes later calls compute fully again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Reconocimiento.class, true);

    static {
        // Binds this class to the XML type Reconocimiento in the message schema namespace, which
        // is the type the bean serializer writes.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "Reconocimiento"));
        // One ElementDesc per Java field, added in the same order as the constructor parameters.
        // Each field name must match a bean property so the serializer can find its getter and
        // setter.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identificacionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "IdentificacionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoIdentificacionMensaje"));
        // The element is not declared nillable, so it is not described as allowing an explicit
        // nil.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "VersionMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoVersion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaHoraMensaje");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "FechaHoraMensaje"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoFechaHoraMensaje"));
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
        elemField.setFieldName("identificacionMensajeRecibido");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "IdentificacionMensajeRecibido"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoIdentificacionMensaje"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionMensajeRecibido");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "VersionMensajeRecibido"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/", "TipoVersion"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("motivo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "Motivo"));
        // A type name that starts with '>' names, in Axis' notation, an anonymous type defined
        // inside the Motivo element rather than a named schema type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", ">Motivo"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("seriesTemporalesReconocimiento");
        elemField.setXmlName(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", "SeriesTemporalesReconocimiento"));
        // The anonymous type nested in the SeriesTemporalesReconocimiento element inside
        // Reconocimiento, written in the same Axis notation.
        elemField.setXmlType(new javax.xml.namespace.QName("http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/", ">Reconocimiento>SeriesTemporalesReconocimiento"));
        // Optional and repeatable: zero or more elements, which is why the Java side is an array
        // and not a single value.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // The same static instance is shared by every caller and by both the serializer and the
        // deserializer.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; every request gets a new BeanSerializer that writes the fields
        // described by typeDesc.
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
        // mechType is ignored; the BeanDeserializer creates the bean through the no-argument
        // constructor and fills it from the elements listed in typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
