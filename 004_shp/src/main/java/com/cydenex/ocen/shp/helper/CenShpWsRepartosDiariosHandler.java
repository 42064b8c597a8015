/*
 * Callback base for CenShpWsRepartosDiariosStub calls; subclasses override the no-op result and
 * error hooks and can read back client data from construction, which defaults to null.
 */
package com.cydenex.ocen.shp.helper;

public abstract class CenShpWsRepartosDiariosHandler{
	
	protected Object clientData;
	

	public CenShpWsRepartosDiariosHandler(Object clientData){
		this.clientData = clientData;
	}
	
	public CenShpWsRepartosDiariosHandler(){
		this.clientData = null;
	}
	
	public Object getClientData(){
		return clientData;
	}
	
	public void receiveResultprocesarRepartosDiarios(
			CenShpWsRepartosDiariosStub.RepartoDiarioResponseE result
	){
	}
	
	public void receiveErrorprocesarRepartosDiarios(java.lang.Exception e) {
	}
		
}
