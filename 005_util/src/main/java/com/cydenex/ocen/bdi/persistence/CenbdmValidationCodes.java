/*
 * Loads CENBDM_VALIDATION_CODES rows into objects that expose only their DESCRIPTION. read fetches
 * the row for one COD_VALIDATION through a prepared statement and returns null when none exists;
 * search runs a plain statement with optional WHERE and ORDER BY text and returns every matching
 * row as a Vector, empty if none match. Both use loadResultSet to fill the fields and null bits.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdmValidationCodes {
	public String getDescription() {
		// Both SQL NULL and the stored text "null" come back as an empty string, so callers never
		// receive null.
		if (description==null) return "";
		if (description.equals("null")) return "";
		return description;
	}
	public static CenbdmValidationCodes read(Connection _connection,long _codValidation) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_VALIDATION_CODES WHERE COD_VALIDATION=?";
		CenbdmValidationCodes refCenbdmValidationCodes=new CenbdmValidationCodes();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_codValidation);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdmValidationCodes.loadResultSet(rs);
			else refCenbdmValidationCodes=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdmValidationCodes;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codValidation=_rs.getLong("COD_VALIDATION");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		description=_rs.getString("DESCRIPTION");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_VALIDATION_CODES ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdmValidationCodes myCenbdmValidationCodes=new CenbdmValidationCodes();
				myCenbdmValidationCodes.loadResultSet(ls_rs);
				myList.addElement(myCenbdmValidationCodes);
			}
			ls_rs.close();
		} finally {
			// Closing the statement in finally runs even when the query or a row load throws, and
			// closing a JDBC statement also closes its open result set.
			myStatement.close();
		}
		return myList;
	}

	private long codValidation;
	private String description;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
