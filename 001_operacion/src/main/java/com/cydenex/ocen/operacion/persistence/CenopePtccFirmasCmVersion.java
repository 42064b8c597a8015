/*
 * Maps one row of table CENOPE_PTCC_FIRMAS_CM_VERSION to an object and back, with static finders
 * and aggregate queries over the same table. Each column is held as a value, a null flag and a
 * modified flag. Setters raise the modified flag, and insert and update write only flagged columns
 * before clearing the flags again. Update and delete match the row on its id plus the
 * OPTIMIST_LOCK counter, and throw when no row matches. Searches return either a fully loaded
 * Vector or a lazy iterator that the caller must close.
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

/**
 * One instance is one row. The null flags start true and the modified flags start false, so a new
 * object writes nothing but OPTIMIST_LOCK until setters are called.
 */
public class CenopePtccFirmasCmVersion {

    /**
     * Each column below follows this triple: the value, a flag saying the column is SQL NULL, and
     * a flag saying insert or update must write it. Primitive columns need the separate null flag
     * because a long cannot hold null.
     */
    private long idFirmasCmVersion ;
    private boolean idFirmasCmVersionNull = true;
    private boolean idFirmasCmVersionModified = false;

    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;

    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;

    private String updateProgram ;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    private String updateUser ;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    /**
     * Row version used for optimistic locking. Insert writes it as 1, each update advances it from
     * 1 to 99 and wraps back to 1, and update and delete match on it in their WHERE clause.
     */
    private long optimistLock ;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private long idCondMedios ;
    private boolean idCondMediosNull = true;
    private boolean idCondMediosModified = false;

    private String tablet ;
    private boolean tabletNull = true;
    private boolean tabletModified = false;

    private long numVersion ;
    private boolean numVersionNull = true;
    private boolean numVersionModified = false;

    public CenopePtccFirmasCmVersion() {
    }

    public long getIdFirmasCmVersion() {
        return idFirmasCmVersion;
    }

    /**
     * Marks the column as written and not null, so the next insert or update binds this value.
     */
    public void setIdFirmasCmVersion(long _idFirmasCmVersion) {
        idFirmasCmVersion= _idFirmasCmVersion;
        idFirmasCmVersionModified  = true;
        idFirmasCmVersionNull = false;
    }

    /**
     * Zeroes the primitive and still marks it modified, so the next insert or update binds SQL
     * NULL rather than skipping the column.
     */
    public void setNullIdFirmasCmVersion() {
        idFirmasCmVersion= 0 ;
        idFirmasCmVersionModified  = true;
        idFirmasCmVersionNull = true;
    }

    /**
     * Delegates to sumByCriteria with the column name fixed. The where text is appended to the
     * query unchanged.
     */
    public static double sumIdFirmasCmVersion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_FIRMAS_CM_VERSION");
    }

    public boolean isNullIdFirmasCmVersion() {
        return idFirmasCmVersionNull;
    }


    public Date getCreateDate() {
        return this.createDate;
    }

    /**
     * The value is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
     * the null flag is taken from the stored result rather than from the argument.
     */
    public void setCreateDate(Date _createDate) {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = (createDate == null);
    }

    /**
     * Stores the date exactly as given, skipping the helper. copy uses this form so a copied value
     * is not converted a second time.
     */
    public void setCreateDateExtended(Date _createDate)  {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (createDate == null);
    }

    /**
     * Marks the column modified so a NULL is written on the next insert or update.
     */
    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return createDateNull;
    }
    public Date getUpdateDate() {
        return this.updateDate;
    }

    /**
     * Same handling as setCreateDate: the helper result is stored and decides the null flag.
     */
    public void setUpdateDate(Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = (updateDate == null);
    }

    /**
     * Stores the value unchanged, and copy relies on this.
     */
    public void setUpdateDateExtended(Date _updateDate)  {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = (updateDate == null);
    }

    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    /**
     * Returns "" both for a null value and for the literal text "null", so callers cannot tell
     * these apart from a real empty string. isNullUpdateProgram reports the real null state.
     */
    public String getUpdateProgram() {
        if(updateProgram == null) {
                return "";
        } else if (updateProgram.equals("null")) {
                return "";
        } else {
           return updateProgram;
        }
    }

    /**
     * A null argument sets the null flag, so this also serves as a way to write NULL.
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

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /**
     * Same "" mapping as getUpdateProgram, for null and for the text "null".
     */
    public String getUpdateUser() {
        if(updateUser == null) {
                return "";
        } else if (updateUser.equals("null")) {
                return "";
        } else {
           return updateUser;
        }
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

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Only the lock handling in insert, insertAll and update normally changes this. A caller-set
     * value becomes the value that update and delete match in their WHERE clause.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock= _optimistLock;
        optimistLockModified  = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock= 0 ;
        optimistLockModified  = true;
        optimistLockNull = true;
    }

    /**
     * Same delegation as the other sum helpers, summing the lock column.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public long getIdCondMedios() {
        return idCondMedios;
    }

    /**
     * Marks the column written and not null.
     */
    public void setIdCondMedios(long _idCondMedios) {
        idCondMedios= _idCondMedios;
        idCondMediosModified  = true;
        idCondMediosNull = false;
    }

    public void setNullIdCondMedios() {
        idCondMedios= 0 ;
        idCondMediosModified  = true;
        idCondMediosNull = true;
    }

    /**
     * Sums ID_COND_MEDIOS over rows matching the where text.
     */
    public static double sumIdCondMedios(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_COND_MEDIOS");
    }

    public boolean isNullIdCondMedios() {
        return idCondMediosNull;
    }

    /**
     * Same "" mapping as the other string getters.
     */
    public String getTablet() {
        if(tablet == null) {
                return "";
        } else if (tablet.equals("null")) {
                return "";
        } else {
           return tablet;
        }
    }

    /**
     * A null argument sets the null flag.
     */
    public void setTablet(String _tablet) {
        this.tablet = _tablet;
        this.tabletModified = true;
        this.tabletNull = (tablet == null);
    }

    public void setNullTablet() {
        this.tablet = null;
        this.tabletModified = true;
        this.tabletNull = true;
    }

    public boolean isNullTablet() {
        return tabletNull;
    }

    public long getNumVersion() {
        return numVersion;
    }

    /**
     * Marks the column written and not null.
     */
    public void setNumVersion(long _numVersion) {
        numVersion= _numVersion;
        numVersionModified  = true;
        numVersionNull = false;
    }

    public void setNullNumVersion() {
        numVersion= 0 ;
        numVersionModified  = true;
        numVersionNull = true;
    }

    /**
     * Sums NUM_VERSION over rows matching the where text.
     */
    public static double sumNumVersion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_VERSION");
    }

    public boolean isNullNumVersion() {
        return numVersionNull;
    }

    /**
     * Copies through the public setters, so every modified flag in the copy ends up true and an
     * insert of the copy writes all columns. Strings pass through the getters. Example: if tablet
     * holds the text "null", tabletNull is false, so the copy gets setTablet(""), which stores an
     * empty string.
     */
    public CenopePtccFirmasCmVersion copy() {
        CenopePtccFirmasCmVersion newObj = new CenopePtccFirmasCmVersion();
        if (idFirmasCmVersionNull)
            newObj.setNullIdFirmasCmVersion();
        else
            newObj.setIdFirmasCmVersion(getIdFirmasCmVersion());
        if (createDateNull)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDateExtended(getCreateDate());
        if (updateDateNull)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended(getUpdateDate());
        if (updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(getUpdateProgram());
        if (updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(getUpdateUser());
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if (idCondMediosNull)
            newObj.setNullIdCondMedios();
        else
            newObj.setIdCondMedios(getIdCondMedios());
        if (tabletNull)
            newObj.setNullTablet();
        else
            newObj.setTablet(getTablet());
        if (numVersionNull)
            newObj.setNullNumVersion();
        else
            newObj.setNumVersion(getNumVersion());
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update, and after loadResultSet, so the
     * object then counts as matching its stored row.
     */
    protected void resetModifiedFlags() {
        idFirmasCmVersionModified = false;
        createDateModified = false;
        updateDateModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        optimistLockModified = false;
        idCondMediosModified = false;
        tabletModified = false;
        numVersionModified = false;
    }

    /**
     * Called after a successful delete, so inserting the same object again writes every column
     * instead of only the ones changed since loading.
     */
    protected void setModifiedFlags() {
        idFirmasCmVersionModified = true;
        createDateModified = true;
        updateDateModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        optimistLockModified = true;
        idCondMediosModified = true;
        tabletModified = true;
        numVersionModified = true;
    }
    /**
     * Builds a column list from modified columns only and binds them in the same order. Columns
     * left unmodified are absent from the INSERT, so the database applies its own default to them.
     */
    public boolean insert(Connection _connection)
                         throws SQLException {
        boolean  bReturn = true;
        //Build de SQL Sentence
        StringBuffer strColumns = new StringBuffer(138);
        StringBuffer strValues = new StringBuffer(27);
        // Holds a space before the first column and a comma after it, so the list needs no
        // trailing-separator cleanup. Example: with only the id and TABLET modified, the columns
        // become "ID_FIRMAS_CM_VERSION","TABLET","OPTIMIST_LOCK" and the values become ?,?,?.
        char cFirstTime = ' ';
        if (idFirmasCmVersionModified) {
            strColumns.append(cFirstTime); strColumns.append('"');
            strColumns.append("ID_FIRMAS_CM_VERSION"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateModified) {
            strColumns.append(cFirstTime); strColumns.append('"');
            strColumns.append("CREATE_DATE"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateModified) {
            strColumns.append(cFirstTime); strColumns.append('"');
            strColumns.append("UPDATE_DATE"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime); strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime); strColumns.append('"');
            strColumns.append("UPDATE_USER"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (idCondMediosModified) {
            strColumns.append(cFirstTime); strColumns.append('"');
            strColumns.append("ID_COND_MEDIOS"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (tabletModified) {
            strColumns.append(cFirstTime); strColumns.append('"');
            strColumns.append("TABLET"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (numVersionModified) {
            strColumns.append(cFirstTime); strColumns.append('"');
            strColumns.append("NUM_VERSION"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended last, whatever its modified flag, because the lock is
        // always written as 1 on insert.
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
        strValues.append(cFirstTime); strValues.append('?');
        cFirstTime = ',';
        // The capacity covers the fixed text plus both lists; it is only a sizing hint.
        StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_FIRMAS_CM_VERSION(");
        strSentence.append(strColumns); strSentence.append(") VALUES (");
        strSentence.append(strValues); strSentence.append(")");
        // Ejecutar INSERT
        PreparedStatement ps = null;
        // JDBC parameters are 1-based. Each bound column advances the index, so this block must
        // test the modified flags in the same order the column list was built.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idFirmasCmVersionModified) {
                if (idFirmasCmVersionNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idFirmasCmVersion);
                iIndex++;
            }
            if (createDateModified) {
                // Dates are bound as Timestamps built from getTime(), so any time part kept by the
                // Extended setters reaches the database.
                if (createDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                iIndex++;
            }
            if (updateDateModified) {
                if (updateDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
                iIndex++;
            }
            if (idCondMediosModified) {
                if (idCondMediosNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idCondMedios);
                iIndex++;
            }
            if (tabletModified) {
                if (tabletNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, tablet);
                iIndex++;
            }
            if (numVersionModified) {
                if (numVersionNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, numVersion);
                iIndex++;
            }
            // The last placeholder is OPTIMIST_LOCK, fixed at 1, and the in-memory lock is set to
            // the same value so a later update matches the new row.
            ps.setLong(iIndex, 1 );
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        // Reached only when executeUpdate returns. An exception passes through after the finally
        // block closes the statement, leaving the modified flags as they were.
        resetModifiedFlags();
        return bReturn;
    }

    /**
     * Writes every column regardless of the modified flags; only the null flags decide between a
     * value and NULL. Binding order must match the column order in SQL_INSERT_ALL.
     */
    public boolean insertAll(Connection _connection)
                          throws SQLException {
        boolean  bReturn = true;
        // Ejecutar INSERT
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idFirmasCmVersionNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idFirmasCmVersion);
            iIndex++;
            if (createDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            iIndex++;
            if (updateDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            iIndex++;
            if (updateProgramNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;
            if (updateUserNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex++;
            if (idCondMediosNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idCondMedios);
            iIndex++;
            if (tabletNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, tablet);
            iIndex++;
            if (numVersionNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, numVersion);
            iIndex++;
            // The ninth placeholder, OPTIMIST_LOCK, starts at 1 just as in insert.
            ps.setLong(iIndex, 1 );
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        // Flags are cleared only after a successful execution.
        resetModifiedFlags();
        return bReturn;
    }

    /**
     * Sets only the modified columns plus the next lock value, and matches the row by id and the
     * current lock. If no column is modified, no statement runs and the method returns true with
     * the lock unchanged.
     */
    public boolean update(Connection _connection)
                         throws SQLException, GcgcCorruptedRegisterException {
        boolean bReturn = true;
        StringBuffer strSet = new StringBuffer(156);
        // Same space-then-comma separator technique as insert.
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (idFirmasCmVersionModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_FIRMAS_CM_VERSION"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idCondMediosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_COND_MEDIOS"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tabletModified) {
            strSet.append(cFirstTime);
            strSet.append("TABLET"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numVersionModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_VERSION"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK joins the SET list every time, but it alone does not set
        // hasColumnToUpdate, so a lock-only change never produces a statement.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
        if (hasColumnToUpdate) {
            // UPDATE cenope_ptcc_firmas_cm_version
            StringBuffer strSentence = new StringBuffer(90 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_FIRMAS_CM_VERSION SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_FIRMAS_CM_VERSION=? AND OPTIMIST_LOCK=?");
            // Ejecutar UPDATE
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binding order mirrors the SET list built above, followed by the new lock, the id
                // and the old lock for the WHERE clause.
                if (idFirmasCmVersionModified) {
                    if (idFirmasCmVersionNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idFirmasCmVersion);
                    iIndex++;
                }
                if (createDateModified) {
                    if (createDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    iIndex++;
                }
                if (updateDateModified) {
                    if (updateDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }
                if (idCondMediosModified) {
                    if (idCondMediosNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idCondMedios);
                    iIndex++;
                }
                if (tabletModified) {
                    if (tabletNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, tablet);
                    iIndex++;
                }
                if (numVersionModified) {
                    if (numVersionNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, numVersion);
                    iIndex++;
                }
                // Lock values advance within 1..99, for example 5 becomes 6 and 98 becomes 99. 99
                // wraps to 1, and so does any value of 99 or more.
                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock );
                iIndex++;
                // The WHERE id comes from the current field. If the id itself was modified, the
                // new value appears both in SET and in WHERE.
                psUpdate.setLong(iIndex, idFirmasCmVersion);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row had this id with this lock, for example because another
                // writer already advanced the lock. The exception leaves the in-memory lock and
                // the modified flags untouched.
                int rowsUpdated = psUpdate.executeUpdate();
                if (rowsUpdated == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_CM_VERSION");
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            // The new lock is kept only after the row was actually updated, so the object's lock
            // tracks the stored lock.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        } // Hay columnas para actualizar
        return bReturn;
    }

    /**
     * Deletes by id and current lock. A mismatch updates no rows and raises
     * GcgcCorruptedRegisterException instead of deleting silently.
     */
    public boolean delete(Connection _connection)
                         throws SQLException, GcgcCorruptedRegisterException {
        boolean bReturn = true;
        // DELETE cenope_ptcc_firmas_cm_version
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idFirmasCmVersion);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            int rowsUpdated = ps.executeUpdate();
            if (rowsUpdated == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_CM_VERSION");
        } finally {
            if (ps != null) ps.close();
        }
        // All columns are flagged after a successful delete, preparing the object for a full
        // re-insert.
        setModifiedFlags();
        return bReturn;
    }

    /**
     * Returns a loaded object for the given id, or null when no row matches. Only the first row is
     * read.
     */
    public static CenopePtccFirmasCmVersion read(Connection _connection, long _idFirmasCmVersion)
                        throws SQLException {
        CenopePtccFirmasCmVersion refCenopePtccFirmasCmVersion = new CenopePtccFirmasCmVersion();
        // SELECT * FROM CENOPE_PTCC_FIRMAS_CM_VERSION
        PreparedStatement ps = null;
        int iIndex = 1;
        // The statement uses SQL_READ, whose only parameter is the id.
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idFirmasCmVersion);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next())
            refCenopePtccFirmasCmVersion.loadResultSet(rs);
        else
            refCenopePtccFirmasCmVersion = null;
        ps.close();
        return refCenopePtccFirmasCmVersion;
    }

    /**
     * Reads by column name, so the column order returned by SELECT * does not matter. Each wasNull
     * call follows its own get call, which sets that column's null flag. Modified flags are
     * cleared at the end.
     */
    public void loadResultSet(ResultSet _rs)
                                    throws SQLException {
                idFirmasCmVersion= _rs.getLong("ID_FIRMAS_CM_VERSION");
                idFirmasCmVersionNull = _rs.wasNull();
        // getDate is called a second time to build the copy. wasNull then reflects the most recent
        // call on CREATE_DATE, which gives the same answer as the first.
        if (_rs.getDate("CREATE_DATE") != null)
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        else
            createDate = null;
            createDateNull = _rs.wasNull();
        // Same double read as CREATE_DATE, keeping wasNull tied to UPDATE_DATE.
        if (_rs.getDate("UPDATE_DATE") != null)
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            updateDate = null;
            updateDateNull = _rs.wasNull();
                updateProgram= _rs.getString("UPDATE_PROGRAM");
                updateProgramNull = _rs.wasNull();
                updateUser= _rs.getString("UPDATE_USER");
                updateUserNull = _rs.wasNull();
                optimistLock= _rs.getLong("OPTIMIST_LOCK");
                optimistLockNull = _rs.wasNull();
                idCondMedios= _rs.getLong("ID_COND_MEDIOS");
                idCondMediosNull = _rs.wasNull();
                tablet= _rs.getString("TABLET");
                tabletNull = _rs.wasNull();
                numVersion= _rs.getLong("NUM_VERSION");
                numVersionNull = _rs.wasNull();
        resetModifiedFlags();
    }
    /**
     * The where and sort texts are appended verbatim after WHERE and ORDER BY; null or blank texts
     * are skipped. All matching rows are loaded into memory and both JDBC resources are closed
     * before returning.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
                                    throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_CM_VERSION ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        CenopePtccFirmasCmVersion myCenopePtccFirmasCmVersion = null;
        Vector myCenopePtccFirmasCmVersiones = new Vector();
        while (ls_rs.next()) {
            myCenopePtccFirmasCmVersion = new CenopePtccFirmasCmVersion();
            myCenopePtccFirmasCmVersion.loadResultSet(ls_rs);
            myCenopePtccFirmasCmVersiones.addElement(myCenopePtccFirmasCmVersion);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePtccFirmasCmVersiones;
    }

    /**
     * Same query building as search, but rows are loaded lazily. The Statement and ResultSet stay
     * open until the caller calls close on the returned iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
                                    throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_CM_VERSION ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePtccFirmasCmVersiones = new SQLIterator(ls_rs);
        return itCenopePtccFirmasCmVersiones;
    }

    /**
     * COUNT(*) always yields exactly one row, so next() is read without a check. A null or blank
     * where text counts the whole table.
     */
    public static long countByCriteria(Connection _connection, String _where)
                                    throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_FIRMAS_CM_VERSION ";
        if (_where != null && _where.trim().length() > 0) {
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
     * Builds SELECT SUM(column) with an optional where. SUM over no rows is SQL NULL, which
     * getDouble returns as 0.0, so an empty match and a true zero sum look the same.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
                                    throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_FIRMAS_CM_VERSION ";
        if (_where != null && _where.trim().length() > 0) {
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
     * Runs any aggregate named by _function over the column. A BigDecimal result becomes a Double
     * and a Timestamp becomes a java.sql.Date; other types are returned as the driver gives them.
     * The result is null when there is no row or the aggregate is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
                                    throws SQLException {
        String query = "SELECT " + _function +
         "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_FIRMAS_CM_VERSION ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Delegates to functionByCriteria with MAX.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
                                    throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Delegates to functionByCriteria with MIN.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
                                    throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of CENOPE_SEQ_PTCC_FIRMAS_CM_VERS from the default sequence generator,
     * passing this class name, and stores it through the setter so the id is marked modified for
     * the next insert.
     */
    public void newId(Connection _connection)
                    throws java.sql.SQLException {
        setIdFirmasCmVersion(SequenceGeneratorManager.getInstance().
                             getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_FIRMAS_CM_VERS", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a pooled connection only for the sequence fetch and returns it in finally, even if
     * the fetch throws.
     */
    public void newId()
                    throws java.sql.SQLException {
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
     * Nine placeholders in the order insertAll binds them, with OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_PTCC_FIRMAS_CM_VERSION" +
        "(" +
        "ID_FIRMAS_CM_VERSION" +
        ",CREATE_DATE" +
        ",UPDATE_DATE" +
        ",UPDATE_PROGRAM" +
        ",UPDATE_USER" +
        ",ID_COND_MEDIOS" +
        ",TABLET" +
        ",NUM_VERSION" +
        ",OPTIMIST_LOCK" +
        ") VALUES(?,?,?,?,?,?,?,?,?)";

    /**
     * Parameters are the id and then the current lock, matching the binding order in delete.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_PTCC_FIRMAS_CM_VERSION WHERE " +
        "ID_FIRMAS_CM_VERSION=?" +
        " AND " +
        "OPTIMIST_LOCK=?";

    /**
     * Single parameter: the id.
     */
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_PTCC_FIRMAS_CM_VERSION WHERE " +
        "ID_FIRMAS_CM_VERSION=?";

    // Class used for iteration through a search query
    protected static class SQLIterator implements ISQLIterator {

    /**
     * Cursor shared by hasNext, next and close.
     */
    ResultSet rs;
    /**
     * Lookahead flag: true when rs is positioned on a row that has not yet been returned.
     */
    boolean ne;

    /**
     * Advances to the first row immediately, so hasNext is correct before any call to next,
     * including for an empty result.
     */
    public SQLIterator(ResultSet _rs) throws SQLException {
        rs = _rs;
        ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
        return ne;
    }

    /**
     * Loads the current row into a new object, then advances the cursor and records whether
     * another row follows. Past the end it throws NoSuchElementException.
     */
    public Object next() throws SQLException {
        if (this.hasNext()) {
            CenopePtccFirmasCmVersion myCenopePtccFirmasCmVersion = new CenopePtccFirmasCmVersion();
            myCenopePtccFirmasCmVersion.loadResultSet(rs);
            ne = rs.next();
            return myCenopePtccFirmasCmVersion;
        } else {
            throw new java.util.NoSuchElementException();
        }
    }

    /**
     * Fetches the owning Statement before closing the ResultSet, because a closed ResultSet can no
     * longer be asked for it. Both are then closed, which releases what searchIterator left open.
     */
    public void close() throws SQLException {
        Statement st = rs.getStatement();
        rs.close();
        st.close();
    }

}
  }
