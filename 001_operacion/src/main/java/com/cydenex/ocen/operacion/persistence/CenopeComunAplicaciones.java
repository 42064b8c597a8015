/*
 * Maps rows of table CENOPE_COMUN_APLICACIONES to objects and back over JDBC. Each column is held
 * as a value, a null flag and a modified flag. The setters raise the modified flag, insert and
 * update write only the flagged columns, and a successful write or a load clears the flags again.
 * OPTIMIST_LOCK is a version counter: insert sets it to 1, and update and delete only touch a row
 * whose stored counter still equals the one loaded. Static finders and aggregates append
 * caller-supplied SQL text as the WHERE and ORDER BY clauses.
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
import java.sql.Types;
import java.util.Vector;

/**
 * One instance stands for one row. Load it with read, search or searchIterator before calling
 * update or delete, because those two match on the loaded id and lock value.
 */
public class CenopeComunAplicaciones {
	/**
	 * Binds all seven columns in this fixed order. insertAll sets its parameters in the same
	 * order, ending with OPTIMIST_LOCK.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO "
			+ "CENOPE_COMUN_APLICACIONES(" + "ID_APLICACION,"
			+ "UPDATE_USER," + "CREATE_DATE," + "UPDATE_DATE,"
			+ "COD_APLICACION," + "DES_APLICACION,"
			+ "OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Matches on both id and lock, so a row changed by someone else since it was loaded is not
	 * deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COMUN_APLICACIONES WHERE ID_APLICACION=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_COMUN_APLICACIONES WHERE ID_APLICACION=?";
	/**
	 * Each column below uses three fields: the value, a Null flag that starts true and a Modified
	 * flag that starts false. A new object therefore has every column null and none marked for
	 * writing.
	 */
	private long idAplicacion;
	private boolean idAplicacionNull = true;
	private boolean idAplicacionModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private java.sql.Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String codAplicacion;
	private boolean codAplicacionNull = true;
	private boolean codAplicacionModified = false;
	private String desAplicacion;
	private boolean desAplicacionNull = true;
	private boolean desAplicacionModified = false;

	public long getIdAplicacion() {
		return idAplicacion;
	}

	/**
	 * Marking the column modified is what makes insert and update include it in their SQL.
	 */
	public void setIdAplicacion(long _idAplicacion) {
		idAplicacion = _idAplicacion;
		idAplicacionModified = true;
		idAplicacionNull = false;
	}

	/**
	 * The value becomes 0, but writers check the null flag first, so SQL NULL is bound and not 0.
	 */
	public void setNullIdAplicacion() {
		idAplicacion = 0;
		idAplicacionModified = true;
		idAplicacionNull = true;
	}

	/**
	 * Returns a double because sumByCriteria reads the SUM through getDouble.
	 */
	public static double sumIdAplicacion(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_APLICACION");
	}

	public boolean isNullIdAplicacion() {
		return idAplicacionNull;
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

	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * A Java null and the literal text "null" both come back as an empty string. isNullUpdateUser
	 * still tells them apart: it is true only for a real null.
	 */
	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		else if (updateUser.equals("null"))
			return "";
		else
			return updateUser;
	}

	/**
	 * Passing null here has the same effect as setNullUpdateUser.
	 */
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

	public java.sql.Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(java.sql.Date _createDate) {
		// The stored value and its null flag come from what
		// SQLLanguageHelper.simpleDateWithoutTime returns, not from the argument itself.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = createDate == null;
	}

	/**
	 * Stores the date as given, without passing it through the helper.
	 */
	public void setCreateDateExtended(java.sql.Date _createDate) {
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

	public java.sql.Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(java.sql.Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setUpdateDateExtended(java.sql.Date _updateDate) {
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

	public String getCodAplicacion() {
		if (codAplicacion == null)
			return "";
		else if (codAplicacion.equals("null"))
			return "";
		else
			return codAplicacion;
	}

	public void setCodAplicacion(String _codAplicacion) {
		codAplicacion = _codAplicacion;
		codAplicacionModified = true;
		codAplicacionNull = codAplicacion == null;
	}

	public void setNullCodAplicacion() {
		codAplicacion = null;
		codAplicacionModified = true;
		codAplicacionNull = true;
	}

	public boolean isNullCodAplicacion() {
		return codAplicacionNull;
	}

	public String getDesAplicacion() {
		if (desAplicacion == null)
			return "";
		else if (desAplicacion.equals("null"))
			return "";
		else
			return desAplicacion;
	}

	public void setDesAplicacion(String _desAplicacion) {
		desAplicacion = _desAplicacion;
		desAplicacionModified = true;
		desAplicacionNull = desAplicacion == null;
	}

	public void setNullDesAplicacion() {
		desAplicacion = null;
		desAplicacionModified = true;
		desAplicacionNull = true;
	}

	public boolean isNullDesAplicacion() {
		return desAplicacionNull;
	}

	/**
	 * Builds a new object through its public setters, so every column of the copy ends up marked
	 * modified, null ones included. Dates go through the Extended setters and keep their value.
	 * Strings go through the getters, so a stored "null" text becomes "" in the copy.
	 */
	public CenopeComunAplicaciones copy() {
		CenopeComunAplicaciones newObj = new CenopeComunAplicaciones();
		if (idAplicacionNull)
			newObj.setNullIdAplicacion();
		else
			newObj.setIdAplicacion(getIdAplicacion());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		if (codAplicacionNull)
			newObj.setNullCodAplicacion();
		else
			newObj.setCodAplicacion(getCodAplicacion());
		if (desAplicacionNull)
			newObj.setNullDesAplicacion();
		else
			newObj.setDesAplicacion(getDesAplicacion());
		return newObj;
	}

	/**
	 * Runs after a successful insert, insertAll or update and after loadResultSet. The object then
	 * counts as matching the database row.
	 */
	protected void resetModifiedFlags() {
		idAplicacionModified = false;
		optimistLockModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		codAplicacionModified = false;
		desAplicacionModified = false;
	}

	/**
	 * Used after delete, so that a following insert writes every column again.
	 */
	protected void setModifiedFlags() {
		idAplicacionModified = true;
		optimistLockModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		codAplicacionModified = true;
		desAplicacionModified = true;
	}

	/**
	 * Example: with only codAplicacion modified, the SQL is INSERT INTO CENOPE_COMUN_APLICACIONES(
	 * "COD_APLICACION","OPTIMIST_LOCK") VALUES ( ?,?). The StringBuffer sizes are only initial
	 * capacities.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(108);
		StringBuffer strValues = new StringBuffer(21);
		// Starts as a space and becomes a comma after the first column, so no separator is left
		// dangling at the front.
		char cFirstTime = ' ';
		if (idAplicacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_APLICACION");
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
		if (codAplicacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_APLICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desAplicacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_APLICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always written, even when nothing else was modified. The statement then
		// holds only this column.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The parameters below must be bound in the same order the columns were appended above,
		// since iIndex counts only the modified columns.
		StringBuffer strSentence = new StringBuffer(49 + strColumns.length()
				+ strValues.length());
		strSentence.append("INSERT INTO CENOPE_COMUN_APLICACIONES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idAplicacionModified) {
				if (idAplicacionNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idAplicacion);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate
							.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate
							.getTime()));
				iIndex++;
			}
			if (codAplicacionModified) {
				if (codAplicacionNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codAplicacion);
				iIndex++;
			}
			if (desAplicacionModified) {
				if (desAplicacionNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, desAplicacion);
				iIndex++;
			}
			// A new row always starts at lock 1. The field is set before executeUpdate, so it
			// still reads 1 if the statement fails. In that case the modified flags stay set,
			// because the reset below is skipped by the exception.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column whatever its modified flag, using the null flags to choose SQL NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idAplicacionNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idAplicacion);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate
						.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate
						.getTime()));
			iIndex++;
			if (codAplicacionNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codAplicacion);
			iIndex++;
			if (desAplicacionNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, desAplicacion);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Does nothing and still returns true when no column other than the lock is modified. When a
	 * column is modified, it sets the changed columns plus the next lock value, matching on id and
	 * the old lock.
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(122);
		char cFirstTime = ' ';
		// Only the columns above count. The OPTIMIST_LOCK assignment appended below does not make
		// an update worth sending.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idAplicacionModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_APLICACION");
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
		if (codAplicacionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_APLICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desAplicacionModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_APLICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENOPE_COMUN_APLICACIONES SET ");
			strSentence.append(strSet);
			strSentence
					.append(" WHERE ID_APLICACION=? AND OPTIMIST_LOCK=?");
			PreparedStatement ps = null;
			int iIndex = 1;
			try {
				ps = _connection.prepareStatement(strSentence.toString());
				if (idAplicacionModified) {
					if (idAplicacionNull)
						ps.setNull(iIndex, Types.NUMERIC);
					else
						ps.setLong(iIndex, idAplicacion);
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
						ps.setNull(iIndex, Types.VARCHAR);
					else
						ps.setString(iIndex, updateUser);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull)
						ps.setNull(iIndex, Types.DATE);
					else
						ps.setTimestamp(iIndex, new java.sql.Timestamp(
								createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull)
						ps.setNull(iIndex, Types.DATE);
					else
						ps.setTimestamp(iIndex, new java.sql.Timestamp(
								updateDate.getTime()));
					iIndex++;
				}
				if (codAplicacionModified) {
					if (codAplicacionNull)
						ps.setNull(iIndex, Types.VARCHAR);
					else
						ps.setString(iIndex, codAplicacion);
					iIndex++;
				}
				if (desAplicacionModified) {
					if (desAplicacionNull)
						ps.setNull(iIndex, Types.VARCHAR);
					else
						ps.setString(iIndex, desAplicacion);
					iIndex++;
				}
				// The counter cycles from 1 to 99: a lock of 98 becomes 99, and a lock of 99 wraps
				// to 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE parameters come after all SET parameters: first the id, then the lock
				// as it was loaded.
				ps.setLong(iIndex, idAplicacion);
				iIndex++;
				ps.setLong(iIndex, optimistLock);
				// Zero rows means the id is gone or another writer already moved the lock past the
				// value held here.
				if (ps.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_COMUN_APLICACIONES");
			} finally {
				if (ps != null)
					ps.close();
			}
			// The object only takes the new lock after the row is written, so a failed update
			// leaves the old lock for a retry.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Needs the id and the lock as loaded. The object stays usable afterwards and can be inserted
	 * again.
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idAplicacion);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// As in update, zero rows means the row is missing or its lock has changed since it
			// was loaded.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_COMUN_APLICACIONES");
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given id.
	 */
	public static CenopeComunAplicaciones read(Connection _connection,
			long _idAplicacion) throws SQLException {
		CenopeComunAplicaciones refCenopeComunAplicaciones = new CenopeComunAplicaciones();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idAplicacion);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeComunAplicaciones.loadResultSet(rs);
		else
			refCenopeComunAplicaciones = null;
		ps.close();
		return refCenopeComunAplicaciones;
	}

	/**
	 * Reads the columns by name, so column order in the result set does not matter. It takes each
	 * null flag from wasNull right after reading that column.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		idAplicacion = _rs.getLong("ID_APLICACION");
		idAplicacionNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// When the date is present, getDate runs twice. wasNull then reports on the second call,
		// which still reflects the same column.
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();
		codAplicacion = _rs.getString("COD_APLICACION");
		codAplicacionNull = _rs.wasNull();
		desAplicacion = _rs.getString("DES_APLICACION");
		desAplicacionNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are plain SQL text, added to the query without change after WHERE and ORDER
	 * BY. Blank or null strings leave the clause out. Each row becomes a fully loaded object in
	 * the returned Vector.
	 */
	public static Vector search(Connection _connection, String _where,
			String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COMUN_APLICACIONES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeComunAplicacioneses = new Vector();
		while (ls_rs.next()) {
			CenopeComunAplicaciones myCenopeComunAplicaciones = new CenopeComunAplicaciones();
			myCenopeComunAplicaciones.loadResultSet(ls_rs);
			myCenopeComunAplicacioneses
					.addElement(myCenopeComunAplicaciones);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeComunAplicacioneses;
	}

	/**
	 * Same query as search, but rows are loaded one at a time. The statement stays open until the
	 * caller calls close on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COMUN_APLICACIONES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeComunAplicacioneses = new SQLIterator(ls_rs);
		return itCenopeComunAplicacioneses;
	}

	/**
	 * COUNT(*) always returns one row, so a single next() is enough. A filter that matches nothing
	 * gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
		long ll_recordCount = 0;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_APLICACIONES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * SUM over no matching rows is SQL NULL, which getDouble returns as 0. _columnName is placed
	 * into the SQL as given.
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		double ld_sumatory = 0;
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_COMUN_APLICACIONES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Both _function and _columnName are put directly into the SQL text.
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws SQLException {

		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_COMUN_APLICACIONES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// Returns null when the query yields no row or a NULL result.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results are returned as Double and timestamps as java.sql.Date, matching the
			// types the getters of this class use.
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result)
						.doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result)
						.getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Reads one row ahead. The cursor always rests on the row that the next call to next() will
	 * return.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		/**
		 * True while the cursor rests on an unread row. It goes false once the result set is used
		 * up.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moves onto the first row at once, so hasNext is right before next() is ever called.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row, then moves ahead so that hasNext reflects the row after it. Past
		 * the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeComunAplicaciones myCenopeComunAplicaciones = new CenopeComunAplicaciones();
				myCenopeComunAplicaciones.loadResultSet(rs);
				ne = rs.next();
				return myCenopeComunAplicaciones;
			} else
				throw new java.util.NoSuchElementException();
		}

		/**
		 * Closes both the result set and the statement that searchIterator created.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	// Obtiene un nuevo identificador del generador de secuencias.
	public void newId(Connection _connection) throws SQLException {
		// The value becomes the id and marks it modified, so a following insert includes it.
		setIdAplicacion(SequenceGeneratorManager.getInstance()
				.getDefaultGenerator().getSequence(
						"cenope_seq_comun_aplicaciones", getClass().getName(),
						_connection));
	}

	/**
	 * Borrows a connection from Pool for the sequence call and returns it in finally, even when
	 * generation fails.
	 */
	public void newId() throws SQLException {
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
}
