/*
 * Calls the SAP notification operation through Axis 1 with a hand-built operation descriptor and
 * bean type mappings. A static block describes the single operation once for all stubs. Each
 * constructor sets the service and endpoint and lists the four bean classes with their XML type
 * names. createCall copies the stub's cached settings onto a new Call and registers the type
 * mappings on the first call only, and os_ZPMI200_Notification configures that Call, sends the
 * notification and converts the reply.
 */
package com.cydenex.ocen.operacion.ws.create_adm.alperia;

/**
 * Axis 1 client of SAP PM's notification interface os_ZPMI200_Notification (through SAP XI,
 * document/literal): sends the notice to create and reads SAP's answer. The stub built without
 * arguments sends to the urlWsCreateAdM setting of ocen.operacion.general.properties.
 */
public class Os_ZPMI200_NotificationBindingStub extends org.apache.axis.client.Stub implements com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification {

    static final java.lang.String NS = "urn:INGEN:PM:Notification";

    /**
     * The four vectors are parallel: entry i of each describes one mapped type, and createCall
     * reads them by the same index.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // Index 0 is the only operation, and os_ZPMI200_Notification uses it.
        _operations = new org.apache.axis.description.OperationDesc[1];
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName("os_ZPMI200_Notification");
        // The input part is named and typed by the same qualified name, and the two false flags
        // mark it as neither an in-header nor an out-header parameter, so it travels in the body.
        org.apache.axis.description.ParameterDesc param = new org.apache.axis.description.ParameterDesc(
            new javax.xml.namespace.QName(NS, "ZPMI200_Notification"), org.apache.axis.description.ParameterDesc.IN,
            new javax.xml.namespace.QName(NS, "ZPMI200_Notification"), ZPMI200_Notification.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName(NS, "ZPMI200_Notification_response"));
        oper.setReturnClass(ZPMI200_Notification_response.class);
        oper.setReturnQName(new javax.xml.namespace.QName(NS, "ZPMI200_Notification_response"));
        oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations[0] = oper;
    }

    /** A stub sending to the end point the settings name. */
    public Os_ZPMI200_NotificationBindingStub() throws org.apache.axis.AxisFault {
        // Delegates with a null service, which builds a new Service and leaves the endpoint null
        // until the next statement sets it; a malformed property value is rethrown as an
        // AxisFault.
        this(null);
        try {
            super.cachedEndpoint = new java.net.URL(isf.util.PropertiesLoader.getInstance()
                .getProperties("ocen.operacion.general.properties").getProperty("urlWsCreateAdM"));
        } catch (java.net.MalformedURLException e) {
            throw org.apache.axis.AxisFault.makeFault(e);
        }
    }

    public Os_ZPMI200_NotificationBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        this(null, service);
    }

    public Os_ZPMI200_NotificationBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        super.cachedEndpoint = endpointURL;
        java.lang.Class[] beans = {ZPMI200_Notification.class, ZPMI200_NotificationSapPmCreaAdm.class,
            ZPMI200_Notification_response.class, ZPMI200_Notification_responseSapPmCreaAdmNe.class};
        // Entry i here must match entry i of beans; the names starting with > are Axis names for
        // types declared inside another element.
        java.lang.String[] types = {"ZPMI200_Notification", ">ZPMI200_Notification>SapPmCreaAdm",
            "ZPMI200_Notification_response", ">ZPMI200_Notification_response>SapPmCreaAdmNe"};
        for (int i = 0; i < beans.length; i++) {
            cachedSerQNames.add(new javax.xml.namespace.QName(NS, types[i]));
            cachedSerClasses.add(beans[i]);
            // Every type uses Axis bean serialization, so the mapped classes are read and written
            // through their bean properties.
            cachedSerFactories.add(org.apache.axis.encoding.ser.BeanSerializerFactory.class);
            cachedDeserFactories.add(org.apache.axis.encoding.ser.BeanDeserializerFactory.class);
        }
    }

    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            // Each cached setting is copied only when it was set; otherwise the Call keeps its own
            // default.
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
            // firstCall returns true only once per stub, so the mappings are registered a single
            // time, and the lock on the stub keeps two concurrent first calls from both
            // registering them.
            synchronized (this) {
                if (firstCall()) {
                    _call.setEncodingStyle(null);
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
            // Any failure, including unchecked errors, reaches the caller as an AxisFault with the
            // cause attached.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    public ZPMI200_Notification_response os_ZPMI200_Notification(ZPMI200_Notification data) throws java.rmi.RemoteException {
        // Stubs built from a service alone have no endpoint unless one is set later, and they fail
        // here before any Call is created.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("http://sap.com/xi/WebService/soap1.1");
        _call.setEncodingStyle(null);
        // Turns off xsi:type attributes and multi-reference encoding, which a literal document
        // message does not carry.
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("", "os_ZPMI200_Notification"));
        setRequestHeaders(_call);
        setAttachments(_call);
        // The notification is passed as the single argument, matching the one parameter in the
        // descriptor.
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {data});
        // Axis can hand back a RemoteException as the result object instead of throwing it, so it
        // is rethrown here.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        // A reply that is already of the response class is returned as is; any other reply is
        // coerced by JavaUtils.convert.
        return _resp instanceof ZPMI200_Notification_response ? (ZPMI200_Notification_response) _resp
            : (ZPMI200_Notification_response) org.apache.axis.utils.JavaUtils.convert(_resp, ZPMI200_Notification_response.class);
    }
}
