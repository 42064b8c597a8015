/*
 * Maps single rows of the CENOPE_PETR_ESTADOS_AISL table onto objects and back, using plain JDBC.
 * Two bit masks track, per column, whether the value is SQL NULL and whether it still has to be
 * written. Setters and loadResultSet keep those masks current, and insert, update and delete read
 * them to decide which columns and values to send. The column OPTIMIST_LOCK acts as a version
 * number: update and delete match it in the WHERE clause and fail when no row matches. Static
 * helpers run free-form queries, counts and aggregates over the table, and newId draws keys from a
 * named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePetrEstadosAisl
{
	/**
	 * Parameter order here is fixed; insertAll binds its values in exactly this order, with
	 * OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PETR_ESTADOS_AISL(ID_ESTADO_AIS,FEC_HOR_ACT,COD_USUARIO_ACT,DES_ESTADO_AIS,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * A row is removed only if both the key and the version number still match the values held in
	 * memory.
	 */
	private static final String SQL_DELETE="DELETE FROM CENOPE_PETR_ESTADOS_AISL WHERE ID_ESTADO_AIS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ="SELECT * FROM CENOPE_PETR_ESTADOS_AISL WHERE ID_ESTADO_AIS=?";
	/**
	 * Primitive fields cannot hold null, so for the key and the version number only the null bit
	 * shows a NULL column.
	 */
	private long idEstadoAis;
	private java.sql.Date fecHorAct;
	private String codUsuarioAct;
	/**
	 * Version counter for optimistic locking; insert writes 1, and update advances it through
	 * 1..99 and wraps back to 1.
	 */
	private long optimistLock;
	private String desEstadoAis;
	private java.sql.Date fecHorCreacion;
	private String programaAct;
	// one bit per column, set while the column value is null
	private byte __flagsNul = (byte)0xFF;
	// one bit per column, set while the column value is pending to be written
	private byte __flagsMod = (byte)0x00;


	public long getIdEstadoAis() {
		return this.idEstadoAis;
	}

	/**
	 * Bit layout shared by both masks: 0x1 key, 0x2 FEC_HOR_ACT, 0x4 COD_USUARIO_ACT, 0x8
	 * OPTIMIST_LOCK, 0x10 DES_ESTADO_AIS, 0x20 FEC_HOR_CREACION, 0x40 PROGRAMA_ACT; the setter
	 * marks the column pending and clears its null bit.
	 */
	public void setIdEstadoAis(long _idEstadoAis) {
		this.idEstadoAis = _idEstadoAis;
		this.__flagsMod |= 0x1;
		this.__flagsNul &= 0xFE;
	}

	/**
	 * The field is zeroed, but it is the null bit, not the zero, that makes insert and update bind
	 * SQL NULL.
	 */
	public void setNullIdEstadoAis() {
		this.idEstadoAis = 0;
		this.__flagsMod |= 0x1;
		this.__flagsNul |= 0x1;
	}

	/**
	 * Delegates to sumByCriteria; the where text is used verbatim as the SQL condition.
	 */
	public static double sumIdEstadoAis(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ESTADO_AIS");
	}

	public boolean isNullIdEstadoAis() {
		return ((this.__flagsNul & 0x1) != 0);
	}

	public java.sql.Date getFecHorAct() {
		return this.fecHorAct;
	}

	public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.__flagsMod |= 0x2;
		// A null argument sets the null bit instead of clearing it, so setFecHorAct(null) behaves
		// like setNullFecHorAct.
		this.__flagsNul = (byte)(this.fecHorAct == null ? this.__flagsNul | 0x2 : this.__flagsNul & 0xFD);
	}

	/**
	 * Same effect as setFecHorAct, bit for bit.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.__flagsMod |= 0x2;
		this.__flagsNul = (byte)(this.fecHorAct == null ? this.__flagsNul | 0x2 : this.__flagsNul & 0xFD);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.__flagsMod |= 0x2;
		this.__flagsNul |= 0x2;
	}

	public boolean isNullFecHorAct() {
		return ((this.__flagsNul & 0x2) != 0);
	}

	public String getCodUsuarioAct() {
		// Null and the literal text "null" both come back as an empty string, while
		// isNullCodUsuarioAct still reports only the null bit.
		if(codUsuarioAct == null) return "";
		if(codUsuarioAct.equals("null")) return "";
		return this.codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.__flagsMod |= 0x4;
		this.__flagsNul = (byte)(this.codUsuarioAct == null ? this.__flagsNul | 0x4 : this.__flagsNul & 0xFB);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.__flagsMod |= 0x4;
		this.__flagsNul |= 0x4;
	}

	public boolean isNullCodUsuarioAct() {
		return ((this.__flagsNul & 0x4) != 0);
	}

	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Marks the version column pending, but insert and update bind their own version value rather
	 * than reading this bit.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.__flagsMod |= 0x8;
		this.__flagsNul &= 0xF7;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.__flagsMod |= 0x8;
		this.__flagsNul |= 0x8;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return ((this.__flagsNul & 0x8) != 0);
	}

	public String getDesEstadoAis() {
		if(desEstadoAis == null) return "";
		if(desEstadoAis.equals("null")) return "";
		return this.desEstadoAis;
	}

	public void setDesEstadoAis(String _desEstadoAis) {
		this.desEstadoAis = _desEstadoAis;
		this.__flagsMod |= 0x10;
		this.__flagsNul = (byte)(this.desEstadoAis == null ? this.__flagsNul | 0x10 : this.__flagsNul & 0xEF);
	}

	public void setNullDesEstadoAis() {
		this.desEstadoAis = null;
		this.__flagsMod |= 0x10;
		this.__flagsNul |= 0x10;
	}

	public boolean isNullDesEstadoAis() {
		return ((this.__flagsNul & 0x10) != 0);
	}

	public java.sql.Date getFecHorCreacion() {
		return this.fecHorCreacion;
	}

	public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.__flagsMod |= 0x20;
		this.__flagsNul = (byte)(this.fecHorCreacion == null ? this.__flagsNul | 0x20 : this.__flagsNul & 0xDF);
	}

	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.__flagsMod |= 0x20;
		this.__flagsNul = (byte)(this.fecHorCreacion == null ? this.__flagsNul | 0x20 : this.__flagsNul & 0xDF);
	}

	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		this.__flagsMod |= 0x20;
		this.__flagsNul |= 0x20;
	}

	public boolean isNullFecHorCreacion() {
		return ((this.__flagsNul & 0x20) != 0);
	}

	public String getProgramaAct() {
		if(programaAct == null) return "";
		if(programaAct.equals("null")) return "";
		return this.programaAct;
	}

	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		this.__flagsMod |= 0x40;
		this.__flagsNul = (byte)(this.programaAct == null ? this.__flagsNul | 0x40 : this.__flagsNul & 0xBF);
	}

	public void setNullProgramaAct() {
		this.programaAct = null;
		this.__flagsMod |= 0x40;
		this.__flagsNul |= 0x40;
	}

	public boolean isNullProgramaAct() {
		return ((this.__flagsNul & 0x40) != 0);
	}

	public CenopePetrEstadosAisl copy() {
		CenopePetrEstadosAisl newObj = new CenopePetrEstadosAisl();
		// Every branch calls a setter, so the copy starts with all seven pending bits set and an
		// insert of it writes every column; string values pass through the getters, so a stored
		// "null" text arrives as an empty string.
		if((this.__flagsNul & 0x1) != 0)
			newObj.setNullIdEstadoAis();
		else newObj.setIdEstadoAis(this.getIdEstadoAis());
		if((this.__flagsNul & 0x2) !=0)
			newObj.setNullFecHorAct();
		else newObj.setFecHorAct(this.getFecHorAct());
		if((this.__flagsNul & 0x4) != 0)
			newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if((this.__flagsNul & 0x8) != 0)
			newObj.setNullOptimistLock();
		else newObj.setOptimistLock(this.getOptimistLock());
		if((this.__flagsNul & 0x10) != 0)
			newObj.setNullDesEstadoAis();
		else newObj.setDesEstadoAis(this.getDesEstadoAis());
		if((this.__flagsNul & 0x20) !=0)
			newObj.setNullFecHorCreacion();
		else newObj.setFecHorCreacion(this.getFecHorCreacion());
		if((this.__flagsNul & 0x40) != 0)
			newObj.setNullProgramaAct();
		else newObj.setProgramaAct(this.getProgramaAct());
		return newObj;
	}

	/**
	 * Clears the seven column bits of the pending mask one by one; the null mask is left
	 * untouched.
	 */
	protected void resetModifiedFlags(){
		this.__flagsMod = (byte)(this.__flagsMod & 0xFE);
		this.__flagsMod = (byte)(this.__flagsMod & 0xFD);
		this.__flagsMod = (byte)(this.__flagsMod & 0xFB);
		this.__flagsMod = (byte)(this.__flagsMod & 0xF7);
		this.__flagsMod = (byte)(this.__flagsMod & 0xEF);
		this.__flagsMod = (byte)(this.__flagsMod & 0xDF);
		this.__flagsMod = (byte)(this.__flagsMod & 0xBF);
	}

	/**
	 * Marks all seven columns pending again, as after delete, so the next write sends every
	 * column.
	 */
	protected void setModifiedFlags(){
		this.__flagsMod |= 0x1;
		this.__flagsMod |= 0x2;
		this.__flagsMod |= 0x4;
		this.__flagsMod |= 0x8;
		this.__flagsMod |= 0x10;
		this.__flagsMod |= 0x20;
		this.__flagsMod |= 0x40;
	}

	/**
	 * Writes only the columns marked pending plus OPTIMIST_LOCK, building the column list and the
	 * placeholder list side by side so they stay the same length.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(115);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';

		// Missing timestamps are filled with the current time before the column list is built, so
		// both date columns are always sent on insert.
		if((this.__flagsMod & 0x2) == 0) this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		if((this.__flagsMod & 0x20) == 0) this.setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));

		// cFirstTime is a space before the first column and a comma after it, so the list needs no
		// trailing-comma cleanup; with only the key and DES_ESTADO_AIS set, the list is
		// ID_ESTADO_AIS, FEC_HOR_ACT, DES_ESTADO_AIS, FEC_HOR_CREACION, OPTIMIST_LOCK with five
		// placeholders.
		if((this.__flagsMod & 0x1) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_ESTADO_AIS"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if((this.__flagsMod & 0x2) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if((this.__flagsMod & 0x4) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if((this.__flagsMod & 0x10) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("DES_ESTADO_AIS"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if((this.__flagsMod & 0x20) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_CREACION"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if((this.__flagsMod & 0x40) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PROGRAMA_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		// The version column is appended regardless of its pending bit, so a new row always starts
		// with version 1.
		strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append(cFirstTime); strValues.append('?');
		cFirstTime = ',';

		// The capacities given to the buffers are only size hints; the buffers grow as needed.
		StringBuffer strSentence = new StringBuffer(48 + strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO ").append("CENOPE_PETR_ESTADOS_AISL").append("(");
		strSentence.append(strColumns); strSentence.append(") VALUES (");
		strSentence.append(strValues); strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Parameters must be bound in the same order and under the same conditions as the
			// columns above, since iIndex counts placeholders positionally.
			if((this.__flagsMod & 0x1) != 0){
				if((this.__flagsNul & 0x1) != 0) ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex, this.idEstadoAis);
				iIndex++;
			}

			if((this.__flagsMod & 0x2) != 0){
				if((this.__flagsNul & 0x2) != 0) ps.setNull(iIndex, Types.DATE);
				else ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}

			if((this.__flagsMod & 0x4) != 0){
				if((this.__flagsNul & 0x4) != 0) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}

			if((this.__flagsMod & 0x10) != 0){
				if((this.__flagsNul & 0x10) != 0) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, this.desEstadoAis);
				iIndex++;
			}

			if((this.__flagsMod & 0x20) != 0){
				if((this.__flagsNul & 0x20) != 0) ps.setNull(iIndex, Types.DATE);
				else ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
				iIndex++;
			}

			if((this.__flagsMod & 0x40) != 0){
				if((this.__flagsNul & 0x40) != 0) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, this.programaAct);
				iIndex++;
			}

			// The in-memory version is set to 1 to match the value just bound for the new row.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if(ps != null) ps.close();
		}
		// Reached only when executeUpdate returns normally; after an exception the pending bits
		// remain, so a retry sends the same columns.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all seven columns whatever the pending bits say, and, unlike insert, fills no
	 * timestamps: a date never set keeps its initial null bit and is stored as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null; 
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if((this.__flagsNul & 0x1) != 0) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, this.idEstadoAis);
			iIndex++;

			if((this.__flagsNul & 0x2) != 0) ps.setNull(iIndex, Types.DATE);
			else ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			iIndex++;

			if((this.__flagsNul & 0x4) != 0) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;

			if((this.__flagsNul & 0x10) != 0) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, this.desEstadoAis);
			iIndex++;

			if((this.__flagsNul & 0x20) != 0) ps.setNull(iIndex, Types.DATE);
			else ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
			iIndex++;

			if((this.__flagsNul & 0x40) != 0) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, this.programaAct);
			iIndex++;

			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if(ps != null) ps.close();
		}

		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Sends pending columns plus a new version number, guarded by the key and the current version
	 * in the WHERE clause.
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(129);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		// Because this sets bit 0x2 whenever it was clear, FEC_HOR_ACT is always in the SET list
		// and hasColumnToUpdate always ends true.
		if((this.__flagsMod & 0x2) == 0) this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

		if((this.__flagsMod & 0x1) != 0){
			strSet.append(cFirstTime); strSet.append("ID_ESTADO_AIS"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if((this.__flagsMod & 0x2) != 0){
			strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if((this.__flagsMod & 0x4) != 0){
			strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if((this.__flagsMod & 0x10) != 0){
			strSet.append(cFirstTime); strSet.append("DES_ESTADO_AIS"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if((this.__flagsMod & 0x20) != 0){
			strSet.append(cFirstTime); strSet.append("FEC_HOR_CREACION"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if((this.__flagsMod & 0x40) != 0){
			strSet.append(cFirstTime); strSet.append("PROGRAMA_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The version column closes the SET list; its placeholder comes after all pending columns
		// and before the two WHERE placeholders.
		strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

		if(hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(78 + strSet.length());
			strSentence.append("UPDATE ").append("CENOPE_PETR_ESTADOS_AISL").append(" SET ");
			strSentence.append(strSet); 
			strSentence.append(" WHERE ID_ESTADO_AIS=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if ((this.__flagsMod & 0x1) != 0) {
					if((this.__flagsNul & 0x1) != 0) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.idEstadoAis);
					iIndex++;
				}

				if ((this.__flagsMod & 0x2) != 0) {
					if((this.__flagsNul & 0x2) != 0) psUpdate.setNull(iIndex, Types.DATE);
					else psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}

				if ((this.__flagsMod & 0x4) != 0) {
					if((this.__flagsNul & 0x4) != 0) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}

				if ((this.__flagsMod & 0x10) != 0) {
					if((this.__flagsNul & 0x10) != 0) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, this.desEstadoAis);
					iIndex++;
				}

				if ((this.__flagsMod & 0x20) != 0) {
					if((this.__flagsNul & 0x20) != 0) psUpdate.setNull(iIndex, Types.DATE);
					else psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
					iIndex++;
				}

				if ((this.__flagsMod & 0x40) != 0) {
					if((this.__flagsNul & 0x40) != 0) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, this.programaAct);
					iIndex++;
				}

				// Next version derives from the current one: 5 becomes 6, and 99 wraps to 1, so
				// values stay within 1..99.
				if(this.optimistLock<99) lNextOptimistLock = this.optimistLock+1;
				else lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// WHERE binds the key and the version as held in memory, so a row changed by
				// someone else since it was read no longer matches.
				psUpdate.setLong(iIndex, this.idEstadoAis);
				iIndex++;

				psUpdate.setLong(iIndex, this.optimistLock);

				// Zero affected rows means the key is gone or the version moved on; the exception
				// leaves the in-memory version and pending bits unchanged.
				if(psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_PETR_ESTADOS_AISL");

			} finally {
				if(psUpdate != null) psUpdate.close();
			}

			// The new version is stored only after the row was actually updated, keeping memory
			// and table in step for the next call.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Needs the key and version from a prior read or write; a mismatch affects zero rows and
	 * raises the exception.
	 */
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, this.idEstadoAis);
			iIndex++;

			ps.setLong(iIndex, this.optimistLock);

			if(ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_PETR_ESTADOS_AISL");
		} finally {
			if(ps != null) ps.close();
		}
		// Flags every column pending so the object, if inserted again, writes all its values.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Looks up one row by key and returns a fully loaded object, or null when no row has that key.
	 */
	public static CenopePetrEstadosAisl read(Connection _connection, long _idEstadoAis) throws SQLException {
		CenopePetrEstadosAisl refCenopePetrEstadosAisl = new CenopePetrEstadosAisl();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idEstadoAis);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if(rs.next()) {
			refCenopePetrEstadosAisl.loadResultSet(rs);
		} else {
			// No matching row: the empty instance is discarded and null is returned.
			refCenopePetrEstadosAisl = null;
		}
		ps.close();
		return refCenopePetrEstadosAisl;
	}

	/**
	 * Copies the current row into the fields by column name and sets each null bit from wasNull
	 * right after reading that column.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idEstadoAis = _rs.getLong("ID_ESTADO_AIS");
		this.__flagsNul = (byte)(_rs.wasNull() ? this.__flagsNul | 0x1 : this.__flagsNul & 0xFE);
		// The column is read twice here; wasNull on the next line refers to the second read, which
		// is the last one made before it.
		if(_rs.getDate("FEC_HOR_ACT") != null) this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else this.fecHorAct = null;
		this.__flagsNul = (byte)(_rs.wasNull() ? this.__flagsNul | 0x2 : this.__flagsNul & 0xFD);
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.__flagsNul = (byte)(_rs.wasNull() ? this.__flagsNul | 0x4 : this.__flagsNul & 0xFB);
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.__flagsNul = (byte)(_rs.wasNull() ? this.__flagsNul | 0x8 : this.__flagsNul & 0xF7);
		this.desEstadoAis = _rs.getString("DES_ESTADO_AIS");
		this.__flagsNul = (byte)(_rs.wasNull() ? this.__flagsNul | 0x10 : this.__flagsNul & 0xEF);
		if(_rs.getDate("FEC_HOR_CREACION") != null) this.fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else this.fecHorCreacion = null;
		this.__flagsNul = (byte)(_rs.wasNull() ? this.__flagsNul | 0x20 : this.__flagsNul & 0xDF);
		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.__flagsNul = (byte)(_rs.wasNull() ? this.__flagsNul | 0x40 : this.__flagsNul & 0xBF);
		// A freshly loaded object has nothing pending, so a following update sends only columns
		// changed after the load plus FEC_HOR_ACT and the version.
		this.resetModifiedFlags();
	}

	/**
	 * Runs a SELECT over the whole table with the caller's condition and sort text inserted
	 * verbatim, and loads every row into a Vector at once; no rows gives an empty Vector.
	 */
	public static Vector search(Connection _connection,String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM " + "CENOPE_PETR_ESTADOS_AISL" + " ";

		// Null or blank strings omit the clause entirely, so search(conn, null, null) returns the
		// full table.
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " "; 

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePetrEstadosAisles = new Vector();
		while(ls_rs.next()) {
			CenopePetrEstadosAisl myCenopePetrEstadosAisl = new CenopePetrEstadosAisl();
			myCenopePetrEstadosAisl.loadResultSet(ls_rs);
			myCenopePetrEstadosAisles.addElement(myCenopePetrEstadosAisl);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePetrEstadosAisles;
	}

	/**
	 * Same query as search, but rows are loaded lazily; the statement stays open until the caller
	 * calls close on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM " + "CENOPE_PETR_ESTADOS_AISL" + " ";

		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " "; 

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePetrEstadosAisles = new SQLIterator(ls_rs);
		return itCenopePetrEstadosAisles;
	}

	/** Implements iterator on the cenopePetrEstadosAisles in the table
	 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * rs is the open cursor and ne records whether it is positioned on an unread row.
		 */
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Reads one row ahead at construction, so hasNext only reports the stored flag and
			// never moves the cursor.
			ne = rs.next();
		}

		public boolean hasNext () throws SQLException {
			return ne;
		}// end method hasNext

		/** Return the next object within the iteration
		 */
		public Object next() throws SQLException {
			// Loads the current row, then advances the cursor and stores whether another row
			// exists; past the end it throws NoSuchElementException.
			if(hasNext()) {
				CenopePetrEstadosAisl myCenopePetrEstadosAisl = new CenopePetrEstadosAisl();
				myCenopePetrEstadosAisl.loadResultSet(rs);
				ne = rs.next();
				return myCenopePetrEstadosAisl;
			} else throw new java.util.NoSuchElementException();
		}

		/** Close database sources */
		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, then both are closed,
			// releasing what searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}//end class SQLIterator implements ISQLIterator 

	/**
	 * COUNT(*) returns exactly one row even when nothing matches, so the single next call is
	 * enough and the count can be 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENOPE_PETR_ESTADOS_AISL" + " ";
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Only the key and version columns are summed through the public wrappers; a SUM over no rows
	 * is SQL NULL, which getDouble reports as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM " + "CENOPE_PETR_ESTADOS_AISL" + " ";
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies an SQL aggregate named by _function to any column; the function name, column and
	 * condition are all inserted verbatim into the query text.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM " + "CENOPE_PETR_ESTADOS_AISL" + " ";
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results become Double and timestamp results become java.sql.Date; other
			// types pass through as returned, and a NULL aggregate or no row gives null.
			if(obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else
				if(obj_result instanceof Timestamp)
					obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of CENOPE_SEQ_PETR_ESTADOS_AISL from the default generator and stores
	 * it as the key, marking the key column pending for insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdEstadoAis(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PETR_ESTADOS_AISL", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared pool for the sequence call and returns it in finally,
	 * even when the call throws.
	 */
	public void newId() throws SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
			} finally {
				if (conn != null)
					refPool.freeConnection(conn);
			}
	}

}
