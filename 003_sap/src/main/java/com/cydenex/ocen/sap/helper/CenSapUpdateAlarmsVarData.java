/*
 * Holds six values, each paired with a boolean flag that tells whether it was set. Setters store a
 * value and clear its flag. The init methods restore zero or null and set the flag again, and
 * initAll does this for every pair so one instance can be reused. Getters return the raw value, so
 * callers must check the matching IsNull flag to tell an unset field from a real zero.
 */
package com.cydenex.ocen.sap.helper;

import java.sql.Timestamp;
import java.util.ArrayList;

public class CenSapUpdateAlarmsVarData {
	
	/**
	 * Each value starts at zero or null with its flag true, meaning not set.
	 */
	private long _lCodMeasure = 0;
	private boolean _bCodMeasureNull = true;
	private long _lOptimistLock = 0;
	private boolean _bOptimistLockNull = true;
	private long _lCodFor = 0;
	private boolean _bCodForNull = true;
	private long _lCodMeasureCota = 0;
	private boolean _bCodMeasureCotaNull = true;
	private Timestamp _tsFechaInicial = null;
	private boolean _bFechaInicialNull = true;
	private ArrayList _alDetail = null;
	private boolean _bDetailNull = true;
	


	public void setCodMeasure(long lData) {
		_lCodMeasure = lData;
		_bCodMeasureNull = false;
	}

	public void setOptimistLock(long lData) {
		_lOptimistLock = lData;
		_bOptimistLockNull = false;
	}

	public void setCodFor(long lData) {
		_lCodFor = lData;
		_bCodForNull = false;
	}

	public void setCodMeasureCota(long lData) {
		_lCodMeasureCota = lData;
		_bCodMeasureCotaNull = false;
	}

	public void setFechaInicial(Timestamp tsData) {
		// A null argument is ignored: the previous timestamp and flag stay as they were, so this
		// setter cannot mark the field unset; initFechaInicial does that.
		if (tsData != null){
			_tsFechaInicial = tsData;
			_bFechaInicialNull = false;
		}
	}

	/**
	 * Same null rule as setFechaInicial. The list is stored by reference, so later changes by the
	 * caller show through getDetail.
	 */
	public void setDetail(ArrayList alData) {
		if(alData != null){
			_alDetail = alData;
			_bDetailNull = false;
		}
	}

	/**
	 * Returns 0 when the field was never set, so check getCodMeasureIsNull first.
	 */
	public long getCodMeasure() {
		return _lCodMeasure;
	}

	public long getOptimistLock() {
		return _lOptimistLock;
	}

	public long getCodFor() {
		return _lCodFor;
	}

	public long getCodMeasureCota() {
		return _lCodMeasureCota;
	}

	public Timestamp getFechaInicial() {
		return _tsFechaInicial;
	}

	public ArrayList getDetail() {
		return _alDetail;
	}	

	public boolean getCodMeasureIsNull() {
		return _bCodMeasureNull;
	}

	public boolean getOptimistLockIsNull() {
		return _bOptimistLockNull;
	}

	public boolean getCodForIsNull() {
		return _bCodForNull;
	}

	public boolean getCodMeasureCotaIsNull() {
		return _bCodMeasureCotaNull;
	}

	public boolean getFechaInicialIsNull() {
		return _bFechaInicialNull;
	}

	public boolean getDetailIsNull() {
		return _bDetailNull;
	}	
	
	public void initCodMeasure() {
		_lCodMeasure = 0;
		_bCodMeasureNull = true;
	}

	public void initOptimistLock() {
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}

	public void initCodFor() {
		_lCodFor = 0;
		_bCodForNull = true;
	}

	public void initCodMeasureCota() {
		_lCodMeasureCota = 0;
		_bCodMeasureCotaNull = true;
	}

	public void initFechaInicial() {
		_tsFechaInicial = null;
		_bFechaInicialNull = true;
	}

	public void initDetail() {
		_alDetail = null;
		_bDetailNull = true;
	}
	
	public void initAll() {
		_lCodMeasure = 0;
		_bCodMeasureNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		_lCodFor = 0;
		_bCodForNull = true;
		_lCodMeasureCota = 0;
		_bCodMeasureCotaNull = true;
		_tsFechaInicial = null;
		_bFechaInicialNull = true;
		_alDetail = null;
		_bDetailNull = true;
	}

}
