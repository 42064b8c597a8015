/*
 * Callback base for CenShpWsPruebaConexionStub replies: both hooks do nothing until overridden,
 * and client data is null unless given at construction.
 */
package com.cydenex.ocen.shp.helper;

public abstract class CenShpWsPruebaConexionHandler{
	
	protected Object clientData;
	

	public CenShpWsPruebaConexionHandler(Object clientData){
		this.clientData = clientData;
	}
	
	public CenShpWsPruebaConexionHandler(){
		this.clientData = null;
	}
	
	public Object getClientData(){
		return clientData;
	}
	
	public void receiveResultenvio(
			CenShpWsPruebaConexionStub.RespuestaConexion result
	){
	}
	
	public void receiveErrorenvio(java.lang.Exception e) {
	}
		
}
