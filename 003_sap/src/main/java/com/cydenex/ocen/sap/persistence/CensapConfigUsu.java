/*
 * Maps rows of table CENSAP_CONFIG_USU to objects and reads and writes them over JDBC with insert,
 * update, delete, read and search SQL. Each instance holds five column values and two bitmasks:
 * __flagsNul marks columns that are SQL NULL, and __flagsMod marks columns set since the last load
 * or write. Setters update both masks, insert and update build their column lists from __flagsMod,
 * and loadResultSet or a successful write clears it. OPTIMIST_LOCK acts as a row version: inserts
 * store 1, and update and delete match on the held value. Static methods query with a
 * caller-supplied WHERE text and return lists, iterators or aggregates.
 */
package com.cydenex.ocen.sap.persistence;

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

public class CensapConfigUsu {

    /**
     * Fixed-column insert used by insertAll; its five placeholders are bound in the order USER_ID,
     * FEC_HOR_ACT, COD_USUARIO_ACT, INIT_HORA, OPTIMIST_LOCK.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_CONFIG_USU(USER_ID,FEC_HOR_ACT,COD_USUARIO_ACT,INIT_HORA,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";
    /**
     * Matching on OPTIMIST_LOCK as well as USER_ID means a row whose version changed since it was
     * read is not deleted, and delete then sees zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSAP_CONFIG_USU WHERE USER_ID=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENSAP_CONFIG_USU WHERE USER_ID=?";

    private long userId;
    private Date fecHorAct;
    private String codUsuarioAct;
    private long optimistLock;
    private String initHora;

    /**
     * Bit per column, shared by both masks: 0x01 USER_ID, 0x02 FEC_HOR_ACT, 0x04 COD_USUARIO_ACT,
     * 0x08 OPTIMIST_LOCK, 0x10 INIT_HORA. Starting at 0xFF marks every column NULL until it is set
     * or loaded.
     */
    private byte __flagsNul = (byte) 0xFF;
    /**
     * Starts at 0, so a new object inserted without any setter call writes only OPTIMIST_LOCK.
     */
    private byte __flagsMod = 0;

    public long getUserId() {
        return userId;
    }

    /**
     * Marks USER_ID as modified and clears its NULL bit; 0xFE keeps every other bit.
     */
    public void setUserId(long _userId) {
        this.userId = _userId;
        __flagsMod |= 0x01;
        __flagsNul &= 0xFE;
    }

    /**
     * The field is zeroed only because a long cannot hold null; the NULL bit is what insert and
     * update check before binding.
     */
    public void setNullUserId() {
        this.userId = 0;
        __flagsMod |= 0x01;
        __flagsNul |= 0x01;
    }

    /**
     * Runs SELECT SUM(USER_ID) over rows matching the WHERE text.
     */
    public static double sumUserId(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "USER_ID");
    }

    public boolean isNullUserId() {
        return (__flagsNul & 0x01) != 0;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Stores the value as returned by SQLLanguageHelper.simpleDateWithoutTime; the NULL bit
     * follows the stored result, not the argument.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 0x02;
        __flagsNul = (fecHorAct == null) ? (byte) (__flagsNul | 0x02) : (byte) (__flagsNul & 0xFD);
    }

    /**
     * Stores the value exactly as given, which is why copy uses this setter rather than
     * setFecHorAct.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        __flagsMod |= 0x02;
        __flagsNul = (fecHorAct == null) ? (byte) (__flagsNul | 0x02) : (byte) (__flagsNul & 0xFD);
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        __flagsMod |= 0x02;
        __flagsNul |= 0x02;
    }

    public boolean isNullFecHorAct() {
        return (__flagsNul & 0x02) != 0;
    }

    /**
     * Returns "" both for null and for the literal text "null", so callers cannot tell these from
     * a real empty string; use isNullCodUsuarioAct for the NULL state.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        } else {
            if (codUsuarioAct.equals("null")) {
                return "";
            }
        }
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        __flagsMod |= 0x04;
        __flagsNul = (codUsuarioAct == null) ? (byte) (__flagsNul | 0x04) : (byte) (__flagsNul & 0xFB);
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        __flagsMod |= 0x04;
        __flagsNul |= 0x04;
    }

    public boolean isNullCodUsuarioAct() {
        return (__flagsNul & 0x04) != 0;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        __flagsMod |= 0x08;
        __flagsNul &= 0xF7;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        __flagsMod |= 0x08;
        __flagsNul |= 0x08;
    }

    /**
     * Runs SELECT SUM(OPTIMIST_LOCK) over rows matching the WHERE text.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return (__flagsNul & 0x08) != 0;
    }

    /**
     * Same rule as getCodUsuarioAct: null and the text "null" both come back as "".
     */
    public String getInitHora() {
        if (initHora == null) {
            return "";
        } else {
            if (initHora.equals("null")) {
                return "";
            }
        }
        return initHora;
    }

    public void setInitHora(String _initHora) {
        this.initHora = _initHora;
        __flagsMod |= 0x10;
        __flagsNul = (initHora == null) ? (byte) (__flagsNul | 0x10) : (byte) (__flagsNul & 0xEF);
    }

    public void setNullInitHora() {
        this.initHora = null;
        __flagsMod |= 0x10;
        __flagsNul |= 0x10;
    }

    public boolean isNullInitHora() {
        return (__flagsNul & 0x10) != 0;
    }

    /**
     * Rebuilds the object through the setters, so the copy has all five modified bits set (0x1F)
     * whatever this object's own __flagsMod holds; inserting the copy writes every column.
     */
    public CensapConfigUsu copy() {
        CensapConfigUsu newObj = new CensapConfigUsu();

        if ((__flagsNul & 0x01) != 0) {
            newObj.setNullUserId();
        } else {
            newObj.setUserId(getUserId());
        }

        if ((__flagsNul & 0x02) != 0) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }

        if ((__flagsNul & 0x04) != 0) {
            newObj.setNullCodUsuarioAct();
        } else {
            // Goes through the getter, so a non-null field holding the text "null" is copied as
            // "", and the same applies to INIT_HORA below.
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }

        if ((__flagsNul & 0x08) != 0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }

        if ((__flagsNul & 0x10) != 0) {
            newObj.setNullInitHora();
        } else {
            newObj.setInitHora(getInitHora());
        }

        return newObj;
    }

    /**
     * Clears bits 0x01 through 0x10 one at a time; afterwards __flagsMod is 0 for all five
     * columns.
     */
    protected void resetModifiedFlags() {
        __flagsMod &= (byte) 0xFE;
        __flagsMod &= (byte) 0xFD;
        __flagsMod &= (byte) 0xFB;
        __flagsMod &= (byte) 0xF7;
        __flagsMod &= (byte) 0xEF;
    }

    /**
     * Used after delete so that a later insert writes every column again.
     */
    protected void setModifiedFlags() {
        __flagsMod |= 0x01;
        __flagsMod |= 0x02;
        __flagsMod |= 0x04;
        __flagsMod |= 0x08;
        __flagsMod |= 0x10;
    }

    /**
     * Builds the column and placeholder lists from __flagsMod, then binds values in the same
     * order, so both passes must check the same bits in the same sequence. For example, with only
     * USER_ID and INIT_HORA modified the columns are ' "USER_ID","INIT_HORA","OPTIMIST_LOCK"' with
     * values ' ?,?,?'.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(70);
        StringBuffer strValues = new StringBuffer(15);
        // Separator written before each entry: a space for the first, a comma afterwards, which
        // avoids a leading comma.
        char cFirstTime = ' ';

        if ((__flagsMod & 0x01) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("USER_ID");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x02) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x04) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x10) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("INIT_HORA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always written, whether or not bit 0x08 is set, so even an insert with
        // nothing modified has one column.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // 41 is a starting capacity for the fixed SQL text; StringBuffer grows if it is exceeded.
        StringBuffer strSentence = new StringBuffer(41 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSAP_CONFIG_USU(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if ((__flagsMod & 0x01) != 0) {
                if ((__flagsNul & 0x01) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, userId);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x02) != 0) {
                if ((__flagsNul & 0x02) != 0) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // Binding as a Timestamp from getTime keeps any time-of-day part the field
                    // holds.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if ((__flagsMod & 0x04) != 0) {
                if ((__flagsNul & 0x04) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x10) != 0) {
                if ((__flagsNul & 0x10) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, initHora);
                }
                iIndex++;
            }

            // Every new row starts at version 1, and the object is set to match so a following
            // update or delete can find it.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            iIndex++;
            ps.executeUpdate();

        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only when executeUpdate did not throw; after this a plain update writes nothing
        // until a setter is called again.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all five columns whatever __flagsMod holds, using the NULL bits alone to decide
     * between setNull and the field value.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if ((__flagsNul & 0x01) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, userId);
            }
            iIndex++;
            if ((__flagsNul & 0x02) != 0) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if ((__flagsNul & 0x04) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if ((__flagsNul & 0x10) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, initHora);
            }
            iIndex++;

            // As in insert, the stored version is always 1 and the object's lock is set to match.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            iIndex++;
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
     * Updates only the modified columns of the row whose USER_ID and OPTIMIST_LOCK equal this
     * object's current fields. If a modified column was changed elsewhere and its version moved
     * on, no row matches and GcgcCorruptedRegisterException is thrown.
     */
    public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(80);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Version to store next; computed inside the try from the current optimistLock.
        long lNextOptimistLock = 1;

        if ((__flagsMod & 0x01) != 0) {
            strSet.append(cFirstTime);
            strSet.append("USER_ID");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x02) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x04) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x10) != 0) {
            strSet.append(cFirstTime);
            strSet.append("INIT_HORA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // OPTIMIST_LOCK is always in the SET list, but it alone does not count as a change.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // With no modified column other than the version, no SQL runs, the flags and lock stay as
        // they are, and the method still returns true.
        if (hasColumnToUpdate) {

            StringBuffer strSentence = new StringBuffer(65 + strSet.length());
            strSentence.append("UPDATE CENSAP_CONFIG_USU SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE USER_ID=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if ((__flagsMod & 0x01) != 0) {
                    if ((__flagsNul & 0x01) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, userId);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x02) != 0) {
                    if ((__flagsNul & 0x02) != 0) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x04) != 0) {
                    if ((__flagsNul & 0x04) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x10) != 0) {
                    if ((__flagsNul & 0x10) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, initHora);
                    }
                    iIndex++;
                }

                // Version cycles 1..99: 5 becomes 6, 98 becomes 99, and 99 wraps back to 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The WHERE binds the current userId field, so after setUserId the match uses the
                // new value rather than the one loaded.
                psUpdate.setLong(iIndex, userId);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means the id is absent or the version no longer matches; the lock and
                // modified flags are then left untouched.
                if (psUpdate.executeUpdate() == 0) {
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSAP_CONFIG_USU");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // Advancing the in-memory version only after a successful write keeps it equal to the
            // stored row for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes by USER_ID and the held version, throwing GcgcCorruptedRegisterException when no row
     * matches.
     */
    public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, userId);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSAP_CONFIG_USU");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Marking every column modified means insert on the same object writes all of its values
        // back.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the given USER_ID; only the first matching row is loaded.
     */
    public static CensapConfigUsu read(Connection _connection, long _userId) throws SQLException {
        CensapConfigUsu refCensapConfigUsu = new CensapConfigUsu();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _userId);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCensapConfigUsu.loadResultSet(rs);
        } else {
            refCensapConfigUsu = null;
        }
        ps.close();
        return refCensapConfigUsu;
    }

    /**
     * Reads each column and derives its NULL bit from wasNull, which reports on the most recent
     * get, so each wasNull must follow its own column's read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        userId = _rs.getLong("USER_ID");
        __flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x01) : (byte) (__flagsNul & 0xFE);
        // getDate is called a second time in the branch, so the wasNull check below refers to that
        // latest read.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        __flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x02) : (byte) (__flagsNul & 0xFD);
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x04) : (byte) (__flagsNul & 0xFB);
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x08) : (byte) (__flagsNul & 0xF7);
        initHora = _rs.getString("INIT_HORA");
        __flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x10) : (byte) (__flagsNul & 0xEF);

        // The loaded values count as unmodified, so a later update writes only what the caller
        // changes.
        resetModifiedFlags();
    }

    /**
     * Appends _where after WHERE and _sort after ORDER BY as raw SQL text; null or blank strings
     * omit the clause. Every matching row is loaded into the Vector before the statement is
     * closed.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_CONFIG_USU ";
        if (_where != null) {
            if (_where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCensapConfigUsues = new Vector();
        while (ls_rs.next()) {
            CensapConfigUsu myCensapConfigUsu = new CensapConfigUsu();
            myCensapConfigUsu.loadResultSet(ls_rs);
            myCensapConfigUsues.addElement(myCensapConfigUsu);
        }
        ls_rs.close();

        myStatement.close();
        return myCensapConfigUsues;
    }

    /**
     * Unlike search, the statement and result set stay open inside the returned iterator, which
     * loads one object per next call; the caller must call close on it to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_CONFIG_USU ";
        if (_where != null) {
            if (_where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator constructor reads the first row ahead so hasNext can answer without
        // touching the result set.
        ISQLIterator itCensapConfigUsues = new SQLIterator(ls_rs);
        return itCensapConfigUsues;
    }

    /**
     * COUNT(*) always yields one row, so the single next call is enough and an empty match gives
     * 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_CONFIG_USU ";
        if (_where != null) {
            if (_where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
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
     * _columnName and _where are placed into the SQL text as given, so they must be valid SQL for
     * this table.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_CONFIG_USU ";
        if (_where != null) {
            if (_where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // getDouble returns 0 for SQL NULL, so a SUM over no matching rows comes back as 0.0
        // rather than null.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();

        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the named SQL aggregate to one column and returns a single value, or null when the
     * aggregate itself is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_CONFIG_USU ";
        if (_where != null) {
            if (_where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results arrive as BigDecimal and are turned into Double; Timestamp results
            // become java.sql.Date; other types are returned as the driver gives them.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else {
                if (obj_result instanceof Timestamp) {
                    obj_result = new Date(((Timestamp) obj_result).getTime());
                }
            }
        }
        ls_rs.close();

        myStatement.close();
        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the sequence CENSAP_SEQ_CONFIG_USU from the default generator,
     * passing this class's name, and stores it through setUserId so it counts as modified.
     */
    public void newId(Connection _connection) throws SQLException {
        setUserId(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_CONFIG_USU", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool for the sequence call and returns it in finally
     * even when the call throws.
     */
    public void newId() throws SQLException {
        Pool refPool = isf.db.Pool.getInstance();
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

    // ----------------------------------------------INICIO CLASE-----------------------------------------------------
    protected static class SQLIterator implements ISQLIterator {

        /**
         * rs is the open cursor and ne holds whether it is positioned on an unread row.
         */
        ResultSet rs;
        boolean ne;

        /**
         * Moves to the first row at once, so an empty result gives hasNext false from the start.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances, so ne always describes the row the next call would
         * return; after the last row it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CensapConfigUsu myCensapConfigUsu = new CensapConfigUsu();
                myCensapConfigUsu.loadResultSet(rs);
                ne = rs.next();
                return myCensapConfigUsu;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the result set and then the Statement that produced it, which searchIterator left
         * open.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
    // ----------------------------------------------FIN CLASE-----------------------------------------------------
}
