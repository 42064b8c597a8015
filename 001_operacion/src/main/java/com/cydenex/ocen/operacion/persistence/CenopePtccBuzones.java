/*
 * Maps one row of table CENOPE_PTCC_BUZONES to an object, holding each column as a value plus a
 * null flag and a modified flag. Setters mark columns modified, insert and update send only the
 * modified columns plus the lock column, and insertAll writes every column. loadResultSet fills an
 * object from a row and clears the flags; read, search and the iterator all build objects through
 * it. OPTIMIST_LOCK drives optimistic locking: inserts write 1, update writes the next value and
 * requires the stored value to match, and delete also requires the match. Static helpers count,
 * sum or apply MAX/MIN over rows chosen by caller-supplied WHERE text, and newId takes the key
 * from a database sequence.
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

/**
 * A new instance starts with every column null and unmodified, so insert on a fresh object writes
 * only CREATE_DATE (defaulted to now) and OPTIMIST_LOCK.
 */
public class CenopePtccBuzones
{
    /**
     * Column order here matches the bind order in insertAll: ID_BUZON through UPDATE_DATE are
     * parameters 1 to 7 and OPTIMIST_LOCK is parameter 8, so reordering either side misaligns the
     * values.
     */
    private  static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_BUZONES(ID_BUZON,COD_BUZON,ID_SECUENCIAL_ELEMENTOS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Used by delete: parameter 1 is the key and parameter 2 the lock value the object holds, so
     * the row is removed only while the stored lock still equals it.
     */
    private  static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_BUZONES WHERE ID_BUZON=? AND OPTIMIST_LOCK=?";
    private  static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_BUZONES WHERE ID_BUZON=?";
    /**
     * Each column is held as three fields: the value, a Null flag that is true while the column is
     * SQL NULL (primitive values then hold 0), and a Modified flag that insert and update read to
     * decide which columns to send.
     */
    private  long idBuzon;
    private  boolean idBuzonNull = true;
    private  boolean idBuzonModified = false;
    private  String codBuzon;
    private  boolean codBuzonNull = true;
    private  boolean codBuzonModified = false;
    private  long idSecuencialElementos;
    private  boolean idSecuencialElementosNull = true;
    private  boolean idSecuencialElementosModified = false;
    /**
     * The lock is never chosen by its Modified flag: insert always writes 1 and update always
     * writes the next value, so optimistLockModified only records that a setter ran.
     */
    private  long optimistLock;
    private  boolean optimistLockNull = true;
    private  boolean optimistLockModified = false;
    private  String updateProgram;
    private  boolean updateProgramNull = true;
    private  boolean updateProgramModified = false;
    private  String updateUser;
    private  boolean updateUserNull = true;
    private  boolean updateUserModified = false;
    /**
     * Both dates are java.sql.Date, but insert, insertAll and update bind them as Timestamps built
     * from getTime(), so any time-of-day part the value carries reaches the database.
     */
    private  Date createDate;
    private  boolean createDateNull = true;
    private  boolean createDateModified = false;
    private  Date updateDate;
    private  boolean updateDateNull = true;
    private  boolean updateDateModified = false;
    public  long getIdBuzon()
    {
        return this.idBuzon;
    }
    public  void setIdBuzon(long _idBuzon)
    {
        this.idBuzon = _idBuzon;
        this.idBuzonModified = true;
        this.idBuzonNull = false;
    }
    /**
     * Stores 0 alongside the null flag; getIdBuzon then returns 0, so callers must check
     * isNullIdBuzon to tell a null key from a real 0.
     */
    public  void setNullIdBuzon()
    {
        this.idBuzon = 0;
        this.idBuzonModified = true;
        this.idBuzonNull = true;
    }
    /**
     * _where is inserted as SQL text after WHERE; a null or blank string sums over the whole
     * table.
     */
    public  static double sumIdBuzon(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_BUZON");
    }
    public  boolean isNullIdBuzon()
    {
        return this.idBuzonNull;
    }
    /**
     * Returns "" both for a null field and for the four-letter text null, so the result alone
     * cannot tell these from a real empty code; isNullCodBuzon reports only a true SQL NULL.
     */
    public  String getCodBuzon()
    {
        if(this.codBuzon == null)
        {
            return("");
        }
        if(this.codBuzon.equals("null"))
        {
            return("");
        }
        return this.codBuzon;
    }
    /**
     * Passing null is the same as setNullCodBuzon, because the null flag is derived from the
     * argument.
     */
    public  void setCodBuzon(String _codBuzon)
    {
        this.codBuzon = _codBuzon;
        this.codBuzonModified = true;
        this.codBuzonNull = (this.codBuzon == null);
    }
    public  void setNullCodBuzon()
    {
        this.codBuzon = null;
        this.codBuzonModified = true;
        this.codBuzonNull = true;
    }
    public  boolean isNullCodBuzon()
    {
        return this.codBuzonNull;
    }
    public  long getIdSecuencialElementos()
    {
        return this.idSecuencialElementos;
    }
    public  void setIdSecuencialElementos(long _idSecuencialElementos)
    {
        this.idSecuencialElementos = _idSecuencialElementos;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = false;
    }
    public  void setNullIdSecuencialElementos()
    {
        this.idSecuencialElementos = 0;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = true;
    }
    public  static double sumIdSecuencialElementos(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }
    public  boolean isNullIdSecuencialElementos()
    {
        return this.idSecuencialElementosNull;
    }
    /**
     * Holds the lock value last loaded, inserted (1) or written by update; update and delete match
     * the stored row against it.
     */
    public  long getOptimistLock()
    {
        return this.optimistLock;
    }
    public  void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }
    public  void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }
    public  static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public  boolean isNullOptimistLock()
    {
        return this.optimistLockNull;
    }
    /**
     * Like getCodBuzon, maps both null and the text null to "".
     */
    public  String getUpdateProgram()
    {
        if(this.updateProgram == null)
        {
            return("");
        }
        if(this.updateProgram.equals("null"))
        {
            return("");
        }
        return this.updateProgram;
    }
    public  void setUpdateProgram(String _updateProgram)
    {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (this.updateProgram == null);
    }
    public  void setNullUpdateProgram()
    {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }
    public  boolean isNullUpdateProgram()
    {
        return this.updateProgramNull;
    }
    public  String getUpdateUser()
    {
        if(this.updateUser == null)
        {
            return("");
        }
        if(this.updateUser.equals("null"))
        {
            return("");
        }
        return this.updateUser;
    }
    public  void setUpdateUser(String _updateUser)
    {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (this.updateUser == null);
    }
    public  void setNullUpdateUser()
    {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }
    public  boolean isNullUpdateUser()
    {
        return this.updateUserNull;
    }
    /**
     * Returns the stored reference as held in the field.
     */
    public  Date getCreateDate()
    {
        return this.createDate;
    }
    /**
     * Stores the value as given, with no call to SQLLanguageHelper, unlike setUpdateDate.
     */
    public  void setCreateDate(Date _createDate)
    {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }
    /**
     * Has the same effect as setCreateDate.
     */
    public  void setCreateDateExtended(Date _createDate)
    {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }
    public  void setNullCreateDate()
    {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }
    public  boolean isNullCreateDate()
    {
        return this.createDateNull;
    }
    public  Date getUpdateDate()
    {
        return this.updateDate;
    }
    /**
     * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing, unlike
     * setUpdateDateExtended, which stores it as given; the null flag is taken from the helper's
     * result, not from the argument.
     */
    public  void setUpdateDate(Date _updateDate)
    {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null);
    }
    public  void setUpdateDateExtended(Date _updateDate)
    {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null);
    }
    public  void setNullUpdateDate()
    {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }
    public  boolean isNullUpdateDate()
    {
        return this.updateDateNull;
    }
    /**
     * Rebuilds the object through the setters, so every column of the copy is marked modified and
     * a later insert on it writes all columns. String columns are read through the getters, so a
     * stored text null becomes "" in the copy.
     */
    public  CenopePtccBuzones copy()
    {
        CenopePtccBuzones newObj=new CenopePtccBuzones();
        if(this.idBuzonNull)
        {
            newObj.setNullIdBuzon();
        }
        else
        {
            newObj.setIdBuzon(getIdBuzon());
        }
        if(this.codBuzonNull)
        {
            newObj.setNullCodBuzon();
        }
        else
        {
            newObj.setCodBuzon(getCodBuzon());
        }
        if(this.idSecuencialElementosNull)
        {
            newObj.setNullIdSecuencialElementos();
        }
        else
        {
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }
        if(this.optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }
        if(this.updateProgramNull)
        {
            newObj.setNullUpdateProgram();
        }
        else
        {
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if(this.updateUserNull)
        {
            newObj.setNullUpdateUser();
        }
        else
        {
            newObj.setUpdateUser(getUpdateUser());
        }
        if(this.createDateNull)
        {
            newObj.setNullCreateDate();
        }
        else
        {
            newObj.setCreateDate(getCreateDate());
        }
        if(this.updateDateNull)
        {
            newObj.setNullUpdateDate();
        }
        else
        {
            // The Extended setter keeps the date exactly as stored rather than passing it through
            // SQLLanguageHelper again.
            newObj.setUpdateDateExtended(getUpdateDate());
        }
        return newObj;
    }
    /**
     * Called after a successful insert, insertAll, update or load, so the object reads as matching
     * the stored row and a later update sends only columns changed afterwards.
     */
    protected  void resetModifiedFlags()
    {
        this.idBuzonModified = false;
        this.codBuzonModified = false;
        this.idSecuencialElementosModified = false;
        this.optimistLockModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
    }
    /**
     * Called by delete, so an object whose row was removed can be written back with insert
     * carrying every column.
     */
    protected  void setModifiedFlags()
    {
        this.idBuzonModified = true;
        this.codBuzonModified = true;
        this.idSecuencialElementosModified = true;
        this.optimistLockModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
    }
    /**
     * Builds an INSERT naming only modified columns, binds values in the same order, and always
     * adds OPTIMIST_LOCK=1. Example: after setIdBuzon(7) and setCodBuzon("A1") on a fresh object,
     * CREATE_DATE is defaulted and the text becomes INSERT INTO CENOPE_PTCC_BUZONES(
     * "ID_BUZON","COD_BUZON","CREATE_DATE","OPTIMIST_LOCK") VALUES ( ?,?,?,?).
     */
    public  boolean insert(Connection _connection)
        throws SQLException
    {
        StringBuffer strColumns=new StringBuffer(124);
        StringBuffer strValues=new StringBuffer(24);
        // Separator for the next column: a space before the first one and a comma after it, which
        // keeps the lists free of a leading comma.
        char cFirstTime=' ';
        // An unset create date defaults to the current time; going through setCreateDate also
        // marks the column modified, so the block below includes it.
        if(!this.createDateModified)
        {
            setCreateDate(new Date(System.currentTimeMillis()));
        }
        if(idBuzonModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_BUZON");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(codBuzonModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_BUZON");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(idSecuencialElementosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(createDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always the last column, so its placeholder is bound after every
        // optional one.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 43 is only the initial capacity; the buffer grows if the text is longer.
        StringBuffer strSentence=new StringBuffer(43+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_BUZONES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // iIndex advances only for columns appended above, so each block here must mirror the one
        // that built the column list, in the same order.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if(this.idBuzonModified)
            {
                if(this.idBuzonNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idBuzon);
                }
                iIndex++;
            }
            if(this.codBuzonModified)
            {
                if(this.codBuzonNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codBuzon);
                }
                iIndex++;
            }
            if(this.idSecuencialElementosModified)
            {
                if(this.idSecuencialElementosNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idSecuencialElementos);
                }
                iIndex++;
            }
            if(this.updateProgramModified)
            {
                if(this.updateProgramNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.updateProgram);
                }
                iIndex++;
            }
            if(this.updateUserModified)
            {
                if(this.updateUserNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.updateUser);
                }
                iIndex++;
            }
            if(this.createDateModified)
            {
                if(this.createDateNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    // Widening to a Timestamp keeps the time part of the date.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
                }
                iIndex++;
            }
            if(this.updateDateModified)
            {
                if(this.updateDateNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1);
            // The in-memory lock becomes 1 before execution; if executeUpdate throws, the object
            // keeps lock 1 while its modified flags stay set.
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if(ps != null)
            {
                ps.close();
            }
        }
        // Reached only when executeUpdate did not throw, so the flags are cleared only for a
        // written row.
        resetModifiedFlags();
        return true;
    }
    /**
     * Writes every column through SQL_INSERT_ALL regardless of the modified flags, sending NULL
     * for each column whose null flag is set; unlike insert, it does not default CREATE_DATE.
     */
    public  boolean insertAll(Connection _connection)
        throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if(this.idBuzonNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idBuzon);
            }
            iIndex++;
            if(this.codBuzonNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codBuzon);
            }
            iIndex++;
            if(this.idSecuencialElementosNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idSecuencialElementos);
            }
            iIndex++;
            if(this.updateProgramNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.updateProgram);
            }
            iIndex++;
            if(this.updateUserNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.updateUser);
            }
            iIndex++;
            if(this.createDateNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
            }
            iIndex++;
            if(this.updateDateNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
            }
            iIndex++;
            // Parameter 8 is the lock, always 1 for a new row.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if(ps != null)
            {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }
    /**
     * Builds SET from the modified columns plus the next lock value and matches the row by
     * ID_BUZON and the current lock. When nothing is modified, no statement runs, the lock is
     * unchanged and true is still returned.
     */
    public  boolean update(Connection _connection)
        throws SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        StringBuffer strSet=new StringBuffer(140);
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        long lNextOptimistLock=1;
        if(idBuzonModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_BUZON");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }
        if(codBuzonModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_BUZON");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }
        if(idSecuencialElementosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }
        if(updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }
        if(updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }
        if(createDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }
        if(updateDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }
        // The lock assignment is appended even when no other column is modified, but the statement
        // runs only if hasColumnToUpdate is true.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if(hasColumnToUpdate)
        {
            StringBuffer strSentence=new StringBuffer(68+strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_BUZONES SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_BUZON=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex=1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if(idBuzonModified)
                {
                    if(idBuzonNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idBuzon);
                    }
                    iIndex++;
                }
                if(codBuzonModified)
                {
                    if(codBuzonNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codBuzon);
                    }
                    iIndex++;
                }
                if(idSecuencialElementosModified)
                {
                    if(idSecuencialElementosNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    }
                    iIndex++;
                }
                if(updateProgramModified)
                {
                    if(updateProgramNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }
                if(updateUserModified)
                {
                    if(updateUserNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }
                if(createDateModified)
                {
                    if(createDateNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    }
                    iIndex++;
                }
                if(updateDateModified)
                {
                    if(updateDateNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                    }
                    iIndex++;
                }
                // The lock counts from 1 to 99 and wraps: a held 5 is written as 6, and a held 99
                // is written as 1.
                if(optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE parameters follow the SET ones: the key field and the lock value the
                // object held before this update.
                psUpdate.setLong(iIndex, idBuzon);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero affected rows means no row has this key with this lock value; the exception
                // leaves the object's lock and modified flags as they were.
                if(psUpdate.executeUpdate()==0)
                {
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_BUZONES");
                }
            }
            finally
            {
                if(psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            // The new lock is recorded only after success, so the next update matches the value
            // just written.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    /**
     * Removes the row only if both key and lock still match, and raises
     * GcgcCorruptedRegisterException when no row is affected. On success every column is flagged
     * modified again, so the object can be re-inserted with all its values.
     */
    public  boolean delete(Connection _connection)
        throws SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex=1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idBuzon);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if(ps.executeUpdate()==0)
            {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_BUZONES");
            }
        }
        finally
        {
            if(ps != null)
            {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }
    /**
     * Returns null when no row has the key; otherwise returns an object loaded by loadResultSet
     * with cleared modified flags.
     */
    public  static CenopePtccBuzones read(Connection _connection, long _idBuzon)
        throws SQLException
    {
        CenopePtccBuzones refCenopePtccBuzones = new CenopePtccBuzones();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_BUZONES WHERE ID_BUZON=?");
        ps.setLong(iIndex, _idBuzon);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if(rs.next())
        {
            refCenopePtccBuzones.loadResultSet(rs);
        }
        else
        {
            refCenopePtccBuzones = null;
        }
        ps.close();
        return refCenopePtccBuzones;
    }
    /**
     * Reads the current row of _rs without moving the cursor, so callers position it with next()
     * first. Each wasNull call must directly follow its getter, because it reports only the most
     * recent read.
     */
    public  void loadResultSet(ResultSet _rs)
        throws SQLException
    {
        this.idBuzon = _rs.getLong("ID_BUZON");
        this.idBuzonNull = _rs.wasNull();
        this.codBuzon = _rs.getString("COD_BUZON");
        this.codBuzonNull = _rs.wasNull();
        this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        this.idSecuencialElementosNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        // getDate is called twice here; the wasNull check below reflects the second call, which
        // reads the same column, and the value is rewrapped in a new java.sql.Date from its
        // milliseconds.
        if(_rs.getDate("CREATE_DATE")!=null)
        {
            this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        }
        else
        {
            this.createDate = null;
        }
        this.createDateNull = _rs.wasNull();
        if(_rs.getDate("UPDATE_DATE")!=null)
        {
            this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        }
        else
        {
            this.updateDate = null;
        }
        this.updateDateNull = _rs.wasNull();
        // Loaded values match the database, so no column is left marked modified.
        resetModifiedFlags();
    }
    /**
     * _where and _sort are appended as SQL text, and a null or blank value leaves its clause out,
     * returning all rows in no set order. The whole result is loaded into the Vector before the
     * statement is closed.
     */
    public  static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PTCC_BUZONES ";
        if((_where != null)&&(_where.trim().length()>0))
        {
            query = query+"WHERE " + _where + " ";
        }
        if((_sort != null)&&(_sort.trim().length()>0))
        {
            query = query+" ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePtccBuzoneses = new Vector();
        while(ls_rs.next())
        {
            CenopePtccBuzones myCenopePtccBuzones = new CenopePtccBuzones();
            myCenopePtccBuzones.loadResultSet(ls_rs);
            myCenopePtccBuzoneses.addElement(myCenopePtccBuzones);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePtccBuzoneses;
    }
    /**
     * Unlike search, leaves the Statement and ResultSet open for the returned iterator; the caller
     * reads rows with next() and must call close() on the iterator to release both.
     */
    public  static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PTCC_BUZONES ";
        if((_where != null)&&(_where.trim().length()>0))
        {
            query = query+"WHERE " + _where + " ";
        }
        if((_sort != null)&&(_sort.trim().length()>0))
        {
            query = query+" ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePtccBuzoneses = new SQLIterator(ls_rs);
        return itCenopePtccBuzoneses;
    }
    /**
     * COUNT(*) always yields one row, so the single next() positions on it; a null or blank _where
     * counts the whole table.
     */
    public  static long countByCriteria(Connection _connection, String _where)
        throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_BUZONES ";
        if((_where != null)&&(_where.trim().length()>0))
        {
            query = query+"WHERE " + _where + " ";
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
     * _columnName is placed directly into the SQL. When SUM is SQL NULL, as over zero rows,
     * getDouble returns 0, so no matching rows and a true zero sum both give 0.0.
     */
    private  static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_BUZONES ";
        if((_where!=null)&&(_where.trim().length()>0))
        {
            query = query+"WHERE " + _where + " ";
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
     * Applies the named aggregate to one column and normalises the result: BigDecimal becomes
     * Double, Timestamp becomes java.sql.Date, and other types pass unchanged. The result is null
     * when the aggregate is SQL NULL or no row comes back.
     */
    private  static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_BUZONES ";
        if((_where!=null)&&(_where.trim().length()>0))
        {
            query = query+"WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if(ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");

            if(obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else
            {
                if(obj_result instanceof Timestamp)
                {
                    obj_result = new Date(((Timestamp)obj_result).getTime());
                }
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    public  static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    public  static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    /**
     * Takes the next value of sequence CENOPE_SEQ_PTCC_BUZONES and stores it through setIdBuzon,
     * which marks the key modified so the next insert includes it. If the query returns no row,
     * the key is left as it was.
     */
    public  void newId(Connection _connection)
        throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_PTCC_BUZONES.NEXTVAL FROM DUAL");
            if(rs.next())
            {
                setIdBuzon(rs.getLong(1));
            }
            rs.close();
        }
        finally
        {
            // Closing the Statement also releases its ResultSet when the query or read throws
            // before rs.close() runs.
            if((st != null))
            {
                st.close();
            }
        }
    }
    /**
     * Borrows a connection from the shared Pool for the sequence query and always hands it back,
     * even when the query throws.
     */
    public  void newId()
        throws SQLException
    {
        Pool refPool=Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if(conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }
    /**
     * Wraps an open ResultSet with a one-row look-ahead: ne holds whether the cursor sits on a row
     * not yet returned.
     */
    protected static class SQLIterator
        implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        /**
         * Advances once at construction so that hasNext is correct before the first next(); an
         * empty result gives false at once.
         */
        public SQLIterator(ResultSet _rs)throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }
        @Override
        public  boolean hasNext() throws SQLException
        {
            return ne;
        }
        /**
         * Loads the row under the cursor, then advances and records whether another row exists;
         * calling it after the last row throws NoSuchElementException.
         */
        public  Object next() throws SQLException
        {
            if( hasNext() )
            {
                CenopePtccBuzones myCenopePtccBuzones = new CenopePtccBuzones();
                myCenopePtccBuzones.loadResultSet(rs);
                ne = rs.next();
                return myCenopePtccBuzones;
            }
            else
            {
                throw new NoSuchElementException();
            }
        }
        /**
         * Closes the ResultSet and the Statement that produced it, both of which searchIterator
         * leaves open.
         */
        @Override
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
