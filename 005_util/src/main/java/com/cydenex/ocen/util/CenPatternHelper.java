/*
 * Expands placeholder expressions embedded in text and shifts calendars by compact offset
 * expressions. formatString splits the text on delimiter characters, "#" by default, and treats
 * every other segment as a pattern type:operation:format. formatElement sends "d" patterns to
 * formatDate and "c" patterns to formatParam. replacePatterns uses the same scan but puts one
 * fixed string in place of each pattern. A malformed pattern is logged and expands to "".
 */
package com.cydenex.ocen.util;

import isf.util.log.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;

public class CenPatternHelper {

	public static final class OPER {
		public static final String D_ADD_DAYS = "adddays";
		public static final String D_ADD_MILLIS = "addmillis";
	}

	/**
	 * Sample run: two bounds come from the context map, the other patterns fall back to their
	 * defaults, and the expanded text is logged.
	 */
	public static void main (String [] args){
		HashMap<String, String> contextMap = null;
		String url = "http://www.seismicportal.eu/fdsnws/event/1/query?format=text&starttime=#d:adddays(-30):yyyy-MM-dd#&minlatitude=#c:LAT_MIN:-90#&maxlatitude=#c:LAT_MAX:90#&minlongitude=#c:LON_MIN:-180#&maxlongitude=#c:LON_MAX:180#&minmagnitude=#c:MAG_MIN:2#";
		contextMap = new HashMap<String, String>(10);
		contextMap.put("LAT_MAX", "45");
		contextMap.put("LAT_MIN", "35");
		url = formatString(url, null, contextMap);
		Log.getInstance().warning("URL finish, ready call HTTP:"+url);
	}
	
	public static String formatString (String string){
		return formatString(string, null);
	}

	public static String formatString (String string, String delims){
		return formatString(string, delims, new HashMap());
	}

	/**
	 * With context {K=5}, "a#c:K:1#b" gives "a5b" and "a#c:X:1#b" gives "a1b". Each delimiter
	 * token flips the pattern flag, so an unmatched delimiter turns all the remaining text into a
	 * pattern; an empty pair "##" adds nothing.
	 */
	public static String formatString (String string, String delims, HashMap context){
		String 
			element = null;
		StringBuffer formattedString = new StringBuffer ();
		boolean formatting = false;

		if (delims == null || delims.trim().equals("")){
			delims = "#";
		}
		// Delimiters are returned as tokens so the loop can see where patterns start and end;
		// every character of delims counts as a delimiter.
		StringTokenizer tokenizer = new StringTokenizer(string, delims, true);
		while (tokenizer.hasMoreTokens()){
			element = tokenizer.nextToken();

			if (!delims.contains(element)){
				if (formatting){
					formattedString.append(formatElement(element, context));
				} else {
					formattedString.append(element);
				}
			}
			
			if (delims.contains(element)){
				formatting = !formatting;
			}
		}	

		return formattedString.toString();
	}
	
	public static String replacePatterns (String string, String replacement){
		return replacePatterns (string, null, replacement);
	}

	public static String replacePatterns (String string, String delims, String replacement){
		String 
			element = null;
		StringBuffer formattedString = new StringBuffer ();
		boolean formatting = false;

		if (delims == null || delims.trim().equals("")){
			delims = "#";
		}
		StringTokenizer tokenizer = new StringTokenizer(string, delims, true);
		while (tokenizer.hasMoreTokens()){
			element = tokenizer.nextToken();

			if (!delims.contains(element)){
				if (formatting){
					formattedString.append(replacement);
				} else {
					formattedString.append(element);
				}
			}
			
			if (delims.contains(element)){
				formatting = !formatting;
			}
		}	

		return formattedString.toString();
	}
	
	/**
	 * Applies an offset such as "-1d2h" to date in place; a leading minus negates every part, so
	 * this subtracts 1 day and 2 hours. The units are M months, d days, h hours and m minutes,
	 * each written after its number, and spaces are dropped. Returns false, after logging, when
	 * any part is invalid, though the valid parts are still applied. Null leaves the date alone
	 * and returns true; an empty or all-space expression throws StringIndexOutOfBoundsException.
	 */
	public static boolean offsetDate (Calendar date, String expression){
		String operators = "Mdhm";
		int sign = 1;
		boolean bInvalidExpression = false;
		String workExpression = null;
		StringTokenizer tokens = null;
		String operator = null;
		int value = 0;
		String previous = null;
		String actual = null;
		
		if (expression!=null){
			workExpression = expression.replaceAll(" ", "");
			if (workExpression.charAt(0)=='-'){
				sign = -1;
				workExpression = workExpression.substring(1);
			}
			tokens = new StringTokenizer(workExpression, operators, true);
			while (tokens.hasMoreElements()){
				actual = tokens.nextToken();
				// A number with no unit after it, such as the trailing 5 in "1d5", is skipped
				// without any error.
				if (operators.indexOf(actual)>=0 && previous!=null){
					try {
						operator = actual;
						value = Integer.parseInt(previous);
						if (value<0){
							bInvalidExpression = true;
						} else {
							if (operator.equals("M")){
								date.add(Calendar.MONTH, sign*value);
							} else if (operator.equals("d")){
								date.add(Calendar.DATE, sign*value);
							} else if (operator.equals("h")){
								date.add(Calendar.HOUR_OF_DAY, sign*value);
							} else if (operator.equals("m")){
								date.add(Calendar.MINUTE, sign*value);
							} else {
								bInvalidExpression = true;
							}
						}
					} catch (NumberFormatException e){
						bInvalidExpression = true;
					}
				}
				previous = actual;
			}
			if (bInvalidExpression){
				Log.getInstance().error("Invalid expression: "+expression);
			}
		}
		
		return !bInvalidExpression;
	}
	
	private static String formatElement (String element, HashMap context){
		String formattedElement = "";
		String [] pattern = null;
		String type = null, operation = null, format = null;
		
		// Colons separate the parts, so a format that itself contains a colon, like "HH:mm",
		// yields more than three parts and is rejected.
		pattern = element.split(":");
		if (pattern.length!=3){
			Log.getInstance().warning("Invalid pattern:"+element);
		} else {
			type = pattern[0];
			operation = pattern[1];
			format = pattern[2];
			if ("d".equalsIgnoreCase(type)){
				formattedElement = formatDate(element, operation, format);
			} else if ("c".equalsIgnoreCase(type)){
				formattedElement = formatParam(operation, format, context);
			} else {
				Log.getInstance().warning("Invalid pattern:"+element);
			}
		}
		
		return formattedElement;
	}
	
	/**
	 * A context entry named by the operation wins; otherwise the format part serves as the default
	 * value.
	 */
	private static String formatParam (String operation, String format, HashMap context){
		String formattedParam = "";
		
		if (context.containsKey(operation)){
			formattedParam = (String) context.get(operation);
		} else {
			formattedParam = format;
		}
		
		return formattedParam;
	}

	
	private static String formatElement (String element){
		return formatElement (element, new HashMap());
	}

	/**
	 * Starts from the current time. "adddays(-30)" splits on the parentheses into "adddays" and
	 * "-30" and moves back 30 days, "addmillis(n)" adds n milliseconds, and any other operation
	 * leaves the time unchanged. The result is the time in the SimpleDateFormat format; an empty
	 * or invalid format gives "".
	 */
	private static String formatDate (String element, String operation, String format){
		String formattedDate = "";
		String [] pattern = null;
		String argument = null;
		Calendar calDate = Calendar.getInstance();
		
		if (!operation.equals("")){
			if (operation.startsWith(OPER.D_ADD_DAYS)){
				pattern = operation.split("[\\(||\\)]");
				if (pattern.length!=2){
					Log.getInstance().warning("Invalid pattern:"+element);
				} else {
					argument = pattern[1];
					try {
						int days = 0;
						days = Integer.parseInt(argument);
						calDate.add(Calendar.DATE, days);
					} catch (Exception e){
						Log.getInstance().warning("Invalid pattern:"+element);
					}
				}
			} else if (operation.startsWith(OPER.D_ADD_MILLIS)){
				pattern = operation.split("[\\(||\\)]");
				if (pattern.length!=2){
					Log.getInstance().warning("Invalid pattern:"+element);
				} else {
					argument = pattern[1];
					try {
						int days = 0;
						days = Integer.parseInt(argument);
						calDate.add(Calendar.MILLISECOND, days);
					} catch (Exception e){
						Log.getInstance().warning("Invalid pattern:"+element);
					}
				}
			}
		}
		
		if (!format.equals("")){
			try {
				SimpleDateFormat df = new SimpleDateFormat(format);
				formattedDate = df.format(calDate.getTime());
			} catch (Exception e){
				Log.getInstance().warning("Invalid pattern:"+element);
			}
		} else {
			Log.getInstance().warning("Invalid pattern:"+element);
		}
		
		return formattedDate;
	}
}
