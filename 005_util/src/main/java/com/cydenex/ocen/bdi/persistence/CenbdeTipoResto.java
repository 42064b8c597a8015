/*
 * Reads CENBDE_TIPO_RESTO rows, each with a numeric ID_TIPO_RESTO key, a DES_CARACTERISTICA text
 * and a COD_TIPO_DATO code. read fetches one row by key and returns null if it is absent. search
 * returns every row matching an optional where clause and sort. Both fill objects through
 * loadResultSet, which marks SQL NULL columns in __flagsNul and clears __flagsMod.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdeTipoResto {
	public long getIdTipoResto() {
		return idTipoResto;
	}
	public String getDesCaracteristica() {
		// A null field and the literal "null" both read as an empty string.
		if (desCaracteristica==null) return "";
		if (desCaracteristica.equals("null")) return "";
		return desCaracteristica;
	}
	public String getCodTipoDato() {
		if (codTipoDato==null) return "";
		if (codTipoDato.equals("null")) return "";
		return codTipoDato;
	}
	public static CenbdeTipoResto read(Connection _connection,long _idTipoResto) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDE_TIPO_RESTO WHERE ID_TIPO_RESTO=?";
		CenbdeTipoResto refCenbdeTipoResto=new CenbdeTipoResto();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idTipoResto);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			// Only the first row is loaded; no match returns null.
			if (rs.next()) refCenbdeTipoResto.loadResultSet(rs);
			else refCenbdeTipoResto=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdeTipoResto;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		// getLong returns 0 for SQL NULL; bit 1 of __flagsNul records which case it was.
		idTipoResto=_rs.getLong("ID_TIPO_RESTO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		desCaracteristica=_rs.getString("DES_CARACTERISTICA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		codTipoDato=_rs.getString("COD_TIPO_DATO");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDE_TIPO_RESTO ";
		String query=SENTENCE;
		// The where and sort strings are appended verbatim and skipped when null or blank; with
		// neither, every row of the table is returned.
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdeTipoResto myCenbdeTipoResto=new CenbdeTipoResto();
				myCenbdeTipoResto.loadResultSet(ls_rs);
				myList.addElement(myCenbdeTipoResto);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idTipoResto;
	private String desCaracteristica;
	private String codTipoDato;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
