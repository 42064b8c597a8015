/*
 * Callback base for CenShpWsRepartosDefinitivosStub responses: subclasses override the empty
 * result and error hooks, and getClientData returns the object given at construction, or null.
 */
package com.cydenex.ocen.shp.helper;

public abstract class CenShpWsRepartosDefinitivosHandler{
	
	protected Object clientData;
	

	public CenShpWsRepartosDefinitivosHandler(Object clientData){
		this.clientData = clientData;
	}
	
	public CenShpWsRepartosDefinitivosHandler(){
		this.clientData = null;
	}
	
	public Object getClientData(){
		return clientData;
	}
	
	public void receiveResultprocesarRepartosDefinitivos(
			CenShpWsRepartosDefinitivosStub.RepartoDefinitivoResponseE result
	){
	}
	
	public void receiveErrorprocesarRepartosDefinitivos(java.lang.Exception e) {
	}
	
}
