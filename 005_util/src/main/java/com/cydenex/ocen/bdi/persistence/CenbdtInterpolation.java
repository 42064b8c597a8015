/*
 * Maps one row of the CENBDT_INTERPOLATION table to an object holding its ID_INTERPOLATION value.
 * read looks a row up by that key with a parameterized query and fills a new instance through
 * loadResultSet. It returns null when no row matches.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdtInterpolation {
	public long getIdInterpolation() {
		return idInterpolation;
	}
	public static CenbdtInterpolation read(Connection _connection,long _idInterpolation) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INTERPOLATION WHERE ID_INTERPOLATION=?";
		CenbdtInterpolation refCenbdtInterpolation=new CenbdtInterpolation();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idInterpolation);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtInterpolation.loadResultSet(rs);
			else refCenbdtInterpolation=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtInterpolation;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idInterpolation=_rs.getLong("ID_INTERPOLATION");
		// Bit 1 of __flagsNul records whether the column was SQL NULL, since getLong then yields
		// 0.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		__flagsMod=0;
	}

	private long idInterpolation;
	/**
	 * Every bit starts set, so each column counts as null until loadResultSet clears its bit.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
