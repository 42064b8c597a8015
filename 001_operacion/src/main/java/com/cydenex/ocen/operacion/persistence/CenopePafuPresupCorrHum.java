/*
 * Maps one row of table CENOPE_PAFU_PRESUP_CORR_HUM to an object and runs that row's SQL over a
 * JDBC Connection the caller passes in. Each column has three fields: a value, a null flag and a
 * modified flag. Setters mark a column as modified. insert and update build their column lists
 * only from modified columns and then clear the flags. loadResultSet fills the object from a row
 * and also clears the flags, while delete sets every flag. OPTIMIST_LOCK works as a version
 * counter: inserts write 1, and update matches the old value in its WHERE clause and writes the
 * next one. The static read, search, searchIterator, count, sum, max and min methods query the
 * table using WHERE and ORDER BY text from the caller, and newId draws the key from a database
 * sequence.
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
 * Instances hold no connection. Every database method takes its Connection as a parameter, except
 * newId(), which borrows one from the pool, so commit and rollback are left to whoever owns the
 * connection.
 */
public class CenopePafuPresupCorrHum
{
    /**
     * Has twenty-two placeholders, bound by insertAll in exactly this column order with
     * OPTIMIST_LOCK last. Unlike insert, it writes every column, sending SQL NULL for the columns
     * whose null flag is set.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_CORR_HUM(ID_CORR_HUM,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PAFU_PRESUPUESTO,TBS,TBH1,TBH2,TBH3,TBH4,TBH5,TBH6,TBH7,TBH8,TBH9,TBH10,TBH11,TBH12,TBH13,TBH14,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches on both the key and the version, so a row that another writer has changed since this
     * object read it is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_CORR_HUM WHERE ID_CORR_HUM=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column. loadResultSet reads them by name, so the column order in the table
     * does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_HUM WHERE ID_CORR_HUM=?";
    /* atributos */
    private long idCorrHum;
    /**
     * A null flag starts as true, so a fresh object reports each column as null until a setter or
     * loadResultSet changes it.
     */
    private boolean idCorrHumNull = true;
    /**
     * A modified flag starts as false. Calling insert on a new object before any setter therefore
     * writes only OPTIMIST_LOCK.
     */
    private boolean idCorrHumModified = false;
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
     * Holds the row version as last read or written. update and delete put this value in their
     * WHERE clause.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idPafuPresupuesto;
    private boolean idPafuPresupuestoNull = true;
    private boolean idPafuPresupuestoModified = false;
    /**
     * TBS and TBH1 through TBH14 are doubles that follow the same value, null flag and modified
     * flag pattern as the other columns.
     */
    private double tbs;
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

    /* CONSTRUCTORES */
    public CenopePafuPresupCorrHum()
    {
    } 

    /* MÉTODOS */
    public long getIdCorrHum()
    {
        // Returns 0 while the column is null, so callers need isNullIdCorrHum to tell a null key
        // from a real 0.
        return idCorrHum;
    }

    /**
     * Setting the key marks it modified, so insert and update both write ID_CORR_HUM. update also
     * puts this current value in its WHERE clause, which makes the matched row the one whose key
     * equals the value set here.
     */
    public void setIdCorrHum( long _idCorrHum )
    {
        idCorrHum = _idCorrHum;
        idCorrHumModified = true;
        idCorrHumNull = false;
    }

    /**
     * Resets the value to 0 but leaves the column marked modified, so the next insert or update
     * binds SQL NULL for the key.
     */
    public void setNullIdCorrHum()
    {
        idCorrHum = 0;
        idCorrHumModified = true;
        idCorrHumNull = true;
    }

    /**
     * Adds up the key column over the rows matching _where, through sumByCriteria; the result
     * comes back as a double.
     */
    public static double sumIdCorrHum( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "ID_CORR_HUM" );
    }

    public boolean isNullIdCorrHum()
    {
        return idCorrHumNull;
    }

    /**
     * Maps both a Java null and the literal text "null" to an empty string. The getter cannot tell
     * these apart from an empty value, and only isNullUpdateProgram reports the null state.
     */
    public String getUpdateProgram()
    {
        if ( updateProgram == null )
            return "";
        if ( updateProgram.equals( "null" ) )
            return "";
        return updateProgram;
    }

    /**
     * Unlike the numeric setters, passing null here sets the null flag, so insert and update send
     * SQL NULL for this column.
     */
    public void setUpdateProgram( String _updateProgram )
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = ( updateProgram == null );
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
     * Uses the same mapping as getUpdateProgram: a null and the text "null" both come back as an
     * empty string.
     */
    public String getUpdateUser()
    {
        if ( updateUser == null )
            return "";
        if ( updateUser.equals( "null" ) )
            return "";
        return updateUser;
    }

    /**
     * A null argument sets the null flag, so the column is written as SQL NULL.
     */
    public void setUpdateUser( String _updateUser )
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = ( updateUser == null );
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
     * Returns the stored Timestamp reference itself, which is null when the column is null.
     */
    public Timestamp getCreateDateTs()
    {
        return createDateTs;
    }

    /**
     * A null argument sets the null flag, which keeps the flag and the field in step for
     * insertAll.
     */
    public void setCreateDateTs( Timestamp _createDateTs )
    {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = ( createDateTs == null );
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

    /**
     * Returns the stored reference, or null when the column is null.
     */
    public Timestamp getUpdateDateTs()
    {
        return updateDateTs;
    }

    /**
     * A null argument sets the null flag, matching setCreateDateTs.
     */
    public void setUpdateDateTs( Timestamp _updateDateTs )
    {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = ( updateDateTs == null );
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
     * Holds the version from the last load, 1 after an insert, or the incremented value after an
     * update.
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * insert and update never read this column's modified flag; they always write OPTIMIST_LOCK
     * themselves. Both insert paths overwrite this value with 1.
     */
    public void setOptimistLock( long _optimistLock )
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Leaves the value at 0. A later update or delete would then look for OPTIMIST_LOCK=0 in its
     * WHERE clause.
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Adds up the version column over the rows matching _where.
     */
    public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    public long getIdPafuPresupuesto()
    {
        return idPafuPresupuesto;
    }

    /**
     * Marks ID_PAFU_PRESUPUESTO for writing on the next insert or update, which binds it as
     * NUMERIC.
     */
    public void setIdPafuPresupuesto( long _idPafuPresupuesto )
    {
        idPafuPresupuesto = _idPafuPresupuesto;
        idPafuPresupuestoModified = true;
        idPafuPresupuestoNull = false;
    }

    public void setNullIdPafuPresupuesto()
    {
        idPafuPresupuesto = 0;
        idPafuPresupuestoModified = true;
        idPafuPresupuestoNull = true;
    }

    /**
     * Adds up ID_PAFU_PRESUPUESTO over the rows matching _where.
     */
    public static double sumIdPafuPresupuesto( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "ID_PAFU_PRESUPUESTO" );
    }

    public boolean isNullIdPafuPresupuesto()
    {
        return idPafuPresupuestoNull;
    }

    /**
     * Returns 0 while the column is null; check isNullTbs to tell a null from a stored 0.
     */
    public double getTbs()
    {
        return tbs;
    }

    /**
     * Any double, including 0, clears the null flag. Only setNullTbs makes the column null again.
     */
    public void setTbs( double _tbs )
    {
        tbs = _tbs;
        tbsModified = true;
        tbsNull = false;
    }

    public void setNullTbs()
    {
        tbs = 0;
        tbsModified = true;
        tbsNull = true;
    }

    /**
     * Delegates to sumByCriteria. SQL SUM skips NULL values, and if no row matches, the NULL total
     * is read back as 0.
     */
    public static double sumTbs( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBS" );
    }

    public boolean isNullTbs()
    {
        return tbsNull;
    }

    /**
     * Each TBH getter below likewise returns 0 while its column is null.
     */
    public double getTbh1()
    {
        return tbh1;
    }

    /**
     * Each TBH setter marks its column modified and not null, as setTbs does.
     */
    public void setTbh1( double _tbh1 )
    {
        tbh1 = _tbh1;
        tbh1Modified = true;
        tbh1Null = false;
    }

    /**
     * Each setNull method keeps the column modified so that SQL NULL is written, while the value
     * drops to 0.
     */
    public void setNullTbh1()
    {
        tbh1 = 0;
        tbh1Modified = true;
        tbh1Null = true;
    }

    /**
     * Each sumTbh method passes its own fixed column name to sumByCriteria.
     */
    public static double sumTbh1( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH1" );
    }

    public boolean isNullTbh1()
    {
        return tbh1Null;
    }

    public double getTbh2()
    {
        return tbh2;
    }

    public void setTbh2( double _tbh2 )
    {
        tbh2 = _tbh2;
        tbh2Modified = true;
        tbh2Null = false;
    }

    public void setNullTbh2()
    {
        tbh2 = 0;
        tbh2Modified = true;
        tbh2Null = true;
    }

    public static double sumTbh2( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH2" );
    }

    public boolean isNullTbh2()
    {
        return tbh2Null;
    }

    public double getTbh3()
    {
        return tbh3;
    }

    public void setTbh3( double _tbh3 )
    {
        tbh3 = _tbh3;
        tbh3Modified = true;
        tbh3Null = false;
    }

    public void setNullTbh3()
    {
        tbh3 = 0;
        tbh3Modified = true;
        tbh3Null = true;
    }

    public static double sumTbh3( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH3" );
    }

    public boolean isNullTbh3()
    {
        return tbh3Null;
    }

    public double getTbh4()
    {
        return tbh4;
    }

    public void setTbh4( double _tbh4 )
    {
        tbh4 = _tbh4;
        tbh4Modified = true;
        tbh4Null = false;
    }

    public void setNullTbh4()
    {
        tbh4 = 0;
        tbh4Modified = true;
        tbh4Null = true;
    }

    public static double sumTbh4( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH4" );
    }

    public boolean isNullTbh4()
    {
        return tbh4Null;
    }

    public double getTbh5()
    {
        return tbh5;
    }

    public void setTbh5( double _tbh5 )
    {
        tbh5 = _tbh5;
        tbh5Modified = true;
        tbh5Null = false;
    }

    public void setNullTbh5()
    {
        tbh5 = 0;
        tbh5Modified = true;
        tbh5Null = true;
    }

    public static double sumTbh5( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH5" );
    }

    public boolean isNullTbh5()
    {
        return tbh5Null;
    }

    public double getTbh6()
    {
        return tbh6;
    }

    public void setTbh6( double _tbh6 )
    {
        tbh6 = _tbh6;
        tbh6Modified = true;
        tbh6Null = false;
    }

    public void setNullTbh6()
    {
        tbh6 = 0;
        tbh6Modified = true;
        tbh6Null = true;
    }

    public static double sumTbh6( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH6" );
    }

    public boolean isNullTbh6()
    {
        return tbh6Null;
    }

    public double getTbh7()
    {
        return tbh7;
    }

    public void setTbh7( double _tbh7 )
    {
        tbh7 = _tbh7;
        tbh7Modified = true;
        tbh7Null = false;
    }

    public void setNullTbh7()
    {
        tbh7 = 0;
        tbh7Modified = true;
        tbh7Null = true;
    }

    public static double sumTbh7( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH7" );
    }

    public boolean isNullTbh7()
    {
        return tbh7Null;
    }

    public double getTbh8()
    {
        return tbh8;
    }

    public void setTbh8( double _tbh8 )
    {
        tbh8 = _tbh8;
        tbh8Modified = true;
        tbh8Null = false;
    }

    public void setNullTbh8()
    {
        tbh8 = 0;
        tbh8Modified = true;
        tbh8Null = true;
    }

    public static double sumTbh8( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH8" );
    }

    public boolean isNullTbh8()
    {
        return tbh8Null;
    }

    public double getTbh9()
    {
        return tbh9;
    }

    public void setTbh9( double _tbh9 )
    {
        tbh9 = _tbh9;
        tbh9Modified = true;
        tbh9Null = false;
    }

    public void setNullTbh9()
    {
        tbh9 = 0;
        tbh9Modified = true;
        tbh9Null = true;
    }

    public static double sumTbh9( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH9" );
    }

    public boolean isNullTbh9()
    {
        return tbh9Null;
    }

    public double getTbh10()
    {
        return tbh10;
    }

    public void setTbh10( double _tbh10 )
    {
        tbh10 = _tbh10;
        tbh10Modified = true;
        tbh10Null = false;
    }

    public void setNullTbh10()
    {
        tbh10 = 0;
        tbh10Modified = true;
        tbh10Null = true;
    }

    public static double sumTbh10( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH10" );
    }

    public boolean isNullTbh10()
    {
        return tbh10Null;
    }

    public double getTbh11()
    {
        return tbh11;
    }

    public void setTbh11( double _tbh11 )
    {
        tbh11 = _tbh11;
        tbh11Modified = true;
        tbh11Null = false;
    }

    public void setNullTbh11()
    {
        tbh11 = 0;
        tbh11Modified = true;
        tbh11Null = true;
    }

    public static double sumTbh11( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH11" );
    }

    public boolean isNullTbh11()
    {
        return tbh11Null;
    }

    public double getTbh12()
    {
        return tbh12;
    }

    public void setTbh12( double _tbh12 )
    {
        tbh12 = _tbh12;
        tbh12Modified = true;
        tbh12Null = false;
    }

    public void setNullTbh12()
    {
        tbh12 = 0;
        tbh12Modified = true;
        tbh12Null = true;
    }

    public static double sumTbh12( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH12" );
    }

    public boolean isNullTbh12()
    {
        return tbh12Null;
    }

    public double getTbh13()
    {
        return tbh13;
    }

    public void setTbh13( double _tbh13 )
    {
        tbh13 = _tbh13;
        tbh13Modified = true;
        tbh13Null = false;
    }

    public void setNullTbh13()
    {
        tbh13 = 0;
        tbh13Modified = true;
        tbh13Null = true;
    }

    public static double sumTbh13( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH13" );
    }

    public boolean isNullTbh13()
    {
        return tbh13Null;
    }

    /**
     * TBH14 is the last column; it is bound just before OPTIMIST_LOCK in every write statement.
     */
    public double getTbh14()
    {
        return tbh14;
    }

    public void setTbh14( double _tbh14 )
    {
        tbh14 = _tbh14;
        tbh14Modified = true;
        tbh14Null = false;
    }

    public void setNullTbh14()
    {
        tbh14 = 0;
        tbh14Modified = true;
        tbh14Null = true;
    }

    public static double sumTbh14( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "TBH14" );
    }

    public boolean isNullTbh14()
    {
        return tbh14Null;
    }

    /**
     * Builds the copy through its setters, so every column of the new object ends up marked
     * modified, whether null or not. Inserting the copy therefore writes all columns. Timestamp
     * references are shared with this object rather than cloned.
     */
    public CenopePafuPresupCorrHum copy()
    {
        CenopePafuPresupCorrHum newObj = new CenopePafuPresupCorrHum();

        // A null column is copied with setNull, so the copy's null flags match this object's.
        if ( idCorrHumNull )
            newObj.setNullIdCorrHum();
        else
            newObj.setIdCorrHum( this.getIdCorrHum() );
        // Goes through getUpdateProgram, so a stored text "null" reaches the copy as an empty
        // string whose null flag is false.
        if ( updateProgramNull )
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram( this.getUpdateProgram() );
        if ( updateUserNull )
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser( this.getUpdateUser() );
        // The copy is given the same Timestamp object, so changing that object in place affects
        // both instances.
        if ( createDateTsNull )
            newObj.setNullCreateDateTs();
        else
            newObj.setCreateDateTs( this.getCreateDateTs() );
        if ( updateDateTsNull )
            newObj.setNullUpdateDateTs();
        else
            newObj.setUpdateDateTs( this.getUpdateDateTs() );
        // The version is copied as well, which lets the copy run update or delete against the same
        // row version.
        if ( optimistLockNull )
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock( this.getOptimistLock() );
        if ( idPafuPresupuestoNull )
            newObj.setNullIdPafuPresupuesto();
        else
            newObj.setIdPafuPresupuesto( this.getIdPafuPresupuesto() );
        if ( tbsNull )
            newObj.setNullTbs();
        else
            newObj.setTbs( this.getTbs() );
        if ( tbh1Null )
            newObj.setNullTbh1();
        else
            newObj.setTbh1( this.getTbh1() );
        if ( tbh2Null )
            newObj.setNullTbh2();
        else
            newObj.setTbh2( this.getTbh2() );
        if ( tbh3Null )
            newObj.setNullTbh3();
        else
            newObj.setTbh3( this.getTbh3() );
        if ( tbh4Null )
            newObj.setNullTbh4();
        else
            newObj.setTbh4( this.getTbh4() );
        if ( tbh5Null )
            newObj.setNullTbh5();
        else
            newObj.setTbh5( this.getTbh5() );
        if ( tbh6Null )
            newObj.setNullTbh6();
        else
            newObj.setTbh6( this.getTbh6() );
        if ( tbh7Null )
            newObj.setNullTbh7();
        else
            newObj.setTbh7( this.getTbh7() );
        if ( tbh8Null )
            newObj.setNullTbh8();
        else
            newObj.setTbh8( this.getTbh8() );
        if ( tbh9Null )
            newObj.setNullTbh9();
        else
            newObj.setTbh9( this.getTbh9() );
        if ( tbh10Null )
            newObj.setNullTbh10();
        else
            newObj.setTbh10( this.getTbh10() );
        if ( tbh11Null )
            newObj.setNullTbh11();
        else
            newObj.setTbh11( this.getTbh11() );
        if ( tbh12Null )
            newObj.setNullTbh12();
        else
            newObj.setTbh12( this.getTbh12() );
        if ( tbh13Null )
            newObj.setNullTbh13();
        else
            newObj.setTbh13( this.getTbh13() );
        if ( tbh14Null )
            newObj.setNullTbh14();
        else
            newObj.setTbh14( this.getTbh14() );
        // The copy has no database effect until one of its write methods is called.
        return newObj;
    }

    /**
     * Only the modified flags change; values and null flags stay as they are. After this runs,
     * update runs no statement until some setter is called again.
     */
    protected void resetModifiedFlags() // Set modified flags = false, because a SQL statement has been executed
    {
        idCorrHumModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idPafuPresupuestoModified = false;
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
     * Leaves every value in place. A following insert therefore writes every column, nulls
     * included, and recreates the row that delete removed.
     */
    protected void setModifiedFlags() // Set modified flags = true, because a DELETE statement has been executed
    {
        idCorrHumModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idPafuPresupuestoModified = true;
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
     * Writes only the modified columns plus OPTIMIST_LOCK. For example, if only setIdCorrHum and
     * setTbs were called, the columns are ' "ID_CORR_HUM","TBS","OPTIMIST_LOCK"' and the values '
     * ?,?,?', bound in turn to idCorrHum, tbs and 1. Unmodified columns are left to the table's
     * defaults.
     */
    public boolean insert( Connection _connection ) throws SQLException
    {
        // These capacities are only starting sizes; StringBuffer grows as needed.
        StringBuffer strColumns = new StringBuffer( 226 );
        StringBuffer strValues  = new StringBuffer( 66 );
        // Starts as a blank so the first entry needs no comma; after that it becomes the comma
        // separator.
        char cFirstTime = ' ';
        if ( idCorrHumModified )
        {
            // The column names are written in double quotes here, while update writes them bare.
            strColumns.append( cFirstTime ).append( '\"' ).append( "ID_CORR_HUM" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( updateProgramModified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "UPDATE_PROGRAM" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( updateUserModified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "UPDATE_USER" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( createDateTsModified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "CREATE_DATE_TS" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( updateDateTsModified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "UPDATE_DATE_TS" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( idPafuPresupuestoModified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "ID_PAFU_PRESUPUESTO" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbsModified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBS" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh1Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH1" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh2Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH2" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh3Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH3" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh4Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH4" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh5Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH5" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh6Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH6" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh7Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH7" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh8Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH8" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh9Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH9" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh10Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH10" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh11Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH11" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh12Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH12" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh13Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH13" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if ( tbh14Modified )
        {
            strColumns.append( cFirstTime ).append( '\"' ).append( "TBH14" ).append( '\"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended last, whatever optimistLockModified says. This keeps
        // its placeholder count in step with the setLong at the end of binding.
        strColumns.append( cFirstTime ).append( '\"' ).append( "OPTIMIST_LOCK" ).append( '\"' );
        strValues.append( cFirstTime ).append( '?' );
        cFirstTime = ',';

        // The 51 covers the fixed INSERT text around the two lists.
        StringBuffer strSentence = new StringBuffer( 51 + strColumns.length() + strValues.length() );
        strSentence.append( "INSERT INTO CENOPE_PAFU_PRESUP_CORR_HUM(").append( strColumns ).append( ") VALUES (" );
        strSentence.append( strValues ).append( ")" );
        PreparedStatement ps = null;
        // Parameter indexes start at 1 in JDBC. The checks below must test the flags in the same
        // order used to build the lists, or values would bind to the wrong columns.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement( strSentence.toString() );
            if ( idCorrHumModified )
            {
                // NUMERIC is used for long columns, VARCHAR for strings, TIMESTAMP for dates and
                // DOUBLE for the TBS and TBH columns when binding SQL NULL.
                if ( idCorrHumNull )
                    ps.setNull( iIndex, Types.NUMERIC );
                else
                    ps.setLong( iIndex, idCorrHum );
                ++iIndex;
            }
            if ( updateProgramModified )
            {
                if ( updateProgramNull )
                    ps.setNull( iIndex, Types.VARCHAR );
                else
                    ps.setString( iIndex, updateProgram );
                ++iIndex;
            }
            if ( updateUserModified )
            {
                if ( updateUserNull )
                    ps.setNull( iIndex, Types.VARCHAR );
                else
                    ps.setString( iIndex, updateUser );
                ++iIndex;
            }
            if ( createDateTsModified )
            {
                if ( createDateTsNull )
                    ps.setNull( iIndex, Types.TIMESTAMP );
                else
                    ps.setTimestamp( iIndex, createDateTs );
                ++iIndex;
            }
            if ( updateDateTsModified )
            {
                if ( updateDateTsNull )
                    ps.setNull( iIndex, Types.TIMESTAMP );
                else
                    ps.setTimestamp( iIndex, updateDateTs );
                ++iIndex;
            }
            if ( idPafuPresupuestoModified )
            {
                if ( idPafuPresupuestoNull )
                    ps.setNull( iIndex, Types.NUMERIC );
                else
                    ps.setLong( iIndex, idPafuPresupuesto );
                ++iIndex;
            }
            if ( tbsModified )
            {
                if ( tbsNull )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbs );
                ++iIndex;
            }
            if ( tbh1Modified )
            {
                if ( tbh1Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh1 );
                ++iIndex;
            }
            if ( tbh2Modified )
            {
                if ( tbh2Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh2 );
                ++iIndex;
            }
            if ( tbh3Modified )
            {
                if ( tbh3Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh3 );
                ++iIndex;
            }
            if ( tbh4Modified )
            {
                if ( tbh4Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh4 );
                ++iIndex;
            }
            if ( tbh5Modified )
            {
                if ( tbh5Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh5 );
                ++iIndex;
            }
            if ( tbh6Modified )
            {
                if ( tbh6Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh6 );
                ++iIndex;
            }
            if ( tbh7Modified )
            {
                if ( tbh7Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh7 );
                ++iIndex;
            }
            if ( tbh8Modified )
            {
                if ( tbh8Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh8 );
                ++iIndex;
            }
            if ( tbh9Modified )
            {
                if ( tbh9Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh9 );
                ++iIndex;
            }
            if ( tbh10Modified )
            {
                if ( tbh10Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh10 );
                ++iIndex;
            }
            if ( tbh11Modified )
            {
                if ( tbh11Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh11 );
                ++iIndex;
            }
            if ( tbh12Modified )
            {
                if ( tbh12Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh12 );
                ++iIndex;
            }
            if ( tbh13Modified )
            {
                if ( tbh13Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh13 );
                ++iIndex;
            }
            if ( tbh14Modified )
            {
                if ( tbh14Null )
                    ps.setNull( iIndex, Types.DOUBLE );
                else
                    ps.setDouble( iIndex, tbh14 );
                ++iIndex;
            }
            // By this point iIndex equals the number of modified columns plus one, which is the
            // position of the OPTIMIST_LOCK placeholder.
            ps.setLong( iIndex, 1 );
            // The field is set to 1 before executeUpdate. If the statement fails, the object
            // already holds version 1 and its modified flags stay set.
            setOptimistLock( 1 );
            ps.executeUpdate();
        }
        finally
        {
            // Runs on both success and failure, so the statement is closed even when executeUpdate
            // throws.
            if ( ps != null )
                ps.close();
        }
        // Reached only after a successful executeUpdate. On an exception the flags remain set, so
        // a retry writes the same columns.
        resetModifiedFlags();
        // Always returns true; failures surface as SQLException instead.
        return true;
    } 

    /**
     * Ignores the modified flags and binds all twenty-two placeholders of SQL_INSERT_ALL. Each
     * null flag alone decides between SQL NULL and the stored value.
     */
    public boolean insertAll( Connection _connection ) throws SQLException 
    { 
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement( CenopePafuPresupCorrHum.SQL_INSERT_ALL );
            // The bind order must follow the column list in SQL_INSERT_ALL exactly, from
            // ID_CORR_HUM through TBH14 and then OPTIMIST_LOCK.
            if ( idCorrHumNull )
                ps.setNull( iIndex, Types.NUMERIC );
            else
                ps.setLong( iIndex, idCorrHum );
            ++iIndex;
            if ( updateProgramNull )
                ps.setNull( iIndex, Types.VARCHAR );
            else
                ps.setString( iIndex, updateProgram );
            ++iIndex;
            if ( updateUserNull )
                ps.setNull( iIndex, Types.VARCHAR );
            else
                ps.setString( iIndex, updateUser );
            ++iIndex;
            if ( createDateTsNull )
                ps.setNull( iIndex, Types.TIMESTAMP );
            else
                ps.setTimestamp( iIndex, new java.sql.Timestamp(createDateTs.getTime()) );
            ++iIndex;
            if ( updateDateTsNull )
                ps.setNull( iIndex, Types.TIMESTAMP );
            else
                ps.setTimestamp( iIndex, new java.sql.Timestamp(updateDateTs.getTime()) );
            ++iIndex;
            if ( idPafuPresupuestoNull )
                ps.setNull( iIndex, Types.NUMERIC );
            else
                ps.setLong( iIndex, idPafuPresupuesto );
            ++iIndex;
            if ( tbsNull )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbs );
            ++iIndex;
            if ( tbh1Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh1 );
            ++iIndex;
            if ( tbh2Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh2 );
            ++iIndex;
            if ( tbh3Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh3 );
            ++iIndex;
            if ( tbh4Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh4 );
            ++iIndex;
            if ( tbh5Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh5 );
            ++iIndex;
            if ( tbh6Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh6 );
            ++iIndex;
            if ( tbh7Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh7 );
            ++iIndex;
            if ( tbh8Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh8 );
            ++iIndex;
            if ( tbh9Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh9 );
            ++iIndex;
            if ( tbh10Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh10 );
            ++iIndex;
            if ( tbh11Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh11 );
            ++iIndex;
            if ( tbh12Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh12 );
            ++iIndex;
            if ( tbh13Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh13 );
            ++iIndex;
            if ( tbh14Null )
                ps.setNull( iIndex, Types.DOUBLE );
            else
                ps.setDouble( iIndex, tbh14 );
            ++iIndex;
            // Position 22 is OPTIMIST_LOCK, which every new row starts at 1.
            ps.setLong( iIndex, 1 );
            // As in insert, the field takes version 1 before the statement runs.
            setOptimistLock( 1 );
            ps.executeUpdate();
        }
        finally
        {
            if ( ps != null )
                ps.close();
        }
        // On success no column is pending, so an immediate update would do nothing.
        resetModifiedFlags();
        return true;
    } 

    /**
     * Writes the modified columns plus a new version, matched on the key and the old version. With
     * optimistLock 5 and only TBS modified, the SQL is "UPDATE CENOPE_PAFU_PRESUP_CORR_HUM SET
     * TBS=?,OPTIMIST_LOCK=? WHERE ID_CORR_HUM=? AND OPTIMIST_LOCK=?" and binds tbs, 6, idCorrHum
     * and 5.
     */
    public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer  strSet = new StringBuffer( 270 );
        char cFirstTime = ' ';
        // Stays false when no column is modified. In that case no statement runs, the version is
        // left unchanged and the method still returns true.
        boolean hasColumnToUpdate = false;
        // Starts at 1 but is replaced by the computed next version before any binding.
        long lNextOptimistLock = 1;
        if ( idCorrHumModified )
        {
            strSet.append( cFirstTime ).append( "ID_CORR_HUM" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( updateProgramModified )
        {
            strSet.append( cFirstTime ).append( "UPDATE_PROGRAM" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( updateUserModified )
        {
            strSet.append( cFirstTime ).append( "UPDATE_USER" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( createDateTsModified )
        {
            strSet.append( cFirstTime ).append( "CREATE_DATE_TS" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( updateDateTsModified )
        {
            strSet.append( cFirstTime ).append( "UPDATE_DATE_TS" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( idPafuPresupuestoModified )
        {
            strSet.append( cFirstTime ).append( "ID_PAFU_PRESUPUESTO" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbsModified )
        {
            strSet.append( cFirstTime ).append( "TBS" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh1Modified )
        {
            strSet.append( cFirstTime ).append( "TBH1" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh2Modified )
        {
            strSet.append( cFirstTime ).append( "TBH2" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh3Modified )
        {
            strSet.append( cFirstTime ).append( "TBH3" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh4Modified )
        {
            strSet.append( cFirstTime ).append( "TBH4" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh5Modified )
        {
            strSet.append( cFirstTime ).append( "TBH5" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh6Modified )
        {
            strSet.append( cFirstTime ).append( "TBH6" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh7Modified )
        {
            strSet.append( cFirstTime ).append( "TBH7" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh8Modified )
        {
            strSet.append( cFirstTime ).append( "TBH8" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh9Modified )
        {
            strSet.append( cFirstTime ).append( "TBH9" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh10Modified )
        {
            strSet.append( cFirstTime ).append( "TBH10" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh11Modified )
        {
            strSet.append( cFirstTime ).append( "TBH11" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh12Modified )
        {
            strSet.append( cFirstTime ).append( "TBH12" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh13Modified )
        {
            strSet.append( cFirstTime ).append( "TBH13" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( tbh14Modified )
        {
            strSet.append( cFirstTime ).append( "TBH14" ).append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // Always appended, but used only when some other column was modified, because the version
        // alone never triggers a statement.
        strSet.append( cFirstTime ).append( "OPTIMIST_LOCK" ).append( "=?" );
        if ( hasColumnToUpdate )
        {
            // The 79 covers the fixed UPDATE and WHERE text.
            StringBuffer strSentence = new StringBuffer( 79 + strSet.length());
            strSentence.append( "UPDATE CENOPE_PAFU_PRESUP_CORR_HUM SET " )
                .append(strSet).append(" WHERE ID_CORR_HUM=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if(idCorrHumModified)
                {
                    if (idCorrHumNull)
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    else
                        psUpdate.setLong( iIndex, idCorrHum );
                    ++iIndex;
                }
                if(updateProgramModified)
                {
                    if (updateProgramNull)
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    else
                        psUpdate.setString( iIndex, updateProgram );
                    ++iIndex;
                }
                if(updateUserModified)
                {
                    if (updateUserNull)
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    else
                        psUpdate.setString( iIndex, updateUser );
                    ++iIndex;
                }
                if(createDateTsModified)
                {
                    if (createDateTsNull)
                        psUpdate.setNull( iIndex, Types.TIMESTAMP );
                    else
                        psUpdate.setTimestamp( iIndex, createDateTs );
                    ++iIndex;
                }
                if(updateDateTsModified)
                {
                    if (updateDateTsNull)
                        psUpdate.setNull( iIndex, Types.TIMESTAMP );
                    else
                        psUpdate.setTimestamp( iIndex, updateDateTs );
                    ++iIndex;
                }
                if(idPafuPresupuestoModified)
                {
                    if (idPafuPresupuestoNull)
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    else
                        psUpdate.setLong( iIndex, idPafuPresupuesto );
                    ++iIndex;
                }
                if(tbsModified)
                {
                    if (tbsNull)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbs );
                    ++iIndex;
                }
                if(tbh1Modified)
                {
                    if (tbh1Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh1 );
                    ++iIndex;
                }
                if(tbh2Modified)
                {
                    if (tbh2Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh2 );
                    ++iIndex;
                }
                if(tbh3Modified)
                {
                    if (tbh3Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh3 );
                    ++iIndex;
                }
                if(tbh4Modified)
                {
                    if (tbh4Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh4 );
                    ++iIndex;
                }
                if(tbh5Modified)
                {
                    if (tbh5Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh5 );
                    ++iIndex;
                }
                if(tbh6Modified)
                {
                    if (tbh6Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh6 );
                    ++iIndex;
                }
                if(tbh7Modified)
                {
                    if (tbh7Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh7 );
                    ++iIndex;
                }
                if(tbh8Modified)
                {
                    if (tbh8Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh8 );
                    ++iIndex;
                }
                if(tbh9Modified)
                {
                    if (tbh9Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh9 );
                    ++iIndex;
                }
                if(tbh10Modified)
                {
                    if (tbh10Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh10 );
                    ++iIndex;
                }
                if(tbh11Modified)
                {
                    if (tbh11Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh11 );
                    ++iIndex;
                }
                if(tbh12Modified)
                {
                    if (tbh12Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh12 );
                    ++iIndex;
                }
                if(tbh13Modified)
                {
                    if (tbh13Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh13 );
                    ++iIndex;
                }
                if(tbh14Modified)
                {
                    if (tbh14Null)
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    else
                        psUpdate.setDouble( iIndex, tbh14 );
                    ++iIndex;
                }
                // The version wraps within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or anything
                // larger becomes 1. A version of 0, left by setNullOptimistLock, becomes 1.
                if ( optimistLock < 99 )
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                // This binds the SET placeholder for OPTIMIST_LOCK, which directly follows the
                // modified columns.
                psUpdate.setLong( iIndex, lNextOptimistLock );
                ++iIndex;
                // The key in the WHERE clause is the current field value, even when ID_CORR_HUM is
                // also being changed in the SET list.
                psUpdate.setLong( iIndex, idCorrHum );
                ++iIndex;
                // This is the old version. If another writer has advanced it since this object was
                // loaded, no row matches.
                psUpdate.setLong( iIndex, optimistLock );
                // Zero rows means the row is gone or its version has changed. The exception leaves
                // this object's version and flags untouched, so the caller can read the row again
                // before retrying.
                if(psUpdate.executeUpdate() == 0 )
                    throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PAFU_PRESUP_CORR_HUM" );
            }
            finally
            {
                if(psUpdate != null)
                    psUpdate.close();
            }
            // Only after a matched update does the object take the new version, so a second update
            // in a row matches the value just written.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    } 

    /**
     * Binds the key and version fields directly, without checking their null flags. If no row
     * matches the pair, it throws GcgcCorruptedRegisterException, whose message text speaks of
     * updated rows.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(CenopePafuPresupCorrHum.SQL_DELETE);
            ps.setLong( iIndex, idCorrHum );
            ++iIndex;
            ps.setLong( iIndex, optimistLock );
            if ( ps.executeUpdate() == 0 )
                throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PAFU_PRESUP_CORR_HUM" );
        }
        finally
        {
            if(ps != null)
                ps.close();
        }
        // The object keeps its values after the row is removed. Marking everything modified means
        // a later insert writes the full row back.
        setModifiedFlags();
        return true;
    } 

    /**
     * Looks up one row by key and returns a loaded object, or null when no row has that key.
     * Closing the statement also closes its ResultSet under JDBC rules.
     */
    public static CenopePafuPresupCorrHum read(Connection _connection,long _idCorrHum) throws SQLException
    {
        CenopePafuPresupCorrHum refCenopePafuPresupCorrHum = new CenopePafuPresupCorrHum();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(CenopePafuPresupCorrHum.SQL_READ);
        ps.setLong( iIndex, _idCorrHum );
        ++iIndex;
        rs = ps.executeQuery();
        // Only the first row is loaded, since the lookup is by the key column.
        if(rs.next())
            refCenopePafuPresupCorrHum.loadResultSet(rs);
        else
            refCenopePafuPresupCorrHum = null;
        ps.close();
        return refCenopePafuPresupCorrHum;
    }

    /**
     * Reads the ResultSet's current row by column name and must be called after next() has
     * returned true. wasNull() after each getter sets the null flags; a null numeric column reads
     * back as 0.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        idCorrHum = _rs.getLong( "ID_CORR_HUM" );
        idCorrHumNull = _rs.wasNull();
        updateProgram = _rs.getString( "UPDATE_PROGRAM" );
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString( "UPDATE_USER" );
        updateUserNull = _rs.wasNull();
        // Reads the column twice. The wasNull() call below reflects the last read, which is this
        // same column in either branch, so the flag comes out right.
        if ( _rs.getTimestamp("CREATE_DATE_TS") != null )
        	createDateTs = _rs.getTimestamp( "CREATE_DATE_TS" );
        else
        	createDateTs = null;
        createDateTsNull = _rs.wasNull();
        if ( _rs.getTimestamp("UPDATE_DATE_TS") != null )
        	updateDateTs = _rs.getTimestamp( "UPDATE_DATE_TS" );
        else
        	updateDateTs = null;
        updateDateTsNull = _rs.wasNull();
        // The version read here is what the next update or delete places in its WHERE clause.
        optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
        optimistLockNull = _rs.wasNull();
        idPafuPresupuesto = _rs.getLong( "ID_PAFU_PRESUPUESTO" );
        idPafuPresupuestoNull = _rs.wasNull();
        tbs = _rs.getDouble( "TBS" );
        tbsNull = _rs.wasNull();
        tbh1 = _rs.getDouble( "TBH1" );
        tbh1Null = _rs.wasNull();
        tbh2 = _rs.getDouble( "TBH2" );
        tbh2Null = _rs.wasNull();
        tbh3 = _rs.getDouble( "TBH3" );
        tbh3Null = _rs.wasNull();
        tbh4 = _rs.getDouble( "TBH4" );
        tbh4Null = _rs.wasNull();
        tbh5 = _rs.getDouble( "TBH5" );
        tbh5Null = _rs.wasNull();
        tbh6 = _rs.getDouble( "TBH6" );
        tbh6Null = _rs.wasNull();
        tbh7 = _rs.getDouble( "TBH7" );
        tbh7Null = _rs.wasNull();
        tbh8 = _rs.getDouble( "TBH8" );
        tbh8Null = _rs.wasNull();
        tbh9 = _rs.getDouble( "TBH9" );
        tbh9Null = _rs.wasNull();
        tbh10 = _rs.getDouble( "TBH10" );
        tbh10Null = _rs.wasNull();
        tbh11 = _rs.getDouble( "TBH11" );
        tbh11Null = _rs.wasNull();
        tbh12 = _rs.getDouble( "TBH12" );
        tbh12Null = _rs.wasNull();
        tbh13 = _rs.getDouble( "TBH13" );
        tbh13Null = _rs.wasNull();
        tbh14 = _rs.getDouble( "TBH14" );
        tbh14Null = _rs.wasNull();
        // Clearing the flags makes a freshly loaded object write nothing until one of its setters
        // is called.
        resetModifiedFlags();
    }

    /**
     * Builds the SELECT by inserting _where and _sort unchanged, so they must be finished SQL
     * fragments. For example, "TBS > 0" and "ID_CORR_HUM" give "SELECT * FROM
     * CENOPE_PAFU_PRESUP_CORR_HUM WHERE TBS > 0  ORDER BY ID_CORR_HUM ". A null or blank fragment
     * is skipped, and no matching row gives an empty Vector.
     */
    public static Vector search(Connection _connection,String _where,String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_HUM ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Vector myCenopePafuPresupCorrHumes = new Vector();
        // Every matching row is loaded into memory at once. searchIterator is the streaming
        // alternative.
        while( ls_rs.next())
        {
            CenopePafuPresupCorrHum myCenopePafuPresupCorrHum = new CenopePafuPresupCorrHum();
            myCenopePafuPresupCorrHum.loadResultSet(ls_rs);
            myCenopePafuPresupCorrHumes.addElement(myCenopePafuPresupCorrHum);
        }
        // The result set and statement are closed only after all rows have been copied into
        // objects.
        ls_rs.close();
        myStatement.close();
        return myCenopePafuPresupCorrHumes;
    }

    /**
     * Builds the same query as search but returns a lazy iterator that owns the open Statement and
     * ResultSet. The caller must call close() on the iterator to release them.
     */
    public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CORR_HUM ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        // The iterator's constructor already advances to the first row, so hasNext is ready as
        // soon as this returns.
        ISQLIterator itCenopePafuPresupCorrHumes = new SQLIterator(ls_rs);
        return itCenopePafuPresupCorrHumes;
    }

    /**
     * Counts the rows matching _where, or all rows when _where is null or blank.
     */
    public static long countByCriteria( Connection _connection, String _where ) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_CORR_HUM ";
        if ( _where != null && _where.trim().length() > 0 )
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        // COUNT(*) without GROUP BY always yields exactly one row, so the single next() lands on
        // it.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * The column name is concatenated into the SQL unchanged; the public sum methods pass only
     * fixed names. SUM without GROUP BY yields one row, and a NULL total from no matching rows
     * reads back as 0 through getDouble.
     */
    private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_CORR_HUM ";
        if ( _where != null && _where.trim().length() > 0 )
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs any single-column aggregate named by _function. It returns null when no row comes back
     * or the aggregate is SQL NULL.
     */
    private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_CORR_HUM ";
        if ( _where != null && _where.trim().length() > 0 )
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Object obj_result = null;
        if ( ls_rs.next() )
        {
            obj_result = ls_rs.getObject( "CALCULATION" );
            // A BigDecimal result becomes a Double, and a Timestamp becomes a java.sql.Date built
            // from the same milliseconds. Any other type is returned as the driver gives it.
            if ( obj_result instanceof BigDecimal )
                obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
            else if ( obj_result instanceof Timestamp )
              obj_result = new Date( ((Timestamp)obj_result).getTime() );
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * The column name comes from the caller and goes into the SQL unchanged. The result type
     * follows functionByCriteria's conversions.
     */
    public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
    {
        return functionByCriteria( _connection, _where, _columnName, "MAX" );
    }

    /**
     * Same as maxByCriteria but with MIN.
     */
    public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
    {
        return functionByCriteria( _connection, _where, _columnName, "MIN" );
    }

    /**
     * Takes the next value of the CENOPE_SEQ_PAFU_PRESUP_CORR_H sequence from DUAL and stores it
     * through setIdCorrHum, which marks the key as modified. If no row comes back, idCorrHum is
     * left unchanged.
     */
    public void newId( Connection _connection ) throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery( "SELECT CENOPE_SEQ_PAFU_PRESUP_CORR_H.NEXTVAL FROM DUAL" );
            if ( rs.next() )
                setIdCorrHum( rs.getLong( 1 ) );
            // The result set is closed here only on the success path; the finally block closes the
            // statement in every case.
            rs.close();
        }
        finally
        {
            if ( st != null )
                st.close();
        }
    }

    /**
     * Same as newId(Connection), but borrows a connection from the Pool singleton instead of using
     * the caller's.
     */
    public void newId() throws SQLException
    {
        Pool refPool = null;
        Connection conn = null;
        refPool = Pool.getInstance();
        try
        {
            conn = refPool.getConnection();
            newId( conn );
        }
        finally
        {
            // The borrowed connection goes back to the pool whether or not the sequence query
            // succeeds.
            if ( conn != null )
                refPool.freeConnection( conn );
        }
    } 


    /* CLASES SECUNDARIAS */
    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * This is the ResultSet passed in by searchIterator, whose Statement the iterator closes
         * as well.
         */
        ResultSet rs;
        /**
         * Look-ahead flag: true while rs is positioned on a row that next() has not yet returned.
         */
        boolean ne;

        /**
         * Advances once at construction, so an empty result sets ne to false before the first
         * hasNext call.
         */
        public SQLIterator( ResultSet _rs ) throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row, then advances to decide the next answer of hasNext. Once the rows
         * run out it throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if ( hasNext() )
            {
                CenopePafuPresupCorrHum myCenopePafuPresupCorrHum = new CenopePafuPresupCorrHum();
                myCenopePafuPresupCorrHum.loadResultSet(rs);
                ne = rs.next();
                return myCenopePafuPresupCorrHum;
            }
            throw new NoSuchElementException();
        }

        /**
         * Takes the Statement from the ResultSet before closing the ResultSet. searchIterator
         * keeps no other reference to that Statement, so this is the only place it is closed.
         */
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    } /* End of SQLIterator class */
}
