/*
 * Maps CENBDT_CONTRATA_EMPRESA rows to objects holding COD_CONTRATA and EMP_DES_CONTRATA. read
 * looks up one row by COD_CONTRATA with a bound parameter and returns null when none exists;
 * search builds a query from optional WHERE and ORDER BY text and returns all matches as a Vector.
 * Both fill objects through loadResultSet, which also sets null bits 1 and 2.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtContrataEmpresa {
	public long getCodContrata() {
		return codContrata;
	}
	public String getEmpDesContrata() {
		if (empDesContrata==null) return "";
		if (empDesContrata.equals("null")) return "";
		return empDesContrata;
	}
	public static CenbdtContrataEmpresa read(Connection _connection,long _codContrata) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_CONTRATA_EMPRESA WHERE COD_CONTRATA=?";
		CenbdtContrataEmpresa refCenbdtContrataEmpresa=new CenbdtContrataEmpresa();
		java.sql.PreparedStatement ps=null;
		// The parameter index starts at 1, as JDBC numbers placeholders from 1; the increment
		// after binding leaves it ready for a further parameter.
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_codContrata);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtContrataEmpresa.loadResultSet(rs);
			else refCenbdtContrataEmpresa=null;
			// Closed inside try, so an exception in loadResultSet skips this and leaves closing to
			// the statement close below.
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtContrataEmpresa;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codContrata=_rs.getLong("COD_CONTRATA");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		empDesContrata=_rs.getString("EMP_DES_CONTRATA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_CONTRATA_EMPRESA ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtContrataEmpresa myCenbdtContrataEmpresa=new CenbdtContrataEmpresa();
				myCenbdtContrataEmpresa.loadResultSet(ls_rs);
				myList.addElement(myCenbdtContrataEmpresa);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long codContrata;
	private String empDesContrata;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
