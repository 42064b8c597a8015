/*
 * Holds three long values, each paired with a flag that tells an unset value from one explicitly
 * set to 0. A setter clears the flag, an init method puts the value back to 0 and the flag to
 * true, and the constructor and initAll leave the same all-unset state.
 */
package com.cydenex.ocen.sap.helper;

public class CenSapDeleteAlarmsVarForDefData {

	public CenSapDeleteAlarmsVarForDefData()
	{
		_lCodFor = 0;
		_bCodForNull = true;
		_lCodOrder = 0;
		_bCodOrderNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}

	private long _lCodFor;
	private boolean _bCodForNull;
	private long _lCodOrder;
	private boolean _bCodOrderNull;
	private long _lOptimistLock;
	private boolean _bOptimistLockNull;

	/**
	 * The flag is cleared even when lData is 0, so getCodForIsNull becomes false after
	 * setCodFor(0).
	 */
	public void setCodFor(long lData) {_lCodFor = lData; _bCodForNull = false; }
	public void setCodOrder(long lData) {_lCodOrder = lData; _bCodOrderNull = false; }
	public void setOptimistLock(long lData) {_lOptimistLock = lData; _bOptimistLockNull = false;}

	/**
	 * Returns 0 both when unset and when set to 0; check the matching IsNull getter to tell them
	 * apart.
	 */
	public long getCodFor() {return _lCodFor;}
	public long getCodOrder() {return _lCodOrder;}
	public long getOptimistLock() {return _lOptimistLock;}

	public boolean getCodForIsNull() {return _bCodForNull;}
	public boolean getCodOrderIsNull() {return _bCodOrderNull;}
	public boolean getOptimistLockIsNull() {return _bOptimistLockNull;}

	public void initCodFor() {_lCodFor = 0; _bCodForNull = true;}
	public void initCodOrder() {_lCodOrder = 0; _bCodOrderNull = true;}
	public void initOptimistLock() {_lOptimistLock = 0; _bOptimistLockNull = true;}
	/**
	 * Resets all three pairs at once, matching what the constructor does.
	 */
	public void initAll()
	{
		_lCodFor = 0;
		_bCodForNull = true;
		_lCodOrder = 0;
		_bCodOrderNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}
}
