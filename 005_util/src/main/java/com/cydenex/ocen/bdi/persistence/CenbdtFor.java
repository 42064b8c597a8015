/*
 * Maps rows of table CENBDT_FOR to objects. read fetches one row by COD_FOR and search fetches a
 * filtered, sorted list, and both fill each instance through loadResultSet. The getters turn a SQL
 * NULL or the literal text "null" into an empty string.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtFor {
	public String getDesFor() {
		if (desFor==null) return "";
		if (desFor.equals("null")) return "";
		return desFor;
	}
	public String getDesIdiSql() {
		if (desIdiSql==null) return "";
		if (desIdiSql.equals("null")) return "";
		return desIdiSql;
	}
	/**
	 * Binds _codFor as the only parameter. Returns null when no row matches, and otherwise the
	 * instance filled from the first row. The statement is closed in the finally block even if the
	 * query throws.
	 */
	public static CenbdtFor read(Connection _connection,long _codFor) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_FOR WHERE COD_FOR=?";
		CenbdtFor refCenbdtFor=new CenbdtFor();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_codFor);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtFor.loadResultSet(rs);
			else refCenbdtFor=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtFor;
	}
	/**
	 * Copies the three columns. After each read it records whether the value was SQL NULL in bit
	 * 1, 2 or 4 of __flagsNul, and clears that bit otherwise.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codFor=_rs.getLong("COD_FOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		desFor=_rs.getString("DES_FOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		desIdiSql=_rs.getString("DES_IDI_SQL");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_FOR ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtFor myCenbdtFor=new CenbdtFor();
				myCenbdtFor.loadResultSet(ls_rs);
				myList.addElement(myCenbdtFor);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long codFor;
	private String desFor;
	private String desIdiSql;
	/**
	 * Starts with every bit set, so each column counts as null until loadResultSet clears its bit.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
