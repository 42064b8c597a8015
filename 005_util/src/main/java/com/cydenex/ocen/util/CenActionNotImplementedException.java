/*
 * Adds no state to BusinessRuleException and only forwards constructor arguments, so it exists to
 * be caught by type.
 */
package com.cydenex.ocen.util;

import isf.servlets.BusinessRuleException;

public class CenActionNotImplementedException extends BusinessRuleException {

	public CenActionNotImplementedException() {
		super();
	}

	public CenActionNotImplementedException(long lErrorCode, String strErrorDescription, String strErrorExtendedErrorDescription) {
		super(lErrorCode, strErrorDescription, strErrorExtendedErrorDescription);
	}

	/**
	 * The description precedes the code, unlike the three-argument form.
	 */
	public CenActionNotImplementedException(String strErrorDescription, long lErrorCode) {
		super(strErrorDescription, lErrorCode);
	}

}
