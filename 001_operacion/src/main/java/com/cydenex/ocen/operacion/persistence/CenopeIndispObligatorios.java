/*
 * Maps rows of table CENOPE_INDISP_OBLIGATORIOS to objects with eight columns. Each column is held
 * as a value, a null flag and a modified flag. Setters raise the modified flag, so insert and
 * update send only the columns changed since the last load or save, and then clear the flags.
 * OPTIMIST_LOCK is managed inside the class: insert stores 1, update writes the next value while
 * matching the old one, and delete matches it too, so a row changed elsewhere affects zero rows
 * and raises GcgcCorruptedRegisterException. Static search, count and aggregate methods add
 * caller-supplied WHERE and ORDER BY text to the query, newId takes the key from a sequence, and
 * SQLIterator streams rows lazily.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIndispObligatorios
{
    /**
     * Every column uses three fields. The value is meaningful only when the matching Null flag is
     * false. Null flags start true, so a new object reads as all-NULL. Modified flags start false,
     * so insert on a fresh object writes only OPTIMIST_LOCK.
     */
    private long             idIndispObligatorios;
    private boolean          idIndispObligatoriosNull = true;
    private boolean          idIndispObligatoriosModified = false;

    /**
     * Sent to the database as the integers 1 and 0, and read back through getBoolean.
     */
    private boolean          obligatorio;
    private boolean          obligatorioNull = true;
    private boolean          obligatorioModified = false;

    private String           descCampo;
    private boolean          descCampoNull = true;
    private boolean          descCampoModified = false;

    private String           updateProgram;
    private boolean          updateProgramNull = true;
    private boolean          updateProgramModified = false;

    private String           updateUser;
    private boolean          updateUserNull = true;
    private boolean          updateUserModified = false;

    /**
     * Both dates are held as java.sql.Date but bound as Timestamp on write, so any time of day
     * kept in the value reaches the database.
     */
    private java.sql.Date    createDate;
    private boolean          createDateNull = true;
    private boolean          createDateModified = false;

    private java.sql.Date    updateDate;
    private boolean          updateDateNull = true;
    private boolean          updateDateModified = false;

    /**
     * Version counter for optimistic locking. It is assigned by insert, insertAll and update, and
     * is never sent from a caller-set value.
     */
    private long             optimistLock;
    private boolean          optimistLockNull = true;
    private boolean          optimistLockModified = false;

    public CenopeIndispObligatorios()
    {
    }

    public long getIdIndispObligatorios()
    {
        return idIndispObligatorios;
    }

    public void setIdIndispObligatorios(long _idIndispObligatorios)
    {
        idIndispObligatorios = _idIndispObligatorios;
        idIndispObligatoriosModified = true;
        idIndispObligatoriosNull = false;
    }

    /**
     * Zeroes the value but still marks it modified, so the next insert or update binds an SQL NULL
     * for the column instead of skipping it.
     */
    public void setNullIdIndispObligatorios()
    {
        idIndispObligatorios = 0L;
        idIndispObligatoriosModified = true;
        idIndispObligatoriosNull = true;
    }

    /**
     * The caller's filter text is appended after WHERE without change. A null or blank filter sums
     * the whole table.
     */
    public static double sumIdIndispObligatorios(Connection _conn, String _pcs_where) throws SQLException
    {
        return sumByCriteria(_conn, _pcs_where,"ID_INDISP_OBLIGATORIOS");
    }

    public boolean isNullIdIndispObligatorios()
    {
        return idIndispObligatoriosNull;
    }

    public boolean getObligatorio()
    {
        return obligatorio;
    }

    public void setObligatorio(boolean _obligatorio)
    {
        obligatorio = _obligatorio;
        obligatorioModified = true;
        obligatorioNull = false;
    }

    public void setNullObligatorio()
    {
        obligatorio = false;
        obligatorioModified = true;
        obligatorioNull = true;
    }

    /**
     * Rows written by this class hold 1 or 0, so for them the sum equals the number of true rows
     * that match the filter, returned as a double.
     */
    public static double sumObligatorio(Connection _conn, String _pcs_where) throws SQLException
    {
        return sumByCriteria(_conn, _pcs_where,"OBLIGATORIO");
    }

    public boolean isNullObligatorio()
    {
        return obligatorioNull;
    }

    /**
     * Both a Java null and the literal text "null" come back as "", so use isNullDescCampo to tell
     * a NULL column from stored text. Example: a column holding the four letters n-u-l-l reads as
     * "" here while isNullDescCampo returns false.
     */
    public String getDescCampo()
    {
        if (descCampo==null){
            return "";
        }
        if (descCampo.equals("null")){
            return "";
        }
        return descCampo;
    }

    /**
     * The null flag follows the argument, so setDescCampo(null) has the same effect as
     * setNullDescCampo().
     */
    public void setDescCampo(String _descCampo)
    {
        descCampo = _descCampo;
        descCampoModified = true;
        descCampoNull =(descCampo == null);
    }

    public void setNullDescCampo()
    {
        descCampo = null;
        descCampoModified = true;
        descCampoNull = true;
    }

    public boolean isNullDescCampo()
    {
        return descCampoNull;
    }

    /**
     * Same mapping as getDescCampo: a Java null or the text "null" yields "".
     */
    public String getUpdateProgram()
    {
        if (updateProgram==null){
            return "";
        }
        if (updateProgram.equals("null")){
            return "";
        }
        return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull =(updateProgram == null);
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
     * Same mapping as getDescCampo: a Java null or the text "null" yields "".
     */
    public String getUpdateUser()
    {
        if (updateUser==null){
            return "";
        }
        if (updateUser.equals("null")){
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull =(updateUser == null);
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

    public java.sql.Date getCreateDate()
    {
        return createDate;
    }

    /**
     * The value is passed through SQLLanguageHelper.simpleDateWithoutTime, and the null flag is
     * taken from that helper's result, not from the argument.
     */
    public void setCreateDate(java.sql.Date _createDate)
    {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull =(createDate == null);
    }

    /**
     * Stores the argument as given, with no helper call. copy uses this setter so the date in the
     * copy equals the source value.
     */
    public void setCreateDateExtended(java.sql.Date _createDate)
    {
        createDate = _createDate;
        createDateModified = true;
        createDateNull =(createDate == null);
    }

    public void setNullCreateDate()
    {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    public boolean isNullCreateDate()
    {
        return createDateNull;
    }

    public java.sql.Date getUpdateDate()
    {
        return updateDate;
    }

    /**
     * Passes through SQLLanguageHelper.simpleDateWithoutTime like setCreateDate.
     * setUpdateDateExtended keeps the value unchanged.
     */
    public void setUpdateDate(java.sql.Date _updateDate)
    {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull =(updateDate == null);
    }

    public void setUpdateDateExtended(java.sql.Date _updateDate)
    {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull =(updateDate == null);
    }

    public void setNullUpdateDate()
    {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }

    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Callers seldom need this setter, because insert, insertAll and update overwrite the lock
     * themselves, and update compares against the value held here.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _conn, String _pcs_where) throws SQLException
    {
        return sumByCriteria(_conn, _pcs_where,"OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Builds the copy only through setters, so every field of the copy is marked modified whatever
     * the source flags were, and a later insert on the copy writes all columns. Strings are read
     * through the getters, so stored "null" text becomes "" in the copy. Dates go through the
     * Extended setters, so the copy holds the same Date instances as the source.
     */
    public CenopeIndispObligatorios copy()
    {
        CenopeIndispObligatorios newObj = new CenopeIndispObligatorios();
        if(idIndispObligatoriosNull) newObj.setNullIdIndispObligatorios();
        else newObj.setIdIndispObligatorios(getIdIndispObligatorios());
        if(obligatorioNull) newObj.setNullObligatorio();
        else newObj.setObligatorio(getObligatorio());
        if(descCampoNull) newObj.setNullDescCampo();
        else newObj.setDescCampo(getDescCampo());
        if(updateProgramNull) newObj.setNullUpdateProgram();
        else newObj.setUpdateProgram(getUpdateProgram());
        if(updateUserNull) newObj.setNullUpdateUser();
        else newObj.setUpdateUser(getUpdateUser());
        if(createDateNull) newObj.setNullCreateDate();
        else newObj.setCreateDateExtended(getCreateDate());
        if(updateDateNull) newObj.setNullUpdateDate();
        else newObj.setUpdateDateExtended(getUpdateDate());
        if(optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(getOptimistLock());

        return newObj;
    }

    /**
     * Runs after a successful insert, insertAll or update, and after loadResultSet, so that a
     * later update sends only changes made after that point.
     */
    protected void resetModifiedFlags()
    {
        idIndispObligatoriosModified = false;
        obligatorioModified = false;
        descCampoModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
        optimistLockModified = false;
    }

    /**
     * Runs after a successful delete. The in-memory values stay in place and every column counts
     * as changed, so a later insert would write the whole row back.
     */
    protected void setModifiedFlags()
    {
        idIndispObligatoriosModified = true;
        obligatorioModified = true;
        descCampoModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
        optimistLockModified = true;
    }

    /**
     * The column order here must match the bind order in insertAll.
     */
    private static final String SQL_INSERT_ALL
        ="INSERT INTO CENOPE_INDISP_OBLIGATORIOS(ID_INDISP_OBLIGATORIOS,OBLIGATORIO,DESC_CAMPO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

    /**
     * Builds the column list and the placeholder list in step from the modified flags. cFirstTime
     * is a space before the first entry and a comma after it. Example: with only the id and
     * descCampo modified, the statement becomes INSERT INTO CENOPE_INDISP_OBLIGATORIOS(
     * "ID_INDISP_OBLIGATORIOS","DESC_CAMPO","OPTIMIST_LOCK") VALUES ( ?,?,?). Column names here
     * are double-quoted identifiers.
     */
    public boolean insert(Connection _conn) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(127);
        StringBuffer strValues = new StringBuffer(24);
        char cFirstTime = ' ';
        if(idIndispObligatoriosModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INDISP_OBLIGATORIOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(obligatorioModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OBLIGATORIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(descCampoModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESC_CAMPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateProgramModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateUserModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(createDateModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateDateModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended whether or not it was modified. With nothing else modified,
        // the statement inserts only this column.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INDISP_OBLIGATORIOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // Binding must follow the same flag checks and order as the column list, with iIndex
        // moving one step per appended column, or values land in the wrong columns.
        int iIndex = 1;
        try{
            ps = _conn.prepareStatement(strSentence.toString());
            if(idIndispObligatoriosModified){
                if(idIndispObligatoriosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else ps.setLong(iIndex, idIndispObligatorios);
                iIndex++;
            }
            if(obligatorioModified){
                // A NULL boolean is bound as NUMERIC, matching the 1/0 integers used for true and
                // false.
                if(obligatorioNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else if(obligatorio) ps.setInt(iIndex, 1);
                else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if(descCampoModified){
                if(descCampoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, descCampo);
                iIndex++;
            }
            if(updateProgramModified){
                if(updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if(updateUserModified){
                if(updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, updateUser);
                iIndex++;
            }
            if(createDateModified){
                if(createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                iIndex++;
            }
            if(updateDateModified){
                if(updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                iIndex++;
            }
            // The lock is bound to 1, and the in-memory lock is set to 1 before executeUpdate. If
            // the statement then fails, the object already holds 1 but its modified flags are left
            // set.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();

        }finally{
            if (ps != null) ps.close();
        }

        // Reached only when executeUpdate returned without an exception. A failed insert keeps the
        // flags, so a retry sends the same columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * Ignores the modified flags and always binds all eight parameters of SQL_INSERT_ALL. Null
     * columns become typed NULLs and OPTIMIST_LOCK becomes 1.
     */
    public boolean insertAll(Connection _conn) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try{
            ps = _conn.prepareStatement(SQL_INSERT_ALL);
            if(idIndispObligatoriosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, idIndispObligatorios);
            iIndex++;
            if(obligatorioNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setInt(iIndex, (obligatorio) ? 1 : 0);
            iIndex++;
            if(descCampoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, descCampo);
            iIndex++;
            if(updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, updateProgram);
            iIndex++;
            if(updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, updateUser);
            iIndex++;
            if(createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            iIndex++;
            if(updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            iIndex++;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();

        }finally{
            if (ps != null) ps.close();
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * The SET list holds only modified columns plus OPTIMIST_LOCK. The WHERE clause matches the
     * in-memory id and the lock held before this call. The WHERE id is the current field value, so
     * after setIdIndispObligatorios the row is looked up by the new id. If no column is modified,
     * nothing is sent and the method still returns true.
     */
    public boolean update(Connection _conn) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(143);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        long lNextOptimistLock = 1L;
        if(idIndispObligatoriosModified){
            strSet.append(cFirstTime);
            strSet.append("ID_INDISP_OBLIGATORIOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(obligatorioModified){
            strSet.append(cFirstTime);
            strSet.append("OBLIGATORIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(descCampoModified){
            strSet.append(cFirstTime);
            strSet.append("DESC_CAMPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateProgramModified){
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateUserModified){
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(createDateModified){
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateDateModified){
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The lock is always part of the SET list, but a statement is built only when
        // hasColumnToUpdate is true. A lock change by itself never triggers an update.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate){
            StringBuffer strSentence = new StringBuffer(89 + strSet.length());
            strSentence.append("UPDATE CENOPE_INDISP_OBLIGATORIOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_INDISP_OBLIGATORIOS=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try{
                psUpdate = _conn.prepareStatement(strSentence.toString());
                // Binds in the same order the SET entries were appended. The lock and the two
                // WHERE values follow last.
                if(idIndispObligatoriosModified){
                    if(idIndispObligatoriosNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idIndispObligatorios);
                    iIndex++;
                }
                if(obligatorioModified){
                    if(obligatorioNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else if(obligatorio) psUpdate.setInt(iIndex, 1);
                    else psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }
                if(descCampoModified){
                    if(descCampoNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, descCampo);
                    iIndex++;
                }
                if(updateProgramModified){
                    if(updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if(updateUserModified){
                    if(updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }
                if(createDateModified){
                    if(createDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    iIndex++;
                }
                if(updateDateModified){
                    if(updateDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                    iIndex++;
                }
                // the lock counter cycles through 1..99
                if (optimistLock<99) lNextOptimistLock = optimistLock + 1;
                else lNextOptimistLock = 1L;
                // Examples: a held lock of 5 writes 6, 98 writes 99, and 99 wraps to 1. A lock
                // loaded as NULL reads as 0, so it writes 1.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE parameters use the id field and the old lock, which has not been
                // replaced yet. This is what makes a stale object match zero rows.
                psUpdate.setLong(iIndex, idIndispObligatorios);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means either no row has this id or another writer changed the lock
                // since this object was read. The in-memory lock and flags stay unchanged, so the
                // object still carries the stale lock.
                if (psUpdate.executeUpdate() == 0){
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_OBLIGATORIOS");
                }

            }finally{
                if (psUpdate != null) psUpdate.close();
            }
            // The new lock is stored only after success, so the next update or delete on this
            // object matches the row just written.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_OBLIGATORIOS WHERE ID_INDISP_OBLIGATORIOS=? AND OPTIMIST_LOCK=?";

    /**
     * Deletes only when both the id and the held lock match. Zero affected rows raises
     * GcgcCorruptedRegisterException, as in update.
     */
    public boolean delete(Connection _conn) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try{
            ps = _conn.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIndispObligatorios);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate()==0){
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_OBLIGATORIOS");
            }
        }finally{
            if (ps != null) ps.close();
        }

        // The in-memory values are kept, and all columns are marked modified so the object can be
        // inserted again in full.
        setModifiedFlags();
        return true;
    }

    // Constants for read method
    private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_OBLIGATORIOS WHERE ID_INDISP_OBLIGATORIOS=?";

    /**
     * Returns a loaded object when a row has this id, and null when none does. Only the first row
     * of the result is read.
     */
    public static CenopeIndispObligatorios read(Connection _conn,long _idIndispObligatorios) throws SQLException
    {
        CenopeIndispObligatorios refCenopeIndispObligatorio = new CenopeIndispObligatorios();
        PreparedStatement ps = null;
        int iIndex = 1;
        try{
            ps = _conn.prepareStatement(SQL_READ);
            ps.setLong(iIndex, _idIndispObligatorios);
            iIndex++;
            ResultSet rs = ps.executeQuery();
            if  (rs.next()){
                refCenopeIndispObligatorio.loadResultSet(rs);
            }else{
                refCenopeIndispObligatorio = null;
            }
        }finally{
            if (ps != null) ps.close();
        }

        return refCenopeIndispObligatorio;
    }

    /**
     * Reads each column by name and calls wasNull right after it. The call order matters, because
     * wasNull refers only to the most recent getter. Dates are copied into fresh java.sql.Date
     * objects. The modified flags are cleared at the end, so a freshly loaded object counts as
     * unchanged.
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
    {
        idIndispObligatorios = _rs.getLong("ID_INDISP_OBLIGATORIOS");
        idIndispObligatoriosNull = _rs.wasNull();
        obligatorio = _rs.getBoolean("OBLIGATORIO");
        obligatorioNull = _rs.wasNull();
        descCampo = _rs.getString("DESC_CAMPO");
        descCampoNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // In the non-null branch getDate runs twice. The final call is still on CREATE_DATE, so
        // the following wasNull stays correct in both branches.
        if(_rs.getDate("CREATE_DATE")!=null){
            createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        }else{
            createDate = null;
        }
        createDateNull = _rs.wasNull();
        if(_rs.getDate("UPDATE_DATE")!=null){
            updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        }else{
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * The caller's filter and sort texts go into the SQL unchanged; null or blank values skip the
     * clause. Every row is loaded into a new object and added to a raw Vector. With no match the
     * Vector is empty, never null. The result set and statement are closed in finally.
     */
    public static java.util.Vector search(Connection _conn, String _pcs_where,String _pcs_ordenBy) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_INDISP_OBLIGATORIOS ";
        if (_pcs_where!=null && _pcs_where.trim().length()>0){
            query += "WHERE " + _pcs_where + " ";
        }
         if (_pcs_ordenBy!=null && _pcs_ordenBy.trim().length()>0){
            query +=" ORDER BY " + _pcs_ordenBy + " ";
        }
        Statement myStatement = null;
        ResultSet ls_rs = null;
        java.util.Vector myCenopeIndispObligatorios = new java.util.Vector();
        try{
            myStatement = _conn.createStatement();
            ls_rs = myStatement.executeQuery(query);
            while(ls_rs.next()){
                CenopeIndispObligatorios myCenopeIndispObligatorio = new CenopeIndispObligatorios();
                myCenopeIndispObligatorio.loadResultSet(ls_rs);
                myCenopeIndispObligatorios.addElement(myCenopeIndispObligatorio);
            }
        }finally{
            if (ls_rs != null) ls_rs.close();
            if (myStatement != null) myStatement.close();
        }

        return myCenopeIndispObligatorios;
    }

    /**
     * On success the statement stays open, because the returned SQLIterator reads from its result
     * set. The caller must call close on the iterator to release both. If executing the query or
     * building the iterator throws SQLException, the statement is closed here before the exception
     * is rethrown.
     */
    public static ISQLIterator searchIterator(Connection _conn, String _pcs_where,String _pcs_ordenBay) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_INDISP_OBLIGATORIOS ";
        if (_pcs_where!=null && _pcs_where.trim().length()>0){
            query += "WHERE " + _pcs_where + " ";
        }
        if (_pcs_ordenBay!=null && _pcs_ordenBay.trim().length()>0){
            query +=" ORDER BY " + _pcs_ordenBay + " ";
        }
        Statement myStatement = null;
        try{
            myStatement = _conn.createStatement();
            ResultSet ls_rs = myStatement.executeQuery(query);
            ISQLIterator itCenopeIndispObligatorios = new SQLIterator(ls_rs);
            return itCenopeIndispObligatorios;
        } catch(SQLException ex){
            if (myStatement != null)
                myStatement.close();
            throw ex;
        }
    }

    /**
     * COUNT(*) always returns exactly one row, so next() is called without checking its result.
     * Zero matches gives 0.
     */
    public static long countByCriteria(Connection _conn, String _pcs_where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_OBLIGATORIOS ";
        if (_pcs_where != null && _pcs_where.trim().length() > 0)
            query += "WHERE " + _pcs_where + " ";
        java.sql.Statement myStatement = null;
        ResultSet ls_rs = null;
        long ll_recordCount;
        try {
            myStatement = _conn.createStatement();
            ls_rs = myStatement.executeQuery(query);
            ls_rs.next();
            ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        }finally{
            if (ls_rs != null) ls_rs.close();
            if (myStatement != null) myStatement.close();
        }

        return ll_recordCount;
    }

    /**
     * Shared by the three public sum methods. SUM over no rows or only NULLs gives SQL NULL, which
     * getDouble returns as 0, so an empty match and a true zero look the same.
     */
    private static double sumByCriteria(Connection _conn, String _pcs_where,String _pcs_column) throws SQLException
    {
        String query = "SELECT SUM(" + _pcs_column + ") AS SUMATORY FROM CENOPE_INDISP_OBLIGATORIOS ";
        if (_pcs_where != null && _pcs_where.trim().length() > 0)
        query += "WHERE " + _pcs_where + " ";
        java.sql.Statement myStatement = null;
        ResultSet ls_rs = null;
        double ld_sumatory;
        try {
            myStatement = _conn.createStatement();
            ls_rs = myStatement.executeQuery(query);
            ls_rs.next();
            ld_sumatory = ls_rs.getDouble("SUMATORY");
        }finally{
            if (ls_rs != null) ls_rs.close();
            if (myStatement != null) myStatement.close();
        }

        return ld_sumatory;
    }

    /**
     * Builds an aggregate from the function name and the column text, for example
     * MAX(OPTIMIST_LOCK). A BigDecimal result becomes a Double, a Timestamp becomes a
     * java.sql.Date, and other types come back as the driver returns them. The result is null when
     * the aggregate is NULL, for example when no row matches.
     */
    private static Object functionByCriteria(Connection _conn, String _pcs_where,String _pcs_column,String _pcs_function) throws SQLException
    {
        String query = "SELECT " + _pcs_function + "(" + _pcs_column + ") AS CALCULATION FROM CENOPE_INDISP_OBLIGATORIOS ";
        if (_pcs_where != null && _pcs_where.trim().length() > 0) {
            query += "WHERE " + _pcs_where + " ";
        }
        java.sql.Statement myStatement = null;
        ResultSet ls_rs = null;
        Object obj_result = null;
        try{
            myStatement = _conn.createStatement();
            ls_rs = myStatement.executeQuery(query);
            if(ls_rs.next()){
                obj_result = ls_rs.getObject("CALCULATION");
                if(obj_result instanceof java.math.BigDecimal){
                    obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
                }else if(obj_result instanceof java.sql.Timestamp){
                    obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
                }
            }
        }finally{
            if (ls_rs != null) ls_rs.close();
            if (myStatement != null) myStatement.close();
        }

        return obj_result;
    }

    /**
     * The column argument is free SQL text placed inside MAX(...). It is not limited to the
     * columns of this class.
     */
    public static Object maxByCriteria(Connection _conn, String _pcs_where,String _pcs_column) throws SQLException
    {
        return functionByCriteria(_conn, _pcs_where,_pcs_column,"MAX");
    }

    /**
     * The column argument is free SQL text placed inside MIN(...), with the same result
     * conversions as maxByCriteria.
     */
    public static Object minByCriteria(Connection _conn, String _pcs_where,String _pcs_column) throws SQLException
    {
        return functionByCriteria(_conn, _pcs_where,_pcs_column,"MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_INDISP_OBLIGATORIOS with a SELECT from DUAL. The
     * value is stored through the setter, which marks the id modified, so a following insert
     * includes it. If the query returns no row, the id is left unchanged.
     */
    public void newId(Connection _conn) throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;

        try{
            st = _conn.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_INDISP_OBLIGATORIOS.NEXTVAL FROM DUAL");
            if(rs.next()){
                setIdIndispObligatorios(rs.getLong(1));
            }
            rs.close();
        }finally{
            if (st != null) st.close();
        }
    }

    /**
     * Borrows a connection from the shared Pool for a single sequence call. The finally block
     * returns it even when the query fails.
     */
    public void newId() throws SQLException
    {
        isf.db.Pool refPool = isf.db.Pool.getInstance();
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
     * Reads one row ahead. ne records whether the cursor stands on a row that has not been handed
     * out yet, so hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        /**
         * Moves to the first row at once, so hasNext is correct before the first call to next. An
         * empty result makes ne false at construction.
         */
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
         * Loads the current row into a new object and then advances the cursor, so ne always
         * describes the next row. Calling it after the last row throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if(hasNext()){
                CenopeIndispObligatorios myCenopeIndispObligatorios = new CenopeIndispObligatorios();
                myCenopeIndispObligatorios.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIndispObligatorios;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }

        /**
         * Gets the owning Statement before closing the result set, then closes that Statement.
         * This releases the Statement that searchIterator left open.
         */
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
