/*
 * Creates Axis client stubs for the notification interface over two named ports, HTTPS_Port and
 * HTTP_Port, each backed by a mutable endpoint address field and a mutable WSDD service name. The
 * no-argument port getters parse the current address into a URL and pass it to the URL overloads,
 * which build a binding stub tied to this locator and set the port's service name on it. The
 * generic JAX-RPC getPort and setEndpointAddress methods route by port name to these same per-port
 * members, so an address changed through either path applies to stubs built afterwards.
 */
package com.cydenex.ocen.operacion.ws.create_adm.alperia;

public class Os_ZPMI200_NotificationServiceLocator extends org.apache.axis.client.Service implements com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_NotificationService {

    /**
     * Addresses and service names come from field initializers, which run under every constructor,
     * so all three start from the same defaults.
     */
    public Os_ZPMI200_NotificationServiceLocator() {
    }


    public Os_ZPMI200_NotificationServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    /**
     * Passes a WSDL location and service QName to the Axis Service constructor, which may raise
     * ServiceException.
     */
    public Os_ZPMI200_NotificationServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for HTTPS_Port
    private java.lang.String HTTPS_Port_address = "https://sapxi.example:50001/XISOAPAdapter/MessageServlet?senderParty=&senderService=INGEN_DEV&receiverParty=&receiverService=&interface=os_ZPMI200_Notification&interfaceNamespace=urn%3AINGEN%3APM%3ANotification";

    /**
     * Returns the current value, which reflects any later setHTTPS_PortEndpointAddress or
     * setEndpointAddress call.
     */
    public java.lang.String getHTTPS_PortAddress() {
        return HTTPS_Port_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String HTTPS_PortWSDDServiceName = "HTTPS_Port";

    public java.lang.String getHTTPS_PortWSDDServiceName() {
        return HTTPS_PortWSDDServiceName;
    }

    /**
     * Changes only the port name set on stubs that getHTTPS_Port or getPort builds later; the
     * address is left as it is.
     */
    public void setHTTPS_PortWSDDServiceName(java.lang.String name) {
        HTTPS_PortWSDDServiceName = name;
    }

    /**
     * Reads the address field at call time. For example, after setHTTPS_PortEndpointAddress("not a
     * url") this throws a ServiceException whose cause is the MalformedURLException raised by the
     * URL constructor.
     */
    public com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification getHTTPS_Port() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(HTTPS_Port_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getHTTPS_Port(endpoint);
    }

    /**
     * Builds a new stub on each call, passing this locator as its service. If stub construction
     * raises AxisFault, the method returns null instead of throwing, so callers must check the
     * result for null.
     */
    public com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification getHTTPS_Port(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_NotificationBindingStub _stub = new com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_NotificationBindingStub(portAddress, this);
            _stub.setPortName(getHTTPS_PortWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setHTTPS_PortEndpointAddress(java.lang.String address) {
        HTTPS_Port_address = address;
    }


    // Use to get a proxy class for HTTP_Port
    private java.lang.String HTTP_Port_address = "http://sapxi.example:50000/XISOAPAdapter/MessageServlet?senderParty=&senderService=INGEN_DEV&receiverParty=&receiverService=&interface=os_ZPMI200_Notification&interfaceNamespace=urn%3AINGEN%3APM%3ANotification";

    public java.lang.String getHTTP_PortAddress() {
        return HTTP_Port_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String HTTP_PortWSDDServiceName = "HTTP_Port";

    public java.lang.String getHTTP_PortWSDDServiceName() {
        return HTTP_PortWSDDServiceName;
    }

    public void setHTTP_PortWSDDServiceName(java.lang.String name) {
        HTTP_PortWSDDServiceName = name;
    }

    /**
     * Mirrors getHTTPS_Port for the HTTP address and service name; a malformed address is again
     * wrapped in ServiceException.
     */
    public com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification getHTTP_Port() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(HTTP_Port_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getHTTP_Port(endpoint);
    }

    /**
     * Same construction as the HTTPS overload, including the null result on AxisFault.
     */
    public com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification getHTTP_Port(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_NotificationBindingStub _stub = new com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_NotificationBindingStub(portAddress, this);
            _stub.setPortName(getHTTP_PortWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * The address is stored without any check; a malformed value surfaces only when getHTTP_Port()
     * tries to turn it into a URL.
     */
    public void setHTTP_PortEndpointAddress(java.lang.String address) {
        HTTP_Port_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Any failure while building the stub, such as a malformed address or an AxisFault, is
        // caught as Throwable and rethrown as ServiceException, whereas the per-port URL getters
        // return null on AxisFault.
        try {
            // An interface assignable to the notification interface gets a stub on the HTTPS
            // address, named with the HTTPS service name.
            if (com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification.class.isAssignableFrom(serviceEndpointInterface)) {
                com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_NotificationBindingStub _stub = new com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_NotificationBindingStub(new java.net.URL(HTTPS_Port_address), this);
                _stub.setPortName(getHTTPS_PortWSDDServiceName());
                return _stub;
            }
            if (com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification.class.isAssignableFrom(serviceEndpointInterface)) {
                com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_NotificationBindingStub _stub = new com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_NotificationBindingStub(new java.net.URL(HTTP_Port_address), this);
                _stub.setPortName(getHTTP_PortWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached when the requested interface is not assignable to the notification interface.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // With no port name, the lookup falls back to choosing by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        // Only the local part is compared, so the namespace does not matter: any QName whose local
        // part is HTTP_Port returns the HTTP stub.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("HTTPS_Port".equals(inputPortName)) {
            return getHTTPS_Port();
        }
        else if ("HTTP_Port".equals(inputPortName)) {
            return getHTTP_Port();
        }
        else  {
            // For any other name, the stub comes from the class-based lookup and is then given the
            // caller's QName as its port name, replacing the service name set there.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    /**
     * Builds a new QName on each call, in the same namespace used for both entries in getPorts.
     */
    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:INGEN:PM:Notification", "os_ZPMI200_NotificationService");
    }

    /**
     * Null until getPorts first runs; after that it holds the two port QNames and is reused by
     * later calls.
     */
    private java.util.HashSet ports = null;

    /**
     * Later calls iterate the same set; setting endpoint addresses or service names leaves its
     * entries unchanged.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("urn:INGEN:PM:Notification", "HTTPS_Port"));
            ports.add(new javax.xml.namespace.QName("urn:INGEN:PM:Notification", "HTTP_Port"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Matching uses String.equals, so it is exact and case-sensitive: "https_port" or a null
        // name matches neither branch and throws.
        if ("HTTPS_Port".equals(portName)) {
            setHTTPS_PortEndpointAddress(address);
        }
        else if ("HTTP_Port".equals(portName)) {
            setHTTP_PortEndpointAddress(address);
        }
        else
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Passes on only the local part, so it accepts the same port names as the String overload,
        // whatever the namespace.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
