/*
 * Holds the outcome of a new-record request: a result flag, a numeric id and a code string, set
 * and read through plain accessors.
 */
package com.cydenex.ocen.operacion.persistence;

/**
 * Class CenOpeSuInNewOutData for contain output data
 **/
public class CenOpeSuInNewOutData {

	/**
	 * Reads false until setResult is called.
	 */
	private boolean _bResult;
	private long _lIdSuinIndicencias;
	private String _sCodSuinUsu;

	public boolean isResult(){
		return _bResult;
	}
	public long getIdSuinIndicencias(){
		return _lIdSuinIndicencias;
	}
	public String getCodSuinUsu(){
		return _sCodSuinUsu;
	}

	public void setResult(boolean bResult){
		_bResult = bResult;
	}
	/**
	 * Sets the value that getIdSuinIndicencias returns.
	 */
	public void setIdSuinIncidencias(long lIdSuinIndicencias){
		_lIdSuinIndicencias = lIdSuinIndicencias;
	}
	public void setCodSuinUsu(String sCodSuinUsu) {
		this._sCodSuinUsu = sCodSuinUsu;
	}

}
