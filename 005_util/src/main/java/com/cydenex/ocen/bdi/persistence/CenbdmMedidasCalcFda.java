/*
 * Holds one CENBDM_MEDIDAS_CALC_FDA row in memory, inserts it, or fills it from a JDBC result set.
 * Two bitmasks give each field a bit (1 COD_ASOCIACION, 2 FECHA, 4 OPTIMIST_LOCK): one marks
 * fields set since the last insert or load, the other marks SQL NULL. insert writes only the
 * marked columns plus OPTIMIST_LOCK, then clears the modified mask.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

public class CenbdmMedidasCalcFda {
	public void setCodAsociacion(long _codAsociacion) {
		codAsociacion=_codAsociacion;
		__flagsMod|=1L;
		__flagsNul&=~1L;
	}
	public void setFechaExtended(java.util.Date _fecha) {
		fecha=(_fecha==null?null:new Date(_fecha.getTime()));
		__flagsMod|=2L;
		__flagsNul=(fecha==null?__flagsNul|2L:__flagsNul&~2L);
	}
	public boolean insert(Connection _connection) throws SQLException {
		final String SENTENCE="INSERT INTO CENBDM_MEDIDAS_CALC_FDA(";
		StringBuffer strColumns=new StringBuffer();
		StringBuffer strValues=new StringBuffer();
		// Separator written before each column and placeholder: a space first, then a comma,
		// giving ( "COD_ASOCIACION","FECHA","OPTIMIST_LOCK") VALUES ( ?,?,?) when both setters
		// were called.
		char cFirstTime=' ';
		if ((__flagsMod&1L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_ASOCIACION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&2L)!=0) { strColumns.append(cFirstTime).append('"').append("FECHA").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=',';
		StringBuffer strSentence=new StringBuffer();
		strSentence.append(SENTENCE).append(strColumns).append(") VALUES (").append(strValues).append(")");
		java.sql.PreparedStatement ps=null;
		// Parameters must be bound in the same order of flag tests as the columns above, or values
		// land in the wrong columns.
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(strSentence.toString());
			if ((__flagsMod&1L)!=0) {
				if ((__flagsNul&1L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,codAsociacion);
				++iIndex;
			}
			if ((__flagsMod&2L)!=0) {
				if ((__flagsNul&2L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecha.getTime()));
				++iIndex;
			}
			// Every new row gets lock value 1, and the field is set to match.
			ps.setLong(iIndex,1);
			optimistLock=1;
			__flagsNul&=~4L;
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		__flagsMod=0;
		return true;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codAsociacion=_rs.getLong("COD_ASOCIACION");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		java.sql.Timestamp tsFecha=_rs.getTimestamp("FECHA");
		fecha=(tsFecha==null?null:new Date(tsFecha.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		__flagsMod=0;
	}

	private long codAsociacion;
	private Date fecha;
	private long optimistLock;
	/**
	 * All bits set, so each field counts as NULL until a setter or a load clears its bit.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
