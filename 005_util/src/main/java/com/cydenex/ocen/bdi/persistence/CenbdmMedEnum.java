/*
 * Maps rows of CENBDM_MED_ENUM to objects with a numeric enum id and a text enum code. search runs
 * the SELECT and fills one instance per row through loadResultSet, which also records in a bit
 * mask which columns were NULL.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdmMedEnum {
	public long getIdEnum() {
		return idEnum;
	}
	public String getCodEnum() {
		if (codEnum==null) return "";
		// The literal text "null" is treated like a SQL NULL and read as an empty string.
		if (codEnum.equals("null")) return "";
		return codEnum;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idEnum=_rs.getLong("ID_ENUM");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codEnum=_rs.getString("COD_ENUM");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_MED_ENUM ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdmMedEnum myCenbdmMedEnum=new CenbdmMedEnum();
				myCenbdmMedEnum.loadResultSet(ls_rs);
				myList.addElement(myCenbdmMedEnum);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idEnum;
	private String codEnum;
	/**
	 * Starts with all bits set, so every column counts as NULL until loadResultSet clears the bits
	 * of columns that held values.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
