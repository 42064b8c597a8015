package com.cydenex.ocen.util;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Funciones comunes de operacion que usan las partes que no dependen del modulo de operacion
 * (el de segas); las de operacion estan en com.cydenex.ocen.operacion.helper.CenOpeComunHelper.
 */
public final class CenOpeComunHelper {

	private CenOpeComunHelper() {
		super();
	}

	/**
	 * Fecha y hora del servidor de base de datos, por la conexion de la cabecera.
	 */
	public static Date getSystemDate(CenRqHeaderData header) throws SQLException {
		PreparedStatement ps = header.getConn().prepareStatement("SELECT SYSDATE FROM DUAL");
		try {
			ResultSet rs = ps.executeQuery();
			rs.next();
			return new Date(rs.getTimestamp(1).getTime());
		} finally {
			ps.close();
		}
	}
}
