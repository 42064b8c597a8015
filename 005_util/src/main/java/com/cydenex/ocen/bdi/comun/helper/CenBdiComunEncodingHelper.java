package com.cydenex.ocen.bdi.comun.helper;

import java.sql.Connection;

/**
 * Limpieza de textos que vienen de sistemas externos antes de tratarlos como XML UTF-8.
 */
public class CenBdiComunEncodingHelper
{
	/** Caracter que sustituye a los no validos */
	private static final char _REPLACEMENT = ' ';

	private CenBdiComunEncodingHelper()
	{
	}

	/**
	 * Texto con los caracteres que no pueden ir en un XML UTF-8 (controles salvo tabulador y
	 * saltos de linea, sustitutos sueltos, U+FFFE y U+FFFF) cambiados por un espacio.
	 */
	public static String replaceCharacterNoUTF8(Connection conn, String strText)
	{
		if (strText == null)
		{
			return null;
		}
		StringBuffer sb = new StringBuffer(strText.length());
		for (int i = 0; i < strText.length(); i++)
		{
			char c = strText.charAt(i);
			if (Character.isHighSurrogate(c) && i + 1 < strText.length() && Character.isLowSurrogate(strText.charAt(i + 1)))
			{
				sb.append(c).append(strText.charAt(++i));
			}
			else if ((c < 0x20 && c != '\t' && c != '\n' && c != '\r') || Character.isSurrogate(c) || c == 0xFFFE
				|| c == 0xFFFF)
			{
				sb.append(_REPLACEMENT);
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
