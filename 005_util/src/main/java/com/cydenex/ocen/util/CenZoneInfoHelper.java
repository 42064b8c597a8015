/*
 * Adjusts the JVM default time zone only when it is America/Sao_Paulo. It takes the zone's last
 * SimpleTimeZone rule and turns that rule's toString text into named fields through the nested
 * helper. When daylight saving starts at wall-clock midnight, it moves the start one hour later
 * and installs the altered rule as the default. The parsing depends on SimpleTimeZone.toString
 * printing "name[key=value,key=value,...]".
 */
package com.cydenex.ocen.util;

import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import sun.util.calendar.ZoneInfo;

public class CenZoneInfoHelper {

	/**
	 * Holds the rule fields of one SimpleTimeZone, read back from its toString text. If the text
	 * cannot be loaded, every field keeps its default and useDaylight stays false.
	 */
	private static class SimpleTimeZoneInfo {

		private SimpleTimeZone	originalstz	= null;
		private Properties		p			= null;

		String					id			= "";
		int						dstSavings	= 0;
		int						rawOffset	= 0;
		boolean					useDaylight	= false;
		int						startMonth	= 0;
		int						startDay	= 0;
		int						startDayOfWeek = 0;
		int						startTime	= 0;
		int						startTimeMode = 0;
		int						endMonth	= 0;
		int						endDay		= 0;
		int						endDayOfWeek = 0;
		int						endTime		= 0;
		int						endTimeMode = 0;

		public SimpleTimeZoneInfo(SimpleTimeZone stz) {
			super();

			this.originalstz = stz;

			try {
				// Order matters: p must be loaded before loadPropertiesToFields reads it. An
				// IOException is only logged, which leaves the defaults in place, so alterDST then
				// makes no change.
				p = loadSimpleTimeZoneInfo(stz);
				loadPropertiesToFields();
			} catch (IOException e) {
				Log.getInstance().warning("Error loading SimpleTimeZoneInfo from SimpleTimeZone");
			}

		}

		public static Properties loadSimpleTimeZoneInfo(SimpleTimeZone stz) throws IOException {
			String stzFields = stz.toString();
			int beginIndex;
			int endIndex;

			// Keeps the text between the first '[' and the first ']'. For example,
			// "...[id=A,offset=0]" becomes "id=A,offset=0".
			beginIndex = stzFields.indexOf('[') + 1;
			endIndex = stzFields.indexOf(']');
			stzFields = stzFields.substring(beginIndex, endIndex);
			// Turning commas into newlines gives Properties.load one key=value pair per line, so
			// "id=A,offset=0" becomes "id=A" and "offset=0".
			stzFields = stzFields.replace(',', '\n');

			Properties p = new Properties();
			p.load(new ByteArrayInputStream(stzFields.getBytes()));
			return p;
		}

		private void loadPropertiesToFields() {

			// Each key read here is one that SimpleTimeZone.toString prints; "offset" carries the
			// raw offset in milliseconds.
			this.id = this.p.getProperty("id");
			this.rawOffset = Integer.parseInt(this.p.getProperty("offset"));
			this.useDaylight = Boolean.parseBoolean(this.p.getProperty("useDaylight"));
			this.startMonth = Integer.parseInt(this.p.getProperty("startMonth"));
			this.startDay = Integer.parseInt(this.p.getProperty("startDay"));
			this.startDayOfWeek = Integer.parseInt(this.p.getProperty("startDayOfWeek"));
			this.startTime = Integer.parseInt(this.p.getProperty("startTime"));
			this.startTimeMode = Integer.parseInt(this.p.getProperty("startTimeMode"));
			this.endMonth = Integer.parseInt(this.p.getProperty("endMonth"));
			this.endDay = Integer.parseInt(this.p.getProperty("endDay"));
			this.endDayOfWeek = Integer.parseInt(this.p.getProperty("endDayOfWeek"));
			this.endTime = Integer.parseInt(this.p.getProperty("endTime"));
			this.endTimeMode = Integer.parseInt(this.p.getProperty("endTimeMode"));
			this.dstSavings = Integer.parseInt(this.p.getProperty("dstSavings"));

			return;
		}
	}

	public CenZoneInfoHelper() {
		super();
	}

	/**
	 * Reads the default zone on each call; any zone other than America/Sao_Paulo returns with
	 * nothing changed.
	 */
	public static void alterDST(CenRqHeaderData header){
//		add Daylight Saving (hour shift) to standard Daylight Saving time
		TimeZone tz = null;
		SimpleTimeZone stz = null;

		tz = TimeZone.getDefault();

		if (tz.getID().equals("America/Sao_Paulo") ) {
			// The cast requires the default zone to be a sun.util.calendar.ZoneInfo. A null rule
			// means there is nothing to adjust.
			stz = ((ZoneInfo) tz).getLastRuleInstance();
			if (stz == null) {
				return;
			}
			SimpleTimeZoneInfo stzinfo = new SimpleTimeZoneInfo(stz);
			// The rule is changed only when daylight saving is used, the start mode is 0
			// (SimpleTimeZone.WALL_TIME) and the start time is 0 ms. The new start rule passes the
			// day of week negated and a start time of 0 + 3600000, that is 01:00.
			if (stzinfo.useDaylight && stzinfo.startTimeMode == 0 && stzinfo.startTime == 0) {
				// move the start of daylight saving time one hour later
				stz.setStartRule(stzinfo.startMonth, stzinfo.startDay, -stzinfo.startDayOfWeek, stzinfo.startTime	+ 3600000);
				// setDefault replaces the zone for the whole JVM, so every later default-zone date
				// calculation uses the shifted rule.
				TimeZone.setDefault(stz);
				Log.getInstance().detail(stz.toString());
			}
		}
	}
}
