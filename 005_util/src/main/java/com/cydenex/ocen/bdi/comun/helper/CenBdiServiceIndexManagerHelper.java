package com.cydenex.ocen.bdi.comun.helper;

import isf.util.log.Log;

/**
 * Indica si una peticion o un resultado de servicio es de la version Stax (streaming): su clase,
 * o alguna de sus superclases o interfaces, esta en un paquete .stax.
 */
public class CenBdiServiceIndexManagerHelper
{
	private static final String _STAX_PACKAGE = ".stax";

	private CenBdiServiceIndexManagerHelper()
	{
	}

	public static boolean getActivarInterfaceStaxRequest(String strClassName)
	{
		return isStax(strClassName);
	}

	public static boolean getActivarInterfaceStaxResult(String strClassName)
	{
		return isStax(strClassName);
	}

	private static boolean isStax(String strClassName)
	{
		try
		{
			return isStax(Class.forName(strClassName));
		}
		catch (ClassNotFoundException e)
		{
			Log.getInstance().warning("Unknown service class " + strClassName);
			return false;
		}
	}

	private static boolean isStax(Class cls)
	{
		if (cls == null)
		{
			return false;
		}
		Package pkg = cls.getPackage();
		if (pkg != null && pkg.getName().endsWith(_STAX_PACKAGE))
		{
			return true;
		}
		Class[] interfaces = cls.getInterfaces();
		for (int i = 0; i < interfaces.length; i++)
		{
			if (isStax(interfaces[i]))
			{
				return true;
			}
		}
		return isStax(cls.getSuperclass()) || isStax(cls.getEnclosingClass());
	}
}
