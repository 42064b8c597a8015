/*
 * Maps CENBDT_INFORME_CFG_SUBCOLUMNA rows, each linking an ID_SUBCOLUMNA to an ID_COLUMNA. read
 * looks up one row by ID_SUBCOLUMNA with a bound parameter. search runs a SELECT * with WHERE and
 * ORDER BY text supplied by the caller. Both fill instances through loadResultSet, and the ids
 * come back as 0 when the column is NULL.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtInformeCfgSubcolumna {
	public long getIdSubcolumna() {
		return idSubcolumna;
	}
	public long getIdColumna() {
		return idColumna;
	}
	/**
	 * Returns null when no row has the given id, so callers must check the result before using it.
	 * The prepared statement is closed in finally whether or not the query succeeds.
	 */
	public static CenbdtInformeCfgSubcolumna read(Connection _connection,long _idSubcolumna) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INFORME_CFG_SUBCOLUMNA WHERE ID_SUBCOLUMNA=?";
		CenbdtInformeCfgSubcolumna refCenbdtInformeCfgSubcolumna=new CenbdtInformeCfgSubcolumna();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idSubcolumna);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtInformeCfgSubcolumna.loadResultSet(rs);
			else refCenbdtInformeCfgSubcolumna=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtInformeCfgSubcolumna;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idSubcolumna=_rs.getLong("ID_SUBCOLUMNA");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		idColumna=_rs.getLong("ID_COLUMNA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	/**
	 * Returns an empty Vector, not null, when no row matches.
	 */
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INFORME_CFG_SUBCOLUMNA ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtInformeCfgSubcolumna myCenbdtInformeCfgSubcolumna=new CenbdtInformeCfgSubcolumna();
				myCenbdtInformeCfgSubcolumna.loadResultSet(ls_rs);
				myList.addElement(myCenbdtInformeCfgSubcolumna);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idSubcolumna;
	private long idColumna;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
