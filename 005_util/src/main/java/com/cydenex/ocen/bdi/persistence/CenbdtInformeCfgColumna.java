/*
 * Loads rows of CENBDT_INFORME_CFG_COLUMNA with search, copying ID_COLUMNA and COD_NIVEL_COLUMNA
 * into one object per row through loadResultSet. isNullCodNivelColumna reads bit 2 of __flagsNul.
 * That bit tells a stored NULL apart from values that getCodNivelColumna also reports as an empty
 * string, such as the text "null".
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtInformeCfgColumna {
	public long getIdColumna() {
		return idColumna;
	}
	public String getCodNivelColumna() {
		if (codNivelColumna==null) return "";
		if (codNivelColumna.equals("null")) return "";
		return codNivelColumna;
	}
	/**
	 * Also returns true on an instance that was never loaded, because __flagsNul starts with all
	 * bits set.
	 */
	public boolean isNullCodNivelColumna() {
		return (__flagsNul&2L)!=0;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idColumna=_rs.getLong("ID_COLUMNA");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codNivelColumna=_rs.getString("COD_NIVEL_COLUMNA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INFORME_CFG_COLUMNA ";
		String query=SENTENCE;
		// A null or blank _where adds no WHERE clause, so every row of the table is returned.
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtInformeCfgColumna myCenbdtInformeCfgColumna=new CenbdtInformeCfgColumna();
				myCenbdtInformeCfgColumna.loadResultSet(ls_rs);
				myList.addElement(myCenbdtInformeCfgColumna);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idColumna;
	private String codNivelColumna;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
