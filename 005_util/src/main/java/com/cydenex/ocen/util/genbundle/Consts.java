/*
 * Holds constants shared by the genbundle tools and their message bundle, and builds help text
 * from bundle entries plus the version string.
 */
package com.cydenex.ocen.util.genbundle;

import java.text.MessageFormat;
import java.util.ResourceBundle;

final class Consts {

	final static int _INITIAL_BUFFER_CAPACITY = 10;
	
	final static String _LINE_SEPARATOR = System.getProperty("line.separator");
	
	final static String _EMPTY = "";

	final static String _DOT = ".";
	
	final static String _VERSION = "1.1";
	
	private final static String _BUNDLE_NAME = "com.cydenex.ocen.util.genbundle.resources.genbundle";

	/**
	 * Loaded during class initialisation. If the bundle is missing, ResourceBundle.getBundle
	 * throws MissingResourceException, and the first use of this class fails.
	 */
	private final static ResourceBundle _BUNDLE = ResourceBundle.getBundle(_BUNDLE_NAME);

	private final static String _INFO = "info";
	
	private final static String _USE = "use";
	
	private final static MessageFormat _VERSION_FMT = new MessageFormat(_BUNDLE.getString("versionInfo"));

	private final static MessageFormat _HELP_FMT = new MessageFormat(_BUNDLE.getString("help")); 

	private Consts() {}

	static ResourceBundle getBundle() {

		return _BUNDLE;
	}

	static String getProperty(String property) 
	{
		return _BUNDLE.getString(property);
	}

	/**
	 * For prefix "checkBundles", reads the keys checkBundles.info and checkBundles.use. The help
	 * pattern receives them as arguments 0 and 2, with the formatted version text as argument 1.
	 */
	static String getHelp(String prefix) {

		Object[] args = null;
		
		final String INFO_KEY = prefix + _DOT + _INFO; 

		final String USE_KEY = prefix + _DOT + _USE; 

		String INFO = _BUNDLE.getString(INFO_KEY);

		String USE = _BUNDLE.getString(USE_KEY);

		args = new Object[]{_VERSION};

		String VERSION = _VERSION_FMT.format(args);

		args = new Object[]{INFO, VERSION, USE}; 

		return _HELP_FMT.format(args); 
	}
}
