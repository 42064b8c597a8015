/*
 * Declares one remote operation that sends a notification request object and returns its response
 * object, failing with RemoteException or a business-rule exception.
 */
package com.cydenex.ocen.operacion.ws.create_adm.alperia;

import com.cydenex.ocen.util.CenBusinessRuleException;

public interface Os_ZPMI200_Notification extends java.rmi.Remote {
    public com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_Notification_response os_ZPMI200_Notification(com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_Notification data) throws java.rmi.RemoteException, CenBusinessRuleException;
}
