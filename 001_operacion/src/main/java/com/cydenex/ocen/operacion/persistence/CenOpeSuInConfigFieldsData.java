/*
 * Carries the edited values for one stored configuration-field record: its id, the mandatory flag
 * and a lock value. CenOpeSuInConfigHelper.setConfigFields reads these to update that record.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeSuInConfigFieldsData {

	private long _idSuinConfigCampos;
	private boolean _indObligatorio;
	/**
	 * Passed unchanged to the stored record's setOptimistLock before its update. It replaces
	 * whatever lock value was just read from the database.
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

	public void setIdSuinConfigCampos(long idSuinConfigCampos) {
		this._idSuinConfigCampos = idSuinConfigCampos;
	}
	public void setIndObligatorio(boolean indObligatorio) {
		this._indObligatorio = indObligatorio;
	}
	public void setOptimistLock(long optimistLock) {
		this._optimistLock = optimistLock;
	}

}
