/*
 * Persists rows of CENBDT_DOC_ENTIDADES_DOCUM, which link a document id to an entity type and an
 * entity id, together with an audit user, program and times. Setters record each changed column in
 * the __flagsMod bitmask and its nullness in __flagsNul. insert writes only the flagged columns
 * plus OPTIMIST_LOCK, and delete removes a row only when both the id and the lock value still
 * match. Unless newId ran first, ID_DOC_ENTIDADES_DOCUM is left out of the INSERT. loadResultSet
 * and search read rows back and clear the change mask.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtDocEntidadesDocum {
	public long getIdDocum() {
		return idDocum;
	}
	public void setIdDocum(long _idDocum) {
		idDocum=_idDocum;
		// Bit 2 marks ID_DOCUM as changed and not null; each setter uses its own bit, from 2
		// through 128, in the order the columns are listed.
		__flagsMod|=2L;
		__flagsNul&=~2L;
	}
	public long getIdTipoEntidad() {
		return idTipoEntidad;
	}
	public void setIdTipoEntidad(long _idTipoEntidad) {
		idTipoEntidad=_idTipoEntidad;
		__flagsMod|=4L;
		__flagsNul&=~4L;
	}
	public void setIdEntidad(long _idEntidad) {
		idEntidad=_idEntidad;
		__flagsMod|=8L;
		__flagsNul&=~8L;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct=_codUsuarioAct;
		__flagsMod|=16L;
		// String setters accept null: the column is still flagged as changed, and its null bit
		// makes insert bind SQL NULL.
		__flagsNul=(codUsuarioAct==null?__flagsNul|16L:__flagsNul&~16L);
	}
	public void setProgramaAct(String _programaAct) {
		programaAct=_programaAct;
		__flagsMod|=32L;
		__flagsNul=(programaAct==null?__flagsNul|32L:__flagsNul&~32L);
	}
	public void setFecHorActExtended(java.util.Date _fecHorAct) {
		// The value is copied into a new java.sql.Date with the same millisecond value, so later
		// changes to the caller's object do not reach this field; a null argument clears the value
		// and sets bit 64.
		fecHorAct=(_fecHorAct==null?null:new Date(_fecHorAct.getTime()));
		__flagsMod|=64L;
		__flagsNul=(fecHorAct==null?__flagsNul|64L:__flagsNul&~64L);
	}
	public void setFecHorCreacionExtended(java.util.Date _fecHorCreacion) {
		fecHorCreacion=(_fecHorCreacion==null?null:new Date(_fecHorCreacion.getTime()));
		__flagsMod|=128L;
		__flagsNul=(fecHorCreacion==null?__flagsNul|128L:__flagsNul&~128L);
	}
	public boolean insert(Connection _connection) throws SQLException {
		final String SENTENCE="INSERT INTO CENBDT_DOC_ENTIDADES_DOCUM(";
		StringBuffer strColumns=new StringBuffer();
		StringBuffer strValues=new StringBuffer();
		char cFirstTime=' ';
		// cFirstTime is a space before the first column and a comma after it. Example: with only
		// bits 2 and 16 set, the columns become "ID_DOCUM","COD_USUARIO_ACT","OPTIMIST_LOCK" with
		// a leading space, and the values become ?,?,? with a leading space.
		if ((__flagsMod&1L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_DOC_ENTIDADES_DOCUM").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&2L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_DOCUM").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&4L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_TIPO_ENTIDAD").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&8L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_ENTIDAD").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&16L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&32L)!=0) { strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&64L)!=0) { strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&128L)!=0) { strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		// OPTIMIST_LOCK is inserted whatever the flags are, so a new row starts with lock value 1.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=',';
		StringBuffer strSentence=new StringBuffer();
		strSentence.append(SENTENCE).append(strColumns).append(") VALUES (").append(strValues).append(")");
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in the same bit order used to build the column list, with
			// iIndex advanced only for flagged columns; otherwise values land in the wrong
			// columns.
			if ((__flagsMod&1L)!=0) {
				if ((__flagsNul&1L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idDocEntidadesDocum);
				++iIndex;
			}
			if ((__flagsMod&2L)!=0) {
				if ((__flagsNul&2L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idDocum);
				++iIndex;
			}
			if ((__flagsMod&4L)!=0) {
				if ((__flagsNul&4L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idTipoEntidad);
				++iIndex;
			}
			if ((__flagsMod&8L)!=0) {
				if ((__flagsNul&8L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idEntidad);
				++iIndex;
			}
			if ((__flagsMod&16L)!=0) {
				if ((__flagsNul&16L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codUsuarioAct);
				++iIndex;
			}
			if ((__flagsMod&32L)!=0) {
				if ((__flagsNul&32L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,programaAct);
				++iIndex;
			}
			if ((__flagsMod&64L)!=0) {
				if ((__flagsNul&64L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			if ((__flagsMod&128L)!=0) {
				if ((__flagsNul&128L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
				++iIndex;
			}
			// The lock is bound last, matching its last place in the column list; the field and
			// its null bit are set before executeUpdate runs.
			ps.setLong(iIndex,1);
			optimistLock=1;
			__flagsNul&=~256L;
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		// Clearing the mask after a successful insert means a second insert call would write only
		// OPTIMIST_LOCK.
		__flagsMod=0;
		return true;
	}
	/**
	 * Deletes by id only when OPTIMIST_LOCK still equals the value this object holds. If no row is
	 * affected, whether because the row is gone or because its lock value differs,
	 * GcgcCorruptedRegisterException is thrown.
	 */
	public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
		final String SENTENCE="DELETE FROM CENBDT_DOC_ENTIDADES_DOCUM WHERE ID_DOC_ENTIDADES_DOCUM=? AND OPTIMIST_LOCK=?";
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,idDocEntidadesDocum);
			++iIndex;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows deleted in table CENBDT_DOC_ENTIDADES_DOCUM");
		} finally {
			if (ps!=null) ps.close();
		}
		// After a delete, a mask of -1 flags every column as changed.
		__flagsMod=-1L;
		return true;
	}
	/**
	 * Each column is read by name and followed at once by wasNull, which keeps null bits 1 to 256
	 * in step with the nine columns.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idDocEntidadesDocum=_rs.getLong("ID_DOC_ENTIDADES_DOCUM");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		idDocum=_rs.getLong("ID_DOCUM");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		idTipoEntidad=_rs.getLong("ID_TIPO_ENTIDAD");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		idEntidad=_rs.getLong("ID_ENTIDAD");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		programaAct=_rs.getString("PROGRAMA_ACT");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		java.sql.Timestamp tsFecHorAct=_rs.getTimestamp("FEC_HOR_ACT");
		// getTimestamp returns null for SQL NULL, so the field stays null; otherwise the
		// millisecond value is kept in a java.sql.Date.
		fecHorAct=(tsFecHorAct==null?null:new Date(tsFecHorAct.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		java.sql.Timestamp tsFecHorCreacion=_rs.getTimestamp("FEC_HOR_CREACION");
		fecHorCreacion=(tsFecHorCreacion==null?null:new Date(tsFecHorCreacion.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(_rs.wasNull()?__flagsNul|256L:__flagsNul&~256L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_DOC_ENTIDADES_DOCUM ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtDocEntidadesDocum myCenbdtDocEntidadesDocum=new CenbdtDocEntidadesDocum();
				myCenbdtDocEntidadesDocum.loadResultSet(ls_rs);
				myList.addElement(myCenbdtDocEntidadesDocum);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}
	/**
	 * Asks the default sequence generator for the next value of CENBDT_SEQ_DOC_ENTIDADES_DOCUM,
	 * passing this class name and the caller's connection. It then flags the id as changed and
	 * non-null so that insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		idDocEntidadesDocum=isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENBDT_SEQ_DOC_ENTIDADES_DOCUM",this.getClass().getName(),_connection);
		__flagsMod|=1L;
		__flagsNul&=~1L;
	}

	private long idDocEntidadesDocum;
	private long idDocum;
	private long idTipoEntidad;
	private long idEntidad;
	private String codUsuarioAct;
	private String programaAct;
	private Date fecHorAct;
	private Date fecHorCreacion;
	private long optimistLock;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
