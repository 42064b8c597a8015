package com.cydenex.ocen.bdi.report.helper;

/**
 * Configuracion con la que se pinta cada documento al unir varios informes en un solo pdf: si
 * lleva la cabecera de pagina y si lleva la numeracion de paginas.
 */
public class CenBdiGenReportImprMultiPdfBean
{
	private boolean bHeader = false;
	private boolean bPageNumber = false;

	public CenBdiGenReportImprMultiPdfBean(boolean _bHeader, boolean _bPageNumber)
	{
		bHeader = _bHeader;
		bPageNumber = _bPageNumber;
	}

	public boolean isHeader()
	{
		return bHeader;
	}

	public boolean isPageNumber()
	{
		return bPageNumber;
	}
}
