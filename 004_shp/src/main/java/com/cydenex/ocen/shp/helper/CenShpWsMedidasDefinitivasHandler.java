/*
 * Callback base for CenShpWsMedidasDefinitivasStub responses: subclasses override the empty result
 * and error hooks, and getClientData returns the object given at construction, or null.
 */
package com.cydenex.ocen.shp.helper;

public abstract class CenShpWsMedidasDefinitivasHandler{
	
	protected Object clientData;
	

	public CenShpWsMedidasDefinitivasHandler(Object clientData){
		this.clientData = clientData;
	}
	
	public CenShpWsMedidasDefinitivasHandler(){
		this.clientData = null;
	}
	
	public Object getClientData(){
		return clientData;
	}
	
	public void receiveResultprocesarMedidasDefinitivas(
			CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitivaResponseE result
	){
	}
	public void receiveErrorprocesarMedidasDefinitivas(java.lang.Exception e) {
	}
	
}
