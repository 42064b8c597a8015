package com.cydenex.ocen.util.genbundle;

import java.util.Properties;

/**
 *	DeviceResourceLocalBundleTemplate.
 *
 *	<Concept>
 *
 * @see			ContainerResourceBundle
 * @see			DeviceFactory
 */
class DeviceResourceLocalBundleTemplate extends DeviceResourceBundleTemplate
{
//--------------------------------------

	//###############################
	//#
	//#	Instance variables
	//#
	//###############################
	
	/**
	 *	Constant <code>_NAME</code> reference the name that
	 *	specify the table of strings in the for this class.
	 *	This name will be use from loader for loading the strings.
	 */
	private static final String _NAME = "name";

	/**
	 *	Instance variable contains loaded table of strings
	 *	for this class.
	 */
	private static Properties		_contents	= null								;

//--------------------------------------

	//###############################
	//#
	//#	Constructor
	//#
	//###############################
	protected DeviceResourceLocalBundleTemplate() throws DeviceException
	{
		// `initialise` runs inside `super()` and reaches this class's static `_NAME` and
		// `_contents` through the overrides below. Static fields are set at class initialisation,
		// before any constructor, so each generated locale class loads its own table.
		super();
		// This is the first assignment of a null parent in this template, so the generator's parentBundle
		// rewrite lands here.
		parent = null;
	}

//--------------------------------------

	//###############################
	//#
	//#	Accessor
	//#
	//###############################
	/**
	 * @see ContainerResourceBundle#getContents()
	 */
	protected final Properties getContents()
	{
		return _contents;
	}

	/**
	 * @see DeviceResourceBundleTemplate#getNAME()
	 *	Returns the name of the table of strings loaded for this class.
	 */
	final String getNAME()
	{
		return _NAME;
	}

	//###############################
	//#
	//#	Mutator
	//#
	//###############################
	/**
	 * @see DeviceResourceBundleTemplate#setContents(Properties)
	 */
	synchronized void setContents(Properties value)
	{
		if (value != null)
		{
			_contents = value;
		}
		else
		{
			_contents = new Properties();
		}
	}
}
