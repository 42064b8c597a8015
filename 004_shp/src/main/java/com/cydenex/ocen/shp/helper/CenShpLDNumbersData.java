package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpLDGetNumbersRequest;

import isf.servlets.InvalidRequest;

/**
 * Wrapper class data (parameters from servlet).
 */
public class CenShpLDNumbersData {
	/**
	 * Both fields are static, so the flag is shared by every instance and thread, and initAll
	 * clears it for all of them.
	 */
	private static String       szFlagLD = null;
	private static boolean        bFlagLDNull = true;
	
	// Constructor of data.
	private CenShpLDNumbersData(){}
		
		/**
		 * Constructor's of data.
		 *
		 * @param getLDNumbersRequest   request with the servlet parameters
		 */

	public CenShpLDNumbersData(ICenShpLDGetNumbersRequest getLDNumbersRequest) throws InvalidRequest  {
		if (getLDNumbersRequest.getLDFlag() != null && ! getLDNumbersRequest.getLDFlag().equals("")) {
			// The value is written to the static field through a separate instance, so this object
			// and every other instance see it.
			CenShpLDNumbersData cenShpLDNumbersData  = new CenShpLDNumbersData();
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
