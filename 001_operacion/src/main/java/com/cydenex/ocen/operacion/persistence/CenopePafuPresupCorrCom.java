/*
 * Maps one row of the CENOPE_PAFU_PRESUP_CORR_COM table to a mutable object and runs its insert,
 * update, delete and read statements over JDBC. Every column is held as a value plus two flags: a
 * null flag that records SQL NULL, and a modified flag that records whether a setter touched the
 * column since the last load or write. insert and update build their SQL from the modified flags
 * and bind parameters in one fixed column order, while insertAll always writes all 26 columns.
 * OPTIMIST_LOCK carries an optimistic-lock counter: inserts start it at 1, update advances it and
 * matches on the old value, and delete matches on it too. Static search, count and aggregate
 * helpers append caller-supplied WHERE and ORDER BY text to fixed SELECT statements.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances are not tied to a connection: every database method takes the Connection to use,
 * except the no-argument newId, which borrows one from the isf.db.Pool singleton.
 */
public class CenopePafuPresupCorrCom {
	/**
	 * The 26 placeholders follow the column list order exactly, and insertAll binds them in that
	 * order; the last one always receives 1 for OPTIMIST_LOCK.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_CORR_COM(ID_CORR_COM,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PAFU_PRESUPUESTO,FC_CEN,COL1,COL2,COL3,COL4,COL5,COL6,COL7,COL8,COL9,COL10,COL11,COL12,COL13,COL14,COL15,COL16,COL17,COL18,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"; //$NON-NLS-1$
	/**
	 * Deletes only when both the key and the lock value still match, so a row that another writer
	 * has changed since it was read leaves zero rows affected.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_CORR_COM WHERE ID_CORR_COM=? AND OPTIMIST_LOCK=?"; //$NON-NLS-1$
	/**
	 * Selects every column for one key. loadResultSet then reads the columns by name, so their
	 * order in the table does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_COM WHERE ID_CORR_COM=?"; //$NON-NLS-1$

	// ID_CORR_COM

	private long idCorrCom;

	/**
	 * Starts true, so a freshly constructed object reports every column as NULL until a setter or
	 * loadResultSet says otherwise. getIdCorrCom still returns 0 in that state, so callers must
	 * ask isNullIdCorrCom to tell NULL from zero.
	 */
	private boolean idCorrComNull = true;
	/**
	 * Decides which columns insert and update write. It is cleared by loadResultSet and by a
	 * successful insert, insertAll or update, and delete sets it together with every other
	 * modified flag.
	 */
	private boolean idCorrComModified = false;

	public long getIdCorrCom() {
		return idCorrCom;
	}

	/**
	 * Any value, including 0, counts as non-null; only setNullIdCorrCom marks the column NULL.
	 */
	public void setIdCorrCom(long _idCorrCom) {
		idCorrCom = _idCorrCom;
		idCorrComModified = true;
		idCorrComNull = false;
	}

	/**
	 * Resets the value to 0 and still sets the modified flag, so the next insert or update writes
	 * an explicit NULL rather than skipping the column.
	 */
	public void setNullIdCorrCom() {
		idCorrCom = 0L;
		idCorrComModified = true;
		idCorrComNull = true;
	}

	/**
	 * Sums ID_CORR_COM over the rows matched by the optional WHERE text, through sumByCriteria; an
	 * empty match yields 0.
	 */
	public static double sumIdCorrCom(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CORR_COM"); //$NON-NLS-1$
	}

	/**
	 * Reflects the last setter or loadResultSet call, not the database, and is the only way to
	 * tell NULL from a stored 0.
	 */
	public boolean isNullIdCorrCom() {
		return idCorrComNull;
	}

	// UPDATE_PROGRAM

	private String updateProgram;

	/**
	 * Tracks only real nulls: a stored text of "null" leaves this flag false, even though
	 * getUpdateProgram reports that text as an empty string.
	 */
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/**
	 * Never returns null. Both a Java null and the four-letter text "null" come back as "", so
	 * isNullUpdateProgram is the only way to tell them apart from a real empty value.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null)
			return ""; //$NON-NLS-1$
		if (updateProgram.equals("null")) //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		return updateProgram;
	}

	/**
	 * Passing null here has the same effect as setNullUpdateProgram, because the null flag is
	 * derived from the argument.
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

	// UPDATE_USER

	private String updateUser;

	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/**
	 * Uses the same mapping as getUpdateProgram: null and the text "null" both read as "".
	 */
	public String getUpdateUser() {
		if (updateUser == null)
			return ""; //$NON-NLS-1$
		if (updateUser.equals("null")) //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		return updateUser;
	}

	/**
	 * The null flag follows the argument, so setUpdateUser(null) marks the column both NULL and
	 * modified.
	 */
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

	// CREATE_DATE_TS

	private Timestamp createDateTs;

	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;

	/**
	 * Returns the stored Timestamp object itself, so changing it through the returned reference
	 * changes what the next write sends.
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}

	/**
	 * Keeps the caller's Timestamp reference rather than a copy; a null argument marks the column
	 * NULL.
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	// UPDATE_DATE_TS

	private Timestamp updateDateTs;

	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;

	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	/**
	 * Behaves like setCreateDateTs: a null argument means NULL, and the reference is kept as
	 * given.
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}

	// OPTIMIST_LOCK

	private long optimistLock;

	/**
	 * Starts true. insert and insertAll set the lock to 1 through setOptimistLock, and
	 * loadResultSet takes the stored value.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Holds the lock value last read or written. update and delete send it in their WHERE clause,
	 * so it must equal the row's current OPTIMIST_LOCK for them to succeed.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Setting the lock by hand only changes what update and delete match on. update never counts
	 * OPTIMIST_LOCK among its optional columns, so this modified flag alone does not trigger a
	 * write.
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

	/**
	 * Sums the lock counters of the matching rows through sumByCriteria.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK"); //$NON-NLS-1$
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	// ID_PAFU_PRESUPUESTO

	private long idPafuPresupuesto;

	/**
	 * As with the other numeric columns, a NULL value reads as 0 from getIdPafuPresupuesto, so
	 * check isNullIdPafuPresupuesto before using the value.
	 */
	private boolean idPafuPresupuestoNull = true;
	private boolean idPafuPresupuestoModified = false;

	public long getIdPafuPresupuesto() {
		return idPafuPresupuesto;
	}

	public void setIdPafuPresupuesto(long _idPafuPresupuesto) {
		idPafuPresupuesto = _idPafuPresupuesto;
		idPafuPresupuestoModified = true;
		idPafuPresupuestoNull = false;
	}

	public void setNullIdPafuPresupuesto() {
		idPafuPresupuesto = 0L;
		idPafuPresupuestoModified = true;
		idPafuPresupuestoNull = true;
	}

	public static double sumIdPafuPresupuesto(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO"); //$NON-NLS-1$
	}

	public boolean isNullIdPafuPresupuesto() {
		return idPafuPresupuestoNull;
	}

	// FC_CEN

	private double fcCen;

	/**
	 * When null, this column is bound as Types.DOUBLE, the same SQL type used for COL1 to COL18.
	 */
	private boolean fcCenNull = true;
	private boolean fcCenModified = false;

	public double getFcCen() {
		return fcCen;
	}

	/**
	 * No range check is made; NaN or infinite values reach setDouble unchanged.
	 */
	public void setFcCen(double _fcCen) {
		fcCen = _fcCen;
		fcCenModified = true;
		fcCenNull = false;
	}

	public void setNullFcCen() {
		fcCen = 0.0D;
		fcCenModified = true;
		fcCenNull = true;
	}

	public static double sumFcCen(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FC_CEN"); //$NON-NLS-1$
	}

	public boolean isNullFcCen() {
		return fcCenNull;
	}

	// COL1

	private double col1;

	/**
	 * COL1 through COL18 share one pattern: a double value, a null flag that starts true and a
	 * modified flag that starts false. Their getters return 0.0 whenever the column is NULL.
	 */
	private boolean col1Null = true;
	private boolean col1Modified = false;

	public double getCol1() {
		return col1;
	}

	public void setCol1(double _col1) {
		col1 = _col1;
		col1Modified = true;
		col1Null = false;
	}

	/**
	 * Zeroing the value keeps getCol1 at 0.0 for NULL. This matches what ResultSet.getDouble
	 * returns for a SQL NULL in loadResultSet.
	 */
	public void setNullCol1() {
		col1 = 0.0D;
		col1Modified = true;
		col1Null = true;
	}

	/**
	 * Each sumColN method passes its column name as fixed text, so only the WHERE argument varies.
	 */
	public static double sumCol1(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL1"); //$NON-NLS-1$
	}

	public boolean isNullCol1() {
		return col1Null;
	}

	// COL2

	private double col2;

	private boolean col2Null = true;
	private boolean col2Modified = false;

	public double getCol2() {
		return col2;
	}

	public void setCol2(double _col2) {
		col2 = _col2;
		col2Modified = true;
		col2Null = false;
	}

	public void setNullCol2() {
		col2 = 0.0D;
		col2Modified = true;
		col2Null = true;
	}

	public static double sumCol2(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL2"); //$NON-NLS-1$
	}

	public boolean isNullCol2() {
		return col2Null;
	}

	// COL3

	private double col3;

	private boolean col3Null = true;
	private boolean col3Modified = false;

	public double getCol3() {
		return col3;
	}

	public void setCol3(double _col3) {
		col3 = _col3;
		col3Modified = true;
		col3Null = false;
	}

	public void setNullCol3() {
		col3 = 0.0D;
		col3Modified = true;
		col3Null = true;
	}

	public static double sumCol3(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL3"); //$NON-NLS-1$
	}

	public boolean isNullCol3() {
		return col3Null;
	}

	// COL4

	private double col4;

	private boolean col4Null = true;
	private boolean col4Modified = false;

	public double getCol4() {
		return col4;
	}

	public void setCol4(double _col4) {
		col4 = _col4;
		col4Modified = true;
		col4Null = false;
	}

	public void setNullCol4() {
		col4 = 0.0D;
		col4Modified = true;
		col4Null = true;
	}

	public static double sumCol4(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL4"); //$NON-NLS-1$
	}

	public boolean isNullCol4() {
		return col4Null;
	}

	// COL5

	private double col5;

	private boolean col5Null = true;
	private boolean col5Modified = false;

	public double getCol5() {
		return col5;
	}

	public void setCol5(double _col5) {
		col5 = _col5;
		col5Modified = true;
		col5Null = false;
	}

	public void setNullCol5() {
		col5 = 0.0D;
		col5Modified = true;
		col5Null = true;
	}

	public static double sumCol5(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL5"); //$NON-NLS-1$
	}

	public boolean isNullCol5() {
		return col5Null;
	}

	// COL6

	private double col6;

	private boolean col6Null = true;
	private boolean col6Modified = false;

	public double getCol6() {
		return col6;
	}

	public void setCol6(double _col6) {
		col6 = _col6;
		col6Modified = true;
		col6Null = false;
	}

	public void setNullCol6() {
		col6 = 0.0D;
		col6Modified = true;
		col6Null = true;
	}

	public static double sumCol6(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL6"); //$NON-NLS-1$
	}

	public boolean isNullCol6() {
		return col6Null;
	}

	// COL7

	private double col7;

	private boolean col7Null = true;
	private boolean col7Modified = false;

	public double getCol7() {
		return col7;
	}

	public void setCol7(double _col7) {
		col7 = _col7;
		col7Modified = true;
		col7Null = false;
	}

	public void setNullCol7() {
		col7 = 0.0D;
		col7Modified = true;
		col7Null = true;
	}

	public static double sumCol7(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL7"); //$NON-NLS-1$
	}

	public boolean isNullCol7() {
		return col7Null;
	}

	// COL8

	private double col8;

	private boolean col8Null = true;
	private boolean col8Modified = false;

	public double getCol8() {
		return col8;
	}

	public void setCol8(double _col8) {
		col8 = _col8;
		col8Modified = true;
		col8Null = false;
	}

	public void setNullCol8() {
		col8 = 0.0D;
		col8Modified = true;
		col8Null = true;
	}

	public static double sumCol8(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL8"); //$NON-NLS-1$
	}

	public boolean isNullCol8() {
		return col8Null;
	}

	// COL9

	private double col9;

	private boolean col9Null = true;
	private boolean col9Modified = false;

	public double getCol9() {
		return col9;
	}

	public void setCol9(double _col9) {
		col9 = _col9;
		col9Modified = true;
		col9Null = false;
	}

	public void setNullCol9() {
		col9 = 0.0D;
		col9Modified = true;
		col9Null = true;
	}

	public static double sumCol9(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL9"); //$NON-NLS-1$
	}

	public boolean isNullCol9() {
		return col9Null;
	}

	// COL10

	private double col10;

	private boolean col10Null = true;
	private boolean col10Modified = false;

	public double getCol10() {
		return col10;
	}

	public void setCol10(double _col10) {
		col10 = _col10;
		col10Modified = true;
		col10Null = false;
	}

	public void setNullCol10() {
		col10 = 0.0D;
		col10Modified = true;
		col10Null = true;
	}

	public static double sumCol10(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL10"); //$NON-NLS-1$
	}

	public boolean isNullCol10() {
		return col10Null;
	}

	// COL11

	private double col11;

	private boolean col11Null = true;
	private boolean col11Modified = false;

	public double getCol11() {
		return col11;
	}

	public void setCol11(double _col11) {
		col11 = _col11;
		col11Modified = true;
		col11Null = false;
	}

	public void setNullCol11() {
		col11 = 0.0D;
		col11Modified = true;
		col11Null = true;
	}

	public static double sumCol11(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL11"); //$NON-NLS-1$
	}

	public boolean isNullCol11() {
		return col11Null;
	}

	// COL12

	private double col12;

	private boolean col12Null = true;
	private boolean col12Modified = false;

	public double getCol12() {
		return col12;
	}

	public void setCol12(double _col12) {
		col12 = _col12;
		col12Modified = true;
		col12Null = false;
	}

	public void setNullCol12() {
		col12 = 0.0D;
		col12Modified = true;
		col12Null = true;
	}

	public static double sumCol12(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL12"); //$NON-NLS-1$
	}

	public boolean isNullCol12() {
		return col12Null;
	}

	// COL13

	private double col13;

	private boolean col13Null = true;
	private boolean col13Modified = false;

	public double getCol13() {
		return col13;
	}

	public void setCol13(double _col13) {
		col13 = _col13;
		col13Modified = true;
		col13Null = false;
	}

	public void setNullCol13() {
		col13 = 0.0D;
		col13Modified = true;
		col13Null = true;
	}

	public static double sumCol13(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL13"); //$NON-NLS-1$
	}

	public boolean isNullCol13() {
		return col13Null;
	}

	// COL14

	private double col14;

	private boolean col14Null = true;
	private boolean col14Modified = false;

	public double getCol14() {
		return col14;
	}

	public void setCol14(double _col14) {
		col14 = _col14;
		col14Modified = true;
		col14Null = false;
	}

	public void setNullCol14() {
		col14 = 0.0D;
		col14Modified = true;
		col14Null = true;
	}

	public static double sumCol14(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL14"); //$NON-NLS-1$
	}

	public boolean isNullCol14() {
		return col14Null;
	}

	// COL15

	private double col15;

	private boolean col15Null = true;
	private boolean col15Modified = false;

	public double getCol15() {
		return col15;
	}

	public void setCol15(double _col15) {
		col15 = _col15;
		col15Modified = true;
		col15Null = false;
	}

	public void setNullCol15() {
		col15 = 0.0D;
		col15Modified = true;
		col15Null = true;
	}

	public static double sumCol15(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL15"); //$NON-NLS-1$
	}

	public boolean isNullCol15() {
		return col15Null;
	}

	// COL16

	private double col16;

	private boolean col16Null = true;
	private boolean col16Modified = false;

	public double getCol16() {
		return col16;
	}

	public void setCol16(double _col16) {
		col16 = _col16;
		col16Modified = true;
		col16Null = false;
	}

	public void setNullCol16() {
		col16 = 0.0D;
		col16Modified = true;
		col16Null = true;
	}

	public static double sumCol16(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL16"); //$NON-NLS-1$
	}

	public boolean isNullCol16() {
		return col16Null;
	}

	// COL17

	private double col17;

	private boolean col17Null = true;
	private boolean col17Modified = false;

	public double getCol17() {
		return col17;
	}

	public void setCol17(double _col17) {
		col17 = _col17;
		col17Modified = true;
		col17Null = false;
	}

	public void setNullCol17() {
		col17 = 0.0D;
		col17Modified = true;
		col17Null = true;
	}

	public static double sumCol17(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL17"); //$NON-NLS-1$
	}

	public boolean isNullCol17() {
		return col17Null;
	}

	// COL18

	private double col18;

	/**
	 * COL18 is the last optional column: insert, insertAll and update bind it just before the
	 * OPTIMIST_LOCK parameter.
	 */
	private boolean col18Null = true;
	private boolean col18Modified = false;

	public double getCol18() {
		return col18;
	}

	public void setCol18(double _col18) {
		col18 = _col18;
		col18Modified = true;
		col18Null = false;
	}

	public void setNullCol18() {
		col18 = 0.0D;
		col18Modified = true;
		col18Null = true;
	}

	public static double sumCol18(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COL18"); //$NON-NLS-1$
	}

	public boolean isNullCol18() {
		return col18Null;
	}

	/**
	 * Leaves every column NULL and unmodified, so an insert right after construction writes only
	 * OPTIMIST_LOCK, set to 1.
	 */
	public CenopePafuPresupCorrCom() {
		super();
	}

	/**
	 * Each branch goes through a setter, so the copy has every modified flag set. An insert on the
	 * copy therefore writes all columns, including the NULL ones.
	 */
	public CenopePafuPresupCorrCom copy() {
		CenopePafuPresupCorrCom newObj = new CenopePafuPresupCorrCom();
		if (idCorrComNull)
			newObj.setNullIdCorrCom();
		else
			newObj.setIdCorrCom(getIdCorrCom());
		// Going through getUpdateProgram means a stored text "null" arrives in the copy as "",
		// with its null flag false.
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		// The copy shares the same Timestamp instance as the original, because getCreateDateTs and
		// setCreateDateTs pass the reference straight through.
		if (createDateTsNull)
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(getCreateDateTs());
		if (updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(getUpdateDateTs());
		// The lock value is copied too, so update or delete on the copy match the same row version
		// as the original.
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (idPafuPresupuestoNull)
			newObj.setNullIdPafuPresupuesto();
		else
			newObj.setIdPafuPresupuesto(getIdPafuPresupuesto());
		if (fcCenNull)
			newObj.setNullFcCen();
		else
			newObj.setFcCen(getFcCen());
		if (col1Null)
			newObj.setNullCol1();
		else
			newObj.setCol1(getCol1());
		if (col2Null)
			newObj.setNullCol2();
		else
			newObj.setCol2(getCol2());
		if (col3Null)
			newObj.setNullCol3();
		else
			newObj.setCol3(getCol3());
		if (col4Null)
			newObj.setNullCol4();
		else
			newObj.setCol4(getCol4());
		if (col5Null)
			newObj.setNullCol5();
		else
			newObj.setCol5(getCol5());
		if (col6Null)
			newObj.setNullCol6();
		else
			newObj.setCol6(getCol6());
		if (col7Null)
			newObj.setNullCol7();
		else
			newObj.setCol7(getCol7());
		if (col8Null)
			newObj.setNullCol8();
		else
			newObj.setCol8(getCol8());
		if (col9Null)
			newObj.setNullCol9();
		else
			newObj.setCol9(getCol9());
		if (col10Null)
			newObj.setNullCol10();
		else
			newObj.setCol10(getCol10());
		if (col11Null)
			newObj.setNullCol11();
		else
			newObj.setCol11(getCol11());
		if (col12Null)
			newObj.setNullCol12();
		else
			newObj.setCol12(getCol12());
		if (col13Null)
			newObj.setNullCol13();
		else
			newObj.setCol13(getCol13());
		if (col14Null)
			newObj.setNullCol14();
		else
			newObj.setCol14(getCol14());
		if (col15Null)
			newObj.setNullCol15();
		else
			newObj.setCol15(getCol15());
		if (col16Null)
			newObj.setNullCol16();
		else
			newObj.setCol16(getCol16());
		if (col17Null)
			newObj.setNullCol17();
		else
			newObj.setCol17(getCol17());
		if (col18Null)
			newObj.setNullCol18();
		else
			newObj.setCol18(getCol18());
		return newObj;
	}

	/**
	 * Clears the flags once the in-memory state matches the row, so the next update sends nothing
	 * unless a setter runs again. Null flags and values are left as they are.
	 */
	protected void resetModifiedFlags() {
		idCorrComModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idPafuPresupuestoModified = false;
		fcCenModified = false;
		col1Modified = false;
		col2Modified = false;
		col3Modified = false;
		col4Modified = false;
		col5Modified = false;
		col6Modified = false;
		col7Modified = false;
		col8Modified = false;
		col9Modified = false;
		col10Modified = false;
		col11Modified = false;
		col12Modified = false;
		col13Modified = false;
		col14Modified = false;
		col15Modified = false;
		col16Modified = false;
		col17Modified = false;
		col18Modified = false;
	}

	/**
	 * Marks every column for writing. delete calls it, so inserting the same object again would
	 * recreate the row with all its columns.
	 */
	protected void setModifiedFlags() {
		idCorrComModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idPafuPresupuestoModified = true;
		fcCenModified = true;
		col1Modified = true;
		col2Modified = true;
		col3Modified = true;
		col4Modified = true;
		col5Modified = true;
		col6Modified = true;
		col7Modified = true;
		col8Modified = true;
		col9Modified = true;
		col10Modified = true;
		col11Modified = true;
		col12Modified = true;
		col13Modified = true;
		col14Modified = true;
		col15Modified = true;
		col16Modified = true;
		col17Modified = true;
		col18Modified = true;
	}

	/**
	 * Builds an INSERT naming only the modified columns, in a fixed order, then binds their values
	 * in that same order; OPTIMIST_LOCK is always appended and set to 1. For example, with only
	 * ID_CORR_COM and COL3 modified, the text becomes INSERT INTO CENOPE_PAFU_PRESUP_CORR_COM(
	 * "ID_CORR_COM","COL3","OPTIMIST_LOCK") VALUES ( ?,?,?), and indexes 1, 2 and 3 receive the
	 * id, col3 and 1. It returns true or throws; it never returns false.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(261);
		StringBuffer strValues = new StringBuffer(78);
		// The separator starts as a space, so the first name gets a leading blank instead of a
		// comma; after any column it becomes a comma.
		char cFirstTime = ' ';
		if (idCorrComModified) {
			strColumns.append(cFirstTime);
			// Column names are wrapped in double quotes, which makes them case-sensitive
			// identifiers that must match the table's upper-case names.
			strColumns.append('"');
			strColumns.append("ID_CORR_COM"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPafuPresupuestoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_PRESUPUESTO"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fcCenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FC_CEN"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col1Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL1"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col2Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL2"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col3Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL3"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col4Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL4"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col5Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL5"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col6Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL6"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col7Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL7"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col8Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL8"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col9Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL9"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col10Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL10"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col11Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL11"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col12Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL12"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col13Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL13"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col14Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL14"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col15Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL15"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col16Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL16"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col17Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL17"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col18Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL18"); //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// Appended unconditionally, whatever optimistLockModified says, so every inserted row
		// carries a lock value.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK"); //$NON-NLS-1$
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 51 is only an initial capacity for the buffer, which grows if the text is longer.
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_CORR_COM("); //$NON-NLS-1$
		strSentence.append(strColumns);
		strSentence.append(") VALUES ("); //$NON-NLS-1$
		strSentence.append(strValues);
		strSentence.append(")"); //$NON-NLS-1$
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// The binding blocks below must test the modified flags in exactly the order used to
			// build the column list. Reordering one without the other would put values into the
			// wrong columns.
			ps = _connection.prepareStatement(strSentence.toString());
			if (idCorrComModified) {
				// A modified column whose null flag is set is bound as an explicit NULL of the
				// matching SQL type.
				if (idCorrComNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idCorrCom);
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
			if (createDateTsModified) {
				if (createDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if (idPafuPresupuestoModified) {
				if (idPafuPresupuestoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPafuPresupuesto);
				iIndex++;
			}
			if (fcCenModified) {
				if (fcCenNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, fcCen);
				iIndex++;
			}
			// COL1 to COL18 follow in numeric order, each bound as Types.DOUBLE when null.
			if (col1Modified) {
				if (col1Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col1);
				iIndex++;
			}
			if (col2Modified) {
				if (col2Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col2);
				iIndex++;
			}
			if (col3Modified) {
				if (col3Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col3);
				iIndex++;
			}
			if (col4Modified) {
				if (col4Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col4);
				iIndex++;
			}
			if (col5Modified) {
				if (col5Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col5);
				iIndex++;
			}
			if (col6Modified) {
				if (col6Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col6);
				iIndex++;
			}
			if (col7Modified) {
				if (col7Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col7);
				iIndex++;
			}
			if (col8Modified) {
				if (col8Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col8);
				iIndex++;
			}
			if (col9Modified) {
				if (col9Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col9);
				iIndex++;
			}
			if (col10Modified) {
				if (col10Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col10);
				iIndex++;
			}
			if (col11Modified) {
				if (col11Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col11);
				iIndex++;
			}
			if (col12Modified) {
				if (col12Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col12);
				iIndex++;
			}
			if (col13Modified) {
				if (col13Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col13);
				iIndex++;
			}
			if (col14Modified) {
				if (col14Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col14);
				iIndex++;
			}
			if (col15Modified) {
				if (col15Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col15);
				iIndex++;
			}
			if (col16Modified) {
				if (col16Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col16);
				iIndex++;
			}
			if (col17Modified) {
				if (col17Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col17);
				iIndex++;
			}
			if (col18Modified) {
				if (col18Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col18);
				iIndex++;
			}
			// After all optional parameters, iIndex points at the last placeholder, which always
			// receives the OPTIMIST_LOCK value 1. With no optional columns this is index 1.
			ps.setLong(iIndex, 1);
			// The in-memory lock is set before executeUpdate runs. If the statement throws, the
			// object already holds 1 while its modified flags are still set.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Flags are cleared only after a successful execute. An exception leaves them set, so a
		// retry would send the same columns again.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column through SQL_INSERT_ALL regardless of the modified flags, using each null
	 * flag to choose between a value and an explicit NULL. OPTIMIST_LOCK is always 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Parameter indexes run from 1 to 26 in the exact order of the column list in
			// SQL_INSERT_ALL, and each block below must advance iIndex exactly once.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idCorrComNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCorrCom);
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
			// Unlike insert, both timestamps are rebuilt from getTime(), which carries whole
			// milliseconds only, so any sub-millisecond nanos in the stored value are not sent.
			if (createDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;
			if (updateDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;
			if (idPafuPresupuestoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPafuPresupuesto);
			iIndex++;
			if (fcCenNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, fcCen);
			iIndex++;
			if (col1Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col1);
			iIndex++;
			if (col2Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col2);
			iIndex++;
			if (col3Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col3);
			iIndex++;
			if (col4Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col4);
			iIndex++;
			if (col5Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col5);
			iIndex++;
			if (col6Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col6);
			iIndex++;
			if (col7Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col7);
			iIndex++;
			if (col8Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col8);
			iIndex++;
			if (col9Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col9);
			iIndex++;
			if (col10Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col10);
			iIndex++;
			if (col11Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col11);
			iIndex++;
			if (col12Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col12);
			iIndex++;
			if (col13Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col13);
			iIndex++;
			if (col14Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col14);
			iIndex++;
			if (col15Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col15);
			iIndex++;
			if (col16Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col16);
			iIndex++;
			if (col17Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col17);
			iIndex++;
			if (col18Null)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, col18);
			iIndex++;
			// At this point iIndex is 26, because 25 column parameters come before it.
			ps.setLong(iIndex, 1);
			// As in insert, the lock is set to 1 before the statement runs.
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
	 * Builds an UPDATE whose SET list holds only the modified columns plus OPTIMIST_LOCK. It runs
	 * only when at least one column other than the lock was modified; otherwise nothing is sent
	 * and true is returned with the flags untouched. The WHERE clause matches the in-memory
	 * idCorrCom and optimistLock, so a row whose lock changed since it was read updates nothing
	 * and raises GcgcCorruptedRegisterException.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(313);
		char cFirstTime = ' ';
		// Stays false when only optimistLockModified is set, because the lock is not among the
		// optional columns checked below.
		boolean hasColumnToUpdate = false;
		// Default next lock value, kept when the current lock is 99 or more.
		long lNextOptimistLock = 1L;
		if (idCorrComModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CORR_COM"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPafuPresupuestoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUPUESTO"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fcCenModified) {
			strSet.append(cFirstTime);
			strSet.append("FC_CEN"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col1Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL1"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col2Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL2"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col3Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL3"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col4Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL4"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col5Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL5"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col6Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL6"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col7Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL7"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col8Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL8"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col9Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL9"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col10Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL10"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col11Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL11"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col12Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL12"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col13Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL13"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col14Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL14"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col15Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL15"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col16Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL16"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col17Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL17"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col18Modified) {
			strSet.append(cFirstTime);
			strSet.append("COL18"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always the last SET item, so its new value takes the parameter right
		// after the last optional column.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK"); //$NON-NLS-1$
		strSet.append("=?"); //$NON-NLS-1$
		// With no optional column modified this block is skipped entirely: no statement runs, the
		// lock does not change and true is still returned.
		if (hasColumnToUpdate) {
			// 79 is only an initial capacity for the buffer.
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_CORR_COM SET "); //$NON-NLS-1$
			strSentence.append(strSet);
			// Three parameters follow the SET values: the new lock, the key and the old lock, in
			// that order.
			strSentence.append(" WHERE ID_CORR_COM=? AND OPTIMIST_LOCK=?"); //$NON-NLS-1$
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				// Binding follows the same flag order as the SET list built above, so the two
				// sequences must stay aligned.
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idCorrComModified) {
					if (idCorrComNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCorrCom);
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
				if (createDateTsModified) {
					if (createDateTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, updateDateTs);
					iIndex++;
				}
				if (idPafuPresupuestoModified) {
					if (idPafuPresupuestoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPafuPresupuesto);
					iIndex++;
				}
				if (fcCenModified) {
					if (fcCenNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, fcCen);
					iIndex++;
				}
				if (col1Modified) {
					if (col1Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col1);
					iIndex++;
				}
				if (col2Modified) {
					if (col2Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col2);
					iIndex++;
				}
				if (col3Modified) {
					if (col3Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col3);
					iIndex++;
				}
				if (col4Modified) {
					if (col4Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col4);
					iIndex++;
				}
				if (col5Modified) {
					if (col5Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col5);
					iIndex++;
				}
				if (col6Modified) {
					if (col6Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col6);
					iIndex++;
				}
				if (col7Modified) {
					if (col7Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col7);
					iIndex++;
				}
				if (col8Modified) {
					if (col8Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col8);
					iIndex++;
				}
				if (col9Modified) {
					if (col9Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col9);
					iIndex++;
				}
				if (col10Modified) {
					if (col10Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col10);
					iIndex++;
				}
				if (col11Modified) {
					if (col11Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col11);
					iIndex++;
				}
				if (col12Modified) {
					if (col12Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col12);
					iIndex++;
				}
				if (col13Modified) {
					if (col13Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col13);
					iIndex++;
				}
				if (col14Modified) {
					if (col14Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col14);
					iIndex++;
				}
				if (col15Modified) {
					if (col15Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col15);
					iIndex++;
				}
				if (col16Modified) {
					if (col16Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col16);
					iIndex++;
				}
				if (col17Modified) {
					if (col17Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col17);
					iIndex++;
				}
				if (col18Modified) {
					if (col18Null)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, col18);
					iIndex++;
				}
				// the lock counter wraps back to 1 after 99
				if (optimistLock < 99L)
					lNextOptimistLock = optimistLock + 1L;
				// For example, a row read with lock 5 is written with 6 and matched on 5, and one
				// read with 99 is written with 1. A NULL lock reads as 0 and so is written as 1.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key and the old lock fill the two WHERE placeholders.
				psUpdate.setLong(iIndex, idCorrCom);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero affected rows means the key is gone or its lock has moved on. The exception
				// is thrown before the in-memory lock and flags change, so the object still holds
				// the values it tried to write.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CORR_COM"); //$NON-NLS-1$
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Only after a successful update does the object adopt the new lock, which keeps it in
			// step with the row for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row whose key and lock both match the in-memory values; zero affected rows
	 * raises GcgcCorruptedRegisterException. Afterwards every column is flagged as modified and
	 * the object keeps its values, so an insert would write them all.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idCorrCom);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// Zero rows can mean the key is absent or its lock no longer matches; the exception
			// message is the same one update uses.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CORR_COM"); //$NON-NLS-1$
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object for the key, or null when no row has that id. Only the first
	 * returned row is read.
	 */
	public static CenopePafuPresupCorrCom read(Connection _connection, long _idCorrCom) throws SQLException {
		CenopePafuPresupCorrCom refCenopePafuPresupCorrCom = new CenopePafuPresupCorrCom();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idCorrCom);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopePafuPresupCorrCom.loadResultSet(rs);
		else
			refCenopePafuPresupCorrCom = null;
		// Closing the statement also closes its ResultSet under JDBC, so rs gets no close of its
		// own.
		ps.close();
		return refCenopePafuPresupCorrCom;
	}

	/**
	 * Reads the current row by column name and follows each get with wasNull, because getLong and
	 * getDouble return 0 for SQL NULL and cannot signal it themselves. It ends by clearing the
	 * modified flags, so a freshly loaded object writes nothing on update until a setter runs. The
	 * ResultSet must already be positioned on a row.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idCorrCom = _rs.getLong("ID_CORR_COM"); //$NON-NLS-1$
		idCorrComNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM"); //$NON-NLS-1$
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER"); //$NON-NLS-1$
		updateUserNull = _rs.wasNull();
		// For a non-null value getTimestamp runs twice and wasNull reflects the second call. For a
		// NULL column only the first call runs, so the flag comes out right in both cases.
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) //$NON-NLS-1$
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS"); //$NON-NLS-1$
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) //$NON-NLS-1$
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS"); //$NON-NLS-1$
		else
			updateDateTs = null;
		updateDateTsNull = _rs.wasNull();
		// The lock is read like any other column, so a later update or delete matches on the value
		// the database held at read time.
		optimistLock = _rs.getLong("OPTIMIST_LOCK"); //$NON-NLS-1$
		optimistLockNull = _rs.wasNull();
		idPafuPresupuesto = _rs.getLong("ID_PAFU_PRESUPUESTO"); //$NON-NLS-1$
		idPafuPresupuestoNull = _rs.wasNull();
		fcCen = _rs.getDouble("FC_CEN"); //$NON-NLS-1$
		fcCenNull = _rs.wasNull();
		col1 = _rs.getDouble("COL1"); //$NON-NLS-1$
		col1Null = _rs.wasNull();
		col2 = _rs.getDouble("COL2"); //$NON-NLS-1$
		col2Null = _rs.wasNull();
		col3 = _rs.getDouble("COL3"); //$NON-NLS-1$
		col3Null = _rs.wasNull();
		col4 = _rs.getDouble("COL4"); //$NON-NLS-1$
		col4Null = _rs.wasNull();
		col5 = _rs.getDouble("COL5"); //$NON-NLS-1$
		col5Null = _rs.wasNull();
		col6 = _rs.getDouble("COL6"); //$NON-NLS-1$
		col6Null = _rs.wasNull();
		col7 = _rs.getDouble("COL7"); //$NON-NLS-1$
		col7Null = _rs.wasNull();
		col8 = _rs.getDouble("COL8"); //$NON-NLS-1$
		col8Null = _rs.wasNull();
		col9 = _rs.getDouble("COL9"); //$NON-NLS-1$
		col9Null = _rs.wasNull();
		col10 = _rs.getDouble("COL10"); //$NON-NLS-1$
		col10Null = _rs.wasNull();
		col11 = _rs.getDouble("COL11"); //$NON-NLS-1$
		col11Null = _rs.wasNull();
		col12 = _rs.getDouble("COL12"); //$NON-NLS-1$
		col12Null = _rs.wasNull();
		col13 = _rs.getDouble("COL13"); //$NON-NLS-1$
		col13Null = _rs.wasNull();
		col14 = _rs.getDouble("COL14"); //$NON-NLS-1$
		col14Null = _rs.wasNull();
		col15 = _rs.getDouble("COL15"); //$NON-NLS-1$
		col15Null = _rs.wasNull();
		col16 = _rs.getDouble("COL16"); //$NON-NLS-1$
		col16Null = _rs.wasNull();
		col17 = _rs.getDouble("COL17"); //$NON-NLS-1$
		col17Null = _rs.wasNull();
		col18 = _rs.getDouble("COL18"); //$NON-NLS-1$
		col18Null = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Appends the WHERE and ORDER BY text verbatim to SELECT *, so both must be valid SQL
	 * fragments for this table; null or blank arguments are left out. Returns a Vector of loaded
	 * objects in result order, which is empty when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_COM "; //$NON-NLS-1$
		// For example, a where of ID_PAFU_PRESUPUESTO=7 and a sort of COL1 produce SELECT * FROM
		// CENOPE_PAFU_PRESUP_CORR_COM WHERE ID_PAFU_PRESUPUESTO=7  ORDER BY COL1 .
		if (_where != null && _where.trim().length() > 0)
			query += ("WHERE " + _where + " "); //$NON-NLS-1$ //$NON-NLS-2$
		if (_sort != null && _sort.trim().length() > 0)
			query += (" ORDER BY " + _sort + " "); //$NON-NLS-1$ //$NON-NLS-2$
		// A plain Statement is used because the text is assembled at run time and has no
		// placeholders.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuPresupCorrComes = new Vector();
		while (ls_rs.next()) {
			CenopePafuPresupCorrCom myCenopePafuPresupCorrCom = new CenopePafuPresupCorrCom();
			myCenopePafuPresupCorrCom.loadResultSet(ls_rs);
			myCenopePafuPresupCorrComes.addElement(myCenopePafuPresupCorrCom);
		}
		// The ResultSet and then the Statement are closed once every row has been copied into
		// objects, so the returned Vector holds no open cursor.
		ls_rs.close();
		myStatement.close();
		return myCenopePafuPresupCorrComes;
	}

	/**
	 * Runs the same query as search but returns an SQLIterator over the open ResultSet. The
	 * Statement stays open, and the caller must call close on the iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_COM "; //$NON-NLS-1$
		if (_where != null && _where.trim().length() > 0)
			query += ("WHERE " + _where + " "); //$NON-NLS-1$ //$NON-NLS-2$
		if (_sort != null && _sort.trim().length() > 0)
			query += (" ORDER BY " + _sort + " "); //$NON-NLS-1$ //$NON-NLS-2$
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The SQLIterator constructor already moves to the first row, so an empty result gives an
		// iterator whose hasNext is false from the start.
		ISQLIterator itCenopePafuPresupCorrComes = new SQLIterator(ls_rs);
		return itCenopePafuPresupCorrComes;
	}

	/**
	 * COUNT(*) always yields exactly one row, so next() is called without checking its result; no
	 * matches gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_CORR_COM "; //$NON-NLS-1$
		if (_where != null && _where.trim().length() > 0)
			query += ("WHERE " + _where + " "); //$NON-NLS-1$ //$NON-NLS-2$
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT"); //$NON-NLS-1$
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Private helper behind every sumX method; the column name is spliced into the SELECT. SUM
	 * over no rows, or over only NULLs, gives SQL NULL, which getDouble turns into 0, so a zero
	 * result does not tell an empty match from a true zero.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_CORR_COM "; //$NON-NLS-1$ //$NON-NLS-2$
		if (_where != null && _where.trim().length() > 0)
			query += ("WHERE " + _where + " "); //$NON-NLS-1$ //$NON-NLS-2$
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY"); //$NON-NLS-1$
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate such as MAX or MIN on any named column and normalises the driver's type.
	 * BigDecimal results come back as Double, and Timestamps as a java.sql.Date holding the same
	 * millisecond value. Other types pass through unchanged, and a NULL aggregate gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_CORR_COM "; //$NON-NLS-1$ //$NON-NLS-2$
		if (_where != null && _where.trim().length() > 0)
			query += ("WHERE " + _where + " "); //$NON-NLS-1$ //$NON-NLS-2$
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// Unlike countByCriteria, this checks next(), so a result with no row simply returns null.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION"); //$NON-NLS-1$
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns whatever functionByCriteria yields: a Double where the driver gives a BigDecimal, a
	 * java.sql.Date where it gives a Timestamp, and null when the aggregate is NULL.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX"); //$NON-NLS-1$
	}

	/**
	 * Uses the same conversions as maxByCriteria, with MIN in place of MAX.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN"); //$NON-NLS-1$
	}

	/**
	 * Draws the next value from the CENOPE_SEQ_PAFU_PRESUP_CORR_C sequence through DUAL and stores
	 * it with setIdCorrCom. That setter also marks the key as modified, so the next insert
	 * includes it. If the query returns no row, the id stays as it was.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_CORR_C.NEXTVAL FROM DUAL"); //$NON-NLS-1$
			if (rs.next()) {
				setIdCorrCom(rs.getLong(1));
			}
			// This close runs only when no exception occurred. On failure, closing the Statement
			// in the finally block closes the ResultSet as well.
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Borrows a pooled connection only for the sequence call, and returns it in the finally block
	 * whether or not the query fails.
	 */
	public void newId() throws SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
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

	/**
	 * Wraps an open ResultSet with a one-row look-ahead, so hasNext can answer without moving the
	 * cursor.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;

		/**
		 * True while a row is waiting to be loaded by next, and false once the cursor has passed
		 * the last row.
		 */
		boolean ne;

		/**
		 * Moves to the first row straight away, so a cursor that cannot advance fails here with
		 * SQLException rather than at the first hasNext call.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row before advancing, then refreshes the look-ahead. With two rows:
		 * construction sets ne to true, the first next returns row one and leaves ne true, the
		 * second returns row two and sets ne to false, and a third call throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePafuPresupCorrCom myCenopePafuPresupCorrCom = new CenopePafuPresupCorrCom();
				myCenopePafuPresupCorrCom.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuPresupCorrCom;
			} else
				throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, because getStatement cannot
			// be called on a closed ResultSet. Closing the Statement then frees what
			// searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
