package com.cydenex.ocen.util;

public class CenUtil {

	
	/**
	 * Replaces a null int value with the one passed for evaluation
	 * 
	 * @param integerValue int object to evaluate
	 * @param replacementValue int with the value to set in case the one passed for evaluation is null
	 * 
	 * @return the value passed for evaluation and replacementValue in case the former is null
	 */
	public static int nvl(Integer integerValue, int replacementValue) {
		// Unboxing happens only when a value is present, so nvl(null, 0) returns 0 instead of
		// throwing NullPointerException.
		return (integerValue == null ? replacementValue : integerValue.intValue());
	}
	
	/**
	 * Replaces a null long value with the one passed for evaluation
	 * 
	 * @param longValue Long object to evaluate
	 * @param replacementValue long with the value to set in case the one passed for evaluation is null
	 * 
	 * @return the value passed for evaluation and replacementValue in case the former is null
	 */
	public static long nvl(Long longValue, long replacementValue) {
		// Same rule for Long: nvl(null, -1L) gives -1 and nvl(5L, -1L) gives 5.
		return (longValue == null ? replacementValue : longValue.longValue());
	}	
	
}
