package com.cydenex.ocen.util;

import isf.util.log.Log;

import java.lang.reflect.Method;

public class CenShared {

	public static final String SHARED_BDI    = "com.cydenex.ocen.bdi.comun.domain.CenBdiShared";
	public static final String GET_CTE_BDI   = "getCteValueWithOutException";

	
	/**
	 * Retrieves the constant value identified by a character string 
	 * @param identifier the identifier of the constant value to retrieve
	 * @return a String containing the value or null in case the identifier cannot be found
	 */
	public static String getCteValueBDI(String identifier) {
		
		String value = null;
		
		try {
			// Looked up by name at run time, so this package compiles without that class. The
			// target must be a public static method taking one String.
			Class classShared = Class.forName(SHARED_BDI);
			Method methodGet = classShared.getMethod(GET_CTE_BDI, String.class);
			
			value = (String)methodGet.invoke(null, identifier);
			
		} catch (Exception e) {
			// Any failure, from a missing class to an exception in the target, is logged and
			// yields null.
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
		
		return value;
	}
	
	/**
	 * Get the value of the constant identified by the string key converting it into a Long
	 * @param key the identifier of the constant value to retrieve
	 * @param defaultValue the value to be assigned to the Long object in case the constant value cannot be converted into a Long
	 * @return a Long object containing either the constant value retrieved or a default value in case the value cannot be converted into a Long.
	 */
	public static Long getCteValueLongBDI(String key, Long defaultValue) {
		
		Long value = null;
		
		try {
			// A null from getCteValueBDI also ends in NumberFormatException, so missing and
			// non-numeric constants both give defaultValue.
			value = Long.valueOf(CenShared.getCteValueBDI(key));
		}
		catch(NumberFormatException e) {
			value = defaultValue;
		}
		
		return value;
	}  	   
	
}
