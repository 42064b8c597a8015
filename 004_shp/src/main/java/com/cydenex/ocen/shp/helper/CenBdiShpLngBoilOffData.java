/*
 * Carries one LNG boil-off sample from a create/modify request as fields that each pair a value
 * with an unset flag. The request constructor starts from the all-unset state and copies each
 * request field only when it is non-null and not equal to the empty string, so omitted values keep
 * their flag true. String and timestamp setters refuse null, while numeric setters always mark
 * their field as set. Callers read a value through its getter and use the matching IsNull method
 * to decide whether it is meaningful. initAll and the single-field init methods return fields to
 * the unset state.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyLNGBoilOffRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;

public class CenBdiShpLngBoilOffData {

	private long _lIdPi;
	private boolean _bIdPiNull;
	private String _szCodLoad;
	private boolean _bCodLoadNull;
	private String _szFLngBoil;
	private boolean _bFLngBoilNull;
	
	
	private Timestamp _tsSampleTime;
	private boolean _bSampleTimeNull;
	private String _szCodComp;
	private boolean _bCodCompNull;
	private String _szDesComp;
	private boolean _bDesCompNull;
	private String _szFAverage;
	private boolean _bFAverageNull;
	/**
	 * Reads 0.0 while unset; only _bValueNull tells an absent value from a real zero.
	 */
	private double _dValue;
	private boolean _bValueNull;
	private long _lOptimistLock;
	private boolean _bOptimistLockNull;

	
	public CenBdiShpLngBoilOffData() {
		_lIdPi = 0;
		_bIdPiNull = true;
		_szCodLoad = null;
		_bCodLoadNull = true;
		_szFLngBoil = null;
		_bFLngBoilNull = true;
		_tsSampleTime = null;
		_bSampleTimeNull = true;
		_szCodComp = null;
		_bCodCompNull = true;
		_szDesComp = null;
		_bDesCompNull = true;
		_szFAverage = null;
		_bFAverageNull = true;
		_dValue = 0.0;
		_bValueNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;

	}
	
	/**
	 * Each check tests for null first, so equals is never called on a missing value.
	 */
	public CenBdiShpLngBoilOffData(ICenBdiShpCreateModifyLNGBoilOffRequest.Samples.Sample sampleData) throws InvalidRequest {
		this();
		
		if (sampleData.getIdPi() != null && !sampleData.getIdPi().equals("") )
			setIdPi(sampleData.getIdPi());
		if (sampleData.getLoadCode() != null && !sampleData.getLoadCode().equals("") )
			setCodLoad(sampleData.getLoadCode());
		if (sampleData.getFLngBoil() != null && !sampleData.getFLngBoil().equals("") )
			setFLngBoil(sampleData.getFLngBoil());
		if (sampleData.getCodComp() != null && !sampleData.getCodComp().equals("") )
			setCodComp(sampleData.getCodComp());
		if (sampleData.getDesComp() != null && !sampleData.getDesComp().equals("") )
			setDesComp(sampleData.getDesComp());
		if (sampleData.getFAverage() != null && !sampleData.getFAverage().equals("") )
			setFAverage(sampleData.getFAverage());
		if (sampleData.getSampleTime() != null && !sampleData.getSampleTime().equals("") )
			setSampleTime( new java.sql.Timestamp(sampleData.getSampleTime().getTime()));
		if (sampleData.getValue() != null && !sampleData.getValue().equals("") )
			setValue(sampleData.getValue());
		if (sampleData.getOptimistLock() != null && !sampleData.getOptimistLock().equals("") )
			setOptimistLock(sampleData.getOptimistLock());
		
	}
		
	
	public void setIdPi(long lData) {
		_lIdPi = lData;
		_bIdPiNull = false;
	}
	
	/**
	 * Null is ignored rather than clearing the field: an earlier value and its flag stay
	 * untouched, and only initCodLoad returns it to unset. The other String and Timestamp setters
	 * behave the same way.
	 */
	public void setCodLoad(String szData) {
		if (szData != null) {
			_szCodLoad = szData;
			_bCodLoadNull = false;
		}
	}
	public void setFLngBoil(String szData) {
		if (szData != null) {
			_szFLngBoil = szData;
			_bFLngBoilNull = false;
		}
	}
	
	public void setSampleTime(Timestamp tsData) {
		if (tsData != null) {
			_tsSampleTime = tsData;
			_bSampleTimeNull = false;
		}
	}
	
	public void setCodComp(String szData) {
		if (szData != null) {
			_szCodComp = szData;
			_bCodCompNull = false;
		}
	}
	
	public void setDesComp(String szData) {
		if (szData != null) {
			_szDesComp = szData;
			_bDesCompNull = false;
		}
	}
	
	public void setFAverage(String szData) {
		if (szData != null) {
			_szFAverage = szData;
			_bFAverageNull = false;
		}
	}
	
	/**
	 * Unlike the object setters, this has no guard and always clears the null flag.
	 */
	public void setValue(double dData) {
		_dValue = dData;
		_bValueNull = false;
	}
	
	public void setOptimistLock(long lData) {
		_lOptimistLock = lData;
		_bOptimistLockNull = false;
	}
	
	public long getIdPi() {
		return _lIdPi;
	}
	
	public String getCodLoad() {
		return _szCodLoad;
	}
	
	public String getFLngBoil() {
		return _szFLngBoil;
	}

	public Timestamp getSampleTime() {
		return _tsSampleTime;
	}
	
	public String getCodComp() {
		return _szCodComp;
	}
	
	public String getDesComp() {
		return _szDesComp;
	}
	
	public String getFAverage() {
		return _szFAverage;
	}
	
	public double getValue() {
		return _dValue;
	}
	
	
	public long getOptimistLock() {
		return _lOptimistLock;
	}
	
	
	public boolean getIdPiIsNull() {
		return _bIdPiNull;
	}
	public boolean getCodLoadIsNull() {
		return _bCodLoadNull;
	}
	public boolean getFLngBoilIsNull() {
		return _bFLngBoilNull;
	}

	public boolean getSampleTimeIsNull() {
		return _bSampleTimeNull;
	}
	
	public boolean getCodCompIsNull() {
		return _bCodCompNull;
	}
	
	public boolean getDesCompIsNull() {
		return _bDesCompNull;
	}
	
	public boolean getFAverageIsNull() {
		return _bFAverageNull;
	}
	
	public boolean getValueIsNull() {
		return _bValueNull;
	}
	
	public boolean getOptimistLockIsNull() {
		return _bOptimistLockNull;
	}
	
	public void initIdPi() {
		_lIdPi = 0;
		_bIdPiNull = true;
	}
	public void initCodLoad() {
		_szCodLoad = null;
		_bCodLoadNull = true;
	}
	public void initFLngBoil() {
		_szFLngBoil = null;
		_bFLngBoilNull = true;
	}

	public void initSampleTime() {
		_tsSampleTime = null;
		_bSampleTimeNull = true;
	}

	public void initCodComp() {
		_szCodComp = null;
		_bCodCompNull = true;
	}
	

	public void initDesComp() {
		_szDesComp = null;
		_bDesCompNull = true;
	}
	

	public void initFAverage() {
		_szFAverage = null;
		_bFAverageNull = true;
	}
	

	public void initValue() {
		_dValue = 0.0;
		_bValueNull = true;
	}
	
	public void initOptimistLock() {
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}
	
	/**
	 * Leaves the object in the same state as the no-argument constructor, so one instance can be
	 * reused for another sample.
	 */
	public void initAll() {
		_lIdPi = 0;
		_bIdPiNull = true;
		_szCodLoad = null;
		_bCodLoadNull = true;
		_szFLngBoil = null;
		_bFLngBoilNull = true;
		_tsSampleTime = null;
		_bSampleTimeNull = true;
		_szCodComp = null;
		_bCodCompNull = true;
		_szDesComp = null;
		_bDesCompNull = true;
		_szFAverage = null;
		_bFAverageNull = true;
		_dValue = 0.0;
		_bValueNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	
	}

	
}
