/*
 * Holds six configuration values, each paired with a flag that records whether it has been set, so
 * a caller can tell an unset field from a stored 0. Setters fill a value and clear its flag,
 * getters return the value and the flag separately, and the init methods put fields back to the
 * unset state of 0 or null with the flag true.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeComunCodeMakingConfData  {
	
	/**
	 * Starts unset: the value 0 only means something once the paired flag is false.
	 */
	private long 	_lIdComunAdmCodigos = 0;
	private boolean _bIdComunAdmCodigosNull = true;
	private String 	_szTechnologyCode = null;
	private boolean	_bTechnologyCodeNull = true;
	private String 	_szEntityCode = null;
	private boolean	_bEntityCodeNull = true;
	private String	_szEntityDesc=null;
	private boolean _bEntityDescNull = true;
	private long	_lNumPosition=0;
	private boolean	_bNumPositionNull = true;
	private long _lOptimistLock = 0;
	private boolean _bOptimistLockNull = true;

	/**
	 * Any long, including 0, counts as set here, so the flag goes false every time.
	 */
	public void setIdComunAdmCodigos(long lData) {
		this._lIdComunAdmCodigos = lData;
		_bIdComunAdmCodigosNull = false;
	} // El mtodo setIdComunAdmCodigos.

	/**
	 * A null argument is ignored: the stored string and its flag both keep their previous state,
	 * so passing null cannot clear a set field; initTechnologyCode does that.
	 */
	public void setTechnologyCode(String szData) {
		if (szData != null) {
			this._szTechnologyCode = szData;
			_bTechnologyCodeNull = false;
		}
	} // El mtodo setTechnologyCode.

	/**
	 * Same null rule as setTechnologyCode: null leaves the value and flag untouched.
	 */
	public void setEntityCode(String szData) {
		if (szData != null) {
			this._szEntityCode = szData;
			_bEntityCodeNull = false;
		}
	} // El mtodo setEntityCode.

	public void setEntityDesc(String szData) {
		if (szData != null) {
			this._szEntityDesc = szData;
			_bEntityDescNull = false;
		}
	} // El mtodo setEntityDesc.

	public void setNumPosition(long lData) {
		this._lNumPosition = lData;
		_bNumPositionNull = false;
	} // El mtodo setNumPosition.

	public void setOptimistLock(long lData) {
		this._lOptimistLock = lData;
		_bOptimistLockNull = false;
	}

	/**
	 * Returns 0 while unset; check getIdComunAdmCodigosIsNull to tell that apart from a stored 0.
	 */
	public long getIdComunAdmCodigos() {
		return this._lIdComunAdmCodigos;
	} // El mtodo getIdComunAdmCodigos.

	public String getTechnologyCode() {
		return this._szTechnologyCode;
	} // El mtodo getTechnologyCode.

	public String getEntityCode() {
		return this._szEntityCode;
	} // El mtodo getEntityCode.

	public String getEntityDesc() {
		return this._szEntityDesc;
	} // El mtodo getEntityDesc.

	public long getNumPosition() {
		return this._lNumPosition;
	} // El mtodo getNumPosition.

	public long getOptimistLock() {
		return this._lOptimistLock;
	}

	/**
	 * True until setIdComunAdmCodigos is called, and true again after initIdComunAdmCodigos or
	 * initAll.
	 */
	public boolean getIdComunAdmCodigosIsNull() {
		return this._bIdComunAdmCodigosNull;
	} // El mtodo getIdComunAdmCodigosIsNull.

	public boolean getTechnologyCodeIsNull() {
		return this._bTechnologyCodeNull;
	} // El mtodo getTechnologyCodeIsNull.

	public boolean getEntityCodeIsNull() {
		return this._bEntityCodeNull;
	} // El mtodo getEntityCodeIsNull.

	public boolean getEntityDescIsNull() {
		return this._bEntityDescNull;
	} // El mtodo getEntityDescIsNull.

	public boolean getNumPositionIsNull() {
		return this._bNumPositionNull;
	} // El mtodo getNumPositionIsNull.

	public boolean getOptimistLockIsNull() {
		return this._bOptimistLockNull;
	}

	public void initIdComunAdmCodigos() {
		this._lIdComunAdmCodigos = 0;
		_bIdComunAdmCodigosNull = true;
	} // El mtodo initIdComunAdmCodigos.

	public void initTechnologyCode() {
		_szTechnologyCode = null;
		_bTechnologyCodeNull = true;
	} // El mtodo initTechnologyCode.

	public void initEntityCode() {
		_szEntityCode = null;
		_bEntityCodeNull = true;
	} // El mtodo initEntityCode.

	public void initEntityDesc() {
		_szEntityDesc = null;
		_bEntityDescNull = true;
	} // El mtodo initEntityDesc.

	public void initNumPosition() {
		this._lNumPosition = 0;
		_bNumPositionNull = true;
	} // El mtodo initNumPosition.

	public void initOptimistLock() {
		this._lOptimistLock = 0;
		_bOptimistLockNull = true;
	}

	/**
	 * Resets every field to the state a new instance starts in, the same result as calling the six
	 * init methods one after another.
	 */
	public void initAll() {
		this._lIdComunAdmCodigos = 0;
		_bIdComunAdmCodigosNull = true;
		this._szTechnologyCode = null;
		_bTechnologyCodeNull = true;
		this._szEntityCode = null;
		_bEntityCodeNull = true;
		this._szEntityDesc = null;
		_bEntityDescNull = true;
		this._lNumPosition = 0;
		_bNumPositionNull = true;
		this._lOptimistLock = 0;
		_bOptimistLockNull = true;
	} // El mtodo initAll.
} // La clase CenOpeComunCodeMakingConfData.
