package com.cydenex.ocen.util;

import java.util.NoSuchElementException;

public final class CenErrorCode {

	private CenErrorCode(){}

	/**
	 * The code is checked Severity error and Action Error
	 */
	public static final int _DEFAULT = -100;

	/**
	 * The code is checked Severity error and Action warning doesn't stop application
	 */
	public static final int _WARNING = 100;

	/**
	 * Return a validation of CenErrorCode values.
	 * 
	 * @param iCode An int with the value to validate 
	 * 
	 * @return boolean Detrermine if exists de iCode value.
	 * 
	 * @throws NoSuchElementException The value isn't included.
	 */
	public static final boolean exist(int iCode) {
		
		boolean bExist = false;

		// Never returns false. A code other than _DEFAULT or _WARNING throws
		// NoSuchElementException carrying that code, so callers must catch it rather than test the
		// result.
		switch(iCode) {
			case CenErrorCode._DEFAULT:
			case CenErrorCode._WARNING:
				bExist = true;
				break;
			default:
				throw new NoSuchElementException(Integer.toString(iCode));
		}
			
		return bExist;

	}

}
