/*
 * Adds no state to BusinessRuleException, so callers can catch it by its own type; each
 * constructor only forwards its arguments to the superclass.
 */
package com.cydenex.ocen.util;

import isf.servlets.BusinessRuleException;

/**
 * <p>Título: CenActionNotAllowedException</p>
 * <p>Descripción: Action no permitido</p>
 */
public class CenActionNotAllowedException extends BusinessRuleException {

	public CenActionNotAllowedException() {
		super();
	}

	public CenActionNotAllowedException(long lErrorCode, String strErrorDescription, String strErrorExtendedErrorDescription) {
		super(lErrorCode, strErrorDescription, strErrorExtendedErrorDescription);
	}

	/**
	 * The description comes before the code here, the reverse of the three-argument form.
	 */
	public CenActionNotAllowedException(String strErrorDescription, long lErrorCode) {
		super(strErrorDescription, lErrorCode);
	}

}
