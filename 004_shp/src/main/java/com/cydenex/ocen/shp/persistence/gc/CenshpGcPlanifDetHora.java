/*
 * Maps rows of table CENSHP_GC_PLANIF_DET_HORA to objects: each instance holds nine columns, and
 * each column has a value, a null flag and a modified flag. Setters mark columns modified; insert
 * and update build their SQL from the modified columns only, and flags are reset after a
 * successful write or a load from a result set. OPTIMIST_LOCK acts as a version counter: inserts
 * write 1, update increments it and requires the old value in its WHERE clause, delete also
 * requires it, and zero affected rows raise GcgcCorruptedRegisterException. Static search, count,
 * sum, min and max methods splice caller-supplied WHERE and ORDER BY text into queries, and newId
 * takes the key from a database sequence.
 */
package com.cydenex.ocen.shp.persistence.gc;

import isf.db.Pool;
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

public class CenshpGcPlanifDetHora {

	/**
	 * Fixed statement for insertAll; it binds parameters in exactly this column order, with
	 * OPTIMIST_LOCK as the ninth placeholder, so any column added here must be bound at the same
	 * position there.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_PLANIF_DET_HORA(ID_GC_PLANIF_DET_HORA,ID_GC_PLANIF_DET,N_HORA,FEC_HOR_ACT,COD_USUARIO_ACT,ENERGIA,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * A row is deleted only when both the key and the version counter still match the values held
	 * in this object.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_PLANIF_DET_HORA WHERE ID_GC_PLANIF_DET_HORA=? AND OPTIMIST_LOCK=?";
	/**
	 * Reads every column by primary key; loadResultSet picks columns by name, so the column order
	 * returned by SELECT * does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSHP_GC_PLANIF_DET_HORA WHERE ID_GC_PLANIF_DET_HORA=?";

	// Columns and modified flags

	// idGcPlanifDetHora
	private long idGcPlanifDetHora;
	/**
	 * Null flags start true and modified flags start false, so a fresh object reports every column
	 * as null and insert skips every column the caller never set, apart from the two defaulted
	 * dates and OPTIMIST_LOCK.
	 */
	private boolean idGcPlanifDetHoraNull = true;
	private boolean idGcPlanifDetHoraModified = false;

	// idGcPlanifDet
	private long idGcPlanifDet;
	private boolean idGcPlanifDetNull = true;
	private boolean idGcPlanifDetModified = false;

	// nHora
	private long nHora;
	private boolean nHoraNull = true;
	private boolean nHoraModified = false;

	// fecHorAct
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	// codUsuarioAct
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	// optimistLock
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	// energia
	private long energia;
	private boolean energiaNull = true;
	private boolean energiaModified = false;

	// fecHorCreacion
	private java.sql.Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	// programaAct
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	// Getters and setters

	public long getIdGcPlanifDetHora() {
		return idGcPlanifDetHora;
	}

	/**
	 * Marks the column modified and non-null, so the next insert or update includes it in its
	 * column list and binds this value.
	 */
	public void setIdGcPlanifDetHora(long _idGcPlanifDetHora) {
		idGcPlanifDetHora = _idGcPlanifDetHora;
		idGcPlanifDetHoraModified = true;
		idGcPlanifDetHoraNull = false;
	}

	/**
	 * Stores 0 but sets the null flag, so insert and update bind SQL NULL; the getter still
	 * returns 0, so callers must check isNullIdGcPlanifDetHora to tell a null from a real zero.
	 */
	public void setNullIdGcPlanifDetHora() {
		idGcPlanifDetHora = 0;
		idGcPlanifDetHoraModified = true;
		idGcPlanifDetHoraNull = true;
	}

	/**
	 * Returns SUM of the column over rows matching the raw WHERE text; see sumByCriteria for the
	 * empty case.
	 */
	public static double sumIdGcPlanifDetHora(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GC_PLANIF_DET_HORA");
	}

	public boolean isNullIdGcPlanifDetHora() {
		return idGcPlanifDetHoraNull;
	}

	public long getIdGcPlanifDet() {
		return idGcPlanifDet;
	}

	public void setIdGcPlanifDet(long _idGcPlanifDet) {
		idGcPlanifDet = _idGcPlanifDet;
		idGcPlanifDetModified = true;
		idGcPlanifDetNull = false;
	}

	public void setNullIdGcPlanifDet() {
		idGcPlanifDet = 0;
		idGcPlanifDetModified = true;
		idGcPlanifDetNull = true;
	}

	public static double sumIdGcPlanifDet(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GC_PLANIF_DET");
	}

	public boolean isNullIdGcPlanifDet() {
		return idGcPlanifDetNull;
	}

	public long getNHora() {
		return nHora;
	}

	public void setNHora(long _nHora) {
		nHora = _nHora;
		nHoraModified = true;
		nHoraNull = false;
	}

	public void setNullNHora() {
		nHora = 0;
		nHoraModified = true;
		nHoraNull = true;
	}

	public static double sumNHora(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "N_HORA");
	}

	public boolean isNullNHora() {
		return nHoraNull;
	}

	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * A null argument sets the null flag, so it has the same effect as setNullFecHorAct.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Does exactly what setFecHorAct does: stores the value, marks it modified and derives the
	 * null flag from the argument.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Returns "" both for a Java null and for the literal text "null"; isNullCodUsuarioAct still
	 * reports the real null flag, so the two can disagree when the stored text is "null".
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * insert, insertAll and update call this after writing, so the field matches the counter
	 * stored in the row and the next update or delete can match on it.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getEnergia() {
		return energia;
	}

	public void setEnergia(long _energia) {
		energia = _energia;
		energiaModified = true;
		energiaNull = false;
	}

	public void setNullEnergia() {
		energia = 0;
		energiaModified = true;
		energiaNull = true;
	}

	public static double sumEnergia(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ENERGIA");
	}

	public boolean isNullEnergia() {
		return energiaNull;
	}

	public java.sql.Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	public String getProgramaAct() {
		if (programaAct == null) return "";
		if (programaAct.equals("null")) return "";
		return programaAct;
	}

	public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return programaActNull;
	}

	// Copy and modified flags

	public CenshpGcPlanifDetHora copy() {
		// Copies through the setters, and both set and setNull mark a column modified, so every
		// column of the copy is flagged modified and an insert of the copy writes all of them.
		// String columns are copied through their getters, so a stored "null" text arrives in the
		// copy as "".
		CenshpGcPlanifDetHora newObj = new CenshpGcPlanifDetHora();
		if (idGcPlanifDetHoraNull)
			newObj.setNullIdGcPlanifDetHora();
		else
			newObj.setIdGcPlanifDetHora(getIdGcPlanifDetHora());
		if (idGcPlanifDetNull)
			newObj.setNullIdGcPlanifDet();
		else
			newObj.setIdGcPlanifDet(getIdGcPlanifDet());
		if (nHoraNull)
			newObj.setNullNHora();
		else
			newObj.setNHora(getNHora());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (energiaNull)
			newObj.setNullEnergia();
		else
			newObj.setEnergia(getEnergia());
		if (fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacion(getFecHorCreacion());
		if (programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(getProgramaAct());
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and after loadResultSet, so the object
	 * counts as unchanged relative to the row it matches.
	 */
	protected void resetModifiedFlags() {
		idGcPlanifDetHoraModified = false;
		idGcPlanifDetModified = false;
		nHoraModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		energiaModified = false;
		fecHorCreacionModified = false;
		programaActModified = false;
	}

	/**
	 * Used after delete: once every column is flagged modified, a later insert of the same object
	 * writes all columns again.
	 */
	protected void setModifiedFlags() {
		idGcPlanifDetHoraModified = true;
		idGcPlanifDetModified = true;
		nHoraModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		energiaModified = true;
		fecHorCreacionModified = true;
		programaActModified = true;
	}

	// Database methods

	public boolean insert(Connection _connection) throws SQLException {
		// Column names and "?" placeholders are built in parallel. cFirstTime is a space before
		// the first entry and a comma after it, so no trailing separator has to be removed.
		StringBuffer strColumns = new StringBuffer(144);
		StringBuffer strValues = new StringBuffer(27);
		char cFirstTime = ' ';
		// Both date columns default to the current time when the caller has not touched them. A
		// column set explicitly to null stays null, because setNull also marks it modified.
		if (!fecHorActModified) setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		if (!fecHorCreacionModified) setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		if (idGcPlanifDetHoraModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GC_PLANIF_DET_HORA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idGcPlanifDetModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GC_PLANIF_DET");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (nHoraModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("N_HORA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (energiaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENERGIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always appended last, so the list is never empty and there is one
		// placeholder per modified column plus one. For example, on a fresh object where only
		// setNHora and setEnergia were called, the order is N_HORA, FEC_HOR_ACT, ENERGIA,
		// FEC_HOR_CREACION, OPTIMIST_LOCK, which gives five placeholders.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_GC_PLANIF_DET_HORA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex advances only for modified columns, tested in the same order as the column list
		// above, so the bind blocks and the list-building blocks must be changed together or
		// values land in the wrong columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idGcPlanifDetHoraModified) {
				if (idGcPlanifDetHoraNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idGcPlanifDetHora);
				}
				iIndex++;
			}
			if (idGcPlanifDetModified) {
				if (idGcPlanifDetNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idGcPlanifDet);
				}
				iIndex++;
			}
			if (nHoraModified) {
				if (nHoraNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, nHora);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// Dates are bound as Timestamp built from getTime() milliseconds, so any
					// time-of-day the Date carries is passed to the driver; a null date is bound
					// as Types.DATE.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (energiaModified) {
				if (energiaNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, energia);
				}
				iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}
			// The version counter of a new row is always 1, whatever value or null flag the field
			// held; the field is then set to 1 to match.
			ps.setLong(iIndex, (long)1);
			setOptimistLock((long)1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		// Resetting modified flags
		resetModifiedFlags();
		// Returns true on every path that does not throw; database failures arrive as
		// SQLException, and in that case the flags are left as they were.
		return true;
	}

	/**
	 * Writes all nine columns whatever the modified flags say, and unlike insert it does not
	 * default the dates, so a date that was never set is written as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idGcPlanifDetHoraNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idGcPlanifDetHora);
			}
			iIndex++;
			if (idGcPlanifDetNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idGcPlanifDet);
			}
			iIndex++;
			if (nHoraNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, nHora);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (energiaNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, energia);
			}
			iIndex++;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if (programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			ps.setLong(iIndex, (long)1);
			setOptimistLock((long)1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		// Resetting modified flags
		resetModifiedFlags();
		return true;
	}

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(162);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Holds the counter value that this update writes; the field itself changes only after the
		// row is confirmed updated.
		long lNextOptimistLock = 1;
		// Only FEC_HOR_ACT is refreshed automatically here, not FEC_HOR_CREACION. Because this
		// line leaves FEC_HOR_ACT flagged modified, hasColumnToUpdate is true on every call and
		// the statement is always executed.
		if (!fecHorActModified) setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		if (idGcPlanifDetHoraModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GC_PLANIF_DET_HORA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idGcPlanifDetModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GC_PLANIF_DET");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nHoraModified) {
			strSet.append(cFirstTime);
			strSet.append("N_HORA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaModified) {
			strSet.append(cFirstTime);
			strSet.append("ENERGIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always in the SET list, but it does not count toward hasColumnToUpdate,
		// which tracks data columns only.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			// The SET list is followed by a WHERE clause on the key and the old version counter,
			// which take the last two placeholders.
			StringBuffer strSentence = new StringBuffer(87 + strSet.length());
			strSentence.append("UPDATE CENSHP_GC_PLANIF_DET_HORA SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_GC_PLANIF_DET_HORA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idGcPlanifDetHoraModified) {
					if (idGcPlanifDetHoraNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idGcPlanifDetHora);
					}
					iIndex++;
				}
				if (idGcPlanifDetModified) {
					if (idGcPlanifDetNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idGcPlanifDet);
					}
					iIndex++;
				}
				if (nHoraModified) {
					if (nHoraNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, nHora);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (energiaModified) {
					if (energiaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, energia);
					}
					iIndex++;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				if (programaActModified) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}
				// The counter cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any
				// larger value wraps to 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idGcPlanifDetHora);
				iIndex++;
				// The old counter value from this object goes into the WHERE clause, so the update
				// succeeds only if no other write has changed the row since it was loaded.
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the row is gone or its counter no longer matches; the exception
				// skips the lines that follow, so the local counter and modified flags stay as
				// they were.
				if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANIF_DET_HORA");
			} finally {
				if (psUpdate != null) psUpdate.close();
			}
			// Resetting modified flags
			setOptimistLock(lNextOptimistLock);
			// Runs only after a matched update, leaving the object clean and holding the new
			// counter value.
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Zero deleted rows, from a missing row or a stale counter, raise
	 * GcgcCorruptedRegisterException instead of returning false.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idGcPlanifDetHora);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANIF_DET_HORA");
		} finally {
			if (ps != null) ps.close();
		}
		// Marking all columns as modified
		setModifiedFlags();
		// Returns true on every path that does not throw; the in-memory values are kept, with
		// every column flagged modified.
		return true;
	}

	/**
	 * Returns null when no row has the key; otherwise the first row is loaded into a new object
	 * whose flags are all clean.
	 */
	public static CenshpGcPlanifDetHora read(Connection _connection, long _idGcPlanifDetHora) throws SQLException {
		CenshpGcPlanifDetHora refCenshpGcPlanifDetHora = new CenshpGcPlanifDetHora();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idGcPlanifDetHora);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenshpGcPlanifDetHora.loadResultSet(rs);
		} else {
			refCenshpGcPlanifDetHora = null;
		}
		ps.close();
		return refCenshpGcPlanifDetHora;
	}

	/**
	 * Each getter is followed by wasNull to set the null flag, because getLong returns 0 for SQL
	 * NULL. Reading by column name works for any select that returns these columns.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idGcPlanifDetHora = _rs.getLong("ID_GC_PLANIF_DET_HORA");
		idGcPlanifDetHoraNull = _rs.wasNull();
		idGcPlanifDet = _rs.getLong("ID_GC_PLANIF_DET");
		idGcPlanifDetNull = _rs.wasNull();
		nHora = _rs.getLong("N_HORA");
		nHoraNull = _rs.wasNull();
		// The date is fetched twice; the wasNull check below reflects the most recent getDate call
		// on this column.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct =null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		energia = _rs.getLong("ENERGIA");
		energiaNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion =null;
		}
		fecHorCreacionNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		// Resetting modified flags
		resetModifiedFlags();
	}

	/**
	 * The WHERE and ORDER BY texts are inserted into the SQL as given, and a null or blank text
	 * leaves its clause out. The result is a Vector with one loaded object per row, which is empty
	 * when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_GC_PLANIF_DET_HORA ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpGcPlanifDetHoraes = new Vector();
		while (ls_rs.next()) {
			CenshpGcPlanifDetHora myCenshpGcPlanifDetHora = new CenshpGcPlanifDetHora();
			myCenshpGcPlanifDetHora.loadResultSet(ls_rs);
			myCenshpGcPlanifDetHoraes.addElement(myCenshpGcPlanifDetHora);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpGcPlanifDetHoraes;
	}

	/**
	 * The Statement and ResultSet stay open after this method returns; the caller must call
	 * close() on the iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_GC_PLANIF_DET_HORA ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpGcPlanifDetHoraes = new SQLIterator(ls_rs);
		return itCenshpGcPlanifDetHoraes;
	}

	/**
	 * COUNT(*) returns exactly one row even when nothing matches, so reading the first row without
	 * checking next() yields 0 for an empty match.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_PLANIF_DET_HORA ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * SUM over no matching rows is SQL NULL, which getDouble returns as 0.0, so an empty match and
	 * a true sum of zero look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_PLANIF_DET_HORA ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Both the function name and the column name are spliced into the SQL text. A BigDecimal
	 * result comes back as a Double and a Timestamp as java.sql.Date; the result is null when
	 * there is no row or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
	String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_PLANIF_DET_HORA ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns MAX of the named column over rows matching the raw WHERE text, converted as
	 * functionByCriteria describes.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Sets the key from the next sequence value and marks it modified, so the following insert
	 * includes it; if the query returns no row, the key is left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT " + "CENSHP_SEQ_GC_PLANIF_DET_HORA" + ".NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdGcPlanifDetHora(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Borrows a connection from the shared pool for the sequence call and returns it in finally,
	 * even when the call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	// Internal class to scroll resultsets
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * The iterator works on the open result set from searchIterator.
		 */
		ResultSet rs;
		/**
		 * Look-ahead flag that is true while rs is positioned on a row not yet returned; the
		 * constructor advances to the first row so hasNext needs no database call.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances the cursor and records whether
		 * another row exists; once rows run out it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenshpGcPlanifDetHora myCenshpGcPlanifDetHora = new CenshpGcPlanifDetHora();
				myCenshpGcPlanifDetHora.loadResultSet(rs);
				ne = rs.next();
				return myCenshpGcPlanifDetHora;
			}
			throw new NoSuchElementException();
		}

		/**
		 * Takes the owning Statement from the result set before closing it, so both are released;
		 * this is the only place where searchIterator's statement is closed.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
    }

}
