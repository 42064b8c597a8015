/*
 * Looks up one CENBDT_REF_COD_PARAM row by its numeric COD_CLAVE key and exposes its CODIGO text.
 * read binds the key to a prepared statement and fills a new instance from the first row through
 * loadResultSet. If there is no row, it returns null.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdtRefCodParam {
	public String getCodigo() {
		if (codigo==null) return "";
		if (codigo.equals("null")) return "";
		return codigo;
	}
	public static CenbdtRefCodParam read(Connection _connection,long _codClave) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=?";
		CenbdtRefCodParam refCenbdtRefCodParam=new CenbdtRefCodParam();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_codClave);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			// Only the first matching row is loaded, and a missing key yields null rather than an
			// empty object.
			if (rs.next()) refCenbdtRefCodParam.loadResultSet(rs);
			else refCenbdtRefCodParam=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtRefCodParam;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codClave=_rs.getLong("COD_CLAVE");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codigo=_rs.getString("CODIGO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}

	private long codClave;
	private String codigo;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
