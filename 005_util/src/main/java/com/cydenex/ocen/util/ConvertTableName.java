/*
 * Turns an underscore-separated table name into a camel-case class name. Each segment gets an
 * uppercase first letter and a lowercase rest, and the method recurses on the text after each
 * underscore. For example, "CLIENT_ORDER" gives "Client" + make("ORDER"), which is "ClientOrder".
 */
package com.cydenex.ocen.util;

import isf.servlets.BusinessRuleException;

public class ConvertTableName {
	
	public static String make (String _tableName)
	throws BusinessRuleException {
		String className = "";
		String inicial_str = "";
		String final_str = "";
		String inicial_char = "";
		int length = _tableName.length ();
		int index = _tableName.indexOf('_');

		if (index == -1) {
			if (length == 0) { 
				className = "";
			} else {
				inicial_char = (_tableName.substring (0, 1)).toUpperCase ();
				_tableName = (_tableName.substring (1, length)).toLowerCase ();
				className = inicial_char.trim () + _tableName.trim ();
			}
		} else {
			if (index == 0 && length == 1) {
				className = "";
			} else {
				if (index+1 < length) {
					// A leading underscore adds nothing before the rest, so "_ab" gives "Ab".
					if (index != 0) {
						inicial_str = _tableName.substring (0, index);
						inicial_char = (inicial_str.substring (0, 1)).toUpperCase ();
						inicial_str = (inicial_str.substring (1, inicial_str.length ())).toLowerCase ();
					}
					final_str = ConvertTableName.make (_tableName.substring (index+1, length));
					className = inicial_char.trim () + inicial_str.trim () + final_str.trim ();
				} else {
					// This branch runs when the first underscore is the last character. For "ab_",
					// trimming gives "ab"; substring(1, 3-1) then gives "b", so the result is
					// "Ab".
					_tableName = _tableName.replace ('_', ' ').trim ();
					inicial_char = (_tableName.substring (0, 1)).toUpperCase ();
					inicial_str = (_tableName.substring (1, length-1)).toLowerCase ();
					className = inicial_char.trim () + inicial_str.trim ();
				}
			}
		}

		return className;

	}
}
