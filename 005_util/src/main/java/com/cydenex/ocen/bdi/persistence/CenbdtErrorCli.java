/*
 * Looks up an error description in CENBDT_ERROR_CLI by error code and language code. read binds
 * both keys to a prepared statement, loads the first matching row through loadResultSet, and
 * returns null when none exists. getDesError then returns the text, showing NULL or the literal
 * "null" as an empty string.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdtErrorCli {
	public String getDesError() {
		if (desError==null) return "";
		if (desError.equals("null")) return "";
		return desError;
	}
	public static CenbdtErrorCli read(Connection _connection,String _codError,String _codIdioma) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_ERROR_CLI WHERE COD_ERROR=? AND COD_IDIOMA=?";
		CenbdtErrorCli refCenbdtErrorCli=new CenbdtErrorCli();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			// Keys are bound in the order of the placeholders: the error code first, then the
			// language.
			ps.setString(iIndex,_codError);
			++iIndex;
			ps.setString(iIndex,_codIdioma);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtErrorCli.loadResultSet(rs);
			else refCenbdtErrorCli=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtErrorCli;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codError=_rs.getString("COD_ERROR");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codIdioma=_rs.getString("COD_IDIOMA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		desError=_rs.getString("DES_ERROR");
		// Bit 4 is set when DES_ERROR is NULL, and getDesError returns an empty string in that
		// case.
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		__flagsMod=0;
	}

	private String codError;
	private String codIdioma;
	private String desError;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
