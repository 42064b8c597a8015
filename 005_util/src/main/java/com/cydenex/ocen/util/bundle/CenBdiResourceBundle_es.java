package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

/**
 * Keeps the base statics and _NAME, so it shares the "_es" cache with the base class.
 */
public class CenBdiResourceBundle_es extends CenBdiResourceBundle
{
	public CenBdiResourceBundle_es()
		throws DeviceException
	{
		super();  // parent will be ...bundle_es (same locale)
	}

}  // class CenBdiResourceBundle_es
