/*
 * Holds the fields of one load/discharge sequence record, filled either by hand through its
 * setters or from an ICenShpCreateModifySequenceLDRequest by the request constructor. Each value
 * has a companion boolean that starts true and is cleared by the matching setter, so callers can
 * tell "not supplied" apart from a real 0 or null. The init methods put a field back to that unset
 * state, and initAll does this for every field at once. Callers should check the IsNull getter
 * before they trust a getter's value.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpCreateModifySequenceLDRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;

public class CenShpLDSequenceData {
	/**
	 * Every value field is paired with a "Null" flag. The defaults (0 or null, flag true) are the
	 * same ones the init methods restore.
	 */
	private long _lIdGcNumSequence = 0;
	private boolean _bIdGcNumSequenceNull = true;

	private long _lIdGcNumSequencePrev = 0;
	private boolean _bIdGcNumSequencePrevNull = true;

	private long _lOptimistLock = 0;
	private boolean _bOptimistLockNull = true;

	private long _lSequence = 0;
	private boolean _bSequenceNull = true;
	
	private long _lIdProcess = 0;
	private boolean _bIdProcessNull = true;
	
	private String _sFlagLD = null;
	private boolean _bFlagLDNull = true;
	
	private long _lIdVessel = 0;
	private boolean _bIdVesselNull = true;
	
	private Timestamp _tsDateBefore = null;
	private boolean _bDateBeforeNull = true;
	
	
	public CenShpLDSequenceData() {
	}	
	
	
	/**
	 * Copies only the request fields that are non-null and not equal to the empty string. Any
	 * field that fails this test keeps its default, so its IsNull getter still returns true. For
	 * example, a request with only a sequence of 3 yields getSequence() 3 and getSequenceIsNull()
	 * false, while every other field stays unset.
	 */
	public CenShpLDSequenceData( ICenShpCreateModifySequenceLDRequest oRequest) throws InvalidRequest{
		if (oRequest.getIdGcNumSequence()!= null && !(oRequest.getIdGcNumSequence().equals(""))){
			setIdGcNumSequence(oRequest.getIdGcNumSequence());
		}
		if (oRequest.getIdGcNumSequencePrev()!= null && !(oRequest.getIdGcNumSequencePrev().equals(""))){
			setIdGcNumSequencePrev(oRequest.getIdGcNumSequencePrev());
		}
		if (oRequest.getOptimistSequence()!= null && !(oRequest.getOptimistSequence().equals(""))){
			setOptimistLock(oRequest.getOptimistSequence());
		}
		if (oRequest.getSequence()!= null && !(oRequest.getSequence().equals(""))){
			setSequence(oRequest.getSequence());
		}
		if (oRequest.getIdProcess()!= null && !(oRequest.getIdProcess().equals(""))){
			setIdProcess(oRequest.getIdProcess());
		}
		if (oRequest.getFlagLd()!= null && !(oRequest.getFlagLd().equals(""))){
			setLDFlag(oRequest.getFlagLd());
		}
		if (oRequest.getIdVessel()!= null && !(oRequest.getIdVessel().equals(""))){
			setIdVessel(oRequest.getIdVessel());
		}
		// Timestamp.valueOf expects the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
		// IllegalArgumentException on any other text, so a malformed date aborts the whole
		// construction.
		if (oRequest.getDate()!= null && !(oRequest.getDate().equals(""))){
			setDateBefore(Timestamp.valueOf(oRequest.getDate()));
		}
	}

	public void setIdGcNumSequence(long lData){
		_lIdGcNumSequence = lData;
		_bIdGcNumSequenceNull = false;	
	}

	public void setIdGcNumSequencePrev(long lData){
		_lIdGcNumSequencePrev = lData;
		_bIdGcNumSequencePrevNull = false;	
	}

	public void setOptimistLock(long lData){
		_lOptimistLock = lData;
		_bOptimistLockNull = false;	
	}

	public void setSequence(long lData){
		_lSequence = lData;
		_bSequenceNull = false;	
	}
	
	public void setIdProcess(long lData){
		_lIdProcess = lData;
		_bIdProcessNull = false;	
	}
	
	/**
	 * An empty or null string is accepted here and still marks the flag as set. Only the request
	 * constructor filters out empty input.
	 */
	public void setLDFlag(String sData){
		_sFlagLD = sData;
		_bFlagLDNull = false;	
	}	

	public void setIdVessel(long lData){
		_lIdVessel = lData;
		_bIdVesselNull = false;	
	}
	
	/**
	 * Unlike the other setters, a null argument is ignored, so the flag and the previous timestamp
	 * are left as they were instead of being marked set.
	 */
	public void setDateBefore(Timestamp tsData){
		if (tsData != null) {
		_tsDateBefore = tsData;
		_bDateBeforeNull = false;
		}
	}


	/**
	 * The getters return the stored value whatever the flag says, so an unset long field reads as
	 * 0. Use the matching IsNull getter to tell the two cases apart.
	 */
	public long getIdGcNumSequence(){
		return _lIdGcNumSequence;
	}
	
	public long getIdGcNumSequencePrev(){
		return _lIdGcNumSequencePrev;
	}

	public long getOptimistLock(){
		return _lOptimistLock;
	}

	public long getSequence(){
		return _lSequence;
	}
	public long getIdProcess(){
		return _lIdProcess;
	}
	public String getLDFlag(){
		return _sFlagLD;
	}
	public long getIdVessel(){
		return _lIdVessel;
	}
	public Timestamp getDateBefore(){
		return _tsDateBefore;
	}

	public boolean getIdGcNumSequenceIsNull(){
		return _bIdGcNumSequenceNull;
	}
	
	public boolean getIdGcNumSequencePrevIsNull(){
		return _bIdGcNumSequencePrevNull;
	}

	public boolean getOptimistLockIsNull(){
		return _bOptimistLockNull;
	}
	
	public boolean getSequenceIsNull(){
		return _bSequenceNull;
	}
	
	public boolean getIdProcessIsNull(){
		return _bIdProcessNull;
	}
	
	public boolean getFlagLDIsNull(){
		return _bFlagLDNull;
	}
	
	public boolean getIdVesselIsNull(){
		return _bIdVesselNull;
	}
	
	public boolean getDateBeforeIsNull(){
		return _bDateBeforeNull;
	}
	
	/**
	 * Each init method restores one field and its flag to the state a freshly built object has.
	 */
	public void initIdGcNumSequence(){
		_lIdGcNumSequence = 0;
		_bIdGcNumSequenceNull = true;
	}

	public void initIdGcNumSequencePrev(){
		_lIdGcNumSequencePrev = 0;
		_bIdGcNumSequencePrevNull = true;
	}

	public void initOptimistLock(){
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}

	public void initSequence(){
		_lSequence = 0;
		_bSequenceNull = true;
	}
	public void initIdProcess(){
		_lIdProcess = 0;
		_bIdProcessNull = true;
	}
	public void initFlagLD(){
		_sFlagLD = null;
		_bFlagLDNull = true;
	}
	public void initIdVessel(){
		_lIdVessel = 0;
		_bIdVesselNull = true;
	}
	public void initDateBefore(){
		_tsDateBefore = null;
		_bDateBeforeNull = true;
	}

	/**
	 * Clears every field pair to its default. Afterwards all eight IsNull getters return true, the
	 * same as after the no-argument constructor.
	 */
	public void initAll(){
		_lIdProcess = 0;
		_bIdProcessNull = true;
		
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		
		_sFlagLD = null;
		
		_lIdGcNumSequence = 0;
		_bIdGcNumSequenceNull = true;

		_lIdGcNumSequencePrev = 0;
		_bIdGcNumSequencePrevNull = true;

		_lOptimistLock = 0;
		_bOptimistLockNull = true;

		_lSequence = 0;
		_bSequenceNull = true;
		
		_lIdProcess = 0;
		_bIdProcessNull = true;
		
		_sFlagLD = null;
		_bFlagLDNull = true;
					
		_lIdVessel = 0;
		_bIdVesselNull = true;
		
		_tsDateBefore = null;
		_bDateBeforeNull = true;
	}

}
