/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeClassMethodBadUseException extends Exception {
	
	public CenOpeClassMethodBadUseException(String sMsg){
		super(sMsg);
	}
}
