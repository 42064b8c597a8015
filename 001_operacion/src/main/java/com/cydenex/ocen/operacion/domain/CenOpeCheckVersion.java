/*
 * Builds a version label by prefixing a fixed tag string with "version : ", writes it to the trace
 * log and returns it.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;

public class CenOpeCheckVersion {

    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

	public String getVersionTag() {
		String strVersion = "";
		strVersion = "$Name: not supported by cvs2svn $";
		strVersion = "version : " + strVersion;
		Log.getInstance().trace(strVersion);
		return strVersion;
	}
	
}
