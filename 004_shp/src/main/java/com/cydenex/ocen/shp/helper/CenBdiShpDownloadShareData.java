/*
 * Holds a download share request as primitive values, each paired with a flag that records whether
 * it was ever set. The request constructor copies the download id and optimistic lock when
 * present, and turns every download owner into a nested toller record with an id and a rate,
 * collected in a Vector. Getters return 0 or null for unset values, so callers check the matching
 * IsNull flag before trusting them. The init methods put values back into that unset state.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpShareDownloadRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

public class CenBdiShpDownloadShareData {

	private long _lIdDownload;
	private boolean _bIdDownloadNull;
	private long _lOptimistLock;
	private boolean _bOptimistLockNull;
	private Vector _vDownloadTollerList;
	private boolean _bDownloadTollerListNull;

	public CenBdiShpDownloadShareData() {
		_lIdDownload = 0;
		_bIdDownloadNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		_vDownloadTollerList = null;
		_bDownloadTollerListNull = true;
	}
	
	/**
	 * Starts from the all-unset state through this(), so any field the request leaves null keeps
	 * its flag true.
	 */
	public CenBdiShpDownloadShareData(ICenBdiShpShareDownloadRequest shareDownloadRequest) throws InvalidRequest {
		this();
		CenShpDownloadTollerData downTollerData = null;
		Vector vTollers = new Vector();
		int iTollers = 0;
		
		ICenBdiShpShareDownloadRequest.Download downloadRequest = shareDownloadRequest.getDownload();

		if (downloadRequest.getDownloadId() != null){
			setIdDownload(downloadRequest.getDownloadId());
		}
		
		if (downloadRequest.getOptimistLock() != null){
			setOptimistLock(downloadRequest.getOptimistLock());
		}

		// One record is added per owner, even when both its toller and rate are missing or empty,
		// so the list length always equals the owner count. With zero owners the list is empty,
		// but its null flag is still cleared.
		iTollers = shareDownloadRequest.getDownloadOwnerCount();
	
		for (int x=0; x<iTollers; x++){
			downTollerData = new CenShpDownloadTollerData();
			if (shareDownloadRequest.getDownloadOwner(x).getToller() != null && !shareDownloadRequest.getDownloadOwner(x).getToller().equals("") ){
				// new Long on the text throws NumberFormatException for non-numeric input such as
				// "12a", and that exception leaves the constructor; "12" gives an id of 12.
				downTollerData.setIdToller(new Long(shareDownloadRequest.getDownloadOwner(x).getToller()));
			}
			if (shareDownloadRequest.getDownloadOwner(x).getRate() != null && !shareDownloadRequest.getDownloadOwner(x).getRate().equals("") ){
				// An empty rate string leaves the rate at 0.0 with its null flag true, and callers
				// must tell that apart from a real 0.0.
				downTollerData.setRate(new Double(shareDownloadRequest.getDownloadOwner(x).getRate()));
			}
			vTollers.addElement(downTollerData);
		}
		setDownloadTollerList(vTollers);

	}

	public void setIdDownload(long lData) {
		_lIdDownload = lData;
		_bIdDownloadNull = false;
	}

	public void setOptimistLock(long lData) {
		_lOptimistLock = lData;
		_bOptimistLockNull = false;
	}

	/**
	 * A null argument is ignored, so the previous list and flag stay as they were;
	 * initDownloadTollerList is what clears them.
	 */
	public void setDownloadTollerList(Vector vData) {
		if (vData != null) {
			_vDownloadTollerList = vData;
			_bDownloadTollerListNull = false;
		}
	}

	public long getIdDownload() {
		return _lIdDownload;
	}

	public long getOptimistLock() {
		return _lOptimistLock;
	}

	public Vector getDownloadTollerList() {
		return _vDownloadTollerList;
	}

	public boolean getIdDownloadIsNull() {
		return _bIdDownloadNull;
	}

	public boolean getOptimistLockIsNull() {
		return _bOptimistLockNull;
	}

	public boolean getDownloadTollerListIsNull() {
		return _bDownloadTollerListNull;
	}

	public void initIdDownload() {
		_lIdDownload = 0;
		_bIdDownloadNull = true;
	}
	public void initOptimistLock() {
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}
	public void initDownloadTollerList() {
		_vDownloadTollerList = null;
		_bDownloadTollerListNull = true;
	}

	public void initAll() {
		_lIdDownload = 0;
		_bIdDownloadNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		_vDownloadTollerList = null;
		_bDownloadTollerListNull = true;
	}

	/**
	 * This is a non-static inner class, so each record is bound to an enclosing
	 * CenBdiShpDownloadShareData instance. Its toller id and rate follow the same value-plus-flag
	 * rule as the outer fields.
	 */
	public class CenShpDownloadTollerData {
		private long _lIdToller;
		private boolean _bIdTollerNull;
		private double _lRate;
		private boolean _bRateNull;
	
		public CenShpDownloadTollerData() {
			_lIdToller = 0;
			_bIdTollerNull = true;
			_lRate = 0.0;
			_bRateNull = true;
		}
	
		public void setIdToller(long lData) {
			_lIdToller = lData;
			_bIdTollerNull = false;
		}
		public void setRate(double lData) {
			_lRate = lData;
			_bRateNull = false;
		}
		public long getIdToller() {
			return _lIdToller;
		}
	
		public double getRate() {
			return _lRate;
		}
		public boolean getIdTollerIsNull() {
			return _bIdTollerNull;
		}
		public boolean getRateIsNull() {
			return _bRateNull;
		}
		public void initIdToller() {
			_lIdToller = 0;
			_bIdTollerNull = true;
		}
		public void initRate() {
			_lRate = 0;
			_bRateNull = true;
		}

		public void initAll() {
			_lIdToller = 0;
			_bIdTollerNull = true;
			_lRate = 0.0;
			_bRateNull = true;
		}
	
	}

}
