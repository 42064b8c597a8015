package com.cydenex.ocen.operacion.indisp_ws_new;

/**
 * Remote service endpoint; transport failures surface as RemoteException.
 */
public interface Port_MP_type extends java.rmi.Remote {

	/**
	 * Método que se invoca cómo envío de las restricciones.
	 */
	public Reconocimiento indispSujeto(com.cydenex.ocen.operacion.indisp_ws_new.MensajeRestricciones request) throws java.rmi.RemoteException;
}
