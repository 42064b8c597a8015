/*
 * Server-side implementation of the notification port; its operation declares only
 * RemoteException, which Java allows when implementing a method that declares more.
 */
package com.cydenex.ocen.operacion.ws.create_adm.alperia;

public class Os_ZPMI200_NotificationBindingImpl implements com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_Notification{
    public com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_Notification_response os_ZPMI200_Notification(com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_Notification zPMI200_Notification) throws java.rmi.RemoteException {
        return null;
    }

}
