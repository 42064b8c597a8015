/*
 * Reads one CENBDT_INTERFASE_FICH_SAL row by ID_INTERFASE and exposes its CAMPOS_IDA value. read
 * binds the id and returns null when no row exists. Otherwise it fills the new instance through
 * loadResultSet, and it closes the statement in finally.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdtInterfaseFichSal {
	/**
	 * Returns 0 when CAMPOS_IDA is NULL or when the object was never loaded.
	 */
	public long getCamposIda() {
		return camposIda;
	}
	public static CenbdtInterfaseFichSal read(Connection _connection,long _idInterfase) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INTERFASE_FICH_SAL WHERE ID_INTERFASE=?";
		CenbdtInterfaseFichSal refCenbdtInterfaseFichSal=new CenbdtInterfaseFichSal();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idInterfase);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtInterfaseFichSal.loadResultSet(rs);
			else refCenbdtInterfaseFichSal=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtInterfaseFichSal;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idInterfase=_rs.getLong("ID_INTERFASE");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		camposIda=_rs.getLong("CAMPOS_IDA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}

	private long idInterfase;
	private long camposIda;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
