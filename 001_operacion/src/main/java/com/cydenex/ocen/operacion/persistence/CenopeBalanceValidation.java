/*
 * Maps one row of the CENOPE_BALANCE_VALIDATION table to an object and runs the JDBC statements
 * that insert, update, delete, read and query that table. Each column has three fields: its value,
 * a null flag and a modified flag. The setters set both flags. insert and update build SQL from
 * the modified columns only. read, search and the iterator fill objects through loadResultSet,
 * which clears the modified flags. After that, only later setter calls reach the next update.
 * OPTIMIST_LOCK works as a version counter: insert writes 1, and update and delete match on the
 * current value.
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
 * Each instance holds one row; its null and modified flags decide which columns a write sends and
 * whether each one is bound as SQL NULL.
 */
public class CenopeBalanceValidation 
{
    /**
     * Primary key of the row; update and delete put it in their WHERE clause, and newId fills it
     * from a sequence.
     */
    private long idBalanceValidation;
    /**
     * Null flags start true and modified flags start false, so a new object writes nothing but the
     * lock and the auto-stamped update date until setters are called.
     */
    private boolean idBalanceValidationNull = true;
    private boolean idBalanceValidationModified = false;
    private long idBalance;
    private boolean idBalanceNull = true;
    private boolean idBalanceModified = false;
    private Date tsValidation;
    private boolean tsValidationNull = true;
    private boolean tsValidationModified = false;
    private String userValidation;
    private boolean userValidationNull = true;
    private boolean userValidationModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    /**
     * Used by insertAll, which binds every column. The placeholder order here must match the bind
     * order in insertAll, including OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_VALIDATION(ID_BALANCE_VALIDATION,ID_BALANCE,TS_VALIDATION,USER_VALIDATION,FEC_HOR_ACT,COD_USU_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_VALIDATION WHERE ID_BALANCE_VALIDATION=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_VALIDATION WHERE ID_BALANCE_VALIDATION=?";

    public long getIdBalanceValidation() {
        return idBalanceValidation;
    }

    /**
     * The primitive setters always clear the null flag; the only way to send SQL NULL for a long
     * column is setNullIdBalanceValidation.
     */
    public void setIdBalanceValidation(long _idBalanceValidation) {
        idBalanceValidation = _idBalanceValidation;
        idBalanceValidationModified = true;
        idBalanceValidationNull = false;
    }

    public void setNullIdBalanceValidation () {
        idBalanceValidation = 0L;
        idBalanceValidationModified = true;
        idBalanceValidationNull = true;
    }

    /**
     * The sum helpers pass a fixed column name plus a caller-supplied WHERE fragment to
     * sumByCriteria.
     */
    public static double sumIdBalanceValidation(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_BALANCE_VALIDATION");
    }

    public boolean isNullIdBalanceValidation() {
        return idBalanceValidationNull;
    }

    public long getIdBalance() {
        return idBalance;
    }

    public void setIdBalance(long _idBalance) {
        idBalance = _idBalance;
        idBalanceModified = true;
        idBalanceNull = false;
    }

    public void setNullIdBalance () {
        idBalance = 0L;
        idBalanceModified = true;
        idBalanceNull = true;
    }

    public static double sumIdBalance(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_BALANCE");
    }

    public boolean isNullIdBalance() {
        return idBalanceNull;
    }

    public Date getTsValidation() {
        return tsValidation;
    }

    public void setTsValidation(Date _tsValidation) {
        // The value goes through SQLLanguageHelper.simpleDateWithoutTime first. The null flag is
        // then taken from the result of that call, not from the argument.
        tsValidation = SQLLanguageHelper.simpleDateWithoutTime(_tsValidation);
        tsValidationModified = true;
        tsValidationNull = tsValidation == null;
    }
    /**
     * Stores the date exactly as given, with no SQLLanguageHelper step. copy uses this setter so
     * the copied value matches the stored one.
     */
    public void setTsValidationExtended(Date _tsValidation) {
    	tsValidation = _tsValidation;
    	tsValidationModified = true;
    	tsValidationNull = tsValidation == null;
    }

    public void setNullTsValidation () {
        tsValidation = null;
        tsValidationModified = true;
        tsValidationNull = true;
    }

    public boolean isNullTsValidation() {
        return tsValidationNull;
    }

    /**
     * Returns an empty string both for a real null and for the literal text "null". Callers that
     * need to tell these apart must use isNullUserValidation.
     */
    public String getUserValidation() {
        if (userValidation == null){
            return "";
        } else if(userValidation.equals("null")) {
            return "";
        }
        return userValidation;
    }

    public void setUserValidation(String _userValidation) {
        userValidation = _userValidation;
        userValidationModified = true;
        userValidationNull = userValidation == null;
    }

    public void setNullUserValidation () {
        userValidation = null;
        userValidationModified = true;
        userValidationNull = true;
    }

    public boolean isNullUserValidation() {
        return userValidationNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock () {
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

    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Both this setter and setFecHorActExtended store the date as given; insert and update call
     * this one to auto-stamp the time when no update date was set.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }
    
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }
    
    public void setNullFecHorAct () {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public String getCodUsuAct() {
        if (codUsuAct == null){
            return "";
        } else if(codUsuAct.equals("null")) {
            return "";
        }
        return codUsuAct;
    }

    public void setCodUsuAct(String _codUsuAct) {
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = codUsuAct == null;
    }

    public void setNullCodUsuAct () {
        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    public boolean isNullCodUsuAct() {
        return codUsuActNull;
    }


    /**
     * Rebuilds the object through setters, so every copied column ends up marked modified on the
     * new object. USER_VALIDATION and COD_USU_ACT are read through their getters, so stored text
     * "null" arrives in the copy as an empty string.
     */
    public CenopeBalanceValidation copy() {
        CenopeBalanceValidation newObj = new CenopeBalanceValidation();

        if(idBalanceValidationNull) {
            newObj.setNullIdBalanceValidation();
        } else {
            newObj.setIdBalanceValidation(getIdBalanceValidation());
        }
        if(idBalanceNull) {
            newObj.setNullIdBalance();
        } else {
            newObj.setIdBalance(getIdBalance());
        }
        if(tsValidationNull) {
            newObj.setNullTsValidation();
        } else {
            // Uses the Extended setter because setTsValidation would pass the date through
            // SQLLanguageHelper again.
            newObj.setTsValidationExtended(getTsValidation());
        }
        if(userValidationNull) {
            newObj.setNullUserValidation();
        } else {
            newObj.setUserValidation(getUserValidation());
        }
        if(optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if(fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(getFecHorAct());
        }
        if(codUsuActNull) {
            newObj.setNullCodUsuAct();
        } else {
            newObj.setCodUsuAct(getCodUsuAct());
        }
        return newObj;
    }

    /**
     * Called after successful writes and after loading a row, so the next update sends only
     * columns changed since then.
     */
    protected void resetModifiedFlags() {
        idBalanceValidationModified = false;
        idBalanceModified = false;
        tsValidationModified = false;
        userValidationModified = false;
        optimistLockModified = false;
        fecHorActModified = false;
        codUsuActModified = false;
        }

    /**
     * Used after delete so that a later insert on the same object sends every column again.
     */
    protected void setModifiedFlags() {
        idBalanceValidationModified = true;
        idBalanceModified = true;
        tsValidationModified = true;
        userValidationModified = true;
        optimistLockModified = true;
        fecHorActModified = true;
        codUsuActModified = true;
        }

    /**
     * Writes only the modified columns, then always writes OPTIMIST_LOCK as 1. The object's lock
     * becomes 1 and its modified flags are cleared. The primary key is sent only if it was set,
     * for example through newId.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(115);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';

        // If the caller never set FEC_HOR_ACT, it is stamped with the current time. This also
        // marks the column modified, so it always appears in the INSERT.
        if(!fecHorActModified) {
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }
        // A space goes before the first column and a comma before each later one. With only
        // idBalance set, the result is ` "ID_BALANCE","FEC_HOR_ACT","OPTIMIST_LOCK"` with values `
        // ?,?,?`.
        if(idBalanceValidationModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_BALANCE_VALIDATION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(idBalanceModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_BALANCE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(tsValidationModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TS_VALIDATION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(userValidationModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USER_VALIDATION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(codUsuActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended without a modified check, so the column list is never empty
        // even when no setter was called.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_BALANCE_VALIDATION(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // Parameters are bound in the same column order used to build strColumns. Adding a column
        // means changing both blocks in the same order.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if(idBalanceValidationModified) {
                if(idBalanceValidationNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idBalanceValidation);
                iIndex++;
            }
            if(idBalanceModified) {
                if(idBalanceNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idBalance);
                iIndex++;
            }
            if(tsValidationModified) {
                if(tsValidationNull) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(tsValidation.getTime()));
                iIndex++;
            }
            if(userValidationModified) {
                if(userValidationNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, userValidation);
                iIndex++;
            }
            if(fecHorActModified) {
                if(fecHorActNull) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if(codUsuActModified) {
                if(codUsuActNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codUsuAct);
                iIndex++;
            }
            // The lock value bound is the constant 1, not the optimistLock field, so any lock set
            // before insert is ignored.
            ps.setLong(iIndex++, 1L);
                        setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if(ps != null) ps.close();
        }
        // Reached only if executeUpdate returns normally; if it throws, the modified flags stay
        // set and the same insert can be tried again.
        resetModifiedFlags();
        return true;        
    }

    /**
     * Binds every column from its null flag without checking the modified flags, and always writes
     * OPTIMIST_LOCK as 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if(idBalanceValidationNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idBalanceValidation);
            iIndex++;
            if(idBalanceNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idBalance);
            iIndex++;
            if(tsValidationNull) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(tsValidation.getTime()));
            iIndex++;
            if(userValidationNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, userValidation);
            iIndex++;
            if(fecHorActNull) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            iIndex++;
            if(codUsuActNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codUsuAct);
            iIndex++;
            ps.setLong(iIndex++, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if(ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;        
    }

    /**
     * Updates the modified columns of the row whose key and lock match this object. The lock
     * column is moved to the next value. If no row matches, GcgcCorruptedRegisterException is
     * thrown, which signals that the row was deleted or changed by another writer since it was
     * read.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(21 * 4 + 45);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;

        // Because this stamp marks FEC_HOR_ACT modified, hasColumnToUpdate is always true below,
        // so every call issues an UPDATE.
        if(!fecHorActModified) {
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }
        if(idBalanceValidationModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_BALANCE_VALIDATION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(idBalanceModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_BALANCE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(tsValidationModified) {
            strSet.append(cFirstTime);
            strSet.append("TS_VALIDATION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(userValidationModified) {
            strSet.append(cFirstTime);
            strSet.append("USER_VALIDATION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(codUsuActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // The WHERE clause binds the current lock value, and SET writes the next one. A concurrent
        // update that already changed the lock makes this statement affect zero rows.
        if(hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());
            strSentence.append("UPDATE CENOPE_BALANCE_VALIDATION SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_BALANCE_VALIDATION=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if(idBalanceValidationModified) {
                    if(idBalanceValidationNull) 
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idBalanceValidation);
                    iIndex++;
                }
                if(idBalanceModified) {
                    if(idBalanceNull) 
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idBalance);
                    iIndex++;
                }
                if(tsValidationModified) {
                    if(tsValidationNull) 
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(tsValidation.getTime()));
                    iIndex++;
                }
                if(userValidationModified) {
                    if(userValidationNull) 
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, userValidation);
                    iIndex++;
                }
                if(fecHorActModified) {
                    if(fecHorActNull) 
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if(codUsuActModified) {
                    if(codUsuActNull) 
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuAct);
                    iIndex++;
                }
                // The lock counts from 1 to 99 and then wraps. For example, a lock of 7 writes 8,
                // and a lock of 99 writes 1.
                if(optimistLock < 99L){
                    lNextOptimistLock = optimistLock + 1L;
                } else{
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex++, lNextOptimistLock);
                // The key and the old lock fill the two WHERE placeholders after all SET values.
                // This is why their bind order comes last.
                psUpdate.setLong(iIndex++, idBalanceValidation);
                psUpdate.setLong(iIndex++, optimistLock);
                // Throwing here skips the lines after the finally block, so the object keeps its
                // old lock and its modified flags.
                if(psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_VALIDATION");
            } finally {
                if(psUpdate != null) psUpdate.close();
            }
            // The object takes the new lock value only after the row was written, so a following
            // update or delete matches the row as now stored.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
            }
        return true;        
    }

    /**
     * Deletes the row matching both the key and the current lock; a stale lock or missing row
     * yields zero deleted rows and GcgcCorruptedRegisterException.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex++, idBalanceValidation);
                        ps.setLong(iIndex++, optimistLock);
            if(ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_VALIDATION");
        } finally {
            if(ps != null) ps.close();
        }
        // Marking all columns modified lets the same object be written again in full by a later
        // insert.
        setModifiedFlags();
        return true;        
    }

    /**
     * Returns null when no row has the given key; otherwise returns a loaded object with no
     * modified flags set.
     */
    public static CenopeBalanceValidation read(Connection _connection, long _idBalanceValidation) throws SQLException {
        CenopeBalanceValidation refCenopeBalanceValidation = new CenopeBalanceValidation();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
                ps.setLong(iIndex++, _idBalanceValidation);
        java.sql.ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeBalanceValidation.loadResultSet(rs);
        } else {
            // On a missing row the method returns null rather than an empty object, so callers
            // must check the result.
            refCenopeBalanceValidation = null;
        }
        ps.close();
        return refCenopeBalanceValidation;
    }

    /**
     * Reads the current row of the result set by column name and sets each null flag from wasNull
     * right after that column's read. The cursor must already be on a row.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idBalanceValidation = _rs.getLong("ID_BALANCE_VALIDATION");
        idBalanceValidationNull = _rs.wasNull();
        idBalance = _rs.getLong("ID_BALANCE");
        idBalanceNull = _rs.wasNull();
        // The date is read a second time to copy its millis into a fresh Date. wasNull below
        // refers to that second read.
        if(_rs.getDate("TS_VALIDATION") != null ) {
            tsValidation = new Date(_rs.getDate("TS_VALIDATION").getTime()); 
        } else {
            tsValidation = null;
        }
        tsValidationNull = _rs.wasNull();
        userValidation = _rs.getString("USER_VALIDATION");
        userValidationNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        if(_rs.getDate("FEC_HOR_ACT") != null ) {
            fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime()); 
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();
        // A freshly loaded object counts as unchanged, so an update right after loading sends only
        // the lock and the auto-stamped update date.
        resetModifiedFlags();
        }

    /**
     * Runs a plain Statement that loads every matching row into a Vector before returning. The
     * statement and the result set are closed before the method returns.
     */
    public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_BALANCE_VALIDATION ";
        // The where and sort texts are placed into the SQL exactly as given, so they must already
        // be valid SQL for this table. Blank or null values leave out the clause.
        if((_where != null) && (_where.trim().length()>0)) 
            query += "WHERE "+_where + " ";

        if((_sort != null) && (_sort.trim().length()>0)) 
            query += " ORDER BY "+_sort+" ";

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector myCenopeBalanceValidationes = new java.util.Vector();
        CenopeBalanceValidation myCenopeBalanceValidation;
        while(ls_rs.next()) {
            myCenopeBalanceValidation = new CenopeBalanceValidation();
            myCenopeBalanceValidation.loadResultSet(ls_rs);
            myCenopeBalanceValidationes.addElement(myCenopeBalanceValidation);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeBalanceValidationes;
    }

    /**
     * Builds the same query as search but returns a lazy iterator. The statement stays open, and
     * the caller must call close on the iterator to release it.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_BALANCE_VALIDATION ";
        if((_where != null) && (_where.trim().length()>0)) 
            query += "WHERE "+_where + " ";

        if((_sort != null) && (_sort.trim().length()>0)) 
            query += " ORDER BY "+_sort+" ";

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // The SQLIterator constructor already moves to the first row, so an empty result shows up
        // at once as hasNext false.
        ISQLIterator itCenopeBalanceValidationes = new SQLIterator(ls_rs);
        return itCenopeBalanceValidationes;
    }

    /**
     * Returns the number of rows that match the optional WHERE fragment, or all rows when it is
     * blank.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_VALIDATION ";
        if((_where != null) && (_where.trim().length()>0)) 
            query += "WHERE "+_where + " ";

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so next is called without checking its result.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Shared by the sum methods. The result is read as a double, so a sum over no rows, which is
     * SQL NULL, comes back as 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_BALANCE_VALIDATION ";
        if((_where != null) && (_where.trim().length()>0)) 
            query += "WHERE "+_where + " ";

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // getDouble returns 0 for SQL NULL; a zero result cannot be told apart from an empty
        // match.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs an aggregate such as MAX or MIN on any column and converts the result. BigDecimal
     * values become Double and Timestamp values become java.sql.Date; other types are returned as
     * the driver gives them, and no row yields null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_BALANCE_VALIDATION ";
        if((_where != null) && (_where.trim().length()>0)) 
            query += "WHERE "+_where + " ";

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()){
            obj_result = ls_rs.getObject("CALCULATION");

            //--- BigDecimal transformation
            if(obj_result instanceof java.math.BigDecimal){
                // A numeric aggregate like MAX(ID_BALANCE) = 42 comes back from the driver as a
                // BigDecimal and leaves here as Double 42.0.
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());

            //--- Timestamp transformation
            } else if(obj_result instanceof java.sql.Timestamp){
                // Timestamp values are turned into java.sql.Date with the same millisecond value,
                // so callers get one date type for the date columns.
                obj_result = new java.sql.Date( ((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * The column name is put into the SQL exactly as given, like the where text.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


    /**
     * Takes the next value of the CENOPE_SEQ_BALANCE_VALIDATION sequence through the default
     * generator and sets it as the key. This marks the key modified, so insert will send it.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdBalanceValidation(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_VALIDATION", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool only to fetch the sequence value, then returns it
     * in the finally block even if the call fails.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if(conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Turns each row of an open result set into a new object on demand; one object is built per
     * next call.
     */
    protected static class SQLIterator implements ISQLIterator {
        java.sql.ResultSet rs;
        /**
         * Tells whether the result set is on a row that has not yet been returned; it is updated
         * in the constructor and after each row is read.
         */
        boolean ne;

        public SQLIterator(java.sql.ResultSet _rs) throws SQLException{
            this.rs = _rs;
            // Moves to the first row at once so hasNext can answer without touching the cursor.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances the cursor before returning. Calling next after the
         * last row throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if(hasNext()) {                
                CenopeBalanceValidation myCenopeBalanceValidation = new CenopeBalanceValidation();
                myCenopeBalanceValidation.loadResultSet(rs);
                ne = rs.next();
                return myCenopeBalanceValidation;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }

        /**
         * Closes the result set and the statement it came from, which searchIterator left open.
         */
        public void close() throws SQLException{
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
