package com.cydenex.ocen.bdi.report.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

/**
 * Datos de las plantillas de informes del gestor documental (CENBDT_DOCUMENTOS).
 */
public class CenBdiGenerateReportHelper
{
	/**
	 * Extension (lo que sigue al ultimo punto del nombre de fichero) de la plantilla lIdDocum;
	 * "" si el documento no existe o su fichero no tiene extension.
	 */
	public String extensionPlantilla(long lIdDocum, Connection conn, ResourceBundle bundle) throws SQLException
	{
		CenbdtDocumentos pDocum = CenbdtDocumentos.read(conn, lIdDocum);
		if (pDocum == null) return "";
		String sName = pDocum.getNombreFichero();
		int iDot = sName.lastIndexOf('.');
		return iDot < 0 ? "" : sName.substring(iDot + 1);
	}
}
