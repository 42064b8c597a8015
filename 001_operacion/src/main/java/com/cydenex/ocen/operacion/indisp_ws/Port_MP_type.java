package com.cydenex.ocen.operacion.indisp_ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Puerto remoto del servicio Web de indisponibilidades.
 */
public interface Port_MP_type extends Remote {

    /**
     * Envía un mensaje de restricciones y devuelve su reconocimiento.
     */
    public com.cydenex.ocen.operacion.indisp_ws.Reconocimiento indispSujeto(com.cydenex.ocen.operacion.indisp_ws.MensajeRestricciones mensajeRestricciones) throws RemoteException;
}
