/*
 * Builds the share data for a load/discharge process from an ICenShpShareLDRequest: the process
 * id, optimistic lock and LD flag, plus one toller entry per process owner. As in the sequence
 * data class, each value is paired with an "is null" flag that its setter clears and its init
 * method sets again. The inner CenShpLDTollerData holds one owner's toller id and rate, kept in a
 * Vector reached through getLDTollerList.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpShareLDRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

public class CenShpLDShareData {

	private long _lIdProcess = 0;
	private boolean _bIdProcessNull = true;

	private long _lOptimistLock = 0;
	private boolean _bOptimistLockNull = true;

	/**
	 * Holds CenShpLDTollerData elements when filled by the request constructor. The raw Vector
	 * type does not enforce this.
	 */
	private Vector _vLDTollerList = null;
	private boolean _bLDTollerListNull = true;

	/**
	 * Unlike the other fields, the LD flag defaults to the empty string rather than null, and
	 * initFlagLD and initAll restore that same "".
	 */
	private String _sFlagLD = "";
	private boolean _bFlagLDNull = true;
	
	
	public CenShpLDShareData() {
	}	
	
	/* Builds the share data from a share LD request
	*/
	
	public CenShpLDShareData( ICenShpShareLDRequest oRequest) throws InvalidRequest{
		CenShpLDTollerData oTollerData = null;
		Vector oTollerVector = new Vector();
		int sCount = 0;
		
		com.cydenex.ocen.shp.servlets.ICenShpShareLDRequest.Process oProcess = oRequest.getProcess();
		 
		// Only null is rejected here, so an empty flag string is stored and marks the flag as set,
		// unlike the empty-string checks applied to owner fields.
		if (oProcess.getFlagLD() != null ){
			setFlagLD(oProcess.getFlagLD());
		}
		
		if (oProcess.getProcessId() != null){
			setIdProcess(oProcess.getProcessId());
		}
		
		if (oProcess.getOptimistLock() != null){
			setOptimistLock(oProcess.getOptimistLock());
		}
		
		// Adds one toller entry per owner, in request order, even when both its toller and rate
		// are empty. A count of 0 still stores an empty Vector.
		sCount = oRequest.getProcessOwnerCount();
		for (int i=0; i < sCount; i++){
			oTollerData = new CenShpLDTollerData();
			if (oRequest.getProcessOwner(i).getToller() != null && !oRequest.getProcessOwner(i).getToller().equals("")){
				// new Long parses the string and throws NumberFormatException on non-numeric text,
				// which aborts construction. The result is unboxed to the long setter.
				oTollerData.setIdToller(new Long(oRequest.getProcessOwner(i).getToller()));
			}
			if (oRequest.getProcessOwner(i).getRate() != null && !oRequest.getProcessOwner(i).getRate().equals("")){
				// For example, "0.25" becomes a rate of 0.25 with getRateIsNull() false. Text that
				// does not parse as a double throws NumberFormatException.
				oTollerData.setRate(new Double(oRequest.getProcessOwner(i).getRate()));
			}			
			oTollerVector.addElement(oTollerData);
		}	
		// Always called with a non-null Vector, so getLDTollerListIsNull() is false after this
		// constructor.
		setLDTollerList(oTollerVector);
	}

	public void setIdProcess(long lData){
		_lIdProcess = lData;
		_bIdProcessNull = false;	
	}
	public void setFlagLD(String sData){
		_sFlagLD = sData;
		_bFlagLDNull = false;	
	}
	public void setOptimistLock(long lData){
		_lOptimistLock = lData;
		_bOptimistLockNull = false;	
	}
	/**
	 * Keeps the given Vector object itself, so later changes made through the caller's reference
	 * are visible here. A null argument is ignored and leaves the flag unchanged.
	 */
	public void setLDTollerList(Vector vData){
		if (vData != null) {
		_vLDTollerList = vData;
		_bLDTollerListNull = false;
		}
	}
	
	public long getIdProcess(){
		return _lIdProcess;
	}
	public String getFlagLD(){
		return _sFlagLD;
	}
	public long getOptimistLock(){
		return _lOptimistLock;
	}
	public Vector getLDTollerList(){
		return _vLDTollerList;
	}
	

	public boolean getIdProcessIsNull(){
		return _bIdProcessNull;
	}
	
	public boolean getFlagLDIsNull(){
		return _bFlagLDNull;
	}
	
	public boolean getOptimistLockIsNull(){
			return _bOptimistLockNull;
	}
	
	public boolean getLDTollerListIsNull(){
		return _bLDTollerListNull;
	}

	public void initIdProcess(){
		_lIdProcess = 0;
		_bIdProcessNull = true;
	}

	public void initFlagLD(){
		_sFlagLD = "";
		_bFlagLDNull = true;	
	}
	
	public void initOptimistLock(){
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}
	
	public void initLDTollerList(){
		_vLDTollerList = null;
		_bLDTollerListNull = true;
	}
	public void initAll(){
		_lIdProcess = 0;
		_bIdProcessNull = true;
		
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		
		_vLDTollerList = null;
		_bLDTollerListNull = true;
		
		_sFlagLD = "";
		_bFlagLDNull = true;
	}
	
	/**
	 * A non-static inner class, so each instance needs an enclosing CenShpLDShareData. The request
	 * constructor supplies it implicitly through this.
	 */
	public class CenShpLDTollerData{
		private long _lIdToller = 0;
		private boolean _bIdTollerNull = true;
		
		/**
		 * Despite the long-style prefix, the rate is a double, defaulting to 0.0 while
		 * getRateIsNull() is true.
		 */
		private double _lRate = 0;
		private boolean _bRateNull = true;
	
		public void setIdToller(long lData){
			_lIdToller = lData;
			_bIdTollerNull = false;	
		}
		public void setRate(double lData){
			_lRate = lData;
			_bRateNull = false;	
		}
		public long getIdToller(){
			return _lIdToller;
		}
		public double getRate(){
			return _lRate;
		}
		public boolean getIdTollerIsNull(){
			return _bIdTollerNull;
		}		
		public boolean getRateIsNull(){
			return _bRateNull;
		}
		public void initIdToller(){
			_lIdToller = 0;
			_bIdTollerNull = true;
		}
		public void initRate(){
			_lRate = 0.0;
			_bRateNull = true;
		}
		public void initAll(){
			_lIdToller = 0;
			_bIdTollerNull = true;
			_lRate = 0.0;
			_bRateNull = true;
		}
	}

}
