package com.cydenex.ocen.bdi.funexp.helper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Consultas de las tablas de codigos del BDI (CENBDT_TABLA: tabla IDTAB, codigo COD,
 * descripcion DES por idioma COD_IDIOMA, o comun a todos si no lo lleva).
 */
public class CenBdiManageCenbdtTablaHelper
{
	private static final String _SQL_DES =
		"SELECT DES FROM CENBDT_TABLA WHERE IDTAB = ? AND COD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?) "
		+ "ORDER BY CASE WHEN COD_IDIOMA IS NULL THEN 1 ELSE 0 END";

	/**
	 * Descripcion del codigo sCod de la tabla sIdTab en el idioma sLanguage (la del idioma antes
	 * que la comun); "" si no la hay.
	 */
	public static String getDes(Connection conn, String sIdTab, String sCod, String sLanguage) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(_SQL_DES);
		try
		{
			ps.setString(1, sIdTab);
			ps.setString(2, sCod);
			ps.setString(3, sLanguage);
			ResultSet rs = ps.executeQuery();
			String sDes = rs.next() ? rs.getString(1) : null;
			rs.close();
			return sDes == null ? "" : sDes;
		}
		finally
		{
			ps.close();
		}
	}
}
