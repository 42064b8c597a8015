/*
 * Carries the edited values for one stored configuration-state record: its id, the relatorio flag
 * and a lock value. CenOpeSuInConfigHelper.setConfigStates reads these to update that record.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeSuInConfigStatesData {

	private long _idSuinConfigEstados;
	private boolean _indRelatorio;
	/**
	 * Passed unchanged to the stored record's setOptimistLock, replacing the value read from the
	 * database.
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

	public void setIdSuinConfigEstados(long idSuinConfigEstados) {
		this._idSuinConfigEstados = idSuinConfigEstados;
	}
	public void setIndRelatorio(boolean indRelatorio) {
		this._indRelatorio = indRelatorio;
	}
	public void setOptimistLock(long optimistLock) {
		this._optimistLock = optimistLock;
	}

}
