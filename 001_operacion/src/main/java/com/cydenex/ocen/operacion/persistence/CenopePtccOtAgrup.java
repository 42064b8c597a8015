/*
 * Maps one row of table CENOPE_PTCC_OT_AGRUP to an object and runs its insert, update, delete,
 * read and query statements over JDBC. Each column keeps a value, a null indicator and a modified
 * indicator. Setters raise the indicators, and insert and update write only the modified columns
 * plus OPTIMIST_LOCK, while insertAll writes every column. read, search and SQLIterator fill
 * objects through loadResultSet, which clears all modified indicators, so a loaded object writes
 * nothing until a setter runs. OPTIMIST_LOCK serves as a version: insert starts it at 1, and
 * update and delete require the held value to match, throwing GcgcCorruptedRegisterException when
 * no row does.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Every column has three fields: its value, a null indicator that starts true so an unset column
 * counts as SQL NULL, and a modified indicator that starts false. While a primitive column is
 * null, its value field holds 0 or false.
 */
public class CenopePtccOtAgrup
{
	/**
	 * Names all eleven columns in the order insertAll binds its eleven placeholders; OPTIMIST_LOCK
	 * is last, matching the final bind of the constant 1.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_OT_AGRUP(ID_PTCC_OT_AGRUP,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_PTCC_OT,ID_AGRUP,DES_AGRUPACION,ID_SECUENCIAL_ELEMENTOS,SELECCIONADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Removes the row only while both the key and the held version still match; delete treats a
	 * zero row count as failure.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_OT_AGRUP WHERE ID_PTCC_OT_AGRUP=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects by key alone; read returns null when no row has that key.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_OT_AGRUP WHERE ID_PTCC_OT_AGRUP=?";
	// BEGIN,CENOPE_PTCC_OT_AGRUP,ID_PTCC_OT_AGRUP
	private long idPtccOtAgrup;
	/* Null Indicator */private boolean idPtccOtAgrupNull = true;
	/* Modified Indicator */private boolean idPtccOtAgrupModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,ID_PTCC_OT_AGRUP
	// BEGIN,CENOPE_PTCC_OT_AGRUP,UPDATE_PROGRAM
	private String updateProgram; // character varying
	/* Null Indicator */private boolean updateProgramNull = true;
	/* Modified Indicator */private boolean updateProgramModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,UPDATE_PROGRAM
	// BEGIN,CENOPE_PTCC_OT_AGRUP,UPDATE_USER
	private String updateUser; // character varying
	/* Null Indicator */private boolean updateUserNull = true;
	/* Modified Indicator */private boolean updateUserModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,UPDATE_USER
	// BEGIN,CENOPE_PTCC_OT_AGRUP,CREATE_DATE
	private Date createDate; // timestamp without time zone
	/* Null Indicator */private boolean createDateNull = true;
	/* Modified Indicator */private boolean createDateModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,CREATE_DATE
	// BEGIN,CENOPE_PTCC_OT_AGRUP,UPDATE_DATE
	private Date updateDate; // timestamp without time zone
	/* Null Indicator */private boolean updateDateNull = true;
	/* Modified Indicator */private boolean updateDateModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,UPDATE_DATE
	// BEGIN,CENOPE_PTCC_OT_AGRUP,OPTIMIST_LOCK
	private long optimistLock;
	/* Null Indicator */private boolean optimistLockNull = true;
	/* Modified Indicator */private boolean optimistLockModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,OPTIMIST_LOCK
	// BEGIN,CENOPE_PTCC_OT_AGRUP,ID_PTCC_OT
	private long idPtccOt;
	/* Null Indicator */private boolean idPtccOtNull = true;
	/* Modified Indicator */private boolean idPtccOtModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,ID_PTCC_OT
	// BEGIN,CENOPE_PTCC_OT_AGRUP,ID_AGRUP
	private long idAgrup;
	/* Null Indicator */private boolean idAgrupNull = true;
	/* Modified Indicator */private boolean idAgrupModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,ID_AGRUP
	// BEGIN,CENOPE_PTCC_OT_AGRUP,DES_AGRUPACION
	private String desAgrupacion; // character varying
	/* Null Indicator */private boolean desAgrupacionNull = true;
	/* Modified Indicator */private boolean desAgrupacionModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,DES_AGRUPACION
	// BEGIN,CENOPE_PTCC_OT_AGRUP,ID_SECUENCIAL_ELEMENTOS
	private long idSecuencialElementos;
	/* Null Indicator */private boolean idSecuencialElementosNull = true;
	/* Modified Indicator */private boolean idSecuencialElementosModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,ID_SECUENCIAL_ELEMENTOS
	// BEGIN,CENOPE_PTCC_OT_AGRUP,SELECCIONADO
	private boolean seleccionado;
	/* Null Indicator */private boolean seleccionadoNull = true;
	/* Modified Indicator */private boolean seleccionadoModified = false;
	// END,CENOPE_PTCC_OT_AGRUP,SELECCIONADO
	// BEGIN,CENOPE_PTCC_OT_AGRUP,ID_PTCC_OT_AGRUP
	/**
	 * Getter.
	 */
	public long getIdPtccOtAgrup() {
		// Returns 0 when the column is null; isNullIdPtccOtAgrup tells that case apart from a
		// stored zero.
		return this.idPtccOtAgrup;
	}

	/**
	 * Setter.
	 */
	public void setIdPtccOtAgrup(long _idPtccOtAgrup) {
		// Marks the column modified and non-null, so insert and update include it even when the
		// value equals what was loaded.
		this.idPtccOtAgrup = _idPtccOtAgrup;
		idPtccOtAgrupModified = true;
		idPtccOtAgrupNull = false;
	}

	/**
	 * Setter.
	 */
	public void setNullIdPtccOtAgrup() {
		// The zero is only a placeholder; the null indicator makes insert and update bind SQL NULL
		// instead of it.
		this.idPtccOtAgrup = 0;
		idPtccOtAgrupModified = true;
		idPtccOtAgrupNull = true;
	}

	/**
	 * Sumatory.
	 */
	public static double sumIdPtccOtAgrup(Connection _connection, String _where) throws SQLException {
		// Delegates to sumByCriteria with this column name; the result is a double and is 0 when
		// no row matches _where.
		return sumByCriteria(_connection, _where, "ID_PTCC_OT_AGRUP");
	}

	/**
	 * Check null.
	 */
	public boolean isNullIdPtccOtAgrup() {
		return idPtccOtAgrupNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,ID_PTCC_OT_AGRUP
	// BEGIN,CENOPE_PTCC_OT_AGRUP,UPDATE_PROGRAM
	/**
	 * Getter.
	 */
	public String getUpdateProgram() {
		// A Java null and the literal text null both come back as an empty string, so
		// isNullUpdateProgram is the way to detect a missing value.
		if (this.updateProgram == null)
			return "";
		if (this.updateProgram.equals("null"))
			return "";
		return this.updateProgram;
	}

	/**
	 * Setter.
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		updateProgramModified = true;
		// The null indicator follows the argument, so passing null has the same effect as
		// setNullUpdateProgram.
		updateProgramNull = (this.updateProgram == null);
	}

	/**
	 * Setter.
	 */
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/**
	 * Check null.
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,UPDATE_PROGRAM
	// BEGIN,CENOPE_PTCC_OT_AGRUP,UPDATE_USER
	/**
	 * Getter.
	 */
	public String getUpdateUser() {
		// As with UPDATE_PROGRAM, both a Java null and the text null read as an empty string.
		if (this.updateUser == null)
			return "";
		if (this.updateUser.equals("null"))
			return "";
		return this.updateUser;
	}

	/**
	 * Setter.
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		updateUserModified = true;
		// Passing null marks the column null and modified, like setNullUpdateUser.
		updateUserNull = (this.updateUser == null);
	}

	/**
	 * Setter.
	 */
	public void setNullUpdateUser() {
		this.updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * Check null.
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,UPDATE_USER
	// BEGIN,CENOPE_PTCC_OT_AGRUP,CREATE_DATE
	/**
	 * Getter.
	 */
	public Date getCreateDate() {
		return this.createDate;
	}

	/**
	 * Setter.
	 */
	public void setCreateDate(Date _createDate) {
		// Stores the argument after SQLLanguageHelper.simpleDateWithoutTime, whereas
		// setCreateDateExtended stores it unchanged; copy uses the Extended form, so a copy keeps
		// exactly the stored value.
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (this.createDate == null);
	}

	/**
	 * Setter.
	 */
	public void setCreateDateExtended(Date _createDate) {
		// Keeps the argument as given, including any time of day, which insert and update then
		// send as a Timestamp.
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (this.createDate == null);
	}

	/**
	 * Setter.
	 */
	public void setNullCreateDate() {
		this.createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	/**
	 * Check null.
	 */
	public boolean isNullCreateDate() {
		return createDateNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,CREATE_DATE
	// BEGIN,CENOPE_PTCC_OT_AGRUP,UPDATE_DATE
	/**
	 * Getter.
	 */
	public Date getUpdateDate() {
		return this.updateDate;
	}

	/**
	 * Setter.
	 */
	public void setUpdateDate(Date _updateDate) {
		// Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing, like
		// setCreateDate.
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (this.updateDate == null);
	}

	/**
	 * Setter.
	 */
	public void setUpdateDateExtended(Date _updateDate) {
		// Stores the value untouched, so its milliseconds reach the database through the Timestamp
		// built in insert and update.
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (this.updateDate == null);
	}

	/**
	 * Setter.
	 */
	public void setNullUpdateDate() {
		this.updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	/**
	 * Check null.
	 */
	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,UPDATE_DATE
	// BEGIN,CENOPE_PTCC_OT_AGRUP,OPTIMIST_LOCK
	/**
	 * Getter.
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Setter.
	 */
	public void setOptimistLock(long _optimistLock) {
		// Insert and update set this field themselves, and update and delete bind it as the
		// expected version. Setting it by hand makes the next update or delete match only a row
		// holding that value.
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Setter.
	 */
	public void setNullOptimistLock() {
		// Update and delete bind the stored 0 as the expected version, because neither checks this
		// null indicator.
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sumatory.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Check null.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,OPTIMIST_LOCK
	// BEGIN,CENOPE_PTCC_OT_AGRUP,ID_PTCC_OT
	/**
	 * Getter.
	 */
	public long getIdPtccOt() {
		return this.idPtccOt;
	}

	/**
	 * Setter.
	 */
	public void setIdPtccOt(long _idPtccOt) {
		// Marks the column modified and non-null so the next insert or update writes it.
		this.idPtccOt = _idPtccOt;
		idPtccOtModified = true;
		idPtccOtNull = false;
	}

	/**
	 * Setter.
	 */
	public void setNullIdPtccOt() {
		this.idPtccOt = 0;
		idPtccOtModified = true;
		idPtccOtNull = true;
	}

	/**
	 * Sumatory.
	 */
	public static double sumIdPtccOt(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PTCC_OT");
	}

	/**
	 * Check null.
	 */
	public boolean isNullIdPtccOt() {
		return idPtccOtNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,ID_PTCC_OT
	// BEGIN,CENOPE_PTCC_OT_AGRUP,ID_AGRUP
	/**
	 * Getter.
	 */
	public long getIdAgrup() {
		return this.idAgrup;
	}

	/**
	 * Setter.
	 */
	public void setIdAgrup(long _idAgrup) {
		this.idAgrup = _idAgrup;
		idAgrupModified = true;
		idAgrupNull = false;
	}

	/**
	 * Setter.
	 */
	public void setNullIdAgrup() {
		this.idAgrup = 0;
		idAgrupModified = true;
		idAgrupNull = true;
	}

	/**
	 * Sumatory.
	 */
	public static double sumIdAgrup(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_AGRUP");
	}

	/**
	 * Check null.
	 */
	public boolean isNullIdAgrup() {
		return idAgrupNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,ID_AGRUP
	// BEGIN,CENOPE_PTCC_OT_AGRUP,DES_AGRUPACION
	/**
	 * Getter.
	 */
	public String getDesAgrupacion() {
		// Treats a null and the text null alike, returning an empty string for both.
		if (this.desAgrupacion == null)
			return "";
		if (this.desAgrupacion.equals("null"))
			return "";
		return this.desAgrupacion;
	}

	/**
	 * Setter.
	 */
	public void setDesAgrupacion(String _desAgrupacion) {
		this.desAgrupacion = _desAgrupacion;
		desAgrupacionModified = true;
		desAgrupacionNull = (this.desAgrupacion == null);
	}

	/**
	 * Setter.
	 */
	public void setNullDesAgrupacion() {
		this.desAgrupacion = null;
		desAgrupacionModified = true;
		desAgrupacionNull = true;
	}

	/**
	 * Check null.
	 */
	public boolean isNullDesAgrupacion() {
		return desAgrupacionNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,DES_AGRUPACION
	// BEGIN,CENOPE_PTCC_OT_AGRUP,ID_SECUENCIAL_ELEMENTOS
	/**
	 * Getter.
	 */
	public long getIdSecuencialElementos() {
		return this.idSecuencialElementos;
	}

	/**
	 * Setter.
	 */
	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		this.idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	/**
	 * Setter.
	 */
	public void setNullIdSecuencialElementos() {
		this.idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	/**
	 * Sumatory.
	 */
	public static double sumIdSecuencialElementos(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	/**
	 * Check null.
	 */
	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,ID_SECUENCIAL_ELEMENTOS
	// BEGIN,CENOPE_PTCC_OT_AGRUP,SELECCIONADO
	/**
	 * Getter.
	 */
	public boolean getSeleccionado() {
		return this.seleccionado;
	}

	/**
	 * Setter.
	 */
	public void setSeleccionado(boolean _seleccionado) {
		this.seleccionado = _seleccionado;
		seleccionadoModified = true;
		seleccionadoNull = false;
	}

	/**
	 * Setter.
	 */
	public void setNullSeleccionado() {
		// false is only a placeholder; insert and update bind SQL NULL while the null indicator is
		// set.
		this.seleccionado = false;
		seleccionadoModified = true;
		seleccionadoNull = true;
	}

	/**
	 * Sumatory.
	 */
	public static double sumSeleccionado(Connection _connection, String _where) throws SQLException {
		// This class writes SELECCIONADO as the integer 1 or 0, and that is the value this sum
		// adds up.
		return sumByCriteria(_connection, _where, "SELECCIONADO");
	}

	/**
	 * Check null.
	 */
	public boolean isNullSeleccionado() {
		return seleccionadoNull;
	}

	// END,CENOPE_PTCC_OT_AGRUP,SELECCIONADO
	// BEGIN,CENOPE_PTCC_OT_AGRUP,COPY
	/**
	 * Copy method.
	 */
	public CenopePtccOtAgrup copy() {
		// Builds the copy through the public setters, so every column of the copy is marked
		// modified. Inserting the copy therefore writes every column. String columns pass through
		// their getters, so a stored text null becomes an empty string in the copy.
		CenopePtccOtAgrup newObj = new CenopePtccOtAgrup();
		if (idPtccOtAgrupNull) newObj.setNullIdPtccOtAgrup(); else newObj.setIdPtccOtAgrup(getIdPtccOtAgrup());
		if (updateProgramNull) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
		if (createDateNull) newObj.setNullCreateDate(); else newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull) newObj.setNullUpdateDate(); else newObj.setUpdateDateExtended(getUpdateDate());
		if (optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
		if (idPtccOtNull) newObj.setNullIdPtccOt(); else newObj.setIdPtccOt(getIdPtccOt());
		if (idAgrupNull) newObj.setNullIdAgrup(); else newObj.setIdAgrup(getIdAgrup());
		if (desAgrupacionNull) newObj.setNullDesAgrupacion(); else newObj.setDesAgrupacion(getDesAgrupacion());
		if (idSecuencialElementosNull) newObj.setNullIdSecuencialElementos(); else newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		if (seleccionadoNull) newObj.setNullSeleccionado(); else newObj.setSeleccionado(getSeleccionado());
		return newObj;
	}

	// END,CENOPE_PTCC_OT_AGRUP,COPY
	// BEGIN,CENOPE_PTCC_OT_AGRUP,RESET_MODIFIED_FLAGS
	/**
	 * Reset Modified Flags.
	 */
	protected void resetModifiedFlags() {
		// Runs after a successful insert, insertAll or update and at the end of loadResultSet, so
		// only later setter calls count as pending changes.
		idPtccOtAgrupModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		idPtccOtModified = false;
		idAgrupModified = false;
		desAgrupacionModified = false;
		idSecuencialElementosModified = false;
		seleccionadoModified = false;
	}

	// END,CENOPE_PTCC_OT_AGRUP,RESET_MODIFIED_FLAGS
	// BEGIN,CENOPE_PTCC_OT_AGRUP,SET_MODIFIED_FLAGS
	/**
	 * Set Modified Flags.
	 */
	protected void setModifiedFlags() {
		// Called by delete, so a later insert of the same object writes every column again.
		idPtccOtAgrupModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		idPtccOtModified = true;
		idAgrupModified = true;
		desAgrupacionModified = true;
		idSecuencialElementosModified = true;
		seleccionadoModified = true;
	}

	/**
	 * Insert method.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// Builds the column list and the placeholder list side by side. Each modified column adds
		// one quoted name and one question mark, in a fixed order that the binding block below
		// repeats.
		StringBuffer strColumns = new StringBuffer(176);
		StringBuffer strValues = new StringBuffer(33);
		// Holds a space before the first entry and a comma afterwards, so neither list starts with
		// a comma. For example, with only ID_AGRUP modified the columns read space, quoted
		// ID_AGRUP, comma, quoted OPTIMIST_LOCK.
		char cFirstTime = ' ';
		if (idPtccOtAgrupModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PTCC_OT_AGRUP");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPtccOtModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PTCC_OT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idAgrupModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_AGRUP");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desAgrupacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DES_AGRUPACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (seleccionadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("SELECCIONADO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always added last, whatever its modified indicator. An insert with no
		// other modified column still names this single column.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 44 is only an initial capacity; the StringBuffer grows if the sentence is longer.
		StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_OT_AGRUP(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex advances only for columns added above, which keeps each bind aligned with its
		// question mark. The two blocks must test the same flags in the same order.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPtccOtAgrupModified) {
				if (idPtccOtAgrupNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
				ps.setLong(iIndex, this.idPtccOtAgrup);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
				ps.setString(iIndex, this.updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
				ps.setString(iIndex, this.updateUser);
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				iIndex++;
			}
			if (idPtccOtModified) {
				if (idPtccOtNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
				ps.setLong(iIndex, this.idPtccOt);
				iIndex++;
			}
			if (idAgrupModified) {
				if (idAgrupNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
				ps.setLong(iIndex, this.idAgrup);
				iIndex++;
			}
			if (desAgrupacionModified) {
				if (desAgrupacionNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
				ps.setString(iIndex, this.desAgrupacion);
				iIndex++;
			}
			if (idSecuencialElementosModified) {
				if (idSecuencialElementosNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
				ps.setLong(iIndex, this.idSecuencialElementos);
				iIndex++;
			}
			if (seleccionadoModified) {
				if (seleccionadoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
				ps.setInt(iIndex, (this.seleccionado) ? 1 : 0);
				iIndex++;
			}
			// The last placeholder is OPTIMIST_LOCK, always 1 on insert. The object's own version
			// is set to 1 as well, so a following update expects the version just written.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Flags are cleared only after executeUpdate returns. If it throws, the pending changes
		// stay marked.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Insert All method.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Binds all eleven columns whatever their modified indicators. A column that was never
			// set goes in as SQL NULL, because its null indicator starts true.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPtccOtAgrupNull)
			ps.setNull(iIndex, Types.NUMERIC);
			else
			ps.setLong(iIndex, this.idPtccOtAgrup);
			iIndex++;
			if (updateProgramNull)
			ps.setNull(iIndex, Types.VARCHAR);
			else
			ps.setString(iIndex, this.updateProgram);
			iIndex++;
			if (updateUserNull)
			ps.setNull(iIndex, Types.VARCHAR);
			else
			ps.setString(iIndex, this.updateUser);
			iIndex++;
			if (createDateNull)
			ps.setNull(iIndex, Types.DATE);
			else
			ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			iIndex++;
			if (updateDateNull)
			ps.setNull(iIndex, Types.DATE);
			else
			ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			iIndex++;
			if (idPtccOtNull)
			ps.setNull(iIndex, Types.NUMERIC);
			else
			ps.setLong(iIndex, this.idPtccOt);
			iIndex++;
			if (idAgrupNull)
			ps.setNull(iIndex, Types.NUMERIC);
			else
			ps.setLong(iIndex, this.idAgrup);
			iIndex++;
			if (desAgrupacionNull)
			ps.setNull(iIndex, Types.VARCHAR);
			else
			ps.setString(iIndex, this.desAgrupacion);
			iIndex++;
			if (idSecuencialElementosNull)
			ps.setNull(iIndex, Types.NUMERIC);
			else
			ps.setLong(iIndex, this.idSecuencialElementos);
			iIndex++;
			if (seleccionadoNull)
			ps.setNull(iIndex, Types.NUMERIC);
			else
			ps.setInt(iIndex, (this.seleccionado) ? 1 : 0);
			iIndex++;
			// As in insert, the version column is written as 1 and the object's version follows.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Update method.
	 */
	public boolean update(Connection _connection) 	throws SQLException, GcgcCorruptedRegisterException {
		// Builds the SET list from the modified columns in the same order as insert, with
		// OPTIMIST_LOCK always appended last.
		StringBuffer strSet = new StringBuffer(198);
		char cFirstTime = ' ';
		// Stays false when no data column is modified. In that case no statement runs, the version
		// is untouched, and the method still returns true.
		boolean hasColumnToUpdate = false;
		// Starts at 1 but is replaced inside the try before it is used.
		long lNextOptimistLock = 1;
		if (idPtccOtAgrupModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_OT_AGRUP");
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
		if (idPtccOtModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_OT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idAgrupModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_AGRUP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desAgrupacionModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_AGRUPACION");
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
		if (seleccionadoModified) {
			strSet.append(cFirstTime);
			strSet.append("SELECCIONADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if(hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_OT_AGRUP SET ");
			strSentence.append(strSet);
			// The WHERE clause binds the current key field and the version this object held before
			// the update.
			strSentence.append(" WHERE ID_PTCC_OT_AGRUP=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPtccOtAgrupModified) {
					if (idPtccOtAgrupNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, this.idPtccOtAgrup);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
					else
					psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
					else
					psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull)
					psUpdate.setNull(iIndex, Types.DATE);
					else
					psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull)
					psUpdate.setNull(iIndex, Types.DATE);
					else
					psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					iIndex++;
				}
				if (idPtccOtModified) {
					if (idPtccOtNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, this.idPtccOt);
					iIndex++;
				}
				if (idAgrupModified) {
					if (idAgrupNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, this.idAgrup);
					iIndex++;
				}
				if (desAgrupacionModified) {
					if (desAgrupacionNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
					else
					psUpdate.setString(iIndex, this.desAgrupacion);
					iIndex++;
				}
				if (idSecuencialElementosModified) {
					if (idSecuencialElementosNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, this.idSecuencialElementos);
					iIndex++;
				}
				if (seleccionadoModified) {
					if (seleccionadoNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
					else
					psUpdate.setInt(iIndex, (this.seleccionado) ? 1 : 0);
					iIndex++;
				}
				// the lock counter wraps back to 1 after 99
				if(this.optimistLock < 99) lNextOptimistLock = this.optimistLock+1;
				else lNextOptimistLock = 1;
				// Worked example: a held version of 5 writes 6 and requires 5 in the WHERE clause,
				// while a held version of 99 writes 1.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idPtccOtAgrup);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means no row still has this key and version. The exception skips the
				// lines after the try, so the object's version and flags stay as they were.
				if (psUpdate.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_OT_AGRUP");
			}
			finally
			{
				if (psUpdate != null) psUpdate.close();
			}
			// Reached only after a successful executeUpdate, so the object now carries the version
			// just written and can be updated again.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete method.
	 */
	public boolean delete(Connection _connection)
	throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Matches on key and held version like update does, but changes no version.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idPtccOtAgrup);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_OT_AGRUP");
		}
		finally
		{
			if (ps != null) ps.close();
		}
		// Marks every column modified, so this object, whose row is gone, would write all its
		// values on a later insert.
		setModifiedFlags();
		return true;
	}

	/**
	 * Read method.
	 */
	public static CenopePtccOtAgrup read(Connection _connection, long _idPtccOtAgrup)
	throws SQLException
	{
		CenopePtccOtAgrup refCenopePtccOtAgrup = new CenopePtccOtAgrup();
		PreparedStatement ps = null;
		int iIndex = 1;
		// Closing the PreparedStatement below also closes its ResultSet under JDBC rules.
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPtccOtAgrup);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// Only the first matching row is loaded, and no match yields null rather than an empty
		// object.
		if (rs.next()) refCenopePtccOtAgrup.loadResultSet(rs); else refCenopePtccOtAgrup = null;
		ps.close();
		return refCenopePtccOtAgrup;
	}

	/**
	 * Get Object information from ResultSet.
	 */
	public void loadResultSet(ResultSet _rs)
	throws SQLException
	{
		// Each wasNull call refers to the get just before it, so every read must be followed at
		// once by its own null check.
		this.idPtccOtAgrup = _rs.getLong("ID_PTCC_OT_AGRUP");
		idPtccOtAgrupNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// getDate is called twice, and wasNull on the next line reports the second call. A
		// non-null value is rebuilt as a new Date from its milliseconds.
		if (_rs.getDate("CREATE_DATE") != null) this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime()); else this.createDate = null;
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime()); else this.updateDate = null;
		updateDateNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		this.idPtccOt = _rs.getLong("ID_PTCC_OT");
		idPtccOtNull = _rs.wasNull();
		this.idAgrup = _rs.getLong("ID_AGRUP");
		idAgrupNull = _rs.wasNull();
		this.desAgrupacion = _rs.getString("DES_AGRUPACION");
		desAgrupacionNull = _rs.wasNull();
		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		// Read with getBoolean to match the 1 or 0 written by insert and update. SQL NULL reads as
		// false with the null indicator set.
		this.seleccionado = _rs.getBoolean("SELECCIONADO");
		seleccionadoNull = _rs.wasNull();
		// Clears the modified indicators so the loaded values do not count as pending changes.
		resetModifiedFlags();
	}

	/**
	 * Search method.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
	throws SQLException
	{
		// _where and _sort are spliced in as raw SQL text, so they must be valid fragments for
		// this table. A null or blank value leaves its clause out.
		String query = "SELECT * FROM CENOPE_PTCC_OT_AGRUP ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Each matching row becomes a new object in the Vector. An empty result gives an empty
		// Vector, not null.
		Vector myCenopePtccOtAgrupes = new Vector();
		while (ls_rs.next())
		{
			CenopePtccOtAgrup myCenopePtccOtAgrup = new CenopePtccOtAgrup();
			myCenopePtccOtAgrup.loadResultSet(ls_rs);
			myCenopePtccOtAgrupes.addElement(myCenopePtccOtAgrup);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccOtAgrupes;
	}

	/**
	 * Search method.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
	throws SQLException
	{
		// Unlike search, the Statement and ResultSet stay open for the returned iterator, and its
		// close method releases both.
		String query = "SELECT * FROM CENOPE_PTCC_OT_AGRUP ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccOtAgrupes = new SQLIterator(ls_rs);
		return itCenopePtccOtAgrupes;
	}

	/**
	 * Count by just a Criteria.
	 */
	public static long countByCriteria(Connection _connection, String _where)
	throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_OT_AGRUP ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Shared by the sum methods, each of which passes a fixed column name.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
	throws SQLException
	{
		// _columnName is placed into the SQL unquoted and _where verbatim.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_OT_AGRUP ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM over no matching rows gives SQL NULL, which getDouble returns as 0, so an empty
		// match and a real zero look the same.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies the aggregate named by _function to one column. Returns null when no row comes back
	 * or the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
	throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_OT_AGRUP ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Decimal results become Double and timestamps become java.sql.Date; for example, a
			// MAX of UPDATE_DATE comes back as a Date. Other types pass through as the driver
			// returns them.
			if (obj_result instanceof BigDecimal) { obj_result = new Double(((BigDecimal)obj_result).doubleValue()); }
			else if (obj_result instanceof Timestamp) { obj_result = new Date(((Timestamp)obj_result).getTime()); }
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * _columnName goes into the SQL as given, for example UPDATE_DATE; an empty match returns
	 * null.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Same as maxByCriteria with MIN as the aggregate.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Generate a new ID from the Specific Sequence Generator.
	 */
	public void newId(Connection _connection)
	throws SQLException
	{
		// Takes the next value of sequence cenope_seq_ptcc_ot_agrup from the default generator and
		// stores it through the setter. The key is then marked modified, so insert will include
		// it.
		setIdPtccOtAgrup(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_ptcc_ot_agrup", getClass().getName(), _connection));
	}

	/**
	 * Generate Automatic Id.
	 */
	public void newId()
	throws SQLException
	{
		// Borrows a pooled connection only for the sequence call and returns it in finally, even
		// when the call fails.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	// BEGIN,CENOPE_PTCC_OT_AGRUP,SQL_ITERATOR
	/** SQL Iterator auxiliar class. */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * Cursor opened by searchIterator; close releases it together with its Statement.
		 */
		ResultSet rs;

		/**
		 * Lookahead flag: true while rs sits on a row that next has not yet returned.
		 */
		boolean ne;

		/**
		 * Moves to the first row at once, so hasNext can answer without touching the cursor.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object and only then advances, so the returned object
		 * is complete before the cursor moves. Past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePtccOtAgrup myCenopePtccOtAgrup = new CenopePtccOtAgrup();
				myCenopePtccOtAgrup.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccOtAgrup;
			} else throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			// The Statement is fetched before rs is closed, because a closed ResultSet can no
			// longer be asked for it.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

	// END,CENOPE_PTCC_OT_AGRUP,SQL_ITERATOR
}
