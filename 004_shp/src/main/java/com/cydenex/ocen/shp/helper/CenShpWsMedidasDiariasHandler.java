/*
 * Callback base for CenShpWsMedidasDiariasStub calls; subclasses override the no-op result and
 * error hooks and can read back client data from construction, which defaults to null.
 */
package com.cydenex.ocen.shp.helper;

public abstract class CenShpWsMedidasDiariasHandler{
	
	protected Object clientData;
	

	public CenShpWsMedidasDiariasHandler(Object clientData){
		this.clientData = clientData;
	}
	
	public CenShpWsMedidasDiariasHandler(){
		this.clientData = null;
	}
	
	public Object getClientData(){
		return clientData;
	}
	
	public void receiveResultprocesarMedidasDiarias(
			CenShpWsMedidasDiariasStub.EnvioMedicionDiariaResponseE result
	){
	}
	public void receiveErrorprocesarMedidasDiarias(java.lang.Exception e) {
	}
	
}
