/*
 * Maps one row of the CENOPE_PTCC_BUZON_ASIG table to an object and moves it to and from the
 * database over JDBC. Each column has a value field plus a null flag and a modified flag. Setters
 * raise the modified flag, and insert and update build their SQL from only the flagged columns,
 * then clear the flags on success. Rows come back through read, search or the read-ahead
 * SQLIterator, which all fill objects with loadResultSet and leave them unmodified. OPTIMIST_LOCK
 * starts at 1 on insert and advances on update, and update and delete match on key plus current
 * lock, failing with GcgcCorruptedRegisterException when no row matches.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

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

public class CenopePtccBuzonAsig {
	/**
	 * Lists all eight columns in the same order in which insertAll binds its parameters, so
	 * changing either one requires changing the other.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_BUZON_ASIG(ID_BUZON_ASIG,ID_BUZON,ID_PERM_TRABAJO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the lock held in memory still match the stored row.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_BUZON_ASIG=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_BUZON_ASIG=?";
	/**
	 * Every column below follows one pattern: the value, a Null flag that tells a database NULL
	 * apart from a value such as 0, and a Modified flag that selects the column for insert and
	 * update.
	 */
	private long idBuzonAsig;
	private boolean idBuzonAsigNull, idBuzonAsigModified;
	private long idBuzon;
	private boolean idBuzonNull, idBuzonModified;
	private long idPermTrabajo;
	private boolean idPermTrabajoNull, idPermTrabajoModified;
	private long optimistLock;
	private boolean optimistLockNull, optimistLockModified;
	private String updateProgram;
	private boolean updateProgramNull, updateProgramModified;
	private String updateUser;
	private boolean updateUserNull, updateUserModified;
	private Date createDate;
	private boolean createDateNull, createDateModified;
	private Date updateDate;
	private boolean updateDateNull, updateDateModified;

	/**
	 * A fresh object has every column null and none modified, so insert on it writes only
	 * CREATE_DATE and OPTIMIST_LOCK.
	 */
	public CenopePtccBuzonAsig() {
		idBuzonAsigNull = true;
		idBuzonAsigModified = false;
		idBuzonNull = true;
		idBuzonModified = false;
		idPermTrabajoNull = true;
		idPermTrabajoModified = false;
		optimistLockNull = true;
		optimistLockModified = false;
		updateProgramNull = true;
		updateProgramModified = false;
		updateUserNull = true;
		updateUserModified = false;
		createDateNull = true;
		createDateModified = false;
		updateDateNull = true;
		updateDateModified = false;
	}

	public long getIdBuzonAsig() {
		return idBuzonAsig;
	}

	public void setIdBuzonAsig(long _idBuzonAsig) {
		idBuzonAsig = _idBuzonAsig;
		idBuzonAsigModified = true;
		idBuzonAsigNull = false;
	}

	/**
	 * Stores 0 in the value but raises the Modified flag with Null set, so insert and update bind
	 * SQL NULL for this column rather than 0.
	 */
	public void setNullIdBuzonAsig() {
		idBuzonAsig = 0;
		idBuzonAsigModified = true;
		idBuzonAsigNull = true;
	}

	/**
	 * Sums the column over the rows that match the caller's WHERE text. See sumByCriteria for the
	 * case where no row matches.
	 */
	public static double sumIdBuzonAsig(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_BUZON_ASIG");
	}

	public boolean isNullIdBuzonAsig() {
		return idBuzonAsigNull;
	}

	public long getIdBuzon() {
		return idBuzon;
	}

	public void setIdBuzon(long _idBuzon) {
		idBuzon = _idBuzon;
		idBuzonModified = true;
		idBuzonNull = false;
	}

	public void setNullIdBuzon() {
		idBuzon = 0;
		idBuzonModified = true;
		idBuzonNull = true;
	}

	public static double sumIdBuzon(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_BUZON");
	}

	public boolean isNullIdBuzon() {
		return idBuzonNull;
	}

	public long getIdPermTrabajo() {
		return idPermTrabajo;
	}

	public void setIdPermTrabajo(long _idPermTrabajo) {
		idPermTrabajo = _idPermTrabajo;
		idPermTrabajoModified = true;
		idPermTrabajoNull = false;
	}

	public void setNullIdPermTrabajo() {
		idPermTrabajo = 0;
		idPermTrabajoModified = true;
		idPermTrabajoNull = true;
	}

	public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
	}

	public boolean isNullIdPermTrabajo() {
		return idPermTrabajoNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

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

	/**
	 * Both a Java null and the literal text "null" read as an empty string here, so callers cannot
	 * tell them apart through the getter. isNullUpdateProgram reports only the Java null.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return updateProgram;
	}

	/**
	 * Passing null has the same effect as setNullUpdateProgram, because the Null flag follows the
	 * argument.
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}

	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = createDate == null;
	}

	/**
	 * Behaves the same as setCreateDate: both store the date unchanged.
	 */
	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = createDate == null;
	}

	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		// Unlike setUpdateDateExtended, passes the date through
		// SQLLanguageHelper.simpleDateWithoutTime, and takes the Null flag from that helper's
		// result.
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	/**
	 * Stores the date exactly as given. copy uses this form so that the copied value is not passed
	 * through the helper a second time.
	 */
	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	/**
	 * The copy goes through the setters, so every field of the new object is marked modified.
	 * Strings pass through the getters, so a stored "null" text is copied as an empty string.
	 */
	public CenopePtccBuzonAsig copy() {
		CenopePtccBuzonAsig newObj = new CenopePtccBuzonAsig();
		if (idBuzonAsigNull)
			newObj.setNullIdBuzonAsig();
		else
			newObj.setIdBuzonAsig(getIdBuzonAsig());
		if (idBuzonNull)
			newObj.setNullIdBuzon();
		else
			newObj.setIdBuzon(getIdBuzon());
		if (idPermTrabajoNull)
			newObj.setNullIdPermTrabajo();
		else
			newObj.setIdPermTrabajo(getIdPermTrabajo());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDate(getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll, update or load. The object then matches the
	 * stored row, and a later update sends only new changes.
	 */
	protected void resetModifiedFlags() {
		idBuzonAsigModified = false;
		idBuzonModified = false;
		idPermTrabajoModified = false;
		optimistLockModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
	}

	/**
	 * Used after delete so that every column counts as changed, which lets a following insert
	 * write the full row again.
	 */
	protected void setModifiedFlags() {
		idBuzonAsigModified = true;
		idBuzonModified = true;
		idPermTrabajoModified = true;
		optimistLockModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
	}

	/**
	 * Builds the column and placeholder lists from the modified flags, with cFirstTime giving a
	 * leading space first and a comma after that. Example: with only ID_BUZON set, the text
	 * becomes INSERT INTO CENOPE_PTCC_BUZON_ASIG( "ID_BUZON","CREATE_DATE","OPTIMIST_LOCK") VALUES
	 * ( ?,?,?).
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(15 * 8);
		StringBuffer strValues = new StringBuffer(3 * 8);
		char cFirstTime = ' ';
		// An unset create date is filled with the current time, so CREATE_DATE is always part of
		// the insert. A date set explicitly, even to null, is kept as it is.
		if (createDateModified == false)
			setCreateDate(new Date(System.currentTimeMillis()));
		if (idBuzonAsigModified) {
			strColumns.append(cFirstTime).append('"').append("ID_BUZON_ASIG").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idBuzonModified) {
			strColumns.append(cFirstTime).append('"').append("ID_BUZON").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idPermTrabajoModified) {
			strColumns.append(cFirstTime).append('"').append("ID_PERM_TRABAJO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added whatever its flag says, and always last, to match the final
		// parameter bound below.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO ");
		strSentence.append("CENOPE_PTCC_BUZON_ASIG").append("(").append(strColumns).append(") VALUES (").append(strValues)
				.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters are bound in the same order and under the same flags as the columns were
			// listed, and iIndex advances only for listed columns. The two sequences must stay in
			// step.
			if (idBuzonAsigModified) {
				if (idBuzonAsigNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idBuzonAsig);
				iIndex++;
			}
			if (idBuzonModified) {
				if (idBuzonNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idBuzon);
				iIndex++;
			}
			if (idPermTrabajoModified) {
				if (idPermTrabajoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPermTrabajo);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			// Dates are bound as Timestamp, so the time of day held in the java.sql.Date is sent
			// as well.
			if (createDateModified) {
				if (createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			// A new row always starts at lock 1. The in-memory lock is set before the statement
			// runs, so it reads 1 even if executeUpdate throws.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		// Reached only when executeUpdate did not throw. On failure the modified flags stay set.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Binds all eight columns whatever the modified flags say, with null columns as SQL NULL.
	 * Unlike insert, it does not fill in CREATE_DATE.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idBuzonAsigNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idBuzonAsig);
			iIndex++;
			if (idBuzonNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idBuzon);
			iIndex++;
			if (idPermTrabajoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPermTrabajo);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Sends only the modified columns plus the next lock value, and matches on the key and the
	 * lock held in memory. With nothing modified, no statement runs, the flags are left alone and
	 * the method still returns true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(17 * 8);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idBuzonAsigModified) {
			strSet.append(cFirstTime).append("ID_BUZON_ASIG").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idBuzonModified) {
			strSet.append(cFirstTime).append("ID_BUZON").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPermTrabajoModified) {
			strSet.append(cFirstTime).append("ID_PERM_TRABAJO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock column is always appended but never sets hasColumnToUpdate, so calling
		// setOptimistLock alone causes no update.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(44 + 8 + strSet.length() + 24);
			strSentence.append("UPDATE ");
			strSentence.append("CENOPE_PTCC_BUZON_ASIG").append(" SET ").append(strSet)
					.append(" WHERE ID_BUZON_ASIG=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idBuzonAsigModified) {
					if (idBuzonAsigNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idBuzonAsig);
					iIndex++;
				}
				if (idBuzonModified) {
					if (idBuzonNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idBuzon);
					iIndex++;
				}
				if (idPermTrabajoModified) {
					if (idPermTrabajoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPermTrabajo);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					iIndex++;
				}
				// Optimistic lock cycles from 1 to 99
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				// For example, a lock of 7 writes 8 and a lock of 99 writes 1. The old value is
				// still bound afterwards for the WHERE match.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE key is the current idBuzonAsig, so if the key itself was modified, the
				// statement matches on the new value.
				psUpdate.setLong(iIndex, idBuzonAsig);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means either the key is gone or another writer changed the lock since
				// this object was loaded.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_PTCC_BUZON_ASIG");
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
					psUpdate = null;
				}
			}
			// The object takes the new lock only after a successful update, so a following update
			// or delete matches the stored row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Uses the key and lock held in memory. When no row matches, it raises
	 * GcgcCorruptedRegisterException and leaves the flags unchanged.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idBuzonAsig);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_PTCC_BUZON_ASIG");
		} finally {
			if (ps != null) {
				ps.close();
				ps = null;
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has that key. The statement is closed on the normal path, which
	 * under JDBC also closes its result set.
	 */
	public static CenopePtccBuzonAsig read(Connection _connection, long _idBuzonAsig) throws SQLException {
		CenopePtccBuzonAsig refCenopePtccBuzonAsig = new CenopePtccBuzonAsig();
		PreparedStatement ps = null;
		int iIndex = 1;
		ResultSet rs;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idBuzonAsig);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePtccBuzonAsig.loadResultSet(rs);
		} else {
			refCenopePtccBuzonAsig = null;
		}
		ps.close();
		ps = null;
		return refCenopePtccBuzonAsig;
	}

	/**
	 * Each wasNull call must directly follow the get for the same column, because it reports only
	 * the most recent read.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idBuzonAsig = _rs.getLong("ID_BUZON_ASIG");
		idBuzonAsigNull = _rs.wasNull();
		idBuzon = _rs.getLong("ID_BUZON");
		idBuzonNull = _rs.wasNull();
		idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// The date column is read twice, so when the first read finds a value, wasNull below
		// refers to the second read. Both reads are of the same column, so the flag still holds.
		// The value is copied into a new Date.
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();
		// A freshly loaded object counts as unchanged, so update sends only edits made after
		// loading.
		resetModifiedFlags();
	}

	/**
	 * The where and sort texts are pasted into the SQL as given, so they must be valid SQL over
	 * this table's columns. Null or blank text drops the clause, and no matching rows gives an
	 * empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM " + "CENOPE_PTCC_BUZON_ASIG" + " ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccBuzonAsiges = new Vector();
		while (ls_rs.next()) {
			CenopePtccBuzonAsig myCenopePtccBuzonAsig = new CenopePtccBuzonAsig();
			myCenopePtccBuzonAsig.loadResultSet(ls_rs);
			myCenopePtccBuzonAsiges.addElement(myCenopePtccBuzonAsig);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccBuzonAsiges;
	}

	/**
	 * The returned iterator holds the open statement and result set, which stay open until its
	 * close is called.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM " + "CENOPE_PTCC_BUZON_ASIG" + " ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccBuzonAsiges = new SQLIterator(ls_rs);
		return itCenopePtccBuzonAsiges;
	}

	/**
	 * COUNT(*) always yields exactly one row, so reading it without checking next is sound. A
	 * filter that matches nothing gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENOPE_PTCC_BUZON_ASIG" + " ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * The column name is inserted into the SQL as given. When no row matches, SUM returns SQL
	 * NULL, which getDouble reads as 0, so an empty match and a real total of 0 look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_BUZON_ASIG ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Converts BigDecimal results to Double and Timestamp results to java.sql.Date, and passes
	 * other types through. SQL NULL, as from MAX over no rows, comes back as null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM "
				+ "CENOPE_PTCC_BUZON_ASIG" + " ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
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
	 * Draws the next value of the sequence CENOPE_SEQ_PTCC_BUZON_ASIG through the DUAL table and
	 * stores it as the key, marking it modified so that insert includes it. If no row is returned,
	 * the key is left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT " + "CENOPE_SEQ_PTCC_BUZON_ASIG" + ".NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdBuzonAsig(rs.getLong(1));
			}
			rs.close();
			rs = null;
		} finally {
			if (st != null) {
				st.close();
				st = null;
			}
		}

	}

	/**
	 * Borrows a connection from the shared Pool for the sequence read and hands it back in
	 * finally, even when the query throws.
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
				conn = null;
			}
		}
	}

	/**
	 * Reads one row ahead: ne records whether the result set sits on a row that has not yet been
	 * returned.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row, then advances, so hasNext reflects the row after the one
		 * returned. Past the end, it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePtccBuzonAsig myCenopePtccBuzonAsig = new CenopePtccBuzonAsig();
				myCenopePtccBuzonAsig.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccBuzonAsig;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			// Fetches the statement before closing the result set, then closes both, releasing
			// what searchIterator opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
