package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;

public class CenSapCheckVersion {

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Gets the version tag to include in the log files.
	 */
	public String getVersionTag() {
		String strVersion = "";
		// READ INFO
		strVersion = "$Name: not supported by cvs2svn $";
		// Always returns this fixed text prefixed with "version : ", and writes the same line to
		// the trace log.
		strVersion = "version : " + strVersion;

		
		// LOG the version info
		Log.getInstance().trace(strVersion);
		return strVersion;
	}
}
