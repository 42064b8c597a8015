/*
 * Maps one row of table CENOPE_PAFU_PRESUP_CORR_C_CAB onto a mutable object and moves it to and
 * from the database over JDBC. Each column is held as a value, a null flag and a modified flag;
 * setters raise the modified flag, insert and update build their SQL from only the flagged
 * columns, and then the flags are cleared. Rows come back by key through read, or by
 * caller-written WHERE and ORDER BY text through the eager search or the lazy searchIterator, and
 * every path fills the object through loadResultSet, which leaves it unmodified. OPTIMIST_LOCK
 * works as a row version: inserts store 1, update and delete match on the version held in memory,
 * and update advances it. Static helpers run COUNT, SUM, MAX and MIN over the table, and newId
 * takes the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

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

/**
 * One instance stands for one row and can go through read, edit, update and delete in turn,
 * because each successful operation leaves the lock field and the modified flags in line with what
 * the database now holds.
 */
public class CenopePafuPresupCorrCCab 
{
	/**
	 * Lists all 26 columns in exactly the order insertAll binds them, with OPTIMIST_LOCK as the
	 * last placeholder; adding or moving a column means changing this text and the binding
	 * sequence in insertAll together.
	 */
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_CORR_C_CAB(ID_PRESUP_CORR_C_CAB,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_SEC_ELEMENTOS,FC_CEN,COL1,COL2,COL3,COL4,COL5,COL6,COL7,COL8,COL9,COL10,COL11,COL12,COL13,COL14,COL15,COL16,COL17,COL18,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches both the key and the in-memory version, so a row whose lock was advanced by another
	 * update since this object was loaded is not deleted, and delete sees zero affected rows.
	 */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_CORR_C_CAB WHERE ID_PRESUP_CORR_C_CAB=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column so that loadResultSet can read each one by its name from the returned
	 * row.
	 */
	private final static String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_C_CAB WHERE ID_PRESUP_CORR_C_CAB=?";

	/**
	 * Each column owns three fields: the value, a Null flag that starts true so a new object is
	 * entirely NULL, and a Modified flag that starts false so nothing is written until a setter
	 * runs. A numeric value field holds 0 while its Null flag is set, so callers must ask isNull
	 * rather than compare with 0.
	 */
	private long idPresupCorrCCab;
	private boolean idPresupCorrCCabNull = true;
	private boolean idPresupCorrCCabModified = false;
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
	 * Kept like the other columns, but insert and update never consult its Modified flag; they
	 * always write OPTIMIST_LOCK themselves, with 1 on insert and the next version on update.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idSecElementos;
	private boolean idSecElementosNull = true;
	private boolean idSecElementosModified = false;
	private String fcCen;
	private boolean fcCenNull = true;
	private boolean fcCenModified = false;
	/**
	 * The eighteen COL columns are plain doubles, read with getDouble and bound with Types.DOUBLE,
	 * so their values pass through binary floating point both ways.
	 */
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

	// Constructors

	public CenopePafuPresupCorrCCab()
	{
	}

	// Getters and setters

	public long getIdPresupCorrCCab()
	{
		// Returns 0 both for a real key of 0 and for a NULL key; isNullIdPresupCorrCCab tells the
		// two apart.
		return idPresupCorrCCab;
	}

	/**
	 * Only changes memory: the key reaches the database at the next insert or update, which
	 * include the column because the Modified flag is now set.
	 */
	public void setIdPresupCorrCCab(long _idPresupCorrCCab)
	{
		idPresupCorrCCab = _idPresupCorrCCab;
		idPresupCorrCCabModified = true;
		idPresupCorrCCabNull = false;
	}

	/**
	 * The 0 left in the field is a placeholder; insert and update bind SQL NULL with Types.NUMERIC
	 * because the Null flag is set.
	 */
	public void setNullIdPresupCorrCCab()
	{
		idPresupCorrCCab = 0;
		idPresupCorrCCabModified = true;
		idPresupCorrCCabNull = true;
	}

	/**
	 * Delegates to sumByCriteria with the column name fixed; the _where text goes into the
	 * statement as the body of its WHERE clause, and no match yields 0.0.
	 */
	public static double sumIdPresupCorrCCab(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PRESUP_CORR_C_CAB");
	}

	public boolean isNullIdPresupCorrCCab()
	{
		return idPresupCorrCCabNull;
	}

	/**
	 * Never returns null: a Java null and the stored text "null" both come back as an empty
	 * string, so only isNullUpdateProgram reveals whether the column is NULL.
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return updateProgram;
	}

	/**
	 * Passing null behaves like setNullUpdateProgram, because the Null flag is recomputed from the
	 * argument instead of being forced to false.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}

	/**
	 * Same mapping as getUpdateProgram: null or the text "null" come back as an empty string.
	 */
	public String getUpdateUser()
	{
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}

	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	/**
	 * Unlike the string getters, this returns null when the column is NULL and hands out the
	 * stored Timestamp object itself.
	 */
	public Timestamp getCreateDateTs()
	{
		return createDateTs;
	}

	/**
	 * Stores the caller's Timestamp object, not a copy, so changing that object before insert or
	 * update changes what is written; a null argument marks the column NULL.
	 */
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	public void setNullCreateDateTs()
	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	public boolean isNullCreateDateTs()
	{
		return createDateTsNull;
	}

	public Timestamp getUpdateDateTs()
	{
		return updateDateTs;
	}

	public void setUpdateDateTs(Timestamp _updateDateTs)
	{
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	public void setNullUpdateDateTs()
	{
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	public boolean isNullUpdateDateTs()
	{
		return updateDateTsNull;
	}

	/**
	 * Holds the version last seen for the row; update and delete put it in their WHERE clause, so
	 * a stale value makes them match no row.
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Changing the version by hand changes which row state update and delete will match; insert
	 * and a successful update overwrite it afterwards.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Adds up the version column over the rows the _where text selects, through sumByCriteria.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public long getIdSecElementos()
	{
		return idSecElementos;
	}

	public void setIdSecElementos(long _idSecElementos)
	{
		idSecElementos = _idSecElementos;
		idSecElementosModified = true;
		idSecElementosNull = false;
	}

	public void setNullIdSecElementos()
	{
		idSecElementos = 0;
		idSecElementosModified = true;
		idSecElementosNull = true;
	}

	public static double sumIdSecElementos(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SEC_ELEMENTOS");
	}

	public boolean isNullIdSecElementos()
	{
		return idSecElementosNull;
	}

	/**
	 * Same mapping as the other string getters: null or the text "null" give an empty string.
	 */
	public String getFcCen()
	{
		if (fcCen == null)
			return "";
		if (fcCen.equals("null"))
			return "";
		return fcCen;
	}

	/**
	 * A null argument leaves the column NULL, as setNullFcCen would.
	 */
	public void setFcCen(String _fcCen)
	{
		fcCen = _fcCen;
		fcCenModified = true;
		fcCenNull = (fcCen == null);
	}

	public void setNullFcCen()
	{
		fcCen = null;
		fcCenModified = true;
		fcCenNull = true;
	}

	public boolean isNullFcCen()
	{
		return fcCenNull;
	}

	/**
	 * Returns 0.0 when the column is NULL; check isNullCol1 before treating 0.0 as a stored value.
	 */
	public double getCol1()
	{
		return col1;
	}

	/**
	 * Any double is accepted, and the column is included in the next insert or update even if the
	 * value equals the one already stored.
	 */
	public void setCol1(double _col1)
	{
		col1 = _col1;
		col1Modified = true;
		col1Null = false;
	}

	/**
	 * Leaves 0 in the field; only the Null flag decides that SQL NULL is bound with Types.DOUBLE.
	 */
	public void setNullCol1()
	{
		col1 = 0;
		col1Modified = true;
		col1Null = true;
	}

	/**
	 * Sums COL1 over the selected rows in the database, not over loaded objects; an empty
	 * selection yields 0.0.
	 */
	public static double sumCol1(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL1");
	}

	public boolean isNullCol1()
	{
		return col1Null;
	}

	public double getCol2()
	{
		return col2;
	}

	public void setCol2(double _col2)
	{
		col2 = _col2;
		col2Modified = true;
		col2Null = false;
	}

	public void setNullCol2()
	{
		col2 = 0;
		col2Modified = true;
		col2Null = true;
	}

	public static double sumCol2(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL2");
	}

	public boolean isNullCol2()
	{
		return col2Null;
	}

	public double getCol3()
	{
		return col3;
	}

	public void setCol3(double _col3)
	{
		col3 = _col3;
		col3Modified = true;
		col3Null = false;
	}

	public void setNullCol3()
	{
		col3 = 0;
		col3Modified = true;
		col3Null = true;
	}

	public static double sumCol3(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL3");
	}

	public boolean isNullCol3()
	{
		return col3Null;
	}

	public double getCol4()
	{
		return col4;
	}

	public void setCol4(double _col4)
	{
		col4 = _col4;
		col4Modified = true;
		col4Null = false;
	}

	public void setNullCol4()
	{
		col4 = 0;
		col4Modified = true;
		col4Null = true;
	}

	public static double sumCol4(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL4");
	}

	public boolean isNullCol4()
	{
		return col4Null;
	}

	public double getCol5()
	{
		return col5;
	}

	public void setCol5(double _col5)
	{
		col5 = _col5;
		col5Modified = true;
		col5Null = false;
	}

	public void setNullCol5()
	{
		col5 = 0;
		col5Modified = true;
		col5Null = true;
	}

	public static double sumCol5(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL5");
	}

	public boolean isNullCol5()
	{
		return col5Null;
	}

	public double getCol6()
	{
		return col6;
	}

	public void setCol6(double _col6)
	{
		col6 = _col6;
		col6Modified = true;
		col6Null = false;
	}

	public void setNullCol6()
	{
		col6 = 0;
		col6Modified = true;
		col6Null = true;
	}

	public static double sumCol6(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL6");
	}

	public boolean isNullCol6()
	{
		return col6Null;
	}

	public double getCol7()
	{
		return col7;
	}

	public void setCol7(double _col7)
	{
		col7 = _col7;
		col7Modified = true;
		col7Null = false;
	}

	public void setNullCol7()
	{
		col7 = 0;
		col7Modified = true;
		col7Null = true;
	}

	public static double sumCol7(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL7");
	}

	public boolean isNullCol7()
	{
		return col7Null;
	}

	public double getCol8()
	{
		return col8;
	}

	public void setCol8(double _col8)
	{
		col8 = _col8;
		col8Modified = true;
		col8Null = false;
	}

	public void setNullCol8()
	{
		col8 = 0;
		col8Modified = true;
		col8Null = true;
	}

	public static double sumCol8(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL8");
	}

	public boolean isNullCol8()
	{
		return col8Null;
	}

	public double getCol9()
	{
		return col9;
	}

	public void setCol9(double _col9)
	{
		col9 = _col9;
		col9Modified = true;
		col9Null = false;
	}

	public void setNullCol9()
	{
		col9 = 0;
		col9Modified = true;
		col9Null = true;
	}

	public static double sumCol9(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL9");
	}

	public boolean isNullCol9()
	{
		return col9Null;
	}

	/**
	 * COL10 through COL18 follow the same rules as COL1: 0.0 stands in for NULL, and the Null flag
	 * is what decides.
	 */
	public double getCol10()
	{
		return col10;
	}

	public void setCol10(double _col10)
	{
		col10 = _col10;
		col10Modified = true;
		col10Null = false;
	}

	public void setNullCol10()
	{
		col10 = 0;
		col10Modified = true;
		col10Null = true;
	}

	public static double sumCol10(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL10");
	}

	public boolean isNullCol10()
	{
		return col10Null;
	}

	public double getCol11()
	{
		return col11;
	}

	public void setCol11(double _col11)
	{
		col11 = _col11;
		col11Modified = true;
		col11Null = false;
	}

	public void setNullCol11()
	{
		col11 = 0;
		col11Modified = true;
		col11Null = true;
	}

	public static double sumCol11(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL11");
	}

	public boolean isNullCol11()
	{
		return col11Null;
	}

	public double getCol12()
	{
		return col12;
	}

	public void setCol12(double _col12)
	{
		col12 = _col12;
		col12Modified = true;
		col12Null = false;
	}

	public void setNullCol12()
	{
		col12 = 0;
		col12Modified = true;
		col12Null = true;
	}

	public static double sumCol12(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL12");
	}

	public boolean isNullCol12()
	{
		return col12Null;
	}

	public double getCol13()
	{
		return col13;
	}

	public void setCol13(double _col13)
	{
		col13 = _col13;
		col13Modified = true;
		col13Null = false;
	}

	public void setNullCol13()
	{
		col13 = 0;
		col13Modified = true;
		col13Null = true;
	}

	public static double sumCol13(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL13");
	}

	public boolean isNullCol13()
	{
		return col13Null;
	}

	public double getCol14()
	{
		return col14;
	}

	public void setCol14(double _col14)
	{
		col14 = _col14;
		col14Modified = true;
		col14Null = false;
	}

	public void setNullCol14()
	{
		col14 = 0;
		col14Modified = true;
		col14Null = true;
	}

	public static double sumCol14(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL14");
	}

	public boolean isNullCol14()
	{
		return col14Null;
	}

	public double getCol15()
	{
		return col15;
	}

	public void setCol15(double _col15)
	{
		col15 = _col15;
		col15Modified = true;
		col15Null = false;
	}

	public void setNullCol15()
	{
		col15 = 0;
		col15Modified = true;
		col15Null = true;
	}

	public static double sumCol15(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL15");
	}

	public boolean isNullCol15()
	{
		return col15Null;
	}

	public double getCol16()
	{
		return col16;
	}

	public void setCol16(double _col16)
	{
		col16 = _col16;
		col16Modified = true;
		col16Null = false;
	}

	public void setNullCol16()
	{
		col16 = 0;
		col16Modified = true;
		col16Null = true;
	}

	public static double sumCol16(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL16");
	}

	public boolean isNullCol16()
	{
		return col16Null;
	}

	public double getCol17()
	{
		return col17;
	}

	public void setCol17(double _col17)
	{
		col17 = _col17;
		col17Modified = true;
		col17Null = false;
	}

	public void setNullCol17()
	{
		col17 = 0;
		col17Modified = true;
		col17Null = true;
	}

	public static double sumCol17(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL17");
	}

	public boolean isNullCol17()
	{
		return col17Null;
	}

	public double getCol18()
	{
		return col18;
	}

	/**
	 * Last of the double columns; like the others it is bound in insert and update after COL17 and
	 * before the version.
	 */
	public void setCol18(double _col18)
	{
		col18 = _col18;
		col18Modified = true;
		col18Null = false;
	}

	public void setNullCol18()
	{
		col18 = 0;
		col18Modified = true;
		col18Null = true;
	}

	public static double sumCol18(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COL18");
	}

	/**
	 * Reflects the flag as last set by a setter or by loadResultSet, not a fresh database check.
	 */
	public boolean isNullCol18()
	{
		return col18Null;
	}

	/**
	 * Builds a detached object by calling a setter or setNull for each field, so every Modified
	 * flag in the copy is set and inserting the copy writes every column. Both objects share the
	 * same Timestamp instances, and strings pass through the getters, so a value equal to the text
	 * "null" reaches the copy as an empty string. The version is copied too.
	 */
	public CenopePafuPresupCorrCCab copy()
	{
		CenopePafuPresupCorrCCab newObj = new CenopePafuPresupCorrCCab();
		// Example: if the source has a NULL key, the copy gets setNullIdPresupCorrCCab, leaving 0
		// with the Null flag set and the column marked modified.
		if (idPresupCorrCCabNull)
			newObj.setNullIdPresupCorrCCab();
		else
			newObj.setIdPresupCorrCCab(getIdPresupCorrCCab());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (createDateTsNull)
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(getCreateDateTs());
		if (updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(getUpdateDateTs());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (idSecElementosNull)
			newObj.setNullIdSecElementos();
		else
			newObj.setIdSecElementos(getIdSecElementos());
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
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * the object is then taken to match the stored row and an update with no setter calls in
	 * between writes nothing.
	 */
	protected void resetModifiedFlags()
	{
		idPresupCorrCCabModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idSecElementosModified = false;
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
	 * Called after a successful delete: every column is marked, so inserting the same object
	 * afterwards writes its whole state back, not just the fields changed since the last load.
	 */
	protected void setModifiedFlags()
	{
		idPresupCorrCCabModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idSecElementosModified = true;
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
	 * Builds a column list and a matching placeholder list from the Modified flags, binds values
	 * in that same order, and always adds OPTIMIST_LOCK with value 1. Columns without the flag are
	 * left out of the statement entirely. It returns true on success; a database error surfaces as
	 * SQLException with the flags still set.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Initial capacities only; the buffers grow if the column lists become longer.
		StringBuffer strColumns = new StringBuffer(267);
		StringBuffer strValues = new StringBuffer(78);
		// Separator written before each entry: a space before the first column and a comma
		// afterwards, so no stray leading comma appears.
		char cFirstTime = ' ';
		int iIndex = 1;
		PreparedStatement ps = null;
		// Worked example: with only COL1 and COL2 modified the columns become "
		// \"COL1\",\"COL2\",\"OPTIMIST_LOCK\"" and the values " ?,?,?", giving three placeholders
		// bound below.
		if (idPresupCorrCCabModified)
		{
			strColumns.append(cFirstTime);
			// Column names are wrapped in double quotes here, while update writes them bare; both
			// forms name the same upper-case columns.
			strColumns.append('"');
			strColumns.append("ID_PRESUP_CORR_C_CAB");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSecElementosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SEC_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fcCenModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FC_CEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col1Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL1");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col2Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL2");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col3Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL3");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col4Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL4");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col5Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL5");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col6Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL6");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col7Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL7");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col8Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL8");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col9Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL9");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col10Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL10");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col11Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL11");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col12Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL12");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col13Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL13");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col14Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL14");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col15Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL15");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col16Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL16");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col17Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL17");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (col18Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COL18");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// The version column is appended unconditionally, so even an object with no modified
		// fields inserts a row holding only OPTIMIST_LOCK.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// 53 is the exact length of the fixed text appended below, so the buffer starts at the
		// statement's final size.
		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_CORR_C_CAB(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		try
		{
			// Bindings must follow the same sequence of flag checks as the column list above;
			// iIndex advances only for columns that were included, keeping each value on its own
			// placeholder.
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPresupCorrCCabModified)
			{
				// Long columns are written as SQL NULL with Types.NUMERIC when their Null flag is
				// set, otherwise with setLong.
				if (idPresupCorrCCabNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPresupCorrCCab);
				iIndex++;
			}
			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if (createDateTsModified)
			{
				if (createDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if (updateDateTsModified)
			{
				if (updateDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if (idSecElementosModified)
			{
				if (idSecElementosNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecElementos);
				iIndex++;
			}
			if (fcCenModified)
			{
				if (fcCenNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, fcCen);
				iIndex++;
			}
			if (col1Modified)
			{
				if (col1Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col1);
				iIndex++;
			}
			if (col2Modified)
			{
				if (col2Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col2);
				iIndex++;
			}
			if (col3Modified)
			{
				if (col3Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col3);
				iIndex++;
			}
			if (col4Modified)
			{
				if (col4Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col4);
				iIndex++;
			}
			if (col5Modified)
			{
				if (col5Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col5);
				iIndex++;
			}
			if (col6Modified)
			{
				if (col6Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col6);
				iIndex++;
			}
			if (col7Modified)
			{
				if (col7Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col7);
				iIndex++;
			}
			if (col8Modified)
			{
				if (col8Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col8);
				iIndex++;
			}
			if (col9Modified)
			{
				if (col9Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col9);
				iIndex++;
			}
			if (col10Modified)
			{
				if (col10Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col10);
				iIndex++;
			}
			if (col11Modified)
			{
				if (col11Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col11);
				iIndex++;
			}
			if (col12Modified)
			{
				if (col12Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col12);
				iIndex++;
			}
			if (col13Modified)
			{
				if (col13Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col13);
				iIndex++;
			}
			if (col14Modified)
			{
				if (col14Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col14);
				iIndex++;
			}
			if (col15Modified)
			{
				if (col15Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col15);
				iIndex++;
			}
			if (col16Modified)
			{
				if (col16Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col16);
				iIndex++;
			}
			if (col17Modified)
			{
				if (col17Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col17);
				iIndex++;
			}
			if (col18Modified)
			{
				if (col18Null)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, col18);
				iIndex++;
			}
			// The version is always the last placeholder and always 1. The field is set to 1
			// before the statement runs, so after a failed execute the object already holds 1
			// while its Modified flags stay set.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			// Closes the statement whether executeUpdate succeeded or threw.
			if (ps != null)
				ps.close();
		}
		// Reached only on success: clearing the flags means a following update writes only fields
		// changed after this insert.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all 26 columns with the fixed SQL_INSERT_ALL statement, choosing NULL or the value by
	 * each Null flag and ignoring the Modified flags. The version is again stored as 1 and the
	 * flags are cleared after success.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		int iIndex = 1;
		PreparedStatement ps = null;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPresupCorrCCabNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPresupCorrCCab);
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
			// Binds a new Timestamp built from getTime(), so only millisecond precision is sent,
			// whereas insert and update bind the stored object as it is.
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
			if (idSecElementosNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idSecElementos);
			iIndex++;
			if (fcCenNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, fcCen);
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
			// iIndex is 26 here, the last placeholder of SQL_INSERT_ALL.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds a SET list from the modified columns plus the next version, and a WHERE clause on the
	 * key and the version held in memory. If no row matches it throws
	 * GcgcCorruptedRegisterException; otherwise the object takes the new version and its flags are
	 * cleared.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(319);
		char cFirstTime = ' ';
		int iIndex = 1;
		PreparedStatement psUpdate = null;
		boolean hasColumnToUpdate = false;
		// Starting value only; it is recomputed from optimistLock before binding.
		long lNextOptimistLock = 1L;
		if (idPresupCorrCCabModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PRESUP_CORR_C_CAB");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecElementosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SEC_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fcCenModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FC_CEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col1Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL1");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col2Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL2");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col3Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL3");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col4Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL4");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col5Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL5");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col6Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL6");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col7Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL7");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col8Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL8");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col9Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL9");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col10Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL10");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col11Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL11");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col12Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL12");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col13Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL13");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col14Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL14");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col15Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL15");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col16Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL16");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col17Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL17");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (col18Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("COL18");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The version is added to every SET list but does not count as a change, so
		// hasColumnToUpdate stays false when nothing else was modified.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// With no modified column the method returns true without touching the database, and the
		// version in memory stays as it was.
		if (!hasColumnToUpdate)
			return true;

		// 90 is the exact length of the fixed SET prefix and WHERE suffix appended below.
		StringBuffer strSentence = new StringBuffer(90 + strSet.length());
		strSentence.append("UPDATE CENOPE_PAFU_PRESUP_CORR_C_CAB SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_PRESUP_CORR_C_CAB=? AND OPTIMIST_LOCK=?");
		try
		{
			// Column bindings follow the same flag checks as the SET list, so iIndex stays aligned
			// with the placeholders.
			psUpdate = _connection.prepareStatement(strSentence.toString());
			if (idPresupCorrCCabModified)
			{
				if (idPresupCorrCCabNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idPresupCorrCCab);
				iIndex++;
			}
			if (updateProgramModified)
			{
				if (updateProgramNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified)
			{
				if (updateUserNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, updateUser);
				iIndex++;
			}
			if (createDateTsModified)
			{
				if (createDateTsNull)
					psUpdate.setNull(iIndex, Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if (updateDateTsModified)
			{
				if (updateDateTsNull)
					psUpdate.setNull(iIndex, Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if (idSecElementosModified)
			{
				if (idSecElementosNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idSecElementos);
				iIndex++;
			}
			if (fcCenModified)
			{
				if (fcCenNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, fcCen);
				iIndex++;
			}
			if (col1Modified)
			{
				if (col1Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col1);
				iIndex++;
			}
			if (col2Modified)
			{
				if (col2Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col2);
				iIndex++;
			}
			if (col3Modified)
			{
				if (col3Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col3);
				iIndex++;
			}
			if (col4Modified)
			{
				if (col4Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col4);
				iIndex++;
			}
			if (col5Modified)
			{
				if (col5Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col5);
				iIndex++;
			}
			if (col6Modified)
			{
				if (col6Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col6);
				iIndex++;
			}
			if (col7Modified)
			{
				if (col7Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col7);
				iIndex++;
			}
			if (col8Modified)
			{
				if (col8Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col8);
				iIndex++;
			}
			if (col9Modified)
			{
				if (col9Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col9);
				iIndex++;
			}
			if (col10Modified)
			{
				if (col10Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col10);
				iIndex++;
			}
			if (col11Modified)
			{
				if (col11Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col11);
				iIndex++;
			}
			if (col12Modified)
			{
				if (col12Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col12);
				iIndex++;
			}
			if (col13Modified)
			{
				if (col13Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col13);
				iIndex++;
			}
			if (col14Modified)
			{
				if (col14Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col14);
				iIndex++;
			}
			if (col15Modified)
			{
				if (col15Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col15);
				iIndex++;
			}
			if (col16Modified)
			{
				if (col16Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col16);
				iIndex++;
			}
			if (col17Modified)
			{
				if (col17Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col17);
				iIndex++;
			}
			if (col18Modified)
			{
				if (col18Null)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, col18);
				iIndex++;
			}
			// The version cycles from 1 to 99: for example 5 becomes 6, 98 becomes 99, and 99
			// wraps to 1.
			if (optimistLock < 99)
				lNextOptimistLock = optimistLock + 1;
			else
				lNextOptimistLock = 1;
			// After the column values come three fixed bindings: the next version for SET, then
			// the key and the current version for WHERE.
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;
			psUpdate.setLong(iIndex, idPresupCorrCCab);
			iIndex++;
			psUpdate.setLong(iIndex, optimistLock);
			// Zero affected rows means the key was not found or the stored version differs from
			// this object's; the exception leaves the in-memory version and flags unchanged, so
			// the object can be reloaded before trying again.
			if (psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CORR_C_CAB");
		}
		finally
		{
			if (psUpdate != null)
				psUpdate.close();
		}
		// Reached only after a matched row, so the in-memory version now equals the stored one and
		// a later update or delete on this object will match.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

	/**
	 * Deletes by key and version alone, whatever the Modified flags say; zero affected rows throws
	 * GcgcCorruptedRegisterException. The fields keep their values, and all columns are flagged so
	 * that a later insert would restore the row.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		int iIndex = 1;
		PreparedStatement ps = null;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPresupCorrCCab);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CORR_C_CAB");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object for the given key, or null when no row has that key.
	 */
	public static CenopePafuPresupCorrCCab read(Connection _connection, long _idPresupCorrCCab) throws SQLException
	{
		CenopePafuPresupCorrCCab refCenopePafuPresupCorrCCab = new CenopePafuPresupCorrCCab();
		PreparedStatement ps = null;
		int iIndex = 1;
		ResultSet rs;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPresupCorrCCab);
		iIndex++;
		// The key is the table's lookup column, so at most the first matching row is loaded.
		rs = ps.executeQuery();
		if (rs.next())
			refCenopePafuPresupCorrCCab.loadResultSet(rs);
		else
			refCenopePafuPresupCorrCCab = null;
		// Closing the statement also closes the result set it produced, under JDBC rules.
		ps.close();
		return refCenopePafuPresupCorrCCab;
	}

	/**
	 * Copies the row the cursor is on into this object; the caller must have moved the cursor onto
	 * a row. Each wasNull call must follow its own getter at once, because it reports only the
	 * most recent read. Ends by clearing the Modified flags.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idPresupCorrCCab = _rs.getLong("ID_PRESUP_CORR_C_CAB");
		idPresupCorrCCabNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// The timestamp is read twice; wasNull then reports the last read, which gives the right
		// answer both when the column is NULL and when it is not.
		if (_rs.getTimestamp("CREATE_DATE_TS") != null)
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else
			updateDateTs = null;
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idSecElementos = _rs.getLong("ID_SEC_ELEMENTOS");
		idSecElementosNull = _rs.wasNull();
		fcCen = _rs.getString("FC_CEN");
		fcCenNull = _rs.wasNull();
		col1 = _rs.getDouble("COL1");
		col1Null = _rs.wasNull();
		col2 = _rs.getDouble("COL2");
		col2Null = _rs.wasNull();
		col3 = _rs.getDouble("COL3");
		col3Null = _rs.wasNull();
		col4 = _rs.getDouble("COL4");
		col4Null = _rs.wasNull();
		col5 = _rs.getDouble("COL5");
		col5Null = _rs.wasNull();
		col6 = _rs.getDouble("COL6");
		col6Null = _rs.wasNull();
		col7 = _rs.getDouble("COL7");
		col7Null = _rs.wasNull();
		col8 = _rs.getDouble("COL8");
		col8Null = _rs.wasNull();
		col9 = _rs.getDouble("COL9");
		col9Null = _rs.wasNull();
		col10 = _rs.getDouble("COL10");
		col10Null = _rs.wasNull();
		col11 = _rs.getDouble("COL11");
		col11Null = _rs.wasNull();
		col12 = _rs.getDouble("COL12");
		col12Null = _rs.wasNull();
		col13 = _rs.getDouble("COL13");
		col13Null = _rs.wasNull();
		col14 = _rs.getDouble("COL14");
		col14Null = _rs.wasNull();
		col15 = _rs.getDouble("COL15");
		col15Null = _rs.wasNull();
		col16 = _rs.getDouble("COL16");
		col16Null = _rs.wasNull();
		col17 = _rs.getDouble("COL17");
		col17Null = _rs.wasNull();
		col18 = _rs.getDouble("COL18");
		col18Null = _rs.wasNull();
		// A freshly loaded object counts as unmodified, so update writes only columns changed
		// after this point.
		resetModifiedFlags();
	}

	/**
	 * Runs one query and loads every matching row into a Vector before returning, so all rows sit
	 * in memory at once; no match gives an empty Vector, never null.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_C_CAB ";
		Statement myStatement = null;
		ResultSet ls_rs = null;
		Vector myCenopePafuPresupCorrCCabes;
		CenopePafuPresupCorrCCab myCenopePafuPresupCorrCCab;

		// Blank or whitespace-only text adds no clause; any other text is placed into the SQL as
		// written, so it must use database column names and SQL syntax.
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		// The result set and statement are closed only after all rows have been loaded.
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		myCenopePafuPresupCorrCCabes = new Vector();
		while (ls_rs.next())
		{
			myCenopePafuPresupCorrCCab = new CenopePafuPresupCorrCCab();
			myCenopePafuPresupCorrCCab.loadResultSet(ls_rs);
			myCenopePafuPresupCorrCCabes.addElement(myCenopePafuPresupCorrCCab);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuPresupCorrCCabes;
	}

	/**
	 * Same query building as search, but rows are turned into objects one at a time as the caller
	 * iterates. The statement stays open until close is called on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_C_CAB ";
		Statement myStatement = null;
		ResultSet ls_rs = null;
		ISQLIterator itCenopePafuPresupCorrCCabes;

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		// The iterator's constructor already moves to the first row, so hasNext is known before
		// any next call.
		itCenopePafuPresupCorrCCabes = new CenopePafuPresupCorrCCab.SQLIterator(ls_rs);
		return itCenopePafuPresupCorrCCabes;
	}

	/**
	 * Counts the rows the _where text selects, or all rows when it is blank.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		long ll_recordCount;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_CORR_C_CAB ";
		Statement myStatement = null;
		ResultSet ls_rs = null;

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		// COUNT without GROUP BY always returns exactly one row, so the result of next is not
		// checked.
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Shared by all the sum helpers, which pass fixed column names. When no rows match, SUM yields
	 * SQL NULL and getDouble turns that into 0.0, so an empty selection reports 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		double ld_sumatory;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_CORR_C_CAB ";
		Statement myStatement = null;
		ResultSet ls_rs = null;

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Runs an aggregate function on one column and returns a plain Java value: BigDecimal results
	 * become Double, Timestamp results become java.sql.Date with the same millisecond value, and
	 * other types pass through. A NULL result or no row gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		Object obj_result;
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_CORR_C_CAB ";
		Statement myStatement = null;
		ResultSet ls_rs = null;

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Example: a MAX over a NUMBER column often comes back as BigDecimal, and the caller
			// receives it as Double.
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else
				if (obj_result instanceof java.sql.Timestamp)
					obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * The column name and the _where text both go into the SQL as written; the result follows
	 * functionByCriteria's conversions.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Like maxByCriteria but with MIN; null is returned when no rows match.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Draws the next value of a database sequence and stores it as the key, marking it modified so
	 * the next insert writes it. Each call uses up a sequence value, and the id stays unchanged if
	 * the query returns no row.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();
			// NEXTVAL from DUAL is Oracle syntax, so this method depends on that database.
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_C_C_CAB.NEXTVAL FROM DUAL");
			if (rs.next())
				setIdPresupCorrCCab(rs.getLong(1));
			rs.close();
		}
		finally
		{
			if (st != null)
				st.close();
		}
	}

	/**
	 * Get a new id. It uses it own connection.
	 */
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared pool just for the sequence query and always hands
		// it back in the finally block, so the key is drawn outside any transaction the caller has
		// open.
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Lazy iterator over an open result set, returned by searchIterator; it builds each object
	 * only when next is called.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while the cursor sits on a row that next has not yet returned; it is updated after
		 * every step.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row into a new object, then moves the cursor ahead so hasNext answers
		 * for the following row; with no rows left it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			CenopePafuPresupCorrCCab myCenopePafuPresupCorrCCab;

			if (hasNext())
			{
				myCenopePafuPresupCorrCCab = new CenopePafuPresupCorrCCab();
				myCenopePafuPresupCorrCCab.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuPresupCorrCCab;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Fetches the owning statement before closing the result set, since a closed result set
		 * can no longer report it; closing both releases what searchIterator left open.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
