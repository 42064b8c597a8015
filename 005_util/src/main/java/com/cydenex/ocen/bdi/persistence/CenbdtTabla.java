/*
 * Loads rows of CENBDT_TABLA into objects. Each row holds a code, an alternate code, a short and a
 * long description, and an ordering number. search runs SELECT * with optional WHERE and ORDER BY
 * text and fills one instance per row through loadResultSet. Callers wanting rows in ORDEN
 * sequence pass "ORDEN" as _sort.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtTabla {
	public String getCod() {
		// Each string getter maps NULL and the stored text "null" to an empty string. For example,
		// a row whose DES_LARGA is NULL gives getDesLarga() equal to "".
		if (cod==null) return "";
		if (cod.equals("null")) return "";
		return cod;
	}
	public String getCodAlter() {
		if (codAlter==null) return "";
		if (codAlter.equals("null")) return "";
		return codAlter;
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
	public long getOrden() {
		// Returns 0 for a NULL ORDEN column; bit 16 of __flagsNul keeps the distinction.
		return orden;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		cod=_rs.getString("COD");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codAlter=_rs.getString("COD_ALTER");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		des=_rs.getString("DES");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		desLarga=_rs.getString("DES_LARGA");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		orden=_rs.getLong("ORDEN");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_TABLA ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtTabla myCenbdtTabla=new CenbdtTabla();
				myCenbdtTabla.loadResultSet(ls_rs);
				myList.addElement(myCenbdtTabla);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String cod;
	private String codAlter;
	private String des;
	private String desLarga;
	private long orden;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
