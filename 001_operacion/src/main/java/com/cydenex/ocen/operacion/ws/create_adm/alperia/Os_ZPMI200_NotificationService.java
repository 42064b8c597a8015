/*
 * Declares the JAX-RPC service view for the notification interface with two ports, HTTPS and HTTP.
 * Each port has an address getter and two stub getters: one uses the configured address and one
 * takes an explicit URL.
 */
package com.cydenex.ocen.operacion.ws.create_adm.alperia;

public interface Os_ZPMI200_NotificationService extends javax.xml.rpc.Service {

    public String getHTTPS_PortAddress();

    public com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification getHTTPS_Port() throws javax.xml.rpc.ServiceException;

    public com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification getHTTPS_Port(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public String getHTTP_PortAddress();

    public com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification getHTTP_Port() throws javax.xml.rpc.ServiceException;

    public com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification getHTTP_Port(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
