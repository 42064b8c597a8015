/*
 * Maps one row of the CENOPE_PAFU_PRESUP_CORR_H_CAB table onto an object that keeps a value, a
 * null flag and a modified flag for each column, and adds static queries driven by caller-supplied
 * WHERE and ORDER BY text. Rows enter through read, search, searchIterator or loadResultSet, and
 * each of these clears the modified flags. Setters then mark columns; insert and update write only
 * the marked columns, while insertAll writes all of them. OPTIMIST_LOCK acts as a version counter:
 * inserts store 1, update and delete match the held value, and update advances it within 1 to 99.
 * A match on zero rows raises GcgcCorruptedRegisterException, and new keys come from a database
 * sequence through newId.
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
 * Holds the mutable state of a single row. A new instance has every column null and unmodified, so
 * calling insert on it straight away writes only OPTIMIST_LOCK. Call newId and the setters first,
 * or load the object from a ResultSet to work on a stored row.
 */
public class CenopePafuPresupCorrHCab
{
    /**
     * Lists all 22 columns with one placeholder each. insertAll binds them in exactly this order,
     * ending with OPTIMIST_LOCK, so adding or moving a column here needs the same change in
     * insertAll's binding sequence.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_CORR_H_CAB(ID_PRESUP_CORR_H_CAB,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_SEC_ELEMENTOS,TBS,TBH1,TBH2,TBH3,TBH4,TBH5,TBH6,TBH7,TBH8,TBH9,TBH10,TBH11,TBH12,TBH13,TBH14,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the version match; delete binds the key first and the
     * held OPTIMIST_LOCK second.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_CORR_H_CAB WHERE ID_PRESUP_CORR_H_CAB=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column because loadResultSet reads each one by name; a column missing from the
     * result would make its lookup throw SQLException.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_H_CAB WHERE ID_PRESUP_CORR_H_CAB=?";

    /**
     * Each column is held in three fields: the value, a Null flag and a Modified flag. Setters
     * keep all three in step, and loadResultSet sets the value and the Null flag from the row.
     * insert and update use the Modified flag to pick columns and the Null flag to choose between
     * binding the value and binding SQL NULL.
     */
    private long idPresupCorrHCab;
    /**
     * Starts true, so a new object reports every column as null until a setter or loadResultSet
     * says otherwise; while a primitive column is null, its value field holds 0.
     */
    private boolean idPresupCorrHCabNull = true;
    /**
     * Starts false; only columns flagged here go into the column list of insert or the SET list of
     * update.
     */
    private boolean idPresupCorrHCabModified = false;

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
     * Version read from the row or last written to it. update and delete put it in their WHERE
     * clause, and insert and insertAll overwrite it with 1. Its Modified flag is never consulted
     * when statements are built, because insert and update both add OPTIMIST_LOCK unconditionally.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private long idSecElementos;
    private boolean idSecElementosNull = true;
    private boolean idSecElementosModified = false;

    private String tbs;
    private boolean tbsNull = true;
    private boolean tbsModified = false;

    private double tbh1;
    private boolean tbh1Null = true;
    private boolean tbh1Modified = false;

    private double tbh2;
    private boolean tbh2Null = true;
    private boolean tbh2Modified = false;

    private double tbh3;
    private boolean tbh3Null = true;
    private boolean tbh3Modified = false;

    private double tbh4;
    private boolean tbh4Null = true;
    private boolean tbh4Modified = false;

    private double tbh5;
    private boolean tbh5Null = true;
    private boolean tbh5Modified = false;

    private double tbh6;
    private boolean tbh6Null = true;
    private boolean tbh6Modified = false;

    private double tbh7;
    private boolean tbh7Null = true;
    private boolean tbh7Modified = false;

    private double tbh8;
    private boolean tbh8Null = true;
    private boolean tbh8Modified = false;

    private double tbh9;
    private boolean tbh9Null = true;
    private boolean tbh9Modified = false;

    private double tbh10;
    private boolean tbh10Null = true;
    private boolean tbh10Modified = false;

    private double tbh11;
    private boolean tbh11Null = true;
    private boolean tbh11Modified = false;

    private double tbh12;
    private boolean tbh12Null = true;
    private boolean tbh12Modified = false;

    private double tbh13;
    private boolean tbh13Null = true;
    private boolean tbh13Modified = false;

    private double tbh14;
    private boolean tbh14Null = true;
    private boolean tbh14Modified = false;


    /**
     * Returns 0 both for a stored 0 and for a null column; use isNullIdPresupCorrHCab to tell them
     * apart.
     */
    public long getIdPresupCorrHCab()
    {
        return this.idPresupCorrHCab;
    }

    /**
     * Marks the key modified and non-null. update and delete locate the row by whatever value this
     * field holds when they run, so changing the key on a loaded object changes which row they
     * address.
     */
    public void setIdPresupCorrHCab(long _idPresupCorrHCab)
    {
        this.idPresupCorrHCab = _idPresupCorrHCab;
        this.idPresupCorrHCabModified = true;
        this.idPresupCorrHCabNull = false;
    }

    /**
     * Leaves 0 in the value field; insert and update see the Null flag and bind SQL NULL of type
     * NUMERIC instead.
     */
    public void setNullIdPresupCorrHCab()
    {
        this.idPresupCorrHCab = 0;
        this.idPresupCorrHCabModified = true;
        this.idPresupCorrHCabNull = true;
    }

    /**
     * Sums the key column over the rows that match _where, which is pasted in as raw SQL condition
     * text; see sumByCriteria for what happens when no row matches.
     */
    public static double sumIdPresupCorrHCab(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"ID_PRESUP_CORR_H_CAB");
    }

    public boolean isNullIdPresupCorrHCab()
    {
        return this.idPresupCorrHCabNull;
    }

    /**
     * Returns an empty string for both a Java null and the literal text null. For example, a
     * stored "null" yields "" while isNullUpdateProgram still returns false, because the Null flag
     * tracks only SQL NULL.
     */
    public String getUpdateProgram()
    {
        if (this.updateProgram == null)
        {
            return "";
        }
        if (this.updateProgram.equals("null"))
        {
            return "";
        }
        return this.updateProgram;
    }

    /**
     * Passing null has the same effect as setNullUpdateProgram: the Null flag is derived from the
     * argument, and the column is marked modified in either case.
     */
    public void setUpdateProgram(String _updateProgram)
    {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = this.updateProgram == null;
    }

    /**
     * Clears the value and marks the column to be written as SQL NULL of type VARCHAR.
     */
    public void setNullUpdateProgram()
    {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram()
    {
        return this.updateProgramNull;
    }

    /**
     * Applies the same mapping as getUpdateProgram: null and the text null both come back as "".
     */
    public String getUpdateUser()
    {
        if (this.updateUser == null)
        {
            return "";
        }
        if (this.updateUser.equals("null"))
        {
            return "";
        }
        return this.updateUser;
    }

    public void setUpdateUser(String _updateUser)
    {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = this.updateUser == null;
    }

    public void setNullUpdateUser()
    {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser()
    {
        return this.updateUserNull;
    }

    /**
     * Returns the stored Timestamp reference itself, or null when the column is null, so changes
     * made to the returned object also change this instance's value.
     */
    public Timestamp getCreateDateTs()
    {
        return this.createDateTs;
    }

    /**
     * Stores the caller's Timestamp reference rather than a copy, and derives the Null flag from
     * whether that reference is null.
     */
    public void setCreateDateTs(Timestamp _createDateTs)
    {
        this.createDateTs = _createDateTs;
        this.createDateTsModified = true;
        this.createDateTsNull = this.createDateTs == null;
    }

    public void setNullCreateDateTs()
    {
        this.createDateTs = null;
        this.createDateTsModified = true;
        this.createDateTsNull = true;
    }

    public boolean isNullCreateDateTs()
    {
        return this.createDateTsNull;
    }

    /**
     * Like getCreateDateTs, returns the held reference, or null.
     */
    public Timestamp getUpdateDateTs()
    {
        return this.updateDateTs;
    }

    public void setUpdateDateTs(Timestamp _updateDateTs)
    {
        this.updateDateTs = _updateDateTs;
        this.updateDateTsModified = true;
        this.updateDateTsNull = this.updateDateTs == null;
    }

    public void setNullUpdateDateTs()
    {
        this.updateDateTs = null;
        this.updateDateTsModified = true;
        this.updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs()
    {
        return this.updateDateTsNull;
    }

    /**
     * Holds the version this object expects the row to have. After a successful insert it is 1,
     * and after a successful update it is the advanced value.
     */
    public long getOptimistLock()
    {
        return this.optimistLock;
    }

    /**
     * Overrides the version that the next update or delete expects. A value different from the
     * row's current OPTIMIST_LOCK makes those calls match no row and throw
     * GcgcCorruptedRegisterException.
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Sums OPTIMIST_LOCK over the rows that match _where, through sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return this.optimistLockNull;
    }

    /**
     * Returns 0 when the column is null; check isNullIdSecElementos first wherever 0 is a
     * meaningful value.
     */
    public long getIdSecElementos()
    {
        return this.idSecElementos;
    }

    public void setIdSecElementos(long _idSecElementos)
    {
        this.idSecElementos = _idSecElementos;
        this.idSecElementosModified = true;
        this.idSecElementosNull = false;
    }

    /**
     * Sets the value to 0 and raises the Null flag, so insert and update write SQL NULL of type
     * NUMERIC.
     */
    public void setNullIdSecElementos()
    {
        this.idSecElementos = 0;
        this.idSecElementosModified = true;
        this.idSecElementosNull = true;
    }

    /**
     * Sums ID_SEC_ELEMENTOS over the matching rows; the long values come back as a double.
     */
    public static double sumIdSecElementos(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"ID_SEC_ELEMENTOS");
    }

    public boolean isNullIdSecElementos()
    {
        return this.idSecElementosNull;
    }

    /**
     * Like the other String getters, maps null and the text null to an empty string.
     */
    public String getTbs()
    {
        if (this.tbs == null)
        {
            return "";
        }
        if (this.tbs.equals("null"))
        {
            return "";
        }
        return this.tbs;
    }

    /**
     * The Null flag follows the argument, so setTbs(null) has the same effect as setNullTbs.
     */
    public void setTbs(String _tbs)
    {
        this.tbs = _tbs;
        this.tbsModified = true;
        this.tbsNull = this.tbs == null;
    }

    public void setNullTbs()
    {
        this.tbs = null;
        this.tbsModified = true;
        this.tbsNull = true;
    }

    public boolean isNullTbs()
    {
        return this.tbsNull;
    }

    /**
     * Returns 0.0 for a null column as well as for a stored zero, and isNullTbh1 tells them apart.
     * The other TBH getters behave the same way.
     */
    public double getTbh1()
    {
        return this.tbh1;
    }

    /**
     * Every call marks the column non-null whatever the value, so storing 0.0 here is different
     * from calling setNullTbh1.
     */
    public void setTbh1(double _tbh1)
    {
        this.tbh1 = _tbh1;
        this.tbh1Modified = true;
        this.tbh1Null = false;
    }

    /**
     * Leaves 0.0 in the value and binds SQL NULL of type DOUBLE on the next insert or update; the
     * other TBH setNull methods work the same way.
     */
    public void setNullTbh1()
    {
        this.tbh1 = 0;
        this.tbh1Modified = true;
        this.tbh1Null = true;
    }

    /**
     * Sums TBH1 over the rows that match _where. The sum helpers for TBH2 to TBH14 differ only in
     * the column name they pass.
     */
    public static double sumTbh1(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH1");
    }

    public boolean isNullTbh1()
    {
        return this.tbh1Null;
    }

    public double getTbh2()
    {
        return this.tbh2;
    }

    public void setTbh2(double _tbh2)
    {
        this.tbh2 = _tbh2;
        this.tbh2Modified = true;
        this.tbh2Null = false;
    }

    public void setNullTbh2()
    {
        this.tbh2 = 0;
        this.tbh2Modified = true;
        this.tbh2Null = true;
    }

    public static double sumTbh2(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH2");
    }

    public boolean isNullTbh2()
    {
        return this.tbh2Null;
    }

    public double getTbh3()
    {
        return this.tbh3;
    }

    public void setTbh3(double _tbh3)
    {
        this.tbh3 = _tbh3;
        this.tbh3Modified = true;
        this.tbh3Null = false;
    }

    public void setNullTbh3()
    {
        this.tbh3 = 0;
        this.tbh3Modified = true;
        this.tbh3Null = true;
    }

    public static double sumTbh3(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH3");
    }

    public boolean isNullTbh3()
    {
        return this.tbh3Null;
    }

    public double getTbh4()
    {
        return this.tbh4;
    }

    public void setTbh4(double _tbh4)
    {
        this.tbh4 = _tbh4;
        this.tbh4Modified = true;
        this.tbh4Null = false;
    }

    public void setNullTbh4()
    {
        this.tbh4 = 0;
        this.tbh4Modified = true;
        this.tbh4Null = true;
    }

    public static double sumTbh4(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH4");
    }

    public boolean isNullTbh4()
    {
        return this.tbh4Null;
    }

    public double getTbh5()
    {
        return this.tbh5;
    }

    public void setTbh5(double _tbh5)
    {
        this.tbh5 = _tbh5;
        this.tbh5Modified = true;
        this.tbh5Null = false;
    }

    public void setNullTbh5()
    {
        this.tbh5 = 0;
        this.tbh5Modified = true;
        this.tbh5Null = true;
    }

    public static double sumTbh5(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH5");
    }

    public boolean isNullTbh5()
    {
        return this.tbh5Null;
    }

    public double getTbh6()
    {
        return this.tbh6;
    }

    public void setTbh6(double _tbh6)
    {
        this.tbh6 = _tbh6;
        this.tbh6Modified = true;
        this.tbh6Null = false;
    }

    public void setNullTbh6()
    {
        this.tbh6 = 0;
        this.tbh6Modified = true;
        this.tbh6Null = true;
    }

    public static double sumTbh6(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH6");
    }

    public boolean isNullTbh6()
    {
        return this.tbh6Null;
    }

    public double getTbh7()
    {
        return this.tbh7;
    }

    public void setTbh7(double _tbh7)
    {
        this.tbh7 = _tbh7;
        this.tbh7Modified = true;
        this.tbh7Null = false;
    }

    public void setNullTbh7()
    {
        this.tbh7 = 0;
        this.tbh7Modified = true;
        this.tbh7Null = true;
    }

    public static double sumTbh7(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH7");
    }

    public boolean isNullTbh7()
    {
        return this.tbh7Null;
    }

    public double getTbh8()
    {
        return this.tbh8;
    }

    public void setTbh8(double _tbh8)
    {
        this.tbh8 = _tbh8;
        this.tbh8Modified = true;
        this.tbh8Null = false;
    }

    public void setNullTbh8()
    {
        this.tbh8 = 0;
        this.tbh8Modified = true;
        this.tbh8Null = true;
    }

    public static double sumTbh8(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH8");
    }

    public boolean isNullTbh8()
    {
        return this.tbh8Null;
    }

    public double getTbh9()
    {
        return this.tbh9;
    }

    public void setTbh9(double _tbh9)
    {
        this.tbh9 = _tbh9;
        this.tbh9Modified = true;
        this.tbh9Null = false;
    }

    public void setNullTbh9()
    {
        this.tbh9 = 0;
        this.tbh9Modified = true;
        this.tbh9Null = true;
    }

    public static double sumTbh9(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH9");
    }

    public boolean isNullTbh9()
    {
        return this.tbh9Null;
    }

    public double getTbh10()
    {
        return this.tbh10;
    }

    public void setTbh10(double _tbh10)
    {
        this.tbh10 = _tbh10;
        this.tbh10Modified = true;
        this.tbh10Null = false;
    }

    public void setNullTbh10()
    {
        this.tbh10 = 0;
        this.tbh10Modified = true;
        this.tbh10Null = true;
    }

    public static double sumTbh10(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH10");
    }

    public boolean isNullTbh10()
    {
        return this.tbh10Null;
    }

    public double getTbh11()
    {
        return this.tbh11;
    }

    public void setTbh11(double _tbh11)
    {
        this.tbh11 = _tbh11;
        this.tbh11Modified = true;
        this.tbh11Null = false;
    }

    public void setNullTbh11()
    {
        this.tbh11 = 0;
        this.tbh11Modified = true;
        this.tbh11Null = true;
    }

    public static double sumTbh11(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH11");
    }

    public boolean isNullTbh11()
    {
        return this.tbh11Null;
    }

    public double getTbh12()
    {
        return this.tbh12;
    }

    public void setTbh12(double _tbh12)
    {
        this.tbh12 = _tbh12;
        this.tbh12Modified = true;
        this.tbh12Null = false;
    }

    public void setNullTbh12()
    {
        this.tbh12 = 0;
        this.tbh12Modified = true;
        this.tbh12Null = true;
    }

    public static double sumTbh12(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH12");
    }

    public boolean isNullTbh12()
    {
        return this.tbh12Null;
    }

    public double getTbh13()
    {
        return this.tbh13;
    }

    public void setTbh13(double _tbh13)
    {
        this.tbh13 = _tbh13;
        this.tbh13Modified = true;
        this.tbh13Null = false;
    }

    public void setNullTbh13()
    {
        this.tbh13 = 0;
        this.tbh13Modified = true;
        this.tbh13Null = true;
    }

    public static double sumTbh13(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH13");
    }

    public boolean isNullTbh13()
    {
        return this.tbh13Null;
    }

    public double getTbh14()
    {
        return this.tbh14;
    }

    public void setTbh14(double _tbh14)
    {
        this.tbh14 = _tbh14;
        this.tbh14Modified = true;
        this.tbh14Null = false;
    }

    public void setNullTbh14()
    {
        this.tbh14 = 0;
        this.tbh14Modified = true;
        this.tbh14Null = true;
    }

    /**
     * Like every per-column sum here, passes its column name as a constant, so the column text
     * given to sumByCriteria comes from this class rather than from the caller.
     */
    public static double sumTbh14(Connection _connection,String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where,"TBH14");
    }

    public boolean isNullTbh14()
    {
        return this.tbh14Null;
    }




    /**
     * Builds a new object by passing every field through the target's setters, so the copy has all
     * 22 columns marked modified whatever this object's flags are. Calling insert on the copy
     * therefore writes every column, and calling update rewrites every column of the row it
     * addresses.
     */
    public CenopePafuPresupCorrHCab copy()
    {
        CenopePafuPresupCorrHCab newObj = new CenopePafuPresupCorrHCab();
        // Null columns are reproduced with the setNull methods, so the copy's Null flag matches
        // instead of holding a 0 or empty value marked non-null.
        if (this.idPresupCorrHCabNull)
        {
            newObj.setNullIdPresupCorrHCab();
        }
        else
        {
            newObj.setIdPresupCorrHCab(this.getIdPresupCorrHCab());
        }
        if (this.updateProgramNull)
        {
            newObj.setNullUpdateProgram();
        }
        else
        {
            // Goes through getUpdateProgram, so a stored text null arrives in the copy as an empty
            // string with its Null flag false.
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        if (this.updateUserNull)
        {
            newObj.setNullUpdateUser();
        }
        else
        {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        if (this.createDateTsNull)
        {
            newObj.setNullCreateDateTs();
        }
        else
        {
            // The copy receives the same Timestamp object, not a new one, so changing it through
            // either instance affects both.
            newObj.setCreateDateTs(this.getCreateDateTs());
        }
        if (this.updateDateTsNull)
        {
            newObj.setNullUpdateDateTs();
        }
        else
        {
            newObj.setUpdateDateTs(this.getUpdateDateTs());
        }
        if (this.optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            // The version is copied too, so the copy can update or delete the same row as long as
            // its key is unchanged.
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (this.idSecElementosNull)
        {
            newObj.setNullIdSecElementos();
        }
        else
        {
            newObj.setIdSecElementos(this.getIdSecElementos());
        }
        if (this.tbsNull)
        {
            newObj.setNullTbs();
        }
        else
        {
            newObj.setTbs(this.getTbs());
        }
        if (this.tbh1Null)
        {
            newObj.setNullTbh1();
        }
        else
        {
            newObj.setTbh1(this.getTbh1());
        }
        if (this.tbh2Null)
        {
            newObj.setNullTbh2();
        }
        else
        {
            newObj.setTbh2(this.getTbh2());
        }
        if (this.tbh3Null)
        {
            newObj.setNullTbh3();
        }
        else
        {
            newObj.setTbh3(this.getTbh3());
        }
        if (this.tbh4Null)
        {
            newObj.setNullTbh4();
        }
        else
        {
            newObj.setTbh4(this.getTbh4());
        }
        if (this.tbh5Null)
        {
            newObj.setNullTbh5();
        }
        else
        {
            newObj.setTbh5(this.getTbh5());
        }
        if (this.tbh6Null)
        {
            newObj.setNullTbh6();
        }
        else
        {
            newObj.setTbh6(this.getTbh6());
        }
        if (this.tbh7Null)
        {
            newObj.setNullTbh7();
        }
        else
        {
            newObj.setTbh7(this.getTbh7());
        }
        if (this.tbh8Null)
        {
            newObj.setNullTbh8();
        }
        else
        {
            newObj.setTbh8(this.getTbh8());
        }
        if (this.tbh9Null)
        {
            newObj.setNullTbh9();
        }
        else
        {
            newObj.setTbh9(this.getTbh9());
        }
        if (this.tbh10Null)
        {
            newObj.setNullTbh10();
        }
        else
        {
            newObj.setTbh10(this.getTbh10());
        }
        if (this.tbh11Null)
        {
            newObj.setNullTbh11();
        }
        else
        {
            newObj.setTbh11(this.getTbh11());
        }
        if (this.tbh12Null)
        {
            newObj.setNullTbh12();
        }
        else
        {
            newObj.setTbh12(this.getTbh12());
        }
        if (this.tbh13Null)
        {
            newObj.setNullTbh13();
        }
        else
        {
            newObj.setTbh13(this.getTbh13());
        }
        if (this.tbh14Null)
        {
            newObj.setNullTbh14();
        }
        else
        {
            newObj.setTbh14(this.getTbh14());
        }
        return (newObj);
    }

    /**
     * Clears only the Modified flags; values and Null flags stay as they are. It runs after a
     * successful insert, insertAll or update and at the end of loadResultSet, so a following
     * update with no setter calls changes nothing.
     */
    protected void resetModifiedFlags()
    {
        idPresupCorrHCabModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idSecElementosModified = false;
        tbsModified = false;
        tbh1Modified = false;
        tbh2Modified = false;
        tbh3Modified = false;
        tbh4Modified = false;
        tbh5Modified = false;
        tbh6Modified = false;
        tbh7Modified = false;
        tbh8Modified = false;
        tbh9Modified = false;
        tbh10Modified = false;
        tbh11Modified = false;
        tbh12Modified = false;
        tbh13Modified = false;
        tbh14Modified = false;
    }

    /**
     * Marks every column modified without touching the values; delete calls it so the object still
     * holding the deleted row's data can be inserted again with all its columns.
     */
    protected void setModifiedFlags()
    {
        idPresupCorrHCabModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idSecElementosModified = true;
        tbsModified = true;
        tbh1Modified = true;
        tbh2Modified = true;
        tbh3Modified = true;
        tbh4Modified = true;
        tbh5Modified = true;
        tbh6Modified = true;
        tbh7Modified = true;
        tbh8Modified = true;
        tbh9Modified = true;
        tbh10Modified = true;
        tbh11Modified = true;
        tbh12Modified = true;
        tbh13Modified = true;
        tbh14Modified = true;
    }

    /**
     * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK, binds them in the
     * same order, and forces the version to 1. For example, with only the key and TBS set, the
     * statement lists "ID_PRESUP_CORR_H_CAB","TBS","OPTIMIST_LOCK" with three placeholders, bound
     * to the key, the TBS text and 1. Unmodified columns are left out, so the database fills them
     * from its own column definitions.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // These are initial capacities only; StringBuffer grows when the text is longer.
        StringBuffer strColumns = new StringBuffer(58*4);
        StringBuffer strValues = new StringBuffer(66);
        // Separator written before each column: a space for the first and a comma afterwards,
        // which keeps a leading or trailing comma out of both lists.
        char cFirstTime = ' ';
        // Each block appends the double-quoted column name and a matching placeholder. The order
        // of these checks must equal the binding order below, or values end up in the wrong
        // columns.
        if (idPresupCorrHCabModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PRESUP_CORR_H_CAB");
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
        if (tbsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh1Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH1");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh2Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH2");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh3Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH3");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh4Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH4");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh5Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH5");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh6Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH6");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh7Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH7");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh8Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH8");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh9Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH9");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh10Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH10");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh11Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH11");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh12Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH12");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh13Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH13");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tbh14Modified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TBH14");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is added whatever the flags say, so the statement always has at least one
        // column. With nothing modified, the lists hold only "OPTIMIST_LOCK" and one placeholder.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 53 is the length of the fixed text appended below: 42 characters for the INSERT INTO
        // prefix with the table name and parenthesis, 10 for the VALUES separator and 1 for the
        // closing parenthesis.
        StringBuffer strSentence = new StringBuffer(53+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_CORR_H_CAB(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // JDBC placeholders are numbered from 1, and the index advances only for columns that were
        // written into the statement.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            // Binding repeats the same sequence of Modified checks used to build the column list,
            // so each placeholder receives the value of the column at its position.
            if (this.idPresupCorrHCabModified)
            {
                if (this.idPresupCorrHCabNull)
                {
                    // The SQL type passed with each NULL follows the field's Java type: NUMERIC
                    // for longs, VARCHAR for strings, TIMESTAMP for timestamps and DOUBLE for the
                    // TBH doubles.
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idPresupCorrHCab);
                }
                iIndex++;
            }
            if (this.updateProgramModified)
            {
                if (this.updateProgramNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.updateProgram);
                }
                iIndex++;
            }
            if (this.updateUserModified)
            {
                if (this.updateUserNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.updateUser);
                }
                iIndex++;
            }
            if (this.createDateTsModified)
            {
                if (this.createDateTsNull)
                {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex, this.createDateTs);
                }
                iIndex++;
            }
            if (this.updateDateTsModified)
            {
                if (this.updateDateTsNull)
                {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex, this.updateDateTs);
                }
                iIndex++;
            }
            if (this.idSecElementosModified)
            {
                if (this.idSecElementosNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idSecElementos);
                }
                iIndex++;
            }
            if (this.tbsModified)
            {
                if (this.tbsNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.tbs);
                }
                iIndex++;
            }
            if (this.tbh1Modified)
            {
                if (this.tbh1Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh1);
                }
                iIndex++;
            }
            if (this.tbh2Modified)
            {
                if (this.tbh2Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh2);
                }
                iIndex++;
            }
            if (this.tbh3Modified)
            {
                if (this.tbh3Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh3);
                }
                iIndex++;
            }
            if (this.tbh4Modified)
            {
                if (this.tbh4Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh4);
                }
                iIndex++;
            }
            if (this.tbh5Modified)
            {
                if (this.tbh5Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh5);
                }
                iIndex++;
            }
            if (this.tbh6Modified)
            {
                if (this.tbh6Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh6);
                }
                iIndex++;
            }
            if (this.tbh7Modified)
            {
                if (this.tbh7Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh7);
                }
                iIndex++;
            }
            if (this.tbh8Modified)
            {
                if (this.tbh8Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh8);
                }
                iIndex++;
            }
            if (this.tbh9Modified)
            {
                if (this.tbh9Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh9);
                }
                iIndex++;
            }
            if (this.tbh10Modified)
            {
                if (this.tbh10Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh10);
                }
                iIndex++;
            }
            if (this.tbh11Modified)
            {
                if (this.tbh11Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh11);
                }
                iIndex++;
            }
            if (this.tbh12Modified)
            {
                if (this.tbh12Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh12);
                }
                iIndex++;
            }
            if (this.tbh13Modified)
            {
                if (this.tbh13Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh13);
                }
                iIndex++;
            }
            if (this.tbh14Modified)
            {
                if (this.tbh14Null)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, this.tbh14);
                }
                iIndex++;
            }
            // The last placeholder is always the version, which is 1 for every new row.
            ps.setLong(iIndex, 1);
            // The object's version becomes 1 before the statement runs. If executeUpdate throws,
            // the object keeps 1 and its modified flags stay set, so a retry sends the same
            // columns.
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            // Closing in finally releases the statement whether or not the insert succeeded.
            if (ps != null)
            {
                ps.close();
            }
        }
        // Reached only after a successful executeUpdate. Clearing the flags here means a following
        // update sends only the columns changed after this point.
        resetModifiedFlags();
        // Failures are reported by exception; no path returns false.
        return (true);
    }

    /**
     * Writes every column with the fixed SQL_INSERT_ALL statement and ignores the Modified flags.
     * Each column gets its value, or SQL NULL when its Null flag is set, and OPTIMIST_LOCK gets 1.
     * The binding sequence must follow the column order of SQL_INSERT_ALL.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Parameter 1 is the key; an object whose key was never set sends SQL NULL here.
            if (this.idPresupCorrHCabNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idPresupCorrHCab);
            }
            iIndex++;
            if (this.updateProgramNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.updateProgram);
            }
            iIndex++;
            if (this.updateUserNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.updateUser);
            }
            iIndex++;
            if (this.createDateTsNull)
            {
                ps.setNull(iIndex, Types.TIMESTAMP);
            }
            else
            {
                // Binds a new Timestamp built from getTime(), which carries the value to the
                // millisecond, so any sub-millisecond nanoseconds in the stored Timestamp are not
                // passed on. insert and update bind the stored object directly.
                ps.setTimestamp(iIndex, new Timestamp(this.createDateTs.getTime()));
            }
            iIndex++;
            if (this.updateDateTsNull)
            {
                ps.setNull(iIndex, Types.TIMESTAMP);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(this.updateDateTs.getTime()));
            }
            iIndex++;
            if (this.idSecElementosNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idSecElementos);
            }
            iIndex++;
            if (this.tbsNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.tbs);
            }
            iIndex++;
            if (this.tbh1Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh1);
            }
            iIndex++;
            if (this.tbh2Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh2);
            }
            iIndex++;
            if (this.tbh3Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh3);
            }
            iIndex++;
            if (this.tbh4Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh4);
            }
            iIndex++;
            if (this.tbh5Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh5);
            }
            iIndex++;
            if (this.tbh6Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh6);
            }
            iIndex++;
            if (this.tbh7Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh7);
            }
            iIndex++;
            if (this.tbh8Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh8);
            }
            iIndex++;
            if (this.tbh9Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh9);
            }
            iIndex++;
            if (this.tbh10Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh10);
            }
            iIndex++;
            if (this.tbh11Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh11);
            }
            iIndex++;
            if (this.tbh12Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh12);
            }
            iIndex++;
            if (this.tbh13Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh13);
            }
            iIndex++;
            if (this.tbh14Null)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, this.tbh14);
            }
            iIndex++;
            // Position 22, the last placeholder of SQL_INSERT_ALL, is the version and is always 1.
            ps.setLong(iIndex, 1);
            // As in insert, the version is set on the object before execution, and the modified
            // flags are cleared only after the row is written.
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        resetModifiedFlags();
        return (true);
    }

    /**
     * Sends an UPDATE for the modified columns plus an advanced OPTIMIST_LOCK, limited to the row
     * with this key and the held version. For example, with TBH3 modified and version 5, the SET
     * list is TBH3=?,OPTIMIST_LOCK=? and the WHERE clause matches key and version, bound in turn
     * to the TBH3 value, 6, the key and 5. If another writer moved the row's version first, no row
     * matches and GcgcCorruptedRegisterException is thrown.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // Initial capacity only; the SET list grows as needed.
        StringBuffer strSet = new StringBuffer(46*6);
        char cFirstTime = ' ';
        // Becomes true only when a data column is modified; the version column added later does
        // not count.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        // Columns are checked in the same order as the bindings inside the try block. The SET
        // entries use unquoted column names, unlike the quoted names in insert.
        if (idPresupCorrHCabModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PRESUP_CORR_H_CAB");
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
        if (tbsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh1Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH1");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh2Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh3Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH3");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh4Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH4");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh5Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH5");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh6Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH6");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh7Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH7");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh8Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH8");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh9Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH9");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh10Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH10");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh11Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH11");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh12Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH12");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh13Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH13");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tbh14Modified)
        {
            strSet.append(cFirstTime);
            strSet.append("TBH14");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The version is appended to the SET list even when nothing else is, but the statement
        // runs only when hasColumnToUpdate is true.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // With no modified data column, nothing is sent, the version stays unchanged and the
        // method still returns true.
        if (hasColumnToUpdate)
        {
            // 90 is the length of the fixed text around the SET list: 41 characters for the UPDATE
            // ... SET prefix and 49 for the WHERE clause on key and version.
            StringBuffer strSentence = new StringBuffer(90+strSet.length());
            strSentence.append("UPDATE CENOPE_PAFU_PRESUP_CORR_H_CAB SET ");
            strSentence.append(strSet);
            // The WHERE clause adds two placeholders after the SET values: the key, then the
            // version the object currently holds.
            strSentence.append(" WHERE ID_PRESUP_CORR_H_CAB=?"+" AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binds the SET values in the order the SET list was built, advancing iIndex only
                // for columns that were included.
                if (idPresupCorrHCabModified)
                {
                    if (this.idPresupCorrHCabNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idPresupCorrHCab);
                    }
                    iIndex++;
                }
                if (updateProgramModified)
                {
                    if (this.updateProgramNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }
                    iIndex++;
                }
                if (updateUserModified)
                {
                    if (this.updateUserNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.updateUser);
                    }
                    iIndex++;
                }
                if (createDateTsModified)
                {
                    if (this.createDateTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, this.createDateTs);
                    }
                    iIndex++;
                }
                if (updateDateTsModified)
                {
                    if (this.updateDateTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, this.updateDateTs);
                    }
                    iIndex++;
                }
                if (idSecElementosModified)
                {
                    if (this.idSecElementosNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idSecElementos);
                    }
                    iIndex++;
                }
                if (tbsModified)
                {
                    if (this.tbsNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.tbs);
                    }
                    iIndex++;
                }
                if (tbh1Modified)
                {
                    if (this.tbh1Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh1);
                    }
                    iIndex++;
                }
                if (tbh2Modified)
                {
                    if (this.tbh2Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh2);
                    }
                    iIndex++;
                }
                if (tbh3Modified)
                {
                    if (this.tbh3Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh3);
                    }
                    iIndex++;
                }
                if (tbh4Modified)
                {
                    if (this.tbh4Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh4);
                    }
                    iIndex++;
                }
                if (tbh5Modified)
                {
                    if (this.tbh5Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh5);
                    }
                    iIndex++;
                }
                if (tbh6Modified)
                {
                    if (this.tbh6Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh6);
                    }
                    iIndex++;
                }
                if (tbh7Modified)
                {
                    if (this.tbh7Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh7);
                    }
                    iIndex++;
                }
                if (tbh8Modified)
                {
                    if (this.tbh8Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh8);
                    }
                    iIndex++;
                }
                if (tbh9Modified)
                {
                    if (this.tbh9Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh9);
                    }
                    iIndex++;
                }
                if (tbh10Modified)
                {
                    if (this.tbh10Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh10);
                    }
                    iIndex++;
                }
                if (tbh11Modified)
                {
                    if (this.tbh11Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh11);
                    }
                    iIndex++;
                }
                if (tbh12Modified)
                {
                    if (this.tbh12Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh12);
                    }
                    iIndex++;
                }
                if (tbh13Modified)
                {
                    if (this.tbh13Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh13);
                    }
                    iIndex++;
                }
                if (tbh14Modified)
                {
                    if (this.tbh14Null)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, this.tbh14);
                    }
                    iIndex++;
                }
                // The next version is the held value plus one, wrapping from 99 back to 1: 5 gives
                // 6, 98 gives 99 and 99 gives 1. Any held value of 99 or more gives 1.
                if (this.optimistLock < 99)
                {
                    lNextOptimistLock = this.optimistLock+1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                // The OPTIMIST_LOCK placeholder in SET always comes right after the data columns,
                // matching its place at the end of strSet.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The row is found by the key the object currently holds, so when the key itself
                // was modified, the new key value is used here as well.
                psUpdate.setLong(iIndex, this.idPresupCorrHCab);
                iIndex++;
                // The held version, not the new one, must match the row for the update to apply.
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means either that the key does not exist or that the row's version
                // differs from the one held. The object is left unchanged, keeping its old version
                // and modified flags, because the steps after the try block are skipped.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CORR_H_CAB");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            // Takes on the new version only after the row was updated, so a following update or
            // delete matches it. resetModifiedFlags then also clears the Modified flag that this
            // setter raises.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return (true);
    }

    /**
     * Deletes the row that matches both the key and the held version, and throws
     * GcgcCorruptedRegisterException when none matches. Afterwards the object keeps its values,
     * with every column marked modified.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idPresupCorrHCab);
            iIndex++;
            // The held version must equal the row's OPTIMIST_LOCK, so a delete that follows
            // another writer's update matches nothing.
            ps.setLong(iIndex, this.optimistLock);
            // Zero deleted rows means the row is already gone or was changed after this object's
            // version was read.
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CORR_H_CAB");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Marks every column modified so the object still holding the deleted row's data can be
        // passed to insert to recreate the row with all its columns; insert then resets the
        // version to 1.
        setModifiedFlags();
        return (true);
    }

    /**
     * Looks up one row by key with SQL_READ and returns a loaded object, or null when no row has
     * that key. The returned object has all its Modified flags cleared.
     */
    public static CenopePafuPresupCorrHCab read(Connection _connection, long _idPresupCorrHCab) throws SQLException
    {
        CenopePafuPresupCorrHCab refCenopePafuPresupCorrHCab = new CenopePafuPresupCorrHCab();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPresupCorrHCab);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // Only the first row of the result is loaded.
        if (rs.next())
        {
            refCenopePafuPresupCorrHCab.loadResultSet(rs);
        }
        else
        {
            // When no row is found, the newly built object is dropped and null is returned, so
            // callers must test for null.
            refCenopePafuPresupCorrHCab = null;
        }
        // Under JDBC, closing the statement also closes its ResultSet, so rs needs no separate
        // close here.
        ps.close();
        return (refCenopePafuPresupCorrHCab);
    }

    /**
     * Copies the current row of _rs into this object column by column, looking each column up by
     * name, so the ResultSet must include every column of the table. It does not move the cursor.
     * Each Null flag comes from wasNull called right after the matching get, which is why every
     * getter call is followed at once by its wasNull check.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        this.idPresupCorrHCab = _rs.getLong("ID_PRESUP_CORR_H_CAB");
        this.idPresupCorrHCabNull = _rs.wasNull();
        // getString keeps a stored text null as it is; only getUpdateProgram later maps it to an
        // empty string.
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        // The timestamp is fetched once to test it and again to store it. Either way, the last
        // read before wasNull is this column, so the Null flag is true exactly when the value is
        // SQL NULL.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null)
        {
            this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        }
        else
        {
            this.createDateTs = null;
        }
        this.createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
        {
            this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        }
        else
        {
            this.updateDateTs = null;
        }
        this.updateDateTsNull = _rs.wasNull();
        // OPTIMIST_LOCK is loaded with the other columns, which is what later lets update and
        // delete detect concurrent changes to this row.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.idSecElementos = _rs.getLong("ID_SEC_ELEMENTOS");
        this.idSecElementosNull = _rs.wasNull();
        this.tbs = _rs.getString("TBS");
        this.tbsNull = _rs.wasNull();
        // getDouble returns 0 for SQL NULL, so the Null flag from wasNull is the only way to tell
        // a null TBH column from a stored zero.
        this.tbh1 = _rs.getDouble("TBH1");
        this.tbh1Null = _rs.wasNull();
        this.tbh2 = _rs.getDouble("TBH2");
        this.tbh2Null = _rs.wasNull();
        this.tbh3 = _rs.getDouble("TBH3");
        this.tbh3Null = _rs.wasNull();
        this.tbh4 = _rs.getDouble("TBH4");
        this.tbh4Null = _rs.wasNull();
        this.tbh5 = _rs.getDouble("TBH5");
        this.tbh5Null = _rs.wasNull();
        this.tbh6 = _rs.getDouble("TBH6");
        this.tbh6Null = _rs.wasNull();
        this.tbh7 = _rs.getDouble("TBH7");
        this.tbh7Null = _rs.wasNull();
        this.tbh8 = _rs.getDouble("TBH8");
        this.tbh8Null = _rs.wasNull();
        this.tbh9 = _rs.getDouble("TBH9");
        this.tbh9Null = _rs.wasNull();
        this.tbh10 = _rs.getDouble("TBH10");
        this.tbh10Null = _rs.wasNull();
        this.tbh11 = _rs.getDouble("TBH11");
        this.tbh11Null = _rs.wasNull();
        this.tbh12 = _rs.getDouble("TBH12");
        this.tbh12Null = _rs.wasNull();
        this.tbh13 = _rs.getDouble("TBH13");
        this.tbh13Null = _rs.wasNull();
        this.tbh14 = _rs.getDouble("TBH14");
        this.tbh14Null = _rs.wasNull();
        // Clearing the flags last makes a loaded object match the stored row exactly, so an
        // immediate update sends nothing.
        resetModifiedFlags();
    }

    /**
     * Runs SELECT * with optional raw WHERE and ORDER BY text and returns a Vector of loaded
     * objects in the order the database delivers them; an empty Vector means nothing matched. Both
     * strings are pasted into the SQL unchanged, so each must be a valid SQL fragment.
     */
    public static Vector search(Connection _connection,String _where,String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_H_CAB ";
        // Null, empty or all-blank text adds no clause, so search(conn, null, null) reads the
        // whole table.
        if (_where != null && _where.trim().length() > 0)
        {
            query = query + "WHERE "+_where+" ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            // The extra leading space leaves two spaces before ORDER BY, which SQL ignores.
            query = query + " ORDER BY "+_sort+" ";
        }
        // A plain Statement is used because the conditions arrive as text with no parameters to
        // bind.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePafuPresupCorrHCabes = new Vector();
        // Each row becomes a new object, so the Vector holds independent instances whose Modified
        // flags are all clear.
        while (ls_rs.next())
        {
            CenopePafuPresupCorrHCab myCenopePafuPresupCorrHCab = new CenopePafuPresupCorrHCab();
            myCenopePafuPresupCorrHCab.loadResultSet(ls_rs);
            myCenopePafuPresupCorrHCabes.addElement(myCenopePafuPresupCorrHCab);
        }
        // The ResultSet and the Statement are closed only after all rows have been copied; the
        // returned objects do not depend on them.
        ls_rs.close();
        myStatement.close();
        return (myCenopePafuPresupCorrHCabes);
    }

    /**
     * Runs the same query as search, but turns rows into objects one at a time as the caller
     * advances the returned iterator. The Statement and ResultSet stay open until the iterator's
     * close method is called, which closes both.
     */
    public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_H_CAB ";
        if (_where != null && _where.trim().length() > 0)
        {
            query = query + "WHERE "+_where+" ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query = query + " ORDER BY "+_sort+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator fetches the first row at once, so an empty result shows up as hasNext
        // returning false.
        ISQLIterator itCenopePafuPresupCorrHCabes = new SQLIterator(ls_rs);
        return (itCenopePafuPresupCorrHCabes);
    }

    /**
     * Counts the rows that match the raw _where text; with no condition it counts the whole table.
     */
    public static long countByCriteria(Connection _connection,String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_CORR_H_CAB ";
        if (_where != null && _where.trim().length() > 0)
        {
            query = query + "WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // A COUNT(*) query with a plain condition yields one row even for an empty table, which is
        // why the result of next is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return (ll_recordCount);
    }

    /**
     * Shared by all the per-column sum methods: runs SELECT SUM(column) over the rows that match
     * _where and returns the result as a double. The column name is pasted into the SQL as given.
     */
    private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PAFU_PRESUP_CORR_H_CAB ";
        if (_where != null && _where.trim().length() > 0)
        {
            query = query + "WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // An aggregate without grouping returns one row even when nothing matches.
        ls_rs.next();
        // With no matching rows, SUM gives SQL NULL, which getDouble reports as 0, so an empty
        // match and a true total of 0 look the same here.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return (ld_sumatory);
    }

    /**
     * Runs the aggregate named by _function, MAX or MIN from the public wrappers, on one column
     * and returns the result as an object. BigDecimal results become Double, Timestamp results
     * become java.sql.Date, and other types come back as the driver returns them. A SQL NULL, as
     * when no row matches, comes back as null.
     */
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException
    {
        // The function and column names are inserted as SQL text rather than bound, because JDBC
        // placeholders cannot stand for identifiers or function names.
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PAFU_PRESUP_CORR_H_CAB ";
        if (_where != null && _where.trim().length() > 0)
        {
            query = query + "WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Unlike the sum and count helpers, this one checks next and returns null if no row comes
        // back.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // The driver may return numeric results as BigDecimal; converting them to Double gives
            // callers a single numeric type for those results.
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else
            {
                if (obj_result instanceof Timestamp)
                {
                    // The Date keeps the Timestamp's millisecond value, but sub-millisecond
                    // nanoseconds are not carried over.
                    obj_result = new Date(((Timestamp)obj_result).getTime());
                }
            }
        }
        ls_rs.close();
        myStatement.close();
        return (obj_result);
    }

    /**
     * Returns the largest value of the named column among matching rows; see functionByCriteria
     * for the types it can return.
     */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * Returns the smallest value of the named column among matching rows, with the same type
     * conversions as maxByCriteria.
     */
    public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Fetches the next value of the sequence CENOPE_SEQ_PAFU_PRESUP_C_H_CAB on the given
     * connection and stores it as this object's key, marking the key modified so insert includes
     * it. If the query returns no row, the key is left as it was.
     */
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;
        try
        {
            st = _connection.createStatement();
            // Selecting NEXTVAL from DUAL advances the sequence on every call, so each call uses
            // up a value even if the row is never inserted.
            rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_C_H_CAB.NEXTVAL FROM DUAL");
            if (rs.next())
            {
                this.setIdPresupCorrHCab(rs.getLong(1));
            }
            // Closing the statement in finally covers the case where an exception skips this line.
            rs.close();
        }
        finally
        {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
     * Convenience overload for callers without a connection. It borrows one from
     * Pool.getInstance(), generates the key through newId(Connection) and hands the connection
     * back with freeConnection in the finally block, including when the query throws.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            // Only a connection that was actually obtained is handed back; if getConnection
            // throws, conn stays null and nothing is freed.
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Iterator over an open ResultSet that keeps one row of look-ahead: the cursor always sits on
     * the next row to return, if there is one.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * The ResultSet being walked; it belongs to the iterator from construction onward and is
         * closed together with its Statement in close.
         */
        ResultSet rs;
        /**
         * True while the cursor is on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Moves to the first row immediately, so hasNext can answer without touching the
            // ResultSet.
            ne = rs.next();
        }

        /**
         * Only reports the cached look-ahead, so it can be called any number of times without
         * advancing.
         */
        public boolean hasNext() throws SQLException
        {
            return (ne);
        }

        /**
         * Loads the current row into a new object, then advances the cursor and records whether
         * another row exists; past the end it throws NoSuchElementException. The load must happen
         * before rs.next, which moves off the row.
         */
        public Object next() throws SQLException
        {
            if (hasNext() == true)
            {
                CenopePafuPresupCorrHCab myCenopePafuPresupCorrHCab = new CenopePafuPresupCorrHCab();
                myCenopePafuPresupCorrHCab.loadResultSet(rs);
                ne = rs.next();
                return (myCenopePafuPresupCorrHCab);
            }
            // Reached only when the previous advance found no further row.
            throw new NoSuchElementException();
        }

        /**
         * Closes the ResultSet and the Statement that produced it. searchIterator keeps no other
         * reference to that Statement, so this is the only place it is closed.
         */
        public void close() throws SQLException
        {
            // The Statement is fetched before the ResultSet is closed, because getStatement throws
            // SQLException on a closed ResultSet.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
