/*
 * Each call of indispSujeto or indispSujeto2 goes through invoke. That method builds a Call with
 * createCall, sets the operation description that operation() made for the matching schema
 * namespace, sends the request bean and returns the answer as the expected class. The constructor
 * taking an endpoint fills four parallel vectors with the bean, core-component and code-list type
 * mappings. createCall copies whichever cached stub settings are set into each Call and registers
 * those mappings only on the stub's first Call. After each call, the text captured by the handler
 * is copied from HandlerMonitor's static field into strMensaje.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

import com.cydenex.ocen.operacion.domain.CenOpeShared;

/**
 * Axis 1 client of the grid operator's unavailability service (port Port_MP, operation
 * IndispSujeto, document/literal): sends a MensajeRestricciones of the 2012 schema or a
 * MensajeRestricciones2 of the 2014 schema and reads the Reconocimiento answered. The stub built
 * without arguments sends to the OPE_URL_INDISP_REE setting and runs HandlerMonitor on the
 * request (signature and the final SOAP text, kept afterwards in strMensaje).
 */
public class Binding_MPStub extends org.apache.axis.client.Stub implements Port_MP_type {

    /**
     * The 2012 and 2014 namespaces share element and type local names, so only the namespace tells
     * the two message versions apart.
     */
    static final java.lang.String NS_2012 = "http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/";
    static final java.lang.String NS_2014 = "http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/";
    static final java.lang.String NS_CORE = "http://sujetos.esios.ree.es/schemas/comun/esios-core-cmpts/";
    static final java.lang.String NS_LISTS = "http://sujetos.esios.ree.es/schemas/comun/esios-code-lists/";
    static final javax.xml.namespace.QName PORT = new javax.xml.namespace.QName(NS_2012, "Port_MP");

    /** The SOAP text of the last request as HandlerMonitor sent it, or null when no handler ran. */
    public java.lang.String strMensaje = null;

    /**
     * These four vectors are parallel. Index i of each holds the XML type, Java class, serializer
     * factory and deserializer factory of one mapping.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // Slot 0 serves the 2012 request and slot 1 serves the 2014 request, and indispSujeto and
        // indispSujeto2 rely on exactly these indices.
        _operations = new org.apache.axis.description.OperationDesc[2];
        _operations[0] = operation(NS_2012, MensajeRestricciones.class, Reconocimiento.class);
        _operations[1] = operation(NS_2014, MensajeRestricciones2.class, Reconocimiento2.class);
    }

    /**
     * Both versions use the same operation, parameter and return names. Only the namespace and the
     * bound classes differ between them.
     */
    private static org.apache.axis.description.OperationDesc operation(java.lang.String ns, java.lang.Class in, java.lang.Class out) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName("IndispSujeto");
        org.apache.axis.description.ParameterDesc param = new org.apache.axis.description.ParameterDesc(
            new javax.xml.namespace.QName(ns, "MensajeRestricciones"), org.apache.axis.description.ParameterDesc.IN,
            new javax.xml.namespace.QName(ns, "MensajeRestricciones"), in, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName(ns, "Reconocimiento"));
        oper.setReturnClass(out);
        oper.setReturnQName(new javax.xml.namespace.QName(ns, "Reconocimiento"));
        oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        return oper;
    }

    /** A stub sending to the end point the settings name, with HandlerMonitor on its requests. */
    public Binding_MPStub() throws org.apache.axis.AxisFault {
        // Delegating with null endpoint and null service creates a fresh Service and registers all
        // type mappings before the endpoint is set.
        this(null, null);
        try {
            // A malformed or missing URL from the settings becomes an AxisFault, so the stub is
            // never built without an endpoint.
            cachedEndpoint = new java.net.URL(CenOpeShared.getUrlIndispRee());
        } catch (Exception e) {
            throw org.apache.axis.AxisFault.makeFault(e);
        }
        // The handler chain is looked up by this same PORT QName, so the port name and the chain
        // key must stay equal for HandlerMonitor to run.
        setPortName(PORT);
        ((org.apache.axis.client.Service) service).getHandlerRegistry().getHandlerChain(PORT)
            .add(new javax.xml.rpc.handler.HandlerInfo(HandlerMonitor.class, null, null));
    }

    /**
     * Stubs built here get no HandlerMonitor, so strMensaje stays null after their calls.
     */
    public Binding_MPStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        super.cachedEndpoint = endpointURL;
        java.lang.Class beansf = org.apache.axis.encoding.ser.BeanSerializerFactory.class;
        java.lang.Class beandf = org.apache.axis.encoding.ser.BeanDeserializerFactory.class;
        java.lang.Class enumsf = org.apache.axis.encoding.ser.EnumSerializerFactory.class;
        java.lang.Class enumdf = org.apache.axis.encoding.ser.EnumDeserializerFactory.class;
        // beans, beanTypes and beans2 pair up by index. For example, i=3 maps ">Motivo" to Motivo
        // in NS_2012 and to Motivo2 in NS_2014.
        java.lang.Class[] beans = {MensajeRestricciones.class, SeriesTemporales.class, Reconocimiento.class, Motivo.class,
            ReconocimientoSeriesTemporalesReconocimiento.class};
        java.lang.String[] beanTypes = {"MensajeRestricciones", "SeriesTemporales", "Reconocimiento", ">Motivo",
            ">Reconocimiento>SeriesTemporalesReconocimiento"};
        java.lang.Class[] beans2 = {MensajeRestricciones2.class, SeriesTemporales2.class, Reconocimiento2.class, Motivo2.class,
            ReconocimientoSeriesTemporalesReconocimiento2.class};
        // Each pass adds two mappings, so these loops add ten bean mappings in all.
        for (int i = 0; i < beans.length; i++) {
            map(new javax.xml.namespace.QName(NS_2012, beanTypes[i]), beans[i], beansf, beandf);
            map(new javax.xml.namespace.QName(NS_2014, beanTypes[i]), beans2[i], beansf, beandf);
        }
        // Each class is mapped under its simple name, so a core class must be named exactly like
        // its schema type.
        java.lang.Class[] core = {TipoIdentificacionMensaje.class, TipoVersion.class, TipoMensaje.class, TipoProceso.class,
            TipoClasificacion.class, TipoSujetoMensaje.class, TipoFuncion.class, TipoFechaHoraMensaje.class,
            TipoIdentificacionSerie.class, TipoNegocio.class, TipoCadena10.class, TipoHorizonte.class, TipoUF.class,
            TipoDecimal71.class, TipoValor.class, TipoTextoLibre80.class, TipoEstadoIndisponibilidad.class,
            TipoUnidadMedida.class, TipoMotivoIndisp.class, TipoCodigoMotivo.class, TipoTextoMotivo.class};
        for (int i = 0; i < core.length; i++) {
            map(new javax.xml.namespace.QName(NS_CORE, core[i].getSimpleName()), core[i], beansf, beandf);
        }
        // Code-list types are enums, so they get the enum serializer factories instead of the bean
        // factories.
        java.lang.Class[] lists = {ListaTipoMensaje.class, ListaTipoProceso.class, ListaTipoClasificacion.class,
            ListaTipoCodificacion.class, ListaTipoFuncion.class, ListaTipoNegocio.class, ListaTipoValor.class,
            ListaEstIndiDesv.class, ListaTipoUnidadMedida.class, ListaMotivoIndisp.class};
        for (int i = 0; i < lists.length; i++) {
            map(new javax.xml.namespace.QName(NS_LISTS, lists[i].getSimpleName()), lists[i], enumsf, enumdf);
        }
    }

    /**
     * Appends to all four vectors together, keeping their indices aligned for the registration
     * loop in createCall.
     */
    private void map(javax.xml.namespace.QName qName, java.lang.Class cls, java.lang.Class sf, java.lang.Class df) {
        cachedSerQNames.add(qName);
        cachedSerClasses.add(cls);
        cachedSerFactories.add(sf);
        cachedDeserFactories.add(df);
    }

    /**
     * Builds a Call from the stub's current state. Settings that were never set are skipped and
     * keep the Call's own defaults.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // The check and the registration are synchronized so that two threads making the first
            // call at the same moment cannot both register the mappings.
            synchronized (this) {
                if (firstCall()) {
                    _call.setEncodingStyle(null);
                    // Walks the parallel vectors by index, so each class is registered with its
                    // own QName and factories.
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        _call.registerTypeMapping((java.lang.Class) cachedSerClasses.get(i),
                            (javax.xml.namespace.QName) cachedSerQNames.get(i),
                            (java.lang.Class) cachedSerFactories.get(i),
                            (java.lang.Class) cachedDeserFactories.get(i), false);
                    }
                }
            }
            return _call;
        } catch (java.lang.Throwable _t) {
            // Any failure, checked or not, reaches the caller as an AxisFault, which is a
            // RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Uses operation slot 0 with NS_2012. It throws when the endpoint is missing or when the
     * service answers with a fault.
     */
    public Reconocimiento indispSujeto(MensajeRestricciones mensajeRestricciones) throws java.rmi.RemoteException {
        return (Reconocimiento) invoke(_operations[0], NS_2012, mensajeRestricciones, Reconocimiento.class);
    }

    public Reconocimiento2 indispSujeto2(MensajeRestricciones2 mensajeRestricciones) throws java.rmi.RemoteException {
        return (Reconocimiento2) invoke(_operations[1], NS_2014, mensajeRestricciones, Reconocimiento2.class);
    }

    private java.lang.Object invoke(org.apache.axis.description.OperationDesc operation, java.lang.String ns,
            java.lang.Object request, java.lang.Class answer) throws java.rmi.RemoteException {
        // A stub built with a null endpoint fails here before any Call is built.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(operation);
        // The SOAPAction header is sent, but with an empty value.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        // No xsi:type attributes and no multi-ref encoding, matching the document/literal style of
        // the operation.
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName(ns, "IndispSujeto"));
        setRequestHeaders(_call);
        setAttachments(_call);
        // Cleared first so that text left by an earlier call is not copied when the handler does
        // not run.
        HandlerMonitor.strMensaje = null;
        // HandlerMonitor, when it is registered, fills its static field during this call.
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {request});
        // Copied before the fault check, so the sent text is kept even when the call fails.
        strMensaje = HandlerMonitor.strMensaje;
        // Axis can hand back a RemoteException as the result object instead of throwing it, so it
        // is rethrown here.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        // Returned as is when it is already the answer class; otherwise JavaUtils converts it to
        // that class.
        return answer.isInstance(_resp) ? _resp : org.apache.axis.utils.JavaUtils.convert(_resp, answer);
    }
}
