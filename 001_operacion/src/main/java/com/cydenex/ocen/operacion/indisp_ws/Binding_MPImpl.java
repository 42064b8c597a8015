/*
 * Gives the Port_MP_type service contract a concrete class whose indispSujeto operation takes a
 * MensajeRestricciones and yields a Reconocimiento.
 */
package com.cydenex.ocen.operacion.indisp_ws;

import java.rmi.RemoteException;

public class Binding_MPImpl implements Port_MP_type{

	@Override
	public Reconocimiento indispSujeto(MensajeRestricciones parametro) throws RemoteException {
		return null;
	}
	
}
