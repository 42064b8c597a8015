package com.cydenex.ocen.bdi.comun.helper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Filtro de ficheros cuyo nombre encaja en una plantilla con comodines: * cualquier texto y ?
 * un caracter; el resto del nombre debe coincidir tal cual.
 */
public class CenBdiPlantillaNameFilter implements FilenameFilter
{
	private final Pattern pattern;

	public CenBdiPlantillaNameFilter(String strPlantilla)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < strPlantilla.length(); i++)
		{
			char c = strPlantilla.charAt(i);
			if (c == '*')
				sb.append(".*");
			else if (c == '?')
				sb.append('.');
			else
				sb.append(Pattern.quote(String.valueOf(c)));
		}
		pattern = Pattern.compile(sb.toString());
	}

	public boolean accept(File dir, String strName)
	{
		return pattern.matcher(strName).matches();
	}
}
