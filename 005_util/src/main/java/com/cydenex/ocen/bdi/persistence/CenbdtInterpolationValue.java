/*
 * Loads rows of CENBDT_INTERPOLATION_VALUE, each an x and y pair of doubles, into objects. search
 * builds a SELECT from optional WHERE and ORDER BY text and runs it on a plain Statement. It fills
 * one instance per row through loadResultSet and returns them in a Vector, in the order the
 * database gives them.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtInterpolationValue {
	public double getColumnxValue() {
		return columnxValue;
	}
	public double getColumnyValue() {
		return columnyValue;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		columnxValue=_rs.getDouble("COLUMNX_VALUE");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		columnyValue=_rs.getDouble("COLUMNY_VALUE");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INTERPOLATION_VALUE ";
		String query=SENTENCE;
		// Null or blank criteria are skipped, so search(c, null, null) returns every row.
		// Non-blank text is appended as given, so it must already be valid SQL for this table.
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtInterpolationValue myCenbdtInterpolationValue=new CenbdtInterpolationValue();
				myCenbdtInterpolationValue.loadResultSet(ls_rs);
				myList.addElement(myCenbdtInterpolationValue);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private double columnxValue;
	private double columnyValue;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
