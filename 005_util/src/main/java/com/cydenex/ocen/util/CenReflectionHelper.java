package com.cydenex.ocen.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This class provides utility methods to simplify reflection tasks. 
 */
public class CenReflectionHelper {

	
	/**
	 * Inspects a class and provides a list with the class itself, its superclasses
	 * and the interfaces implemented by any of them.
	 * 
	 * @param clase new class to inspect.
	 * @return list with the hierarchy found (classes and interfaces)
	 */
	public static List getHierarchy (Class clase) {
		
		
		Class              classTmp    = null;
		List               lstHierarchy     = new ArrayList();
		List               lstInterf   = new ArrayList();		
		
		classTmp = clase;
		lstHierarchy.add(classTmp);
		
		// The list grows while it is traversed, so every superclass and interface
		//    added is processed in turn.
		for (int i = 0; i < lstHierarchy.size(); i++) {			
			
			// Retrieve the actual class from the Hierarchy
			classTmp = (Class)lstHierarchy.get(i);
			
			// In case there is a supperclass, add it to hierarchy list.			
			if (classTmp.getSuperclass()!=null) {
				// No contains check is needed here. Each class has a single superclass chain and
				// interfaces report none, so a superclass can be reached only once.
				lstHierarchy.add(classTmp.getSuperclass());
			}
					
			// Obtain the actual array containing the interfaces to process			
			lstInterf = Arrays.asList(classTmp.getInterfaces());
						
			// Processed interfaces should be copied only in case they
			// 		haven't been processed.
			for (int j= 0; j < lstInterf.size(); j++) {
				// An interface reached through more than one class or superinterface is listed
				// once, at its first position.
				if (!lstHierarchy.contains((Class)lstInterf.get(j))){
					lstHierarchy.add(lstInterf.get(j));
				}
			} // for (int j= 0; j < lstInterf.size(); j++)							
			
		} // for (int i = 0; i < lstHierarchy.size(); i++)
				
		return lstHierarchy; 
	} // public static List getHierarchy (Class clase) {

	
	/**
	 * Receives the class' hierarchy and interfaces and returns them as two
	 * string: first, the classes hierarchy; second, the interfaces list.
	 * 
	 * @param lstHierarchy hierarchy of classes & interfaces (should be obtained
	 *        using the method {@link #getHierarchy(Class)})
	 * @return a string array conatining on first position the classes hirarchy
	 * 		in the form "[Class Name][subClass Name]", class name should be 
	 * 		prepended with its package; on second position it has the interfaces list
	 *      in the form "[interface1 Name][interface2 Name]". If not interfaces are 
	 *      found, an empty string will be used.
	 */
	public static String [] getClassesAndInterfacesAsString(List lstHierarchy) {
		Class clase                   = null;
		StringBuffer sbClasses        = new StringBuffer();
		StringBuffer sbInterf         = new StringBuffer();
		
		String [] sResult             = new String[2]; 
		
		for (int i = 0; i < lstHierarchy.size(); i++) {
			clase = (Class)lstHierarchy.get(i);
			
			// Annotation types also count as interfaces. Primitive and array classes go with the
			// classes.
			if (clase.isInterface()) {
				sbInterf.append("[" + clase.getName() + "]");
			}
			else {
				sbClasses.append("[" + clase.getName() + "]");
			} // if if (clase.isInterface()) {                        				
			
		} // for (int i = 0; i <  lstHierarchy.size(); i++) {
		
		
		sResult [ 0 ] = sbClasses.toString();
		sResult [ 1 ] = sbInterf.toString();
		 
		return sResult;
	}
	
	
	/**
	 * Execute a method of the given class with the given argument values.
	 *    Static methods are invoked directly; otherwise a new instance of the class is created.
	 * @param className name of the class containing the method
	 * @param methodName name of the method to execute
	 * @param argTypes array with the argument types
	 * @param argValues array with the argument values
	 * @return object 
	 * @throws ClassNotFoundException
	 * @throws NoSuchMethodException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws InstantiationException
	 */
	public static Object invokeMethod (String className, String methodName, Class [] argTypes, 
			                           Object [] argValues) throws ClassNotFoundException, NoSuchMethodException, 
			                                          IllegalAccessException, InvocationTargetException, 
			                                          InstantiationException{
		Class       cClass           = null;
		Method      method           = null;
		Object      result           = null;
		Object []   iArgValues       = null; 
		
		
		cClass = Class.forName(className);
		
		iArgValues = argValues;
		// A null value array becomes an empty one, so findMethod can compare lengths and the call
		// passes no arguments.
		if (iArgValues == null) {
			iArgValues = new String [0];
		}
		
		
		// Only public methods, inherited ones included, are candidates.
		method = findMethod(cClass, methodName, argTypes, iArgValues);
		
		
		if (method == null) {
			throw new NoSuchMethodException("A method that matches received arguments could not be found");
		}	
		else if (Modifier.isStatic(method.getModifiers())) {
			// Exceptions thrown by the target method arrive wrapped in InvocationTargetException.
			result = method.invoke(null, iArgValues);
		}
		else {
			// A new instance is built on every call through the public no-argument constructor, so
			// no instance state survives between calls.
			result = method.invoke(cClass.newInstance(), iArgValues);
		}
		
		return result;
	}
	
	
	/**
	 * Executes a method in cases where all arguments are passed as strings and 
	 *    implicitly casted to the proper type.
	 * @param className name of the class containing the method
	 * @param methodName methodName name of the method to execute
	 * @param argTypesString array with the argument types names
	 * @param argValuesString array with the argument values
	 * @return object contining the return of the method
	 * @throws ClassNotFoundException
	 * @throws NoSuchMethodException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws InstantiationException
	 */
	public static Object invokeMethod (String className, String methodName, String [] argTypesString, 
			                           String [] argValuesString) throws ClassNotFoundException, NoSuchMethodException, 
			                                IllegalAccessException, InvocationTargetException, InstantiationException{
		Class       cClass           = null;
		Method      method           = null;
		List<Class> lstArgTypes      = null;
		Class []    argTypes         = null;
		Object []   argValues        = null;
		Object      result           = null;
		String [] iArgValuesString   = null;
		
		
		cClass = Class.forName(className);
		
		
		iArgValuesString = argValuesString;
		if (iArgValuesString == null) {
			iArgValuesString = new String [0];
		}
		
		// With null or no type names, argTypes stays null and findMethod matches on name and
		// argument count alone.
		if (argTypesString != null && argTypesString.length > 0) {		
			lstArgTypes = new ArrayList();
			for (String argType : argTypesString) {
				// Names go through Class.forName, so each must be a fully qualified class name.
				// Primitive names such as int are not found and throw ClassNotFoundException.
				lstArgTypes.add(Class.forName(argType));
			}
			
			argTypes = lstArgTypes.toArray(new Class[lstArgTypes.size()]);		
		}
		
		// The string values are passed only so their count can be compared. Conversion runs after
		// a match, so nothing is parsed for a method that does not exist.
		method = findMethod(cClass, methodName, argTypes, iArgValuesString);
		
		if (method == null) {
			throw new NoSuchMethodException("A method that matches received arguments could not be found");
		}	
		
		// Conversion follows the found method's parameter types, which equal argTypes when types
		// are given.
		argValues = castArguments(iArgValuesString, method.getParameterTypes());
		
		if (Modifier.isStatic(method.getModifiers())) {
			result = method.invoke(null, argValues);
		}
		else {
			result = method.invoke(cClass.newInstance(), argValues);
		}		
		
		return result;
	}
	
	
	/**
	 * Casts each one of the values passed as String to the type received (argTypes),
	 *    the arrays passed should always have the same number of elements. 
	 * @param argValuesString string values array for each parameter
	 * @param argTypes array with the elements' types
	 * @return objetc array containing the casted values
	 * @throws NoSuchMethodException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private static Object[ ] castArguments ( String[ ] argValuesString, Class [ ] argTypes) 
			           throws NoSuchMethodException, InstantiationException, 
			                                  IllegalAccessException, InvocationTargetException { 
		List<Object> lstArgValues = null;
		
		lstArgValues = new ArrayList();
		
		Object argValue = null;
		Object [ ] result = null;
		
		if (argTypes != null) {			
			Class argClass    = null;			
			
			// The loop runs over argTypes. Extra values are ignored, and fewer values than types
			// throw ArrayIndexOutOfBoundsException.
			for (int i=0; i < argTypes.length; i++) {					
				argClass = argTypes[i];
				argValue = null;
				
				try {	
					if (Date.class.equals(argClass)) {
						// Date values are parsed by CenDatesHelper. The Calendar, SQL date and
						// Timestamp branches reuse the same parse and keep its millisecond time.
						argValue = CenDatesHelper.parse(argValuesString[i]);
					}
					else if (Calendar.class.equals(argClass)) {					
						// Calendar.getInstance uses the default time zone and locale.
						Calendar c = Calendar.getInstance();
						c.setTime(CenDatesHelper.parse(argValuesString[i]));
						argValue  = c;
					}
					else if (java.sql.Date.class.equals(argClass)) {					
						argValue = new java.sql.Date(CenDatesHelper.parse(argValuesString[i]).getTime());
					}
					else if (Timestamp.class.equals(argClass)) {
						argValue = new Timestamp(CenDatesHelper.parse(argValuesString[i]).getTime());
					}
					else {
						// Any other type needs a public constructor taking one String, as Integer
						// or Long have; without one getConstructor throws NoSuchMethodException. A
						// constructor that rejects the text, such as Integer given "abc", surfaces
						// as InvocationTargetException.
						Constructor constructor = argClass.getConstructor(String.class);
						if (constructor == null) {
							throw new InstantiationException("The value " + argValuesString[i] + 
									 " could not be instantiated as object of type " + argClass.getName());
						}
						
						argValue =  constructor.newInstance(argValuesString[i]);
						
					}
					
					lstArgValues.add(argValue);
								
				} catch (ParseException e) {
					// Parse failures leave this method as InstantiationException carrying the
					// value and the target type.
					throw new InstantiationException("The value " + argValuesString[i] + 
							" could not be instantiated as object of type " + argClass.getName());			
				}			
			}
			
		}
		
		result = lstArgValues.toArray();
		
		return result;
	} // private static Object[ ] castArguments ()
	
	
	/**
	 * Find the appropriate method to execute.<br>
	 *    If the arguments array of types is null, the metod found will be the
	 *    first one that has the same name as the one received and whose number
	 *    of parameters matches the arguments length. If the number of parameters
	 *    matches, the types are compared one to one.  
	 * @param cClass class in which the method will be looked for
	 * @param methodName name of the method to look for
	 * @param argTypes types of the parameters of the method to look for
	 * @param argValues values of the parameters of the method to look for
	 * @return Method object if the method is found, null otherwise
	 */
	private static Method findMethod(Class cClass, String methodName, 
			                         Class [] argTypes, Object [] argValues ){
		
		Method [] methods     = null;
		Method   method       = null;
		
		// getMethods returns public methods, inherited ones included, in no particular order.
		// Among overloads of equal arity, the match made without types is therefore not
		// predictable.
		methods = cClass.getMethods();
		
		for (Method m : methods) {
			
			Class [] methodTypes = m.getParameterTypes();
			
			if (m.getName().equals(methodName)) {
				
				if (argTypes == null) {
					if (methodTypes.length == argValues.length) {
						method = m;				
						break;
					}
				}
				else {
					// With types given, the value count must also agree, or no method is found.
					if (methodTypes.length == argTypes.length && argTypes.length == argValues.length) {
						boolean bTypesMatch = true;
						
						for (int i = 0; i < methodTypes.length && bTypesMatch; i++) {
							// Types must be equal exactly, with no boxing, widening or subtype
							// match. An int parameter needs int.class, and an Object parameter
							// does not accept String.class.
							bTypesMatch = methodTypes[i].equals(argTypes[i]); 
						}
						
						if (bTypesMatch) {
							method = m;
							break;
						} // if (bTypesMatch) {
					} // if (methodTypes.length == argTypes.length)
				} // if (argTypes == null) {				
			} // if (m.getName().equals(methodName))						
		} // for (Method m : methods)
		
		return method;
	}
		
}// public class CenReflectionHelper {
