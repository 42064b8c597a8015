package com.cydenex.ocen.util;

import isf.persistence.SQLLanguageHelper;

public class DynamicQueryHelper {
	private static String alphabeticAscii =" !\"#$%&'()*+,-./:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz|~";
	private static String translationChar ="XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";
	
	/**
	 * szField goes into the SQL unquoted, so it must be a column or expression. Translate maps
	 * each character in the list to the character at the same position in translationChar. An X
	 * already in the field also counts, since X is itself in the list.
	 */
	public static String isNumber (String szField) {
		StringBuffer sbIsNumber = new StringBuffer (36);
		
		sbIsNumber.append ("InStr( Translate( ");
		sbIsNumber.append (szField);
		sbIsNumber.append (", '");
		sbIsNumber.append (SQLLanguageHelper.escapeQuote(alphabeticAscii));
		sbIsNumber.append ("', '");
		// every character of alphabeticAscii is translated to X,
		// so the field is a number when no X remains
		sbIsNumber.append (translationChar);
		sbIsNumber.append ("'), '");
		sbIsNumber.append (translationChar.charAt(0));// X
		sbIsNumber.append ("') = 0");

		return sbIsNumber.toString ();
	}// String isNumber (String szField)............................................................

}
