/*
 * Maps one row of table CENOPE_DELI_RESPOSICION to an object in which each of the eleven columns
 * has a value field, a null flag and a modified flag. Setters raise the modified flag. insert and
 * update build their SQL only from the modified columns. insertAll writes every column, and
 * loadResultSet fills all fields from a row and clears the modified flags. OPTIMIST_LOCK works as
 * a version counter: inserts write 1, update matches the current value and writes the next one,
 * and delete needs a match. Static helpers search, count, sum and take MIN/MAX over
 * caller-supplied WHERE text, and SQLIterator reads rows one at a time from an open ResultSet.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * An instance needs no open connection between calls; every database method takes the Connection
 * to use, except the no-argument newId.
 */
public class CenopeDeliResposicion {

	/**
	 * insertAll binds parameters 1 to 11 in exactly this column order, so adding or moving a
	 * column means changing both this text and insertAll.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DELI_RESPOSICION(ID_DELI_RESPOSICION,ID_DELI_DESCARGOS,FEC_HOR_INI_PREVISTA_TS,FEC_HOR_FIN_PREVISTA_TS,FEC_HOR_INI_REAL_TS,FEC_HOR_FIN_REAL_TS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) " +
	                                               "VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching on both id and lock means a row changed by another writer since it was read (lock
	 * moved on) is not deleted; delete then sees zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DELI_RESPOSICION WHERE ID_DELI_RESPOSICION=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ   = "SELECT * FROM CENOPE_DELI_RESPOSICION WHERE ID_DELI_RESPOSICION=?";

	/**
	 * Each column uses the same three fields: the value, a Null flag that starts true so a fresh
	 * object reports every column as null, and a Modified flag that starts false so insert and
	 * update leave the column out until a setter runs. For primitive columns the value is 0 while
	 * null.
	 */
	private long idDeliResposicion;
	private boolean idDeliResposicionNull     = true;
	private boolean idDeliResposicionModified = false;
	private long idDeliDescargos;
	private boolean idDeliDescargosNull     = true;
	private boolean idDeliDescargosModified = false;
	private Timestamp fecHorIniPrevistaTs;
	private boolean fecHorIniPrevistaTsNull     = true;
	private boolean fecHorIniPrevistaTsModified = false;
	private Timestamp fecHorFinPrevistaTs;
	private boolean fecHorFinPrevistaTsNull     = true;
	private boolean fecHorFinPrevistaTsModified = false;
	private Timestamp fecHorIniRealTs;
	private boolean fecHorIniRealTsNull     = true;
	private boolean fecHorIniRealTsModified = false;
	private Timestamp fecHorFinRealTs;
	private boolean fecHorFinRealTsNull     = true;
	private boolean fecHorFinRealTsModified = false;
	private String updateProgram;
	private boolean updateProgramNull     = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull     = true;
	private boolean updateUserModified = false;
	private java.sql.Date createDate;
	private boolean createDateNull     = true;
	private boolean createDateModified = false;
	private java.sql.Date updateDate;
	private boolean updateDateNull     = true;
	private boolean updateDateModified = false;
	private long optimistLock;
	private boolean optimistLockNull     = true;
	private boolean optimistLockModified = false;

	public long getIdDeliResposicion() {
		return idDeliResposicion;
	}

	/**
	 * A primitive cannot hold null, so this setter always clears the null flag; only
	 * setNullIdDeliResposicion makes the column null.
	 */
	public void setIdDeliResposicion(long _idDeliResposicion) {
		this.idDeliResposicion = _idDeliResposicion;
		idDeliResposicionModified = true;
		idDeliResposicionNull = false;
	}

	/**
	 * Stores 0 but keeps the column marked modified, so the next insert or update binds SQL NULL
	 * rather than 0.
	 */
	public void setNullIdDeliResposicion() {
		this.idDeliResposicion = 0l;
		idDeliResposicionModified = true;
		idDeliResposicionNull = true;
	}

	/**
	 * Delegates to sumByCriteria, which places _where into the SQL text unchanged; see that method
	 * for the result when no row matches.
	 */
	public static double sumIdDeliResposicion(Connection _connection, String _where)
	throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DELI_RESPOSICION");
	}

	public boolean isNullIdDeliResposicion() {
		return idDeliResposicionNull;
	}

	public long getIdDeliDescargos() {
		return idDeliDescargos;
	}

	public void setIdDeliDescargos(long _idDeliDescargos) {
		this.idDeliDescargos = _idDeliDescargos;
		idDeliDescargosModified = true;
		idDeliDescargosNull = false;
	}

	public void setNullIdDeliDescargos() {
		this.idDeliDescargos = 0l;
		idDeliDescargosModified = true;
		idDeliDescargosNull = true;
	}

	public static double sumIdDeliDescargos(Connection _connection, String _where)
	throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DELI_DESCARGOS");
	}

	public boolean isNullIdDeliDescargos() {
		return idDeliDescargosNull;
	}

	public Timestamp getFecHorIniPrevistaTs() {
		return fecHorIniPrevistaTs;
	}

	/**
	 * The null flag comes from the argument, so passing null here has the same effect as
	 * setNullFecHorIniPrevistaTs.
	 */
	public void setFecHorIniPrevistaTs(Timestamp _fecHorIniPrevistaTs) {
		this.fecHorIniPrevistaTs = _fecHorIniPrevistaTs;
		fecHorIniPrevistaTsModified = true;
		fecHorIniPrevistaTsNull = (fecHorIniPrevistaTs == null);
	}

	public void setNullFecHorIniPrevistaTs() {
		this.fecHorIniPrevistaTs = null;
		fecHorIniPrevistaTsModified = true;
		fecHorIniPrevistaTsNull = true;
	}

	public boolean isNullFecHorIniPrevistaTs() {
		return fecHorIniPrevistaTsNull;
	}

	public Timestamp getFecHorFinPrevistaTs() {
		return fecHorFinPrevistaTs;
	}

	public void setFecHorFinPrevistaTs(Timestamp _fecHorFinPrevistaTs) {
		this.fecHorFinPrevistaTs = _fecHorFinPrevistaTs;
		fecHorFinPrevistaTsModified = true;
		fecHorFinPrevistaTsNull = (fecHorFinPrevistaTs == null);
	}

	public void setNullFecHorFinPrevistaTs() {
		this.fecHorFinPrevistaTs = null;
		fecHorFinPrevistaTsModified = true;
		fecHorFinPrevistaTsNull = true;
	}

	public boolean isNullFecHorFinPrevistaTs() {
		return fecHorFinPrevistaTsNull;
	}

	public Timestamp getFecHorIniRealTs() {
		return fecHorIniRealTs;
	}

	public void setFecHorIniRealTs(Timestamp _fecHorIniRealTs) {
		this.fecHorIniRealTs = _fecHorIniRealTs;
		fecHorIniRealTsModified = true;
		fecHorIniRealTsNull = (fecHorIniRealTs == null);
	}

	public void setNullFecHorIniRealTs() {
		this.fecHorIniRealTs = null;
		fecHorIniRealTsModified = true;
		fecHorIniRealTsNull = true;
	}

	public boolean isNullFecHorIniRealTs() {
		return fecHorIniRealTsNull;
	}

	public Timestamp getFecHorFinRealTs() {
		return fecHorFinRealTs;
	}

	public void setFecHorFinRealTs(Timestamp _fecHorFinRealTs) {
		this.fecHorFinRealTs = _fecHorFinRealTs;
		fecHorFinRealTsModified = true;
		fecHorFinRealTsNull = (fecHorFinRealTs == null);
	}

	public void setNullFecHorFinRealTs() {
		this.fecHorFinRealTs = null;
		fecHorFinRealTsModified = true;
		fecHorFinRealTsNull = true;
	}

	public boolean isNullFecHorFinRealTs() {
		return fecHorFinRealTsNull;
	}

	/**
	 * Returns "" both when the field is null and when it holds the four-letter text "null", so
	 * callers cannot tell these apart from a real empty string; isNullUpdateProgram reports the
	 * flag instead.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "" ;
		} else if (updateProgram.equals("null")) {
			return "" ;
		}
		return updateProgram;
	}

	/**
	 * The raw argument is stored, including the text "null"; only the getter hides it, and insert
	 * and update bind the raw field.
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram() {
		this.updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Same rule as getUpdateProgram: null and the text "null" both come back as "".
	 */
	public String getUpdateUser() {
		if (updateUser == null) {
			return "" ;
		} else if (updateUser.equals("null")) {
			return "" ;
		}
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public java.sql.Date getCreateDate() {
		return createDate;
	}

	/**
	 * The argument is passed through SQLLanguageHelper.simpleDateWithoutTime, and whatever that
	 * returns is stored and decides the null flag.
	 */
	public void setCreateDate(java.sql.Date _createDate) {
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Stores the date as given, without the helper call. copy uses this form so the copied date is
	 * not passed through the helper a second time.
	 */
	public void setCreateDateExtended(java.sql.Date _createDate) {
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	public void setNullCreateDate() {
		this.createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public java.sql.Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Unlike setCreateDate, both update-date setters store the value unchanged.
	 */
	public void setUpdateDate(java.sql.Date _updateDate) {
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setUpdateDateExtended(java.sql.Date _updateDate) {
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setNullUpdateDate() {
		this.updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * insert, insertAll and update call this so the in-memory lock matches what was written to the
	 * row; a later update or delete relies on that match.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0l;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where)
	throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Builds the copy through the public setters, so every field of the copy is flagged modified
	 * whatever the source flags were. Timestamps and dates are shared by reference, not cloned.
	 * Both strings pass through their getters, so a source holding the text "null" gives the copy
	 * a non-null "" value.
	 */
	public CenopeDeliResposicion copy() {
		CenopeDeliResposicion newObj =  new CenopeDeliResposicion();
		if (idDeliResposicionNull) {
			newObj.setNullIdDeliResposicion();
		} else {
			newObj.setIdDeliResposicion(getIdDeliResposicion());
		}
		if (idDeliDescargosNull) {
			newObj.setNullIdDeliDescargos();
		} else {
			newObj.setIdDeliDescargos(getIdDeliDescargos());
		}
		if (fecHorIniPrevistaTsNull) {
			newObj.setNullFecHorIniPrevistaTs();
		} else {
			newObj.setFecHorIniPrevistaTs(getFecHorIniPrevistaTs());
		}
		if (fecHorFinPrevistaTsNull) {
			newObj.setNullFecHorFinPrevistaTs();
		} else {
			newObj.setFecHorFinPrevistaTs(getFecHorFinPrevistaTs());
		}
		if (fecHorIniRealTsNull) {
			newObj.setNullFecHorIniRealTs();
		} else {
			newObj.setFecHorIniRealTs(getFecHorIniRealTs());
		}
		if (fecHorFinRealTsNull) {
			newObj.setNullFecHorFinRealTs();
		} else {
			newObj.setFecHorFinRealTs(getFecHorFinRealTs());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateNull) {
			newObj.setNullCreateDate();
		} else {
			// Uses the Extended setter so the date is copied exactly as stored.
			newObj.setCreateDateExtended(getCreateDate());
		}
		if (updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDate(getUpdateDate());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * the object then matches the row and a following update has nothing to send.
	 */
	protected void resetModifiedFlags() {
		idDeliResposicionModified = false;
		idDeliDescargosModified = false;
		fecHorIniPrevistaTsModified = false;
		fecHorFinPrevistaTsModified = false;
		fecHorIniRealTsModified = false;
		fecHorFinRealTsModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
	}

	/**
	 * Called after a successful delete, so passing the same object to insert writes every column
	 * again.
	 */
	protected void setModifiedFlags() {
		idDeliResposicionModified = true;
		idDeliDescargosModified = true;
		fecHorIniPrevistaTsModified = true;
		fecHorFinPrevistaTsModified = true;
		fecHorIniRealTsModified = true;
		fecHorFinRealTsModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
	}

	/**
	 * Builds a column list and a placeholder list from the modified flags only; columns left
	 * unmodified are omitted, so the database supplies their defaults. Example: with only the two
	 * ids set, the text is INSERT INTO CENOPE_DELI_RESPOSICION(
	 * "ID_DELI_RESPOSICION","ID_DELI_DESCARGOS","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert(Connection _connection)
	throws SQLException {
                        
		StringBuffer  strColumns  = new StringBuffer(213);
		StringBuffer  strValues   = new StringBuffer(33);
		// Starts as a space and turns into a comma after the first column, so the lists never
		// begin with a comma.
		char cFirstTime = ' ';
		if (idDeliResposicionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DELI_RESPOSICION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idDeliDescargosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DELI_DESCARGOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorIniPrevistaTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_PREVISTA_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorFinPrevistaTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_PREVISTA_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorIniRealTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_REAL_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorFinRealTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_REAL_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended without a flag check. This keeps the statement valid even when
		// nothing else was set; it then inserts only the lock.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The capacity is only a sizing hint; StringBuffer grows past it if needed.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DELI_RESPOSICION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// The binding steps below must follow the same order and flag checks as the column list
		// above, or values shift into the wrong columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idDeliResposicionModified) {
				if (idDeliResposicionNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idDeliResposicion);
				}
				iIndex++;
			}
			if (idDeliDescargosModified) {
				if (idDeliDescargosNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idDeliDescargos);
				}
				iIndex++;
			}
			if (fecHorIniPrevistaTsModified) {
				if (fecHorIniPrevistaTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorIniPrevistaTs);
				}
				iIndex++;
			}
			if (fecHorFinPrevistaTsModified) {
				if (fecHorFinPrevistaTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorFinPrevistaTs);
				}
				iIndex++;
			}
			if (fecHorIniRealTsModified) {
				if (fecHorIniRealTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorIniRealTs);
				}
				iIndex++;
			}
			if (fecHorFinRealTsModified) {
				if (fecHorFinRealTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorFinRealTs);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			// Date columns are bound as a Timestamp built from the same milliseconds, so any time
			// of day held in the java.sql.Date reaches the database; a null is bound with type
			// DATE.
			if (createDateModified) {
				if (createDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			// A new row always starts with lock 1. The in-memory lock is set before executeUpdate,
			// so if the statement throws, the object already holds 1 while its modified flags stay
			// set.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		// Flags are cleared only after executeUpdate returns; if it throws, they remain, and a
		// retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Binds all eleven columns through SQL_INSERT_ALL using only the null flags and ignoring the
	 * modified flags, so unset columns are written as NULL rather than left to defaults.
	 * Timestamps are rebuilt from getTime, which keeps milliseconds but not finer nanoseconds,
	 * whereas insert binds the Timestamp objects themselves.
	 */
	public boolean insertAll(Connection _connection)
	throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idDeliResposicionNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idDeliResposicion);
			}
			iIndex++;
			if (idDeliDescargosNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idDeliDescargos);
			}
			iIndex++;
			if (fecHorIniPrevistaTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniPrevistaTs.getTime()));
			}
			iIndex++;
			if (fecHorFinPrevistaTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinPrevistaTs.getTime()));
			}
			iIndex++;
			if (fecHorIniRealTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniRealTs.getTime()));
			}
			iIndex++;
			if (fecHorFinRealTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinRealTs.getTime()));
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (createDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			if (updateDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
			// As in insert, the lock is written as 1 both to the row and to the object.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds a SET list from the modified columns plus OPTIMIST_LOCK, and limits the change to the
	 * row whose id and lock match the object. This both updates the row and confirms it was not
	 * changed since it was read.
	 */
	public boolean update(Connection _connection)
	throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer  strSet   = new StringBuffer(235);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// The value 1 is only an initial value; it is replaced in the wrap-around step before it
		// is bound.
		long lNextOptimistLock = 1;
		if (idDeliResposicionModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DELI_RESPOSICION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idDeliDescargosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DELI_DESCARGOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorIniPrevistaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_PREVISTA_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorFinPrevistaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_PREVISTA_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorIniRealTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_REAL_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorFinRealTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_REAL_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// hasColumnToUpdate ignores the lock column. An object with no modified field makes no
		// database call, keeps its lock and still returns true.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_DELI_RESPOSICION SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DELI_RESPOSICION=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idDeliResposicionModified) {
					if (idDeliResposicionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idDeliResposicion);
					}
					iIndex++;
				}
				if (idDeliDescargosModified) {
					if (idDeliDescargosNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idDeliDescargos);
					}
					iIndex++;
				}
				if (fecHorIniPrevistaTsModified) {
					if (fecHorIniPrevistaTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorIniPrevistaTs);
					}
					iIndex++;
				}
				if (fecHorFinPrevistaTsModified) {
					if (fecHorFinPrevistaTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorFinPrevistaTs);
					}
					iIndex++;
				}
				if (fecHorIniRealTsModified) {
					if (fecHorIniRealTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorIniRealTs);
					}
					iIndex++;
				}
				if (fecHorFinRealTsModified) {
					if (fecHorFinRealTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorFinRealTs);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}
				// The lock cycles from 1 to 99 and then wraps. Example: lock 41 writes 42 where
				// the lock is 41, and lock 99 writes 1 where the lock is 99.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE id is the current in-memory value, meaning the value after any
				// setIdDeliResposicion call, bound from the same field as the SET entry.
				psUpdate.setLong(iIndex, idDeliResposicion);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this id with this lock, either because it is gone or
				// because another writer moved its lock. The exception leaves the in-memory lock
				// and the modified flags untouched.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_RESPOSICION");
				}
			} finally {
				if (psUpdate != null) psUpdate.close();
			}
			// The in-memory lock advances only after the row was really updated, so the next
			// update or delete matches the new stored value.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row only if its id and lock still match the object, and throws
	 * GcgcCorruptedRegisterException when zero rows are deleted. The message text says "updated"
	 * even here.
	 */
	public boolean delete(Connection _connection)
	throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idDeliResposicion);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_RESPOSICION");
		} finally {
			if (ps != null) ps.close();
		}
		// The in-memory lock is left as it was; a later insert of this object resets it to 1.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded instance for the given id, or null when no row has that id. Closing the
	 * PreparedStatement also closes its ResultSet under JDBC rules.
	 */
	public static CenopeDeliResposicion read(Connection _connection, long _idDeliResposicion)
	throws SQLException {
		CenopeDeliResposicion refCenopeDeliResposicion = new CenopeDeliResposicion();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idDeliResposicion);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeDeliResposicion.loadResultSet(rs);
		} else {
			refCenopeDeliResposicion = null;
		}
		ps.close();
		return refCenopeDeliResposicion;
	}

	/**
	 * Reads columns by name. After each get, wasNull sets the matching null flag. Timestamp and
	 * date columns are read twice when non-null, and wasNull then refers to the second read of the
	 * same column, so the flag stays correct. Dates are copied into fresh java.sql.Date objects.
	 * The modified flags are cleared at the end, so an update straight after loading sends
	 * nothing.
	 */
	public void loadResultSet(ResultSet _rs)
	throws SQLException {
		idDeliResposicion = _rs.getLong("ID_DELI_RESPOSICION");
		idDeliResposicionNull = _rs.wasNull();
		idDeliDescargos = _rs.getLong("ID_DELI_DESCARGOS");
		idDeliDescargosNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_PREVISTA_TS") != null) {
			fecHorIniPrevistaTs = _rs.getTimestamp("FEC_HOR_INI_PREVISTA_TS");
		} else {
			fecHorIniPrevistaTs = null;
		}
		fecHorIniPrevistaTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_PREVISTA_TS") != null) {
			fecHorFinPrevistaTs = _rs.getTimestamp("FEC_HOR_FIN_PREVISTA_TS");
		} else {
			fecHorFinPrevistaTs = null;
		}
		fecHorFinPrevistaTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_REAL_TS") != null) {
			fecHorIniRealTs = _rs.getTimestamp("FEC_HOR_INI_REAL_TS");
		} else {
			fecHorIniRealTs = null;
		}
		fecHorIniRealTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_REAL_TS") != null) {
			fecHorFinRealTs = _rs.getTimestamp("FEC_HOR_FIN_REAL_TS");
		} else {
			fecHorFinRealTs = null;
		}
		fecHorFinRealTsNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null) {
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) {
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are inserted into the SQL text unchanged, so they must be valid SQL
	 * fragments; null or blank values leave out their clause. Every matching row is loaded into
	 * memory, and an empty Vector is returned when none match.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
	throws SQLException {
		String query = "SELECT * FROM CENOPE_DELI_RESPOSICION ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDeliResposiciones = new Vector();
		CenopeDeliResposicion myCenopeDeliResposicion;
		while (ls_rs.next()) {
			myCenopeDeliResposicion = new CenopeDeliResposicion();
			myCenopeDeliResposicion.loadResultSet(ls_rs);
			myCenopeDeliResposiciones.addElement(myCenopeDeliResposicion);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDeliResposiciones;
	}

	/**
	 * Same query building as search, but the Statement and ResultSet stay open inside the returned
	 * iterator; the caller must call its close method to release them.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
	throws SQLException {
		String query = "SELECT * FROM CENOPE_DELI_RESPOSICION ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDeliResposiciones = new SQLIterator(ls_rs);
		return itCenopeDeliResposiciones;
	}

	/**
	 * COUNT(*) always returns exactly one row, so the result of next() is not checked.
	 */
	public static long countByCriteria(Connection _connection, String _where)
	throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_RESPOSICION ";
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
 	 * _columnName and _where are both placed into the SQL text. SUM over no matching rows is SQL
 	 * NULL, which getDouble returns as 0.0, so no matches and a real sum of zero look the same.
 	 */
 	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
 	throws SQLException {
 		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_RESPOSICION ";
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
 	 * Runs any aggregate given by name. BigDecimal results become Double, and Timestamp results
 	 * become java.sql.Date with the same millisecond value. Other types are returned as the driver
 	 * gives them. The result is null when no row comes back or the aggregate itself is NULL.
 	 */
 	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
 	throws SQLException {
 		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_RESPOSICION ";
 		if (_where != null && _where.trim().length() > 0) {
 			query += "WHERE " + _where + " ";
 		}
 		Statement myStatement = _connection.createStatement();
 		ResultSet ls_rs = myStatement.executeQuery(query);
 		Object obj_result = null;
 		if (ls_rs.next()) {
 			obj_result = ls_rs.getObject("CALCULATION");
 			if (obj_result instanceof java.math.BigDecimal) {
 				obj_result = Double.valueOf(((java.math.BigDecimal) obj_result).doubleValue());
 			} else if (obj_result instanceof java.sql.Timestamp) {
 				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
 			}
 		}
 		ls_rs.close();
 		myStatement.close();
 		return obj_result;
 	}

 	/**
 	 * Public entry point for MAX; _columnName is free text placed into the query.
 	 */
 	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
 	throws SQLException {
 		return functionByCriteria(_connection, _where, _columnName, "MAX");
 	}

 	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
 	throws SQLException {
 		return functionByCriteria(_connection, _where, _columnName, "MIN");
 	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_DELI_RESPOSICION from the default generator
	 * through the given connection and stores it with the setter. The id is then marked modified,
	 * so a following insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdDeliResposicion(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DELI_RESPOSICION", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the pool only for fetching the sequence and returns it in finally,
	 * even when fetching fails. The value is therefore taken outside any transaction the caller
	 * has open.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Iterator that reads one row ahead: ne records whether a current, not yet returned row
	 * exists. Example with two rows: the constructor sets ne true; next returns row 1 (ne true),
	 * next returns row 2 (ne false), and a third next throws NoSuchElementException.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs)
		throws SQLException {
			rs = _rs;
			// Moving to the first row here makes hasNext accurate before any call to next.
			ne = rs.next();
		}

		public boolean hasNext()
		throws SQLException {
			return ne;
		}

		public Object next()
		throws SQLException {
			if (hasNext()) return extract();
			throw new java.util.NoSuchElementException();
		}

		/**
		 * Loads the current row before advancing, because loadResultSet reads from the row the
		 * cursor is on.
		 */
		private Object extract()
		throws SQLException {
			CenopeDeliResposicion myCenopeDeliResposicion = new CenopeDeliResposicion();
			myCenopeDeliResposicion.loadResultSet(rs);
			ne = rs.next();
			return myCenopeDeliResposicion;
		}

		/**
		 * Closes both the ResultSet and the Statement that searchIterator created. The Statement
		 * is fetched first because JDBC methods on a closed ResultSet throw SQLException.
		 */
		public void close()
		throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
