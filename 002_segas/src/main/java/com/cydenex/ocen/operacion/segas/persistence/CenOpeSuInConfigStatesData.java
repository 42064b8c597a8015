/*
 * Carries one configuration-state change from the client: the row id, the new Relatorio flag and
 * the lock value. All three are consumed by CenOpeSuInConfigHelper.setConfigStates.
 */
package com.cydenex.ocen.operacion.segas.persistence;

public class CenOpeSuInConfigStatesData {     
	private long _idSuinConfigEstados;
	private boolean _indRelatorio; 
	/**
	 * Copied unchanged onto the row before update, in place of the row's own value.
	 */
	private long _optimistLock;
	
	public long getIdSuinConfigEstados() {
		return _idSuinConfigEstados;
	}
	
	public boolean isRelatorio() {
		return _indRelatorio;
	}
	
	public long getOptimistLock() {
		return _optimistLock;
	}
	
	public void setIdSuinConfigEstados(long lIdSuinConfigEstados) {
		_idSuinConfigEstados = lIdSuinConfigEstados;
	}
	
	public void setIndRelatorio(boolean bIndRelatorio) {
		_indRelatorio = bIndRelatorio;
	}

	public void setOptimistLock(long lOptimistLock) {
	    _optimistLock = lOptimistLock;
	}
}
