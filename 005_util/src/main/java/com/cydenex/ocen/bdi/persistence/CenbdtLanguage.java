/*
 * Loads rows of CENBDT_LANGUAGE into objects, each holding a language code and a country code.
 * search adds optional WHERE and ORDER BY text to the base SELECT and runs it. It fills one
 * instance per row through loadResultSet and returns them in a Vector.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtLanguage {
	public String getLanguageCode() {
		// NULL and the literal text "null" both map to an empty string. For example, a row with no
		// country gives getCountryCode() equal to "".
		if (languageCode==null) return "";
		if (languageCode.equals("null")) return "";
		return languageCode;
	}
	public String getCountryCode() {
		if (countryCode==null) return "";
		if (countryCode.equals("null")) return "";
		return countryCode;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		languageCode=_rs.getString("LANGUAGE_CODE");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		countryCode=_rs.getString("COUNTRY_CODE");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_LANGUAGE ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		// The leading space keeps ORDER BY apart from the base text, so with only a sort key the
		// query reads SELECT * FROM CENBDT_LANGUAGE  ORDER BY key.
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtLanguage myCenbdtLanguage=new CenbdtLanguage();
				myCenbdtLanguage.loadResultSet(ls_rs);
				myList.addElement(myCenbdtLanguage);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String languageCode;
	private String countryCode;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
