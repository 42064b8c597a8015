/*
 * Parses a 19-character "date time" string into a java.sql.Date and a java.sql.Time and exposes
 * their millisecond values. Any failure while parsing surfaces as an IllegalArgumentException. The
 * time value includes the default zone's raw offset in whole hours. A static helper formats a date
 * as yyyy-MM-dd HH:mm:ss.
 */
package com.cydenex.ocen.util;

import isf.util.DateConverse;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class DateTime {
	private String _sDateTime;
	private Time _tTime;
	private Date _dDate;
	private String _SEPARATOR_DATETIME;
	private String _SEPARATOR_TIME;


	public DateTime (String fechahora) 
	throws IllegalArgumentException {

		String sDate = null;
		String sTime = null;

		_sDateTime = null;
		_dDate = null;
		_tTime = null;

		_SEPARATOR_DATETIME = new String (" ");
		_SEPARATOR_TIME = new String (":");
		long lTime = 0;

// Controlo el String de entrada pueda utilizarse
		if (fechahora == null || fechahora.compareTo("") == 0) {
			throw new IllegalArgumentException ();
		}

		// The input must be exactly 19 characters and split on spaces into exactly two tokens, a
		// date and a time.
		if (fechahora.length() != 19) {
			throw new IllegalArgumentException ();
		}
		StringTokenizer st = new StringTokenizer (fechahora, _SEPARATOR_DATETIME);
		if (st.countTokens() != 2) {
			throw new IllegalArgumentException ();
		}

		sDate = new String (st.nextToken ());
		sTime = new String (st.nextToken ());

		try {

// Valido la fecha
			java.util.Date f = DateConverse.stringToDate (sDate);

			// The date token is parsed by DateConverse.stringToDate; a null result counts as
			// invalid.
			if (f == null) {
				throw new IllegalArgumentException ();
			}
			_dDate = new Date(f.getTime ());

// Valido el Horario
			StringTokenizer st2 = new StringTokenizer (sTime, _SEPARATOR_TIME);
			if (st2.countTokens() != 3) {
				throw new IllegalArgumentException ();
			} else {
				int _hours = new Integer (st2.nextToken()).intValue();
				int _minutes = new Integer (st2.nextToken()).intValue();
				int _seconds = new Integer (st2.nextToken()).intValue();
				// Only upper limits are checked: hours up to 23, minutes and seconds up to 59.
				if (_hours > 23 || _minutes > 59 || _seconds > 59) {
					throw new IllegalArgumentException ();
				}
// Calculo los milliseconds
				lTime = ((_hours + getOffset()) * 60 * 60 * 1000) + 
					(_minutes * 60 * 1000) +
					(_seconds * 1000);
			}

			_sDateTime = new String (fechahora);
			_tTime = new Time (lTime);

		} catch (Exception e) {
			throw new IllegalArgumentException ();
		}

	}

	/**
	 * Integer division truncates toward zero. A raw offset of -12600000 (-3h30) gives -3.
	 */
	public static int getOffset() {
		TimeZone tz = TimeZone.getDefault();
		
		int retorno = (tz.getRawOffset() / 3600000);
		
		return retorno;		
	}
	public String toString () {
		return _sDateTime;
	}

	/**
	 * Adds the date and time milliseconds and drops the sub-second part, so 1234567 becomes
	 * 1234000. Returns -1 when either part is unset.
	 */
	public long getTime () {
		if (_dDate != null && _tTime != null) {
/**
 * Elimino los milliseconds
 */
		long temp = _dDate.getTime() + _tTime.getTime ();
		return (temp - (temp%1000));
		} else {
			return -1;
		}
	}

	public long getLongDate () {
		if (_dDate != null) {
			return _dDate.getTime();
		} else {
			return -1;
		}
		
	}

	public long getLongTime () {
		if (_tTime != null) {
			return _tTime.getTime();
		} else {
			return -1;
		}
	}

	/**
	 * A null date gives an empty string. Otherwise the value is formatted in the default time
	 * zone.
	 */
	public static String DateTimeToString (Date fecha) {
		if (fecha != null) {
			String _szDateParseString = "yyyy-MM-dd HH:mm:ss";
	
			SimpleDateFormat fmtDateFormatter = new SimpleDateFormat(_szDateParseString);
			Timestamp ts = new Timestamp (fecha.getTime());
			if( ts != null) {
				return new String(fmtDateFormatter.format(ts).toString());
			} else {
				return new String ("");
			}
		} else {
			return new String ("");
		}
	}
}
