/*
 * Reads a single row of CENBDT_CORREO_GRUPOS by its ID_CORREO_GRUPO key and keeps only that id.
 * read binds the key to a prepared statement, loads the first matching row through loadResultSet,
 * and returns null when there is none.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdtCorreoGrupos {
	public long getIdCorreoGrupo() {
		return idCorreoGrupo;
	}
	public static CenbdtCorreoGrupos read(Connection _connection,long _idCorreoGrupo) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_CORREO_GRUPOS WHERE ID_CORREO_GRUPO=?";
		CenbdtCorreoGrupos refCenbdtCorreoGrupos=new CenbdtCorreoGrupos();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idCorreoGrupo);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			// A non-null result tells the caller that a row with this key exists; its getter
			// returns the key as read back from that row.
			if (rs.next()) refCenbdtCorreoGrupos.loadResultSet(rs);
			else refCenbdtCorreoGrupos=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtCorreoGrupos;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idCorreoGrupo=_rs.getLong("ID_CORREO_GRUPO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		__flagsMod=0;
	}

	private long idCorreoGrupo;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
