package com.cydenex.ocen.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumeration utilities<BR>
 */
public final class Enumeration_helper {

	/**
	 * Private constructor: Utility Class
	 */
	private Enumeration_helper () {
		super ();
	}// Enumeration_helper()..........................................................................

	/**
	 * Utility method for get quantiy of elements is in Enumeration.
	 * 
	 * @param enumeration
	 * 		enumeration to count.
	 * @return int
	 * 		with the size of the elements is in the Enumeration
	 */
	public static int size(Enumeration enumeration) {
		// Reading the enumeration uses it up, so it cannot be walked again afterwards. A null
		// enumeration gives 0.
		int size = 0;
		
		if (enumeration != null) {
			while (enumeration.hasMoreElements ()) {
				// a NoSuchElementException still counts as an element
				try {
					enumeration.nextElement ();
					size ++;
				} catch (NoSuchElementException e) {
					size ++;
				}
			}// while...................................................................................
		}
		
		return size;
	} // size()..................................................................

	/**
	 * Utility method for know if key exist in Enumeration<br> Uses key.equals method for know equals
	 * Objects.
	 * 
	 * @param key
	 * @param list
	 * @return boolean
	 * 		True when Object is in the Enumeration
	 */
	public static boolean exist (Object key, Enumeration list) {
		// Stops at the first match, leaving later elements unread. A null key or list gives false
		// without reading anything.
		boolean found = false;
		Object obj = null;

		if (list != null) {
			if (key != null) {
				while (list.hasMoreElements ()) {
					try {
						obj = list.nextElement();
						if (key.equals(obj)) {
							found = true;
							break;
						}
					} catch (NoSuchElementException e) {
						// It shouldn't happen here
					}
				}// while................................................................................
			}
		}
		return found;
	}// exist().........................................................

	/**
		Calculate the maxim lenght dimension between all keys in an enumeration
		@param keys   Enumeration that has the keys
		@return   Integer that represent the maxim length value  
	*/
	public static int maxLengthKey (Enumeration keys) {

		// Measures toString() length, so a null element throws NullPointerException, which the
		// catch does not handle. An empty or null enumeration gives 0.
		int length   = 0;
		int keyLength = 0;

		if (keys != null) {
			while (keys.hasMoreElements()) {
				Object value = null;
				try {
					value     = keys.nextElement ();
					keyLength = value.toString().length();
					length = (keyLength > length) ? keyLength : length;
				} catch (NoSuchElementException e) {
					// It shouldn't happen here
				}
			}
		}
		return length;
	} //..........................................................................................

}
