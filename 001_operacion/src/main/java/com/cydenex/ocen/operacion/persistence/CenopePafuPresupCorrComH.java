/*
 * Maps one row of table CENOPE_PAFU_PRESUP_CORR_COM_H to an object that holds one value per column
 * plus two flags per column: one says the value is SQL NULL, the other says it was set since the
 * last load or write. Setters raise the modified flag. Insert and update build their column lists
 * from those flags, while insertAll writes every column, and a successful write or a load from a
 * ResultSet clears the flags again. The OPTIMIST_LOCK column carries a version number: insert sets
 * it to 1, update and delete must match it in their WHERE clause, and update advances it after
 * each successful write. Static helpers read rows by key or by caller-supplied WHERE text, either
 * as a Vector or as a lazy iterator over an open ResultSet, and run COUNT, SUM, MAX and MIN
 * queries; newId fills the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * A fresh instance has every column null and unmodified, so calling insert on it before any setter
 * writes only OPTIMIST_LOCK, with the value 1.
 */
public class CenopePafuPresupCorrComH {

	/**
	 * Lists all 26 columns in the exact order insertAll binds them: the key, the audit columns,
	 * ID_PAFU_PRESUPUESTO_H, FC_CEN, COL1 to COL18, and OPTIMIST_LOCK last. Adding or moving a
	 * column means changing this text and that bind sequence together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_CORR_COM_H(ID_CORR_COM_H,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PAFU_PRESUPUESTO_H,FC_CEN,COL1,COL2,COL3,COL4,COL5,COL6,COL7,COL8,COL9,COL10,COL11,COL12,COL13,COL14,COL15,COL16,COL17,COL18,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Deletes only when both the key and the version still equal what this object holds, so a row
	 * changed by another writer since it was read is left in place and delete reports it by
	 * exception.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_CORR_COM_H WHERE ID_CORR_COM_H=? AND OPTIMIST_LOCK=?";

	/**
	 * Fetches by primary key; read loads only the first returned row.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_COM_H WHERE ID_CORR_COM_H=?";

	/**
	 * Each column is held as a triple: the raw value, a Null flag that starts true, and a Modified
	 * flag that starts false. Numeric values stay 0 while null, because the setNull methods store
	 * 0 and JDBC getters return 0 for SQL NULL.
	 */
	private long idCorrComH;
	/**
	 * True when the column holds SQL NULL; insert and update choose setNull from this flag, never
	 * from the value itself.
	 */
	private boolean idCorrComHNull = true;
	/**
	 * True when insert or update must send the column; resetModifiedFlags clears it and
	 * setModifiedFlags raises it.
	 */
	private boolean idCorrComHModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;

	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;

	/**
	 * Version counter compared in the WHERE clause of update and delete. Its Modified flag is
	 * raised by the setters, but insert and update add OPTIMIST_LOCK on their own without checking
	 * that flag.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private long idPafuPresupuestoH;
	private boolean idPafuPresupuestoHNull = true;
	private boolean idPafuPresupuestoHModified = false;

	/**
	 * FC_CEN and COL1 to COL18 are bound with setDouble and Types.DOUBLE and read with getDouble,
	 * so every value passes through double precision.
	 */
	private double fcCen;
	private boolean fcCenNull = true;
	private boolean fcCenModified = false;

	private double col1;
	private boolean col1Null = true;
	private boolean col1Modified = false;

	private double col2;
	private boolean col2Null = true;
	private boolean col2Modified = false;

	private double col3;
	private boolean col3Null = true;
	private boolean col3Modified = false;

	private double col4;
	private boolean col4Null = true;
	private boolean col4Modified = false;

	private double col5;
	private boolean col5Null = true;
	private boolean col5Modified = false;

	private double col6;
	private boolean col6Null = true;
	private boolean col6Modified = false;

	private double col7;
	private boolean col7Null = true;
	private boolean col7Modified = false;

	private double col8;
	private boolean col8Null = true;
	private boolean col8Modified = false;

	private double col9;
	private boolean col9Null = true;
	private boolean col9Modified = false;

	private double col10;
	private boolean col10Null = true;
	private boolean col10Modified = false;

	private double col11;
	private boolean col11Null = true;
	private boolean col11Modified = false;

	private double col12;
	private boolean col12Null = true;
	private boolean col12Modified = false;

	private double col13;
	private boolean col13Null = true;
	private boolean col13Modified = false;

	private double col14;
	private boolean col14Null = true;
	private boolean col14Modified = false;

	private double col15;
	private boolean col15Null = true;
	private boolean col15Modified = false;

	private double col16;
	private boolean col16Null = true;
	private boolean col16Modified = false;

	private double col17;
	private boolean col17Null = true;
	private boolean col17Modified = false;

	private double col18;
	private boolean col18Null = true;
	private boolean col18Modified = false;

	public CenopePafuPresupCorrComH() {}

	public long getIdCorrComH() {
		return this.idCorrComH;
	}

	/**
	 * Stores the key and marks it non-null and modified. Update then writes ID_CORR_COM_H and also
	 * puts this same new value in its WHERE clause, so the row matched is the one whose key
	 * already equals the new value.
	 */
	public void setIdCorrComH(long _idCorrComH) {
		this.idCorrComH = _idCorrComH;
		this.idCorrComHModified = true;
		this.idCorrComHNull = false;
	}

	/**
	 * Zeroes the key and flags it null. Insert then binds NULL for ID_CORR_COM_H, while update and
	 * delete still bind the zero in their WHERE clause.
	 */
	public void setNullIdCorrComH() {
		this.idCorrComH = 0;
		this.idCorrComHModified = true;
		this.idCorrComHNull = true;
	}

	/**
	 * Sums ID_CORR_COM_H over the rows matching _where by way of sumByCriteria; the total comes
	 * back as a double even though the column is held as a long.
	 */
	public static double sumIdCorrComH(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "ID_CORR_COM_H");
	}

	/**
	 * True after setNullIdCorrComH or after loading a NULL key; getIdCorrComH returns 0 in that
	 * state.
	 */
	public boolean isNullIdCorrComH() {
		return idCorrComHNull;
	}

	/**
	 * Returns an empty string both for null and for the four-letter text "null", so callers cannot
	 * tell either from a real empty value. isNullUpdateProgram is the test for SQL NULL.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		}
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}

	/**
	 * A null argument marks the column null. Any other string, including the text "null", is
	 * stored and written exactly as given.
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	/**
	 * The only way to tell SQL NULL apart from an empty or "null" string, since the getter maps
	 * all of them to an empty string.
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Uses the same mapping as getUpdateProgram: null and the text "null" both read back as an
	 * empty string.
	 */
	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		}
		if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (updateUser == null);
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	/**
	 * Returns the stored Timestamp object itself, or null when the column is null.
	 */
	public Timestamp getCreateDateTs() {
		return this.createDateTs;
	}

	/**
	 * Keeps the caller's Timestamp instance rather than a copy, so later changes to that object
	 * show up in the next insert or update.
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		this.createDateTsNull = (createDateTs == null);
	}

	/**
	 * Has the same effect as setCreateDateTs(null): both clear the value and flag the column null
	 * and modified.
	 */
	public void setNullCreateDateTs() {
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}

	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	public Timestamp getUpdateDateTs() {
		return this.updateDateTs;
	}

	/**
	 * The value is sent only while flagged modified. Nothing in insert or update fills it in
	 * automatically.
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		this.updateDateTs = _updateDateTs;
		this.updateDateTsModified = true;
		this.updateDateTsNull = (updateDateTs == null);
	}

	public void setNullUpdateDateTs() {
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull = true;
	}

	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}

	/**
	 * Holds the version last read or written; it is 0 for a fresh object until insert or a load
	 * sets it.
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Changing this by hand changes the version that update and delete expect to find in the row.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Sums the version column over the matching rows through sumByCriteria.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdPafuPresupuestoH() {
		return this.idPafuPresupuestoH;
	}

	/**
	 * Marks the column non-null and modified even for 0, so a stored zero stays distinct from SQL
	 * NULL.
	 */
	public void setIdPafuPresupuestoH(long _idPafuPresupuestoH) {
		this.idPafuPresupuestoH = _idPafuPresupuestoH;
		this.idPafuPresupuestoHModified = true;
		this.idPafuPresupuestoHNull = false;
	}

	public void setNullIdPafuPresupuestoH() {
		this.idPafuPresupuestoH = 0;
		this.idPafuPresupuestoHModified = true;
		this.idPafuPresupuestoHNull = true;
	}

	public static double sumIdPafuPresupuestoH(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO_H");
	}

	public boolean isNullIdPafuPresupuestoH() {
		return idPafuPresupuestoHNull;
	}

	/**
	 * Returns 0 when the column is null; isNullFcCen tells a stored zero from SQL NULL.
	 */
	public double getFcCen() {
		return this.fcCen;
	}

	public void setFcCen(double _fcCen) {
		this.fcCen = _fcCen;
		this.fcCenModified = true;
		this.fcCenNull = false;
	}

	/**
	 * Stores 0 and flags the column null. The 0 is never sent, because the null flag makes insert
	 * and update bind NULL instead.
	 */
	public void setNullFcCen() {
		this.fcCen = 0;
		this.fcCenModified = true;
		this.fcCenNull = true;
	}

	public static double sumFcCen(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "FC_CEN");
	}

	public boolean isNullFcCen() {
		return fcCenNull;
	}

	/**
	 * Returns 0 for SQL NULL; check isNullCol1 before treating 0 as a real amount.
	 */
	public double getCol1() {
		return this.col1;
	}

	/**
	 * Marks the column non-null and modified for any double, including 0 and NaN.
	 */
	public void setCol1(double _col1) {
		this.col1 = _col1;
		this.col1Modified = true;
		this.col1Null = false;
	}

	public void setNullCol1() {
		this.col1 = 0;
		this.col1Modified = true;
		this.col1Null = true;
	}

	/**
	 * SQL SUM skips rows where COL1 is NULL. If no row matches, or every matching COL1 is NULL,
	 * the total reads back as 0.
	 */
	public static double sumCol1(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL1");
	}

	public boolean isNullCol1() {
		return col1Null;
	}

	public double getCol2() {
		return this.col2;
	}

	public void setCol2(double _col2) {
		this.col2 = _col2;
		this.col2Modified = true;
		this.col2Null = false;
	}

	public void setNullCol2() {
		this.col2 = 0;
		this.col2Modified = true;
		this.col2Null = true;
	}

	/**
	 * Follows the same rule as sumCol1: an empty or all-NULL match reads as 0.
	 */
	public static double sumCol2(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL2");
	}

	public boolean isNullCol2() {
		return col2Null;
	}

	public double getCol3() {
		return this.col3;
	}

	public void setCol3(double _col3) {
		this.col3 = _col3;
		this.col3Modified = true;
		this.col3Null = false;
	}

	public void setNullCol3() {
		this.col3 = 0;
		this.col3Modified = true;
		this.col3Null = true;
	}

	public static double sumCol3(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL3");
	}

	public boolean isNullCol3() {
		return col3Null;
	}

	public double getCol4() {
		return this.col4;
	}

	public void setCol4(double _col4) {
		this.col4 = _col4;
		this.col4Modified = true;
		this.col4Null = false;
	}

	public void setNullCol4() {
		this.col4 = 0;
		this.col4Modified = true;
		this.col4Null = true;
	}

	public static double sumCol4(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL4");
	}

	public boolean isNullCol4() {
		return col4Null;
	}

	public double getCol5() {
		return this.col5;
	}

	public void setCol5(double _col5) {
		this.col5 = _col5;
		this.col5Modified = true;
		this.col5Null = false;
	}

	public void setNullCol5() {
		this.col5 = 0;
		this.col5Modified = true;
		this.col5Null = true;
	}

	/**
	 * _where is pasted into the query as given, so it must be valid SQL for this table.
	 */
	public static double sumCol5(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL5");
	}

	public boolean isNullCol5() {
		return col5Null;
	}

	public double getCol6() {
		return this.col6;
	}

	public void setCol6(double _col6) {
		this.col6 = _col6;
		this.col6Modified = true;
		this.col6Null = false;
	}

	public void setNullCol6() {
		this.col6 = 0;
		this.col6Modified = true;
		this.col6Null = true;
	}

	public static double sumCol6(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL6");
	}

	public boolean isNullCol6() {
		return col6Null;
	}

	public double getCol7() {
		return this.col7;
	}

	public void setCol7(double _col7) {
		this.col7 = _col7;
		this.col7Modified = true;
		this.col7Null = false;
	}

	public void setNullCol7() {
		this.col7 = 0;
		this.col7Modified = true;
		this.col7Null = true;
	}

	public static double sumCol7(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL7");
	}

	public boolean isNullCol7() {
		return col7Null;
	}

	public double getCol8() {
		return this.col8;
	}

	public void setCol8(double _col8) {
		this.col8 = _col8;
		this.col8Modified = true;
		this.col8Null = false;
	}

	public void setNullCol8() {
		this.col8 = 0;
		this.col8Modified = true;
		this.col8Null = true;
	}

	public static double sumCol8(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL8");
	}

	public boolean isNullCol8() {
		return col8Null;
	}

	public double getCol9() {
		return this.col9;
	}

	public void setCol9(double _col9) {
		this.col9 = _col9;
		this.col9Modified = true;
		this.col9Null = false;
	}

	public void setNullCol9() {
		this.col9 = 0;
		this.col9Modified = true;
		this.col9Null = true;
	}

	public static double sumCol9(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL9");
	}

	public boolean isNullCol9() {
		return col9Null;
	}

	public double getCol10() {
		return this.col10;
	}

	public void setCol10(double _col10) {
		this.col10 = _col10;
		this.col10Modified = true;
		this.col10Null = false;
	}

	public void setNullCol10() {
		this.col10 = 0;
		this.col10Modified = true;
		this.col10Null = true;
	}

	/**
	 * Follows the same rule as sumCol1: an empty or all-NULL match reads as 0.
	 */
	public static double sumCol10(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL10");
	}

	public boolean isNullCol10() {
		return col10Null;
	}

	public double getCol11() {
		return this.col11;
	}

	public void setCol11(double _col11) {
		this.col11 = _col11;
		this.col11Modified = true;
		this.col11Null = false;
	}

	public void setNullCol11() {
		this.col11 = 0;
		this.col11Modified = true;
		this.col11Null = true;
	}

	public static double sumCol11(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL11");
	}

	public boolean isNullCol11() {
		return col11Null;
	}

	public double getCol12() {
		return this.col12;
	}

	public void setCol12(double _col12) {
		this.col12 = _col12;
		this.col12Modified = true;
		this.col12Null = false;
	}

	public void setNullCol12() {
		this.col12 = 0;
		this.col12Modified = true;
		this.col12Null = true;
	}

	public static double sumCol12(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL12");
	}

	public boolean isNullCol12() {
		return col12Null;
	}

	public double getCol13() {
		return this.col13;
	}

	public void setCol13(double _col13) {
		this.col13 = _col13;
		this.col13Modified = true;
		this.col13Null = false;
	}

	public void setNullCol13() {
		this.col13 = 0;
		this.col13Modified = true;
		this.col13Null = true;
	}

	public static double sumCol13(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL13");
	}

	public boolean isNullCol13() {
		return col13Null;
	}

	public double getCol14() {
		return this.col14;
	}

	public void setCol14(double _col14) {
		this.col14 = _col14;
		this.col14Modified = true;
		this.col14Null = false;
	}

	public void setNullCol14() {
		this.col14 = 0;
		this.col14Modified = true;
		this.col14Null = true;
	}

	public static double sumCol14(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL14");
	}

	public boolean isNullCol14() {
		return col14Null;
	}

	public double getCol15() {
		return this.col15;
	}

	public void setCol15(double _col15) {
		this.col15 = _col15;
		this.col15Modified = true;
		this.col15Null = false;
	}

	public void setNullCol15() {
		this.col15 = 0;
		this.col15Modified = true;
		this.col15Null = true;
	}

	public static double sumCol15(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL15");
	}

	public boolean isNullCol15() {
		return col15Null;
	}

	public double getCol16() {
		return this.col16;
	}

	public void setCol16(double _col16) {
		this.col16 = _col16;
		this.col16Modified = true;
		this.col16Null = false;
	}

	public void setNullCol16() {
		this.col16 = 0;
		this.col16Modified = true;
		this.col16Null = true;
	}

	public static double sumCol16(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL16");
	}

	public boolean isNullCol16() {
		return col16Null;
	}

	public double getCol17() {
		return this.col17;
	}

	public void setCol17(double _col17) {
		this.col17 = _col17;
		this.col17Modified = true;
		this.col17Null = false;
	}

	public void setNullCol17() {
		this.col17 = 0;
		this.col17Modified = true;
		this.col17Null = true;
	}

	public static double sumCol17(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL17");
	}

	public boolean isNullCol17() {
		return col17Null;
	}

	public double getCol18() {
		return this.col18;
	}

	public void setCol18(double _col18) {
		this.col18 = _col18;
		this.col18Modified = true;
		this.col18Null = false;
	}

	public void setNullCol18() {
		this.col18 = 0;
		this.col18Modified = true;
		this.col18Null = true;
	}

	/**
	 * The result is always a double; a total of 0 can mean real zeros, no matching rows or only
	 * NULL values.
	 */
	public static double sumCol18(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupCorrComH.sumByCriteria(_connection, _where, "COL18");
	}

	/**
	 * Reflects the last setter, setNull call or load; copy uses this flag to choose setNullCol18.
	 */
	public boolean isNullCol18() {
		return col18Null;
	}

	/**
	 * Builds the new object through the public setters, so every column of the copy is flagged as
	 * modified: insert on the copy lists all columns and update rewrites them all. Strings pass
	 * through the getters, so an UPDATE_PROGRAM or UPDATE_USER holding the text "null" becomes an
	 * empty string in the copy. Timestamp objects are shared, not duplicated.
	 */
	public CenopePafuPresupCorrComH copy() {
		CenopePafuPresupCorrComH newObj = new CenopePafuPresupCorrComH();

		// The branch follows the Null flag, so a null column stays null in the copy instead of
		// turning into 0.
		if (this.idCorrComHNull) {
			newObj.setNullIdCorrComH();
		} else {
			newObj.setIdCorrComH(this.getIdCorrComH());
		}

		if (this.updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(this.getUpdateProgram());
		}

		if (this.updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(this.getUpdateUser());
		}

		if (this.createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(this.getCreateDateTs());
		}

		if (this.updateDateTsNull) {
			newObj.setNullUpdateDateTs();
		} else {
			newObj.setUpdateDateTs(this.getUpdateDateTs());
		}

		// The version is copied too, so the copy can update or delete the same row only while that
		// version still matches in the table.
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}

		if (this.idPafuPresupuestoHNull) {
			newObj.setNullIdPafuPresupuestoH();
		} else {
			newObj.setIdPafuPresupuestoH(this.getIdPafuPresupuestoH());
		}

		if (this.fcCenNull) {
			newObj.setNullFcCen();
		} else {
			newObj.setFcCen(this.getFcCen());
		}

		if (this.col1Null) {
			newObj.setNullCol1();
		} else {
			newObj.setCol1(this.getCol1());
		}

		if (this.col2Null) {
			newObj.setNullCol2();
		} else {
			newObj.setCol2(this.getCol2());
		}

		if (this.col3Null) {
			newObj.setNullCol3();
		} else {
			newObj.setCol3(this.getCol3());
		}

		if (this.col4Null) {
			newObj.setNullCol4();
		} else {
			newObj.setCol4(this.getCol4());
		}

		if (this.col5Null) {
			newObj.setNullCol5();
		} else {
			newObj.setCol5(this.getCol5());
		}

		if (this.col6Null) {
			newObj.setNullCol6();
		} else {
			newObj.setCol6(this.getCol6());
		}

		if (this.col7Null) {
			newObj.setNullCol7();
		} else {
			newObj.setCol7(this.getCol7());
		}

		if (this.col8Null) {
			newObj.setNullCol8();
		} else {
			newObj.setCol8(this.getCol8());
		}

		if (this.col9Null) {
			newObj.setNullCol9();
		} else {
			newObj.setCol9(this.getCol9());
		}

		if (this.col10Null) {
			newObj.setNullCol10();
		} else {
			newObj.setCol10(this.getCol10());
		}

		if (this.col11Null) {
			newObj.setNullCol11();
		} else {
			newObj.setCol11(this.getCol11());
		}

		if (this.col12Null) {
			newObj.setNullCol12();
		} else {
			newObj.setCol12(this.getCol12());
		}

		if (this.col13Null) {
			newObj.setNullCol13();
		} else {
			newObj.setCol13(this.getCol13());
		}

		if (this.col14Null) {
			newObj.setNullCol14();
		} else {
			newObj.setCol14(this.getCol14());
		}

		if (this.col15Null) {
			newObj.setNullCol15();
		} else {
			newObj.setCol15(this.getCol15());
		}

		if (this.col16Null) {
			newObj.setNullCol16();
		} else {
			newObj.setCol16(this.getCol16());
		}

		if (this.col17Null) {
			newObj.setNullCol17();
		} else {
			newObj.setCol17(this.getCol17());
		}

		if (this.col18Null) {
			newObj.setNullCol18();
		} else {
			newObj.setCol18(this.getCol18());
		}

		return (newObj);
	}

	/**
	 * Called after a successful insert, insertAll or update, and at the end of loadResultSet, so
	 * the next update sends only columns set after that point.
	 */
	protected void resetModifiedFlags() {
		this.idCorrComHModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.createDateTsModified = false;
		this.updateDateTsModified = false;
		this.optimistLockModified = false;
		this.idPafuPresupuestoHModified = false;
		this.fcCenModified = false;
		this.col1Modified = false;
		this.col2Modified = false;
		this.col3Modified = false;
		this.col4Modified = false;
		this.col5Modified = false;
		this.col6Modified = false;
		this.col7Modified = false;
		this.col8Modified = false;
		this.col9Modified = false;
		this.col10Modified = false;
		this.col11Modified = false;
		this.col12Modified = false;
		this.col13Modified = false;
		this.col14Modified = false;
		this.col15Modified = false;
		this.col16Modified = false;
		this.col17Modified = false;
		this.col18Modified = false;
	}

	/**
	 * Called after delete succeeds; a later insert on the same object then lists every column and
	 * writes back the values it still holds.
	 */
	protected void setModifiedFlags() {
		this.idCorrComHModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.createDateTsModified = true;
		this.updateDateTsModified = true;
		this.optimistLockModified = true;
		this.idPafuPresupuestoHModified = true;
		this.fcCenModified = true;
		this.col1Modified = true;
		this.col2Modified = true;
		this.col3Modified = true;
		this.col4Modified = true;
		this.col5Modified = true;
		this.col6Modified = true;
		this.col7Modified = true;
		this.col8Modified = true;
		this.col9Modified = true;
		this.col10Modified = true;
		this.col11Modified = true;
		this.col12Modified = true;
		this.col13Modified = true;
		this.col14Modified = true;
		this.col15Modified = true;
		this.col16Modified = true;
		this.col17Modified = true;
		this.col18Modified = true;
	}

	/**
	 * Builds an INSERT with only the modified columns plus OPTIMIST_LOCK, then binds values in the
	 * order the columns were appended. Example: with only the key and COL1 set, the column list is
	 * "ID_CORR_COM_H","COL1","OPTIMIST_LOCK" and the value list is  ?,?,? , bound as the key,
	 * COL1, then 1. Returns true on success; a database error surfaces as SQLException.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(265);
		StringBuffer strValues = new StringBuffer(78);
		// Separator written before each name: a space before the first one and a comma afterwards,
		// so the list never starts with a comma.
		char cFirstTime = ' ';

		// Column names are wrapped in double quotes, so the database matches them case-sensitively
		// as the upper-case names written here.
		if (this.idCorrComHModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CORR_COM_H");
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

		if (this.createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.idPafuPresupuestoHModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_PRESUPUESTO_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fcCenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FC_CEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col1Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL1");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col2Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL2");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col3Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL3");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col4Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL4");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col5Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL5");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col6Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL6");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col7Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL7");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col8Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL8");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col9Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL9");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col10Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL10");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col11Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL11");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col12Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL12");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col13Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL13");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col14Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL14");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col15Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL15");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col16Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL16");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col17Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL17");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.col18Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL18");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended unconditionally, so the statement always has at least one
		// column even when no setter ran.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// The number is only an initial capacity; StringBuffer grows when the text is longer.
		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_CORR_COM_H(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// JDBC placeholders count from 1. The index advances only for columns included above,
		// which keeps each bind aligned with its column.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// This block must test the Modified flags in exactly the order used to build
			// strColumns; reordering one without the other binds values to the wrong columns.
			if (this.idCorrComHModified) {
				if (this.idCorrComHNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idCorrComH);
				}
				iIndex++;
			}

			if (this.updateProgramModified) {
				if (this.updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}

			if (this.updateUserModified) {
				if (this.updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
			}

			if (this.createDateTsModified) {
				if (this.createDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.createDateTs);
				}
				iIndex++;
			}

			if (this.updateDateTsModified) {
				if (this.updateDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.updateDateTs);
				}
				iIndex++;
			}

			if (this.idPafuPresupuestoHModified) {
				if (this.idPafuPresupuestoHNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idPafuPresupuestoH);
				}
				iIndex++;
			}

			if (this.fcCenModified) {
				if (this.fcCenNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.fcCen);
				}
				iIndex++;
			}

			if (this.col1Modified) {
				if (this.col1Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col1);
				}
				iIndex++;
			}

			if (this.col2Modified) {
				if (this.col2Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col2);
				}
				iIndex++;
			}

			if (this.col3Modified) {
				if (this.col3Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col3);
				}
				iIndex++;
			}

			if (this.col4Modified) {
				if (this.col4Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col4);
				}
				iIndex++;
			}

			if (this.col5Modified) {
				if (this.col5Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col5);
				}
				iIndex++;
			}

			if (this.col6Modified) {
				if (this.col6Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col6);
				}
				iIndex++;
			}

			if (this.col7Modified) {
				if (this.col7Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col7);
				}
				iIndex++;
			}

			if (this.col8Modified) {
				if (this.col8Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col8);
				}
				iIndex++;
			}

			if (this.col9Modified) {
				if (this.col9Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col9);
				}
				iIndex++;
			}

			if (this.col10Modified) {
				if (this.col10Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col10);
				}
				iIndex++;
			}

			if (this.col11Modified) {
				if (this.col11Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col11);
				}
				iIndex++;
			}

			if (this.col12Modified) {
				if (this.col12Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col12);
				}
				iIndex++;
			}

			if (this.col13Modified) {
				if (this.col13Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col13);
				}
				iIndex++;
			}

			if (this.col14Modified) {
				if (this.col14Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col14);
				}
				iIndex++;
			}

			if (this.col15Modified) {
				if (this.col15Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col15);
				}
				iIndex++;
			}

			if (this.col16Modified) {
				if (this.col16Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col16);
				}
				iIndex++;
			}

			if (this.col17Modified) {
				if (this.col17Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col17);
				}
				iIndex++;
			}

			if (this.col18Modified) {
				if (this.col18Null) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.col18);
				}
				iIndex++;
			}

			// New rows always start at version 1, whatever optimistLock held before.
			ps.setLong(iIndex, 1);
			// The in-memory version is set before executeUpdate, so if the insert fails the object
			// already reports 1 while its Modified flags are still raised.
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw; the finally block closes the statement in
		// either case.
		this.resetModifiedFlags();
		return (true);
	}

	/**
	 * Writes all 26 columns with the fixed SQL_INSERT_ALL text and ignores the Modified flags.
	 * Unlike insert, the prepared text never changes, and columns never set go out as NULL because
	 * their Null flags start true.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopePafuPresupCorrComH.SQL_INSERT_ALL);
			if (this.idCorrComHNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idCorrComH);
			}
			iIndex++;
			if (this.updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			if (this.updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;
			if (this.createDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				// A new Timestamp built from getTime keeps only millisecond precision, so finer
				// nanoseconds are not sent; insert and update pass the stored object directly.
				ps.setTimestamp(iIndex, new Timestamp(this.createDateTs.getTime()));
			}
			iIndex++;
			if (this.updateDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.updateDateTs.getTime()));
			}
			iIndex++;
			if (this.idPafuPresupuestoHNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idPafuPresupuestoH);
			}
			iIndex++;
			if (this.fcCenNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.fcCen);
			}
			iIndex++;
			if (this.col1Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col1);
			}
			iIndex++;
			if (this.col2Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col2);
			}
			iIndex++;
			if (this.col3Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col3);
			}
			iIndex++;
			if (this.col4Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col4);
			}
			iIndex++;
			if (this.col5Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col5);
			}
			iIndex++;
			if (this.col6Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col6);
			}
			iIndex++;
			if (this.col7Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col7);
			}
			iIndex++;
			if (this.col8Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col8);
			}
			iIndex++;
			if (this.col9Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col9);
			}
			iIndex++;
			if (this.col10Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col10);
			}
			iIndex++;
			if (this.col11Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col11);
			}
			iIndex++;
			if (this.col12Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col12);
			}
			iIndex++;
			if (this.col13Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col13);
			}
			iIndex++;
			if (this.col14Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col14);
			}
			iIndex++;
			if (this.col15Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col15);
			}
			iIndex++;
			if (this.col16Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col16);
			}
			iIndex++;
			if (this.col17Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col17);
			}
			iIndex++;
			if (this.col18Null) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.col18);
			}
			iIndex++;
			// The last placeholder is OPTIMIST_LOCK, set to 1 as in insert.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return (true);
	}

	/**
	 * Sends an UPDATE with only the modified columns plus a new version, guarded by the key and
	 * the version held in memory. Example: with only COL3 set, id 42 and version 7, the text is
	 * UPDATE CENOPE_PAFU_PRESUP_CORR_COM_H SET  COL3=?,OPTIMIST_LOCK=? WHERE ID_CORR_COM_H=? AND
	 * OPTIMIST_LOCK=?, bound as COL3, 8, 42, 7. When no column is flagged, no statement runs and
	 * the method still returns true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(317);
		char cFirstTime = ' ';
		// Counts only data columns, so the always-present OPTIMIST_LOCK does not by itself cause a
		// write.
		boolean hasColumnToUpdate = false;
		// Read only after a successful executeUpdate, where it has already been recomputed from
		// optimistLock.
		long lNextOptimistLock = 1;

		if (this.idCorrComHModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CORR_COM_H");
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

		if (this.createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.idPafuPresupuestoHModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUPUESTO_H");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fcCenModified) {
			strSet.append(cFirstTime);
			strSet.append("FC_CEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col1Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL1");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col2Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL2");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col3Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL3");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col4Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL4");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col5Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL5");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col6Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL6");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col7Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL7");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col8Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL8");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col9Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL9");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col10Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL10");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col11Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL11");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col12Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL12");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col13Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL13");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col14Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL14");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col15Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL15");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col16Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL16");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col17Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL17");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.col18Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL18");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Appended before the check below, so strSet always ends with the version column; the text
		// is discarded when hasColumnToUpdate is false.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_CORR_COM_H SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CORR_COM_H=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Bind order mirrors the SET list; the new version, the key and the old version
				// follow after the last data column.
				if (this.idCorrComHModified) {
					if (this.idCorrComHNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idCorrComH);
					}
					iIndex++;
				}

				if (this.updateProgramModified) {
					if (this.updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}

				if (this.updateUserModified) {
					if (this.updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}

				if (this.createDateTsModified) {
					if (this.createDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.createDateTs);
					}
					iIndex++;
				}

				if (this.updateDateTsModified) {
					if (this.updateDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.updateDateTs);
					}
					iIndex++;
				}

				if (this.idPafuPresupuestoHModified) {
					if (this.idPafuPresupuestoHNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idPafuPresupuestoH);
					}
					iIndex++;
				}

				if (this.fcCenModified) {
					if (this.fcCenNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.fcCen);
					}
					iIndex++;
				}

				if (this.col1Modified) {
					if (this.col1Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col1);
					}
					iIndex++;
				}

				if (this.col2Modified) {
					if (this.col2Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col2);
					}
					iIndex++;
				}

				if (this.col3Modified) {
					if (this.col3Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col3);
					}
					iIndex++;
				}

				if (this.col4Modified) {
					if (this.col4Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col4);
					}
					iIndex++;
				}

				if (this.col5Modified) {
					if (this.col5Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col5);
					}
					iIndex++;
				}

				if (this.col6Modified) {
					if (this.col6Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col6);
					}
					iIndex++;
				}

				if (this.col7Modified) {
					if (this.col7Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col7);
					}
					iIndex++;
				}

				if (this.col8Modified) {
					if (this.col8Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col8);
					}
					iIndex++;
				}

				if (this.col9Modified) {
					if (this.col9Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col9);
					}
					iIndex++;
				}

				if (this.col10Modified) {
					if (this.col10Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col10);
					}
					iIndex++;
				}

				if (this.col11Modified) {
					if (this.col11Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col11);
					}
					iIndex++;
				}

				if (this.col12Modified) {
					if (this.col12Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col12);
					}
					iIndex++;
				}

				if (this.col13Modified) {
					if (this.col13Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col13);
					}
					iIndex++;
				}

				if (this.col14Modified) {
					if (this.col14Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col14);
					}
					iIndex++;
				}

				if (this.col15Modified) {
					if (this.col15Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col15);
					}
					iIndex++;
				}

				if (this.col16Modified) {
					if (this.col16Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col16);
					}
					iIndex++;
				}

				if (this.col17Modified) {
					if (this.col17Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col17);
					}
					iIndex++;
				}

				if (this.col18Modified) {
					if (this.col18Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.col18);
					}
					iIndex++;
				}

				// optimistic lock value cycles through 1..99
				if (this.optimistLock < 99) {
					// Example: version 7 writes 8 and version 98 writes 99; a version of 0, as on
					// an object never loaded, writes 1.
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					// Version 99, or any larger value, is followed by 1.
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key in the WHERE clause is the current in-memory value, which is the new
				// value if setIdCorrComH ran since the last load.
				psUpdate.setLong(iIndex, this.idCorrComH);
				iIndex++;
				// The old version guards the write: a writer who updated the row first has already
				// moved it to a different value, so zero rows match.
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the key is absent or the version differs. The exception leaves
				// optimistLock and the Modified flags unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CORR_COM_H");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// Mirrors the value just written so the next update expects it. This setter also flags
			// OPTIMIST_LOCK as modified, which the following reset clears.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}

		return (true);
	}

	/**
	 * Removes the row only if the key and the version both match; zero affected rows raises
	 * GcgcCorruptedRegisterException. The object keeps its field values after the row is gone.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Binds the in-memory key and version even when they are flagged null, in which case 0
			// is bound.
			ps = _connection.prepareStatement(CenopePafuPresupCorrComH.SQL_DELETE);
			ps.setLong(iIndex, this.idCorrComH);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CORR_COM_H");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// The flags are raised only after a successful delete; a failed delete leaves them as they
		// were.
		this.setModifiedFlags();

		return (true);
	}

	/**
	 * Returns a loaded object for the given key, or null when no row matches; only the first row
	 * is used. Closing the PreparedStatement here also closes its ResultSet under JDBC.
	 */
	public static CenopePafuPresupCorrComH read(Connection _connection, long _idCorrComH) throws SQLException {
		CenopePafuPresupCorrComH refCenopePafuPresupCorrComH = new CenopePafuPresupCorrComH();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(CenopePafuPresupCorrComH.SQL_READ);

		ps.setLong(iIndex, _idCorrComH);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		// A missing row gives null rather than an exception, so callers must check the result.
		if (rs.next()) {
			refCenopePafuPresupCorrComH.loadResultSet(rs);
		} else {
			refCenopePafuPresupCorrComH = null;
		}

		ps.close();

		return refCenopePafuPresupCorrComH;
	}

	/**
	 * Copies the current row of _rs into this object by column name. Each value is read and then
	 * wasNull is called, which reports on the most recent getter, so each getter and its wasNull
	 * check must stay adjacent. The cursor is not moved; the caller positions it.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idCorrComH = _rs.getLong("ID_CORR_COM_H");
		this.idCorrComHNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		// When the timestamp is non-null it is fetched twice, and wasNull reflects the second
		// fetch; in the null branch it reflects the first, so the flag comes out right in both
		// cases.
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
			this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			this.createDateTs = null;
		}
		this.createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
			this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			this.updateDateTs = null;
		}
		this.updateDateTsNull = _rs.wasNull();
		// The version is loaded too, so a later update or delete matches the row only as it was
		// read.
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idPafuPresupuestoH = _rs.getLong("ID_PAFU_PRESUPUESTO_H");
		this.idPafuPresupuestoHNull = _rs.wasNull();
		this.fcCen = _rs.getDouble("FC_CEN");
		this.fcCenNull = _rs.wasNull();
		this.col1 = _rs.getDouble("COL1");
		this.col1Null = _rs.wasNull();
		this.col2 = _rs.getDouble("COL2");
		this.col2Null = _rs.wasNull();
		this.col3 = _rs.getDouble("COL3");
		this.col3Null = _rs.wasNull();
		this.col4 = _rs.getDouble("COL4");
		this.col4Null = _rs.wasNull();
		this.col5 = _rs.getDouble("COL5");
		this.col5Null = _rs.wasNull();
		this.col6 = _rs.getDouble("COL6");
		this.col6Null = _rs.wasNull();
		this.col7 = _rs.getDouble("COL7");
		this.col7Null = _rs.wasNull();
		this.col8 = _rs.getDouble("COL8");
		this.col8Null = _rs.wasNull();
		this.col9 = _rs.getDouble("COL9");
		this.col9Null = _rs.wasNull();
		this.col10 = _rs.getDouble("COL10");
		this.col10Null = _rs.wasNull();
		this.col11 = _rs.getDouble("COL11");
		this.col11Null = _rs.wasNull();
		this.col12 = _rs.getDouble("COL12");
		this.col12Null = _rs.wasNull();
		this.col13 = _rs.getDouble("COL13");
		this.col13Null = _rs.wasNull();
		this.col14 = _rs.getDouble("COL14");
		this.col14Null = _rs.wasNull();
		this.col15 = _rs.getDouble("COL15");
		this.col15Null = _rs.wasNull();
		this.col16 = _rs.getDouble("COL16");
		this.col16Null = _rs.wasNull();
		this.col17 = _rs.getDouble("COL17");
		this.col17Null = _rs.wasNull();
		this.col18 = _rs.getDouble("COL18");
		this.col18Null = _rs.wasNull();
		// A freshly loaded object has nothing to write; update does nothing until a setter runs.
		this.resetModifiedFlags();
	}

	/**
	 * Returns one loaded object per row in a Vector, which is empty when nothing matches. _where
	 * and _sort are pasted in as given, without the WHERE or ORDER BY keywords, and null or blank
	 * values are left out. Example: _where "COL1 > 0" with _sort "ID_CORR_COM_H" gives SELECT *
	 * FROM CENOPE_PAFU_PRESUP_CORR_COM_H WHERE COL1 > 0  ORDER BY ID_CORR_COM_H.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_COM_H ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuPresupCorrComHes = new Vector();
		// Every row is loaded before the statement closes, so the Vector stays usable afterwards.
		while (ls_rs.next()) {
			CenopePafuPresupCorrComH myCenopePafuPresupCorrComH = new CenopePafuPresupCorrComH();
			myCenopePafuPresupCorrComH.loadResultSet(ls_rs);
			myCenopePafuPresupCorrComHes.addElement(myCenopePafuPresupCorrComH);
		}
		ls_rs.close();
		myStatement.close();

		return (myCenopePafuPresupCorrComHes);
	}

	/**
	 * Builds the same query text as search, but SQLIterator loads rows one at a time while the
	 * Statement stays open. The caller must call close on the iterator to release both the
	 * ResultSet and the Statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_COM_H ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The ResultSet and its Statement are handed over open; nothing in this method closes
		// them.
		ISQLIterator itCenopePafuPresupCorrComHes = new SQLIterator(ls_rs);

		return (itCenopePafuPresupCorrComHes);
	}

	/**
	 * COUNT(*) always yields exactly one row, so calling next() once without a check is enough;
	 * the count is 0 when no row matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_CORR_COM_H ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return (ll_recordCount);
	}

	/**
	 * _columnName and _where are inserted into the query text directly. SUM over no rows, or over
	 * only NULLs, yields SQL NULL, which getDouble reads as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_CORR_COM_H ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return (ld_sumatory);
	}

	/**
	 * Applies an aggregate such as MAX or MIN and converts the result: BigDecimal becomes Double,
	 * Timestamp becomes a java.sql.Date over the same milliseconds, and anything else is returned
	 * as the driver gives it. With no matching rows MAX and MIN return SQL NULL, so the result is
	 * null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_CORR_COM_H ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return (obj_result);
	}

	/**
	 * Unlike the per-column sum methods, _columnName may name any column; the type of the returned
	 * object depends on that column and on the conversions in functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return (functionByCriteria(_connection, _where, _columnName, "MAX"));
	}

	/**
	 * Returns null when no row matches or every value is NULL, the same as maxByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return (functionByCriteria(_connection, _where, _columnName, "MIN"));
	}

	/**
	 * Takes NEXTVAL from the sequence CENOPE_SEQ_PAFU_PRESUP_CO_C_H through the Oracle DUAL table
	 * and stores it as the key, flagged modified so insert includes it. If the query returns no
	 * row, the key is left unchanged. Each call consumes one sequence value, so calling it twice
	 * skips a number.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_CO_C_H.NEXTVAL FROM DUAL");
			if (rs.next()) {
				this.setIdCorrComH(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Borrows a connection from Pool.getInstance, delegates to newId(Connection), and returns the
	 * connection with freeConnection even when the query fails.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Wraps an open ResultSet and reads one row ahead: ne records whether a current row exists, so
	 * hasNext needs no database call.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			// The first advance happens in the constructor, so the cursor is already on the first
			// row, or past the end for an empty result.
			this.ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return (this.ne);
		}

		/**
		 * Loads the row under the cursor, then advances and records whether another row follows;
		 * throws NoSuchElementException once the rows are exhausted.
		 */
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopePafuPresupCorrComH myCenopePafuPresupCorrComH = new CenopePafuPresupCorrComH();
				myCenopePafuPresupCorrComH.loadResultSet(rs);
				this.ne = rs.next();
				return (myCenopePafuPresupCorrComH);
			}
			throw (new java.util.NoSuchElementException());
		}

		/**
		 * Closes the ResultSet and the Statement that produced it, both of which searchIterator
		 * leaves open; it must be called when iteration ends.
		 */
		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, since JDBC methods on a
			// closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
