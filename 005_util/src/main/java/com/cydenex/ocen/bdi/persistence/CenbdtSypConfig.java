/*
 * Reads the two directory strings DIR_COMPANY_LOGO and DIR_COMPANY_IMAGE from rows of
 * CENBDT_SYP_CONFIG. search runs SELECT * with optional WHERE and ORDER BY text. It returns one
 * instance per row, each filled by loadResultSet.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtSypConfig {
	public String getDirCompanyLogo() {
		// NULL and the text "null" both come back as an empty string, so a caller cannot tell an
		// unset directory from an empty one.
		if (dirCompanyLogo==null) return "";
		if (dirCompanyLogo.equals("null")) return "";
		return dirCompanyLogo;
	}
	public String getDirCompanyImage() {
		if (dirCompanyImage==null) return "";
		if (dirCompanyImage.equals("null")) return "";
		return dirCompanyImage;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		dirCompanyLogo=_rs.getString("DIR_COMPANY_LOGO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		dirCompanyImage=_rs.getString("DIR_COMPANY_IMAGE");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_SYP_CONFIG ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtSypConfig myCenbdtSypConfig=new CenbdtSypConfig();
				myCenbdtSypConfig.loadResultSet(ls_rs);
				myList.addElement(myCenbdtSypConfig);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String dirCompanyLogo;
	private String dirCompanyImage;
	/**
	 * Bits 1 and 2 mark a NULL logo column and a NULL image column. All bits start set until a row
	 * is loaded.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
