/*
 * Reads one CENBDE_SISTEMAS_SAP row by its ID_SAP key and exposes three of its string columns.
 * read runs a parameterised SELECT and hands the first row to loadResultSet, returning null when
 * no row matches; nothing here writes to the table.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdeSistemasSap {
	public String getCodIntegracion() {
		// A null field and the literal text "null" both come back as an empty string.
		if (codIntegracion==null) return "";
		if (codIntegracion.equals("null")) return "";
		return codIntegracion;
	}
	public String getSapClient() {
		if (sapClient==null) return "";
		if (sapClient.equals("null")) return "";
		return sapClient;
	}
	public String getSapSystem() {
		if (sapSystem==null) return "";
		if (sapSystem.equals("null")) return "";
		return sapSystem;
	}
	public static CenbdeSistemasSap read(Connection _connection,long _idSap) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDE_SISTEMAS_SAP WHERE ID_SAP=?";
		CenbdeSistemasSap refCenbdeSistemasSap=new CenbdeSistemasSap();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idSap);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			// Only the first matching row is loaded; an empty result discards the prepared object
			// and returns null.
			if (rs.next()) refCenbdeSistemasSap.loadResultSet(rs);
			else refCenbdeSistemasSap=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdeSistemasSap;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idSap=_rs.getLong("ID_SAP");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codIntegracion=_rs.getString("COD_INTEGRACION");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		sapClient=_rs.getString("SAP_CLIENT");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		sapSystem=_rs.getString("SAP_SYSTEM");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		// Clears __flagsMod, leaving a loaded object with no pending changes.
		__flagsMod=0;
	}

	private long idSap;
	private String codIntegracion;
	private String sapClient;
	private String sapSystem;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
