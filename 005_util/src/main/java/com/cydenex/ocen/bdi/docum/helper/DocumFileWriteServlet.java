package com.cydenex.ocen.bdi.docum.helper;

import javax.servlet.http.HttpServlet;

/**
 * Servlet de escritura de ficheros de documentos. checkNameFile deja un nombre de fichero valido
 * en cualquier sistema de ficheros.
 */
public class DocumFileWriteServlet extends HttpServlet
{
	/** Caracteres que un nombre de fichero no puede llevar */
	private static final String _INVALID_CHARS = "\\/:*?\"<>|";

	/** Nombre de fichero con cada caracter no valido cambiado por '_' */
	public static String checkNameFile(String sNameFile)
	{
		if (sNameFile == null) return null;
		StringBuffer sb = new StringBuffer(sNameFile.length());
		for (int i = 0; i < sNameFile.length(); i++)
		{
			char c = sNameFile.charAt(i);
			sb.append(_INVALID_CHARS.indexOf(c) >= 0 || c < ' ' ? '_' : c);
		}
		return sb.toString();
	}
}
