/*
 * Fills a caller-supplied Properties with values for one properties id, taken in turn from a
 * file-based store, from JVM system properties and from a database helper reached by reflection.
 * Because later sources overwrite earlier ones under the same key, the database wins over system
 * properties, which win over file values. File and database keys are stored as id + "." + key,
 * while system properties are copied only when their name already begins with the id.
 * getSubProperties later cuts a block back out by removing a prefix.
 */
package com.cydenex.ocen.util;

import isf.util.IDirectoryBrowser;
import isf.util.PropertiesManager;
import isf.util.log.Log;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;

public class CenLoadProperties {

	/**
	 * Example with id "app": the file key "timeout" becomes "app.timeout", a system property
	 * "app.timeout" then replaces it, and a database key "timeout" replaces that in turn.
	 */
	public static void load( Properties properties, String propertiesId ) {
		loadFromFile( properties, propertiesId );
		loadFromSystem( properties, propertiesId );
		loadFromDatabase( properties, propertiesId );
	}

	/**
	 * Example: with prefix "app.", the key "app.timeout" is copied as "timeout"; keys without the
	 * prefix are skipped, and a null source gives an empty result.
	 */
	public static Properties getSubProperties( Properties properties, String propPrefix ) {
		Properties subProperties;
		Enumeration keys;
		String key;
		
		subProperties = new Properties();
		
		if ( properties != null ) {
			keys = properties.keys();
			while ( keys.hasMoreElements() ) {
				key = ( String ) keys.nextElement();
				if ( key.startsWith( propPrefix ) ) {
					subProperties.setProperty( key.substring( propPrefix.length() ), properties.getProperty( key ));
				}
			}
		}
		
		return subProperties;
	}

	private static void loadFromFile( Properties properties, String propertiesId ) {
		Properties fileProps;
		Enumeration keys;
		String key;
		IDirectoryBrowser browser = null;
		Enumeration e;
		IDirectoryBrowser child;
		String childPropertiesId;
		
		try {
			if ( properties != null ) {
				fileProps = PropertiesManager.getInstance().getProperties( propertiesId );
				keys = fileProps.keys();
				while ( keys.hasMoreElements() ) {
					key = ( String ) keys.nextElement();
					// Values pass through String_helper.nullToEmpty before storing.
					properties.setProperty( propertiesId + "." + key , String_helper.nullToEmpty(fileProps.getProperty( key )));
				}

				browser = PropertiesManager.getInstance().getBrowserForURL(propertiesId); 

				// Recurse into child entries; the child id follows the '#' in its URL
				if(browser.isContainer()) {

					e = browser.getAll();                

					while(e.hasMoreElements()) {
						child = (IDirectoryBrowser) e.nextElement();                
						// A URL with no '#' throws ArrayIndexOutOfBoundsException, which the catch
						// below logs; it also stops the remaining siblings at this level, but keys
						// already set stay in place.
						childPropertiesId = child.getURL().toString().split("#")[1];
						// Each child's values are stored under the child's own id, not nested
						// under the parent id.
						loadFromFile(properties, childPropertiesId);                
					}
				}
			}
            
		} catch ( Exception ex ) {
			Log.getInstance().warning( ex.toString() );
		}
	}

	private static void loadFromSystem( Properties properties, String propertiesId ) {
		Properties systemProps;
		Enumeration keys;
		String key;
		
		try {
			if ( properties != null ) {
				systemProps = System.getProperties();
				keys = systemProps.keys();
				while ( keys.hasMoreElements() ) {
					key = ( String ) keys.nextElement();
					// Uses the raw id as the prefix with no "." added, so id "app" also matches a
					// property such as "application.x".
					if ( key.startsWith( propertiesId ) ) {
						properties.setProperty( key , String_helper.nullToEmpty(systemProps.getProperty( key )));
					}
				}
			}
		} catch ( Exception e ) {
			Log.getInstance().warning( e.toString() );
		}
	}

	private static void loadFromDatabase( Properties properties, String propertiesId ) {
		Properties databaseProps;
		Enumeration keys;
		String key;
		
		try {
			if ( properties != null ) {
				// When readFromDatabase returns null, the keys() call throws NullPointerException,
				// which the catch logs, so a missing database source only produces a warning.
				databaseProps = readFromDatabase( propertiesId );
				keys = databaseProps.keys();
				while ( keys.hasMoreElements() ) {
					key = ( String ) keys.nextElement();
					properties.setProperty( propertiesId + "." + key , String_helper.nullToEmpty(databaseProps.getProperty( key )));
				}
			}
		} catch ( Exception e ) {
			Log.getInstance().warning( e.toString() );
		}
	}

	private static Properties readFromDatabase( String propertiesId ) {
		Class classHelper = null;
		Method methodReadProperties = null;
		Class argTypes[] = null;
		Object argValues[] = null; 
		Properties properties = null;

		// Calls CenBdiSysPropsHelper.readProperties(null, propertiesId, TYPE_APPLICATION) by reflection
		try {
			// The helper is looked up by name, so this module needs no compile-time reference to
			// it; if the class, method or field is absent, the exception is logged and null is
			// returned.
			classHelper = Class.forName( "com.cydenex.ocen.bdi.comun.helper.CenBdiSysPropsHelper" );
			argTypes = new Class[3];
			argTypes[0] = Class.forName( "com.cydenex.ocen.util.CenRqHeaderData" );
			argTypes[1] = Class.forName( "java.lang.String" );
			argTypes[2] = Class.forName( "java.lang.String" );
			methodReadProperties = classHelper.getMethod( "readProperties", argTypes );
			argValues = new Object[3];
			argValues[0] = null;
			argValues[1] = propertiesId;
			argValues[2] = classHelper.getField( "TYPE_APPLICATION" ).get( null );
			// Invoked on a fresh instance made by newInstance, which requires a public no-argument
			// constructor.
			properties = ( Properties ) methodReadProperties.invoke( classHelper.newInstance(), argValues );
		} catch ( Exception e ) {
			Log.getInstance().warning( "Could not read properties from database: " + Exception_helper.getStackTrace( e ) );
		}

		return properties;
	}
}
