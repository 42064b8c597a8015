/*
 * Reinterprets a timestamp's calendar fields, read in the JVM default time zone, as the same
 * fields in UTC and returns that instant. The single static method keeps no state, and the session
 * object supplies only a zone identifier.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.sap.domain.CenSapBatchSessionObject;
import com.cydenex.ocen.util.CenBusinessRuleException;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class CenSapTimeZone {
	
	/**
	 * Reads the local date fields of the given time as UTC and returns that instant.
	 */
	public static Timestamp getTimeZone(CenSapBatchSessionObject cenSapBatchSessionObject, Timestamp time) throws CenBusinessRuleException
	{
		Timestamp timestamp = new Timestamp(0);
		Calendar utc = null;
		Calendar aux = null;
		Calendar cal = null;
		
		// The fields are read in the JVM default zone. With a default of UTC+1, a time showing
		// 10:00 local (09:00 UTC) becomes 10:00 UTC, one hour later.
		aux = new GregorianCalendar();
		aux.setTime(time);
		
		int year = aux.get(Calendar.YEAR);
		int month = aux.get(Calendar.MONTH);
		int day = aux.get(Calendar.DAY_OF_MONTH);
		int hour = aux.get(Calendar.HOUR_OF_DAY);
		int min = aux.get(Calendar.MINUTE);
		int sec = aux.get(Calendar.SECOND);
		
		utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		utc.set(year, month, day, hour, min, sec);
		// Copied explicitly because set() leaves in place the milliseconds of the moment the
		// calendar was created.
		utc.set(Calendar.MILLISECOND, aux.get(Calendar.MILLISECOND));
		
		cal = new GregorianCalendar(TimeZone.getTimeZone(cenSapBatchSessionObject.getTimeZone()));
        cal.setTimeInMillis(utc.getTimeInMillis());
		
        timestamp.setTime(cal.getTimeInMillis());
        return timestamp;
	}
	
	

}
