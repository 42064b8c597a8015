/*
 * Maps one row of CENOPE_BALANCE to an object, and writes, reads, deletes and queries such rows
 * over a JDBC connection that the caller supplies. Each column keeps a value, a null flag and a
 * modified flag. Setters raise the modified flag, and insert and update build their SQL from the
 * modified columns only. After a successful write, and after loadResultSet, the flags are cleared.
 * OPTIMIST_LOCK is a version counter: insert writes 1, while update and delete require the current
 * value in their WHERE clause, and a mismatch raises GcgcCorruptedRegisterException. Static
 * helpers run search, count, sum, max and min with caller-supplied WHERE text, and newId draws the
 * key from a sequence generator.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

/**
 * The corresponding table is CENOPE_BALANCE, with the columns
 * ID_BALANCE (primary key), NAME, ID_SECUENCIAL_ELEMENTOS,
 * FEC_HOR_ACT, COD_USU_ACT and OPTIMIST_LOCK.
 */

public class CenopeBalance {

	/**
	 * Fixed statement used by insertAll; its placeholder order (id, name, element sequence, date,
	 * user, lock) must match the binding order there.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE(ID_BALANCE,NAME,ID_SECUENCIAL_ELEMENTOS,FEC_HOR_ACT,COD_USU_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the lock version match, so a row whose version differs is
	 * left alone and the delete reports zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE WHERE ID_BALANCE=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE WHERE ID_BALANCE=?";

	/**
	 * Each column has three fields. The Null flag starts true, so a fresh object reports every
	 * column as null. The Modified flag starts false, so insert on a fresh object sends only the
	 * date and lock it adds itself.
	 */
	private long idBalance;
	private boolean idBalanceNull = true;
	private boolean idBalanceModified = false;
	private String name;
	private boolean nameNull = true;
	private boolean nameModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;


	/**
	 * Returns 0 while the column is null; use isNullIdBalance to tell a real zero from null.
	 */
	public long getIdBalance() {
		return idBalance;
	}

	public void setIdBalance(long _idBalance) {
		this.idBalance = _idBalance;
		idBalanceModified = true;
		idBalanceNull = false;
	}

	/**
	 * Sets to null the value of the id_balance field.
	 */
	public void setNullIdBalance() {
		// The value is zeroed only so the getter returns 0; it is the Null flag that makes insert
		// and update bind SQL NULL.
		this.idBalance = 0;
		idBalanceModified = true;
		idBalanceNull = true;
	}

	/**
	 * Find the summatory on this column.
	 * @param _connection The connection object.
	 * @param _where The where expression to be used (without WHERE).
	 * @return The summatory of the column.
	 * @throws SQLException 
	 */
	public static double sumIdBalance(Connection _connection, String _where)
			throws SQLException {
		// Delegates to sumByCriteria; _where is pasted into the SQL as written, so it must be SQL
		// text using column names.
		return sumByCriteria(_connection, _where, "ID_BALANCE");
	}

	/**
	 * If true, the underlying DB field value is null.
	 */
	public boolean isNullIdBalance() {
		return idBalanceNull;
	}

	/**
	 * Turns both a Java null and the literal text "null" into an empty string, so callers never
	 * get null here; isNullName is the way to see a DB null.
	 */
	public String getName() {
		if (name == null)
			return "";
		if (name.equals("null"))
			return "";
		return name;
	}

	public void setName(String _name) {
		this.name = _name;
		nameModified = true;
		// Passing null has the same effect as setNullName, because the Null flag follows the
		// argument.
		nameNull = (name == null);
	}

	/**
	 * Sets to null the value of the name field.
	 */
	public void setNullName() {
		this.name = null;
		nameModified = true;
		nameNull = true;
	}

	/**
	 * If true, the underlying DB field value is null.
	 */
	public boolean isNullName() {
		return nameNull;
	}

	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		this.idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	/**
	 * Sets to null the value of the id_secuencial_elementos field.
	 */
	public void setNullIdSecuencialElementos() {
		this.idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	/**
	 * Find the summatory on this column.
	 * @param _connection The connection object.
	 * @param _where The where expression to be used (without WHERE).
	 * @return The summatory of the column.
	 * @throws SQLException 
	 */
	public static double sumIdSecuencialElementos(Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	/**
	 * If true, the underlying DB field value is null.
	 */
	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	/**
	 * Version read from the row; update and delete send it back in their WHERE clause, so it must
	 * hold the value last loaded or written for those calls to match.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Sets to null the value of the optimist_lock field.
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Find the summatory on this column.
	 * @param _connection The connection object.
	 * @param _where The where expression to be used (without WHERE).
	 * @return The summatory of the column.
	 * @throws SQLException 
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * If true, the underlying DB field value is null.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		// As with the string setters, a null argument marks the column null rather than keeping
		// the old value.
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Behaves the same as setFecHorAct.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Sets to null the value of the fec_hor_act field.
	 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * If true, the underlying DB field value is null.
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public String getCodUsuAct() {
		if (codUsuAct == null)
			return "";
		if (codUsuAct.equals("null"))
			return "";
		return codUsuAct;
	}

	public void setCodUsuAct(String _codUsuAct) {
		this.codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = (codUsuAct == null);
	}

	/**
	 * Sets to null the value of the cod_usu_act field.
	 */
	public void setNullCodUsuAct() {
		this.codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	/**
	 * If true, the underlying DB field value is null.
	 */
	public boolean isNullCodUsuAct() {
		return codUsuActNull;
	}

	/**
	 * Builds the clone through the public setters, so every column of the new object is marked
	 * modified whatever the source's flags were, and inserting the copy writes every column.
	 * String columns pass through their getters, so they arrive with the empty-string mapping
	 * already applied.
	 */
	public CenopeBalance copy() {
		CenopeBalance newObj = new CenopeBalance();
		if (idBalanceNull) 
			newObj.setNullIdBalance();
		else 
			newObj.setIdBalance(getIdBalance());
		if (nameNull) 
			newObj.setNullName();
		else 
			newObj.setName(getName());
		if (idSecuencialElementosNull) 
			newObj.setNullIdSecuencialElementos();
		else 
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		if (optimistLockNull) 
			newObj.setNullOptimistLock();
		else 
			newObj.setOptimistLock(getOptimistLock());
		if (fecHorActNull) 
			newObj.setNullFecHorAct();
		else 
			newObj.setFecHorAct(getFecHorAct());
		if (codUsuActNull) 
			newObj.setNullCodUsuAct();
		else 
			newObj.setCodUsuAct(getCodUsuAct());
		return newObj;
	}

	/**
	 * Forces ALL the field modified flags to be false.
	 */
	protected void resetModifiedFlags() {
		// Called after a successful write or load, so a following update sends only the columns
		// changed since then.
		idBalanceModified = false;
		nameModified = false;
		idSecuencialElementosModified = false;
		optimistLockModified = false;
		fecHorActModified = false;
		codUsuActModified = false;
	}

	/**
	 * Sets ALL the field modified flags to true.
	 */
	protected void setModifiedFlags() {
		idBalanceModified = true;
		nameModified = true;
		idSecuencialElementosModified = true;
		optimistLockModified = true;
		fecHorActModified = true;
		codUsuActModified = true;
	}

	public boolean insert(Connection _connection) throws java.sql.SQLException {
	
		// cFirstTime starts as a space and becomes a comma after the first column, so the lists
		// never start with a comma. Example: if the caller set only NAME, the column list becomes
		// "NAME","FEC_HOR_ACT","OPTIMIST_LOCK" and the value list becomes ?,?,?.
		StringBuffer strColumns = new StringBuffer(90);
		StringBuffer strValues = new StringBuffer(18);
		char cFirstTime = ' ';
	
		// A caller that did not set the date gets the current time; because this also raises the
		// Modified flag, FEC_HOR_ACT is part of every insert built here.
		if (!fecHorActModified) setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
	
		if (idBalanceModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_BALANCE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (nameModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NAME");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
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
		if (codUsuActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally after the optional columns, so the column list
		// is never empty.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	
		// 38 is 27 + 10 + 1, the lengths of the fixed INSERT prefix, the VALUES separator and the
		// closing parenthesis.
		StringBuffer strSentence = new StringBuffer(38+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_BALANCE(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
	
		java.sql.PreparedStatement ps = null;
		int iIndex = 0;
	
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// JDBC parameters count from 1, hence the increment before the first bind.
			iIndex++;
	
			// This second pass must test the flags in exactly the same order as the text-building
			// pass above; otherwise values land in the wrong placeholders.
			if (idBalanceModified) {
				if (idBalanceNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idBalance);
				}
				iIndex++;
			}
			if (nameModified) {
				if (nameNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, name);
				}
				iIndex++;
			}
			if (idSecuencialElementosModified) {
				if (idSecuencialElementosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSecuencialElementos);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// Bound as a Timestamp built from the same milliseconds, which carries the
					// time of day along with the date.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (codUsuActModified) {
				if (codUsuActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuAct);
				}
				iIndex++;
			}
			// A new row always starts at version 1, whatever the optimistLock field held; the
			// field is set to match so a later update or delete finds the row.
			ps.setLong(iIndex, 1L);
			/** I force the next value of this field to yield correct synchronization. */
			setOptimistLock(1L);

			// If this throws, the object already holds lock 1 and keeps its Modified flags,
			// because the reset below is not reached.
			ps.executeUpdate();

		} finally {
			if (ps != null) {
				ps.close();
			}
		}
	
		// We uncheck the modified flag of all fields.
		resetModifiedFlags();
	
		// Always true; failure shows up only as an exception.
		return true;
	
	}

	/**
	 * Writes every column through the fixed statement and ignores the Modified flags. Unlike
	 * insert, it does not default FEC_HOR_ACT, so an unset date goes in as NULL.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException {
	
		java.sql.PreparedStatement ps = null;
		int iIndex = 0;
	
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			iIndex++;
	
			if (idBalanceNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idBalance);
			}
			iIndex++;
			if (nameNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, name);
			}
			iIndex++;
			if (idSecuencialElementosNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idSecuencialElementos);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuAct);
			}
			iIndex++;
			// As in insert, the stored version is forced to 1.
			ps.setLong(iIndex, 1L);
			/** I force the next value of this field to yield correct synchronization. */
			setOptimistLock(1L);

			ps.executeUpdate();

		} finally {
			if (ps != null) {
				ps.close();
			}
		}
	
		// We uncheck the modified flag of all fields.
		resetModifiedFlags();
	
		return true;
	
	}

	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
	
		StringBuffer strSet = new StringBuffer(102);
		char cFirstTime = ' ';
		long lNextOptimistLock = 1L;
		boolean hasColumnToUpdate = false;
	
		// Raises the Modified flag for FEC_HOR_ACT when the caller did not, so that column is in
		// every SET list built here and hasColumnToUpdate ends up true.
		if (!fecHorActModified) setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
	
		if (idBalanceModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_BALANCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nameModified) {
			strSet.append(cFirstTime);
			strSet.append("NAME");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecuencialElementosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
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
		if (codUsuActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always the last SET item; its placeholder is followed by the key and
		// the old lock in the WHERE clause.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
	
		if (hasColumnToUpdate) {
	
			// 65 is 26 + 19 + 20, the lengths of the fixed UPDATE, WHERE and AND pieces around the
			// SET list.
			StringBuffer strSentence = new StringBuffer(65+strSet.length());
			strSentence.append("UPDATE CENOPE_BALANCE SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_BALANCE=?");
			strSentence.append(" AND OPTIMIST_LOCK=?");
	
			java.sql.PreparedStatement psUpdate = null;
			int iIndex = 0;
	
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				iIndex++;
	
				if (idBalanceModified) {
					if (idBalanceNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idBalance);
					}
					iIndex++;
				}
				if (nameModified) {
					if (nameNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, name);
					}
					iIndex++;
				}
				if (idSecuencialElementosModified) {
					if (idSecuencialElementosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idSecuencialElementos);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (codUsuActModified) {
					if (codUsuActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuAct);
					}
					iIndex++;
				}
				// The version cycles through 1 to 99: a row at 5 is written as 6, and a row at 99
				// goes back to 1. The WHERE clause uses the old value, so the update hits only a
				// row still at the version this object last saw.
				if (optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
	
				// The WHERE clause binds the key as currently held, so if idBalance was changed
				// above, it looks for the new key rather than the loaded one.
				psUpdate.setLong(iIndex, idBalance);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the key is absent or the row's version differs; this is reported
				// as an exception rather than returning normally.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE");
	
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
	
			/** I force the next value of this field to yield correct synchronization. */
			setOptimistLock(lNextOptimistLock);
	
			// We uncheck the modified flag of all fields.
			resetModifiedFlags();
	
		}
	
		return true;
	
	}

	/**
	 * Needs idBalance and optimistLock as last loaded or written; a stale version deletes nothing
	 * and throws.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
	
		java.sql.PreparedStatement ps = null;
		int iIndex = 0;
	
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			iIndex++;
	
			ps.setLong(iIndex, idBalance);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// After a successful delete all Modified flags are raised, so calling insert on this
			// object afterwards would write every column back.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE");
	
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
	
		// We check the modified flags of all the fields.
		setModifiedFlags();
	
		return true;
	
	}

	/**
	 * Returns null when no row has the key; otherwise returns an object with all Modified flags
	 * cleared.
	 */
	static public CenopeBalance read(Connection _connection, long _idBalance) throws java.sql.SQLException {
	
		CenopeBalance refCenopeBalance = new CenopeBalance();
		java.sql.PreparedStatement ps = null;
		int iIndex = 0;
	
		ps = _connection.prepareStatement(SQL_READ);
		iIndex++;
		ps.setLong(iIndex, _idBalance);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
	
		if (rs.next()) {
			refCenopeBalance.loadResultSet(rs);
		} else {
			refCenopeBalance = null;
		}
		ps.close();
	
		return refCenopeBalance;
	
	}

	/**
	 * Columns are read by name, so the column order of SELECT * does not matter. Each wasNull call
	 * must come right after its own getter, because it reports only the last value read.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
	
			idBalance = _rs.getLong("ID_BALANCE");
		idBalanceNull = _rs.wasNull();
			name = _rs.getString("NAME");
		nameNull = _rs.wasNull();
			idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
			optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
			// For a non-null date, getDate is called twice and the second result is copied into a
			// new Date. Either way, the last get before wasNull is on FEC_HOR_ACT, so
			// fecHorActNull matches it.
			if (_rs.getDate("FEC_HOR_ACT") != null) {
				fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
			}
			else {
				fecHorAct = null;
			}
		fecHorActNull = _rs.wasNull();
			codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
	
		// We uncheck the modified flag of all fields.
		resetModifiedFlags();
	
	}

	/**
	 * _where and _sort are pasted in as given, without the WHERE or ORDER BY keywords, and a null
	 * or blank value drops its clause. Every matching row is loaded into memory before the Vector
	 * is returned.
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
	
		String query = "SELECT * FROM CENOPE_BALANCE ";
	
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
	
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " ";
		}
	
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		CenopeBalance myCenopeBalance;
		java.util.Vector myCenopeBalancees = new java.util.Vector();
	
		// Let's fill the vector with the rows obtained.
		while (ls_rs.next()) {
			myCenopeBalance = new CenopeBalance();
			myCenopeBalance.loadResultSet(ls_rs);
			myCenopeBalancees.addElement(myCenopeBalance);
		}
		ls_rs.close();
		myStatement.close();
	
		// We return the vector.
		return myCenopeBalancees;
	
	}


	/**
	 * Leaves the statement and result set open for the returned iterator; the caller must call its
	 * close to release both.
	 */
	public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
	
		String query = "SELECT * FROM CENOPE_BALANCE ";
	
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
	
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " ";
		}
	
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
	
		isf.persistence.ISQLIterator itCenopeBalancees = new SQLIterator(ls_rs);
	
		// We return the iterator.
		return itCenopeBalancees;
	
	}

	/**
	 * COUNT(*) returns exactly one row even when nothing matches, so next() always lands on a row,
	 * and the count is 0 in that case.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
	
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE ";
	
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
	
		java.sql.Statement myStatement = _connection.createStatement();
	
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
	
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
	
		ls_rs.close();
		myStatement.close();
	
		return ll_recordCount;
	
	}

	/**
	 * SUM over no matching rows gives SQL NULL, which getDouble turns into 0.0, so an empty match
	 * and a true zero sum look the same. _columnName is spliced into the SQL unquoted.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
	
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE ";
	
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
	
		java.sql.Statement myStatement = _connection.createStatement();
	
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
	
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
	
		ls_rs.close();
		myStatement.close();
	
		return ld_sumatory;
	
	}

	/**
	 * _function is spliced in as the SQL function name, so any single-column aggregate can be
	 * used. Returns null when there is no row or when the aggregate is SQL NULL, as MAX over no
	 * rows is.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
	
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE ";
	
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
	
		java.sql.Statement myStatement = _connection.createStatement();
	
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
	
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results are returned as Double, timestamps as Date.
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
	
		ls_rs.close();
		myStatement.close();
	
		return obj_result;
	
	}

	/**
	 * Yields a Double for numeric results and a java.sql.Date for timestamp results; other types
	 * come back as the driver returns them, such as a String for NAME.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
	
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
	
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	
	}

	/**
	 * Sets the primary key of the object with the next sequence from the DB.
	 * @param _connection <code>Connection</code>, the connection object.
	 * @see java.sql.Connection
	 * @exception java.sql.SQLException The key cannot be retrieved.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {
	
		// Takes the next value of CENOPE_SEQ_BALANCE from the default generator, passing this
		// class name along. It goes through setIdBalance, so the key is marked modified and
		// included in the next insert.
		setIdBalance(SequenceGeneratorManager.
				getInstance().
		getDefaultGenerator().
		getSequence("CENOPE_SEQ_BALANCE", this.getClass().getName(), _connection));
	
	}

	/**
	 * Sets the primary key of the object with the next sequence from the DB.
	 * @exception java.sql.SQLException The key cannot be retrieved.
	 */
	public void newId() throws java.sql.SQLException {
	
		// Borrows a pooled connection just for the sequence call and returns it in finally, even
		// if getSequence throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
	
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	
	}
	
	/**
	 * Reads one row ahead: the constructor and each next() advance the cursor, and ne records
	 * whether a row is waiting.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator {
	
		java.sql.ResultSet rs;
		boolean ne; // there's more?
	
		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			ne = rs.next();
		}
	
		@Override
		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}
	
		/**
		 * Builds the object from the current row before advancing, so each row is returned once;
		 * when no row is left it throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException {
			if (hasNext()) {
				CenopeBalance myCenopeBalance = new CenopeBalance();
	
				myCenopeBalance.loadResultSet(rs);
	
				ne = rs.next();
	
				return myCenopeBalance;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}
	
		@Override
		public void close() throws java.sql.SQLException {
			// The statement is fetched before the result set is closed; closing it releases what
			// searchIterator left open.
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	
	}

}
