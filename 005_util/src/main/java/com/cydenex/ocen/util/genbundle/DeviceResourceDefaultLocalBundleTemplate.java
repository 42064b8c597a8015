package com.cydenex.ocen.util.genbundle;

/**
 *	DeviceResourceDefaultLocalBundleTemplate.
 *
 *	<Concept>
 *
 * @see ContainerResourceBundle
 * @see DeviceFactory
 */
class DeviceResourceDefaultLocalBundleTemplate extends DeviceResourceBundleTemplate
{
//--------------------------------------
	/**
	 *	DeviceResourceDefaultLocalBundleTemplate.Constructor.
	 * @throws DeviceException
	 *
	 */
	protected DeviceResourceDefaultLocalBundleTemplate() throws DeviceException
	{
		// All loading happens in the superclass constructor; this class shares its static table
		// and device.
		super();
	}	
}
