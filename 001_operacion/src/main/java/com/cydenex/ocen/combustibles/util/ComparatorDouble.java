package com.cydenex.ocen.combustibles.util;

import java.math.BigDecimal;

/**
 * Comparison of fuel measure values: two values are the same when they are equal once
 * rounded to the decimals in use.<BR>
 */
public final class ComparatorDouble {

	/**
	 * Private constructor: Utility Class
	 */
	private ComparatorDouble () {
		super ();
	}

	/**
	 * Rounds the value half up to the number of decimals given. A null value counts as 0.
	 * @param dValue value to round
	 * @param iDecimals number of decimals kept
	 * @return the rounded value
	 */
	public static double round(Double dValue, int iDecimals) {
		if (dValue == null) {
			return 0;
		}
		return new BigDecimal(dValue.toString()).setScale(iDecimals, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
