/*
 * Business-rule exception that carries a string code and an exit status as well as the message and
 * event action. Each constructor that takes arguments first checks the event action against
 * CenErrorCode and throws NoSuchElementException for unknown values. It also rejects a null or
 * empty code or message.
 */
package com.cydenex.ocen.util;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.util.NoSuchElementException;

/**
 * The first two constructors record their own stack trace as the extended description.
 */
public class CenBusinessRuleException extends BusinessRuleException
{

	public CenBusinessRuleException (int eventAction, String code, String message)
		{
		super (message, eventAction);
			
		if (!CenErrorCode.exist (eventAction))
			throw new NoSuchElementException (Integer.toString (eventAction));
		this.setCode (code);
		checkPrecondition (message, "message");
		final String STACK_TRACE = Exception_helper.getStackTrace(this);
		this.setExtendedErrorDescription (STACK_TRACE);
		
		Log.getInstance().error (STACK_TRACE);
		}
	
	public CenBusinessRuleException (int eventAction, String code, String message, boolean bLog)
		{
		super (message, eventAction);
		if (!CenErrorCode.exist (eventAction))
			throw new NoSuchElementException (Integer.toString (eventAction));
		this.setCode (code);
		checkPrecondition (message, "message");
		final String STACK_TRACE = Exception_helper.getStackTrace(this);
		this.setExtendedErrorDescription (STACK_TRACE);
		
		// With logging on, -100 is logged as an error and 100 as a warning; any other action is
		// not logged.
		if (bLog)
		{
			if (eventAction == -100)
				Log.getInstance().error (STACK_TRACE);
			else if (eventAction == 100)
				Log.getInstance().warning (STACK_TRACE);
		}
			
	}
	
	/**
	 * Also requires a non-empty detailed description, which is logged as an error in place of a
	 * stack trace.
	 */
	public CenBusinessRuleException (int eventAction, String code, String message, String detailedDescription)
	{
		super(eventAction, message, detailedDescription);
		
		if (!CenErrorCode.exist (eventAction))
			throw new NoSuchElementException (Integer.toString (eventAction));
		this.setCode (code);
		checkPrecondition (message, "message");
		checkPrecondition (detailedDescription, "detailedDescription");
		Log.getInstance().error (detailedDescription);
	}
	/**
	 * Skips every check, so the code stays "" and the exit status stays 2.
	 */
	public CenBusinessRuleException () {}
	
	private static void checkPrecondition(String value, String name) 
	{
		final String SUFFIX = ".length() == 0";
		// Null gives NullPointerException and empty gives IllegalArgumentException, each naming
		// the argument.
		if(value == null) throw new NullPointerException(name);
		if(value.length() == 0) throw new IllegalArgumentException(name + SUFFIX);
	}
	/*
		METODOS!!
	*/

	public final String getCode ()
	{
		return this._code;
	}
	public final void setCode (String value)
	{
		checkPrecondition(value, "value");
		this._code = value;
	}
	
	private String _code = "";
	
	public int getExitStatus ()
	{
		return this.exitStatus;
	}

	/**
	 * Establece el estado de salida del programa.
	 */
	public void setExitStatus (int exitStatus)
	{
		this.exitStatus = exitStatus;
	}
	public String toString()
	{
		final String RESULT = getClass().getName() + "[" + getCode() + "]: " + getMessage();
		return RESULT;
	}
	
	

	/*
		ATRIBUTOS!!
	*/
	private int exitStatus = 2;
}
