/*
 * Holds a process name and a time, storing "" for a null name and 60000 for a time of zero or
 * less.
 */
package com.cydenex.ocen.util;

public class CenOpeProcess 
{

	private String sName = null;
	
	private long lTime = 0;
	
 	public CenOpeProcess(String name, long time)
 	{
 		if (name!=null)
 			sName = new String (name);	
 		else
 			sName = new String ("");
 		if (time<=0)
 			lTime = 60000;
 		else
 			lTime = time;
 	}
  

	public String getName()
	{
 		return sName;
 	}

	public long getTime()
	{
 		return lTime;
 	}

 }
