/*
 * Maps CENBDT_INFORME_PLANTILLA rows, linking a report template code to a document id. read finds
 * one row by COD_INFORME_PLANTILLA, given either as a number or as text, returns null when none
 * matches, and getIdDocum gives the linked id.
 */
package com.cydenex.ocen.bdi.report.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdtInformePlantilla {
	public long getIdDocum() {
		return idDocum;
	}
	public static CenbdtInformePlantilla read(Connection _connection,long _codInformePlantilla) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INFORME_PLANTILLA WHERE COD_INFORME_PLANTILLA=?";
		CenbdtInformePlantilla refCenbdtInformePlantilla=new CenbdtInformePlantilla();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_codInformePlantilla);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtInformePlantilla.loadResultSet(rs);
			else refCenbdtInformePlantilla=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtInformePlantilla;
	}
	/** Lectura por el codigo del informe en texto, como lo guarda CENBDT_BATCH_PLANTILLA */
	public static CenbdtInformePlantilla read(Connection _connection,String _codInformePlantilla) throws SQLException {
		// Trims, then parses: " 42 " reads code 42. Text that is not a long throws
		// NumberFormatException, and a null argument throws NullPointerException, both before any
		// query runs.
		return read(_connection,Long.parseLong(_codInformePlantilla.trim()));
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codInformePlantilla=_rs.getLong("COD_INFORME_PLANTILLA");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		idDocum=_rs.getLong("ID_DOCUM");
		// A NULL ID_DOCUM sets bit 2 and reads as 0 through getIdDocum.
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}

	private long codInformePlantilla;
	private long idDocum;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
