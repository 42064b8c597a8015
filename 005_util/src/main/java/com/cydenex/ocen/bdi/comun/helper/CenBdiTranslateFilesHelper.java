package com.cydenex.ocen.bdi.comun.helper;

import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Traduce al entorno en que se ejecuta los nombres guardados en la base de datos (maquinas,
 * rutas, usuarios de los servidores externos y de las interfaces). Las equivalencias estan en el
 * fichero de propiedades ocen.bdi.translateFiles.properties: cada clave que aparezca en el texto
 * se cambia por su valor, las mas largas primero. Sin fichero el texto se devuelve tal cual.
 */
public class CenBdiTranslateFilesHelper
{
	private static final String _TRANSLATE_FILE = "ocen.bdi.translateFiles.properties";

	private static CenBdiTranslateFilesHelper instance = null;

	// Claves del fichero, de la mas larga a la mas corta
	private final List keys = new ArrayList();
	private final Properties translations;

	private CenBdiTranslateFilesHelper()
	{
		Properties props = null;
		try
		{
			props = PropertiesLoader.getInstance().getProperties(_TRANSLATE_FILE);
		}
		catch (RuntimeException e)
		{
			Log.getInstance().detail("No translations for the environment: " + e.toString());
		}
		translations = props == null ? new Properties() : props;
		keys.addAll(translations.stringPropertyNames());
		Collections.sort(keys, new Comparator()
		{
			public int compare(Object a, Object b)
			{
				return ((String) b).length() - ((String) a).length();
			}
		});
	}

	public static synchronized CenBdiTranslateFilesHelper getInstance()
	{
		if (instance == null)
		{
			instance = new CenBdiTranslateFilesHelper();
		}
		return instance;
	}

	/**
	 * Texto con las claves del entorno cambiadas por sus valores; null da null.
	 */
	public String translate(String strText)
	{
		if (strText == null || keys.isEmpty())
		{
			return strText;
		}
		String strResult = strText;
		for (int i = 0; i < keys.size(); i++)
		{
			String key = (String) keys.get(i);
			if (strResult.indexOf(key) >= 0)
			{
				strResult = strResult.replace(key, translations.getProperty(key));
			}
		}
		return strResult;
	}

	/**
	 * Traduce cada texto del vector; devuelve un vector nuevo en el mismo orden.
	 */
	public Vector translate(Vector vecTexts)
	{
		if (vecTexts == null)
		{
			return null;
		}
		Vector vecResult = new Vector(vecTexts.size());
		for (int i = 0; i < vecTexts.size(); i++)
		{
			Object obj = vecTexts.elementAt(i);
			vecResult.addElement(obj instanceof String ? translate((String) obj) : obj);
		}
		return vecResult;
	}
}
