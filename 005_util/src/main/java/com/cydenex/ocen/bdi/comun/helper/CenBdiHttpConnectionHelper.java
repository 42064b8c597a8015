package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.util.CenHttpConnectionHelper;

import java.io.IOException;
import java.util.List;

/**
 * Acceso HTTP del BDI, sobre CenHttpConnectionHelper.
 */
public class CenBdiHttpConnectionHelper
{
	private CenBdiHttpConnectionHelper()
	{
	}

	/**
	 * Respuesta de la URL como texto, enviando las lineas adicionales con el metodo dado (GET o
	 * POST) y los tipos de contenido de entrada y salida.
	 */
	public static String obtainStringDataFromHttpUrl(String strUrl, List lstAdditionalData, String strInputType,
		String strOutputType, String strRequestMethod) throws IOException
	{
		return CenHttpConnectionHelper.obtainStringDataFromHttpUrl(strUrl, lstAdditionalData, strInputType,
			strOutputType, strRequestMethod, null);
	}
}
