package com.cydenex.ocen.bdi.comun.helper;

import java.util.ResourceBundle;

/**
 * Ayudas de la cabecera de las peticiones del BDI.
 */
public class CenRqHeaderHelper
{
	/** Bundle de mensajes del BDI */
	public static final String BDI_BUNDLE_CLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

	private CenRqHeaderHelper()
	{
	}

	/**
	 * Bundle de mensajes del BDI en el idioma por defecto; la primera llamada lo carga.
	 */
	public static ResourceBundle getBundleBDI()
	{
		return ResourceBundle.getBundle(BDI_BUNDLE_CLASSNAME);
	}
}
