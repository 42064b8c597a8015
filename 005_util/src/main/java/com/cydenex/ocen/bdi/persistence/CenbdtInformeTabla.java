/*
 * Lists rows of CENBDT_INFORME_TABLA through search. loadResultSet fills one object per row with
 * COD, DES and DES_LARGA. The getters return "" for NULL or the text "null", and isNullCod reports
 * whether COD itself was NULL in the loaded row.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtInformeTabla {
	public String getCod() {
		if (cod==null) return "";
		if (cod.equals("null")) return "";
		return cod;
	}
	/**
	 * Reads bit 1 of __flagsNul. It is also true before any row is loaded, because the flags start
	 * at -1.
	 */
	public boolean isNullCod() {
		return (__flagsNul&1L)!=0;
	}
	public String getDes() {
		if (des==null) return "";
		if (des.equals("null")) return "";
		return des;
	}
	public String getDesLarga() {
		if (desLarga==null) return "";
		if (desLarga.equals("null")) return "";
		return desLarga;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		cod=_rs.getString("COD");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		des=_rs.getString("DES");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		desLarga=_rs.getString("DES_LARGA");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INFORME_TABLA ";
		String query=SENTENCE;
		// Example: _where "COD='A'" and _sort "DES" give "SELECT * FROM CENBDT_INFORME_TABLA WHERE
		// COD='A'  ORDER BY DES ".
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtInformeTabla myCenbdtInformeTabla=new CenbdtInformeTabla();
				myCenbdtInformeTabla.loadResultSet(ls_rs);
				myList.addElement(myCenbdtInformeTabla);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String cod;
	private String des;
	private String desLarga;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
