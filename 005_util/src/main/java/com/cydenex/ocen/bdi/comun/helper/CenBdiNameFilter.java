package com.cydenex.ocen.bdi.comun.helper;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filtro de ficheros cuyo nombre empieza por el texto dado.
 */
public class CenBdiNameFilter implements FilenameFilter
{
	private final String beginning;

	public CenBdiNameFilter(String strBeginning)
	{
		beginning = strBeginning == null ? "" : strBeginning;
	}

	public boolean accept(File dir, String strName)
	{
		return strName.startsWith(beginning);
	}
}
