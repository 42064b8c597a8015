/*
 * Carries the result of a new-incidence request: a success flag, the new incidence id and its user
 * code.
 */
package com.cydenex.ocen.operacion.segas.persistence;

public class CenOpeSuInNewOutData {  
	private boolean _bResult;
	private long _lIdSuinIndicencias; 
	private String _sCodSuinUsu;
	
	public boolean isResult() {
		return _bResult;
	}
	
	public void setResult(boolean bResult) {
		_bResult = bResult;
	}
	
	public long getIdSuinIndicencias() {
		return _lIdSuinIndicencias;
	}
	
	/**
	 * Writes the field read by getIdSuinIndicencias; the setter and getter names are spelled
	 * differently.
	 */
	public void setIdSuinIncidencias(long lSuinIndicencias) {
		_lIdSuinIndicencias = lSuinIndicencias;
	}
	
	public String getCodSuinUsu() {
		return _sCodSuinUsu;
	}
	
	public void setCodSuinUsu(String sSuinUsu) {
		_sCodSuinUsu = sSuinUsu;
	}
}
