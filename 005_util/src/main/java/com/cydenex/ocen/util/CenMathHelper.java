/*
 * Splits a BigDecimal's absolute value into two strings, its integer digits and its fraction
 * digits, working from the unscaled digits and the scale.
 */
package com.cydenex.ocen.util;

import java.math.BigDecimal;
import java.math.BigInteger;

public class CenMathHelper {
	
	public static String[] splitAbsIntDec(BigDecimal bd) {
		  // A negative scale is rescaled to 0 first: 1.2E+3 becomes unscaled 1200 with scale 0,
		  // giving integer "1200" and fraction "".
		  if (bd.scale() < 0) bd = bd.setScale(0);
		  BigInteger bi = bd.unscaledValue().abs();
		  int s = bd.scale();
		  
		  String szBigInteger = bi.toString();
		  String szParteEntera = null;
		  String szParteDecimal = null;

		  if (szBigInteger.equals("0")) {
			  szParteEntera = "0";
			  szParteDecimal = ""; 
		  } else {
			  if (s == szBigInteger.length()) {
				  szParteEntera = "0";
				  szParteDecimal = szBigInteger;								  
			  } else {
				  if (s > szBigInteger.length()) {
					  szParteEntera = "0";
					  szParteDecimal = String_helper.leftPad(szBigInteger, s, '0');
				  } else {
					  // For 12.340 the digits are "12340" with scale 3, so the integer part is
					  // "12" and the fraction is "340", before rightRemove is applied with '0'.
					  if (s < szBigInteger.length()) {
					      szParteEntera = szBigInteger.substring(0, szBigInteger.length() - s);
						  szParteDecimal = szBigInteger.substring(szBigInteger.length() - s);
					  }
				  }				  
			  }
		  }
		  String[] result = {szParteEntera, String_helper.rightRemove(szParteDecimal, '0')};
		  return result; 
	}
	
}
