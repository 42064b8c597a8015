/*
 * Turns throwables into text and into CenBusinessRuleException values. getStackTrace renders a
 * printed trace as a String. The conversion overloads all end in one core method, which builds the
 * exception from an event action, a code, a description and that trace; the other overloads only
 * choose a resource-bundle key and message. getDetailedMessage and getExitStatus read a message
 * and a process status back from any exception.
 */
package com.cydenex.ocen.util;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 *  Handler of the exception 
 *  (in format of String).
 */
public final class Exception_helper {

    private Exception_helper() {

    }

    //getStackTrace
    /**
     *  @param  e    Exception to print.
     *  @return  String with the trace exception, or null if e is null.
     */
    public static String getStackTrace(Throwable e) {

        String result = null;
        StringWriter out = new StringWriter();

        // A null throwable yields null rather than an empty string, so callers must check the
        // result before using it.
        if (e != null) {
            e.printStackTrace(new PrintWriter(out));
            result = out.toString();
        }

        return result;
    }

    public static String getTargetStackTrace(InvocationTargetException targetException) {
        String result = null;
        Throwable e = null;  
          
        // Reflection keeps the real failure as the cause, and its trace is what explains the
        // error; the wrapper itself is used only when no cause was recorded.
        e = targetException.getCause();
        if (e == null)
          e = targetException;

        StringWriter out = new StringWriter();
        
        if (e != null) {
      	  e.printStackTrace(new PrintWriter(out));
	      result = out.toString();
        }
        
        return result;
    }


    public static void throwsTargetException(java.lang.reflect.InvocationTargetException e) throws Exception {
    	// Rethrows the underlying throwable so callers see the same exception the invoked method
    	// raised; checked and runtime exceptions go out as Exception, anything else through the
    	// Error cast.
    	Throwable eTarget = e.getCause();
	  	 
		  if (eTarget == null) eTarget = e;
		  
	  	if (eTarget instanceof java.lang.Exception) {	
	  		throw (java.lang.Exception)eTarget;  		  		
	  	} else {
	  		throw (java.lang.Error)eTarget;
	  	}      	      	
    }
	 
    /**
  	 * Convierte a CenBusinessRuleException
  	 * 
  	 * @param e source exception
  	 * @param eventAction event action 
  	 * @param code code 
  	 * @param errorDescription error description
  	 * @return CenBusinessRuleException an exception of type CenBusinessRuleException
  	 * @throws NullPointerException if e is null
  	 */
    public static CenBusinessRuleException convertToCenBusinessRuleException(Throwable e, int eventAction, String code, String errorDescription) {
    	// A null source fails here with the message "e", instead of silently producing a null
    	// trace.
    	if (e == null)
    			throw new NullPointerException("e");
      
      return new CenBusinessRuleException(eventAction, code, errorDescription, getStackTrace(e));
  	}
    
    public static CenBusinessRuleException convertToCenBusinessRuleException(Throwable e, ResourceBundle b, String key, Object[] arguments) {
    	CenBusinessRuleException businessRuleException = null;
    	
    	// Without arguments the bundle text is used verbatim, so braces and single quotes stay
    	// literal. With arguments, MessageFormat fills the placeholders: "Field {0} is wrong" with
    	// {"name"} becomes "Field name is wrong". Every overload uses event action -100 and the
    	// bundle key as the code.
    	if (arguments == null)
    		businessRuleException = convertToCenBusinessRuleException(e, -100, key, b.getString(key));
    	else
    		businessRuleException = convertToCenBusinessRuleException(e, -100, key, MessageFormat.format(b.getString(key), arguments));

    	return businessRuleException;
    }
    
    public static CenBusinessRuleException convertToCenBusinessRuleException(SQLException e, ResourceBundle b) {
    	Object[] arguments = new Object[1];
        // The exception's toString (class name plus message) fills placeholder {0} of the
        // ErrorWhileOperatingDatabase text.
        arguments[ 0 ] = e.toString();
    	
    	return convertToCenBusinessRuleException(e, -100,"ErrorWhileOperatingDatabase", MessageFormat.format(b.getString("ErrorWhileOperatingDatabase"),arguments));
    }
    
    public static CenBusinessRuleException convertToCenBusinessRuleException(GcqsQuerySystemException e, ResourceBundle b) {
    	Object[] arguments = new Object[1];
        arguments[ 0 ] = e.toString();
    	
    	return convertToCenBusinessRuleException(e, -100,
    			"ErrorWhileOperatingQuerySystem", MessageFormat.format(b.getString("ErrorWhileOperatingQuerySystem"),arguments));
    }
    
    public static CenBusinessRuleException convertToCenBusinessRuleException(GcgcCorruptedRegisterException e, ResourceBundle b) {
    	return convertToCenBusinessRuleException(e, -100, "CorruptedData", b.getString("CorruptedData"));
    }

    public static String getDetailedMessage(Exception e) {
		String sMessage = null;
		
		// CenBusinessRuleException gives its error description; for any other exception the result
		// may be null when no message was set.
		if (e instanceof CenBusinessRuleException) {
  		  	sMessage = ((CenBusinessRuleException)e).getErrorDescription();
  		} else {
  			sMessage = e.getMessage();
  		}
		
		return sMessage;
    }
    
    public static int getExitStatus(Throwable e) {
    	// Returns 1 by default (also for null), the exception's own status for
    	// CenBusinessRuleException, and 2 for BusinessRuleException; the Cen check runs first, so
    	// it wins if a type matches both.
    	int exitStatus = 1;
    	
    	if (e instanceof CenBusinessRuleException) {
    		exitStatus = ((CenBusinessRuleException)e).getExitStatus();
    	} else if (e instanceof BusinessRuleException)	{
    		exitStatus = 2;
    	}
    	
    	return exitStatus;
    }
}
