/*
 * Provides a version string: getVersionTag prefixes a fixed tag with "version : ", logs it at
 * trace level and returns it.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;

public class CenShpCheckVersion {
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	public String getVersionTag() {
		String strVersion = "";
		strVersion="$Name: not supported by cvs2svn $";
		strVersion =  "version : " +  strVersion;		
		Log.getInstance().trace(strVersion);
		return strVersion;
	}
}
