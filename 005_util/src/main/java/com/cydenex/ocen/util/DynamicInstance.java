/*
 * Creates objects by reflection from a properties file. A key names a case, and that case's
 * .package, .class, .nArgs, .typeN and .argN entries give the class and its constructor arguments.
 * The file name, path and loaded Properties are static and shared. The Properties are loaded on
 * the first lookup and then reused for every later call, so setFileName or setPath after that
 * point does not reload them, while setProperties replaces them directly. newInstance resolves the
 * key through getKeyInfo, which builds the nested Constructor wrapper; the wrapper then looks up
 * and calls the matching public constructor.
 */
package com.cydenex.ocen.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * Util class to instantiate dynamically<p>
 * E.g.,<p>
 * class FileName.properties {<p>
 *    CASE1.class    = SampleClass1<p>
 *    CASE1.package  = com.cydenex.util<p>
 *    CASE1.nArgs    = 0<p>
 *    <p>
 *    CASE2.class    = SampleClass2<p>
 *    CASE2.package  = com.cydenex.util<p>
 *    CASE2.nArgs    = 1<p>
 *    CASE2.type0    = .. <p>
 *    CASE2.arg0     = ..    (type and arg will be 'nArgs' length)<p>
 *    <p>
 *    ;and the form to be used<p>
 *    new_instance = CASE1<p>
 * }<p> 
 * At first invocation:<p>
 * <font=+2>DynamicInstance.setFileName ("FileName");</font><p>
 * <font=+2>DynamicInstance.newInstance ("new_instance");</font><p>
 * <p>
 * Next invocations <font=+2>DynamicInstance.newInstance ("new_instance2");</font><p>
 * Many times as you need.<p>
 */
public final class DynamicInstance {
    /**
     * Properties file name
     */
    private static String _fileName   = "DynamicInstance.properties";
    /**
     * Property file corrected path
     */
    private static String _path       = new String ();
    /**
     * Properties class
     */
    private static Properties _properties = null;
    
    /**
     * Protected constructor
     */
    protected DynamicInstance () {
        // Falls back to the simple class name plus ".properties" only when the shared _fileName is
        // null.
        if (_fileName == null) {
            _fileName = defaultFileName ();
        }
    } //..........................................................................................
    
    /**
     * FileName setter internal method
     * @param value Property file name.
     */
    public static final void setFileName (final String value) {
        // Null or empty values are ignored. ".properties" is appended, so pass the base name:
        // "FileName" becomes "FileName.properties".
        if (value != null && value.length () > 0) {
            _fileName   = value + Token._EXT;
        }
    } //..........................................................................................
    
    /**
     * Path setter internal method
     * @param value Properties file path
     */
    public static final void setPath (final String value) {
        // The path is joined to the file name by plain concatenation in load, so it must end with
        // a separator, as in "conf/" + "FileName.properties".
        if (value != null && value.length () > 0) {
            _path       = value;
        }
    } //..........................................................................................
    
    /**
     * Properties setter internal method
     * @param value java.util.Properties object
     */
    public static final void setProperties (final Properties value) {
        // Null is ignored. Supplied properties are used as they are, and no file is read, because
        // getProperties loads only when the cache is null.
        if (value != null) {
            _properties = value;
        }
    } //..........................................................................................
    
    /**
     * Gets a new instance
     * @param key in properties files 
     * @exception NoSuchMethodException 
     * @exception NoSuchElementException 
     * @exception InstantiationException 
     * @exception IllegalAccessException
     * @exception ClassNotFoundException
     * @exception FileNotFoundException
     * @exception IOException
     */
    public static Object newInstance (final String key) 
    throws  NoSuchMethodException,
            NoSuchElementException, 
            InstantiationException, 
            IllegalAccessException, 
            InvocationTargetException,
            ClassNotFoundException, 
            FileNotFoundException, 
            IOException {
      Constructor constructor;
      
      // A missing key at any level throws NoSuchElementException naming that key, and class
      // loading and file errors propagate unchanged.
      constructor = getKeyInfo (key);
        
      return constructor.newInstance ();
    } //..........................................................................................
    
    /**
     * toString method: creates a String representation of the object
     * @return the String representation
     */
    public String toString () {
        String EQUAL = Token._EQUAL;
        String COMMA = Token._SEPARATOR;
        // Reports the shared static state, which is the same for every instance.
        String RESULT = new StringBuilder()
            .append (getClass ().getName()).append(Token._BEGIN)
            .append (Token._FILE_NAME_FIELD).append(EQUAL).append(_fileName).append(COMMA)
            .append (Token._PATH_FIELD).append(EQUAL).append(_path).append(COMMA)
            .append (Token._PROPERTIES_FIELD).append(EQUAL).append(_properties)
            .append (Token._END)
            .toString();
        return RESULT;
    } //..........................................................................................
    
//  ......................................................................................................

    /**
     * Gets a Constructor object given the key
     * @exception ClassNotFoundException
     * @exception FileNotFoundException
     * @exception IOException
     * @exception NoSuchElementException
     */
    private static Constructor getKeyInfo (final String key) 
    throws ClassNotFoundException,
           FileNotFoundException,
           IOException,
           NoSuchElementException {

           // The first lookup maps the requested key to a case name, for example
           // new_instance=CASE1. The case's property names are then built from it: CASE1.class,
           // CASE1.package, CASE1.nArgs and so on.
           final String CASE        = getProperty (key);               //   CLASS_NAME_N
           
           final String CLASS_PTY   = CASE + Token._CLASS;             //   CLASS_NAME_N.class
           final String PACKAGE_PTY = CASE + Token._PACKAGE;           //   CLASS_NAME_N.package
           final String N_ARGS_PTY  = CASE + Token._N_ARGS;            //   CLASS_NAME_N.nArgs
           final String ARG_PTY     = CASE + Token._ARG;               //   CLASS_NAME_N.arg
           final String TYPE_PTY    = CASE + Token._TYPE;              //   CLASS_NAME_N.type
           
           final String PACKAGE     = getProperty (PACKAGE_PTY);       //   e.g., com.cydenex.util
           final String CLASS_NAME  = getProperty (CLASS_PTY);         //   .. String 
           // getProperty throws when a key is absent, so every case needs .package, .class and
           // .nArgs entries, even with zero arguments.
           final String N_ARGS      = getProperty (N_ARGS_PTY);        //   .. String
           // The name is package + "." + class, e.g. com.cydenex.util.SampleClass1, and it
           // must be loadable by Class.forName.
           final Class  CLASS       = Class.forName ( PACKAGE + "." + CLASS_NAME );

 // A non-numeric nArgs value throws an unchecked NumberFormatException to the caller.
 final       int          INT_N_ARGS = N_ARGS != null ? Integer.parseInt (N_ARGS) : 0;  // 0..n
           
           Class[] types = null;
           Object[] args = null;
           
           // With zero arguments, types and args stay null. Reflection treats null as an empty
           // list, so the public no-argument constructor is used.
           if (INT_N_ARGS != 0) {

            String type = null;
            String arg  = null;
            
            types = new Class[INT_N_ARGS];
            args  = new Object[INT_N_ARGS];
            
            for (int i = 0; i < INT_N_ARGS; i ++) {
                
                // Argument entries are numbered from 0 to nArgs-1, for example CASE2.type0 and
                // CASE2.arg0.
                type = getProperty (TYPE_PTY + i);  // .. String
                
                // Type names map to wrapper classes: "int" maps to Integer.class, not int.class.
                // The target constructor must therefore declare Integer, not int, or
                // getConstructor finds no match.
                types[i] = getTheClass (type);   // .. java.lang.String
                
                arg = getProperty (ARG_PTY + i);
                
                // The text value is converted with the same type name; type0=int with arg0=42
                // gives new Integer("42").
                args[i] = getTheObject (type, arg);
            }
           } 
        return new Constructor (CLASS, types, args);
    } //..........................................................................................
    
    /**
     * Gets a wrapper Class object [Integer, Float, Boolean...] from a type name
     * @exception NoSuchElementException
     */
    private static Class getTheClass (String type) 
    throws NoSuchElementException {
        // A null type gives null; any name outside String, double, float, int, short, long and
        // boolean throws NoSuchElementException carrying that name.
        Class result = null;
        if (type != null) {
            if ("String".equals (type)) {
                result = String.class;
            } else if ("double".equals(type)) {
                result = Double.class;
            } else if ("float".equals(type)) {
                result = Float.class;
            } else if ("int".equals(type)) {
                result = Integer.class;
            } else if ("short".equals(type)) {
                result = Short.class;
            } else if ("long".equals(type)) {
                result = Long.class;
            } else if ("boolean".equals(type)) {
                result = Boolean.class;
            } else {
                throw new NoSuchElementException (type);
            }
        }
        return result;
    } //..........................................................................................
    
    /**
     * Gets an Object corresponding to a primitive type
     * @exception NoSuchElementException
     */
    private static Object getTheObject (String type, String value)
    throws NoSuchElementException {
        // A null value gives null. Numeric text that does not parse throws NumberFormatException,
        // and for "boolean" any text other than "true" in any letter case gives false.
        Object result = null;
        if (value != null) {
            if ("String".equals (type)) {
                result = value;
            } else if ("double".equals (type)) {
                result = new Double (value);
            } else if ("float".equals (type)) {
                result = new Float (value);
            } else if ("int".equals (type)) {
                result = new Integer (value);
            } else if ("short".equals (type)) {
                result = new Short (value);
            } else if ("long".equals (type)) {
                result = new Long  (value);
            } else if ("boolean".equals (type)) {
                result = new Boolean (value);
            } else {
                throw new NoSuchElementException (type);
            }
        }
        return result;
    } //..........................................................................................
    
    /**
     * Gets <B>_properties</B>
     * @exception FileNotFoundException
     * @exception IOException
     */
    private static Properties getProperties () 
    throws FileNotFoundException,
           IOException {
        // Loads only while the cache is null; after that, every lookup reads the same Properties.
        if (_properties == null) {
            _properties = load ();
        }
        return _properties;
    } //..........................................................................................

    /**
     * Loads file properties
     * @exception FileNotFoundException
     * @exception IOException
     */
    private static Properties load() 
    throws FileNotFoundException, 
           IOException {
        // _path starts as an empty string, so by default the name resolves against the process
        // working directory.
        final String NAME
            = (_path != null) ? _path + _fileName : _fileName;
            
        _properties = new Properties ();

        final FileInputStream FILE = new FileInputStream (NAME);
        
        if (FILE != null) {
            _properties.load (FILE);
        }
        return _properties;
    } //..........................................................................................

    /**
     * Gets a property value by given key
     * @param key property key
     * @exception NoSuchElementException
     * @exception IOException
     * @exception FileNotFoundException
     */
    private static String getProperty (String key) 
    throws NoSuchElementException, 
           IOException, 
           FileNotFoundException {
        String value = null;
        
        // The properties are fetched before the key is checked, so even a null key triggers the
        // first load.
        final Properties properties = getProperties ();

        if (key != null) {
            if (properties != null) {
                value = properties.getProperty (key);
                // An absent key throws NoSuchElementException whose message is the key, and this
                // is how a misspelled case name shows up.
                if (value == null) {
                    throw new NoSuchElementException (key);
                }
            }
            return value;
        }
        throw new NoSuchElementException (key);
    } //..........................................................................................
    
    /**
     * Gets the simple class name + .properties
     * @return e.g., DynamicInstance.properties
     */
    private final String defaultFileName () {
        // For a class named com.cydenex.ocen.util.DynamicInstance this gives
        // "DynamicInstance.properties". A name with no dot, or one ending in a dot, gives an empty
        // string.
        String result = new String ();
        final String LONG_NAME = getClass ().getName();
        final int LENGTH = LONG_NAME.length();
        
        if (LENGTH > 0) {
            final int LAST = LONG_NAME.lastIndexOf(Token._DOT);
            if (LAST > 0 && (LAST + 1) < LENGTH) {
                result = LONG_NAME.substring(LAST + 1) + Token._EXT;
            }
        }
        return result;
    } //..........................................................................................

//  ......................................................................................................

    /**
     * Tokens utilities
     */
    private static class Token {
        /**
         * Fixed suffixes used to build property names from a case name, plus the brackets and
         * separators used in toString.
         */
        private static final String _DOT            = ".";
        private static final String _EXT            = ".properties";
        private static final String _ARG            = ".arg";
        private static final String _BEGIN          = "[";
        private static final String _CLASS          = ".class";
        private static final String _END            = "]";
        private static final String _EQUAL          = "=";
        private static final String _FILE_NAME_FIELD = "_fileName";
        private static final String _N_ARGS         = ".nArgs";
        private static final String _NAME           = "DynamicInstance.properties";
        private static final String _PACKAGE        = ".package";
        private static final String _PATH_FIELD     = "_path";
        private static final String _PROPERTIES_FIELD = "_properties";
        private static final String _SEPARATOR      = ", ";
        private static final String _TYPE           = ".type";
    }
    
    /**
     * Class wrapper java.lang.reflect.Constructor
     */
    private static final class Constructor {
            /**
             * Keeps the class, parameter types and argument values resolved from the properties
             * until newInstance is called. This nested type shadows java.lang.reflect.Constructor
             * within the file, which is why the reflection type is written out in full below.
             */
            private Object[]   _args = null;
            private Class      _theClass = null;
            private Class[]    _types = null;
        public  Constructor (final Class aClass, 
                             final Class[] types,
                             final Object[] args) {
            _theClass = aClass;
            _types = types;
            _args = args;
        } //..........................................................................................

        /**
         * java.lang.reflect.Constructor.newInstance method<br>
         * Uses <B>Class._theClass</B> that has created in class construction process
         * @exception NoSuchMethodException
         * @exception InstantiationException
         * @exception IllegalAccessException
         * @exception InvocationTargetException
         */
        public Object newInstance () 
        throws NoSuchMethodException,
               InstantiationException,
               IllegalAccessException,
               InvocationTargetException {
            final java.lang.reflect.Constructor CONSTRUCTOR;
            Object result = null;

            // getConstructor finds only public constructors whose declared parameter types exactly
            // match _types; otherwise it throws NoSuchMethodException.
            CONSTRUCTOR = _theClass != null ? _theClass.getConstructor(_types) : null;

            // Any exception thrown inside the target constructor reaches the caller wrapped in an
            // InvocationTargetException.
            result = CONSTRUCTOR != null ? CONSTRUCTOR.newInstance(_args) : null;

            return result;
        } //..........................................................................................

        /**
         * Class private.toString
         */
        public String toString () {
            // Appending the arrays prints their type and identity hash, not their elements.
            return new StringBuilder ()
                .append (getClass().getName() )
                .append (Token._BEGIN)
                .append ("_theClass=").append(_theClass).append(Token._SEPARATOR)
                .append ("_types=").append(_types).append(Token._SEPARATOR)
                .append ("_args=").append(_args).append(Token._SEPARATOR)
                .append (Token._END)
                    .toString();
        } //..........................................................................................
    }
}
