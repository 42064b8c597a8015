/*
 * Sends a file over FTPS through a helper class that is looked up by name at runtime. The method
 * loads the class, finds its sendFTPs method, creates an instance and passes the connection and
 * file arguments. It then parses the returned value as an int. Every failure is logged and
 * rethrown as CenBusinessRuleException with event action -100, keeping selected FTPS codes from
 * the helper and using the generic message otherwise.
 */
package com.cydenex.ocen.util;

import isf.util.log.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FTPSConnection {
  	private static final String  _SERRORGENERIC = "Error calling com.cydenex.ocen.util.FTPSConnection: ";
  	private static final String _MESSAGE_ERROR_PIWS = "Error calling FPTS send file"; 
  

	public static int sendFileFTPS(String protocol, String sHost, int inPuerto, String sUsuario, String sPassword, 
							   String str_FicheroRemoto, String str_FicheroLocal, boolean binaryTransfer)
		throws CenBusinessRuleException { 
		Class classSendFTPS = null;
		Class[] paramList = null;
		Method sendFTPs = null;
		Object sendFTPsInstance = null;
		Object[] argList = null;

		Object result = new Object();
  		Log.getInstance().trace("FTPSConnection INIT");
		
		// Loading the class...
		try {

			classSendFTPS = Class.forName("com.cydenex.ocen.bdi.comunAddon.helper.FTPS");
			// getDeclaredMethod needs an exact match: seven String parameters and a Boolean
			// wrapper, not primitive boolean. Any mismatch surfaces as NoSuchMethodException.
			paramList = new Class[]{Class.forName("java.lang.String"), 
									Class.forName("java.lang.String"),
									Class.forName("java.lang.String"), 
									Class.forName("java.lang.String"),
									Class.forName("java.lang.String"), 
									Class.forName("java.lang.String"),
									Class.forName("java.lang.String"), 
									Class.forName("java.lang.Boolean") };

			// Get the method 
			sendFTPs = classSendFTPS.getDeclaredMethod("sendFTPs", paramList);
			
			// Needs an accessible no-argument constructor; otherwise InstantiationException or
			// IllegalAccessException is reported under the generic message.
			sendFTPsInstance = classSendFTPS.newInstance();
			argList = new Object[ 8 ];
            argList[ 0 ] = protocol;
            argList[ 1 ] = sHost;
            // The port goes in as its decimal text, so 990 becomes "990", to fit the String
            // parameter.
            argList[ 2 ] = Integer.toString ( inPuerto );
            argList[ 3 ] = sUsuario;
            argList[ 4 ] = sPassword;
            argList[ 5 ] = str_FicheroRemoto;
            argList[ 6 ] = str_FicheroLocal;
            argList[ 7 ] = binaryTransfer;
            		            
            // The password is written as **** so it does not reach the trace log.
            Log.getInstance().trace("FTPSConnection CON PARAMETROS -" + protocol + "-" + sHost + "-" + Integer.toString ( inPuerto ) + "-" + sUsuario + "-" + "****" + "-" + str_FicheroRemoto + "-" +
            														                                                                                    str_FicheroLocal + "-" + binaryTransfer  + "-");
            // Calling the class
            result = sendFTPs.invoke ( sendFTPsInstance, argList );
		    
		} 
		catch (InvocationTargetException e) {
		    Log.getInstance().error(_SERRORGENERIC + Exception_helper.getStackTrace ( e ));
		    String strKey = _MESSAGE_ERROR_PIWS;
		    if (e.getTargetException() instanceof CenBusinessRuleException) {
		    	CenBusinessRuleException exc = (CenBusinessRuleException) e.getTargetException();
		    	// Only these six helper codes are passed through to the caller; any other target
		    	// exception is reported under the generic message.
		    	if (exc.getCode().equals("ErrorFtpsServerRefused") ||
		    		exc.getCode().equals("ErrorFtpsServerNoConnect") ||
		    		exc.getCode().equals("ErrorFtpsServerClosedConnection") ||
		    		exc.getCode().equals("ErrorFtps550") ||
		    		exc.getCode().equals("ErrorFtps530") ||
		    		exc.getCode().equals("ErrorFtpsFileBinary")) {
		    		strKey = exc.getCode();
		    	}
		    }
		    // getTargetStackTrace stores the trace of the helper's own exception rather than that
		    // of the reflection wrapper.
		    throw new CenBusinessRuleException (-100, strKey, Exception_helper.getTargetStackTrace(e));
		} 
		catch (NoSuchMethodException e) {
			// Reflection setup failures are logged here and reported under the generic message.
			Log.getInstance().error(_SERRORGENERIC + Exception_helper.getStackTrace ( e ));
			throw new CenBusinessRuleException (-100, _MESSAGE_ERROR_PIWS, Exception_helper.getStackTrace ( e ));
		}
		catch (ClassNotFoundException e) {
			Log.getInstance().error(_SERRORGENERIC + Exception_helper.getStackTrace ( e ));
			throw new CenBusinessRuleException (-100, _MESSAGE_ERROR_PIWS, Exception_helper.getStackTrace ( e ));
		}
		catch (IllegalAccessException e) {
			Log.getInstance().error(_SERRORGENERIC + Exception_helper.getStackTrace ( e ));
			throw new CenBusinessRuleException (-100, _MESSAGE_ERROR_PIWS, Exception_helper.getStackTrace ( e ));
		}
		catch (InstantiationException e) {
			Log.getInstance().error(_SERRORGENERIC + Exception_helper.getStackTrace ( e ));
			throw new CenBusinessRuleException (-100, _MESSAGE_ERROR_PIWS, Exception_helper.getStackTrace ( e ));
		}
		
  		Log.getInstance().trace("FTPSConnection El resultado de la llamada es " + result.toString());
  		Log.getInstance().trace("FTPSConnection END");

		// The returned object's text is parsed, so an Integer 226 and a String "226" both give
		// 226; non-integer text throws NumberFormatException.
		return Integer.parseInt(result.toString());
	}

}
