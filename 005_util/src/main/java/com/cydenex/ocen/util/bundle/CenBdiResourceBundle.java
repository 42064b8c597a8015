/*
 * Provides a resource bundle whose entries are loaded by name from a Device created for the family
 * key "bdi". The constructor runs initialise. initialise creates the class-wide Device once and
 * loads contents only while the class-wide Properties are still null. The constructor then chains
 * a CenResourceBundle as parent. Locale subclasses override getContents, getNAME and setContents,
 * so this same initialise fills each subclass's own static Properties. The shown subclasses all
 * reuse the single Device held here.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.ContainerResourceBundle;
import com.cydenex.ocen.util.genbundle.Device;
import com.cydenex.ocen.util.genbundle.DeviceException;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

public class CenBdiResourceBundle extends ContainerResourceBundle
{
	/**
	 * Resource name passed to the Device's load. A subclass that does not override getNAME, such
	 * as the _es one, loads and shares this base entry.
	 */
	private final static String _NAME       = "CenBdiResourceBundle_es";

	private final static String _FAMILY_KEY = "bdi";

	// Warning: class methods and attributes, in case of multiple classloaders!
	private static Properties _contents = null;
	/**
	 * Created by the first construction that reaches the factory without error, then reused by
	 * this class and every locale subclass.
	 */
	private static Device     _device   = null;


	public CenBdiResourceBundle()
		throws DeviceException
	{
		super();

		initialise();

		// Assigned only after initialise, so a failed load throws before any parent is attached.
		// Locale subclasses then replace this parent with their own.
		parent = new CenResourceBundle();
	}


	@Override
	public String toString()
	{
		Object[] args = { super.toString(), _device, _FAMILY_KEY, getNAME(), getContents() };
		String   result = Const._TO_STRING_FMT.format(args);

		return result;
	}


	@Override
	public String toStringDecorated()
	{
		String     keys   = null;
		Properties props  = getContents();
		int        size   = props.size();
		// Above 10 entries the key list is used, and the pattern's choice on size puts a line
		// break before it. For example, a size of 12 starts a new line, while a size of 3 or 10
		// keeps Properties.toString() on the same line.
		if ( size > 10 )
		  keys = toStringKeys(true, false, false);
		else
		  keys = props.toString();
		Object[]   args   = { new Integer(size), getClass().getName(), _device, _FAMILY_KEY, getNAME(), keys };
		String     result = Const._TO_STRING_DECORATED_FMT.format(args);

		return result;
	}


	@Override
	protected void setParent(ResourceBundle value)
	{
		// When java.specification.version is "1.3", the call is ignored and the parent set in the
		// constructor stays.
		final boolean CAN_SET = ! Const.isBuggy();

		if ( CAN_SET )
		  parent = value;
	}


	@Override
	protected Properties getContents()
	{
		return _contents;
	}


	String getNAME()
	{
		return _NAME;
	}


	synchronized void setContents(Properties value)
	{
		if ( value != null )
		  _contents = value;
		else
		  _contents = new Properties();
	}


	private final void initialise()
		throws DeviceException
	{
		// Read before the try, so the load runs only for the first instance of each class. After a
		// failure, contents are empty rather than null, so later constructions skip the load.
		final boolean IS_NULL_CONTENTS = (getContents() == null);

		try {  // read contents from XML file mapped to resource bundle

			if ( _device == null )
			  _device = CenXmlDeviceFactory.create(_FAMILY_KEY);

			if ( IS_NULL_CONTENTS )
			  setContents( _device.load(getNAME()) );
		}
		catch ( DeviceException e ) {
			// Leaves empty contents before rethrowing, so code that catches the exception still
			// finds a non-null Properties.
			setContents( new Properties() );  // null Device object => no Properties
			e.printStackTrace();
			throw e;
		}
		finally {
			if ( getContents() == null ) {
				setContents( new Properties() );
			}
		}
	}


	private static class Const
	{
		private final static boolean _USE_ANCESTOR_PARENT = true;

		private final static String _VERSION_1_3 = "1.3";
		private final static String _VERSION     = System.getProperty("java.specification.version");

		private static final String _ENTER  = System.getProperty("line.separator");

		private final static MessageFormat _TO_STRING_FMT = new MessageFormat(
		                 "{0}[_device={1}, _FAMILIY_KEY={2}, _NAME={3}, _contents={4}]");

		private final static MessageFormat _TO_STRING_DECORATED_FMT = new MessageFormat(
		                 "{1}["                           + _ENTER +
		                 "_device     ={2}"               + _ENTER +
		                 "_FAMILIY_KEY={3}"               + _ENTER +
		                 "_NAME       ={4}"               + _ENTER +
		                 "_contents   ={0,choice,10#|10<" + _ENTER +
		                 "}{5}"                           +
		                 "]");


		private static boolean isBuggy()
		{
			boolean result = false;
				if ( _VERSION.equals(_VERSION_1_3) )
					result = true;
			return result;
		}

	}  // class Const

}  // class CenBdiResourceBundle
