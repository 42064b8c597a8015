/*
 * Reads one CENBDT_INFORME_CONTENIDO row by ID_INFORME_CONTENIDO and exposes the ID_INFORME_CONF
 * it refers to. read binds the id and fills the instance from the first row through loadResultSet.
 * If there is no row, it returns null.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdtInformeContenido {
	/**
	 * Returns 0 both for a NULL column and for a stored 0. Only bit 2 of __flagsNul keeps the
	 * difference.
	 */
	public long getIdInformeConf() {
		return idInformeConf;
	}
	public static CenbdtInformeContenido read(Connection _connection,long _idInformeContenido) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INFORME_CONTENIDO WHERE ID_INFORME_CONTENIDO=?";
		CenbdtInformeContenido refCenbdtInformeContenido=new CenbdtInformeContenido();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idInformeContenido);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtInformeContenido.loadResultSet(rs);
			else refCenbdtInformeContenido=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtInformeContenido;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idInformeContenido=_rs.getLong("ID_INFORME_CONTENIDO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		idInformeConf=_rs.getLong("ID_INFORME_CONF");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}

	private long idInformeContenido;
	private long idInformeConf;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
