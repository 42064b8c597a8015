/*
 * Holds a code and a double value, each with a flag that stays true until its setter runs and
 * becomes true again after its init method or initAll. Getters return 0 for an unset field, so the
 * flag tells it apart from a stored zero.
 */
package com.cydenex.ocen.sap.helper;

public class CenSapUpdateAlarmsVarDetData {
	
	private long _lCodCte = 0;
	private boolean _bCodCteNull = true;
	private double _dValorCte = 0;
	private boolean _bValorCteNull = true;
	


	public void setCodCte(long lData) {
		_lCodCte = lData;
		_bCodCteNull = false;
	}

	public void setValorCte(double dData) {
		_dValorCte = dData;
		_bValorCteNull = false;
	}

	public long getCodCte() {
		return _lCodCte;
	}

	public double getValorCte() {
		return _dValorCte;
	}

	public boolean getCodCteIsNull() {
		return _bCodCteNull;
	}

	public boolean getValorCteIsNull() {
		return _bValorCteNull;
	}	
	
	public void initCodCte() {
		_lCodCte = 0;
		_bCodCteNull = true;
	}

	public void initValorCte() {
		_dValorCte = 0;
		_bValorCteNull = true;
	}
	
	public void initAll() {
		_lCodCte = 0;
		_bCodCteNull = true;
		_dValorCte = 0;
		_bValorCteNull = true;
	}

}
