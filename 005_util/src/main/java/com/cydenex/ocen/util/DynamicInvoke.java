package com.cydenex.ocen.util;

import isf.util.log.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DynamicInvoke {
	/**
	 Invokes a method by reflection on the given instance
	 @param   theClass  Class name
	 @param   theMethod Method name
	 @param   types     Method argument class names 
	 @param   args      Method arguments 
	 @param   instance  Object the method is invoked on
	 @exception NoSuchMethodException
	 @exception IllegalAccessException
	 @exception InvocationTargetException
	 @exception ClassNotFoundException
	 */
	public static Object make (final String   theClass, 
			final String   theMethod,
			final Class[] types,
			final Object[] args,
			final Object instance)
	throws NoSuchMethodException,
	IllegalAccessException,
	InvocationTargetException,
	ClassNotFoundException {
		Object result = null;
		Method method = null;
		// theClass must be a fully qualified class name.
		Class aClass  = Class.forName (theClass);
		try {
			// Methods of any access are looked up on the class itself. On a miss, only the direct
			// superclass is tried, and a miss there reaches the caller as NoSuchMethodException.
			method = aClass.getDeclaredMethod (theMethod, types);
		} catch (NoSuchMethodException e) {
			method = aClass.getSuperclass().getDeclaredMethod (theMethod, types);
		}

		if (method != null) {
			try {
				result = method.invoke (instance, args);
			} catch (InvocationTargetException e) {
				String message = "";
				if (e.getMessage() != null) {
					message = e.getMessage();
				}
				message = message + " Invoking the method: "
				+ theClass + "." + theMethod + "(";
				String sArgs = "";
				if (args != null && args.length > 1) {
					for (int i = 0; i < args.length; i ++) {
						sArgs = sArgs + String.valueOf(args[i]) + ",";
					}
				} else if (args != null && args.length == 1) {
					sArgs = String.valueOf(args[0]) +")";
				} else {
					sArgs = ")";
				}

				message = message + sArgs;
				throw new InvocationTargetException (e, message);
			}
		}
		return result;
	} //..........................................................................................

	/**
	 Invokes a static get method. E.g., a get "_value" parameter <br>
	 <B>Integer _value;</B><p>
	 == <B>public Integer get_value () {...}</B><p>
	 == <B>public Object invoke (null, new Class[] {}, new Object[] {});</B>
	 @param   theClass Class
	 @param   theMethod Method name
	 */
	public static Object staticGet (final Class theClass, 
			final String theMethod) {
		// Null types and args select a no-argument static method.
		return staticMethod (theClass, theMethod, null, null);
	} //..........................................................................................

	/**
	 Invokes a static set method. E.g., a set "_value" parameter <br>
	 <B>Integer _value;</B><p>
	 == <B>public void set_value (Integer value) {..}</B><p>
	 == <B>public Object invoke (null, new Class[] {Integer.class}, new Object[] {value});
	 @param   theClass Class
	 @param   theMethod Method name
	 @param   type  Method argument class
	 @param   arg   Method argument
	 */
	public static void staticSet (final Class theClass, 
			final String theMethod,
			final Class type,
			final Object arg) {
		final Object[]  args   = new Object[] {arg};
		// type must equal the declared parameter class exactly; a subclass is not matched.
		final Class[]   types  = new Class[] {type};
		Object result = null;

		result = staticMethod (theClass, theMethod, types, args);

		if (result == null && arg == null) {
			args[0] = null; // cleaning the parameter
			result = staticMethod (theClass, theMethod, types, args);
		}
	} //..........................................................................................

	/**
	 @param   theClass  Class
	 @param   theMethod Method name
	 @param   types     Method argument class names 
	 @param   args      Method arguments 
	 */
	private static Object staticMethod (final Class      theClass, 
			final String     theMethod,
			final Class[]    types,
			final Object[]   args) {
		// Any lookup or invocation failure is logged at trace level and returned as null, so
		// callers cannot tell it apart from a null result. The method must be static, because the
		// target object is null.
		Object result = null;
		Method method = null;
		try {
			method = theClass.getDeclaredMethod (theMethod, types);
		} catch (NoSuchMethodException e) {
			try {
				method = theClass.getSuperclass().getDeclaredMethod (theMethod, types);
			} catch (NoSuchMethodException ee) {
				Log.getInstance().trace (ee.toString() + " for " + theClass.toString());
			}
		}
		if (method != null) {
			try {
				result = method.invoke (null, args);
			} catch (InvocationTargetException e) {
				Log.getInstance().trace (e.toString());
			} catch (IllegalAccessException e) {
				Log.getInstance().trace (e.toString());
			}
		}
		return result;
	} //..........................................................................................

} // class
