/*
 * Loads the entry named CenCorResourceBundle_it into this class's own static Properties through
 * the inherited initialise, reusing the base Device, and chains a locale parent.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

import java.util.Properties;

public class CenCorResourceBundle_it extends CenCorResourceBundle
{
	private final static String _NAME = "CenCorResourceBundle_it";

	// Warning: class methods and attributes, in case of multiple classloaders!
	private static Properties _contents = null;


	public CenCorResourceBundle_it()
		throws DeviceException
	{
		super();

		// Replaces the CenResourceBundle parent set by the base constructor.
		parent = new CenResourceBundle_it();
	}


	@Override
	protected final Properties getContents()
	{
		return _contents;
	}


	@Override
	final String getNAME()
	{
		return _NAME;
	}


	@Override
	synchronized void setContents(Properties value)
	{
		if ( value != null )
		  _contents = value;
		else
		  _contents = new Properties();
	}

}  // class CenCorResourceBundle_it
