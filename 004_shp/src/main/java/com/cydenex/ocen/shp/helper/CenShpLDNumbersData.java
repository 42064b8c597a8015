package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpLDGetNumbersRequest;

import isf.servlets.InvalidRequest;

/**
 * Wrapper class data (parameters from servlet).
 */
public class CenShpLDNumbersData {
	/**
	 * Both fields belong to the instance, so each wrapper holds its own flag, and initAll
	 * clears it only for this instance.
	 */
	private String       szFlagLD = null;
	private boolean        bFlagLDNull = true;
	
	// Constructor of data.
	private CenShpLDNumbersData(){}
		
		/**
		 * Constructor's of data.
		 *
		 * @param getLDNumbersRequest   request with the servlet parameters
		 */

	public CenShpLDNumbersData(ICenShpLDGetNumbersRequest getLDNumbersRequest) throws InvalidRequest  {
		if (getLDNumbersRequest.getLDFlag() != null && ! getLDNumbersRequest.getLDFlag().equals("")) {
			// The value is written to this instance's field, so only this object sees it.
			CenShpLDNumbersData cenShpLDNumbersData  = this;
			cenShpLDNumbersData.setFlagLD(getLDNumbersRequest.getLDFlag());
		}
	}
	
		/**
		 * Set input data.
		 *
		 * @param szData 
		 */
    
	public void setFlagLD(String szData) {
		if( szData != null ) {
			 szFlagLD = szData;
		 bFlagLDNull = false;
		 }
	}

	public String getFlagLD() {
		return szFlagLD;
	}
	
	public boolean isNullFlagLD() {
		return bFlagLDNull;
	}

	public void initAll() {
		szFlagLD = null;
		bFlagLDNull = true;
	}
}
