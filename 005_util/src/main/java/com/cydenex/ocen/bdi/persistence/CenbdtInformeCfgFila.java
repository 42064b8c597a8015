/*
 * Loads rows of CENBDT_INFORME_CFG_FILA with search. An optional filter and sort are appended to a
 * SELECT *, and each row becomes an object through loadResultSet. The getters expose NUM_FILA,
 * COD_TIPO_FOR and FOR_FILA, with NULL strings returned as "".
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtInformeCfgFila {
	public long getNumFila() {
		return numFila;
	}
	public String getCodTipoFor() {
		if (codTipoFor==null) return "";
		if (codTipoFor.equals("null")) return "";
		return codTipoFor;
	}
	public String getForFila() {
		if (forFila==null) return "";
		if (forFila.equals("null")) return "";
		return forFila;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		// NUM_FILA reads as 0 when it is NULL, and only bit 1 of __flagsNul records that.
		numFila=_rs.getLong("NUM_FILA");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codTipoFor=_rs.getString("COD_TIPO_FOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		forFila=_rs.getString("FOR_FILA");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INFORME_CFG_FILA ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		// The ORDER BY text is inserted exactly as given, so it must name this table's columns in
		// valid SQL. A blank _sort leaves the order to the database.
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtInformeCfgFila myCenbdtInformeCfgFila=new CenbdtInformeCfgFila();
				myCenbdtInformeCfgFila.loadResultSet(ls_rs);
				myList.addElement(myCenbdtInformeCfgFila);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long numFila;
	private String codTipoFor;
	private String forFila;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
