package com.cydenex.ocen.util;

/**
 * Basic exception that manages a error code, a description and a action.<br>
 * 
 * Define the behavior of exception in application.
 */
public class CenException extends Exception {

	/**
	 * The no-argument constructor leaves _code and _message null. Only the setters turn null into
	 * an empty string, so getCode and getMessage may still return null.
	 */
	private String _code;
	private String _message;
	private int _action;

	/**
	 * Constructor Empty CenException
	 * 
	 */
	public CenException() {

	}

	/**
	 * Constructor CenException with all parameter
	 * 
	 * @param code Identify exception
	 * @param message Message that describe exception
	 * @param action Behavior of exception
	 * 
	 */
	public CenException(String code, String message, int action) {
		setCode(code);
		setMessage(message);
		setAction(action);
	}

	/**
	 * Asigned exception code
	 * 
	 * @param value Exception code
	 * 
	 */
	public void setCode(String value) {
		if (value != null)
			_code = value;
		else
			_code = "";
	}

	/**
	 * Asigned exception message
	 * 
	 * @param value Exception message
	 * 
	 */
	public void setMessage(String value) {
		if (value != null)
			_message = value;
		else
			_message = "";
	}

	/**
	 * Asigned action value
	 * 
	 * @param value Behavior of exception
	 * 
	 */
	public void setAction(int value) {
		_action = value;
	}

	/**
	 * Obtain exception code
	 * 
	 * @return String like exception code
	 * 
	 */
	public String getCode(){
		return _code;
	}

	/**
	 * Obtain exception message
	 * 
	 * @return String like exception message
	 * 
	 */
	public String getMessage(){
		// Overrides Throwable.getMessage, so the superclass detail message is never set or read;
		// only _message is reported.
		return _message;
	}

	/**
	 * Obtain action value
	 * 
	 * @return int like action of exception
	 * 
	 */
	public int getAction(){
		return _action;
	}

	/**
	 * Obtain class name, code of exception and message of exception.
	 * 
	 * @return String
	 */
	public String toString() {
		// Does not call super and reads the fields directly, so a null _code or _message from the
		// empty constructor prints as "null".
		String sResult = "";
		
		sResult = sResult + this.getClass().getName() +
												" code: "   + _code +
												" Message: \"" + _message + "\"" +
												" Action: " + _action;
		
		return sResult;
	}

}
