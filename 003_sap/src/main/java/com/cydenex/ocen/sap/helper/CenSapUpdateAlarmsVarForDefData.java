/*
 * Holds five long values, each paired with a flag marking whether it was set. Setters store the
 * value and clear the flag. The init methods reset one pair to zero and mark it unset, and initAll
 * resets all five so an instance can be reused. No setter rejects any value, so a stored zero
 * looks the same as an unset field unless the IsNull flag is checked.
 */
package com.cydenex.ocen.sap.helper;

public class CenSapUpdateAlarmsVarForDefData {
	
	/**
	 * Flags start true, so a new instance reports every field as unset.
	 */
	private long _lCodFor = 0;
	private boolean _bCodForNull = true;
	private long _lCodOrder = 0;
	private boolean _bCodOrderNull = true;
	private long _lOptimistLock = 0;
	private boolean _bOptimistLockNull = true;
	private long _lCodCte = 0;
	private boolean _bCodCteNull = true;
	private long _lCodFnc = 0;
	private boolean _bCodFncNull = true;
	


	public void setCodFor(long lData) {
		_lCodFor = lData;
		_bCodForNull = false;
	}

	public void setCodOrder(long lData) {
		_lCodOrder = lData;
		_bCodOrderNull = false;
	}

	public void setOptimistLock(long lData) {
		_lOptimistLock = lData;
		_bOptimistLockNull = false;
	}

	public void setCodCte(long lData) {
		_lCodCte = lData;
		_bCodCteNull = false;
	}

	public void setCodFnc(long lData) {
		_lCodFnc = lData;
		_bCodFncNull = false;
	}

	/**
	 * Returns 0 while unset; pair it with getCodForIsNull.
	 */
	public long getCodFor() {
		return _lCodFor;
	}

	public long getCodOrder() {
		return _lCodOrder;
	}

	public long getOptimistLock() {
		return _lOptimistLock;
	}

	public long getCodCte() {
		return _lCodCte;
	}

	public long getCodFnc() {
		return _lCodFnc;
	}


	public boolean getCodForIsNull() {
		return _bCodForNull;
	}

	public boolean getCodOrderIsNull() {
		return _bCodOrderNull;
	}

	public boolean getOptimistLockIsNull() {
		return _bOptimistLockNull;
	}

	public boolean getCodCteIsNull() {
		return _bCodCteNull;
	}

	public boolean getCodFncIsNull() {
		return _bCodFncNull;
	}

	
	public void initCodFor() {
		_lCodFor = 0;
		_bCodForNull = true;
	}

	public void initCodOrder() {
		_lCodOrder = 0;
		_bCodOrderNull = true;
	}

	public void initOptimistLock() {
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}

	public void initCodCte() {
		_lCodCte = 0;
		_bCodCteNull = true;
	}

	public void initCodFnc() {
		_lCodFnc = 0;
		_bCodFncNull = true;
	}
	
	/**
	 * Resets all five pairs, with the same effect as calling the five init methods together.
	 */
	public void initAll() {
		_lCodFor = 0;
		_bCodForNull = true;
		_lCodOrder = 0;
		_bCodOrderNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		_lCodCte = 0;
		_bCodCteNull = true;
		_lCodFnc = 0;
		_bCodFncNull = true;
	}

}
