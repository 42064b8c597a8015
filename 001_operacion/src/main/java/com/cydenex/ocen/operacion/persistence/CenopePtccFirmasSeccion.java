/*
 * Maps one row of table CENOPE_PTCC_FIRMAS_SECCION to an object and moves it to and from the
 * database over JDBC. Each column keeps a value, a null flag and a modified flag. Setters raise
 * the modified flag. insert and update build their SQL from only the modified columns, bind values
 * in that same order, and clear the flags once the statement succeeds. loadResultSet fills every
 * field from a row and also clears the flags. OPTIMIST_LOCK acts as a row version: insert writes
 * 1, and update and delete only hit the row whose stored lock equals the in-memory one. Static
 * helpers run search, count, sum, max and min with a caller-written WHERE fragment, and newId
 * takes the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePtccFirmasSeccion {
	/**
	 * Every column uses the same three fields: the value, a Null flag that stays true until a
	 * value is set or loaded, and a Modified flag that decides whether insert and update send the
	 * column. A primitive column holds 0 or false while it is null.
	 */
	private long idSeccion;
	private boolean idSeccionNull = true;
	private boolean idSeccionModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idTipoInf;
	private boolean idTipoInfNull = true;
	private boolean idTipoInfModified = false;
	private String descripcion;
	private boolean descripcionNull = true;
	private boolean descripcionModified = false;
	private long orden;
	private boolean ordenNull = true;
	private boolean ordenModified = false;
	private boolean visible;
	private boolean visibleNull = true;
	private boolean visibleModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;

	public long getIdSeccion() {
		return idSeccion;
	}

	/**
	 * Marks the key as set and modified. update binds this same field in its WHERE clause, so
	 * changing the key in memory makes update look for a row with the new key.
	 */
	public void setIdSeccion(long _idSeccion) {
		idSeccion = _idSeccion;
		idSeccionModified = true;
		idSeccionNull = false;
	}

	/**
	 * The value is reset to 0, so getIdSeccion cannot tell null from a real 0; use isNullIdSeccion
	 * for that.
	 */
	public void setNullIdSeccion() {
		idSeccion = 0L;
		idSeccionModified = true;
		idSeccionNull = true;
	}

	/**
	 * Adds up ID_SECCION over the rows matching _where and returns the total as a double. _where
	 * goes into the SQL text exactly as given.
	 */
	public static double sumIdSeccion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECCION");
	}

	public boolean isNullIdSeccion() {
		return idSeccionNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date _createDate) {
		// The date goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored. The
		// null flag follows the helper's result, so if the helper returns null the column is
		// marked null.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Stores the Date exactly as given, with no trimming. copy uses this setter, so a copy keeps
	 * the same value as the source.
	 */
	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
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
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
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
	 * Returns "" both for SQL NULL and for the literal text "null", so callers cannot tell either
	 * case from a real empty string. Use isNullUpdateProgram to tell them apart.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}

	/**
	 * A null argument is accepted and marks the column null, which has the same effect as
	 * setNullUpdateProgram.
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Uses the same rule as getUpdateProgram: null and the text "null" both come back as "".
	 */
	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * insert and update call this themselves after writing, so the in-memory lock tracks the
	 * stored version. Setting it by hand changes which row version update and delete will match.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdTipoInf() {
		return idTipoInf;
	}

	public void setIdTipoInf(long _idTipoInf) {
		idTipoInf = _idTipoInf;
		idTipoInfModified = true;
		idTipoInfNull = false;
	}

	public void setNullIdTipoInf() {
		idTipoInf = 0L;
		idTipoInfModified = true;
		idTipoInfNull = true;
	}

	public static double sumIdTipoInf(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_TIPO_INF");
	}

	public boolean isNullIdTipoInf() {
		return idTipoInfNull;
	}

	/**
	 * Returns "" for a missing description and for the literal text "null".
	 */
	public String getDescripcion() {
		if (descripcion == null)
			return "";
		if (descripcion.equals("null")) {
			return "";
		}
		return descripcion;
	}

	public void setDescripcion(String _descripcion) {
		descripcion = _descripcion;
		descripcionModified = true;
		descripcionNull = (descripcion == null);
	}

	public void setNullDescripcion() {
		descripcion = null;
		descripcionModified = true;
		descripcionNull = true;
	}

	public boolean isNullDescripcion() {
		return descripcionNull;
	}

	public long getOrden() {
		return orden;
	}

	public void setOrden(long _orden) {
		orden = _orden;
		ordenModified = true;
		ordenNull = false;
	}

	public void setNullOrden() {
		orden = 0L;
		ordenModified = true;
		ordenNull = true;
	}

	public static double sumOrden(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ORDEN");
	}

	public boolean isNullOrden() {
		return ordenNull;
	}

	/**
	 * Returns false while the column is null, so check isNullVisible before reading false as a
	 * stored value.
	 */
	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean _visible) {
		visible = _visible;
		visibleModified = true;
		visibleNull = false;
	}

	public void setNullVisible() {
		visible = false;
		visibleModified = true;
		visibleNull = true;
	}

	/**
	 * insert and update store VISIBLE as 1 or 0. For rows written by this class, the sum is
	 * therefore the number of visible rows that match _where.
	 */
	public static double sumVisible(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "VISIBLE");
	}

	public boolean isNullVisible() {
		return visibleNull;
	}

	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos() {
		idSecuencialElementos = 0L;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	/**
	 * Builds the copy through the setters, so every column in the copy is marked modified and
	 * inserting the copy sends every column. Strings pass through their getters, so a stored
	 * "null" text becomes "" in the copy. The date fields hold the same Date instances as the
	 * source object.
	 */
	public CenopePtccFirmasSeccion copy() {
		CenopePtccFirmasSeccion newObj = new CenopePtccFirmasSeccion();

		if (this.idSeccionNull)
			newObj.setNullIdSeccion();
		else {
			newObj.setIdSeccion(getIdSeccion());
		}
		if (this.createDateNull)
			newObj.setNullCreateDate();
		else {
			newObj.setCreateDateExtended(getCreateDate());
		}
		if (this.updateDateNull)
			newObj.setNullUpdateDate();
		else {
			newObj.setUpdateDateExtended(getUpdateDate());
		}
		if (this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (this.updateUserNull)
			newObj.setNullUpdateUser();
		else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (this.idTipoInfNull)
			newObj.setNullIdTipoInf();
		else {
			newObj.setIdTipoInf(getIdTipoInf());
		}
		if (this.descripcionNull)
			newObj.setNullDescripcion();
		else {
			newObj.setDescripcion(getDescripcion());
		}
		if (this.ordenNull)
			newObj.setNullOrden();
		else {
			newObj.setOrden(getOrden());
		}
		if (this.visibleNull)
			newObj.setNullVisible();
		else {
			newObj.setVisible(getVisible());
		}
		if (this.idSecuencialElementosNull)
			newObj.setNullIdSecuencialElementos();
		else {
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		}
		return newObj;
	}

	/**
	 * Runs after a successful insert, update or load, so a later update sends only the columns
	 * changed after that point.
	 */
	protected void resetModifiedFlags() {
		this.idSeccionModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.optimistLockModified = false;
		this.idTipoInfModified = false;
		this.descripcionModified = false;
		this.ordenModified = false;
		this.visibleModified = false;
		this.idSecuencialElementosModified = false;
	}

	/**
	 * Runs after delete, so inserting the same object again writes every column.
	 */
	protected void setModifiedFlags() {
		this.idSeccionModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.optimistLockModified = true;
		this.idTipoInfModified = true;
		this.descripcionModified = true;
		this.ordenModified = true;
		this.visibleModified = true;
		this.idSecuencialElementosModified = true;
	}

	/**
	 * Builds the column list and the placeholder list side by side from the modified flags.
	 * cFirstTime is a space before the first column and a comma after it, which avoids a leading
	 * comma. For example, if only ID_SECCION and DESCRIPCION are modified the SQL becomes INSERT
	 * INTO CENOPE_PTCC_FIRMAS_SECCION( "ID_SECCION","DESCRIPCION","OPTIMIST_LOCK") VALUES (
	 * ?,?,?). Column names are double-quoted.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(160);
		StringBuffer strValues = new StringBuffer(33);
		char cFirstTime = ' ';
		if (this.idSeccionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idTipoInfModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TIPO_INF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.descripcionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESCRIPCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.ordenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ORDEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.visibleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VISIBLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idSecuencialElementosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added without checking its modified flag, so every insert writes it,
		// and it is always the last placeholder.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_FIRMAS_SECCION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// The bindings below must repeat exactly the same conditions and order as the column list.
		// Otherwise values land in the wrong columns or placeholders are left unbound.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idSeccionModified) {
				if (this.idSeccionNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else {
					ps.setLong(iIndex, this.idSeccion);
				}
				++iIndex;
			}
			if (this.createDateModified) {
				if (this.createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else {
					// Dates are bound as a Timestamp built from getTime, so any time of day held
					// in the Date is sent as well.
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				}
				++iIndex;
			}
			if (this.updateDateModified) {
				if (this.updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else {
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				}
				++iIndex;
			}
			if (this.updateProgramModified) {
				if (this.updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else {
					ps.setString(iIndex, this.updateProgram);
				}
				++iIndex;
			}
			if (this.updateUserModified) {
				if (this.updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else {
					ps.setString(iIndex, this.updateUser);
				}
				++iIndex;
			}
			if (this.idTipoInfModified) {
				if (this.idTipoInfNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else {
					ps.setLong(iIndex, this.idTipoInf);
				}
				++iIndex;
			}
			if (this.descripcionModified) {
				if (this.descripcionNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else {
					ps.setString(iIndex, this.descripcion);
				}
				++iIndex;
			}
			if (this.ordenModified) {
				if (this.ordenNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else {
					ps.setLong(iIndex, this.orden);
				}
				++iIndex;
			}
			if (this.visibleModified) {
				if (this.visibleNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else {
					// The boolean is stored as the number 1 or 0.
					if (this.visible) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				++iIndex;
			}
			if (this.idSecuencialElementosModified) {
				if (this.idSecuencialElementosNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else {
					ps.setLong(iIndex, this.idSecuencialElementos);
				}
				++iIndex;
			}
			// The lock value 1 goes into the last placeholder. The in-memory lock is set to 1
			// before the statement runs, so it stays 1 even if executeUpdate throws. The modified
			// flags are cleared only after success.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all eleven columns in a fixed order, whatever the modified flags say. Each null flag
	 * picks NULL over the value, and OPTIMIST_LOCK is again written as 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(
					"INSERT INTO CENOPE_PTCC_FIRMAS_SECCION(ID_SECCION,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_TIPO_INF,DESCRIPCION,ORDEN,VISIBLE,ID_SECUENCIAL_ELEMENTOS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)");
			if (this.idSeccionNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else {
				ps.setLong(iIndex, this.idSeccion);
			}
			++iIndex;
			if (this.createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else {
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			}
			++iIndex;
			if (this.updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else {
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			}
			++iIndex;
			if (this.updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else {
				ps.setString(iIndex, this.updateProgram);
			}
			++iIndex;
			if (this.updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else {
				ps.setString(iIndex, this.updateUser);
			}
			++iIndex;
			if (this.idTipoInfNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else {
				ps.setLong(iIndex, this.idTipoInf);
			}
			++iIndex;
			if (this.descripcionNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else {
				ps.setString(iIndex, this.descripcion);
			}
			++iIndex;
			if (this.ordenNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else {
				ps.setLong(iIndex, this.orden);
			}
			++iIndex;
			if (this.visibleNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else {
				ps.setInt(iIndex, (this.visible ? 1 : 0));
			}
			++iIndex;
			if (this.idSecuencialElementosNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else {
				ps.setLong(iIndex, this.idSecuencialElementos);
			}
			++iIndex;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds SET entries only for modified columns, then adds OPTIMIST_LOCK. The row is matched on
	 * the in-memory key and the current lock. If no column is modified, no SQL runs, nothing
	 * changes, and the method still returns true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(182);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Holds the lock value to write. It is computed once the data bindings are done.
		long lNextOptimistLock = 1L;

		if (this.idSeccionModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idTipoInfModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_TIPO_INF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.descripcionModified) {
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.ordenModified) {
			strSet.append(cFirstTime);
			strSet.append("ORDEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.visibleModified) {
			strSet.append(cFirstTime);
			strSet.append("VISIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idSecuencialElementosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock entry is always added to the SET list, but it is only used when some other
		// column is modified.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_FIRMAS_SECCION SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_SECCION=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				// The bindings follow the same conditions and order as the SET list. After them
				// come the new lock, the key and the old lock for the WHERE clause.
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idSeccionModified) {
					if (this.idSeccionNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else {
						psUpdate.setLong(iIndex, this.idSeccion);
					}
					++iIndex;
				}
				if (this.createDateModified) {
					if (this.createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					}
					++iIndex;
				}
				if (this.updateDateModified) {
					if (this.updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					}
					++iIndex;
				}
				if (this.updateProgramModified) {
					if (this.updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else {
						psUpdate.setString(iIndex, this.updateProgram);
					}
					++iIndex;
				}
				if (this.updateUserModified) {
					if (this.updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else {
						psUpdate.setString(iIndex, this.updateUser);
					}
					++iIndex;
				}
				if (this.idTipoInfModified) {
					if (this.idTipoInfNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else {
						psUpdate.setLong(iIndex, this.idTipoInf);
					}
					++iIndex;
				}
				if (this.descripcionModified) {
					if (this.descripcionNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else {
						psUpdate.setString(iIndex, this.descripcion);
					}
					++iIndex;
				}
				if (this.ordenModified) {
					if (this.ordenNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else {
						psUpdate.setLong(iIndex, this.orden);
					}
					++iIndex;
				}
				if (this.visibleModified) {
					if (this.visibleNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else {
						if (this.visible) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					++iIndex;
				}
				if (this.idSecuencialElementosModified) {
					if (this.idSecuencialElementosNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else {
						psUpdate.setLong(iIndex, this.idSecuencialElementos);
					}
					++iIndex;
				}
				// The lock cycles from 1 to 99. A current value of 5 writes 6, a value of 99
				// writes 1, and any value of 99 or more writes 1.
				if (this.optimistLock < 99L)
					lNextOptimistLock = this.optimistLock + 1L;
				else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				++iIndex;
				// The WHERE clause uses the in-memory key and the lock as last loaded or written.
				// A row changed in between by another writer carries a different lock and is not
				// matched.
				psUpdate.setLong(iIndex, this.idSeccion);
				++iIndex;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero affected rows means no row has this key with this lock. The exception
				// leaves the in-memory lock and the modified flags as they were, so the caller can
				// read the row again.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_PTCC_FIRMAS_SECCION");
				}
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Runs only after success, so the object's lock equals the one now stored.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes only if the stored lock still equals the in-memory one. Zero affected rows throws
	 * the same exception type that update throws. Afterwards every modified flag is set, as the
	 * object no longer matches a stored row.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(
					"DELETE FROM CENOPE_PTCC_FIRMAS_SECCION WHERE ID_SECCION=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, this.idSeccion);
			++iIndex;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_SECCION");
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the key, and otherwise loads the first matching row. Closing
	 * the statement also closes its result set under JDBC.
	 */
	public static CenopePtccFirmasSeccion read(Connection _connection, long _idSeccion) throws SQLException {
		CenopePtccFirmasSeccion refCenopePtccFirmasSeccion = new CenopePtccFirmasSeccion();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_FIRMAS_SECCION WHERE ID_SECCION=?");
		ps.setLong(iIndex, _idSeccion);
		++iIndex;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePtccFirmasSeccion.loadResultSet(rs);
		} else
			refCenopePtccFirmasSeccion = null;
		ps.close();
		return refCenopePtccFirmasSeccion;
	}

	/**
	 * Reads each column by name and calls wasNull straight after it, because getLong and
	 * getBoolean return 0 or false for SQL NULL. Clearing the modified flags at the end means an
	 * update right after loading runs no SQL.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idSeccion = _rs.getLong("ID_SECCION");
		this.idSeccionNull = _rs.wasNull();
		// getDate is called twice for each date column, and wasNull reflects the last call. The
		// stored value is a new Date built from the driver's milliseconds.
		if (_rs.getDate("CREATE_DATE") != null)
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else {
			this.createDate = null;
		}
		this.createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else {
			this.updateDate = null;
		}
		this.updateDateNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idTipoInf = _rs.getLong("ID_TIPO_INF");
		this.idTipoInfNull = _rs.wasNull();
		this.descripcion = _rs.getString("DESCRIPCION");
		this.descripcionNull = _rs.wasNull();
		this.orden = _rs.getLong("ORDEN");
		this.ordenNull = _rs.wasNull();
		// The stored 1 or 0 is read through getBoolean, so the driver's numeric-to-boolean
		// conversion decides the value.
		this.visible = _rs.getBoolean("VISIBLE");
		this.visibleNull = _rs.wasNull();
		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		this.idSecuencialElementosNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * The optional WHERE and ORDER BY fragments are added as raw SQL text, and null or blank ones
	 * are left out. For example, where "ORDEN > 2" with sort "ORDEN" gives SELECT * FROM
	 * CENOPE_PTCC_FIRMAS_SECCION WHERE ORDEN > 2  ORDER BY ORDEN. Every row is loaded at once into
	 * the Vector, which is empty when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_SECCION ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccFirmasSecciones = new Vector();
		while (ls_rs.next()) {
			CenopePtccFirmasSeccion myCenopePtccFirmasSeccion = new CenopePtccFirmasSeccion();
			myCenopePtccFirmasSeccion.loadResultSet(ls_rs);
			myCenopePtccFirmasSecciones.addElement(myCenopePtccFirmasSeccion);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccFirmasSecciones;
	}

	/**
	 * Builds the same query as search but hands the open ResultSet to an iterator instead of
	 * loading every row. The statement stays open until the caller calls close on the returned
	 * iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_SECCION ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccFirmasSecciones = new SQLIterator(ls_rs);
		return itCenopePtccFirmasSecciones;
	}

	/**
	 * COUNT(*) always returns exactly one row, so the result of next is not checked.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_FIRMAS_SECCION ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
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
	 * Backs the public sum methods. SUM gives SQL NULL when no row matches, and getDouble turns
	 * that into 0, so "no rows" and "sum of zero" return the same 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_FIRMAS_SECCION ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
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
	 * Both _function and _columnName are pasted into the SQL text. A BigDecimal result becomes a
	 * Double, a Timestamp becomes a java.sql.Date with the same milliseconds, and any other type
	 * is returned unchanged. The result is null when there is no row or when the value is SQL
	 * NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_PTCC_FIRMAS_SECCION ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if ((obj_result instanceof BigDecimal))
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if ((obj_result instanceof Timestamp)) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the largest value of the named column over the matching rows, with the types
	 * converted as in functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the smallest value of the named column over the matching rows, with the types
	 * converted as in functionByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Asks the default generator of SequenceGeneratorManager for the next value of
	 * CENOPE_SEQ_PTCC_FIRMAS_SECCION, passing the class name and the connection. The key is stored
	 * through setIdSeccion, so it is marked modified and an insert will send it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdSeccion(
				SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
						"CENOPE_SEQ_PTCC_FIRMAS_SECCION", getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the pool and returns it in finally, so it goes back to the pool
	 * even when generating the key throws.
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

	/**
	 * Reads one row ahead. ne records whether the cursor sits on an unread row, and the
	 * constructor moves to the first row so that hasNext never moves the cursor.
	 */
	protected static class SQLIterator implements ISQLIterator {
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row into a new object and then advances the cursor. Calling it after
		 * the last row throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePtccFirmasSeccion myCenopePtccFirmasSeccion = new CenopePtccFirmasSeccion();
				myCenopePtccFirmasSeccion.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopePtccFirmasSeccion;
			}
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}

		ResultSet rs;
		boolean ne;
	}
}
