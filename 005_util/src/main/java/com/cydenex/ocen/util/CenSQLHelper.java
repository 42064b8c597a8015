package com.cydenex.ocen.util;

public class CenSQLHelper {

    /**
     * Converts a comma separated string of values to be used in a 
     *   SQL IN clause.
     * @param valuesList string containing the values comma separated
     * @return a string containing the each one of the values enclosed in a pair of single quote and comma separated
     */
	public static String getINClause (String valuesList) {
		
		StringBuffer sbIN = new StringBuffer();
		String       sIN  = null;
		
		// split drops trailing empty items, so "a, b," gives "'a','b'". An empty string gives
		// "''", and a null input throws NullPointerException.
		String [] asValuesList = valuesList.split(",");
		
		for (String elem : asValuesList) {			
			sbIN.append("'");
			// Single quotes are doubled so a value cannot close the SQL literal
			sbIN.append(elem.trim().replace("'", "''"));
			sbIN.append("',");
		}
			
		sIN = sbIN.substring(0, sbIN.length()-1);
		return sIN;
	}
	
}
