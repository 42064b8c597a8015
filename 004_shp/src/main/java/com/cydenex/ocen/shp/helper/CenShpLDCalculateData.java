/*
 * Carries the process identifier, optimistic-lock value and LD flag taken from a calculation
 * request, and pairs each value with a boolean that records whether it was ever supplied. The
 * request constructor copies only the values that are present. Setters store a value and clear its
 * flag, and the init methods put the value back to its default and raise the flag again. Callers
 * should test the IsNull getter before trusting a 0 or null value.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpCalculateLDRequest;

import isf.servlets.InvalidRequest;

/**
 * Wrapper class data (parameters from servlet).
 */
public class CenShpLDCalculateData {

	/**
	 * Each _bXxxNull flag starts true and turns false only through the matching setter, so an
	 * IdProcess of 0 with its flag still true means the request carried no value.
	 */
	private	long		        	    				_lIdProcess = 0;
	private boolean		        	    				_bIdProcessNull = true;
	private long		              					_lOptimistLock = 0;
	private boolean		      		             		_bOptimistLockNull = true;	
	private String		        	    				_sFlagLD = null;
	private boolean		        	    				_bFlagLDNull = true;	


		/**
		 * Constructor of data (default).
		 *
		 */

	public CenShpLDCalculateData() {
		super();
	}
		
		/**
		 * Constructor's of data.
		 *
		 * @param  calculateLDRequest   request with the servlet parameters
		 */

	public CenShpLDCalculateData(ICenShpCalculateLDRequest calculateLDRequest) throws InvalidRequest  {

		//Asignamos los valores. 
		if (calculateLDRequest.getLDFlag() != null && ! calculateLDRequest.getLDFlag().equals("")) {
			setLDFlag(calculateLDRequest.getLDFlag());
		}	
		// A null or empty parameter is skipped, which leaves the field at its default and its flag
		// true.
		if (calculateLDRequest.getIdProcess() != null && ! calculateLDRequest.getIdProcess().equals("")) {
			setIdProcess(calculateLDRequest.getIdProcess());
		}
		if (calculateLDRequest.getOptimistLock() != null && ! calculateLDRequest.getOptimistLock().equals("")) {
			setOptimistLock(calculateLDRequest.getOptimistLock());
		}
	}
	
			/**
		 * Set input data.
		 *
		 * @param lData 
		 */

	public void setIdProcess(long lData) {
		_lIdProcess = lData;
		_bIdProcessNull = false;
	}

	public void setLDFlag(String sData) {
		_sFlagLD = sData;
		_bFlagLDNull = false;
	}
	
	public void setOptimistLock(long lData) {
		_lOptimistLock = lData;
		_bOptimistLockNull = false;
	}

	public long getIdProcess() {
		return _lIdProcess;
	}
	
	public long getOptimistLock() {
		return _lOptimistLock;
	}

	public String getLDFlag() {
		return _sFlagLD;
	}
	
	
	public boolean getIdProcessIsNull() {
		return _bIdProcessNull;
	}
   
	public boolean getFlagLDIsNull() {
		return _bFlagLDNull;
	}
	
	public boolean getOptimistLockIsNull() {
			return _bOptimistLockNull;
	}
	
	public void initIdProcess() {
		_lIdProcess = 0;
		_bIdProcessNull = true;
	}
    
	public void initOptimistLock() {
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}
	
	public void initFlagLD() {
		_sFlagLD = null;
		_bFlagLDNull = true;
	}
	
	public void initAll() {
		_lIdProcess = 0;
		_bIdProcessNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		_sFlagLD = null;
		_bFlagLDNull = true;
	}


}
