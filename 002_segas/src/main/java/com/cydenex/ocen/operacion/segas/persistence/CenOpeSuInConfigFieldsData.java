/*
 * Carries one configuration-field change from the client: the row id to update, the new
 * Obligatorio flag and the lock value, which CenOpeSuInConfigHelper.setConfigFields copies onto
 * the loaded row.
 */
package com.cydenex.ocen.operacion.segas.persistence;

public class CenOpeSuInConfigFieldsData {   
	private long _idSuinConfigCampos; 	
	private boolean _indObligatorio; 	
	/**
	 * Passed unchanged to the row before its update, replacing the row's own value.
	 */
	private long _optimistLock;  	
	
	public long getIdSuinConfigCampos() {
		return _idSuinConfigCampos;
	}

	public boolean isObligatorio() {
		return _indObligatorio;
	}

	public long getOptimistLock() {
	    return _optimistLock;
	}
	
	public void setIdSuinConfigCampos(long lIdSuinConfigCampos) {
		_idSuinConfigCampos = lIdSuinConfigCampos;
	}
	
	public void setIndObligatorio(boolean bIndObligatorio) {
		_indObligatorio = bIndObligatorio;
	}
	
	public void setOptimistLock(long lOptimistLock) {
	    _optimistLock = lOptimistLock;
	}
}
