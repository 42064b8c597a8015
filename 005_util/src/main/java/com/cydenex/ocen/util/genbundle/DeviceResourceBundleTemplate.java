package com.cydenex.ocen.util.genbundle;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 *	DeviceResourceBundleTemplate.
 *
 *	<Concept>
 *
 *	@see			ContainerResourceBundle
 *	@see			DeviceFactory
 */
class DeviceResourceBundleTemplate extends ContainerResourceBundle
{
//--------------------------------------

	//###############################
	//#
	//#	Instance variables
	//#
	//###############################

	/**
	 *	Key identifying the device family; it is passed to
	 *	the device factory.
	 */
	private static final String _FAMILY_KEY = "familyKey";

	/**
	 *	Constant <code>_NAME</code> reference the name that
	 *	specify the table of strings in the for this class.
	 *	This name will be use from loader for loading the strings.
	 *
	 *	@see		Const
	 */
	private static final String _NAME = "name";

	/**
	 *	Instance variable contains loaded table of strings
	 *	for this class.
	 *
	 *	@see		getContents
	 */
	private static Properties	_contents		= null							;

	/**
	 *	This variable reference unique loader and so should be
	 *	loaded once.
	 *	
	 *	@see		initialise()
	 */	
	private static Device		_device			= null							;			

//--------------------------------------

	//###############################
	//#
	//#	Constructor
	//#
	//############################### 

	protected DeviceResourceBundleTemplate() throws DeviceException
	{
		// `_device` and `_contents` are static, so loading happens when the table is still null,
		// and later instances reuse it. Subclasses that override
		// `getContents`/`getNAME`/`setContents` redirect this call to their own static fields.
		initialise();
		// The generator may rewrite this line to `parent = new <parent>();`.
		parent = null;
	}

	//###############################
	//#
	//#	Methods
	//#
	//###############################
	/**
	 * @see ContainerResourceBundle#toString()
	 */
	public String toString()
	{
		Object [] args = 
		{
			super.toString()				,
			_device							,
			_FAMILY_KEY						,
			getNAME()						,
			getContents()					};
		String result = Const._TO_STRING_FMT.format(args);
		return result;
	}

	/**
	 * @see ContainerResourceBundle#toStringDecorated()
	 */
	public  String toStringDecorated()
	{
		String keys = null;
		Properties contents = getContents();
		int numberOfTokens = contents.size();

		// More than 10 entries gives a sorted key listing; otherwise the table's own `toString` is
		// used.
		if (numberOfTokens > 10)
		{
			boolean SORTED 		= true ;
			boolean PREFIXED 	= false;
			boolean pEXFIXED 	= false;
			keys = toStringKeys(SORTED, PREFIXED, pEXFIXED);
		}
		else
		{
			keys = contents.toString();
		}

		Object [] args = 
		{
			new Integer(numberOfTokens)	,
			getClass().getName()		,
			_device						,
			_FAMILY_KEY					,
			getNAME()					,
			keys						};
		String result = Const._TO_STRING_DECORATED_FMT.format(args);
		return result;
	}

	/**
	 *	Sets the parent bundle, except when running on a
	 *	JVM whose specification version is 1.3.
	 *
	 *	@see	Const#isBuggy()
	 */
	protected void setParent(ResourceBundle value)
	{
		// On a JVM whose specification version is exactly "1.3", the parent is left unchanged.
		boolean condition = true;
		condition = condition && !Const.isBuggy();
		if (condition)
		{
			parent = value;
		}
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
	protected Properties getContents()
	{
		return _contents;
	}

	/**
	 *	Returns the name of the table of strings loaded for this class.
	 */
	String getNAME()
	{
		return _NAME;
	}
//--------------------------------------

	//###############################
	//#
	//#	Mutator
	//#
	//###############################
	/**
	 *	Sets the table of strings; an empty table is used for null.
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

//--------------------------------------

	//###############################
	//#
	//#	Private methods
	//#
	//###############################

	/**
	 *	Initialise this instance: the device is created once
	 *	through the device factory and, if not loaded yet,
	 *	<code>contents</code> is loaded from the device.
	 *	On failure the contents are left empty.
	 * 
	 * @see DeviceFactory
	 * @see Device
	 * @see DeviceException
	 *
	 */
	private final void initialise() throws DeviceException
	{
		// This is captured before the device is created, so the decision to load depends only on
		// the state at entry.
		boolean isNullContents = getContents() == null;

		try
		{	
			if (_device == null)
			{
				// The generator rewrites this call's method name and the `_FAMILY_KEY` value. The
				// device is created once and shared by this class and its subclasses, which do not
				// redeclare `_device`.
				Device device = DeviceFactory.create(_FAMILY_KEY);
				_device = device;
			}
			if (isNullContents)
			{
				Properties p = _device.load(getNAME());			
				setContents(p);
			}
		}
		catch (DeviceException e)
		{
			// An empty table is installed before rethrowing, so the failing constructor leaves a
			// non-null table behind.
			setContents(new Properties());
			e.printStackTrace();
			throw e;
		}
		finally
		{
			// This also covers unchecked exceptions, which the catch above does not handle.
			if (getContents() == null)
			{
				setContents(new Properties());
			}
		}
	}

//--------------------------------------

	//###############################
	//#
	//#	Private classes
	//#
	//###############################
	private static class Const
	{
		/**
		 *	Tells whether the ancestor parent is used.
		 *	
		 *	@see		ContainerResourceBundle
		 *	@see		DeviceResourceBundleTemplate
		 *	@see		DeviceResourceLocalBundleTemplate
		 */
		private static final boolean _USE_ANCESTOR_PARENT = true;

		/**
		 *	_VERSION_1_3 is the java virtual machine 
		 *	java.specification.version
		 */
		private static final String _VERSION_1_3 		= "1.3"						;
		/**
		 * This is read once at class initialisation.
		 */
		private static final String _VERSION 			= System.getProperty("java.specification.version");

		private static final String _ENTER 				= System.getProperty("line.separator");

		private static final MessageFormat _TO_STRING_FMT 
														= new MessageFormat(
		  "{0}[_device={1}, _FAMILIY_KEY={2}, _NAME={3}, _contents={4}]"				);

		/**
		 * A count of 10 or less prints the keys right after "=", and above 10 a line break comes
		 * first. This matches the threshold in `toStringDecorated`.
		 */
		private static final MessageFormat _TO_STRING_DECORATED_FMT 
														= new MessageFormat(
		new StringBuilder().append("{1}[").append(_ENTER)								.
		append(	 "_device     ={2}"		).append(_ENTER)								.
		append(	 "_FAMILIY_KEY={3}"		).append(_ENTER)								.
		append(	 "_NAME       ={4}"		).append(_ENTER)								.
		append(	 "_contents   ={0,choice,10#|10<"									).
		append(_ENTER                   ).append("}{5}"									).
		append("]")																		.
		toString()																		);

		/**
		 *	The method returns if the bundle is buggy or not. The bundle 
		 *	is buggy if the java specification version is 1.3.<br>
		 *
		 * @return	true if the bundle is buggy, otherwise false.
		 */
		private static boolean isBuggy()
		{
			boolean result = false;
			if (_VERSION.equals(_VERSION_1_3))
			{
				result = true;
			}
			return result;
		}
	}

}
