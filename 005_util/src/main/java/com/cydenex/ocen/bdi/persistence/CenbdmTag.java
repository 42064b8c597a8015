/*
 * Maps rows of CENBDM_TAG to objects, either one by ID_TAG through read or many through search
 * with caller-given WHERE and ORDER BY text. Both paths fill each object with loadResultSet, which
 * records per column whether the value was SQL NULL. getCodTagMedida turns a null or the text
 * "null" into an empty string.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdmTag {
	public long getIdTag() {
		return idTag;
	}
	public String getCodTagMedida() {
		if (codTagMedida==null) return "";
		if (codTagMedida.equals("null")) return "";
		return codTagMedida;
	}
	public static CenbdmTag read(Connection _connection,long _idTag) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_TAG WHERE ID_TAG=?";
		CenbdmTag refCenbdmTag=new CenbdmTag();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idTag);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			// No matching row yields null rather than an empty object.
			if (rs.next()) refCenbdmTag.loadResultSet(rs);
			else refCenbdmTag=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdmTag;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idTag=_rs.getLong("ID_TAG");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codTagMedida=_rs.getString("COD_TAG_MEDIDA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_TAG ";
		String query=SENTENCE;
		// Blank or null filter and sort are skipped; otherwise the text is appended verbatim, so
		// where "ID_TAG>5" and sort "ID_TAG" give SELECT * FROM CENBDM_TAG WHERE ID_TAG>5  ORDER
		// BY ID_TAG .
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdmTag myCenbdmTag=new CenbdmTag();
				myCenbdmTag.loadResultSet(ls_rs);
				myList.addElement(myCenbdmTag);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idTag;
	private String codTagMedida;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
