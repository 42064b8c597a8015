package com.cydenex.ocen.bdi.comun.helper;

import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Arranque de las interfaces: lee de ocen.bdi.interfaces.properties, para cada codigo de
 * interfaz (COD_INTERFASE), el metodo estatico que la atiende (paquete.Clase.metodo) y lo deja
 * registrado para CenBdiInterfaceLaunchHelper (las claves con punto son los ajustes de las clases de
 * interfaz que lee CenBdiInterfaceLaunchHelper). El metodo recibe los argumentos de la llamada
 * seguidos de un CenBdiInterfaceData y devuelve un ArrayList. Una interfaz sin metodo registrado
 * la atiende su clase de interfaz.
 */
public class CenBdiStartupInterfacesLauncher
{
	private static final String _INTERFACES_FILE = "ocen.bdi.interfaces.properties";

	// Codigo de interfaz -> metodo que la atiende
	private static Map launchers = null;

	private CenBdiStartupInterfacesLauncher()
	{
	}

	/**
	 * Registra las interfaces del fichero de configuracion (solo la primera vez).
	 */
	public static synchronized void startup()
	{
		if (launchers != null)
		{
			return;
		}
		Map map = new HashMap();
		Properties props = null;
		try
		{
			props = PropertiesLoader.getInstance().getProperties(_INTERFACES_FILE);
		}
		catch (RuntimeException e)
		{
			Log.getInstance().warning("No interfaces configured (" + _INTERFACES_FILE + "): " + e.toString());
		}
		if (props != null)
		{
			for (Iterator it = props.stringPropertyNames().iterator(); it.hasNext();)
			{
				String strCode = (String) it.next();
				// Las claves con punto son ajustes de las clases de interfaz (carpetas, URLs), no codigos
				if (strCode.indexOf('.') >= 0)
				{
					continue;
				}
				Method method = findMethod(props.getProperty(strCode).trim());
				if (method != null)
				{
					map.put(strCode, method);
					Log.getInstance().info("Interface " + strCode + " started: " + method);
				}
			}
		}
		launchers = map;
	}

	/**
	 * Metodo que atiende la interfaz, o null si no esta registrada.
	 */
	static Method getLauncher(String strCode)
	{
		startup();
		return strCode == null ? null : (Method) launchers.get(strCode);
	}

	private static Method findMethod(String strTarget)
	{
		int iDot = strTarget.lastIndexOf('.');
		try
		{
			Class cls = Class.forName(strTarget.substring(0, iDot));
			String strName = strTarget.substring(iDot + 1);
			Method[] methods = cls.getMethods();
			for (int i = 0; i < methods.length; i++)
			{
				Class[] params = methods[i].getParameterTypes();
				if (methods[i].getName().equals(strName) && Modifier.isStatic(methods[i].getModifiers())
					&& params.length > 0 && params[params.length - 1] == CenBdiInterfaceData.class)
				{
					return methods[i];
				}
			}
			Log.getInstance().error("Interface method not found: " + strTarget);
		}
		catch (Exception e)
		{
			Log.getInstance().error("Interface method not found: " + strTarget + " " + e.toString());
		}
		return null;
	}
}
