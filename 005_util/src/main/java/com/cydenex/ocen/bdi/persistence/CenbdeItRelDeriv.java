/*
 * Loads rows of CENBDE_IT_REL_DERIV, each exposing the pair COD_REL_INI and COD_REL_FIN. search
 * builds the query and fills one object per row through loadResultSet, which records SQL NULL for
 * the two columns in bits 1 and 2 of __flagsNul.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdeItRelDeriv {
	public long getCodRelIni() {
		return codRelIni;
	}
	public long getCodRelFin() {
		return codRelFin;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		// getLong yields 0 for a SQL NULL, so only the null bit tells a stored 0 from a missing
		// value, and the getters return the bare long.
		codRelIni=_rs.getLong("COD_REL_INI");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codRelFin=_rs.getLong("COD_REL_FIN");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDE_IT_REL_DERIV ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		// Closing this statement in finally also releases the result set if reading a row throws.
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdeItRelDeriv myCenbdeItRelDeriv=new CenbdeItRelDeriv();
				myCenbdeItRelDeriv.loadResultSet(ls_rs);
				myList.addElement(myCenbdeItRelDeriv);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long codRelIni;
	private long codRelFin;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
